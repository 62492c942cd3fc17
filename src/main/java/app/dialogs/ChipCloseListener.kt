package app.dialogs

import android.view.View
import app.ui.binding.AddLanguageBinding
import com.google.android.material.chip.Chip

/**
 * A chosen-language chip's close icon: removes the chip and the language (the chip's id is the
 * language id) from the dialog's choice.
 */
class ChipCloseListener(
    private val binding: AddLanguageBinding,
    private val chip: Chip,
    private val fragment: NewLanguageDialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        binding.chipGroupLanguages.removeView(chip)
        fragment.removeLanguage(chip.id.toString())
    }
}
