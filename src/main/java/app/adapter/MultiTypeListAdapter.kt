/*
 * Builds RecyclerView rows of one kind per adapter instance, chosen by which constructor is used.
 * Each constructor stores a kind number from 0 to 7 in viewType and keeps its delegate or
 * listener. onCreateViewHolder passes every request to createViewHolder, which switches on that
 * stored number. Most branches inflate a layout, look up each child by id, wrap the views in a
 * binding, and give the binding plus delegate to a holder. A missing child ends in a
 * NullPointerException naming the resource. The delegate and binding fields are shared, mutable
 * state that each new row overwrites.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.delegates.BlackBoxDelegate
import app.delegates.CvListDelegate
import app.delegates.EmployeeDelegate
import app.delegates.FilterGenderListener
import app.delegates.ItemDelegate
import app.delegates.KnowledgeDelegate
import app.delegates.MyJobDelegate
import app.delegates.WBEmployeeDelegate
import app.holders.BaseViewHolder
import app.holders.BlackBoxViewHolder
import app.holders.ItemViewHolder
import app.holders.PanelListViewHolder
import app.holders.ProfileViewHolder
import app.holders.SelectableViewHolder
import app.ui.binding.CompanyBlackBoxItemBinding
import app.ui.binding.EmployeeItemBinding
import app.ui.binding.FilterDialogBinding
import app.ui.binding.KnowledgeItemBinding
import app.ui.binding.MyJobItemBinding
import app.ui.binding.TextItemBinding
import app.ui.binding.CvListItemBinding
import app.ui.binding.ItemAddJobSalaryBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.solsavan.ojfm.R
import de.hdodenhof.circleimageview.CircleImageView

class MultiTypeListAdapter : BaseListAdapter<Any, Any> {
    /**
     * Kind number 0 to 7, set once by a constructor and never changed afterwards; createViewHolder
     * reads it to choose the layout, binding class and holder.
     */
    @JvmField
    val viewType: Int
    /**
     * Holds the constructor's delegate for every kind except 2, where it starts null and is
     * replaced by a new ItemAddJobSalaryBinding on each createViewHolder call; the casts in
     * createViewHolder assume the type that matches viewType.
     */
    @JvmField
    var delegate: Any? = null
    /**
     * For kinds other than 2 this is null until the first row is created and then holds only the
     * most recently built row binding, since every createViewHolder call replaces it.
     */
    @JvmField
    var binding: Any? = null

    /**
     * Kind 0: rows come from item_company, become a CompanyBlackBoxItemBinding, and are served by
     * an ItemViewHolder.
     */
    constructor(blackBoxDelegate: BlackBoxDelegate) {
        this.viewType = 0
        this.delegate = blackBoxDelegate
    }

    /**
     * Kind 1: despite the parameter name, this takes an EmployeeDelegate; rows come from
     * item_employee and are served by a BlackBoxViewHolder.
     */
    constructor(blackBoxDelegate: EmployeeDelegate) {
        this.viewType = 1
        this.delegate = blackBoxDelegate
    }

    // For this view type the listener is kept in [binding] and the inflated row in [delegate].
    constructor(delegate: FilterGenderListener) {
        this.viewType = 2
        this.binding = delegate
    }

    /**
     * Kind 3: rows come from item_knowledge and are served by an ItemViewHolder together with this
     * delegate.
     */
    constructor(delegate: KnowledgeDelegate) {
        this.viewType = 3
        this.delegate = delegate
    }

    /**
     * Kind 4: rows come from item_my_job, whose card carries delete and edit buttons.
     */
    constructor(delegate: MyJobDelegate) {
        this.viewType = 4
        this.delegate = delegate
    }

    /**
     * Kind 5: rows come from item_cv_list, which needs just one looked-up child view.
     */
    constructor(delegate: CvListDelegate) {
        this.viewType = 5
        this.delegate = delegate
    }

    /**
     * Kind 6: rows are inflated through TextItemBinding.inflateSelectedTxt rather than by id
     * lookups.
     */
    constructor(delegate: ItemDelegate) {
        this.viewType = 6
        this.delegate = delegate
    }

    /**
     * Kind 7: createViewHolder has no case 7, so these rows are built by its else branch from
     * item_whiteboard_employee.
     */
    constructor(delegate: WBEmployeeDelegate) {
        this.viewType = 7
        this.delegate = delegate
    }

    /**
     * Every branch, including else, calls the same createViewHolder, so the result depends only on
     * the viewType fixed at construction; an adapter built with a KnowledgeDelegate returns a
     * knowledge row whatever viewType argument RecyclerView passes.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {
            0 -> createViewHolder(parent)
            1 -> createViewHolder(parent)
            2 -> createViewHolder(parent)
            3 -> createViewHolder(parent)
            4 -> createViewHolder(parent)
            5 -> createViewHolder(parent)
            6 -> createViewHolder(parent)
            7 -> createViewHolder(parent)
            else -> createViewHolder(parent)
        }
    }

    /**
     * Builds a fresh holder for the stored kind and, as a side effect, stores its binding in
     * binding (or in delegate for kind 2). Each branch either returns from inside itself or
     * throws, so control never falls out of the when.
     */
    fun createViewHolder(parent: ViewGroup): BaseViewHolder<*> {
        when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_company, parent, false)
                // Each lookup records its id so a missing view can be reported.
                var id = R.id.iv_profile
                // The labelled run block gives an early exit: a null lookup jumps to the throw
                // below with id still naming that view. For example, if tv_grievance is missing,
                // the lbl_ views all succeed, id is left at R.id.tv_grievance, and the message
                // names it.
                run lookup@{
                    id = R.id.iv_profile
                    val ivProfile = ViewBindings.findChildViewById<CircleImageView>(view, id) ?: return@lookup
                    id = R.id.lbl_crn
                    val lblCrn = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@lookup
                    id = R.id.lbl_grievance
                    val lblGrievance = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@lookup
                    id = R.id.lbl_message
                    val lblMessage = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@lookup
                    id = R.id.lbl_other_evidence
                    val lblOtherEvidence = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@lookup
                    id = R.id.lbl_process
                    val lblProcess = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@lookup
                    id = R.id.lbl_see_more
                    val lblSeeMore = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@lookup
                    id = R.id.tv_crn
                    val tvCrn = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@lookup
                    id = R.id.tv_grievance
                    val tvGrievance = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@lookup
                    id = R.id.tv_message
                    val tvMessage = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@lookup
                    id = R.id.tv_name
                    val tvName = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@lookup
                    id = R.id.tv_other_evidence
                    val tvOtherEvidence = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@lookup
                    id = R.id.tv_process
                    val tvProcess = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@lookup
                    // Casting the inflated root to MaterialCardView assumes item_company's top
                    // element is a card; any other root type throws ClassCastException here.
                    binding = CompanyBlackBoxItemBinding(
                        view as MaterialCardView, ivProfile, lblCrn, lblGrievance,
                        lblMessage, lblOtherEvidence, lblProcess, lblSeeMore, tvCrn,
                        tvGrievance, tvMessage, tvName, tvOtherEvidence, tvProcess
                    )
                    // This return leaves createViewHolder itself from inside the lambda, which
                    // Kotlin allows because run is inline; only return@lookup stops at the end of
                    // the block.
                    return ItemViewHolder(
                        binding as CompanyBlackBoxItemBinding,
                        delegate as BlackBoxDelegate
                    )
                }
                // Reached only when a lookup returned null; getResourceName turns the numeric id
                // into its full resource name for the message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_employee, parent, false)
                // Initialised before the block so the throw after it can read id; the value is
                // reassigned before every lookup, starting with the same id.
                var id = R.id.iv_profile
                run lookup@{
                    id = R.id.iv_profile
                    val ivProfile = ViewBindings.findChildViewById<CircleImageView>(view, id) ?: return@lookup
                    id = R.id.lbl_grievance
                    // The result is discarded, but the lookup still makes row creation fail if
                    // lbl_grievance is absent; the other lbl_ lookups up to lbl_process work the
                    // same way.
                    ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@lookup
                    id = R.id.lbl_message
                    ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@lookup
                    id = R.id.lbl_nrc
                    ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@lookup
                    id = R.id.lbl_other_evidence
                    ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@lookup
                    id = R.id.lbl_process
                    ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@lookup
                    id = R.id.lbl_see_more
                    val lblSeeMore = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@lookup
                    id = R.id.tv_grievance
                    val tvGrievance = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@lookup
                    id = R.id.tv_message
                    val tvMessage = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@lookup
                    id = R.id.tv_name
                    val tvName = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@lookup
                    id = R.id.tv_nrc
                    val tvNrc = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@lookup
                    id = R.id.tv_other_evidence
                    val tvOtherEvidence = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@lookup
                    id = R.id.tv_process
                    val tvProcess = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@lookup
                    // Only the profile image, lbl_see_more and the tv_ views are passed to the
                    // binding; the other label views were checked for presence only.
                    binding = EmployeeItemBinding(
                        view as MaterialCardView, ivProfile, lblSeeMore, tvGrievance,
                        tvMessage, tvName, tvNrc, tvOtherEvidence, tvProcess
                    )
                    return BlackBoxViewHolder(
                        binding as EmployeeItemBinding,
                        delegate as EmployeeDelegate
                    )
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            2 -> {
                // This overwrites delegate with the fresh row binding. It relies on binding still
                // holding the listener given to the FilterGenderListener constructor, which no
                // other type writes into for this adapter.
                delegate = ItemAddJobSalaryBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent as RecyclerView
                )
                // The adapter itself goes to the holder along with the listener taken from
                // binding. The inflate call above casts parent to RecyclerView, so a holder
                // requested for any other parent type throws ClassCastException.
                return SelectableViewHolder(
                    delegate as ItemAddJobSalaryBinding,
                    this@MultiTypeListAdapter,
                    binding as FilterGenderListener
                )
            }
            // Kind 3 differs from the card rows: its root is cast to ConstraintLayout and its
            // image is a plain AppCompatImageView.
            3 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_knowledge, parent, false)
                // As in the other branches, this initial value only satisfies definite assignment;
                // the lookup sequence sets id again before its first search.
                var id = R.id.iv_item_knowledge
                run lookup@{
                    id = R.id.iv_item_knowledge
                    val ivItemKnowledge = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@lookup
                    id = R.id.tv_knowledge_comment_count
                    val tvCommentCount = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@lookup
                    id = R.id.tv_knowledge_date
                    val tvDate = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@lookup
                    id = R.id.tv_knowledge_desc
                    val tvDesc = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@lookup
                    id = R.id.tv_knowledge_like_count
                    val tvLikeCount = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@lookup
                    id = R.id.tv_knowledge_title
                    val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@lookup
                    binding = KnowledgeItemBinding(
                        view as ConstraintLayout, ivItemKnowledge, tvCommentCount,
                        tvDate, tvDesc, tvLikeCount, tvTitle
                    )
                    return ItemViewHolder(
                        binding as KnowledgeItemBinding,
                        delegate as KnowledgeDelegate
                    )
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            // Kind 4: the two MaterialButton lookups come first, so a layout missing btn_delete
            // reports that id before any text view is checked.
            4 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_my_job, parent, false)
                var id = R.id.btn_delete
                run lookup@{
                    id = R.id.btn_delete
                    val btnDelete = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@lookup
                    id = R.id.btn_edit
                    val btnEdit = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@lookup
                    id = R.id.tv_job_category
                    val tvJobCategory = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@lookup
                    id = R.id.tv_job_company
                    val tvJobCompany = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@lookup
                    id = R.id.tv_job_location
                    val tvJobLocation = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@lookup
                    id = R.id.tv_job_salary
                    val tvJobSalary = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@lookup
                    id = R.id.tv_job_time
                    val tvJobTime = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@lookup
                    id = R.id.tv_job_type
                    val tvJobType = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@lookup
                    binding = MyJobItemBinding(
                        view as MaterialCardView, btnDelete, btnEdit, tvJobCategory,
                        tvJobCompany, tvJobLocation, tvJobSalary, tvJobTime, tvJobType
                    )
                    return ItemViewHolder(
                        binding as MyJobItemBinding,
                        delegate as MyJobDelegate
                    )
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            // With a single child to find, this branch throws inline through the elvis operator
            // and needs no labelled block or id variable.
            5 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_cv_list, parent, false)
                val tvItemCvs = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_item_cvs)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.tv_item_cvs)
                    )
                // The root must be a ConstraintLayout; the found text view and the literal 9 are
                // passed to the binding as they are.
                binding = CvListItemBinding(view as ConstraintLayout, tvItemCvs, 9)
                // Kinds 5 and 7 both use ProfileViewHolder, each with its own binding and delegate
                // type.
                return ProfileViewHolder(
                    binding as CvListItemBinding,
                    delegate as CvListDelegate
                )
            }
            // Like kind 2, this inflate call casts parent to RecyclerView, and the resulting
            // binding replaces any earlier value of binding.
            6 -> {
                binding = TextItemBinding.inflateSelectedTxt(
                    LayoutInflater.from(parent.context),
                    parent as RecyclerView
                )
                return PanelListViewHolder(
                    binding as TextItemBinding, delegate as ItemDelegate,
                    1
                )
            }
            else -> {
                // The only constructors set viewType to 0 through 7, so in practice this branch
                // serves kind 7, the WBEmployeeDelegate rows.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_whiteboard_employee, parent, false)
                var id = R.id.iv_profile
                run lookup@{
                    id = R.id.iv_profile
                    val ivProfile = ViewBindings.findChildViewById<CircleImageView>(view, id) ?: return@lookup
                    id = R.id.lbl_advantages
                    // As in kind 1, the label lookups up to lbl_nrc_number only check that each
                    // view exists; missing any of them still triggers the throw below.
                    ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@lookup
                    id = R.id.lbl_message
                    ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@lookup
                    id = R.id.lbl_nrc_number
                    ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@lookup
                    id = R.id.tv_advantages
                    val tvAdvantages = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@lookup
                    id = R.id.tv_message
                    val tvMessage = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@lookup
                    id = R.id.tv_nrc_number
                    val tvNrcNumber = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@lookup
                    id = R.id.tv_see_more
                    val tvSeeMore = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@lookup
                    id = R.id.tv_title
                    val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@lookup
                    // A FilterDialogBinding is built around the whiteboard employee card from the
                    // image and the five tv_ views; the label views are not kept.
                    binding = FilterDialogBinding(
                        view as MaterialCardView, ivProfile, tvAdvantages, tvMessage,
                        tvNrcNumber, tvSeeMore, tvTitle
                    )
                    return ProfileViewHolder(
                        binding as FilterDialogBinding,
                        delegate as WBEmployeeDelegate
                    )
                }
                // Same failure path as the other lookup branches: id names the first view that
                // item_whiteboard_employee lacks.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
        }
    }
}
