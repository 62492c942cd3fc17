/*
 * Holds the nullable view that StateAndTownshipCallback dereferences when reporting results.
 */
package app.network.callbacks

import app.network.contracts.StateAndTownshipView

class StateAndTownshipController() : BaseViewModel() {
    var view: StateAndTownshipView? = null
}
