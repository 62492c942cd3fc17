package app.delegates

import com.solsavan.ojfm.model.JobCategoryVO

/**
 * A job-category row was picked.
 */
interface JobCategoryListener {
    fun onJobCategoryClicked(vo: JobCategoryVO)
}
