package app.network.callbacks

import views.KnowledgeDetailView

/**
 * Holds the knowledge article screen for its article, like and comment replies.
 */
class KnowledgeDetailHolder : BaseViewModel() {
    var view: KnowledgeDetailView? = null
}
