/*
 * Routes clicks from several dialogs, forms and list rows through one listener class. The
 * constructor's integer picks a branch of onClick, and that branch casts the two untyped arguments
 * to the types it expects. It then does one of four things: checks a form, starts a network call,
 * moves a list selection, or hands the clicked item to a delegate taken from the view holder.
 * Nothing is kept between clicks beyond the three constructor values, so an instance acts the same
 * way on every click. A wrong pairing of number and argument types only fails when the click
 * happens, as a ClassCastException.
 */
package app.dialogs

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.SelectableItemAdapter
import app.delegates.AgencyPaymentListener
import app.delegates.WorkExpDelegate
import app.delegates.EmployeeDelegate
import app.delegates.FilterCallback
import app.delegates.JobCategoryListener
import app.delegates.JobHistoryCallback
import app.delegates.WBEmployeeDelegate
import app.holders.BlackBoxViewHolder
import app.holders.EducationViewHolder
import app.holders.ProfileViewHolder
import app.holders.SelectableViewHolder
import app.holders.WorkExpViewHolder
import com.solsavan.ojfm.activities.BaseActivity
import app.network.ApiClient
import app.network.callbacks.ChangePasswordCallback
import app.network.callbacks.LogoutCallback
import app.ui.binding.AboutFormBinding
import app.ui.binding.ChangePasswordBinding
import app.ui.binding.SubscriptionHistoryBinding
import com.solsavan.ojfm.R
import com.solsavan.ojfm.activities.QRCodePaymentActivity
import com.solsavan.ojfm.fragments.AccountFragment
import com.solsavan.ojfm.model.AgencyPaymentVO
import com.solsavan.ojfm.model.EducationVO
import com.solsavan.ojfm.model.EmployeeBlackBoxVO
import com.solsavan.ojfm.model.JobCategoryVO
import com.solsavan.ojfm.model.JobSeekerListVO
import com.solsavan.ojfm.model.MyCVJobHistoryVO
import com.solsavan.ojfm.model.PeriodMonthVO
import com.solsavan.ojfm.model.PeriodYearVO
import com.solsavan.ojfm.model.SubscriptionHistoryVO
import com.solsavan.ojfm.model.WBEmployeeVO
import com.solsavan.ojfm.model.WorkExpVO
import com.solsavan.ojfm.networks.requests.ChangePasswordRequest
import com.solsavan.ojfm.networks.requests.LogOutRequest

/**
 * Shared click listener; [type] selects what [v] and [data] are and what the click does.
 */
class ActionClickListener(
    private val type: Int,
    private val v: Any,
    private val data: Any
) :
    View.OnClickListener {

    /**
     * The clicked view cs is never read; every branch works only from v and data.
     */
    override fun onClick(cs: View?) {

        when (type) {
            0 -> {
                val dialog = v as AddExperienceDialog
                val form = data as AboutFormBinding
                // dateTarget is set to 1 before the picker opens, and showDatePicker is given the
                // text currently shown in periodView.
                dialog.dateTarget = 1
                dialog.showDatePicker((form.periodView as AppCompatTextView).text.toString())
            }
            1 -> {
                val form = v as AboutFormBinding
                val dialog = data as JobHistoryDialog
                // A checked box submits at once, so company, position, description and period are
                // not checked on that path.
                if ((form.checkBox as AppCompatCheckBox).isChecked) {
                    dialog.submit()
                    return
                }
                // The !! throws a NullPointerException if the dialog's binding is null at click
                // time.
                val binding = dialog.binding!!
                // The selected items are cast directly, so a spinner with no selection (null item)
                // makes this cast throw.
                val year = ((binding.yearSpinner as AppCompatSpinner).selectedItem as PeriodYearVO).code
                val month = ((binding.periodView as AppCompatSpinner).selectedItem as PeriodMonthVO).code
                // Company, position and description must all be non-empty, and year and month may
                // not both be -1. For example, year -1 with month 3 passes, but year -1 with month
                // -1 fails.
                val flag = binding.companyInput.text.toString().isNotEmpty() &&
                        binding.positionInput.text.toString().isNotEmpty() &&
                        binding.descriptionInput.text.toString().isNotEmpty() &&
                        !(year == -1 && month == -1)
                if (flag) {
                    dialog.submit()
                } else {
                    // The dialog is not closed on failure, so the entered values stay for
                    // correction.
                    Toast.makeText(dialog.requireContext(), "Invalid inputs", Toast.LENGTH_SHORT).show()
                }
            }
            2 -> {
                val thisData = v as ChangePasswordBinding
                val fragment = data as ChangePasswordDialog
                val op = thisData.currentPasswordInput.text.toString()
                val np = thisData.newPasswordInput.text.toString()
                val cp = thisData.confirmPasswordInput.text.toString()

                // Only emptiness is checked here; the new and confirm values are not compared with
                // each other.
                if ((op.isNotEmpty() && np.isNotEmpty() && cp.isNotEmpty())) {
                    // Any exception from show() is swallowed so the request below is still sent.
                    try {
                        fragment.loadingDialog?.show()
                    } catch (e: Exception) {

                    }
                    val request = ChangePasswordRequest()
                    request.password = op
                    request.newPassword = np
                    request.confirmPassword = cp

                    val viewModel = fragment.viewModel
                    // The reply arrives asynchronously through ChangePasswordCallback with the
                    // dialog's viewModel; this branch does not dismiss the dialog.
                    ApiClient.getService().changePassword(request).enqueue(ChangePasswordCallback(viewModel))
                    return
                } else {
                    // Each empty field gets its own error, so with only the confirm field empty,
                    // just confirmPasswordInput shows the required message.
                    if (op.isEmpty()) thisData.currentPasswordInput.error =
                        fragment.resources.getString(R.string.require)
                    if (np.isEmpty()) thisData.newPasswordInput.error =
                        fragment.resources.getString(R.string.require)
                    if (cp.isEmpty()) thisData.confirmPasswordInput.error =
                        fragment.resources.getString(R.string.require)
                }
            }
            3 -> {

                val thisData = v as Dialog
                val fragment = (data as AccountFragment)
                // The confirming dialog is dismissed before the user check, whichever path
                // follows.
                thisData.dismiss()
                val vo = ApiClient.getUser()
                // A stored user without an id goes straight to login with no server call;
                // otherwise the logout request is queued and its result comes through
                // LogoutCallback.
                if (vo.id != null) {
                    // If the fragment's activity is null or not a BaseActivity, the cast throws;
                    // the catch lets logout proceed without the loading indicator.
                    try {
                        (fragment.activity as BaseActivity).showLoading(true)
                    } catch (e: Exception) {

                    }
                    val request = LogOutRequest()
                    request.customerId = vo.id
                    val viewModel = fragment.viewModel
                    ApiClient.getService().logOut(request)
                        .enqueue(LogoutCallback(viewModel))
                } else {
                    fragment.navigateToLogin()
                }
            }

            4 -> {
                val thisV = v as AgencyPaymentVO
                val holder = data as SelectableViewHolder
                // A payment already marked click is ignored. Otherwise a tap on the row at the
                // adapter's stored position does nothing. A tap on any other row moves the
                // position there, marks this item, tells the delegate and redraws the list.
                if (!thisV.click) {
                    val adapter = holder.adapter as SelectableItemAdapter
                    if (adapter.getPosition() != holder.adapterPosition) {
                        adapter.setPosition(holder.adapterPosition)
                        thisV.click = true
                        val delegate = holder.delegate as AgencyPaymentListener
                        delegate.onPaymentSelected(thisV)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            5 -> {
                val thisV = v as WorkExpViewHolder
                val thisData = data as String
                // The holder is a WorkExpViewHolder, yet its delegate must be an
                // AgencyPaymentListener or this cast throws; data must be the edited phone string.
                val delegate = thisV.delegate as AgencyPaymentListener
                delegate.onPhoneEdited(thisData)
            }
            6 -> {
                val thisV = v as EducationViewHolder
                val thisData = data as EducationVO
                thisV.delegate.onEducationEdit(thisData)
            }
            7 -> {
                val thisV = v as BlackBoxViewHolder
                val thisData = data as EmployeeBlackBoxVO
                val delegate = thisV.delegate as EmployeeDelegate
                delegate.showMessage(thisData)
            }
            8 -> {
                val thisV = v as SelectableViewHolder
                val thisData = data as JobCategoryVO
                val adapter = thisV.adapter as SelectableItemAdapter
                // Same single-selection rule as branch 4 but without a click flag, so only a
                // repeat tap on the current row is ignored.
                if (adapter.getPosition() != thisV.adapterPosition) {
                    adapter.setPosition(thisV.adapterPosition)
                    val delegate = thisV.delegate as JobCategoryListener
                    delegate.onJobCategoryClicked(thisData)
                    // Every row is redrawn, so the previously selected one shows unselected.
                    adapter.notifyDataSetChanged()
                }
            }

            9 -> {

                val thisV = v as BlackBoxViewHolder
                val thisData = data as JobSeekerListVO
                val delegate = thisV.delegate as FilterCallback
                delegate.onJobSeekerClicked(thisData)
            }

            10 -> {

                val thisV = v as ProfileViewHolder
                val thisData = data as MyCVJobHistoryVO
                val delegate = thisV.delegate as JobHistoryCallback
                delegate.onJobHistoryClick(thisData)
            }

            11 -> { // opens the QR code payment screen for this subscription
                val thisV = v as SubscriptionHistoryBinding

                val thisData = data as SubscriptionHistoryVO

                // QRCodePaymentActivity reads its input from static fields, not intent extras.
                // Inside apply, KPAY_QR is cleared and subscriptionHistory is set before
                // startActivity runs, so the new screen sees this row's subscription.
                thisV.root.context.startActivity(Intent(thisV.root.context, QRCodePaymentActivity::class.java).apply {
                    QRCodePaymentActivity.KPAY_QR = null
                    QRCodePaymentActivity.subscriptionHistory = thisData
                })

            }

            12 -> {

                val thisV = v as ProfileViewHolder

                val thisData = data as WBEmployeeVO

                val delegate = thisV.delegate as WBEmployeeDelegate

                delegate.onWBEmployeeClick(thisData)
            }

            else -> {
                // The else branch takes every unmatched type value, negatives included, so any
                // other number must come with a WorkExpViewHolder and a WorkExpVO or the casts
                // throw.
                val thisV = v as WorkExpViewHolder
                val thisData = data as WorkExpVO
                val delegate = thisV.delegate as WorkExpDelegate
                delegate.onWorkExpRemoved(thisData)
            }
        }
    }
}
