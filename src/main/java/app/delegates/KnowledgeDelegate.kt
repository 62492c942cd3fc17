package app.delegates

import com.solsavan.ojfm.model.KnowledgeVO

/**
 * A knowledge article row was tapped.
 */
interface KnowledgeDelegate {
    fun onKnowledgeClicked(vo: KnowledgeVO)
}
