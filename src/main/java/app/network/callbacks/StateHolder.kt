/*
 * Holds a nullable PaymentStatusView that callers assign and callbacks read.
 */
package app.network.callbacks

import views.PaymentStatusView

class StateHolder :BaseViewModel() {
    var view: PaymentStatusView? = null
}
