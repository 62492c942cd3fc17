/*
 * Pages EmployeeWhiteBoxFragment's list. isLastPage and isLoading read the fragment's endReached
 * and isLoading. loadMore advances pageNo and marks a load as in flight before it calls fetchPage.
 */
package app.listing

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import app.pagination.EndlessScrollListener

class EmployeeWhiteBoxPaginationListener(
    layoutManager: LinearLayoutManager,
    val fragment: EmployeeWhiteBoxFragment
) :
    EndlessScrollListener(layoutManager) {
    override fun isLastPage(): Boolean {
        return fragment.endReached
    }

    override fun isLoading(): Boolean {
        return fragment.isLoading
    }

    override fun loadMore() {
        Log.d("LOAD_MORE", "Load more")
        fragment.pageNo = fragment.pageNo + 1
        fragment.isLoading = true
        fragment.fetchPage()
    }
}
