package app.ui.binding

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton

/** dialog_filter_company: the job filter (gender, experience level, salary). */
class FilterCompanyBinding(
    @JvmField val root: CardView,
    @JvmField val btnApplyFilter: MaterialButton,
    @JvmField val btnCancel: MaterialButton,
    @JvmField val rvFilterExplvl: RecyclerView,
    @JvmField val rvFilterGender: RecyclerView,
    @JvmField val spSalary: AppCompatSeekBar,
    @JvmField val tvFilterSalary: AppCompatTextView,
)
