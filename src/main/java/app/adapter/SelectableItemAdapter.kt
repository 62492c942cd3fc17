/*
 * Builds one kind of selectable row per adapter instance, fixed at construction: kind 0 is a
 * payment row on a ConstraintLayout, kind 1 a job category card, and any other kind an
 * ItemPaymentPackageBinding row. createViewHolder finds the required children and builds the
 * binding, then keeps it in binding. It passes the binding, the delegate cast back to its listener
 * type and this adapter to the holder. The selected row lives in selectedPosition, which
 * getPosition and setPosition read and write.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.JobCategoryItemBinding
import app.ui.binding.ItemPaymentPackageBinding
import com.google.android.material.card.MaterialCardView
import com.solsavan.ojfm.R
import app.delegates.AgencyPaymentListener
import app.delegates.JobCategoryListener
import app.holders.BaseViewHolder
import app.holders.PlanViewHolder
import app.holders.SelectableViewHolder
import app.util.ViewInflater
import app.ui.binding.ItemPaymentBinding
import views.ViewLookup

class SelectableItemAdapter : BaseListAdapter<BaseViewHolder<*>, Any> {
    var delegate: Any
    /**
     * Starts at -1, which equals no adapter position, so no row matches until setPosition is
     * called.
     */
    var selectedPosition = -1
    val kind: Int
    var binding: Any? = null

    /**
     * kind is supplied by the caller. With 1, the AgencyPaymentListener would fail the
     * JobCategoryListener cast in createViewHolder. With 0 or any other value, it matches the
     * AgencyPaymentListener casts.
     */
    constructor(delegate: AgencyPaymentListener, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * This is the only way to get a kind-1 adapter whose delegate passes the JobCategoryListener
     * cast.
     */
    constructor(delegate: JobCategoryListener) {
        kind = 1
        this.delegate = delegate
    }

    /**
     * Every branch makes the same call and viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(kind) {
            0 -> createViewHolder(parent)
            1 -> createViewHolder(parent)
            else -> createViewHolder(parent)
        }
    }

    /**
     * Returns selectedPosition for every kind; the when has no effect on the result.
     */
    fun getPosition() : Int {
        return when(kind) {
            0 -> selectedPosition
            1 -> selectedPosition
            else -> selectedPosition
        }
    }

    /**
     * Stores position as given for every kind. There is no range check and no adapter notification
     * here, so redrawing rows is left to the caller.
     */
    fun setPosition(position: Int) {
        when(kind) {
            0 -> selectedPosition = position
            1 -> selectedPosition = position
            else -> selectedPosition = position
        }
    }

    // Each layout's child views are looked up one by one; the first missing one is reported.
    fun createViewHolder(parent: ViewGroup): BaseViewHolder<*> {
        when(kind) {
            0 -> {
                val view = ViewInflater.inflate(parent, "parent", R.layout.item_payment, parent, false)
                // id holds the view being looked up, so the throw below reports the first missing
                // one. For example, it reports R.id.rdb_item_payment when iv_payment exists but
                // the radio button does not.
                var id = R.id.iv_payment
                val paymentImage = ViewLookup.findChildView(view, R.id.iv_payment) as AppCompatImageView?
                if (paymentImage != null) {
                    id = R.id.rdb_item_payment
                    val paymentRadio = ViewLookup.findChildView(view, R.id.rdb_item_payment) as AppCompatRadioButton?
                    if (paymentRadio != null) {
                        id = R.id.tv_payment
                        val paymentText = ViewLookup.findChildView(view, R.id.tv_payment) as AppCompatTextView?
                        if (paymentText != null) {
                            // Kind 0's root must be a ConstraintLayout or this cast throws.
                            val layout = view as ConstraintLayout
                            var itemPaymentBinding = ItemPaymentBinding(layout, paymentImage, paymentRadio, paymentText)
                            binding = itemPaymentBinding
                            return SelectableViewHolder(itemPaymentBinding, delegate as AgencyPaymentListener, this)
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            1 -> {
                val view = ViewInflater.inflate(parent, "parent", R.layout.item_job_category, parent, false)
                // Here the root is cast before any lookup, so a root that is not a
                // MaterialCardView throws ClassCastException even if every child is present.
                val card = view as MaterialCardView
                var id = R.id.iv_job_category
                val categoryImage = ViewLookup.findChildView(view, R.id.iv_job_category) as AppCompatImageView?
                if (categoryImage != null) {
                    id = R.id.iv_member
                    val memberImage = ViewLookup.findChildView(view, R.id.iv_member) as AppCompatImageView?
                    if (memberImage != null) {
                        id = R.id.lbl_cv_count
                        // lbl_cv_count and lbl_job_count must exist but are not passed to the
                        // binding.
                        if ((ViewLookup.findChildView(view, R.id.lbl_cv_count) as AppCompatTextView?) != null) {
                            id = R.id.lbl_job_count
                            if ((ViewLookup.findChildView(view, R.id.lbl_job_count) as AppCompatTextView?) != null) {
                                id = R.id.tv_cv_count
                                val cvCount = ViewLookup.findChildView(view, R.id.tv_cv_count) as AppCompatTextView?
                                if (cvCount != null) {
                                    id = R.id.tv_job_category
                                    val jobCategory = ViewLookup.findChildView(view, R.id.tv_job_category) as AppCompatTextView?
                                    if (jobCategory != null) {
                                        id = R.id.tv_job_count
                                        val jobCount = ViewLookup.findChildView(view, R.id.tv_job_count) as AppCompatTextView?
                                        if (jobCount != null) {
                                            // card is passed as both of the first two arguments.
                                            var itemJobCategory = JobCategoryItemBinding(card, card, categoryImage, memberImage,
                                                cvCount, jobCategory, jobCount)
                                            binding = itemJobCategory
                                            return SelectableViewHolder(itemJobCategory, delegate as JobCategoryListener, this)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            else -> {
                // parent must be a RecyclerView; this branch does no child lookups.
                var itemPlanPackageBinding = ItemPaymentPackageBinding.inflate(LayoutInflater.from(parent.context), parent as RecyclerView)
                binding = itemPlanPackageBinding
                // The default kind uses PlanViewHolder with the AgencyPaymentListener delegate and
                // this adapter.
                return PlanViewHolder(itemPlanPackageBinding, delegate as AgencyPaymentListener, this)
            }
        }
    }
}
