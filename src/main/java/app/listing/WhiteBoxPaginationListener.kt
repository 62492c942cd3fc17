/*
 * Connects EndlessScrollListener to CompanyWhiteBoxFragment. Its last-page and loading checks read
 * the fragment's flags, and loadMore marks a load as in flight, advances pageNo, then fetches.
 */
package app.listing

import androidx.recyclerview.widget.LinearLayoutManager
import app.pagination.EndlessScrollListener

class WhiteBoxPaginationListener(
    layoutManager: LinearLayoutManager,
    val fragment: CompanyWhiteBoxFragment
) :
    EndlessScrollListener(layoutManager) {
    override fun isLastPage(): Boolean {
        return fragment.endReached
    }

    override fun isLoading(): Boolean {
        return fragment.isLoading
    }

    override fun loadMore() {
        fragment.isLoading = true
        fragment.pageNo++
        fragment.fetchPage()
    }
}
