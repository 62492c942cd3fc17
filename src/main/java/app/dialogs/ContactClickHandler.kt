package app.dialogs

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import app.ui.binding.ItemAddJobSalaryBinding
import com.solsavan.ojfm.model.ContactInfoVO

/**
 * [action] 3: a qualification's name toggles its check box ([target] = the row binding);
 * 4: a contact's Viber number opens Viber, or the dialer where Viber is missing ([target] = the contact).
 */
class ContactClickHandler(val action: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            3 -> {
                val box = (target as ItemAddJobSalaryBinding).checkBox as AppCompatCheckBox
                box.isChecked = !box.isChecked
            }
            else -> ViberIntents.open(view, (target as ContactInfoVO).viber)
        }
    }
}
