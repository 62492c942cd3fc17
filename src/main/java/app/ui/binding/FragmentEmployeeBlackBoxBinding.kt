package app.ui.binding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton

/** fragment_employee_black_box: the employees of the black box. */
class FragmentEmployeeBlackBoxBinding(
    @JvmField val root: ConstraintLayout,
    btnAddEmployee: MaterialButton,
    @JvmField val rvEmployee: RecyclerView,
    kind: Int,
)
