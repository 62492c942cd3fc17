package app.delegates

import com.solsavan.ojfm.model.MyCVJobHistoryVO

/**
 * The job-history rows of a CV: [onJobHistoryClick] = edit card, [onJobHistoryClicked] = close (delete) card.
 */
interface JobHistoryCallback {
    fun onJobHistoryClick(vo: MyCVJobHistoryVO)
    fun onJobHistoryClicked(vo: MyCVJobHistoryVO)
}
