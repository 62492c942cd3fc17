package app.ui.binding

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

/** item_payment: one payment method to choose, with its logo. */
class ItemPaymentBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val imageView: AppCompatImageView,
    @JvmField val radioButton: AppCompatRadioButton,
    @JvmField val nameText: AppCompatTextView,
)
