package app.ui.binding

import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.card.MaterialCardView
import de.hdodenhof.circleimageview.CircleImageView

/** item_company: a company reported in the black box; "see more" is [actionButton]. */
class CompanyBlackBoxItemBinding(
    @JvmField val cardRoot: MaterialCardView,
    @JvmField val image: CircleImageView,
    @JvmField val registrationLabel: AppCompatTextView,
    lblGrievance: AppCompatTextView,
    lblMessage: AppCompatTextView,
    lblOtherEvidence: AppCompatTextView,
    lblProcess: AppCompatTextView,
    @JvmField val actionButton: AppCompatTextView,
    @JvmField val registrationNo: AppCompatTextView,
    @JvmField val grievance: AppCompatTextView,
    @JvmField val messageShort: AppCompatTextView,
    @JvmField val name: AppCompatTextView,
    @JvmField val evidence: AppCompatTextView,
    @JvmField val process: AppCompatTextView,
)
