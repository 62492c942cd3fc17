/*
 * Collects job filter choices from two lists and a salary seek bar, then sends them as one
 * JobWithFilterRequest. The gender list uses MultiTypeListAdapter and the experience list uses
 * ViewTypeAdapter; each is given this dialog as its delegate and is filled from the shared
 * preloadData. Selections build up in selectedGenders and selectedExpLevel through the delegate
 * callbacks. SalarySeekBarListener writes maxSalary and uses screenWidth to keep its label on
 * screen. The constructor arguments live in companion fields, so a fragment rebuilt through the
 * no-argument constructor still sees them.
 */
package app.dialogs

import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MultiTypeListAdapter
import app.adapter.ViewTypeAdapter
import app.delegates.ExplvlDelegate
import app.delegates.FilterGenderListener
import app.ui.binding.FilterCompanyBinding
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.solsavan.ojfm.R
import com.solsavan.ojfm.model.FilterExplvlVO
import com.solsavan.ojfm.model.FilterGenderVO
import com.solsavan.ojfm.model.JobFilterPreloadVO
import com.solsavan.ojfm.networks.requests.JobWithFilterRequest
import views.JobListView

/**
 * The job filter of the job lists (gender, experience level, salary); Apply hands the chosen
 * filter to [filterListener].
 */
class FilterCompanyDialog() : DialogFragment(), ExplvlDelegate, FilterGenderListener {

    /** The filter of [listener]'s job list, offering the choices of [preload]. */
    constructor(listener: JobListView, preload: JobFilterPreloadVO) : this() {
        // The arguments are stored in companion fields, so they are shared by every instance and
        // the most recent construction wins.
        filterListener = listener
        preloadData = preload
    }

    /**
     * Set in onCreateView; the lateinit adapters below are likewise set there.
     */
    lateinit var binding: FilterCompanyBinding
    lateinit var rootView: View

    lateinit var genderAdapter: MultiTypeListAdapter

    lateinit var expAdapter: ViewTypeAdapter

    companion object {
        @JvmField
        var preloadData: JobFilterPreloadVO? = null
        var filterListener: JobListView? = null
    }

    /**
     * Read by SalarySeekBarListener to keep the salary label inside the screen; it stays 0 if no
     * display size is found.
     */
    var screenWidth: Int = 0

    /**
     * -1 means no experience level was picked, and it is sent as expLvlId unchanged.
     */
    private var selectedExpLevel: Int = -1
    /**
     * Both bounds start at 100000, the seek bar's lowest value, because progress 0 gives (0 + 1) *
     * 100000; SalarySeekBarListener overwrites only maxSalary.
     */
    private var minSalary: String = "100000"
    var maxSalary: String = "100000"
    /**
     * Gender ids, added when checked and removed when unchecked by onGenderChecked.
     */
    private var selectedGenders: ArrayList<Long> = arrayListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        rootView = inflater.inflate(R.layout.dialog_filter_company, container, false)

        // Looks up a view of the layout; a missing one fails with its resource name
        fun <T : View> findRequired(id: Int): T =
            rootView.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        val btnApplyFilter = findRequired<MaterialButton>(R.id.btn_apply_filter)
        val btnCancel = findRequired<MaterialButton>(R.id.btn_cancel)
        // These views are looked up only so that a missing one fails here; they are not kept in
        // the binding.
        findRequired<AppCompatEditText>(R.id.et_filter_search)
        findRequired<AppCompatTextView>(R.id.lbl_end_salary)
        findRequired<AppCompatTextView>(R.id.lbl_filter)
        findRequired<AppCompatTextView>(R.id.lbl_filter_explvl)
        findRequired<AppCompatTextView>(R.id.lbl_filter_gender)
        findRequired<AppCompatTextView>(R.id.lbl_filter_salary)
        findRequired<AppCompatTextView>(R.id.lbl_filter_search)
        findRequired<AppCompatTextView>(R.id.lbl_start_salary)
        findRequired<RelativeLayout>(R.id.ly_salary)
        val rvFilterExplvl = findRequired<RecyclerView>(R.id.rv_filter_explvl)
        val rvFilterGender = findRequired<RecyclerView>(R.id.rv_filter_gender)
        val spSalary = findRequired<AppCompatSeekBar>(R.id.sp_salary)
        val tvFilterSalary = findRequired<AppCompatTextView>(R.id.tv_filter_salary)
        // The cast requires the layout's root to be a CardView.
        binding =
            FilterCompanyBinding(
                rootView as CardView,
                btnApplyFilter,
                btnCancel,
                rvFilterExplvl,
                rvFilterGender,
                spSalary,
                tvFilterSalary,
            )
        rootView = binding.root
        // Outside touches and Back do not close the dialog; only Apply and Cancel do.
        isCancelable = false
        val size = Point()
        // If the dialog, window, window manager or display is null, size stays at (0, 0) and
        // screenWidth becomes 0.
        dialog?.window?.windowManager?.defaultDisplay?.getSize(size)
        screenWidth = size.x

        // Both adapters get this dialog, which implements FilterGenderListener and ExplvlDelegate,
        // as their callback.
        genderAdapter = MultiTypeListAdapter(this)
        expAdapter = ViewTypeAdapter(this)

        val genderLayoutManger = LinearLayoutManager(rootView.context)
        binding.rvFilterGender.layoutManager = genderLayoutManger
        binding.rvFilterGender.setHasFixedSize(true)
        binding.rvFilterGender.adapter = genderAdapter

        // The list is filled only when preloadData is set, and the !! throws if its
        // genderResponseList is null.
        if (preloadData != null) {
            genderAdapter.setItems(preloadData?.genderResponseList!!)
        }

        val expManager = LinearLayoutManager(rootView.context)
        binding.rvFilterExplvl.layoutManager = expManager
        binding.rvFilterExplvl.setHasFixedSize(true)
        binding.rvFilterExplvl.adapter = expAdapter
        // As with genders, a null experienceLevelList throws here.
        if (preloadData != null) {
            expAdapter.setItems(preloadData?.experienceLevelList!!)
        }

        binding.spSalary.setOnSeekBarChangeListener(SalarySeekBarListener(this, binding))
        // The request takes a copy of selectedGenders, so later checks in this dialog do not
        // change a request already sent.
        binding.btnApplyFilter.setOnClickListener {
            // A null listener is skipped silently; the filter goes to it, then the dialog closes.
            filterListener?.onFilterApplied(
                JobWithFilterRequest(genderCodes = ArrayList(selectedGenders), expLvlId = selectedExpLevel, salaryFrom = minSalary, salaryTo = maxSalary)
            )
            dismiss()
        }
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
        return rootView
    }

    /**
     * Returns early when there is no dialog; otherwise the window gets a transparent background
     * and full width.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return

        dialog.window!!.apply {
            setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(requireContext(),android.R.color.transparent),
                ),
            )
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }
    }

    /**
     * Keeps selectedGenders in step with the check boxes; for example, checking id 2 gives [2] and
     * unchecking it gives []. The !! throws on a gender with a null id.
     */
    override fun onGenderChecked(
        gender: FilterGenderVO,
        isChecked: Boolean,
    ) {
        if (isChecked) selectedGenders.add(gender.id!!.toLong()) else selectedGenders.remove(gender.id!!.toLong())
    }

    /**
     * Stores the chosen id and then redraws the whole list. post defers notifyDataSetChanged until
     * after the current RecyclerView pass, because RecyclerView throws if notified while computing
     * a layout.
     */
    override fun onExpLevelSelected(experience: FilterExplvlVO) {
        selectedExpLevel = experience.id!!
        binding.rvFilterExplvl.post { expAdapter.notifyDataSetChanged() }
    }
}
