package app.ui.binding

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import de.hdodenhof.circleimageview.CircleImageView

/** fragment_account: the user's header (or login/register) and the account menu. */
class FragmentAccountBinding(
    root: NestedScrollView,
    @JvmField val btnLogin: MaterialButton,
    @JvmField val btnRegister: MaterialButton,
    @JvmField val ivHeader: CircleImageView,
    lyAccountHeader: ConstraintLayout,
    @JvmField val rvAccount: RecyclerView,
    @JvmField val tvName: AppCompatTextView,
    @JvmField val tvPhone: MaterialTextView,
    @JvmField val tvRole: MaterialTextView,
)
