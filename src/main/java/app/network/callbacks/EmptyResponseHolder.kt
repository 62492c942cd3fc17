/*
 * Holds the ResponseView that EmptyResponse callbacks report to; it is null until a caller assigns
 * it.
 */
package app.network.callbacks

import views.ResponseView

class EmptyResponseHolder: BaseViewModel()  {
    var view: ResponseView? = null
}
