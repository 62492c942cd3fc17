package app.listing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.MultiTypeListAdapter
import app.delegates.WBEmployeeDelegate
import app.dialogs.MessageDialogFragment
import app.network.ApiClient
import app.network.callbacks.WhiteBoxListCallback
import app.network.callbacks.WhiteBoxListOwner
import app.priority.AlertDialogBuilder
import app.ui.binding.FragmentCompanyWhiteboardBinding
import app.ui.binding.requireView
import com.solsavan.ojfm.R
import com.solsavan.ojfm.activities.BaseActivity
import com.solsavan.ojfm.activities.PostByIdActivity
import com.solsavan.ojfm.model.WBEmployeeVO
import com.solsavan.ojfm.networks.requests.WhiteBoxListRequest
import com.solsavan.ojfm.networks.responses.MyWhiteBoxListResponse
import com.solsavan.ojfm.networks.responses.WhiteBoxListResponse
import views.WhiteBoxListView

/**
 * The employee tab of the white box (tab 2): recommended employees, a page at a time while the list
 * is scrolled to its end. A row opens its poster; "see more" shows the whole message. It shows its
 * list in the white board's list layout.
 */
class EmployeeWhiteBoxFragment : InvalidSessionFragment(), WBEmployeeDelegate, WhiteBoxListView {

    private lateinit var mAdapter: MultiTypeListAdapter
    private lateinit var mViewModel: WhiteBoxListOwner
    var pageNo = 1
    var isLoading = false
    var endReached = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_company_whiteboard, container, false)
        val binding = FragmentCompanyWhiteboardBinding(view as ConstraintLayout, requireView(view, R.id.rv_company))

        mViewModel = ViewModelProvider(this)[WhiteBoxListOwner::class.java]
        mViewModel.view = this
        mAdapter = MultiTypeListAdapter(this)

        val layoutManager = LinearLayoutManager(view.context)
        binding.rvCompany.layoutManager = layoutManager
        binding.rvCompany.adapter = mAdapter
        binding.rvCompany.addOnScrollListener(EmployeeWhiteBoxPaginationListener(layoutManager, this))
        // A new view starts with an empty list, so its first request is for pageNo 1 again.
        pageNo = 1
        endReached = false
        fetchPage()
        return view
    }

    /** Requests page [pageNo] of tab 2. */
    fun fetchPage() {
        isLoading = true
        showLoading(true)
        val request = WhiteBoxListRequest()
        request.pageNo = pageNo
        request.tabNo = 2
        ApiClient.getService().getWhiteBoxList(request).enqueue(WhiteBoxListCallback(mViewModel))
    }

    /** The host's loading dialog; a late reply after the fragment left its host is ignored. */
    private fun showLoading(show: Boolean) {
        (activity as? BaseActivity)?.showLoading(show)
    }

    override fun onWhiteBoxListLoaded(response: WhiteBoxListResponse) {
        showLoading(false)
        isLoading = false
        val employees = response.data?.employeeWhiteBoxList ?: return
        // An empty page ends the paging; page 1 replaces the rows and later pages append.
        when {
            employees.isEmpty() -> endReached = true
            pageNo == 1 -> mAdapter.setItems(employees)
            else -> mAdapter.addItems(employees)
        }
    }

    /** This tab requests only the white-box list, never the user's own one. */
    override fun onMyWhiteBoxList(response: MyWhiteBoxListResponse?) {}

    override fun onInvalidSession(message: String?, details: String?) {
        showLoading(false)
        showInvalidSessionDialog(requireActivity(), message)
    }

    override fun showError(message: String, details: String?) {
        showLoading(false)
        isLoading = false
        AlertDialogBuilder(requireContext()).show(getString(R.string.errorTitle), message)
    }

    override fun onWBEmployeeClick(vo: WBEmployeeVO) {
        startActivity(PostByIdActivity.newIntent(requireContext(), vo.postById!!))
    }

    override fun onWbEmployeeSelected(vo: WBEmployeeVO) {
        MessageDialogFragment.message = vo.messageLong.toString()
        MessageDialogFragment().show(parentFragmentManager, "Message")
    }
}
