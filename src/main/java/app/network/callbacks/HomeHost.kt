/*
 * Holds the HomeView that HomeCallback reports to; null until assigned.
 */
package app.network.callbacks

import views.HomeView

class HomeHost : BaseViewModel() {
	var view: HomeView? = null
}
