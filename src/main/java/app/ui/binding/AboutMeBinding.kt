/*
 * Holds the about-me dialog's views as passed to the constructor; the label is accepted but not
 * kept as a field.
 */
package app.ui.binding

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import com.google.android.material.button.MaterialButton

/** dialog_about_me: the CV's "about me" text. */
class AboutMeBinding(
    @JvmField val root: CardView,
    @JvmField val btnCancel: MaterialButton,
    @JvmField val btnSave: MaterialButton,
    @JvmField val etAboutMe: AppCompatEditText,
    lblDialogAboutMe: AppCompatTextView,
) {
    /**
     * Getter alias: aboutInput always returns etAboutMe, the same edit text.
     */
    val aboutInput: AppCompatEditText get() = etAboutMe
}
