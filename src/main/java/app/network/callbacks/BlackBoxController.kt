/*
 * Holds the nullable view that the black box list callbacks report to.
 */
package app.network.callbacks

import app.network.contracts.BlackBoxView

class BlackBoxController() : BaseViewModel() {
    var view: BlackBoxView? = null
}
