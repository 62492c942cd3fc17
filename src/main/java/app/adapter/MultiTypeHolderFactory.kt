/*
 * RecyclerView adapter that builds one of seven row kinds, chosen once by the constructor overload
 * used and kept in viewType. onCreateViewHolder sends every call to createHolder, which inflates
 * that kind's layout and builds its binding, either through the binding's inflate method or by
 * finding each required child view in turn. It then wraps the binding in a holder together with
 * the stored callback. Each constructor stores its callback in delegate (in binding for type 1),
 * and the matching createHolder branch casts it back to that same interface, so the two must stay
 * paired. A missing child view ends in a NullPointerException naming the first id not found.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.delegates.AboutDelegate
import app.delegates.FilterQualificationListener
import app.delegates.ExperienceSelectionListener
import app.delegates.ItemDelegate
import app.delegates.JobDelegate
import app.delegates.JobHistoryCallback
import app.delegates.NotificationCallback
import app.holders.BaseViewHolder
import app.holders.FilterViewHolder
import app.holders.ItemViewHolder
import app.holders.JobViewHolder
import app.holders.ProfileViewHolder
import app.ui.binding.ItemFilterSelectedTxtBinding
import app.ui.binding.ItemJobBinding
import app.ui.binding.ItemJobHistoryBinding
import app.ui.binding.ItemNotificationBinding
import app.ui.binding.ItemAddJobSalaryBinding
import app.ui.binding.ListItemBinding
import app.util.ViewInflater
import views.ViewLookup
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.solsavan.ojfm.R
import de.hdodenhof.circleimageview.CircleImageView

/**
 * Adapter whose holder type is fixed per instance by the constructor used. The viewType passed to
 * onCreateViewHolder never selects the layout. The constructors map as follows: JobDelegate 0,
 * FilterQualificationListener 1, JobHistoryCallback 2, NotificationCallback 3, ExperienceSelectionListener 4,
 * ItemDelegate 5, AboutDelegate 6.
 */
class MultiTypeHolderFactory : BaseListAdapter<BaseViewHolder<*>, Any> {


    /**
     * This is typed Any? so one field can carry any of six callback interfaces. For type 1 it
     * starts as null and, after the first createHolder call, holds the newest
     * ItemAddJobSalaryBinding.
     */
    var delegate : Any? = null
    /**
     * Holds the binding of the most recently created holder, and every createHolder call
     * overwrites it. For type 1 it holds the FilterQualificationListener instead, until createHolder reads it
     * back.
     */
    var binding : Any? = null

    /**
     * Only the constructors set this, always to a value from 0 to 6, and it never changes
     * afterward, so createHolder's else branch is reached only for 6.
     */
    val viewType : Int

    /**
     * This is the only overload that leaves delegate null. The type 1 branch never reassigns
     * binding, so every later createHolder call still finds the listener there.
     */
    constructor(delegate: FilterQualificationListener) : super() {
        this.viewType = 1
        this.binding = delegate
    }

    /**
     * Types 2 to 6 all store their callback in delegate, and each one's createHolder branch casts
     * it back to exactly this constructor's interface.
     */
    constructor(delegate : AboutDelegate) : super() {
        this.viewType = 6
        this.delegate = delegate
    }

    constructor(delegate : JobHistoryCallback) : super() {
        this.viewType = 2
        this.delegate = delegate
    }

    constructor(delegate: NotificationCallback) : super() {
        this.viewType = 3
        this.delegate = delegate
    }

    constructor(delegate: ExperienceSelectionListener) : super() {
        this.viewType = 4
        this.delegate = delegate
    }

    constructor(delegate : ItemDelegate) : super() {
        this.viewType = 5
        this.delegate = delegate
    }

    constructor(delegate : JobDelegate) : super() {
        this.viewType = 0
        this.delegate = delegate
    }

    /**
     * this.viewType is needed because the parameter of the same name shadows the property. Every
     * branch makes the same call, so the result is createHolder(parent) for any value.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when(this.viewType){
        0 -> createHolder(parent)
        1 -> createHolder(parent)
        2 -> createHolder(parent)
        3 -> createHolder(parent)
        4 -> createHolder(parent)
        5 -> createHolder(parent)
        6 -> createHolder(parent)
        else -> createHolder(parent)
    }

    /**
     * Each call inflates a new row and overwrites binding (delegate for type 1), so those fields
     * describe only the newest holder. A delegate cast throws ClassCastException if the field
     * holds a different type.
     */
    fun createHolder(parent: ViewGroup): BaseViewHolder<*> {

        return when(viewType){
            0 -> {
                // item_company_job is checked for nine views, and each id is stored in missingId
                // just before its lookup. For example, if btn_apply and tv_job_about_company are
                // found but tv_job_category is not, the throw below names tv_job_category.
                val view = ViewInflater.inflate(parent, "parent", R.layout.item_company_job, parent, false)
                // Id of the first required view that is missing
                var missingId = R.id.btn_apply
                val applyButton = ViewLookup.findChildView(view, R.id.btn_apply) as MaterialButton?
                if (applyButton != null) {
                    missingId = R.id.tv_job_about_company
                    val aboutCompany = ViewLookup.findChildView(view, R.id.tv_job_about_company) as AppCompatTextView?
                    if (aboutCompany != null) {
                        missingId = R.id.tv_job_category
                        val category = ViewLookup.findChildView(view, R.id.tv_job_category) as AppCompatTextView?
                        if (category != null) {
                            missingId = R.id.tv_job_company
                            val company = ViewLookup.findChildView(view, R.id.tv_job_company) as AppCompatTextView?
                            if (company != null) {
                                missingId = R.id.tv_job_expire
                                val expire = ViewLookup.findChildView(view, R.id.tv_job_expire) as AppCompatTextView?
                                if (expire != null) {
                                    missingId = R.id.tv_job_location
                                    val location = ViewLookup.findChildView(view, R.id.tv_job_location) as AppCompatTextView?
                                    if (location != null) {
                                        missingId = R.id.tv_job_salary
                                        val salary = ViewLookup.findChildView(view, R.id.tv_job_salary) as AppCompatTextView?
                                        if (salary != null) {
                                            missingId = R.id.tv_job_time
                                            val time = ViewLookup.findChildView(view, R.id.tv_job_time) as AppCompatTextView?
                                            if (time != null) {
                                                missingId = R.id.tv_job_type
                                                val type = ViewLookup.findChildView(view, R.id.tv_job_type) as AppCompatTextView?
                                                if (type != null) {
                                                    // The root must be a MaterialCardView for this cast.
                                                    // This branch passes 1 as the last argument, while
                                                    // the type 6 branch passes 2 and inflates a
                                                    // different layout.
                                                    binding = ItemJobBinding(view as MaterialCardView, applyButton, aboutCompany,
                                                        category, company, expire, location, salary, time, type, 1)
                                                    // binding is cast back because the field is Any?.
                                                    // JobViewHolder receives the JobDelegate stored by
                                                    // the type 0 constructor.
                                                    return JobViewHolder(binding as ItemJobBinding, delegate as JobDelegate)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // This is reached only when a lookup returned null. getResourceName turns
                // missingId into its package:type/entry name for the message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            1 -> {
                // The new binding goes into delegate, while binding still holds the
                // FilterQualificationListener from the constructor.
                delegate = ItemAddJobSalaryBinding.inflate(LayoutInflater.from(parent.context),parent as RecyclerView)
                // The inflate above requires parent to be a RecyclerView. ItemViewHolder gets the
                // fresh row binding together with the listener cast back out of binding.
                ItemViewHolder(delegate as ItemAddJobSalaryBinding, binding as FilterQualificationListener)
            }
            2 -> {
                // Job history rows need six views, checked in the order below; five of them are
                // passed to ItemJobHistoryBinding.
                val view = ViewInflater.inflate(parent, "parent", R.layout.item_job_history, parent, false)
                // Id of the first required view that is missing
                var missingId = R.id.cv_close
                val closeCard = ViewLookup.findChildView(view, R.id.cv_close) as MaterialCardView?
                if (closeCard != null) {
                    missingId = R.id.cv_edit
                    val editCard = ViewLookup.findChildView(view, R.id.cv_edit) as MaterialCardView?
                    if (editCard != null) {
                        missingId = R.id.iv_view_circle
                        // iv_view_circle only has to exist; it is not passed to the binding.
                        if ((ViewLookup.findChildView(view, R.id.iv_view_circle) as AppCompatImageView?) != null) {
                            missingId = R.id.tv_job_name
                            val jobName = ViewLookup.findChildView(view, R.id.tv_job_name) as AppCompatTextView?
                            if (jobName != null) {
                                missingId = R.id.tv_job_period
                                val jobPeriod = ViewLookup.findChildView(view, R.id.tv_job_period) as AppCompatTextView?
                                if (jobPeriod != null) {
                                    missingId = R.id.tv_job_position
                                    val jobPosition = ViewLookup.findChildView(view, R.id.tv_job_position) as AppCompatTextView?
                                    if (jobPosition != null) {
                                        // The item_job_history root must be a ConstraintLayout for
                                        // this cast.
                                        binding = ItemJobHistoryBinding(view as ConstraintLayout, closeCard, editCard,
                                            jobName, jobPeriod, jobPosition)
                                        // ProfileViewHolder receives the JobHistoryCallback stored
                                        // by the type 2 constructor.
                                        return ProfileViewHolder(binding as ItemJobHistoryBinding, delegate as JobHistoryCallback)
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            3 -> {
                // Notification rows need four views, a CircleImageView and three text views, and
                // all four go into ItemNotificationBinding.
                val view = ViewInflater.inflate(parent, "parent", R.layout.item_notification, parent, false)
                // Id of the first required view that is missing
                var missingId = R.id.iv_noti
                val notificationImage = ViewLookup.findChildView(view, R.id.iv_noti) as CircleImageView?
                if (notificationImage != null) {
                    missingId = R.id.tv_noti_date
                    val notificationDate = ViewLookup.findChildView(view, R.id.tv_noti_date) as AppCompatTextView?
                    if (notificationDate != null) {
                        missingId = R.id.tv_noti_desc
                        val notificationDesc = ViewLookup.findChildView(view, R.id.tv_noti_desc) as AppCompatTextView?
                        if (notificationDesc != null) {
                            missingId = R.id.tv_noti_title
                            val notificationTitle = ViewLookup.findChildView(view, R.id.tv_noti_title) as AppCompatTextView?
                            if (notificationTitle != null) {
                                binding = ItemNotificationBinding(view as ConstraintLayout, notificationImage,
                                    notificationDate, notificationDesc, notificationTitle)
                                // JobViewHolder is used here as well, but with a notification
                                // binding and the NotificationCallback from the type 3
                                // constructor.
                                return JobViewHolder(binding as ItemNotificationBinding, delegate as NotificationCallback)
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            4 -> {
                // As with types 1 and 5, this branch needs parent to be a RecyclerView for the
                // cast.
                binding = ItemFilterSelectedTxtBinding.inflate(LayoutInflater.from(parent.context),parent as RecyclerView)
                // FilterViewHolder receives the ExperienceSelectionListener stored by the type 4
                // constructor.
                FilterViewHolder(binding as ItemFilterSelectedTxtBinding, delegate as ExperienceSelectionListener, 0)
            }
            5 -> {
                binding = ListItemBinding.inflate(LayoutInflater.from(parent.context), parent as RecyclerView)
                // ItemViewHolder receives the ItemDelegate stored by the type 5 constructor.
                ItemViewHolder(binding as ListItemBinding, delegate as ItemDelegate)
            }
            else -> {
                // Only type 6 gets here. It checks the same nine ids as type 0 but inflates
                // item_top_job.
                val view = ViewInflater.inflate(parent, "parent", R.layout.item_top_job, parent, false)
                // Id of the first required view that is missing
                var missingId = R.id.btn_apply
                val applyButton = ViewLookup.findChildView(view, R.id.btn_apply) as MaterialButton?
                if (applyButton != null) {
                    missingId = R.id.tv_job_about_company
                    val aboutCompany = ViewLookup.findChildView(view, R.id.tv_job_about_company) as AppCompatTextView?
                    if (aboutCompany != null) {
                        missingId = R.id.tv_job_category
                        val category = ViewLookup.findChildView(view, R.id.tv_job_category) as AppCompatTextView?
                        if (category != null) {
                            missingId = R.id.tv_job_company
                            val company = ViewLookup.findChildView(view, R.id.tv_job_company) as AppCompatTextView?
                            if (company != null) {
                                missingId = R.id.tv_job_expire
                                val expire = ViewLookup.findChildView(view, R.id.tv_job_expire) as AppCompatTextView?
                                if (expire != null) {
                                    missingId = R.id.tv_job_location
                                    val location = ViewLookup.findChildView(view, R.id.tv_job_location) as AppCompatTextView?
                                    if (location != null) {
                                        missingId = R.id.tv_job_salary
                                        val salary = ViewLookup.findChildView(view, R.id.tv_job_salary) as AppCompatTextView?
                                        if (salary != null) {
                                            missingId = R.id.tv_job_time
                                            val time = ViewLookup.findChildView(view, R.id.tv_job_time) as AppCompatTextView?
                                            if (time != null) {
                                                missingId = R.id.tv_job_type
                                                val type = ViewLookup.findChildView(view, R.id.tv_job_type) as AppCompatTextView?
                                                if (type != null) {
                                                    binding = ItemJobBinding(view as MaterialCardView, applyButton, aboutCompany,
                                                        category, company, expire, location, salary, time, type, 2)
                                                    // Unlike type 0, this branch returns an
                                                    // ItemViewHolder paired with the AboutDelegate.
                                                    return ItemViewHolder(binding as ItemJobBinding, delegate as AboutDelegate)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // This has the same failure path as type 0 and names the first id that
                // item_top_job lacked.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }

}
