/*
 * Shows the company white-box list one page at a time. onCreateView connects a RecyclerView to a
 * DelegatingViewHolderFactory adapter and a WhiteBoxPaginationListener, then calls fetchPage for
 * pageNo 1. The listener and this fragment share pageNo, isLoading and endReached: the listener
 * sets isLoading and increments pageNo before it calls fetchPage. onWhiteBoxListLoaded then clears
 * isLoading, replaces or appends rows, and sets endReached when a page comes back empty. Responses
 * reach this fragment through the fragment-scoped WhiteBoxListOwner.
 */
package app.listing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DelegatingViewHolderFactory
import app.network.ApiClient
import app.ui.binding.FragmentCompanyWhiteboardBinding
import app.delegates.WBCompanyDelegate
import app.dialogs.MessageDialogFragment
import com.solsavan.ojfm.activities.BaseActivity
import app.network.callbacks.WhiteBoxListCallback
import app.network.callbacks.WhiteBoxListOwner
import app.priority.AlertDialogBuilder
import views.WhiteBoxListView
import views.ViewLookup
import com.solsavan.ojfm.R
import com.solsavan.ojfm.activities.PostByIdActivity
import com.solsavan.ojfm.model.WBCompanyVO
import com.solsavan.ojfm.networks.requests.WhiteBoxListRequest
import com.solsavan.ojfm.networks.responses.MyWhiteBoxListResponse
import com.solsavan.ojfm.networks.responses.WhiteBoxListResponse

class CompanyWhiteBoxFragment : InvalidSessionFragment(), WBCompanyDelegate, WhiteBoxListView {
    /**
     * The spinner is hidden first so that it does not stay over the session dialog.
     */
    override fun onInvalidSession(message: String?, details: String?) {
        hideLoading()
        showInvalidSessionDialog(requireActivity(), message)
    }

    var binding: FragmentCompanyWhiteboardBinding? = null
    lateinit var mView: View
    lateinit var mAdapter: DelegatingViewHolderFactory
    lateinit var mViewModel: WhiteBoxListOwner
    /**
     * The pagination listener sets this to true; this class clears it as each page arrives, full or
     * empty.
     */
    var isLoading: Boolean = false
    /**
     * Set once a page comes back empty. The pagination listener reports it as isLastPage.
     */
    var endReached = false
    /**
     * The page fetchPage asks for next. Page 1 replaces the rows; any higher page appends to them.
     */
    var pageNo = 1
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_company_whiteboard, container, false)
        val recyclerView = ViewLookup.findChildView(view, R.id.rv_company) as RecyclerView?
        if (recyclerView == null) {
            val message = "Missing required view with ID: " +
                view.resources.getResourceName(R.id.rv_company)
            throw NullPointerException(message)
        }
        val layout = view as ConstraintLayout
        binding = FragmentCompanyWhiteboardBinding(layout, recyclerView)
        mView = layout

        // The controller gets this fragment as its view before fetchPage runs, so the first
        // response has somewhere to go.
        mViewModel = ViewModelProvider(this)[WhiteBoxListOwner::class.java]
        mViewModel.view = this

        mAdapter = DelegatingViewHolderFactory(this)

        val binding = this.binding!!
        val layoutManager = LinearLayoutManager(
            this.mView.context
        )
        binding.rvCompany.layoutManager = layoutManager
        binding.rvCompany.adapter = mAdapter
        // The listener shares the layout manager set just above and reads this fragment's flags.
        binding.rvCompany.addOnScrollListener(
            WhiteBoxPaginationListener(
                layoutManager,
                this
            )
        )
        // A new view starts with an empty list, so its first request is for pageNo 1 again.
        pageNo = 1
        endReached = false
        fetchPage()
        return mView
    }

    override fun showMessage(vo: WBCompanyVO) {
        MessageDialogFragment.message = vo.messageLong.toString()
        MessageDialogFragment().show(parentFragmentManager, "Message")
    }

    /**
     * Sends whatever pageNo currently holds, so callers set it first: onCreateView resets it to 1,
     * and the listener increments it.
     */
    fun fetchPage() {
        try{
            (activity as BaseActivity).showLoading(true)
        }catch (e : Exception){
        }
        val listRequest = WhiteBoxListRequest()
        listRequest.pageNo = pageNo
        listRequest.tabNo = 1
        ApiClient.getService().getWhiteBoxList(listRequest)
            .enqueue(WhiteBoxListCallback(mViewModel))
    }

    override fun openPost(vo: WBCompanyVO) {
        startActivity(PostByIdActivity.newIntent(requireContext(), vo.postById!!))
    }

    override fun onWhiteBoxListLoaded(response: WhiteBoxListResponse) {
        hideLoading()
        // isLoading is cleared before any check, so even a response with null data lets the
        // listener request again.
        isLoading = false
        if (response.data != null) {
            // For example, page 1 with 10 entries sets 10 rows. Page 2 with 10 entries brings the
            // list to 20. An empty page 3 leaves the 20 rows and sets endReached.
            if (pageNo == 1) {
                if (response.data?.companyWhiteBoxList!!.isNotEmpty()) {
                    mAdapter.setItems(response.data!!.companyWhiteBoxList!!)
                } else {
                    endReached = true
                    isLoading = false
                }
            } else {
                if (response.data?.companyWhiteBoxList!!.isNotEmpty()) {
                    mAdapter.addItems(response.data!!.companyWhiteBoxList!!)
                } else {
                    isLoading = false
                    endReached = true
                }
            }
        }
    }
    /**
     * Does nothing; this screen only issues getWhiteBoxList.
     */
    override fun onMyWhiteBoxList(response: MyWhiteBoxListResponse?) {}
    /**
     * Only message reaches the alert; details is not shown.
     */
    override fun showError(message: String, details: String?) {
        hideLoading()
        AlertDialogBuilder(mView.context).show(getString(R.string.errorTitle), message)
    }

    /**
     * The cast throws when the fragment has no activity or its activity is not a BaseActivity, and
     * the empty catch then skips the call.
     */
    fun hideLoading() {
        try {
            (activity as BaseActivity).showLoading(false)
        }catch (e : Exception) {
        }
    }
}
