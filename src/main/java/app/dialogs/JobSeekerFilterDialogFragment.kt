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
import app.callbacks.ContactCallback
import app.callbacks.ExplvlDelegate
import app.callbacks.FilterCallback
import app.callbacks.FilterExplvlListener
import app.ui.binding.CompanyJobBinding
import b1.f0_2
import com.google.android.material.button.MaterialButton
import com.solsavan.ojfm.R
import com.solsavan.ojfm.model.FilterExplvlVO
import com.solsavan.ojfm.model.FilterGenderVO
import com.solsavan.ojfm.model.FilterQualificationVO
import com.solsavan.ojfm.model.JobFilterPreloadVO

/**
 * Collects the experience level, gender and qualification choices and passes them to
 * filterCallback only when Apply is pressed.
 */
class JobSeekerFilterDialogFragment : DialogFragment(), ExplvlDelegate, FilterExplvlListener,
    ContactCallback {

    private var binding: CompanyJobBinding? = null
    private lateinit var rootView: View
    private lateinit var genderAdapter: MultiTypeListAdapter
    private lateinit var expAdapter: ViewTypeAdapter
    private lateinit var qualificationAdapter: MultiTypeHolderFactory
    /**
     * Checking adds an id and unchecking removes its first occurrence. A repeated check adds the
     * id again, and one uncheck removes only one copy.
     */
    private val selectedGenderIds = ArrayList<Long>()
    private val selectedQualificationIds = ArrayList<Long>()
    /**
     * -1 means no level was picked, and it is passed on as -1 if Apply is pressed without a
     * choice.
     */
    private var selectedExpLevelId = -1


    companion object {
        /**
         * Shared by all instances. With preloadData null all three lists stay empty.
         * filterCallback must be set before Apply, or the click throws.
         */
        var preloadData: JobFilterPreloadVO? = null
        var filterCallback: FilterCallback? = null
    }

    override fun onQualificationChecked(vo: FilterQualificationVO, checked: Boolean) {
        if (checked)
            selectedQualificationIds.add(vo.id!!.toLong())
        else
            selectedQualificationIds.remove(vo.id!!.toLong())

    }

    override fun onExpLevelSelected(vo: FilterExplvlVO) {
        // Only one level is held at a time, so the whole list is refreshed to redraw both the old
        // and the new selection. post defers that until the current callback returns, because
        // RecyclerView rejects change notifications made while it is computing layout.
        selectedExpLevelId = vo.id!!
        binding!!.rvFilterExplvl.post {
            expAdapter.notifyDataSetChanged()
        }
    }

    override fun onGenderChecked(vo: FilterGenderVO, checked: Boolean) {
        if (checked)
            selectedGenderIds.add(vo.id!!.toLong())
        else
            selectedGenderIds.remove(vo.id!!.toLong())

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_filter_jobseeker, container, false)
        val btnApplyFilter = f0_2.E(view, R.id.btn_apply_filter) as MaterialButton?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_apply_filter))
        val btnCancelFilter = f0_2.E(view, R.id.btn_cancel) as MaterialButton?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_cancel))
        // This label isn't kept in the binding. The lookup only requires the layout to contain it.
        f0_2.E(view, R.id.lbl_filter) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.lbl_filter))
        val lblExpLvl = f0_2.E(view, R.id.lbl_filter_explvl) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.lbl_filter_explvl))
        val lblGender = f0_2.E(view, R.id.lbl_filter_gender) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.lbl_filter_gender))
        val lblQualification = f0_2.E(view, R.id.lbl_filter_qualification) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.lbl_filter_qualification))
        val rvFilterExp = f0_2.E(view, R.id.rv_filter_explvl) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rv_filter_explvl))
        val rvFilterGender = f0_2.E(view, R.id.rv_filter_gender) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rv_filter_gender))
        val rvFilterQualification = f0_2.E(view, R.id.rv_filter_qualification) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rv_filter_qualification))
        binding = CompanyJobBinding(
            lblExpLvl, lblGender, lblQualification, view as CardView, rvFilterExp,
            rvFilterGender, rvFilterQualification, btnApplyFilter, btnCancelFilter
        )
        rootView = view
        // Only Apply or Cancel closes the dialog; back presses and outside touches are ignored.
        isCancelable = false

        genderAdapter = MultiTypeListAdapter(this)
        expAdapter = ViewTypeAdapter(this)
        qualificationAdapter = MultiTypeHolderFactory(this)

        binding!!.rvFilterGender.apply {
            layoutManager = LinearLayoutManager(rootView.context, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
            adapter = genderAdapter
            // The lists are filled only when preloadData is present, and then each of its lists
            // must be non-null or this throws.
            preloadData?.also {
                genderAdapter.setItems(it.genderResponseList!!)
            }
        }

        binding!!.rvFilterExplvl.apply {
            layoutManager = LinearLayoutManager(rootView.context, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
            adapter = expAdapter
            preloadData?.also {
                expAdapter.setItems(it.experienceLevelList!!)
            }
        }

        binding!!.rvFilterQualification.apply {
            layoutManager = LinearLayoutManager(rootView.context, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
            adapter = qualificationAdapter
            preloadData?.also {
                qualificationAdapter.setItems(it.qualificationList!!)
            }
        }

        binding!!.btnApplyFilter.setOnClickListener {
            // The callback gets copies of the id lists, so later taps in this dialog can't change
            // what it received.
            filterCallback!!.onApplyFilter(selectedExpLevelId, ArrayList(selectedGenderIds), ArrayList(selectedQualificationIds))
            dismiss()
        }

        binding!!.btnCancel.setOnClickListener {
            dismiss()
        }

        return rootView as View
    }


    override fun onStart() {
        super.onStart()
        //Make the fragment width similar to the parent view
        dialog?.apply {
            this.window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireContext(), android.R.color.transparent)))
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }


}
