/*
 * Lets the user build a list of language and proficiency pairs and hands that list to the host
 * through LanguageDelegate. Spinner data comes from the static mPreload. When the static myCv is
 * set, its proficiencyLanguageList is shown first as chips, and each chip is paired with a
 * SelectedLanguageVO in selectedLanguages. Closing a chip removes the chip from the layout and its
 * entry from the list. Save passes the list to createLanguage when myCv is set and to addLanguage
 * otherwise, then dismisses.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.adapter.FilterSpinnerAdapter2
import app.adapter.SpinnerAdapter
import app.delegates.LanguageDelegate
import app.ui.binding.AddLanguageBinding
import com.google.android.material.chip.Chip
import com.solsavan.ojfm.R
import com.solsavan.ojfm.model.LanguageVO
import com.solsavan.ojfm.model.MyCVVO
import com.solsavan.ojfm.model.ProficiencyVO
import com.solsavan.ojfm.model.SelectedLanguageVO
import com.solsavan.ojfm.networks.responses.PreloadMyCVResponse

class NewLanguageDialog : DialogFragment() {

    /**
     * Static state shared by every instance of the dialog. Both must be set before onCreateView
     * runs, since mPreload is lateinit and its data is forced with !!.
     */
    companion object {
        @JvmField
        var myCv: MyCVVO? = null
        lateinit var mPreload: PreloadMyCVResponse
    }

    var binding: AddLanguageBinding? = null
    lateinit var mView: View
    lateinit var mLanguageAdapter: FilterSpinnerAdapter2
    lateinit var mProficientAdapter: SpinnerAdapter
    /**
     * Working list passed to the delegate on Save; prefilled and newly added entries are appended
     * here together with their chips.
     */
    val selectedLanguages = ArrayList<SelectedLanguageVO>()
    lateinit var listener: LanguageDelegate

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement LanguageDelegate; otherwise this cast throws
        // ClassCastException when the dialog is attached.
        listener = context as LanguageDelegate
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = AddLanguageBinding.inflate(inflater, container, false)
        this.binding = binding
        mView = binding.root
        // Back presses and taps outside do not dismiss the dialog; only Cancel and Save close it.
        isCancelable = false

        /* initial arrangements */
        mLanguageAdapter = FilterSpinnerAdapter2(requireContext(), mPreload.data!!.languageList, 1)
        mProficientAdapter = SpinnerAdapter(requireContext(), mPreload.data!!.proficiencyList, 2)
        binding.spLanguage.adapter = mLanguageAdapter
        binding.spProficiency.adapter = mProficientAdapter

        /* pre-fill if there is any */
        if (myCv != null) {
            // Clears any chips already in the group before rebuilding from myCv, so only the saved
            // languages appear at the start.
            binding.cgLanguage.removeAllViews()
            for (lang in myCv!!.proficiencyLanguageList) {
                val chip = layoutInflater.inflate(R.layout.select_chip_layout, binding.cgLanguage, false) as Chip
                chip.text = lang.langVsProficDesc
                // The chip id is the language id. A closed chip drops its own entry, so another
                // chip of the same language keeps its one.
                chip.id = lang.languageId!!
                chip.isCheckable = false
                binding.cgLanguage.addView(chip)
                val selectedLang = SelectedLanguageVO()
                // Prefilled entries keep their stored id, while entries added through btnAdd use
                // "0". Each value is turned into a string, so a null id or proficiency becomes the
                // text null.
                selectedLang.id = lang.id.toString()
                selectedLang.languageId = lang.languageId.toString()
                selectedLang.proficiencyId = lang.proficiency.toString()
                chip.setOnCloseIconClickListener { binding.cgLanguage.removeView(chip); selectedLanguages.remove(selectedLang) }
                selectedLanguages.add(selectedLang)
            }
        }

        binding.btnCancel.setOnClickListener {
            dismiss()
        }
        binding.btnSave.setOnClickListener {
            // Which delegate call is made depends only on whether myCv is set, not on whether any
            // chip changed. An empty list is passed as it is.
            if(myCv != null){
                listener.createLanguage(selectedLanguages)
            }else{
                listener.addLanguage(selectedLanguages)
            }
            dismiss()
        }

        binding.btnAdd.setOnClickListener {
            // Position 0 of either spinner is never accepted, so nothing is added until both
            // spinners have a later item chosen. Nothing checks for repeats: adding the same
            // language twice creates two chips with the same id and two entries.
            if ((binding.spLanguage.selectedItemPosition > 0) && (binding.spProficiency.selectedItemPosition > 0)) {
                /* prepare data */
                val language = binding.spLanguage.selectedItem as LanguageVO
                val proficiency = binding.spProficiency.selectedItem as ProficiencyVO

                val selectedLang = SelectedLanguageVO()
                // New entries get id "0" instead of a stored id like the prefilled ones.
                selectedLang.id = "0"
                selectedLang.languageId = language.id.toString()
                // Here proficiencyId comes from proficiency.code, matching how prefilled entries
                // take it from lang.proficiency.
                selectedLang.proficiencyId = proficiency.code.toString()

                val chip = layoutInflater.inflate(R.layout.select_chip_layout, binding.cgLanguage, false) as Chip

                chip.text = "${language.name} - ${proficiency.description} "
                chip.id = language.id
                chip.isCheckable = false
                chip.setOnCloseIconClickListener{ binding.cgLanguage.removeView(chip); selectedLanguages.remove(selectedLang) }
                binding.cgLanguage.addView(chip)

                selectedLanguages.add(selectedLang)
            }
        }

        return mView
    }

    /**
     * Drops every entry whose languageId equals the given id. The iterator's remove allows
     * deleting during the walk. Chips in the layout are left untouched.
     */
    fun removeLanguage(id: String) {
        val itr = selectedLanguages.iterator()
        while (itr.hasNext()) {
            if (id == itr.next().languageId) {
                itr.remove()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog
        // dialog is null when the fragment is not shown as a dialog. Otherwise its window gets a
        // transparent background, full width and a height that fits the content. This is applied
        // in onStart because the window exists by then.
        if (dialog != null) {
            val window: Window = dialog.window!!
            window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireContext(), android.R.color.transparent)))
            dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
