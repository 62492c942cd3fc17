package app.holders

import android.view.View

/**
 * The edit text of a posted-by profile's experience row: those rows are read-only (the factory
 * never makes them editable), so a tap changes nothing.
 */
class BlankClickListener : View.OnClickListener {
    override fun onClick(view: View) {}
}
