/*
 * Creates RecyclerView rows for five different lists from one adapter class. The constructor that
 * matches the delegate's type fixes kind, and kind alone decides the layout, the binding and the
 * holder for every row. For kinds 0, 1, 3 and 4, createViewHolder inflates a layout through
 * ViewInflater, finds each required child with ViewLookup, builds the binding and throws if a
 * child is absent. Kind 2 lets TextItemBinding inflate itself. The delegate, stored as Any, is
 * cast back to the type its constructor took, and the latest binding is kept in binding.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.JobCategoryItemBinding
import bindings.ItemAgencyJobBinding
import app.ui.binding.ItemCandidatesBinding
import bindings.ItemWhiteboardCompanyBinding
import app.ui.binding.TextItemBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.solsavan.ojfm.R
import de.hdodenhof.circleimageview.CircleImageView
import app.delegates.WBCompanyDelegate
import app.delegates.JobDelegate
import app.delegates.FilterCallback
import app.delegates.ItemDelegate
import delegates.SubscribedCategoryListener
import app.holders.BaseViewHolder
import app.holders.BlackBoxViewHolder
import app.holders.ItemViewHolder
import app.holders.JobViewHolder
import app.holders.PanelListViewHolder
import app.util.ViewInflater
import views.ViewLookup

/**
 * Each secondary constructor pairs one delegate type with one kind: JobDelegate 0, FilterCallback
 * 1, ItemDelegate 2, SubscribedCategoryListener 3 and WBCompanyDelegate 4. That pairing is what
 * lets the casts in createViewHolder succeed.
 */
class DelegatingViewHolderFactory : BaseListAdapter<BaseViewHolder<*>, Any> {
    /**
     * Typed as Any so every constructor can store its delegate here. createViewHolder casts it
     * back according to kind, so assigning a delegate of another type later makes that cast throw
     * ClassCastException when the next row is created.
     */
    var delegate: Any
    /**
     * Set once by the constructor and never taken from viewType, so all rows of one adapter share
     * one layout.
     */
    val kind: Int
    /**
     * Null until the first row is created, then overwritten by each createViewHolder call. It
     * refers to the binding of the most recently created row only, never to a given position.
     */
    var binding: Any? = null

    constructor(delegate: JobDelegate) {
        kind = 0
        this.delegate = delegate
    }

    constructor(delegate: FilterCallback) {
        kind = 1
        this.delegate = delegate
    }

    constructor(delegate: ItemDelegate) {
        kind = 2
        this.delegate = delegate
    }

    constructor(delegate: SubscribedCategoryListener) {
        kind = 3
        this.delegate = delegate
    }

    constructor(delegate: WBCompanyDelegate) {
        kind = 4
        this.delegate = delegate
    }

    /**
     * Every branch makes the same call and viewType is ignored; the layout is chosen inside
     * createViewHolder from kind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(kind) {
            0 -> createViewHolder(parent)
            1 -> createViewHolder(parent)
            2 -> createViewHolder(parent)
            3 -> createViewHolder(parent)
            else -> createViewHolder(parent)
        }
    }

    // Each layout's child views are looked up one by one; the first missing one is reported.
    fun createViewHolder(parent: ViewGroup): BaseViewHolder<*> {
        when(kind) {
            0 -> {
                val view = ViewInflater.inflate(parent, "parent", R.layout.item_agency_job, parent, false)
                // id always holds the ID being looked up, so when a lookup returns null the throw
                // below reports that ID. For example, if btn_apply is found but
                // tv_job_about_company is not, id equals R.id.tv_job_about_company when the
                // exception is built.
                var id = R.id.btn_apply
                // The nullable cast accepts null but not a view of another class. A child with the
                // right ID but the wrong type therefore throws ClassCastException here, not the
                // NullPointerException below.
                val applyButton = ViewLookup.findChildView(view, R.id.btn_apply) as MaterialButton?
                if (applyButton != null) {
                    id = R.id.tv_job_about_company
                    val aboutCompany = ViewLookup.findChildView(view, R.id.tv_job_about_company) as AppCompatTextView?
                    if (aboutCompany != null) {
                        id = R.id.tv_job_category
                        val category = ViewLookup.findChildView(view, R.id.tv_job_category) as AppCompatTextView?
                        if (category != null) {
                            id = R.id.tv_job_company
                            val company = ViewLookup.findChildView(view, R.id.tv_job_company) as AppCompatTextView?
                            if (company != null) {
                                id = R.id.tv_job_expire
                                val expire = ViewLookup.findChildView(view, R.id.tv_job_expire) as AppCompatTextView?
                                if (expire != null) {
                                    id = R.id.tv_job_location
                                    val location = ViewLookup.findChildView(view, R.id.tv_job_location) as AppCompatTextView?
                                    if (location != null) {
                                        id = R.id.tv_job_salary
                                        val salary = ViewLookup.findChildView(view, R.id.tv_job_salary) as AppCompatTextView?
                                        if (salary != null) {
                                            id = R.id.tv_job_time
                                            val time = ViewLookup.findChildView(view, R.id.tv_job_time) as AppCompatTextView?
                                            if (time != null) {
                                                id = R.id.tv_job_type
                                                val jobType = ViewLookup.findChildView(view, R.id.tv_job_type) as AppCompatTextView?
                                                if (jobType != null) {
                                                    // The layout's root must be a MaterialCardView;
                                                    // otherwise this cast fails even though all children
                                                    // were found.
                                                    val card = view as MaterialCardView
                                                    // Eight of the arguments are AppCompatTextView, so
                                                    // their order against ItemAgencyJobBinding's
                                                    // parameters is not checked by the compiler.
                                                    var itemJobBinding = ItemAgencyJobBinding(card, applyButton, aboutCompany, category,
                                                        company, expire, location, salary, time, jobType, 0)
                                                    binding = itemJobBinding
                                                    // Kind 0 rows become ItemViewHolder; the cast to
                                                    // JobDelegate matches the kind-0 constructor.
                                                    return ItemViewHolder(itemJobBinding, delegate as JobDelegate)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup above returned null. getResourceName turns the
                // numeric id into its resource name for the message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            1 -> {
                val view = ViewInflater.inflate(parent, "parent", R.layout.item_candidates, parent, false)
                var id = R.id.btn_view
                val viewButton = ViewLookup.findChildView(view, R.id.btn_view) as MaterialButton?
                if (viewButton != null) {
                    id = R.id.iv_job_seeker
                    // This child must be a CircleImageView, not an AppCompatTextView like the
                    // others.
                    val seekerImage = ViewLookup.findChildView(view, R.id.iv_job_seeker) as CircleImageView?
                    if (seekerImage != null) {
                        id = R.id.tv_experience
                        val experience = ViewLookup.findChildView(view, R.id.tv_experience) as AppCompatTextView?
                        if (experience != null) {
                            id = R.id.tv_job_seeker_name
                            val seekerName = ViewLookup.findChildView(view, R.id.tv_job_seeker_name) as AppCompatTextView?
                            if (seekerName != null) {
                                id = R.id.tv_prefer_job
                                val preferJob = ViewLookup.findChildView(view, R.id.tv_prefer_job) as AppCompatTextView?
                                if (preferJob != null) {
                                    id = R.id.tv_state
                                    val state = ViewLookup.findChildView(view, R.id.tv_state) as AppCompatTextView?
                                    if (state != null) {
                                        id = R.id.tv_township
                                        val township = ViewLookup.findChildView(view, R.id.tv_township) as AppCompatTextView?
                                        if (township != null) {
                                            val card = view as MaterialCardView
                                            // ItemCandidatesBinding takes the card, the button,
                                            // the image and then five text views in this order.
                                            var itemCvBinding = ItemCandidatesBinding(card, viewButton, seekerImage, experience,
                                                seekerName, preferJob, state, township)
                                            binding = itemCvBinding
                                            // Kind 1 gives the FilterCallback to a
                                            // BlackBoxViewHolder. Kind 3 below reuses the same
                                            // holder class with a different binding and delegate.
                                            return BlackBoxViewHolder(itemCvBinding, delegate as FilterCallback)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            2 -> {
                // No child lookups happen here, because inflateSelectedTxt builds the binding
                // itself. parent must be a RecyclerView or the cast throws ClassCastException.
                var itemText = TextItemBinding.inflateSelectedTxt(LayoutInflater.from(parent.context), parent as RecyclerView)
                binding = itemText
                // The cast to ItemDelegate matches the kind-2 constructor; only this kind builds a
                // PanelListViewHolder.
                return PanelListViewHolder(itemText, delegate as ItemDelegate, 0)
            }
            3 -> {
                val view = ViewInflater.inflate(parent, "parent", R.layout.item_subscribed_category, parent, false)
                var id = R.id.lbl_subscribed_category
                // lbl_subscribed_category and lbl_subscribed_exp_time must exist but are not kept.
                // The binding receives lbl_subscribed_last_time and the views found after it.
                if ((ViewLookup.findChildView(view, R.id.lbl_subscribed_category) as AppCompatTextView?) != null) {
                    id = R.id.lbl_subscribed_exp_time
                    if ((ViewLookup.findChildView(view, R.id.lbl_subscribed_exp_time) as AppCompatTextView?) != null) {
                        id = R.id.lbl_subscribed_last_time
                        val lastTimeLabel = ViewLookup.findChildView(view, R.id.lbl_subscribed_last_time) as AppCompatTextView?
                        if (lastTimeLabel != null) {
                            id = R.id.tv_subscribed_category
                            val subscribedCategory = ViewLookup.findChildView(view, R.id.tv_subscribed_category) as AppCompatTextView?
                            if (subscribedCategory != null) {
                                id = R.id.tv_subscribed_exp_time
                                val expireTime = ViewLookup.findChildView(view, R.id.tv_subscribed_exp_time) as AppCompatTextView?
                                if (expireTime != null) {
                                    id = R.id.tv_subscribed_last_time
                                    val lastTime = ViewLookup.findChildView(view, R.id.tv_subscribed_last_time) as AppCompatTextView?
                                    if (lastTime != null) {
                                        id = R.id.vw_category
                                        // The two line views are not cast, so any View class
                                        // satisfies vw_category and vw_last_time; only their
                                        // absence fails.
                                        val categoryLine = ViewLookup.findChildView(view, R.id.vw_category)
                                        if (categoryLine != null) {
                                            id = R.id.vw_last_time
                                            val lastTimeLine = ViewLookup.findChildView(view, R.id.vw_last_time)
                                            if (lastTimeLine != null) {
                                                val card = view as MaterialCardView
                                                // The argument order must follow JobCategoryItemBinding's
                                                // parameters. Several arguments share a type, so a
                                                // swap would still compile.
                                                var itemSubscribedCategory = JobCategoryItemBinding(card, lastTimeLabel, subscribedCategory,
                                                    expireTime, lastTime, categoryLine, lastTimeLine)
                                                binding = itemSubscribedCategory
                                                // Kind 3 gives the SubscribedCategoryListener to a
                                                // BlackBoxViewHolder.
                                                return BlackBoxViewHolder(itemSubscribedCategory, delegate as SubscribedCategoryListener)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // As in kind 0, the message names the last ID assigned, which is the first one
                // found missing.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            else -> {
                // Any kind other than 0 to 3 lands here; the WBCompanyDelegate constructor sets
                // 4.
                val view = ViewInflater.inflate(parent, "parent", R.layout.item_whiteboard_company, parent, false)
                var id = R.id.iv_profile
                val profileImage = ViewLookup.findChildView(view, R.id.iv_profile) as CircleImageView?
                if (profileImage != null) {
                    id = R.id.lbl_advantages
                    // lbl_advantages must exist but is not passed to ItemWhiteboardCompanyBinding.
                    if ((ViewLookup.findChildView(view, R.id.lbl_advantages) as AppCompatTextView?) != null) {
                        id = R.id.lbl_company_registration_number
                        val registrationLabel = ViewLookup.findChildView(view, R.id.lbl_company_registration_number) as AppCompatTextView?
                        if (registrationLabel != null) {
                            id = R.id.lbl_message
                            val messageLabel = ViewLookup.findChildView(view, R.id.lbl_message) as AppCompatTextView?
                            if (messageLabel != null) {
                                id = R.id.tv_advantages
                                val advantages = ViewLookup.findChildView(view, R.id.tv_advantages) as AppCompatTextView?
                                if (advantages != null) {
                                    id = R.id.tv_company_registration_number
                                    val registrationNumber = ViewLookup.findChildView(view, R.id.tv_company_registration_number) as AppCompatTextView?
                                    if (registrationNumber != null) {
                                        id = R.id.tv_message
                                        val message = ViewLookup.findChildView(view, R.id.tv_message) as AppCompatTextView?
                                        if (message != null) {
                                            id = R.id.tv_see_more
                                            val seeMore = ViewLookup.findChildView(view, R.id.tv_see_more) as AppCompatTextView?
                                            if (seeMore != null) {
                                                id = R.id.tv_title
                                                val title = ViewLookup.findChildView(view, R.id.tv_title) as AppCompatTextView?
                                                if (title != null) {
                                                    val card = view as MaterialCardView
                                                    // The order is the card, the profile image, two
                                                    // labels, then five text views. All seven text views
                                                    // share a type, so a swap would still compile.
                                                    var itemCompany = ItemWhiteboardCompanyBinding(card, profileImage, registrationLabel,
                                                        messageLabel, advantages, registrationNumber, message, seeMore, title)
                                                    binding = itemCompany
                                                    // The cast to WBCompanyDelegate matches the only
                                                    // constructor that leads to this branch; kind 4
                                                    // builds a JobViewHolder.
                                                    return JobViewHolder(itemCompany, delegate as WBCompanyDelegate)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Same reporting as the other branches: the first missing child's resource name.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
        }
    }
}
