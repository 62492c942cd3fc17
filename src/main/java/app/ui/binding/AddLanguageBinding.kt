/*
 * Backs two dialogs with one class. The private primary constructor stores the root card and the
 * cancel and save buttons that both share; every other field is lateinit. The public secondary
 * constructor serves dialog_experience and sets only the three experience lists. inflate builds
 * dialog_new_language and sets only the spinners, chip group, add button and language label.
 * Callers must read only the fields of the layout they built.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.ChipGroup
import com.solsavan.ojfm.R

/**
 * One binding for dialog_experience (experience and years) and dialog_new_language (languages with
 * their proficiency as chips, see [inflate]). Each fills the fields of its own layout; the others
 * stay unset and throw when read.
 */
class AddLanguageBinding private constructor(
    @JvmField val root: CardView,
    @JvmField val btnCancel: MaterialButton,
    @JvmField val btnSave: MaterialButton,
) {
    /**
     * Set only by the dialog_experience constructor.
     */
    lateinit var rvExperience: RecyclerView
    lateinit var rvSelectedExperience: RecyclerView
    lateinit var rvYears: RecyclerView

    /**
     * Set only by inflate, for dialog_new_language.
     */
    lateinit var spLanguage: AppCompatSpinner
    lateinit var spProficiency: AppCompatSpinner
    lateinit var cgLanguage: ChipGroup
    lateinit var btnAdd: MaterialButton
    lateinit var layoutLanguage: AppCompatTextView

    /**
     * These aliases read the lateinit fields on every call, so they throw
     * UninitializedPropertyAccessException on a dialog_experience binding.
     */
    val spinnerLanguage: AppCompatSpinner get() = spLanguage
    val spinnerProficiency: AppCompatSpinner get() = spProficiency
    val chipGroupLanguages: ChipGroup get() = cgLanguage

    /** dialog_experience. */
    constructor(
        tvSelectedYears: AppCompatTextView,
        root: CardView,
        rvExperience: RecyclerView,
        rvSelectedExperience: RecyclerView,
        rvYears: RecyclerView,
        btnCancel: MaterialButton,
        btnSave: MaterialButton,
    ) : this(root, btnCancel, btnSave) {
        // this. is required because each parameter shadows the field of the same name.
        this.rvExperience = rvExperience
        this.rvSelectedExperience = rvSelectedExperience
        this.rvYears = rvYears
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AddLanguageBinding {
            // Passing the parent lets the card's layout_ attributes become LayoutParams. Attaching
            // is left to the next line, and the root view is returned either way.
            val root = inflater.inflate(R.layout.dialog_new_language, parent, false)
            // attachToParent true with a null parent throws NullPointerException from !!.
            if (attachToParent) parent!!.addView(root)
            return AddLanguageBinding(
                root as CardView, requireView(root, R.id.btn_cancel), requireView(root, R.id.btn_save)
            ).apply {
                btnAdd = requireView(root, R.id.btn_add)
                cgLanguage = requireView(root, R.id.cg_language)
                layoutLanguage = requireView(root, R.id.layout_language)
                spLanguage = requireView(root, R.id.sp_language)
                spProficiency = requireView(root, R.id.sp_proficiency)
            }
        }
    }
}
