package app.delegates

import com.solsavan.ojfm.model.MyJobsVO

/**
 * A posted-job row of "my jobs": edit it, or delete it.
 */
interface MyJobDelegate {
    fun onTapMyJob(vo: MyJobsVO)
    fun onDeleteMyJob(vo: MyJobsVO)
}
