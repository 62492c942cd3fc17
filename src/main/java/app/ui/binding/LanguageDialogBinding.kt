package app.ui.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import com.solsavan.ojfm.R

/** dialog_language: English or Myanmar; a check mark shows the language in use. */
class LanguageDialogBinding(
    @JvmField val root: CardView,
    @JvmField val ivEnglishCheck: AppCompatImageView,
    @JvmField val ivMyanmarCheck: AppCompatImageView,
) {
    val englishCheck: AppCompatImageView get() = ivEnglishCheck
    val ivOtherLanguageCheck: AppCompatImageView get() = ivMyanmarCheck

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LanguageDialogBinding {
            val root = inflater.inflate(R.layout.dialog_language, parent, false)
            if (attachToParent) parent!!.addView(root)
            return LanguageDialogBinding(
                root as CardView, requireView(root, R.id.iv_english_check), requireView(root, R.id.iv_myanmar_check)
            )
        }
    }
}
