package app.dialogs

import android.view.View
import android.widget.AdapterView

// Ignores selection changes.
class SilentSelectionListenerC : AdapterView.OnItemSelectedListener {

    /**
     * Ignores the chosen row and its position.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

    }

    /**
     * Required by the interface; losing the selection does nothing.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
