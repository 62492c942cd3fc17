package app.network.callbacks

import views.PasswordChangeView

/**
 * Backs ChangePasswordCallback, whose "1" branch calls onPasswordChanged. view must be set
 * first.
 */
class ChangePasswordHolder :BaseViewModel(){
    var view: PasswordChangeView? = null

}
