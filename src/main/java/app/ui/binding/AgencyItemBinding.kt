package app.ui.binding

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

/** item_subscription_plan: a subscription plan with its price; the row itself is [cardLayout]. */
class AgencyItemBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val nameText: AppCompatTextView,
    @JvmField val cardLayout: ConstraintLayout,
    @JvmField val amountText: AppCompatTextView,
    line: View,
)
