package helper

import android.widget.EditText

/**
 * Text-field checks of the forms.
 */
object TextFields {
    /** The length of the field's text; 0 for a missing field. */
    fun length(field: EditText?): Int = field?.text?.length ?: 0
}
