/*
 * Holds the nullable view that AgencySubscribePreloadCallback dereferences when its call
 * completes.
 */
package app.network.callbacks

import views.AgencySubscribeView

class AgencySubscribePresenter : BaseViewModel(){
    var view: AgencySubscribeView? = null
}
