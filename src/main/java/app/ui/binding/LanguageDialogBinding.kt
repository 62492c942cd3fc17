package app.ui.binding

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView

/** dialog_language: English or Myanmar; a check mark shows the language in use. */
class LanguageDialogBinding(
    root: CardView,
    @JvmField val ivEnglishCheck: AppCompatImageView,
    @JvmField val ivMyanmarCheck: AppCompatImageView,
) {
    val englishCheck: AppCompatImageView get() = ivEnglishCheck
    val ivOtherLanguageCheck: AppCompatImageView get() = ivMyanmarCheck
}
