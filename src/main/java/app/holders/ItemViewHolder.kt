/*
 * Binds eight kinds of list rows: job cards, company black-box entries, qualification filter
 * checkboxes, knowledge posts, my-job cards, agency phones, skill chips and top-job cards. The
 * constructor that builds a holder sets viewType from 0 to 7 and stores the binding and delegate
 * as untyped fields. bind then switches on viewType, casts the binding and the item to the
 * matching types, fills the views, and attaches listeners. Each listener receives a numeric code
 * together with this holder and the bound item. Because holders are recycled, every bind sets each
 * text and listener again rather than relying on what an earlier item left behind.
 */
package app.holders

import android.os.Build
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import app.delegates.AboutDelegate
import app.delegates.AgencyPhoneDelegate
import app.delegates.BlackBoxDelegate
import app.delegates.FilterQualificationListener
import app.delegates.JobDelegate
import app.delegates.ItemDelegate
import app.delegates.KnowledgeDelegate
import app.delegates.MyJobDelegate
import app.dialogs.ContactClickHandler
import app.ui.binding.ItemAddJobSalaryBinding
import app.ui.binding.ListItemBinding
import app.listeners.RowClickListener
import app.listeners.ClickActionListener
import app.listeners.HtmlUtils
import app.listeners.ClickHandler3
import app.ui.binding.ItemPhoneBinding
import app.ui.binding.CompanyBlackBoxItemBinding
import app.ui.binding.CvItemBinding
import app.ui.binding.KnowledgeItemBinding
import app.ui.binding.MyJobItemBinding
import com.bumptech.glide.Glide
import com.solsavan.ojfm.R
import com.solsavan.ojfm.model.AgencyPhoneVO
import com.solsavan.ojfm.model.CompanyBlackBoxVO
import com.solsavan.ojfm.model.FilterQualificationVO
import com.solsavan.ojfm.model.JobVO
import com.solsavan.ojfm.model.KnowledgeVO
import com.solsavan.ojfm.model.MyJobsVO
import com.solsavan.ojfm.model.SelectedSkillAndProfVO
import com.solsavan.ojfm.model.TopJobVO

class ItemViewHolder : BaseViewHolder<Any?> {
    companion object {
        const val DEFAULT_TYPE = 0
    }

    /**
     * A value from 0 to 7 fixed at construction; it decides which bind branch runs for the
     * holder's whole life.
     */
    val viewType: Int
    val binding: Any
    var delegate: Any

    constructor(_binding: ListItemBinding, _delegate: ItemDelegate) : super(_binding.root) {
        viewType = 6
        binding = _binding
        delegate = _delegate
    }

    /**
     * Uses cardRoot rather than root as the item view, and the black-box branch takes its context
     * from cardRoot too.
     */
    constructor(_binding: CompanyBlackBoxItemBinding, _delegate: BlackBoxDelegate) : super(_binding.cardRoot) {
        viewType = 1
        binding = _binding
        delegate = _delegate
    }

    constructor(_binding: KnowledgeItemBinding, _delegate: KnowledgeDelegate) : super(_binding.root) {
        viewType = 3
        binding = _binding
        delegate = _delegate
    }

    /**
     * Both this constructor and the next take a CvItemBinding, so the overload, and with it
     * viewType 0 or 7, is chosen by the static type of the delegate passed in.
     */
    constructor(_binding: CvItemBinding, _delegate: JobDelegate) : super(_binding.root) {
        viewType = 0
        binding = _binding
        delegate = _delegate
    }

    constructor(_binding: CvItemBinding, _delegate: AboutDelegate) : super(_binding.root) {
        viewType = 7
        binding = _binding
        delegate = _delegate
    }

    constructor(_binding: MyJobItemBinding, _delegate: MyJobDelegate) : super(_binding.root) {
        viewType = 4
        binding = _binding
        delegate = _delegate
    }

    constructor(_binding: ItemPhoneBinding, _delegate: AgencyPhoneDelegate) : super(_binding.root) {
        viewType = 5
        binding = _binding
        delegate = _delegate
    }

    /**
     * The root must be a ConstraintLayout or this cast throws as the holder is created.
     */
    constructor(_binding: ItemAddJobSalaryBinding, _delegate: FilterQualificationListener) : super(_binding.root as ConstraintLayout) {
        viewType = 2
        binding = _binding
        delegate = _delegate
    }

    /**
     * Each branch assumes the item class that matches its viewType; a null item or one of the
     * wrong class makes the cast throw.
     */
    override fun bind(item: Any?) {

        when (viewType) {

            0 -> {
                binding as CvItemBinding

                item as JobVO
                binding.title.text = item.name
                binding.state.text = item.stateName
                binding.salary.text = item.salaryDesc
                binding.type.text = item.jobTypeName
                binding.company.text = item.agencyName
                binding.category.text = item.jobCategoryName
                binding.date.text = item.toDate
                // The job card exposes two actions: the primary button gets a ClickActionListener
                // with code 11, and the secondary button gets a RowClickListener with code 8.
                binding.primaryButton.setOnClickListener(
                    ClickActionListener(
                        11,
                        this,
                        item
                    )
                )
                binding.secondaryButton.setOnClickListener(
                    RowClickListener(
                        8,
                        this,
                        item
                    )
                )
            }

            1 -> {
                binding as CompanyBlackBoxItemBinding

                item as CompanyBlackBoxVO
                binding.process.text = item.process
                binding.name.text = item.name
                binding.grievance.text = item.grievance
                // A non-null, non-empty company registration number takes priority. For example,
                // "C-123" is shown under the company-registration label, while null or "" falls
                // back to nrcNoForEmployee under the NRC label.
                if (!item.registrationNoForCompany.isNullOrEmpty()) {
                    binding.registrationNo.text = item.registrationNoForCompany
                    binding.registrationLabel.text = binding.cardRoot.context
                        .getString(R.string.lbl_company_registration_number)
                } else {
                    binding.registrationNo.text = item.nrcNoForEmployee
                    binding.registrationLabel.text = binding.cardRoot.context
                        .getString(R.string.lbl_nrc_card_number)
                }
                binding.messageShort.text = item.messageShort
                binding.evidence.text = item.evidence
                // error() swaps in ic_logo only when the load fails; a null or failed image never
                // leaves the view showing an earlier row's picture.
                Glide.with(binding.cardRoot.context).load(item.image)
                    .error(R.drawable.ic_logo).into(binding.image)
                binding.actionButton.setOnClickListener(
                    ClickActionListener(
                        14,
                        this,
                        item
                    )
                )
                binding.cardRoot.setOnClickListener(
                    RowClickListener(
                        10,
                        this,
                        item
                    )
                )
            }

            2 -> {
                binding as ItemAddJobSalaryBinding

                item as FilterQualificationVO
                binding.nameText.text = item.name

                (binding.checkBox as AppCompatCheckBox).setOnCheckedChangeListener(
                    FilterQualificationCheckListener(
                        item,
                        this
                    )
                )

                // Tapping the label hands the whole binding to ContactClickHandler instead of the
                // item.
                binding.nameText.setOnClickListener(ContactClickHandler(3, binding))
            }

            3 -> {
                binding as KnowledgeItemBinding

                item as KnowledgeVO
                val tvKnowledgeTitle: TextView = binding.tvKnowledgeTitle
                val title = item.title.toString()
                // The SDK level is read once and used for both HTML fields: from N upward
                // HtmlUtils.htmlToSpanned does the parsing, and older releases fall back to the
                // deprecated Html.fromHtml.
                val sdkInt = Build.VERSION.SDK_INT
                tvKnowledgeTitle.text = if (sdkInt >= Build.VERSION_CODES.N) {
                    HtmlUtils.htmlToSpanned(title)
                } else {
                    @Suppress("DEPRECATION")
                    Html.fromHtml(title)
                }

                binding.tvKnowledgeCreatedTime.text = item.createdTime1
                val tvKnowledgeDesc: TextView = binding.tvKnowledgeDesc
                val statement = item.statement.toString()
                tvKnowledgeDesc.text = if (sdkInt >= Build.VERSION_CODES.N) {
                    HtmlUtils.htmlToSpanned(statement)
                } else {
                    @Suppress("DEPRECATION")
                    Html.fromHtml(statement)
                }

                // The counts are turned into Strings because TextView.setText with an Int looks up
                // a string resource by that id.
                binding.tvCommentCount.text = item.commentCount.toString()
                binding.tvLikeCount.text = item.likeCount.toString()
                // placeholder shows ic_logo while the image loads, unlike the error fallback used
                // for black-box rows.
                Glide.with(binding.root.context).load(item.image)
                    .placeholder(R.drawable.ic_logo).into(binding.ivKnowledgeImage)
                binding.root.setOnClickListener(
                    RowClickListener(
                        12,
                        this,
                        item
                    )
                )
            }

            4 -> {
                binding as MyJobItemBinding

                item as MyJobsVO
                // The listeners are attached before the texts are filled; the order has no effect
                // because neither depends on the other.
                binding.primaryButton.setOnClickListener(
                    ClickActionListener(
                        17,
                        this,
                        item
                    )
                )
                binding.secondaryButton.setOnClickListener(
                    RowClickListener(
                        13,
                        this,
                        item
                    )
                )
                binding.title.text = item.name
                binding.state.text = item.stateName
                binding.salary.text = item.salaryDesc
                binding.type.text = item.jobTypeName
                binding.company.text = item.companyName
                binding.category.text = item.jobCategoryName
            }

            5 -> {
                binding as ItemPhoneBinding

                item as AgencyPhoneVO
                binding.phone.text = item.phone
                // The phone row has three separate targets: call, message, and the whole row, each
                // with its own listener class and code.
                binding.call.setOnClickListener(
                    ClickHandler3(
                        16,
                        this,
                        item
                    )
                )
                binding.message.setOnClickListener(
                    ClickActionListener(
                        19,
                        this,
                        item
                    )
                )
                binding.root.setOnClickListener(
                    RowClickListener(
                        14,
                        this,
                        item
                    )
                )
            }

            6 -> {
                binding as ListItemBinding

                item as SelectedSkillAndProfVO
                // Skill and proficiency are joined with " : ", so "Java" and "Good" show as "Java
                // : Good".
                binding.skill.text = "${item.skill} : ${item.proficiency}"
                // Only the remove icon is clickable; its listener receives the chip's item.
                binding.removeImage.setOnClickListener(
                    RowClickListener(
                        17,
                        this,
                        item
                    )
                )
            }

            7 -> {
                binding as CvItemBinding

                item as TopJobVO
                // Unlike the job branch, the title shows jobCategoryName and the category line
                // shows name.
                binding.title.text = item.jobCategoryName
                binding.state.text = item.stateName
                binding.salary.text = item.salaryDesc
                binding.type.text = item.jobTypeName
                binding.company.text = item.companyName
                // fall back to the agency when there is no company name
                if (binding.company.text.toString().isEmpty()) {
                    binding.company.text = item.agencyName
                }
                binding.category.text = item.name
                binding.date.text = item.toDate
                binding.primaryButton.setOnClickListener(
                    ClickActionListener(
                        21,
                        this,
                        item
                    )
                )
                binding.secondaryButton.setOnClickListener(
                    RowClickListener(
                        19,
                        this,
                        item
                    )
                )
            }
        }
    }

    override fun onClick(view: View?) {}
}
