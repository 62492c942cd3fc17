// Stand-in for the XRecyclerView list (com.jcodecraeer:xrecyclerview, not available to this build), written from
// the app's calls only; not the library's code.
package com.jcodecraeer.xrecyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that asks for the next page when it is scrolled to its end, with the calls the
 * job-seeker alert screen makes on its list (the XRecyclerView API, which is not available here).
 * There is no pull-to-refresh.
 */
class XRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs) {

    interface LoadingListener {
        fun onRefresh()
        fun onLoadMore()
    }

    private var loadingListener: LoadingListener? = null
    private var loadingMoreEnabled = true
    private var loadingMore = false

    /** Kept for the API; this list has no pull-to-refresh. */
    fun setPullRefreshEnabled(enabled: Boolean) {}

    fun setLoadingListener(listener: LoadingListener?) {
        loadingListener = listener
    }

    fun setLoadingMoreEnabled(enabled: Boolean) {
        loadingMoreEnabled = enabled
    }

    /** The page asked for has arrived: the next scroll to the end may ask for another one. */
    fun loadMoreComplete() {
        loadingMore = false
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == SCROLL_STATE_IDLE && loadingMoreEnabled && !loadingMore && !canScrollVertically(1)) {
            val listener = loadingListener ?: return
            loadingMore = true
            listener.onLoadMore()
        }
    }
}
