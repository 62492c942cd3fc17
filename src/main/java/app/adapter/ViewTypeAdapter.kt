/*
 * Creates row holders whose layout is chosen by the constructor that was used. An
 * AgencyPaymentListener gives kind 0: subscription-plan rows bound through AgencyItemBinding to a
 * PlanViewHolder. An ExplvlDelegate gives kind 1: radio-button rows bound through
 * ItemFilterExplvlBinding to a ChoiceViewHolder. Each holder also receives the delegate and this
 * adapter. A missing required child view stops creation with a NullPointerException.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.delegates.AgencyPaymentListener
import app.delegates.ExplvlDelegate
import app.ui.binding.ItemFilterExplvlBinding
import app.holders.BaseViewHolder
import app.holders.ChoiceViewHolder
import app.holders.PlanViewHolder
import app.ui.binding.AgencyItemBinding
import views.ViewLookup
import com.solsavan.ojfm.R

class ViewTypeAdapter :
    BaseListAdapter<Any, Any> {

    /**
     * Both constructors start this at -1, which no row position can take, so at first no row
     * matches it.
     */
    var selectedPosition: Int

    private lateinit var binding: Any

    /**
     * Typed Any so one field serves both constructors; inflateHolder casts it back to the listener
     * type that matches kind.
     */
    private val delegate: Any

    /**
     * Set only by the constructors together with delegate, so kind and the delegate's type always
     * agree.
     */
    private val kind: Int

    constructor(delegate: AgencyPaymentListener) : super() {
        this.kind = 0
        this.selectedPosition = -1
        this.delegate = delegate
    }

    constructor(delegate: ExplvlDelegate) : super() {
        this.kind = 1
        this.selectedPosition = -1
        this.delegate = delegate
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return inflateHolder(parent)
    }

    fun inflateHolder(viewGroup: ViewGroup): BaseViewHolder<*> {
        when (kind) {
            0 -> {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_subscription_plan, viewGroup, false)
                // Id of the child being looked up, reported if it is missing
                var missingId = R.id.lbl_subscription_plan
                // missingId moves forward before each lookup, so the thrown message names the
                // first absent child.
                val planLabel = ViewLookup.findChildView(view, R.id.lbl_subscription_plan) as AppCompatTextView?
                if (planLabel != null) {
                    val layout = view as ConstraintLayout
                    missingId = R.id.tv_subscription_plan
                    val planText = ViewLookup.findChildView(view, R.id.tv_subscription_plan) as AppCompatTextView?
                    if (planText != null) {
                        missingId = R.id.vw_subscription_plan
                        val planView: View? = ViewLookup.findChildView(view, R.id.vw_subscription_plan)
                        if (planView != null) {
                            // The root layout fills two of the binding's view arguments.
                            binding = AgencyItemBinding(layout, planLabel, layout, planText, planView)
                            return PlanViewHolder(
                                binding as AgencyItemBinding,
                                delegate as AgencyPaymentListener,
                                this
                            )
                        }
                    }
                }
                // Reached when any of the three lookups returned null.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            else -> {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_filter_explvl, viewGroup, false)
                // This layout needs just one child, so its check is written out directly, with
                // that id in the message.
                val button = ViewLookup.findChildView(view, R.id.rdb_item_explvl) as AppCompatRadioButton?
                if (button == null) {
                    throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.rdb_item_explvl)
                    )
                }
                // As in the plan branch, a root that is not a ConstraintLayout makes this cast
                // throw.
                val layout = view as ConstraintLayout
                binding = ItemFilterExplvlBinding(10, layout, button)
                // The ExplvlDelegate cast holds because only the second constructor sets kind to
                // 1, the one value besides 0.
                return ChoiceViewHolder(binding as ItemFilterExplvlBinding,
                    delegate as ExplvlDelegate, this)
            }
        }
    }
}
