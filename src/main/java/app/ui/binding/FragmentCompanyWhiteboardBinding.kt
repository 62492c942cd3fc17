package app.ui.binding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/** fragment_company_whiteboard: the companies of the white board. */
class FragmentCompanyWhiteboardBinding(
    root: ConstraintLayout,
    @JvmField val rvCompany: RecyclerView,
)
