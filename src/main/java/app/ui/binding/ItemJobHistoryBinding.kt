package app.ui.binding

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.card.MaterialCardView

/** item_job_history: a job of the CV's job history, with edit and remove buttons. */
class ItemJobHistoryBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val cvClose: MaterialCardView,
    @JvmField val cvEdit: MaterialCardView,
    @JvmField val tvJobName: AppCompatTextView,
    @JvmField val tvJobPeriod: AppCompatTextView,
    @JvmField val tvJobPosition: AppCompatTextView,
)
