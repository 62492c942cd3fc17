/*
 * Holds the listener that CompanyInformationCallback reports to; it is null until assigned.
 */
package app.network.callbacks

import views.CompanyInformationListener

class CompanyInformationOwner : BaseViewModel() {

    var view: CompanyInformationListener? = null


}
