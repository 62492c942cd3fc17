/*
 * Lets the user choose job-seeker filters from three lists: genders, qualifications and one
 * experience level. It hands the choices to a shared callback. When the view is created, the lists
 * are filled from the companion preloadData. Each adapter gets this fragment, which implements the
 * three delegate interfaces; their callbacks update the selection fields. Apply copies the
 * selections into a JobSeekerWithFilterRequest for filterCallback and dismisses, while Cancel only
 * dismisses. preloadData and filterCallback are shared companion fields, so callers set both
 * before showing the dialog.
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
import app.adapter.MultiTypeHolderFactory
import app.adapter.MultiTypeListAdapter
import app.adapter.ViewTypeAdapter
import app.delegates.FilterQualificationListener
import app.delegates.ExplvlDelegate
import app.delegates.FilterCallback
import app.delegates.FilterGenderListener
import app.ui.binding.CompanyJobBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.solsavan.ojfm.R
import com.solsavan.ojfm.model.FilterExplvlVO
import com.solsavan.ojfm.model.FilterGenderVO
import com.solsavan.ojfm.model.FilterQualificationVO
import com.solsavan.ojfm.model.JobFilterPreloadVO
import com.solsavan.ojfm.networks.requests.JobSeekerWithFilterRequest

class JobSeekerFilterDialogFragment : DialogFragment(), ExplvlDelegate, FilterGenderListener,
    FilterQualificationListener {

    /**
     * Null until onCreateView assigns it; the callbacks below reach it with !!.
     */
    private var binding: CompanyJobBinding? = null
    private lateinit var rootView: View
    private lateinit var genderAdapter: MultiTypeListAdapter
    private lateinit var expAdapter: ViewTypeAdapter
    private lateinit var qualificationAdapter: MultiTypeHolderFactory
    /**
     * Ids are added when checked and removed when unchecked. There is no duplicate check, so a
     * repeated check of the same id adds it twice. An uncheck then removes one occurrence.
     */
    @JvmField
    val selectedGenderIds = ArrayList<Long>()
    @JvmField
    val selectedQualificationIds = ArrayList<Long>()
    /**
     * -1 means no experience level has been chosen, and it is sent as -1 if Apply is pressed then.
     */
    @JvmField
    var selectedExpLevelId = -1


    /**
     * Shared by every instance and read when the view is created, so callers must set both before
     * the dialog is shown.
     */
    companion object {
        @JvmField
        var preloadData: JobFilterPreloadVO? = null
        @JvmField
        var filterCallback: FilterCallback? = null
    }

    override fun onQualificationChecked(vo: FilterQualificationVO, checked: Boolean) {
        if (checked)
            // Throws if the item has no id. The id is converted to Long to match the list's
            // element type.
            selectedQualificationIds.add(vo.id!!.toLong())
        else
            selectedQualificationIds.remove(vo.id!!.toLong())

    }

    override fun onExpLevelSelected(vo: FilterExplvlVO) {
        // Only one experience level is kept: each selection replaces the previous id.
        selectedExpLevelId = vo.id!!
        // post defers the list refresh to the view's message queue, so it runs after the current
        // event instead of during it.
        binding!!.rvFilterExplvl.post {
            expAdapter.notifyDataSetChanged()
        }
    }

    override fun onGenderChecked(vo: FilterGenderVO, checked: Boolean) {
        if (checked)
            // Same add and remove rules as for qualifications, applied to gender ids.
            selectedGenderIds.add(vo.id!!.toLong())
        else
            selectedGenderIds.remove(vo.id!!.toLong())

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_filter_jobseeker, container, false)
        val btnApplyFilter = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_apply_filter)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_apply_filter))
        val btnCancelFilter = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_cancel)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_cancel))
        // The result is discarded. The call only makes the dialog fail early if the filter label
        // is missing from the layout.
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.lbl_filter)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.lbl_filter))
        val lblExpLvl = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.lbl_filter_explvl)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.lbl_filter_explvl))
        val lblGender = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.lbl_filter_gender)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.lbl_filter_gender))
        val lblQualification = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.lbl_filter_qualification)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.lbl_filter_qualification))
        val rvFilterExp = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_filter_explvl)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rv_filter_explvl))
        val rvFilterGender = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_filter_gender)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rv_filter_gender))
        val rvFilterQualification = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_filter_qualification)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rv_filter_qualification))
        // The root must be a CardView, or this cast throws. The arguments follow
        // CompanyJobBinding's constructor order.
        binding = CompanyJobBinding(
            lblExpLvl, lblGender, lblQualification, view as CardView, rvFilterExp,
            rvFilterGender, rvFilterQualification, btnApplyFilter, btnCancelFilter
        )
        rootView = view
        isCancelable = false

        // Each adapter is given this fragment, whose delegate methods above update the selection
        // fields.
        genderAdapter = MultiTypeListAdapter(this)
        expAdapter = ViewTypeAdapter(this)
        qualificationAdapter = MultiTypeHolderFactory(this)

        binding!!.rvFilterGender.apply {
            layoutManager = LinearLayoutManager(rootView.context, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
            adapter = genderAdapter
            // With a null preloadData the list stays empty. If preloadData is set but its gender
            // list is null, the !! throws.
            preloadData?.also {
                genderAdapter.setItems(it.genderResponseList!!)
            }
        }

        binding!!.rvFilterExplvl.apply {
            layoutManager = LinearLayoutManager(rootView.context, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
            adapter = expAdapter
            preloadData?.also {
                // The same rule applies to the experience level list.
                expAdapter.setItems(it.experienceLevelList!!)
            }
        }

        binding!!.rvFilterQualification.apply {
            layoutManager = LinearLayoutManager(rootView.context, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
            adapter = qualificationAdapter
            preloadData?.also {
                // The same rule applies to the qualification list.
                qualificationAdapter.setItems(it.qualificationList!!)
            }
        }

        binding!!.btnApplyFilter.setOnClickListener {
            // The lists are copied, so later changes to the selections do not alter the request
            // already sent. filterCallback must be set, or the !! throws when Apply is tapped.
            filterCallback!!.onFilterApplied(JobSeekerWithFilterRequest(genderCodes = ArrayList(selectedGenderIds), expLvlId = selectedExpLevelId, qualificationIds = ArrayList(selectedQualificationIds)))
            dismiss()
        }

        binding!!.btnCancel.setOnClickListener {
            dismiss()
        }

        return rootView
    }


    override fun onStart() {
        super.onStart()
        //Make the fragment width similar to the parent view
        dialog?.apply {
            this.window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireContext(), android.R.color.transparent)))
            // Full parent width with height fitted to content, over a transparent background.
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }


}
