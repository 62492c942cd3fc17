/*
 * Builds a non-cancellable dialog that lists skills, proficiency levels and chosen
 * skill-and-proficiency pairs in three RecyclerViews, each filled from lists built in
 * onCreateView. onCreateView inflates the layout and binds its views by hand into a
 * CompanyItemBinding. It then creates three adapters that all receive this dialog as their
 * ItemDelegate, and gives each adapter its list. The cancel button dismisses the dialog. onStart
 * runs after the view exists and sizes the window to full width and content height, with a
 * transparent background.
 */
package app.dialogs

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DelegatingViewHolderFactory
import app.adapter.MultiTypeHolderFactory
import app.adapter.MultiTypeListAdapter
import app.delegates.ItemDelegate
import app.ui.binding.CompanyItemBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.solsavan.ojfm.R
import com.solsavan.ojfm.model.SelectedProficiencyVO
import com.solsavan.ojfm.model.SelectedSkillAndProfVO
import com.solsavan.ojfm.model.SelectedSkillVO

class NewSkillDialog : DialogFragment(),
    ItemDelegate {

    var binding: CompanyItemBinding? = null
    lateinit var mView: View

    lateinit var mSelectedSkillAdapter: MultiTypeListAdapter
    lateinit var mSelectedProficiencyAdapter: DelegatingViewHolderFactory
    lateinit var mSkillAndProfAdapter: MultiTypeHolderFactory

    companion object {

        const val defaultIndex = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflated with attachToRoot false, so the layout root itself is returned and later cast
        // to CardView; DialogFragment places it in the dialog.
        val view = inflater.inflate(R.layout.dialog_new_skill, container, false)

        // Looks up every required view; missingId tells which one was not found
        var missingId = R.id.btn_cancel
        var allViewsFound = false
        // Each lookup first sets missingId to the ID it is about to find, so when a lookup returns
        // null the chain stops and missingId still names that view. For example, if btn_cancel and
        // btn_save exist but lbl_dialog_experience does not, missingId ends as
        // lbl_dialog_experience.
        val btnCancel = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_cancel)
        if (btnCancel != null) {
            missingId = R.id.btn_save
            val btnSave = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_save)
            if (btnSave != null) {
                missingId = R.id.lbl_dialog_experience
                // lbl_dialog_experience is only checked for presence; it is not kept in the
                // binding.
                if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.lbl_dialog_experience) != null) {
                    missingId = R.id.rv_proficiency
                    val rvProficiency = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_proficiency)
                    if (rvProficiency != null) {
                        missingId = R.id.rv_selected_skillAndProf
                        val rvSelectedSkillAndProf = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_selected_skillAndProf)
                        if (rvSelectedSkillAndProf != null) {
                            missingId = R.id.rv_skill
                            val rvSkill = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_skill)
                            if (rvSkill != null) {
                                missingId = R.id.sp_proficiency
                                val spProficiency = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.sp_proficiency)
                                if (spProficiency != null) {
                                    missingId = R.id.tv_dialog_experience
                                    val tvDialogExperience = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_dialog_experience)
                                    if (tvDialogExperience != null) {
                                        missingId = R.id.tv_selected_skill
                                        val tvSelectedSkill = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_selected_skill)
                                        if (tvSelectedSkill != null) {
                                            // Reached only when all nine lookups succeed. The cast
                                            // throws ClassCastException if the layout root is not
                                            // a CardView.
                                            val root = view as CardView
                                            binding = CompanyItemBinding(
                                                spProficiency, tvDialogExperience, tvSelectedSkill, root,
                                                rvProficiency, rvSelectedSkillAndProf, rvSkill, btnCancel, btnSave
                                            )
                                            // mView is assigned only here, and the layout managers
                                            // below read its context, so they rely on this branch
                                            // having run.
                                            mView = root
                                            allViewsFound = true
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // allViewsFound stays false after any failed lookup, so the adapter setup is never reached
        // with a partial binding. getResourceName turns the ID into its resource name for the
        // message.
        if (!allViewsFound) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        isCancelable = false

        // The three adapters are built anew on every onCreateView, and each gets this dialog as
        // its ItemDelegate. They must exist before the setItems calls below.
        mSelectedSkillAdapter = MultiTypeListAdapter(this)
        mSelectedProficiencyAdapter = DelegatingViewHolderFactory(this)
        mSkillAndProfAdapter = MultiTypeHolderFactory(this)

        val currentBinding = binding!!

        currentBinding.rvSkill.apply {
            layoutManager = LinearLayoutManager(mView.context, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
            adapter = mSelectedSkillAdapter
        }

        // Four skills with ids 1 to 4 are added in id order, so list position equals id minus one;
        // for example, "Audit" at position 2 has id 3.
        val skillList = mutableListOf<SelectedSkillVO>()
        val skill1 = SelectedSkillVO().apply {
            id = 1
            skill = "Account / Finance"
        }

        val skill2 = SelectedSkillVO().apply {
            id = 2
            skill = "Account / Operations"
        }

        val skill3 = SelectedSkillVO().apply {
            id = 3
            skill = "Audit"
        }

        val skill4 = SelectedSkillVO().apply {
            id = 4
            skill = "Beauty / Wellness"
        }

        skillList.add(skill1)
        skillList.add(skill2)
        skillList.add(skill3)
        skillList.add(skill4)


        mSelectedSkillAdapter.setItems(skillList)

        currentBinding.rvProficiency.apply {
            layoutManager = LinearLayoutManager(mView.context, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
            adapter = mSelectedProficiencyAdapter
        }

        // Five levels with ids 1 to 5, added to proficiencyList in id order, from "No experience"
        // at position 0 to "Experts" at position 4.
        val proficiency1SK = SelectedProficiencyVO().apply {
            id = 1
            proficiency = "No experience"
        }

        val proficiency1B = SelectedProficiencyVO().apply {
            id = 2
            proficiency = "Basic"
        }

        val proficiency1I = SelectedProficiencyVO().apply {
            id = 3
            proficiency = "Intermediate"
        }

        val proficiency1A = SelectedProficiencyVO().apply {
            id = 4
            proficiency = "Advanced"
        }

        val proficiency1E = SelectedProficiencyVO().apply {
            id = 5
            proficiency = "Experts"
        }

        val proficiencyList = mutableListOf<SelectedProficiencyVO>()
        proficiencyList.add(proficiency1SK)
        proficiencyList.add(proficiency1B)
        proficiencyList.add(proficiency1I)
        proficiencyList.add(proficiency1A)
        proficiencyList.add(proficiency1E)

        mSelectedProficiencyAdapter.setItems(proficiencyList)

        currentBinding.rvSelectedSkillAndProf.apply {
            // The only horizontal list, so chosen pairs appear side by side rather than stacked.
            layoutManager = LinearLayoutManager(mView.context, RecyclerView.HORIZONTAL, false)
            setHasFixedSize(true)
            adapter = mSkillAndProfAdapter
        }

        val skillAndProfList = mutableListOf<SelectedSkillAndProfVO>()
        val skillAndProf1 = SelectedSkillAndProfVO().apply {
            skill = "Accounting"
            proficiency = "Advanced"
        }

        skillAndProfList.add(skillAndProf1)
        mSkillAndProfAdapter.setItems(skillAndProfList)

        val buttonBinding = binding!!

        // With isCancelable false, back presses and outside touches do not close the dialog, so
        // this button is the way out.
        buttonBinding.btnCancel.setOnClickListener {
            this@NewSkillDialog.dismiss()
        }

        buttonBinding.btnSave.setOnClickListener {

        }

        return mView
    }

    override fun onStart() {
        super.onStart()

        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT

        // dialog is null when the fragment is not shown as a dialog, and the ?.apply then skips
        // styling. The transparent background leaves only the CardView root visible instead of the
        // default dialog frame.
        dialog?.apply {
            window!!.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireContext(), android.R.color.transparent)))
            this.window!!.setLayout(width, height)
        }
    }

    override fun onSkillSelected(vo: SelectedSkillVO) {

    }

    override fun onProficiencySelected(vo: SelectedProficiencyVO) {

    }

    override fun onSkillAndProfSelected(vo: SelectedSkillAndProfVO) {

    }
}
