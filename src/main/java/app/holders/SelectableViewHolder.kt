/*
 * Binds three selectable rows: payment methods with a radio button, gender filter checkboxes, and
 * job-category cards. Each constructor records a viewType and keeps its binding, delegate and
 * adapter in untyped fields, which bind casts back according to that type. For the payment and
 * category rows, the highlight comes from comparing the SelectableItemAdapter's selectedPosition
 * with bindingAdapterPosition at bind time. The adapter therefore has to rebind rows after it
 * changes its selection.
 */
package app.holders

import android.graphics.Bitmap
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import app.adapter.MultiTypeListAdapter
import app.adapter.SelectableItemAdapter
import androidx.core.content.ContextCompat
import app.delegates.AgencyPaymentListener
import app.delegates.FilterGenderListener
import app.delegates.JobCategoryListener
import app.dialogs.ActionClickListener
import app.dialogs.GenderClickListener
import app.ui.binding.ItemAddJobSalaryBinding
import app.ui.binding.ItemPaymentBinding
import app.ui.binding.JobCategoryItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.solsavan.ojfm.R
import com.solsavan.ojfm.model.AgencyPaymentVO
import com.solsavan.ojfm.model.FilterGenderVO
import com.solsavan.ojfm.model.JobCategoryVO

class SelectableViewHolder : BaseViewHolder<Any?> {
    companion object {
        const val DEFAULT_TYPE = 0
    }

    val viewType: Int
    val binding: Any
    var delegate: Any
    /**
     * Holds a SelectableItemAdapter for viewTypes 0 and 2, which bind casts it back to.
     */
    var adapter: Any

    constructor(_binding: ItemPaymentBinding, _delegate: AgencyPaymentListener, _adapter: SelectableItemAdapter) : super(
        _binding.root
    ) {
        viewType = 0
        binding = _binding
        delegate = _delegate
        adapter = _adapter
    }

    /**
     * The parameter order differs from the other constructors, with the adapter before the
     * delegate, and the root must be a ConstraintLayout or the cast throws.
     */
    constructor(_binding: ItemAddJobSalaryBinding, _adapter: MultiTypeListAdapter, _delegate: FilterGenderListener) : super(
        _binding.root as ConstraintLayout
    ) {
        viewType = 1
        binding = _binding
        // this variant keeps the adapter in delegate and the delegate in adapter
        delegate = _adapter
        adapter = _delegate
    }

    constructor(_binding: JobCategoryItemBinding, _delegate: JobCategoryListener, _adapter: SelectableItemAdapter) : super(_binding.root) {
        viewType = 2
        binding = _binding
        delegate = _delegate
        adapter = _adapter
    }

    override fun bind(item: Any?) {

        when (viewType) {

            0 -> {
                binding as ItemPaymentBinding

                item as AgencyPaymentVO
                binding.nameText.text = item.name
                // The radio state and item.click are set from the same comparison, so the model
                // carries the row's selection state along with the view; for example, with
                // selectedPosition 1 only the item bound at position 1 gets click = true.
                binding.radioButton.isChecked =
                    (adapter as SelectableItemAdapter).selectedPosition == bindingAdapterPosition
                item.click = (adapter as SelectableItemAdapter).selectedPosition == bindingAdapterPosition
                Glide.with(binding.root).load(item.image).error(R.drawable.ic_logo)
                    .into(binding.imageView)
                // The check is assigned before this call, while any listener from a previous bind
                // is still attached.
                binding.radioButton.setOnCheckedChangeListener(CheckChangeListener(0, this, item))
                binding.root.setOnClickListener(ActionClickListener(4, item, this))
            }

            1 -> {
                binding as ItemAddJobSalaryBinding

                item as FilterGenderVO
                binding.nameText.text = item.name
                (binding.checkBox as AppCompatCheckBox).setOnCheckedChangeListener(CheckChangeListener(1, item, this))
                binding.nameText.setOnClickListener(GenderClickListener(1, binding))
            }

            2 -> {
                binding as JobCategoryItemBinding

                item as JobCategoryVO
                // Both subscribed and image must be non-null for this row, because the !!
                // operators throw otherwise.
                if (item.subscribed!!) {
                    binding.subscribedIcon.visibility = View.VISIBLE
                } else {
                    binding.subscribedIcon.visibility = View.GONE
                }

                binding.nameText.text = item.name
                // bitmap request built on the request manager with the bitmap decode options applied
                val requestManager = Glide.with(binding.root.context)
                // asBitmap makes Glide decode the image as a Bitmap, and ic_logo shows while it
                // loads.
                val bitmapRequest = requestManager.asBitmap()
                bitmapRequest.load(item.image!!).placeholder(R.drawable.ic_logo)
                    .into(binding.imageView)
                // String templates keep the counts from being treated as string resource ids by
                // setText.
                binding.activeJobsText.text = "${item.totalActiveJobsCount}"
                binding.cvCountText.text = "${item.totalCVsCount}"

                // When selectedPosition is -1, neither branch runs, so a recycled card keeps
                // whatever stroke its previous bind gave it.
                if ((adapter as SelectableItemAdapter).selectedPosition != -1) {
                    Log.d("AdapterPosition", "Adapter ${bindingAdapterPosition}")
                    Log.d("AdapterPosition", "Position ${(adapter as SelectableItemAdapter).selectedPosition}")

                    // For example, with selectedPosition 3, the card at position 3 gets a 4-pixel
                    // orange stroke, and every other card is set to width 0 with a transparent
                    // colour.
                    if ((adapter as SelectableItemAdapter).selectedPosition == bindingAdapterPosition) {
                        binding.card.setStrokeColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.colorOrange
                            )
                        )
                        binding.card.strokeWidth = 4
                    } else {
                        binding.card.setStrokeWidth(0)
                        binding.card.setStrokeColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                android.R.color.transparent
                            )
                        )
                    }
                }

                // The whole card is the click target, and its listener receives this holder and
                // the category.
                binding.root.setOnClickListener(ActionClickListener(8, this, item))
            }

        }
    }

    override fun onClick(view: View?) {}
}
