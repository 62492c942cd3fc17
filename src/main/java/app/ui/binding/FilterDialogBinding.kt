/*
 * Holds the views of three layouts in one class: the two secondary constructors store the views
 * handed to them, and inflate builds the third layout itself and looks its views up by id. All
 * three paths go through the private primary constructor, which sets only root. Callers must read
 * only the fields of the layout they built.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.solsavan.ojfm.R
import de.hdodenhof.circleimageview.CircleImageView

/**
 * One binding for three layouts: item_whiteboard_employee (an employee card), dialog_personal_details
 * (education, availability and expected salary) and dialog_subscription_filter (see [inflate]).
 * Each constructor fills the fields of its own layout; the others stay unset and throw when read.
 */
class FilterDialogBinding private constructor(@JvmField val root: CardView) {
    /**
     * Fields of item_whiteboard_employee, set only by the first secondary constructor.
     */
    lateinit var ivProfile: CircleImageView
    lateinit var tvAdvantages: AppCompatTextView
    lateinit var tvMessage: AppCompatTextView
    lateinit var tvNrcNumber: AppCompatTextView
    lateinit var tvSeeMore: AppCompatTextView
    lateinit var tvTitle: AppCompatTextView

    /**
     * btnCancel and btnSave are set both by the dialog_personal_details constructor and by
     * inflate, so they are the only fields that two layouts share.
     */
    lateinit var btnCancel: MaterialButton
    lateinit var btnSave: MaterialButton
    /**
     * Set only by the dialog_personal_details constructor.
     */
    lateinit var etSalary: AppCompatEditText
    lateinit var spAvailability: AppCompatSpinner
    lateinit var spHighestEducation: AppCompatSpinner

    /**
     * Set only by inflate, from dialog_subscription_filter.
     */
    lateinit var spPaymentMethod: AppCompatSpinner
    lateinit var spPlanName: AppCompatSpinner
    lateinit var spStatus: AppCompatSpinner

    /**
     * These getters forward to personal-details fields, so on a binding built any other way they
     * throw just like the fields they read.
     */
    val inputField: AppCompatEditText get() = etSalary
    val availabilitySpinner: AppCompatSpinner get() = spAvailability
    val educationSpinner: AppCompatSpinner get() = spHighestEducation

    /** item_whiteboard_employee. */
    constructor(
        root: MaterialCardView,
        ivProfile: CircleImageView,
        tvAdvantages: AppCompatTextView,
        tvMessage: AppCompatTextView,
        tvNrcNumber: AppCompatTextView,
        tvSeeMore: AppCompatTextView,
        tvTitle: AppCompatTextView,
    ) : this(root) {
        // The this. prefix is needed because each parameter shadows the property of the same name.
        this.ivProfile = ivProfile
        this.tvAdvantages = tvAdvantages
        this.tvMessage = tvMessage
        this.tvNrcNumber = tvNrcNumber
        this.tvSeeMore = tvSeeMore
        this.tvTitle = tvTitle
    }

    /** dialog_personal_details. */
    constructor(
        root: CardView,
        btnCancel: MaterialButton,
        btnSave: MaterialButton,
        etSalary: AppCompatEditText,
        lblSalary: AppCompatTextView,
        spAvailability: AppCompatSpinner,
        spHighestEducation: AppCompatSpinner,
    ) : this(root) {
        this.btnCancel = btnCancel
        this.btnSave = btnSave
        this.etSalary = etSalary
        this.spAvailability = spAvailability
        this.spHighestEducation = spHighestEducation
    }

    companion object {
        /** dialog_subscription_filter: payment method, plan and status of the subscription history. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FilterDialogBinding {
            // Inflating with attachToRoot false returns the inflated root itself; attaching here
            // would return parent instead and break the CardView cast. A non-null parent still
            // supplies the root's layout params.
            val root = inflater.inflate(R.layout.dialog_subscription_filter, parent, false)
            // parent must be non-null whenever attachToParent is true, or the !! throws a
            // NullPointerException.
            if (attachToParent) parent!!.addView(root)
            return FilterDialogBinding(root as CardView).apply {
                btnCancel = requireView(root, R.id.btn_cancel)
                btnSave = requireView(root, R.id.btn_save)
                spPaymentMethod = requireView(root, R.id.sp_payment_method)
                spPlanName = requireView(root, R.id.sp_plan_name)
                spStatus = requireView(root, R.id.sp_status)
            }
        }
    }
}
