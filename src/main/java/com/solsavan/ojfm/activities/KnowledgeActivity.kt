/*
 * Pages through the knowledge list, keeping the number of the last requested page in page. A
 * load-more scroll increments page and fetches it. KnowLedgeListCallback delivers the reply to
 * onKnowledgeListSuccess, which replaces the rows for page 1 and appends them for later pages.
 * showError moves page back after a failed later page. A row click passes the article through the
 * static KnowledgeDetailActivity.knowledge before the detail screen starts.
 */
package com.solsavan.ojfm.activities

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.MultiTypeListAdapter
import app.delegates.KnowledgeDelegate
import app.network.ApiClient
import app.network.callbacks.KnowLedgeListCallback
import app.network.callbacks.KnowLedgeListHost
import app.priority.AlertDialogBuilder
import app.ui.binding.ActivityKnowledgeBinding
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.solsavan.ojfm.R
import com.solsavan.ojfm.model.KnowledgeVO
import com.solsavan.ojfm.networks.requests.KnowLedgeListRequest
import com.solsavan.ojfm.networks.responses.KnowLedgeListResponse
import views.KnowLedgeListView

/**
 * The knowledge (career article) list, loaded page by page as it is scrolled to its end; an empty
 * page ends the list. A row opens the article in KnowledgeDetailActivity.
 */
class KnowledgeActivity : BaseActivity(), KnowLedgeListView, KnowledgeDelegate {

    lateinit var binding: ActivityKnowledgeBinding
    lateinit var viewModel: KnowLedgeListHost
    lateinit var adapter: MultiTypeListAdapter
    /**
     * Read by fetchKnowledge when it builds the request, so it must already hold the wanted page.
     */
    var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKnowledgeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.toolbar.setNavigationOnClickListener { finish() }

        adapter = MultiTypeListAdapter(this)
        binding.rvKnowledge.layoutManager = LinearLayoutManager(this)
        binding.rvKnowledge.adapter = adapter
        // Pull refresh is off, so the empty onRefresh is never needed.
        binding.rvKnowledge.setPullRefreshEnabled(false)
        binding.rvKnowledge.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {}

            override fun onLoadMore() {
                // Incremented before the fetch, because the request reads page.
                page++
                fetchKnowledge()
            }
        })

        viewModel = ViewModelProvider(this).get(KnowLedgeListHost::class.java)
        viewModel.view = this
        fetchKnowledge()
    }

    fun fetchKnowledge() {
        showLoading(true)
        // KnowLedgeListCallback passes the reply or error to the holder.
        ApiClient.getService().getKnowledgeList(KnowLedgeListRequest(page)).enqueue(KnowLedgeListCallback(viewModel))
    }

    override fun onKnowledgeListSuccess(response: KnowLedgeListResponse) {
        showLoading(false)
        // Ends the footer's loading state so a later scroll can trigger onLoadMore again.
        binding.rvKnowledge.loadMoreComplete()
        // Example: page 1 replaces all rows, and page 3 appends to the rows of pages 1 and 2.
        if (page == 1) adapter.setItems(ArrayList(response.data)) else adapter.addItems(response.data)
        // An empty page is the end of the list.
        binding.rvKnowledge.setLoadingMoreEnabled(response.data.isNotEmpty())
    }

    override fun onKnowledgeClicked(vo: KnowledgeVO) {
        // Set before the start, because the detail screen reads it when it loads.
        KnowledgeDetailActivity.knowledge = vo
        startActivity(Intent(this, KnowledgeDetailActivity::class.java))
    }

    /**
     * Only hides the loading and shows the message; page is left as it is.
     */
    override fun onUnauthorized(message: String, code: String) {
        showLoading(false)
        showMessage(this, message)
    }

    /**
     * Example: a failed page 3 steps page back to 2, and the next onLoadMore asks for 3 again. A
     * failed page 1 stays at 1.
     */
    override fun showError(message: String, code: String) {
        showLoading(false)
        binding.rvKnowledge.loadMoreComplete()
        // The page that failed is asked for again by the next scroll to the end.
        if (page > 1) page--
        AlertDialogBuilder(this).show(getString(R.string.errorTitle), message)
    }
}
