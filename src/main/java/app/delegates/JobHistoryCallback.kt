package app.delegates

import com.solsavan.ojfm.model.MyCVJobHistoryVO

/**
 * The job-history rows of a CV: [onJobHistoryClick] = edit card, [onDeleteJobHistory] = close (delete) card.
 */
interface JobHistoryCallback {
    fun onJobHistoryClick(vo: MyCVJobHistoryVO)
    fun onDeleteJobHistory(vo: MyCVJobHistoryVO)
}
