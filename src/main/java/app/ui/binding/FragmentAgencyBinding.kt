package app.ui.binding

import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView

/** fragment_agency: agency jobs by category. */
class FragmentAgencyBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val container: NestedScrollView,
    @JvmField val cvFilter: MaterialCardView,
    @JvmField val pgLoading: ProgressBar,
    @JvmField val rvAgencyJob: RecyclerView,
    @JvmField val rvAgencyJobCategory: RecyclerView,
    @JvmField val spSorting: AppCompatSpinner,
    @JvmField val tvJobCategory: AppCompatTextView,
    @JvmField val tvJobCount: AppCompatTextView,
)
