/*
 * Shows filter choices for the subscription history screen and starts the filtering in the host
 * activity. Spinner data comes from the static historyResponse, which must be set before the view
 * is created. Each spinner gets its own selection listener built with this dialog. Save calls
 * performFilter on the attached SubscriptionHistoryActivity and then dismisses, so the dialog
 * works only when that activity is its host.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.adapter.FilterSpinnerAdapter
import app.adapter.FilterSpinnerAdapter3
import app.adapter.SpinnerAdapter
import app.ui.binding.FilterDialogBinding
import com.solsavan.ojfm.activities.SubscriptionHistoryActivity
import com.solsavan.ojfm.networks.responses.SubscriptionHistoryResponseBody

class SubscriptionFilterDialog : DialogFragment() {

    companion object {
        @JvmField
        var historyResponse: SubscriptionHistoryResponseBody? = null
    }

    var binding: FilterDialogBinding? = null
    lateinit var statusAdapter: FilterSpinnerAdapter
    lateinit var paymentMethodAdapter: SpinnerAdapter
    lateinit var planAdapter: FilterSpinnerAdapter3
    lateinit var mView: View
    lateinit var historyActivity: SubscriptionHistoryActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to any other context throws ClassCastException here.
        historyActivity = context as SubscriptionHistoryActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FilterDialogBinding.inflate(inflater, container, false)
        this.binding = binding
        mView = binding.root

        // Only Cancel and Save close the dialog; back presses and taps outside are ignored.
        isCancelable = false
        // Must run after this.binding is assigned above, since initViews forces binding with !!.
        initViews()

        // Payment Method
        paymentMethodAdapter = SpinnerAdapter(mView.context, historyResponse?.paymentMethodList!!, 1)
        binding.spPaymentMethod.adapter = paymentMethodAdapter
        binding.spPaymentMethod.onItemSelectedListener = PaymentMethodSelectionListener(this)

        // Plan
        planAdapter = FilterSpinnerAdapter3(mView.context, historyResponse?.subPlanList!!, 3)
        binding.spPlanName.adapter = planAdapter
        binding.spPlanName.onItemSelectedListener = PlanSpinnerListener(this)

        // Status
        statusAdapter = FilterSpinnerAdapter(mView.context, historyResponse?.statusList!!, 6)
        binding.spStatus.adapter = statusAdapter
        binding.spStatus.onItemSelectedListener = StatusSpinnerListener(this)

        return mView
    }

    private fun initViews() {
        val binding = binding!!
        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnSave.setOnClickListener {
            historyActivity.performFilter()
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Gives the window a transparent background, full width and a height that fits the
        // content, once the dialog window exists.
        val dialog: Dialog? = dialog
        if (dialog != null) {
            val window: Window = dialog.window!!
            window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireContext(), android.R.color.transparent)))
            dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
