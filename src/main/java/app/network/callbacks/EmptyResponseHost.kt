package app.network.callbacks

import views.PasswordChangeView

/**
 * Backs EmptyResponseCallback5, whose "1" branch calls onPasswordChanged. view must be set
 * first.
 */
class EmptyResponseHost :BaseViewModel(){
    var view: PasswordChangeView? = null

}
