/*
 * Holds the view PostByIdCallback reports to; null until assigned.
 */
package app.network.callbacks

import views.PostByIdView

class PostByIdHost :BaseViewModel(){
    var view: PostByIdView? = null

}
