/*
 * Shows the company black-box list. onCreateView inflates the layout, checks that the required
 * views exist, connects a RecyclerView to a MultiTypeListAdapter and enqueues one list request
 * with tabNo 1. The request's callback is given the fragment-scoped BlackBoxController, whose view
 * is this fragment. The answer is then handled by onBlackBoxListLoaded, showError or
 * onInvalidSession, and each of these first hides the host activity's spinner. Row actions come
 * back through the BlackBoxDelegate methods openPost and showMessage.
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
import app.adapter.MultiTypeListAdapter
import app.network.ApiClient
import app.ui.binding.CompanyBlackBoxBinding
import app.delegates.BlackBoxDelegate
import app.dialogs.MessageDialogFragment
import com.solsavan.ojfm.activities.BaseActivity
import app.network.callbacks.BlackBoxController
import app.network.callbacks.BlackBoxListCallback
import app.priority.AlertDialogBuilder
import app.network.contracts.BlackBoxView
import views.ViewLookup
import com.google.android.material.button.MaterialButton
import com.solsavan.ojfm.R
import com.solsavan.ojfm.activities.PostByIdActivity
import com.solsavan.ojfm.model.CompanyBlackBoxVO
import com.solsavan.ojfm.networks.requests.BlackBoxListRequest
import com.solsavan.ojfm.networks.responses.BlackBoxListResponse
import com.solsavan.ojfm.networks.responses.MyBlackBoxListResponse

class CompanyBlackBoxFragment : InvalidSessionFragment(), BlackBoxDelegate, BlackBoxView {
    /**
     * The spinner is hidden before the dialog opens so that it does not stay on top of it.
     */
    override fun onInvalidSession(message: String?, details: String?) {
        hideLoading()
        showInvalidSessionDialog(requireActivity(), message)
    }

    /**
     * The cast throws when the fragment has no activity or when its activity is not a
     * BaseActivity. The empty catch then drops the call, so a response that arrives late does
     * nothing here.
     */
    fun hideLoading() {
        try {
            (activity as BaseActivity).showLoading(false)
        }catch (e : Exception) {
        }
    }

    var binding: CompanyBlackBoxBinding? = null
    lateinit var mView: View

    var pageNo = 1
    lateinit var mBlackBoxAdapter: MultiTypeListAdapter
    lateinit var mViewModel: BlackBoxController
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_company_black_box, container, false)
        // id follows the lookup in progress, so the exception at the end names the first missing
        // view. For example, if the button is found but the RecyclerView is not, the message names
        // rv_company.
        var id = R.id.btn_add_company
        val button = ViewLookup.findChildView(view, R.id.btn_add_company) as MaterialButton?
        if (button != null) {
            id = R.id.rv_company
            val recyclerView = ViewLookup.findChildView(view, R.id.rv_company) as RecyclerView?
            if (recyclerView != null) {
                val layout = view as ConstraintLayout
                binding = CompanyBlackBoxBinding(layout, button, recyclerView)
                mView = layout

                mBlackBoxAdapter = MultiTypeListAdapter(this)

                // A non-null local copy of the binding built just above; it shadows the field.
                val binding = this.binding!!
                val layoutManager = LinearLayoutManager(
                    this.mView.context
                )
                binding.rvCompany.layoutManager = layoutManager
                binding.rvCompany.setHasFixedSize(true)
                binding.rvCompany.adapter = mBlackBoxAdapter

                // ViewModelProvider(this) keeps one controller per fragment across view
                // recreation, so its view is set again on each onCreateView. This happens before
                // the request is enqueued, so the callback can reach this fragment.
                mViewModel = ViewModelProvider(this)[BlackBoxController::class.java]
                mViewModel.view = this

                try{
                    (activity as BaseActivity).showLoading(true)
                }catch (e : Exception){
                }
                val listRequest = BlackBoxListRequest()
                listRequest.pageNo = pageNo
                listRequest.tabNo = 1
                // The call is enqueued asynchronously, so onCreateView returns the view before any
                // rows arrive.
                ApiClient.getService().getBlackBoxList(listRequest)
                    .enqueue(BlackBoxListCallback(mViewModel))

                return mView
            }
        }
        // This line is reached only when one of the two lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * postById must be non-null; a null value throws before any activity starts.
     */
    override fun openPost(vo: CompanyBlackBoxVO) {
        startActivity(PostByIdActivity.newIntent(requireContext(), vo.postById!!))
    }

    /**
     * The text passes through the shared MessageDialogFragment.message field, so it has to be set
     * before show. A null messageLong is shown as the text "null".
     */
    override fun showMessage(vo: CompanyBlackBoxVO) {
        MessageDialogFragment.message = vo.messageLong.toString()
        MessageDialogFragment().show(parentFragmentManager, "Message")
    }

    /**
     * Rows are replaced only when the list has entries; null data or an empty list leaves the rows
     * already shown. Whenever data is present, companyBlackBoxList must be non-null.
     */
    override fun onBlackBoxListLoaded(response: BlackBoxListResponse) {
        hideLoading()
        if (response.data != null) {
            if (response.data?.companyBlackBoxList!!.isNotEmpty()) {
                mBlackBoxAdapter.setItems(response.data?.companyBlackBoxList!!)
            }
        }
    }

    /**
     * Does nothing; this screen only issues getBlackBoxList.
     */
    override fun onMyBlackBoxList(response: MyBlackBoxListResponse) {}
    /**
     * Only message reaches the alert, under the errorTitle string; details is not shown.
     */
    override fun showError(message: String, details: String?) {
        hideLoading()
        AlertDialogBuilder(mView.context).show(getString(R.string.errorTitle), message)
    }
}
