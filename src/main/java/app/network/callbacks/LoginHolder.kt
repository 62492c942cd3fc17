/*
 * Holds a nullable LoginView reference, which stays null until a caller assigns it.
 */
package app.network.callbacks

import views.LoginView

class LoginHolder : BaseViewModel() {
    var view: LoginView? = null
}
