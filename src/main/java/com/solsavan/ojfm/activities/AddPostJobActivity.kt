/*
 * Loads the post-job form in two network steps. onCreate requests the preload for jobId; its reply
 * fills the three spinners and the company name, and only when jobId is not -1 does it request the
 * job's details to fill the rest. The JobDetailHolder returns every reply through the PostJobView
 * and delegate methods of this activity. Spinner picks, the date picker and the contact list write
 * into public fields and views. Deleting a contact happens in two phases: the contact waits in
 * contactToDelete until deleteContact runs, and a server call is made only for a saved contact of
 * a saved job.
 */
package com.solsavan.ojfm.activities

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.FilterSpinnerAdapter
import app.adapter.JobCategorySpinnerAdapter
import app.adapter.MultiTypeAdapter
import app.adapter.SpinnerAdapter
import app.callbacks.ContactDeleteListener
import app.delegates.ContactDelegate
import app.dialogs.AddContactDialogFragment
import app.dialogs.DatePickerDialogHelper
import app.dialogs.InfoDialogFragment
import app.listeners.AddPostJobClickListener
import app.listeners.ScreenClickListener
import app.listeners.ToggleCheckListener
import app.network.ApiClient
import app.network.callbacks.DeleteContactCallback
import app.network.callbacks.JobDetailHolder
import app.network.callbacks.MyJobDetailCallback
import app.network.callbacks.MyJobsPreloadCallback
import app.priority.AlertDialogBuilder
import app.ui.binding.ProfileFormBinding
import app.ui.binding.ToolbarBinding
import app.ui.binding.requireView
import app.utils.DateFormatter
import com.solsavan.ojfm.R
import com.solsavan.ojfm.model.ContactInfoVO
import com.solsavan.ojfm.model.FilterExplvlVO
import com.solsavan.ojfm.model.PostJobCategoryVO
import com.solsavan.ojfm.model.StateVO
import com.solsavan.ojfm.networks.requests.ContactDeleteRequest
import com.solsavan.ojfm.networks.requests.MyJobDetailRequest
import com.solsavan.ojfm.networks.requests.MyJobPreloadRequest
import com.solsavan.ojfm.networks.responses.AddPostJobResponse
import com.solsavan.ojfm.networks.responses.EmptyResponse
import com.solsavan.ojfm.networks.responses.MyJobDetailResponse
import com.solsavan.ojfm.networks.responses.MyJobsPreloadResponse
import views.PostJobView

/**
 * Posts a new job ([jobId] -1) or edits one of my jobs (loaded through getMyJobDetails): title,
 * company, category, experience level, state, type, salary or negotiable, closing date, texts, the
 * benefit, highlight and career lists (one per line) and the contact persons. Submit
 * (AddPostJobClickListener 0) validates and sends the job.
 */
class AddPostJobActivity : BaseActivity(), PostJobView, ContactDelegate, ContactDeleteListener, (Int, Int, Int) -> Unit {

    /**
     * Since jobId lives on the companion, its value lasts across launches of this screen, and
     * nothing in this class ever resets it to -1.
     */
    companion object {
        /** The job to edit, or -1 for a new one; set before the screen starts. */
        @JvmField
        var jobId = -1

        /** [lines] becomes the non-blank lines of [editText], trimmed. */
        @JvmStatic
        fun addNonBlankLines(editText: EditText, lines: MutableList<String>) {
            // Clearing first means a second call replaces the list rather than appending to it.
            lines.clear()
            // Blank lines are dropped before trimming. Example: "  Tea \n\n  \nLunch" gives
            // ["Tea", "Lunch"], and text that is all blank leaves the list empty.
            editText.text.toString().lines().filter { it.isNotBlank() }.forEach { lines.add(it.trim()) }
        }
    }

    /**
     * activity_add_post_job: etNote title, etEmail company name, spinnerFirst category, spinnerSecond
     * experience level, spinnerThird state, etPhone/etOther salary from/to, checkBox negotiable,
     * titleText closing date, etCity description, etDate requirements, etAddress benefits, etZip
     * highlights, etName career opportunities, recyclerView contacts, btnFirst add contact,
     * btnSecond submit.
     */
    lateinit var binding: ProfileFormBinding
    /**
     * Assigned in onCreate, so getViewModel throws if it is called before onCreate has run.
     */
    private lateinit var detailHolder: JobDetailHolder
    lateinit var contactAdapter: MultiTypeAdapter

    /** 1 when the salary is negotiable (the salary fields are then optional). */
    @JvmField
    var negotiable = 0
    /**
     * This class never fills these three lists; onJobDetailLoaded writes the loaded lists into the
     * text fields, not into these.
     */
    @JvmField
    var benefits: MutableList<String> = ArrayList()
    @JvmField
    var highlights: MutableList<String> = ArrayList()
    @JvmField
    var careerOpportunities: MutableList<String> = ArrayList()
    /**
     * The three ids start at 0 and change only through the spinner listeners or the loaded job.
     */
    @JvmField
    var selectedCategoryId = 0
    @JvmField
    var selectedStateId = 0
    @JvmField
    var experienceLevelId = 0
    /**
     * Replaced as a whole by onJobDetailLoaded and changed in place by removeContact;
     * showContactList must follow each change.
     */
    @JvmField
    var contactList: MutableList<ContactInfoVO> = ArrayList()

    /** The choices of the spinners, from the preload. */
    private var categories: List<PostJobCategoryVO> = emptyList()
    /**
     * These lists hold the same order as the spinner adapters built from them, so a position from
     * onSelected indexes them directly.
     */
    private var levels: List<FilterExplvlVO> = emptyList()
    private var states: List<StateVO> = emptyList()

    /** The contact whose deletion waits for the confirmation. */
    private var contactToDelete: ContactInfoVO? = null
    /**
     * The same formatter parses the closing date that is shown and formats the one that is picked,
     * so the text makes the round trip.
     */
    private val dateFormatter = DateFormatter(0)

    /** The holder of this screen's replies. */
    fun getViewModel(): JobDetailHolder = detailHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding()
        setContentView(binding.rootLayout)
        // One listener class serves two buttons: 1 here for navigation, and 0 for Submit further
        // down.
        binding.stateTag.toolbar.setNavigationOnClickListener(AddPostJobClickListener(this, 1))
        // The title is chosen once at creation, from whatever jobId holds at that moment.
        binding.stateTag.title.text = getString(if (jobId == -1) R.string.pay_add_job else R.string.pay_edit_job)

        detailHolder = ViewModelProvider(this).get(JobDetailHolder::class.java)
        // The view must be set before the preload is enqueued below, or the reply has nowhere to
        // go.
        detailHolder.view = this

        contactAdapter = MultiTypeAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = contactAdapter

        binding.checkBox.setOnCheckedChangeListener(ToggleCheckListener(0, this))
        binding.titleText.setOnClickListener {
            // parse returns null for empty or unreadable text, so a fresh form opens the picker
            // without a date. The picked date comes back through invoke.
            DatePickerDialogHelper(this, this).showWithDate(dateFormatter.parse(binding.titleText.text.toString()))
        }
        binding.btnFirst.setOnClickListener(ScreenClickListener(2, this))
        binding.btnSecond.setOnClickListener(AddPostJobClickListener(this, 0))

        // Every reply handler dismisses the dialog first, including those for empty data.
        loadingDialog?.show()
        // The preload runs even for a new job, because the spinner choices and the company name
        // come only from it.
        ApiClient.getService().getPostByJobId(MyJobPreloadRequest(jobId)).enqueue(MyJobsPreloadCallback(detailHolder))
    }

    private fun inflateBinding(): ProfileFormBinding {
        val root = layoutInflater.inflate(R.layout.activity_add_post_job, null, false)
        // The position of each id in this list decides which ProfileFormBinding property it lands
        // in; the property names differ from the ids, as the binding's comment shows.
        return ProfileFormBinding(
            root as LinearLayout,
            requireView(root, R.id.btn_add_contact),
            requireView(root, R.id.btn_submit),
            requireView(root, R.id.cb_negotiable),
            requireView(root, R.id.et_career_opportunities),
            requireView(root, R.id.et_company_name),
            requireView(root, R.id.et_from_salary),
            requireView(root, R.id.et_job_benefits),
            requireView(root, R.id.et_job_description),
            requireView(root, R.id.et_job_higilights),
            requireView(root, R.id.et_job_requirements),
            requireView(root, R.id.et_job_title),
            requireView(root, R.id.et_to_salary),
            requireView(root, R.id.rdb_full_time),
            requireView(root, R.id.rdb_part_time),
            requireView(root, R.id.rg_job_type),
            requireView(root, R.id.rv_job_contact),
            requireView(root, R.id.sp_category),
            requireView(root, R.id.sp_experience_level),
            requireView(root, R.id.sp_state),
            ToolbarBinding.bind(requireView(root, R.id.toolbar)),
            requireView(root, R.id.tv_post_expire_date),
        )
    }

    /** Runs [select] with the position the user picks in this spinner. */
    private fun Spinner.onSelected(select: (Int) -> Unit) {
        // Assigning the listener replaces any earlier one. Spinner also reports its first
        // selection after layout, so the id takes the first entry's id without any user action.
        onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = select(position)

            // When nothing is selected, the current id is left unchanged.
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    override fun onMyJobsPreload(response: MyJobsPreloadResponse) {
        loadingDialog?.dismiss()
        // With null data, the spinners stay empty and no detail request is sent.
        val preload = response.data ?: return
        // A null list becomes empty; an empty spinner never calls onSelected, so its id stays at
        // 0.
        categories = preload.jobCategoryListResponse ?: emptyList()
        levels = preload.experienceLevelListResponse ?: emptyList()
        states = preload.stateListResponse ?: emptyList()
        // The adapter and the lambda read the same list, which keeps the positions in step.
        binding.spinnerFirst.adapter = JobCategorySpinnerAdapter(this, categories, false)
        binding.spinnerFirst.onSelected { selectedCategoryId = categories[it].id!! }
        binding.spinnerSecond.adapter = FilterSpinnerAdapter(this, levels, 0)
        binding.spinnerSecond.onSelected { experienceLevelId = levels[it].id!! }
        binding.spinnerThird.adapter = SpinnerAdapter(this, states, 4)
        binding.spinnerThird.onSelected { selectedStateId = states[it].id!! }
        binding.etEmail.setText(preload.companyName)
        // The details are requested only here, after the preload, so the spinner lists are ready
        // when onJobDetailLoaded searches them.
        if (jobId == -1) return
        loadingDialog?.show()
        val request = MyJobDetailRequest()
        request.jobId = jobId
        ApiClient.getService().getMyJobDetails(request).enqueue(MyJobDetailCallback(detailHolder))
    }

    override fun onJobDetailLoaded(response: MyJobDetailResponse) {
        loadingDialog?.dismiss()
        val job = response.data ?: return
        binding.etNote.setText(job.name)
        // jobTypeId 1 selects full time; any other value, 0 included, selects part time.
        binding.radioGroup.check(if (job.jobTypeId == 1) R.id.rdb_full_time else R.id.rdb_part_time)
        // Setting isChecked runs the ToggleCheckListener only when the checked state actually
        // changes.
        binding.checkBox.isChecked = job.negotiable == 1
        binding.etPhone.setText(job.salaryFrom)
        binding.etOther.setText(job.salaryTo)
        binding.titleText.text = job.postExpiredDate
        binding.etCity.setText(job.jobDescription)
        binding.etDate.setText(job.jobRequirements)
        // Each list is joined with newlines, the form that addNonBlankLines splits on. Example:
        // ["Lunch", "Bonus"] becomes "Lunch\nBonus", and a null list becomes an empty field.
        binding.etAddress.setText(job.benefits.orEmpty().joinToString("\n"))
        binding.etZip.setText(job.highlights.orEmpty().joinToString("\n"))
        binding.etName.setText(job.careerOppourtunities.orEmpty().joinToString("\n"))

        // The ids are set directly, so they hold the job's values even when setSelection leaves
        // the position unchanged and no selection callback follows.
        selectedCategoryId = job.jobCategoryId
        experienceLevelId = job.experienceLvlId
        selectedStateId = job.stateId
        // indexOfFirst returns -1 when the id is not in the list, and coerceAtLeast(0) then shows
        // the first entry. Example: category 7 not in the list gives position 0.
        binding.spinnerFirst.setSelection(categories.indexOfFirst { it.id == job.jobCategoryId }.coerceAtLeast(0))
        binding.spinnerSecond.setSelection(levels.indexOfFirst { it.id == job.experienceLvlId }.coerceAtLeast(0))
        binding.spinnerThird.setSelection(states.indexOfFirst { it.id == job.stateId }.coerceAtLeast(0))

        // The response's list is copied into a new mutable list, so later removals do not touch
        // it; a null list becomes empty.
        contactList = job.contactPersonInfoList.orEmpty().toMutableList()
        showContactList()
    }

    /** Shows [contactList] (after the contact dialog or a deletion changed it). */
    fun showContactList() {
        contactAdapter.setItems(contactList)
    }

    /**
     * The screen closes only after the server confirms the post.
     */
    override fun onAddPostJobSuccess(response: AddPostJobResponse) {
        loadingDialog?.dismiss()
        showToastMessage(response.responseMessage)
        finish()
    }

    /**
     * Only reports the result of a contact edit; contactList is not changed here.
     */
    override fun onContactEdited(response: EmptyResponse) {
        loadingDialog?.dismiss()
        showToastMessage(response.responseMessage)
    }

    /** Edit a contact person. */
    override fun onContactInfoClicked(vo: ContactInfoVO) {
        // The contact reaches the dialog through the fragment's companion fields, which are set
        // before show.
        AddContactDialogFragment.contactInfo = vo
        AddContactDialogFragment.contactId = vo.id
        AddContactDialogFragment(this).show(supportFragmentManager, "ContactInfo")
    }

    /** Delete a contact person, after the confirmation. */
    override fun onDeleteContactInfo(vo: ContactInfoVO) {
        // Held until removeContact clears it; a second delete tap before the confirmation replaces
        // it.
        contactToDelete = vo
        InfoDialogFragment.title = getString(R.string.pay_delete_contact_title)
        InfoDialogFragment.description = getString(R.string.pay_delete_contact_message)
        InfoDialogFragment(this).show(supportFragmentManager, "DeleteContact")
    }

    /** The deletion is confirmed: a saved contact of a saved job is deleted on the server first. */
    override fun deleteContact() {
        // Does nothing if no contact is waiting for deletion.
        val contact = contactToDelete ?: return
        val infoId = contact.id
        // A contact without an id, or any contact of a job not yet saved, is removed locally with
        // no request.
        if (infoId == null || jobId == -1) {
            removeContact()
            return
        }
        loadingDialog?.show()
        val request = ContactDeleteRequest()
        // Both ids are sent as strings.
        request.infoId = infoId.toString()
        request.jobId = jobId.toString()
        // contactToDelete stays set until onEmptyResult calls removeContact.
        ApiClient.getService().deleteJobContactInfo(request).enqueue(DeleteContactCallback(detailHolder))
    }

    /** A contact was deleted on the server. */
    override fun onEmptyResult(response: EmptyResponse) {
        loadingDialog?.dismiss()
        removeContact()
    }

    private fun removeContact() {
        // Removes the first element equal to the pending contact, clears the pending contact, then
        // redraws the list.
        contactToDelete?.let { contactList.remove(it) }
        contactToDelete = null
        showContactList()
    }

    /** The closing date picked. */
    override fun invoke(year: Int, month: Int, dayOfMonth: Int) {
        // month is 0-based. Example: month 0, day 5 shows "05 Jan" followed by the year.
        binding.titleText.text = dateFormatter.format(year, month, dayOfMonth)
    }

    /** "1001" of a job post. */
    override fun onUnauthorized(message: String, code: String) {
        // Handled the same way as showAuthError and showErrorDialog: dismiss the loading dialog,
        // then show the message.
        loadingDialog?.dismiss()
        showMessage(this, message)
    }

    /** "1001" of the preload or a contact deletion. */
    override fun showAuthError(message: String, code: String) {
        loadingDialog?.dismiss()
        showMessage(this, message)
    }

    /** "1001" of the job detail or a contact edit. */
    override fun showErrorDialog(message: String, code: String) {
        loadingDialog?.dismiss()
        showMessage(this, message)
    }

    /**
     * Other failures open an alert dialog with the error title instead of using showMessage.
     */
    override fun showError(message: String, code: String) {
        loadingDialog?.dismiss()
        AlertDialogBuilder(this).show(getString(R.string.errorTitle), message)
    }
}
