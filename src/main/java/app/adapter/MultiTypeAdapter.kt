/*
 * Creates RecyclerView view holders for a single row kind per adapter instance, with the
 * constructor used deciding that kind. Each constructor stores its delegate and a viewType value,
 * and onCreateViewHolder forwards to createViewHolder, which switches on that stored field rather
 * than on the viewType RecyclerView passes in. For most kinds, createViewHolder inflates a layout,
 * looks up each required child view in turn and assembles the binding by hand, throwing with the
 * missing view's resource name if a lookup fails. The remaining kinds call an inflate function on
 * their binding class. The binding is kept in the binding field and handed to a holder together
 * with the delegate cast back to its concrete type.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.ui.binding.ItemAccountBinding
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.solsavan.ojfm.R

import app.ui.binding.ItemAboutBinding
import app.ui.binding.CvListItemBinding
import bindings.ItemContactJobPostBinding
import app.delegates.AboutDelegate
import app.delegates.AgencyPhoneDelegate
import app.delegates.ContactDelegate
import app.delegates.FilterQualificationListener
import app.delegates.ExperienceSelectionListener
import delegates.JobHeaderDelegate
import delegates.MyAccountDelegate
import app.ui.binding.ItemHeaderBinding
import app.holders.BaseViewHolder
import app.holders.BlackBoxViewHolder
import app.holders.FilterViewHolder
import app.holders.ItemViewHolder
import app.holders.JobViewHolder
import app.holders.ProfileViewHolder
import app.util.ViewInflater
import app.ui.binding.ItemAddJobSalaryBinding
import app.ui.binding.ItemPhoneBinding
import app.ui.binding.ListItemBinding
import views.ViewUtils

/**
 * The constructors map to row kinds as follows: AboutDelegate 0, FilterQualificationListener 1,
 * JobHeaderDelegate 2, ContactDelegate 3, MyAccountDelegate 4, AgencyPhoneDelegate 5, and
 * ExperienceSelectionListener whatever value the caller passes.
 */
class MultiTypeAdapter : BaseListAdapter<Any, Any> {

    /**
     * Replaced on each createViewHolder call, so it refers only to the binding of the most
     * recently created holder; readers must cast it to the class matching viewType.
     */
    var binding: Any? = null

    /**
     * Assigned exactly once in whichever constructor runs and read by createViewHolder to pick the
     * layout and holder.
     */
    val viewType: Int

    /**
     * Typed Any so that every delegate interface fits; createViewHolder casts it back, and the
     * cast throws ClassCastException if the object does not implement the type that viewType
     * expects.
     */
    var delegate: Any? = null


    constructor(delegate: ContactDelegate) {
        viewType = 3
        this.delegate = delegate
    }

    constructor(delegate: FilterQualificationListener) {
        viewType = 1
        this.delegate = delegate
    }

    constructor(delegate: JobHeaderDelegate) {
        viewType = 2
        this.delegate = delegate
    }

    constructor(delegate: AboutDelegate) {
        viewType = 0
        this.delegate = delegate
    }

    constructor(delegate: MyAccountDelegate) {
        viewType = 4
        this.delegate = delegate
    }

    constructor(delegate: AgencyPhoneDelegate) {
        viewType = 5
        this.delegate = delegate
    }

    /**
     * Here the caller chooses the kind. Values 0 to 5 would cast the delegate to a different
     * delegate type, which succeeds only if the object also implements that type. Both when
     * branches store the delegate and keep the given value, so 7 and, for example, 9 behave the
     * same and reach the fallback branch of createViewHolder.
     */
    constructor(delegate: ExperienceSelectionListener, viewType: Int) {
        this.viewType = when (viewType) {
            7 -> {
                this.delegate = delegate
                viewType
            }
            else -> {
                this.delegate = delegate
                viewType
            }
        }
    }

    /**
     * Inflates the row layout chosen by [viewType] and wraps it in the matching holder.
     * Throws if the inflated layout lacks one of the expected child views.
     */
    fun createViewHolder(view: ViewGroup): BaseViewHolder<*> {
        return when (viewType) {
            0 -> {
                val itemView =
                    ViewInflater.inflate(view, "parent", R.layout.item_about, view, false)
                // missingId is advanced before each lookup so that, on the first null, the thrown
                // message names exactly that view. For example, if btn_see_more is found but
                // iv_about is not, the message names iv_about.
                var missingId = R.id.btn_see_more
                val seeMoreButton =
                    ViewUtils.findChildViewById(itemView, R.id.btn_see_more) as MaterialButton?
                if (seeMoreButton != null) {
                    missingId = R.id.iv_about
                    val aboutImage =
                        ViewUtils.findChildViewById(itemView, R.id.iv_about) as AppCompatImageView?
                    if (aboutImage != null) {
                        missingId = R.id.tv_about_desc
                        val aboutDesc =
                            ViewUtils.findChildViewById(itemView, R.id.tv_about_desc) as AppCompatTextView?
                        if (aboutDesc != null) {
                            missingId = R.id.tv_about_title
                            val aboutTitle =
                                ViewUtils.findChildViewById(itemView, R.id.tv_about_title) as AppCompatTextView?
                            if (aboutTitle != null) {
                                binding = ItemAboutBinding(
                                    itemView as MaterialCardView,
                                    seeMoreButton,
                                    aboutImage,
                                    aboutDesc,
                                    aboutTitle
                                )
                                // Returns from inside the nested checks; control falls out of the
                                // ifs only when a lookup failed.
                                return ProfileViewHolder(binding as ItemAboutBinding, delegate as AboutDelegate)
                            }
                        }
                    }
                }
                // Reached only after a null lookup; getResourceName turns the stored id into its
                // package:type/entry name for the message.
                throw NullPointerException(
                    "Missing required view with ID: " + itemView.resources.getResourceName(missingId)
                )
            }
            // Uses the same check-then-advance pattern as case 0, for the account row: icon, then
            // arrow, then title.
            4 -> {
                val itemView =
                    ViewInflater.inflate(view, "parent", R.layout.item_account, view, false)
                var missingId = R.id.icon_account
                val accountIcon =
                    ViewUtils.findChildViewById(itemView, R.id.icon_account) as AppCompatImageView?
                if (accountIcon != null) {
                    missingId = R.id.iv_arrow
                    val arrowIcon =
                        ViewUtils.findChildViewById(itemView, R.id.iv_arrow) as AppCompatImageView?
                    if (arrowIcon != null) {
                        missingId = R.id.tv_account_title
                        val accountTitle =
                            ViewUtils.findChildViewById(itemView, R.id.tv_account_title) as AppCompatTextView?
                        if (accountTitle != null) {
                            binding = ItemAccountBinding(itemView as ConstraintLayout, accountIcon, arrowIcon, accountTitle)
                            return ProfileViewHolder(
                                binding as ItemAccountBinding,
                                delegate as MyAccountDelegate
                            )
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + itemView.resources.getResourceName(missingId)
                )
            }
            // Inflates through ListItemBinding with no per-view checks. The parent must be a
            // RecyclerView or the cast throws ClassCastException, and the delegate must be an
            // ExperienceSelectionListener.
            6 -> {
                binding =
                    ListItemBinding.inflate(LayoutInflater.from(view.context), view as RecyclerView)
                ProfileViewHolder(
                    binding as ListItemBinding,
                    delegate as ExperienceSelectionListener
                )
            }
            // Salary row for the FilterQualificationListener constructor, checking the checkbox
            // and then the salary text; the trailing 3 is passed unchanged into
            // ItemAddJobSalaryBinding.
            1 -> {
                val itemView =
                    ViewInflater.inflate(view, "parent", R.layout.item_add_job_salary, view, false)
                var missingId = R.id.cb_item_negotiable
                val negotiableBox =
                    ViewUtils.findChildViewById(itemView, R.id.cb_item_negotiable) as AppCompatCheckBox?
                if (negotiableBox != null) {
                    missingId = R.id.tv_item_salary
                    val salaryText =
                        ViewUtils.findChildViewById(itemView, R.id.tv_item_salary) as AppCompatTextView?
                    if (salaryText != null) {
                        binding = ItemAddJobSalaryBinding(itemView as RelativeLayout, negotiableBox, salaryText, 3)
                        return ItemViewHolder(binding as ItemAddJobSalaryBinding, delegate as FilterQualificationListener)
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + itemView.resources.getResourceName(missingId)
                )
            }
            // Like case 6, phone rows skip the lookups and require a RecyclerView parent.
            5 -> {
                binding =
                    ItemPhoneBinding.inflate(LayoutInflater.from(view.context), view as RecyclerView)
                ItemViewHolder(binding as ItemPhoneBinding, delegate as AgencyPhoneDelegate)
            }
            // Contact rows check seven children in this order: guideline, company name, email,
            // delete, edit, phone, viber. The first missing one is named in the exception.
            3 -> {
                val itemView =
                    ViewInflater.inflate(view, "parent", R.layout.item_contact_job_post, view, false)
                var missingId = R.id.guideline5
                val guideline =
                    ViewUtils.findChildViewById(itemView, R.id.guideline5) as Guideline?
                if (guideline != null) {
                    missingId = R.id.tv_company_name
                    val companyName =
                        ViewUtils.findChildViewById(itemView, R.id.tv_company_name) as TextView?
                    if (companyName != null) {
                        missingId = R.id.tvEmail
                        val email =
                            ViewUtils.findChildViewById(itemView, R.id.tvEmail) as TextView?
                        if (email != null) {
                            missingId = R.id.tv_item_delete
                            val deleteText =
                                ViewUtils.findChildViewById(itemView, R.id.tv_item_delete) as AppCompatTextView?
                            if (deleteText != null) {
                                missingId = R.id.tv_item_edit
                                val editText =
                                    ViewUtils.findChildViewById(itemView, R.id.tv_item_edit) as AppCompatTextView?
                                if (editText != null) {
                                    missingId = R.id.tvPhone
                                    val phone =
                                        ViewUtils.findChildViewById(itemView, R.id.tvPhone) as TextView?
                                    if (phone != null) {
                                        missingId = R.id.tvViber
                                        val viber =
                                            ViewUtils.findChildViewById(itemView, R.id.tvViber) as TextView?
                                        if (viber != null) {
                                            binding = ItemContactJobPostBinding(
                                                itemView as ConstraintLayout,
                                                guideline,
                                                companyName,
                                                email,
                                                deleteText,
                                                editText,
                                                phone,
                                                viber
                                            )
                                            return JobViewHolder(
                                                binding as ItemContactJobPostBinding,
                                                delegate as ContactDelegate
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + itemView.resources.getResourceName(missingId)
                )
            }
            // Header rows check five ids. R.id.view is only tested for presence and is not passed
            // to ItemHeaderBinding, yet the layout must still contain it or construction throws.
            2 -> {
                val itemView =
                    ViewInflater.inflate(view, "parent", R.layout.item_header, view, false)
                var missingId = R.id.btn_find_job
                val findJobButton =
                    ViewUtils.findChildViewById(itemView, R.id.btn_find_job) as MaterialButton?
                if (findJobButton != null) {
                    missingId = R.id.lbl_job_header_desc
                    val headerDesc =
                        ViewUtils.findChildViewById(itemView, R.id.lbl_job_header_desc) as AppCompatTextView?
                    if (headerDesc != null) {
                        missingId = R.id.lbl_job_header_title_one
                        val headerTitle =
                            ViewUtils.findChildViewById(itemView, R.id.lbl_job_header_title_one) as AppCompatTextView?
                        if (headerTitle != null) {
                            missingId = R.id.pagerHeader
                            val pagerHeader =
                                ViewUtils.findChildViewById(itemView, R.id.pagerHeader) as ImageView?
                            if (pagerHeader != null) {
                                missingId = R.id.view
                                if (ViewUtils.findChildViewById<android.view.View>(itemView, R.id.view) != null) {
                                    binding = ItemHeaderBinding(
                                        itemView as ConstraintLayout,
                                        findJobButton,
                                        headerDesc,
                                        headerTitle,
                                        pagerHeader
                                    )
                                    return ProfileViewHolder(binding as ItemHeaderBinding, delegate as JobHeaderDelegate)
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + itemView.resources.getResourceName(missingId)
                )
            }
            else -> {
                // Fallback for any other viewType, including 7: inflates CvListItemBinding into
                // the RecyclerView parent and builds a FilterViewHolder, passing 1 as its last
                // argument.
                binding =
                    CvListItemBinding.inflate(
                        LayoutInflater.from(view.context),
                        view as RecyclerView
                    )
                FilterViewHolder(
                    binding as CvListItemBinding,
                    delegate as ExperienceSelectionListener,
                    1
                )
            }
        }
    }

    /**
     * The viewType argument is ignored and every holder comes from the stored field, so one
     * adapter instance never mixes layouts.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = createViewHolder(parent)

}
