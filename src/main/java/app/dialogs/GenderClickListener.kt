package app.dialogs

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import app.ui.binding.ItemAddJobSalaryBinding

/**
 * A gender's name ([action] 1) toggles its check box ([target] = the row binding).
 */
class GenderClickListener(val action: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        val box = (target as ItemAddJobSalaryBinding).checkBox as AppCompatCheckBox
        box.isChecked = !box.isChecked
    }
}
