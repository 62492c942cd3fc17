package app.delegates

import com.solsavan.ojfm.model.JobVO

/**
 * A job row: open the job, or show the company's about popup.
 */
interface JobDelegate {
    fun onJobClicked(job: JobVO)
    fun onAboutCompany(job: JobVO)
}
