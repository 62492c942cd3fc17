/*
 * Seven constructor overloads each store a different binding and delegate pair and fix a matching
 * viewType from 0 to 6. bind branches on that value, smart-casts the binding and the item, fills
 * the views and attaches click listeners that carry this holder and the item. Most taps go to
 * ClickHandler3 or ActionClickListener with a numeric action code, while the header button calls
 * its delegate directly. Listeners are reattached on every bind, so a recycled holder always acts
 * on its current item.
 */
package app.holders

import android.view.View
import app.delegates.AboutDelegate
import app.delegates.CvListDelegate
import app.delegates.ExperienceSelectionListener
import app.delegates.JobHistoryCallback
import app.delegates.WBEmployeeDelegate
import app.dialogs.ActionClickListener
import app.listeners.ClickHandler3
import app.ui.binding.CvListItemBinding
import app.ui.binding.FilterDialogBinding
import app.ui.binding.ItemAboutBinding
import app.ui.binding.ItemAccountBinding
import app.ui.binding.ItemHeaderBinding
import app.ui.binding.ItemJobHistoryBinding
import app.ui.binding.ListItemBinding
import com.bumptech.glide.Glide
import com.solsavan.ojfm.R
import com.solsavan.ojfm.model.AboutVO
import com.solsavan.ojfm.model.MyAccountVO
import com.solsavan.ojfm.model.MyCVJobHistoryVO
import com.solsavan.ojfm.model.ProfileCompletionListVO
import com.solsavan.ojfm.model.SelectedExpAndYearVO
import com.solsavan.ojfm.model.WBEmployeeVO
import delegates.JobHeaderDelegate
import delegates.MyAccountDelegate

/**
 * One holder for the profile-style rows: about card (viewType 0), account menu row (1), chosen
 * experience chip (2), home header page (3), CV job history (4), CV list row (5) and white-box
 * employee card (6). The constructor fixes viewType; bind casts the item to that row's model.
 */
class ProfileViewHolder : BaseViewHolder<Any?> {

    /**
     * Set once by the constructor to a value from 0 to 6, so the else branch of bind serves only
     * 6.
     */
    val viewType: Int
    /**
     * Holds any of the seven bindings; each branch of bind casts it to the one its constructor
     * stored.
     */
    val binding: Any
    /** The row's delegate; its type follows the constructor (the dispatchers cast it). */
    var delegate: Any

    constructor(binding: ItemAboutBinding, delegate: AboutDelegate) : super(binding.root) {
        viewType = 0
        this.binding = binding
        this.delegate = delegate
    }

    constructor(binding: ItemAccountBinding, delegate: MyAccountDelegate) : super(binding.root) {
        viewType = 1
        this.binding = binding
        this.delegate = delegate
    }

    constructor(binding: ListItemBinding, delegate: ExperienceSelectionListener) : super(binding.root) {
        viewType = 2
        this.binding = binding
        this.delegate = delegate
    }

    constructor(binding: ItemHeaderBinding, delegate: JobHeaderDelegate) : super(binding.root) {
        viewType = 3
        this.binding = binding
        this.delegate = delegate
    }

    constructor(binding: ItemJobHistoryBinding, delegate: JobHistoryCallback) : super(binding.root) {
        viewType = 4
        this.binding = binding
        this.delegate = delegate
    }

    constructor(binding: CvListItemBinding, delegate: CvListDelegate) : super(binding.root) {
        viewType = 5
        this.binding = binding
        this.delegate = delegate
    }

    constructor(binding: FilterDialogBinding, delegate: WBEmployeeDelegate) : super(binding.root) {
        viewType = 6
        this.binding = binding
        this.delegate = delegate
    }

    /**
     * A model that does not match viewType, or a null item in any branch except the header, makes
     * its cast throw.
     */
    override fun bind(item: Any?) {
        when (viewType) {
            0 -> {
                binding as ItemAboutBinding
                item as AboutVO
                binding.tvAboutTitle.text = item.name
                binding.tvAboutDesc.text = item.aboutSmall
                Glide.with(binding.root.context).load(item.image).placeholder(R.drawable.ic_logo)
                    .error(R.drawable.ic_logo).into(binding.ivAbout)
                // Code 9 with this holder and the about item; the branch it selects is inside
                // ClickHandler3.
                binding.btnSeeMore.setOnClickListener(ClickHandler3(9, this, item))
            }

            1 -> {
                binding as ItemAccountBinding
                item as MyAccountVO
                binding.tvAccountTitle.text = item.name
                // img is a nullable drawable resource id; when it is null, the icon is not set
                // during this bind.
                item.img?.let { binding.iconAccount.setImageResource(it) }
                binding.root.setOnClickListener(ClickHandler3(14, this, item))
            }

            2 -> {
                binding as ListItemBinding
                item as SelectedExpAndYearVO
                // An experience of "Driver" with years "2" shows "Driver : 2"; a null field prints
                // as "null".
                binding.skill.text = "${item.experience} : ${item.years}"
                // The remove icon passes code 18 to ClickHandler3 with this holder and the chip.
                binding.removeImage.setOnClickListener(ClickHandler3(18, this, item))
            }

            3 -> {
                // The header branch ignores item, so this row binds with any value, null included.
                binding as ItemHeaderBinding
                // The pages only repeat the header; the "find jobs" button opens the job list.
                binding.btnFindJob.setOnClickListener { (delegate as JobHeaderDelegate).onCompanyListOpened() }
            }

            4 -> {
                binding as ItemJobHistoryBinding
                item as MyCVJobHistoryVO
                binding.tvJobPosition.text = item.name
                binding.tvJobName.text = item.companyName
                binding.tvJobPeriod.text = item.fromToDateDesc1
                // Edit goes through ActionClickListener with code 10 and close goes through
                // ClickHandler3 with code 15, each with this holder and the history entry.
                binding.cvEdit.setOnClickListener(ActionClickListener(10, this, item))
                binding.cvClose.setOnClickListener(ClickHandler3(15, this, item))
            }

            5 -> {
                binding as CvListItemBinding
                item as ProfileCompletionListVO
                binding.textView.text = item.name
                // Code 17 with the completion entry; the whole row is the tap target.
                binding.root.setOnClickListener(ClickHandler3(17, this, item))
            }

            else -> {
                // Reached only with viewType 6, set by the FilterDialogBinding constructor.
                binding as FilterDialogBinding
                item as WBEmployeeVO
                binding.tvTitle.text = item.name
                binding.tvNrcNumber.text = item.nRCNoForEmployee
                binding.tvAdvantages.text = item.advantages
                binding.tvMessage.text = item.messageShort
                Glide.with(binding.root.context).load(item.image).placeholder(R.drawable.ic_logo)
                    .error(R.drawable.ic_logo).into(binding.ivProfile)
                // "See more" shows the whole message (ClickHandler3's default branch); the card opens the post.
                binding.tvSeeMore.setOnClickListener(ClickHandler3(WB_EMPLOYEE_SEE_MORE, this, item))
                // Code 12 on the card root; the see-more view has its own listener, so taps on it
                // go there rather than to the card.
                binding.root.setOnClickListener(ActionClickListener(12, this, item))
            }
        }
    }

    /** Row clicks go through the listeners attached in bind. */
    override fun onClick(view: View?) {}

    companion object {
        /** A ClickHandler3 action outside its listed codes: its default branch (white-box employee). */
        const val WB_EMPLOYEE_SEE_MORE = 22
    }
}
