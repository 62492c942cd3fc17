/*
 * Shows a non-cancelable card dialog for choosing work experience. It has three lists: experience
 * entries, year ranges, and a horizontal strip of experience-and-years pairs, all filled with
 * fixed data when the view is created. onCreateView inflates the layout, looks up its children
 * into a binding, and only then calls initialSetUp, which reads that binding to attach the three
 * adapters and the two button listeners. The fragment is given to each adapter as its
 * ExperienceSelectionListener, but its three selection callbacks are empty, so the fragment itself
 * reacts to no selection.
 */
package app.dialogs

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MultiTypeAdapter
import app.adapter.MultiTypeHolderFactory
import androidx.core.content.ContextCompat
import app.delegates.ExperienceSelectionListener
import app.listeners.ClickHandler
import app.listeners.ScreenClickListener
import app.ui.binding.AddLanguageBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.solsavan.ojfm.R
import com.solsavan.ojfm.model.SelectedExpAndYearVO
import com.solsavan.ojfm.model.SelectedExpVO
import com.solsavan.ojfm.model.SelectedYearVO

class ExperienceDialogFragment : DialogFragment(), ExperienceSelectionListener {

    /**
     * Set once in onCreateView before initialSetUp, which reads it with !!.
     */
    private var binding: AddLanguageBinding? = null
    private lateinit var rootView: View
    private lateinit var expAdapter: MultiTypeHolderFactory
    private lateinit var yearAdapter: MultiTypeAdapter
    private lateinit var expAndYearAdapter: MultiTypeAdapter


    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        rootView = inflater.inflate(R.layout.dialog_experience, container, false)
        binding = bindViews(rootView)
        // Back presses and taps outside the card do not dismiss this dialog.
        isCancelable = false
        initialSetUp()
        return rootView
    }

    /** Looks up the dialog's views and throws if one of them is missing. */
    private fun bindViews(view: View): AddLanguageBinding {
        // viewId is updated before each lookup. When a lookup returns null, the run block exits
        // and the thrown message names that view; if rv_years were absent, viewId would hold
        // R.id.rv_years. Three of the text views are looked up only to require that they exist,
        // and their results are not kept.
        var viewId = R.id.btn_cancel
        run {
            val btnCancel = ViewBindings.findChildViewById<MaterialButton>(view, viewId) ?: return@run
            viewId = R.id.btn_save
            val btnSave = ViewBindings.findChildViewById<MaterialButton>(view, viewId) ?: return@run
            viewId = R.id.lbl_dialog_experience
            ViewBindings.findChildViewById<AppCompatTextView>(view, viewId) ?: return@run
            viewId = R.id.rv_experience
            val rvExperience = ViewBindings.findChildViewById<RecyclerView>(view, viewId) ?: return@run
            viewId = R.id.rv_selected_experience
            val rvSelectedExperience = ViewBindings.findChildViewById<RecyclerView>(view, viewId) ?: return@run
            viewId = R.id.rv_years
            val rvYears = ViewBindings.findChildViewById<RecyclerView>(view, viewId) ?: return@run
            viewId = R.id.tv_dialog_experience
            ViewBindings.findChildViewById<AppCompatTextView>(view, viewId) ?: return@run
            viewId = R.id.tv_selected_experience
            ViewBindings.findChildViewById<AppCompatTextView>(view, viewId) ?: return@run
            viewId = R.id.tv_selected_years
            val tvSelectedYears = ViewBindings.findChildViewById<AppCompatTextView>(view, viewId) ?: return@run
            // The root must itself be a CardView; otherwise this cast throws a ClassCastException
            // rather than the missing-view error.
            return AddLanguageBinding(
                tvSelectedYears,
                view as CardView,
                rvExperience,
                rvSelectedExperience,
                rvYears,
                btnCancel,
                btnSave
            )
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))
    }

    override fun onStart() {
        super.onStart()
        // dialog is null when the fragment is not shown as a dialog, and then no window setup
        // happens.
        val dialog = dialog
        if (dialog != null) {
            // Runs on every start: the window spans the full width, wraps its content's height,
            // and gets a transparent background so the card's own shape shows.
            val window = dialog.window!!
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            window.setBackgroundDrawable(
                ColorDrawable(ContextCompat.getColor(requireContext(), android.R.color.transparent))
            )
        }
    }

    private fun initialSetUp() {

        val binding = binding!!

        expAdapter = MultiTypeHolderFactory(this)
        binding.rvExperience.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = expAdapter
        }
        // the same four entries are shown twice
        var data = ArrayList<SelectedExpVO>()
        val finance = SelectedExpVO().apply { id = 1; experience = "Account / Finance" }
        val operations = SelectedExpVO().apply { id = 2; experience = "Account / Operations" }
        val audit = SelectedExpVO().apply { id = 3; experience = "Audit" }
        val beauty = SelectedExpVO().apply { id = 4; experience = "Beauty / Wellness" }
        data.add(finance)
        data.add(operations)
        data.add(audit)
        data.add(beauty)
        // These four adds reuse the same object instances rather than copies, so a change to one
        // entry's fields shows in both of its rows.
        data.add(finance)
        data.add(operations)
        data.add(audit)
        data.add(beauty)
        expAdapter.setItems(data)

        yearAdapter = MultiTypeAdapter(this, 7)
        binding.rvYears.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = yearAdapter
        }
        var data3 = ArrayList<SelectedYearVO>()
        data3.add(SelectedYearVO().apply { id = 1; years = "No experience" })
        data3.add(SelectedYearVO().apply { id = 2; years = "Less than 1 year" })
        data3.add(SelectedYearVO().apply { id = 3; years = "1 years" })
        data3.add(SelectedYearVO().apply { id = 4; years = "2 years" })
        data3.add(SelectedYearVO().apply { id = 5; years = "3 years" })
        data3.add(SelectedYearVO().apply { id = 6; years = "4 years" })
        data3.add(SelectedYearVO().apply { id = 7; years = "5+ years" })
        yearAdapter.setItems(data3)

        expAndYearAdapter = MultiTypeAdapter(this, 6)
        binding.rvSelectedExperience.apply {
            // Horizontal layout, so the chosen pairs scroll sideways in one row.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false)
            setHasFixedSize(true)
            adapter = expAndYearAdapter
        }
        var data2 = ArrayList<SelectedExpAndYearVO>()
        data2.add(SelectedExpAndYearVO().apply { experience = "Account Manager"; years = "Less than 1 year" })
        data2.add(SelectedExpAndYearVO().apply { experience = "Architect"; years = "2 years" })
        expAndYearAdapter.setItems(data2)

        binding.btnCancel.setOnClickListener(ClickHandler(this, 19))
        binding.btnSave.setOnClickListener(ScreenClickListener(25, this))

    }

    /**
     * Empty, so choosing an experience, a year or a pair changes nothing in this fragment.
     */
    override fun onExperienceSelected(vo: SelectedExpVO) {

    }

    override fun onYearSelected(vo: SelectedYearVO) {

    }

    override fun onExpAndYearSelected(vo: SelectedExpAndYearVO) {

    }


}
