/*
 * Binds one of two selectable rows, payment packages or experience-level radio options. Which row
 * type a holder serves is fixed by the constructor that built it. Each constructor stores its
 * binding, delegate and adapter in loosely typed fields and records a viewType, and bind casts the
 * fields back according to that viewType. Selection is not kept on the holder: each bind compares
 * the adapter's selectedPosition with bindingAdapterPosition, so the highlight moves only when the
 * adapter changes selectedPosition and rebinds the affected rows.
 */
package app.holders

import android.view.View
import app.adapter.AgencySubscriptionAdapter
import app.adapter.BaseListAdapter
import app.adapter.ViewTypeAdapter
import app.delegates.AgencyPaymentListener
import app.delegates.ExplvlDelegate
import app.ui.binding.ItemFilterExplvlBinding
import app.listeners.ClickHandler3
import app.ui.binding.ItemPaymentPackageBinding
import com.solsavan.ojfm.R
import com.solsavan.ojfm.model.AgencySubscriptionVO
import com.solsavan.ojfm.model.FilterExplvlVO

/**
 * Two selectable row types. The adapter is kept so bind can compare the adapter's selectedPosition
 * with bindingAdapterPosition.
 */
class ChoiceViewHolder : BaseViewHolder<Any?> {
    companion object {
        const val DEFAULT_TYPE = 0
    }

    /**
     * Set only by the constructors, to 0 for the package row or 1 for the experience row; bind has
     * no branch for any other value.
     */
    val viewType: Int
    val binding: Any
    var delegate: Any
    /**
     * Typed as the common base so both adapters fit, and cast back to the concrete adapter inside
     * bind to read selectedPosition.
     */
    var adapter: BaseListAdapter<*, *>

    constructor(_binding: ItemPaymentPackageBinding, _delegate: AgencyPaymentListener, _adapter: AgencySubscriptionAdapter) : super(
        _binding.root
    ) {
        viewType = 0
        binding = _binding
        delegate = _delegate
        adapter = _adapter
    }

    constructor(_binding: ItemFilterExplvlBinding, _delegate: ExplvlDelegate, _adapter: ViewTypeAdapter) : super(_binding.root) {
        viewType = 1
        binding = _binding
        delegate = _delegate
        adapter = _adapter
    }

    /**
     * The binding and item casts throw if a row receives an item of the other type or a null item.
     */
    override fun bind(item: Any?) {
        when (viewType) {

            0 -> {
                binding as ItemPaymentPackageBinding

                item as AgencySubscriptionVO
                binding.tvPackageName.text = item.name
                binding.tvPackageDuration.text = item.description
                binding.tvPackagePrice.text = item.amountDesc

                // Both branches set all three colours because holders are recycled. For example,
                // with selectedPosition 2, the row at position 2 gets bgSelectedPayment and
                // colorBlueDark text, and a holder that was highlighted before is reset to orange
                // when it is rebound at position 0.
                if ((adapter as AgencySubscriptionAdapter).selectedPosition == bindingAdapterPosition) {
                    binding.lyPackageHeader.setBackgroundColor(
                        binding.root.context.resources.getColor(R.color.bgSelectedPayment)
                    )
                    binding.tvPackageDuration.setTextColor(
                        binding.root.context.resources.getColor(R.color.colorBlueDark)
                    )
                    binding.tvPackagePrice.setTextColor(
                        binding.root.context.resources.getColor(R.color.colorBlueDark)
                    )
                } else {
                    binding.lyPackageHeader.setBackgroundColor(
                        binding.root.context.resources.getColor(R.color.bgUnSelectedPayment)
                    )
                    binding.tvPackageDuration.setTextColor(
                        binding.root.context.resources.getColor(R.color.colorOrange)
                    )
                    binding.tvPackagePrice.setTextColor(
                        binding.root.context.resources.getColor(R.color.colorOrange)
                    )
                }
                // A new listener carrying this holder and the bound item replaces the one left
                // from any earlier bind.
                binding.root.setOnClickListener(ClickHandler3(10, this, item))
            }

            1 -> {
                binding as ItemFilterExplvlBinding

                item as FilterExplvlVO

                binding.radioButton.text = item.experience
                // Checked exactly when this row's position equals the adapter's selectedPosition;
                // this assignment runs while the listener from the previous bind is still
                // attached, before the listener below replaces it.
                binding.radioButton.isChecked =
                    (adapter as ViewTypeAdapter).selectedPosition == bindingAdapterPosition

                binding.radioButton.setOnCheckedChangeListener(
                    ExplvlCheckedListener(
                        this,
                        item
                    )
                )

            }

        }
    }

    override fun onClick(view: View?) {}
}
