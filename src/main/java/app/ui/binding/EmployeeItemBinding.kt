package app.ui.binding

import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.card.MaterialCardView
import de.hdodenhof.circleimageview.CircleImageView

/** item_employee: an employee reported in the black box. */
class EmployeeItemBinding(
    @JvmField val root: MaterialCardView,
    @JvmField val ivProfile: CircleImageView,
    @JvmField val lblSeeMore: AppCompatTextView,
    @JvmField val tvGrievance: AppCompatTextView,
    @JvmField val tvMessage: AppCompatTextView,
    @JvmField val tvName: AppCompatTextView,
    @JvmField val tvNrc: AppCompatTextView,
    @JvmField val tvOtherEvidence: AppCompatTextView,
    @JvmField val tvProcess: AppCompatTextView,
)
