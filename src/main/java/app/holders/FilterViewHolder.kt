/*
 * Stores the caller's viewType with a binding and an ExperienceSelectionListener. bind then casts
 * the binding and the item by that type and wires a tap on the root to the matching delegate call.
 */
package app.holders

import android.view.View
import app.delegates.ExperienceSelectionListener
import app.ui.binding.CvListItemBinding
import app.ui.binding.ItemFilterSelectedTxtBinding
import com.solsavan.ojfm.model.SelectedExpVO
import com.solsavan.ojfm.model.SelectedYearVO

/**
 * A choice row of the experience dialog: an experience (viewType 0) or a number of years (1); a
 * tap picks it.
 */
class FilterViewHolder : BaseViewHolder<Any?> {

    val viewType: Int
    val binding: Any
    val delegate: ExperienceSelectionListener

    /**
     * The caller must pass viewType 0 with this binding, since bind casts the binding of any other
     * value to CvListItemBinding.
     */
    constructor(binding: ItemFilterSelectedTxtBinding, delegate: ExperienceSelectionListener, viewType: Int) : super(binding.root) {
        this.viewType = viewType
        this.binding = binding
        this.delegate = delegate
    }

    /**
     * Pairs with any non-zero viewType; passing 0 here makes bind's cast to
     * ItemFilterSelectedTxtBinding throw.
     */
    constructor(binding: CvListItemBinding, delegate: ExperienceSelectionListener, viewType: Int) : super(binding.root) {
        this.viewType = viewType
        this.binding = binding
        this.delegate = delegate
    }

    override fun bind(item: Any?) {
        if (viewType == 0) {
            binding as ItemFilterSelectedTxtBinding
            item as SelectedExpVO
            binding.tvFilterSelectedTxt.text = item.experience
            // Replaced on each bind, so the tap reports the item currently shown.
            binding.root.setOnClickListener { delegate.onExperienceSelected(item) }
        } else {
            binding as CvListItemBinding
            item as SelectedYearVO
            binding.textView.text = item.years
            binding.root.setOnClickListener { delegate.onYearSelected(item) }
        }
    }

    /** Row clicks go through the listener attached in bind. */
    override fun onClick(view: View?) {}
}
