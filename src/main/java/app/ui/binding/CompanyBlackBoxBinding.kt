package app.ui.binding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton

/** fragment_company_black_box: the companies of the black box. */
class CompanyBlackBoxBinding(
    root: ConstraintLayout,
    btnAddCompany: MaterialButton,
    @JvmField val rvCompany: RecyclerView,
)
