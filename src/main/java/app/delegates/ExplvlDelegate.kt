package app.delegates

import com.solsavan.ojfm.model.FilterExplvlVO

/**
 * An experience-level row of a filter was chosen (single choice).
 */
interface ExplvlDelegate {
    fun onExpLevelSelected(vo: FilterExplvlVO)
}
