package app.ui.binding

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout

/** item_filter_explvl: one experience level to pick in a filter. */
class ItemFilterExplvlBinding(
    kind: Int,
    @JvmField val root: ConstraintLayout,
    @JvmField val radioButton: AppCompatRadioButton,
)
