package app.ui.binding

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView

/** dialog_register_login: the language choice (English or Myanmar). */
class DialogRegisterLoginBinding(
    @JvmField val root: CardView,
    @JvmField val lblEnglish: AppCompatTextView,
    @JvmField val lblMyanmar: AppCompatTextView,
    lblTitle: AppCompatTextView,
    vwTitle: View,
)
