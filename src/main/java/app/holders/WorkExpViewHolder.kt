/*
 * Binds two kinds of rows: plain phone-number strings and work-experience entries. Which kind a
 * holder serves depends on the constructor used. Each constructor also takes an expanded flag,
 * which bind reads to decide which action buttons are visible.
 */
package app.holders

import android.view.View
import app.delegates.AgencyPaymentListener
import app.delegates.WorkExpDelegate
import app.dialogs.ActionClickListener
import app.listeners.RowClickListener
import app.listeners.ClickActionListener
import app.ui.binding.ItemPhoneBinding
import app.ui.binding.CandidateEducationItemBinding
import com.solsavan.ojfm.model.WorkExpVO

class WorkExpViewHolder : BaseViewHolder<Any?> {
    companion object {
        const val DEFAULT_TYPE = 0
    }

    val viewType: Int
    val binding: Any
    var delegate: Any
    /**
     * Fixed per holder at construction, not per item; bind only reads it.
     */
    var expanded: Boolean = false

    constructor(_binding: CandidateEducationItemBinding, _expanded: Boolean, _delegate: WorkExpDelegate) : super(_binding.root) {
        viewType = 1
        binding = _binding
        expanded = _expanded
        delegate = _delegate
    }

    /**
     * The parameter order differs from the other constructor, with the delegate before the flag.
     */
    constructor(_binding: ItemPhoneBinding, _delegate: AgencyPaymentListener, expanded: Boolean) : super(_binding.root) {
        viewType = 0
        binding = _binding
        this.expanded = expanded
        delegate = _delegate
    }

    override fun bind(item: Any?) {
        when (viewType) {
            0 -> {
                binding as ItemPhoneBinding

                // The item must be a non-null String; any other item makes the cast throw.
                item as String
                binding.phone.text = item
                binding.call.setOnClickListener(ClickActionListener(12, this, item))
                binding.message.setOnClickListener(RowClickListener(9, this, item))

                // Whichever value expanded has, call and message end up INVISIBLE, which hides
                // them but keeps their layout space.
                if (expanded) {
                    binding.call.visibility = View.INVISIBLE
                    binding.message.visibility = View.INVISIBLE
                } else {
                    binding.call.visibility = View.INVISIBLE
                    binding.message.visibility = View.INVISIBLE
                }

                // Tapping the whole row still reaches an ActionClickListener even while both
                // buttons are hidden.
                binding.root.setOnClickListener(ActionClickListener(5, this, item))
            }

            1 -> {
                binding as CandidateEducationItemBinding

                item as WorkExpVO
                binding.content.text = item.workExperienceName
                binding.name.text = item.companyName
                binding.labelDate.text = item.fromToDate2

                // Expanded rows show edit and delete; collapsed rows set them GONE, so they take
                // no space.
                if (expanded) {
                    binding.editText.visibility = View.VISIBLE
                    binding.deleteText.visibility = View.VISIBLE
                } else {
                    binding.deleteText.visibility = View.GONE
                    binding.editText.visibility = View.GONE
                }
                // The edit and delete listeners are attached whether or not the buttons are
                // visible, and each carries this holder and the entry.
                binding.editText.setOnClickListener(RowClickListener(20, this, item))
                binding.deleteText.setOnClickListener(ActionClickListener(13, this, item))
            }
        }
    }

    override fun onClick(view: View?) {}
}
