package common

import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.solsavan.ojfm.activities.JobSeekerAlertActivity

/**
 * The seeker-alert list's load-more: fetches the next page until an empty page has arrived
 * (pull-to-refresh is off on that list).
 */
class JobSeekerLoadingListener(val activity: JobSeekerAlertActivity) : XRecyclerView.LoadingListener {
    override fun onRefresh() {}

    override fun onLoadMore() {
        if (!activity.noMoreItems) {
            activity.page++
            activity.fetchCandidates()
        } else {
            activity.binding.rvJobSeeker.loadMoreComplete()
        }
    }
}
