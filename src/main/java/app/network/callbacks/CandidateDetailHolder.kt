/*
 * Keeps a nullable CandidateDetailView reference, unset until a caller assigns it.
 */
package app.network.callbacks

import views.CandidateDetailView

class CandidateDetailHolder:BaseViewModel() {
    var view:CandidateDetailView?= null;


}
