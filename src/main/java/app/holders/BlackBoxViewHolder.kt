/*
 * Each constructor overload stores one binding type with one delegate type and records which
 * pairing was used. bind branches on that record, casts both the stored binding and the incoming
 * item, fills the row's views and attaches fresh click listeners. Because listeners are set again
 * on every bind, a recycled holder never keeps the handlers of the item it showed before. An item
 * of the wrong model, or a null item, fails its cast and throws.
 */
package app.holders

import android.view.View
import app.delegates.EmployeeDelegate
import app.delegates.FilterCallback
import app.dialogs.ActionClickListener
import app.ui.binding.EmployeeItemBinding
import app.ui.binding.ItemCandidatesBinding
import app.ui.binding.JobCategoryItemBinding
import com.bumptech.glide.Glide
import com.solsavan.ojfm.R
import com.solsavan.ojfm.model.EmployeeBlackBoxVO
import com.solsavan.ojfm.model.JobSeekerListVO
import com.solsavan.ojfm.model.SubCategoryVO
import delegates.SubscribedCategoryListener

/**
 * Card rows of three lists: a candidate (viewType 0), a subscribed category (1) and an employee
 * black-box report (2). The constructor fixes viewType; bind casts the item to that row's model.
 */
class BlackBoxViewHolder : BaseViewHolder<Any?> {

    /**
     * Fixed at 0, 1 or 2 by the chosen constructor and never changed afterwards, so bind's else
     * branch serves only 2.
     */
    val viewType: Int
    /**
     * Typed as Any so one field can hold any of the three bindings; the cast at the top of each
     * branch of bind smart-casts it for the rest of that branch.
     */
    val binding: Any
    /** The row's delegate; its type follows the constructor (the dispatchers cast it). */
    var delegate: Any

    constructor(binding: ItemCandidatesBinding, delegate: FilterCallback) : super(binding.root) {
        viewType = 0
        this.binding = binding
        this.delegate = delegate
    }

    constructor(binding: JobCategoryItemBinding, delegate: SubscribedCategoryListener) : super(binding.root) {
        viewType = 1
        this.binding = binding
        this.delegate = delegate
    }

    constructor(binding: EmployeeItemBinding, delegate: EmployeeDelegate) : super(binding.root) {
        viewType = 2
        this.binding = binding
        this.delegate = delegate
    }

    override fun bind(item: Any?) {
        when (viewType) {
            0 -> {
                binding as ItemCandidatesBinding
                item as JobSeekerListVO
                binding.tvJobSeekerName.text = item.name
                binding.tvExperience.text = item.experience
                binding.tvPreferJob.text = item.preferJobPosition
                binding.tvState.text = item.stateName
                binding.tvTownship.text = item.townshipName
                // The logo is shown while the photo loads and again if the load fails.
                Glide.with(binding.root.context).load(item.image).placeholder(R.drawable.ic_logo)
                    .error(R.drawable.ic_logo).into(binding.ivJobSeeker)
                // The listener gets code 9, this holder and the candidate; the code picks its
                // behaviour inside ActionClickListener.
                binding.btnView.setOnClickListener(ActionClickListener(9, this, item))
            }

            // Subscribed-category rows only show text and get no click listener.
            1 -> {
                binding as JobCategoryItemBinding
                item as SubCategoryVO
                binding.tvSubscribedCategory.text = item.name
                binding.tvSubscribedLastTime.text = item.sub_time
                binding.tvSubscribedExpTime.text = item.exp_time
            }

            else -> {
                binding as EmployeeItemBinding
                item as EmployeeBlackBoxVO
                binding.tvName.text = item.name
                binding.tvNrc.text = item.nrcNoForEmployee
                binding.tvProcess.text = item.process
                binding.tvGrievance.text = item.grievance
                binding.tvOtherEvidence.text = item.evidence
                binding.tvMessage.text = item.messageShort
                Glide.with(binding.root.context).load(item.image).placeholder(R.drawable.ic_logo)
                    .error(R.drawable.ic_logo).into(binding.ivProfile)
                // "See more" shows the whole message; the card opens the poster's page.
                binding.lblSeeMore.setOnClickListener(ActionClickListener(7, this, item))
                // The lambda reads delegate when the card is tapped, and delegate is a var, so it
                // must still be an EmployeeDelegate at that moment.
                binding.root.setOnClickListener { (delegate as EmployeeDelegate).openPost(item) }
            }
        }
    }

    /** Row clicks go through the listeners attached in bind. */
    override fun onClick(view: View?) {}
}
