/*
 * Holds the CompanySubscribeView that the subscribe callbacks report to; it stays null until
 * assigned.
 */
package app.network.callbacks

import views.CompanySubscribeView

class CompanySubscribeHolder : BaseViewModel() {
    var view: CompanySubscribeView? = null
}
