/*
 * Creates view holders for a subscription-history list in one of two forms, chosen once by the
 * constructor's viewType. A value of 0 gives a plain text row in a SkillViewHolder, and any other
 * value gives a subscription card in a DetailViewHolder. The card path inflates the layout, looks
 * up each required child and throws naming the first one missing, then assembles the binding by
 * hand. The latest binding is kept in a shared field.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.SubscriptionHistoryBinding
import app.ui.binding.TextItemBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.solsavan.ojfm.R
import app.holders.BaseViewHolder
import app.holders.DetailViewHolder
import app.holders.SkillViewHolder

class SubscriptionHistoryAdapter(val viewType: Int) :
    BaseListAdapter<BaseViewHolder<*>, Any>() {

    /**
     * RecyclerView's viewType argument has no effect; both branches reach createHolder, which
     * switches on the adapter's own viewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (this.viewType) {
            0 -> createHolder(parent)
            else -> createHolder(parent)
        }
    }

    /**
     * Typed Any because it holds either a TextItemBinding or a SubscriptionHistoryBinding
     * depending on viewType; each branch casts it back to its own type.
     */
    var binding: Any? = null
    fun createHolder(parent: ViewGroup): BaseViewHolder<*> {
        return when (viewType) {
            0 -> {
                // Requires the parent to be a RecyclerView, otherwise the cast throws.
                binding = TextItemBinding.inflate(LayoutInflater.from(parent.context), parent as RecyclerView)
                SkillViewHolder(binding as TextItemBinding)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_subscription_history, parent, false)

                // Reports the first required child view that the layout lacks
                fun missingView(id: Int) =
                    NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

                // Lookups run in a fixed order, so when several children are missing the exception
                // names the earliest one checked, starting with btnQrPay.
                val btnQrPay = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnQrPay)
                    ?: throw missingView(R.id.btnQrPay)
                val lblDate = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.lbl_date)
                    ?: throw missingView(R.id.lbl_date)
                val lblExpireDate = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.lbl_expire_date)
                    ?: throw missingView(R.id.lbl_expire_date)
                // These two lookups only enforce that lbl_member_fee and lbl_payment_method exist;
                // their views are not passed to the binding.
                ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.lbl_member_fee)
                    ?: throw missingView(R.id.lbl_member_fee)
                ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.lbl_payment_method)
                    ?: throw missingView(R.id.lbl_payment_method)
                val lblPaymentStatus = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.lbl_payment_status)
                    ?: throw missingView(R.id.lbl_payment_status)
                val lblPlanName = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.lbl_plan_name)
                    ?: throw missingView(R.id.lbl_plan_name)
                val tvCategory = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_category)
                    ?: throw missingView(R.id.tv_category)
                val tvDate = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_date)
                    ?: throw missingView(R.id.tv_date)
                val tvExpireDate = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_expire_date)
                    ?: throw missingView(R.id.tv_expire_date)
                val tvMemberFee = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_member_fee)
                    ?: throw missingView(R.id.tv_member_fee)
                val tvPaymentMethod = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_payment_method)
                    ?: throw missingView(R.id.tv_payment_method)
                val tvPaymentStatus = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_payment_status)
                    ?: throw missingView(R.id.tv_payment_status)
                val tvPlanName = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_plan_name)
                    ?: throw missingView(R.id.tv_plan_name)

                // Arguments are positional and follow this order: card root, button, the four
                // labels, then the seven value fields. The root must be a MaterialCardView for the
                // cast to succeed.
                binding = SubscriptionHistoryBinding(
                    view as MaterialCardView, btnQrPay, lblDate, lblExpireDate,
                    lblPaymentStatus, lblPlanName, tvCategory, tvDate, tvExpireDate,
                    tvMemberFee, tvPaymentMethod, tvPaymentStatus, tvPlanName
                )
                // Any viewType other than 0, for example 1 or -1, ends here with a
                // DetailViewHolder.
                DetailViewHolder(binding as SubscriptionHistoryBinding)
            }
        }
    }
}
