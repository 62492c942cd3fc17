/*
 * Binds a selectable plan row in one of two layouts, each tied to one constructor: an agency
 * subscription or a payment package. The constructor fixes viewType and stores the adapter as
 * BaseListAdapter, and bind casts it back to ViewTypeAdapter or SelectableItemAdapter to read the
 * selected position. A row is highlighted when that position equals its own
 * bindingAdapterPosition, and since colors change only in bind, the adapter must rebind both the
 * old and the new selected rows for the highlight to move.
 */
package app.holders

import android.graphics.Color
import android.view.View
import app.adapter.BaseListAdapter
import app.adapter.SelectableItemAdapter
import app.adapter.ViewTypeAdapter
import app.delegates.AgencyPaymentListener
import app.listeners.ClickActionListener
import app.ui.binding.AgencyItemBinding
import app.ui.binding.ItemPaymentPackageBinding
import com.solsavan.ojfm.R
import com.solsavan.ojfm.model.AgencySubscriptionVO
import com.solsavan.ojfm.model.SubPlanVO

/**
 * Selectable plan item: agency subscription (type 0) or payment package (type 1).
 * The item at the adapter's selected position is highlighted.
 */
class PlanViewHolder : BaseViewHolder<Any> {

    companion object {
        const val TYPE_PLAN = 0
    }

    private val binding: Any
    private val viewType: Int
    var delegate: AgencyPaymentListener
    /**
     * Typed with wildcards so it can hold either adapter; the cast in bind must match the
     * constructor used.
     */
    var adapter: BaseListAdapter<*, *>

    constructor(binding: AgencyItemBinding, delegate: AgencyPaymentListener, adapter: ViewTypeAdapter) : super(binding.root) {
        this.viewType = TYPE_PLAN
        this.delegate = delegate
        this.binding = binding
        this.adapter = adapter
    }

    constructor(binding: ItemPaymentPackageBinding, delegate: AgencyPaymentListener, adapter: SelectableItemAdapter) : super(binding.root) {
        this.viewType = 1
        this.delegate = delegate
        this.binding = binding
        this.adapter = adapter
    }


    override fun bind(data: Any) {

        when (viewType) {
            TYPE_PLAN -> {
                val subscriptionPlanVO = data as AgencySubscriptionVO
                with(binding as AgencyItemBinding) {
                    nameText.text = subscriptionPlanVO.name
                    amountText.text = subscriptionPlanVO.amountDesc


                    val pos = with(adapter as ViewTypeAdapter) { selectedPosition }
                    // Example: with selectedPosition 2, the row at position 2 gets the selected
                    // background and dark blue amount, every other row white with orange; a value
                    // that matches no row highlights none.
                    if (pos == bindingAdapterPosition) {
                        cardLayout.setBackgroundColor(root.resources.getColor(R.color.bgSelectedPayment))
                        // The !! throws NullPointerException if resources is null.
                        amountText.setTextColor(root.context.resources?.getColor(R.color.colorBlueDark)!!)
                    } else {
                        cardLayout.setBackgroundColor(root.resources.getColor(R.color.colorWhite))
                        amountText.setTextColor(root.context.resources?.getColor(R.color.colorOrange)!!)
                    }
                    root.setOnClickListener(ClickActionListener(13, this@PlanViewHolder, subscriptionPlanVO))

                }
            }

            else -> {

                val planVO = data as SubPlanVO
                with(binding as ItemPaymentPackageBinding) {
                    tvPackageName.text = planVO.name
                    tvPackageDuration.text = planVO.description
                    tvPackagePrice.text = planVO.amountStr

                    val pos = with(adapter as SelectableItemAdapter) { position }
                    if (pos == bindingAdapterPosition) {
                        lyPackageHeader.setBackgroundColor(root.context?.resources?.getColor(R.color.bgSelectedPayment)!!)
                        tvPackageDuration.setTextColor(root.context?.resources?.getColor(R.color.colorBlueDark)!!)
                        // fontColor must parse as a color string such as #RRGGBB or
                        // Color.parseColor throws IllegalArgumentException; the price color is the
                        // same whether selected or not.
                        tvPackagePrice.setTextColor(Color.parseColor(planVO.fontColor))
                    } else {
                        lyPackageHeader.setBackgroundColor(root.context?.resources?.getColor(R.color.bgUnSelectedPayment)!!)
                        tvPackageDuration.setTextColor(root.context?.resources?.getColor(R.color.colorOrange)!!)
                        tvPackagePrice.setTextColor(Color.parseColor(planVO.fontColor))
                    }
                    // Each layout passes its own action code along with this holder and the plan.
                    root.setOnClickListener(ClickActionListener(20, this@PlanViewHolder, planVO))

                }
            }
        }
    }


    override fun onClick(v: View?) {

    }


}
