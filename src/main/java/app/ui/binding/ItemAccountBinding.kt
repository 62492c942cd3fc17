package app.ui.binding

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

/** item_account: an entry of the account menu (icon, title, arrow). */
class ItemAccountBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val iconAccount: AppCompatImageView,
    ivArrow: AppCompatImageView,
    @JvmField val tvAccountTitle: AppCompatTextView,
)
