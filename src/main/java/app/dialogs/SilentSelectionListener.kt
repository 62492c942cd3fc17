package app.dialogs

import android.view.View
import android.widget.AdapterView

// Ignores selection changes.
class SilentSelectionListener : AdapterView.OnItemSelectedListener {

    /**
     * Set on the highest education and availability spinners; save reads the positions instead.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

    }

    /**
     * Required by the interface; losing the selection does nothing.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
