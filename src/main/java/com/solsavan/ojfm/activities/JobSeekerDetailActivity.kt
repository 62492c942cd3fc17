/*
 * Shows a job seeker's profile and subscription form, fills it from one preload request, and turns
 * the chosen payment into a hand-off to another screen. onCreate builds the adapters and recycler
 * views, then sends the preload request using the category and menu values held in the companion
 * object. The network callbacks receive mViewModel, whose view is set to this activity before any
 * request goes out, and results come back through the JobSeekerSubscribeView methods.
 * onPreloadLoaded fills the spinners, lists and text fields. Selecting a state fetches that
 * state's townships, which onTownshipsLoaded puts into the township spinner. onPaymentResponse
 * opens a QR, URL or HTML payment path and then closes this screen.
 */
package com.solsavan.ojfm.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.DatePicker
import androidx.lifecycle.ViewModelProvider
import app.adapter.AgencySubscriptionAdapter
import app.adapter.EducationHolderFactory
import app.adapter.FilterSpinnerAdapter3
import app.adapter.JobCategorySpinnerAdapter
import app.adapter.SelectableItemAdapter
import app.adapter.SingleLayoutAdapter
import app.adapter.SpinnerAdapter
import app.adapter.ViewTypeAdapter
import com.solsavan.ojfm.activities.BaseActivity
import app.listeners.ClickActionListener
import app.listeners.EmptyClickListener
import app.listeners.JobSeekerDetailClickListener
import app.listeners.JobSeekerSubscribeListener
import app.delegates.AgencyPaymentListener
import app.delegates.WorkExpDelegate
import app.delegates.EducationCallback
import app.delegates.MessageDialogListener
import app.priority.AlertDialogBuilder
import app.utils.DateFormatter
import app.util.ViewInflater
import app.network.ApiClient
import android.app.DatePickerDialog
import app.network.callbacks.JobSeekerSubscribePreloadCallback
import app.network.callbacks.TownshipByStateCallback
import app.network.callbacks.TownshipHolder
import views.JobSeekerSubscribeView
import com.solsavan.ojfm.R
import com.solsavan.ojfm.databinding.ActivityJobseekerDetailBinding
import com.solsavan.ojfm.model.AgencyPaymentVO
import com.solsavan.ojfm.model.AgencySubscriptionVO
import com.solsavan.ojfm.model.EducationRequestVO
import com.solsavan.ojfm.model.EducationVO
import com.solsavan.ojfm.model.ExperienceRequestVO
import com.solsavan.ojfm.model.HighestEducationVO
import com.solsavan.ojfm.model.StateVO
import com.solsavan.ojfm.model.SubPlanVO
import com.solsavan.ojfm.model.TownshipVO
import com.solsavan.ojfm.model.WorkExpVO
import com.solsavan.ojfm.networks.requests.JobSeekerSubscribePreloadRequest
import com.solsavan.ojfm.networks.requests.SaveUpdateEducationRequest
import com.solsavan.ojfm.networks.requests.TownshipByStateIdRequest
import com.solsavan.ojfm.networks.responses.JobSeekerSubscribeJobCategoryResponse
import com.solsavan.ojfm.networks.responses.JobSeekerSubscribePreloadResponse
import com.solsavan.ojfm.networks.responses.TownshipByStateIdResponse
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Besides the listener interfaces, the class is itself a (Int, Int, Int) -> Unit function, so it
 * can be passed wherever a year-month-day callback is expected; invoke and onDateSet write the
 * same text. Several callbacks from these interfaces have empty bodies.
 */
class JobSeekerDetailActivity : BaseActivity(),
    EducationCallback,
    WorkExpDelegate,
    MessageDialogListener,
    AgencyPaymentListener,
    JobSeekerSubscribeView,
    DatePickerDialog.OnDateSetListener,
    (Int, Int, Int) -> Unit {

    /**
     * These fields are static, so every instance shares them and their values outlive the activity
     * until createIntent or the category spinner changes them.
     */
    companion object {
        // Set by createIntent and sent with the preload request.
        @JvmField
        var jobCategoryId = -1
        /**
         * Sent with the preload request like jobCategoryId; it stays -1 until createIntent runs.
         */
        @JvmField
        var menuType = -1

        /**
         * The values go into static fields, not Intent extras. If two intents are created before
         * either activity starts, both activities use the values from the later call.
         */
        fun createIntent(context: Context, jobCategoryId: Int, menuType: Int): Intent {
            Companion.jobCategoryId = jobCategoryId
            Companion.menuType = menuType

            return Intent(context, JobSeekerDetailActivity::class.java)
        }
    }

    /**
     * Inflated at the start of onCreate; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityJobseekerDetailBinding

    lateinit var mEducationAdapter: EducationHolderFactory
    lateinit var mWorkAdapter: SingleLayoutAdapter
    /**
     * mCategoryAdapter, mStateAdapter and mTownshipAdapter are created only in onPreloadLoaded or
     * onTownshipsLoaded; the other adapters are created in onCreate before the preload request, so
     * onPreloadLoaded can call setItems on them.
     */
    lateinit var mStateAdapter: SpinnerAdapter
    lateinit var mTownshipAdapter: FilterSpinnerAdapter3
    lateinit var mCategoryAdapter: JobCategorySpinnerAdapter
    lateinit var mPhoneAdapter: SingleLayoutAdapter
    lateinit var mPaymentAdapter: SelectableItemAdapter
    lateinit var mPackageAdapter: AgencySubscriptionAdapter
    lateinit var mSubscriptionAdapter: ViewTypeAdapter

    /**
     * Assigned only when the preload's qualification list is non-empty; otherwise it stays null.
     */
    var highestEducationList: List<HighestEducationVO>? = null
    /**
     * Obtained from ViewModelProvider, so it is tied to this activity's ViewModelStore; the
     * callbacks that reach this screen are built with it.
     */
    lateinit var mViewModel: TownshipHolder

    /**
     * After a preload with phone numbers, this is the same list object that was handed to
     * mPhoneAdapter.setItems. onPhoneAdded appends to it and then notifies the adapter.
     */
    @JvmField
    var phoneNumbers: MutableList<String> = ArrayList<String>()
    /**
     * Built from the preload education entries by copying each field. Entries are only appended
     * here, never cleared.
     */
    @JvmField
    var educationRequests: ArrayList<EducationRequestVO> = ArrayList()
    /**
     * Holds one entry per preload work entry, plus one per onExperienceAdded call.
     */
    @JvmField
    var workExpRequests: ArrayList<ExperienceRequestVO> = ArrayList()
    /**
     * Display list for work experience: the preload list replaces it, and onExperienceAdded
     * appends formatted WorkExpVO rows to it.
     */
    var workExpList: MutableList<WorkExpVO> = ArrayList<WorkExpVO>()
    var educationList: MutableList<EducationVO> = ArrayList<EducationVO>()

    /**
     * Captured when the activity is created; onCreate uses it only to set the first date text.
     */
    val calendar = Calendar.getInstance()
    /**
     * Created on first use by invoke or onDateSet. The local dateFormatter inside onCreate is a
     * different SimpleDateFormat that shadows this one.
     */
    val dateFormatter by lazy { DateFormatter(0) }

    /**
     * -1 means nothing is selected. The state spinner and the preload set this value.
     */
    @JvmField
    var selectedStateId = -1
    /**
     * onTownshipsLoaded uses this to re-select the same township after the list is replaced.
     */
    @JvmField
    var selectedTownshipId = -1
    @JvmField
    var selectedPaymentId = -1
    @JvmField
    var selectedSubscriptionId = -1

    /**
     * The dialog shows only the message; the dismiss call is wrapped so a dialog that cannot be
     * dismissed does not stop the alert.
     */
    override fun showError(message: String, messageBody: String) {
        try {
            loadingDialog?.dismiss()
        } catch (e: Exception) {
        }
        AlertDialogBuilder(this).show(
            getString(R.string.errorTitle),
            message
        )
    }

    /**
     * The payment id must be non-null; otherwise !! throws NullPointerException.
     */
    override fun onPaymentSelected(paymentVO: AgencyPaymentVO) {
        selectedPaymentId = paymentVO.id!!
    }

    override fun onSubscriptionSelected(subscriptionVO: AgencySubscriptionVO) {
        selectedSubscriptionId = subscriptionVO.id!!
    }

    /**
     * Unlike showError, this reports the message through BaseActivity's showMessage instead of an
     * alert dialog.
     */
    override fun onFailure(message: String, messageBody: String) {
        try {
            loadingDialog?.dismiss()
        } catch (e: Exception) {
        }
        showMessage(this, message)
    }

    /**
     * The loading dialog shown in onCreate is dismissed first, so it closes even when the response
     * has no data.
     */
    override fun onPreloadLoaded(response: JobSeekerSubscribePreloadResponse) {
        try {
            loadingDialog?.dismiss()
        } catch (e: Exception) {
        }

        // If data is null, nothing on the screen changes.
        response.data?.let { preload ->
            preload.jobCategoryResponseList?.let {
                mCategoryAdapter = JobCategorySpinnerAdapter(this, it, false)
                binding.spCategory.adapter = mCategoryAdapter

                // This is a linear search for the category id passed to createIntent. If no entry
                // matches, the spinner stays on its first item.
                if (preload.jobCategoryResponseList!!.size > 0) {
                    for (index in preload.jobCategoryResponseList!!.indices) {
                        if (preload.jobCategoryResponseList!![index].id == Companion.jobCategoryId) {
                            binding.spCategory.setSelection(index)
                            break
                        }
                    }
                }

                // The listener is set after setSelection. Any later selection overwrites the
                // static jobCategoryId with that category's id.
                binding.spCategory.onItemSelectedListener =
                    object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                            parent: AdapterView<*>?, view: View?, position: Int, id: Long
                        ) {
                            Companion.jobCategoryId = mCategoryAdapter.getCategoryId(position)
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {

                        }
                    }
            }

            preload.stateResponseList?.let {
                mStateAdapter = SpinnerAdapter(this, it, 4)
                binding.spCity.adapter = mStateAdapter
                // Every state selection, including the one made programmatically further down,
                // sends a township request for that state.
                binding.spCity.onItemSelectedListener =
                    object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                            parent: AdapterView<*>?, view: View?, position: Int, id: Long
                        ) {
                            val selectedState = mStateAdapter.items[position] as StateVO
                            selectedStateId = selectedState.id!!

                            // The township callback dismisses this loading dialog in
                            // onTownshipsLoaded.
                            try {
                                loadingDialog?.show()
                            } catch (e: Exception) {
                            }

                            val request =
                                TownshipByStateIdRequest(
                                    selectedStateId
                                )
                            ApiClient.getService()
                                .getTownshipByStateId(request)
                                .enqueue(
                                    TownshipByStateCallback(mViewModel)
                                )
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {

                        }
                    }
            }

            // Each preload education entry is copied field by field into a new request object, so
            // educationRequests and educationList describe the same entries in the same order.
            if (preload.educationResponseList != null) {
                if (preload.educationResponseList!!.size > 0) {
                    for (index in preload.educationResponseList!!.indices) {
                        val requestVO = EducationRequestVO()
                        requestVO.schoolName = preload.educationResponseList!![index].schoolName
                        requestVO.degreeName = preload.educationResponseList!![index].degreeName
                        requestVO.qualificationId =
                            preload.educationResponseList!![index].qualificationId
                        requestVO.currentStudying =
                            preload.educationResponseList!![index].currentStudying
                        requestVO.educationId = preload.educationResponseList!![index].educationId
                        requestVO.month = preload.educationResponseList!![index].month
                        requestVO.year = preload.educationResponseList!![index].year

                        educationRequests.add(requestVO)
                    }

                    educationList = preload.educationResponseList!! as MutableList<EducationVO>
                    mEducationAdapter.setItems(preload.educationResponseList!!)
                }
            }

            // The request dates come from fromDate2 and toDate2 of each preload entry.
            if (preload.workEdperienceResponse != null) {
                if (preload.workEdperienceResponse!!.size > 0) {
                    for (index in preload.workEdperienceResponse!!.indices) {
                        val expRequest = ExperienceRequestVO()

                        expRequest.workExperienceName =
                            preload.workEdperienceResponse!![index].workExperienceName
                        expRequest.companyName = preload.workEdperienceResponse!![index].companyName
                        expRequest.fromDate = preload.workEdperienceResponse!![index].fromDate2
                        expRequest.toDate = preload.workEdperienceResponse!![index].toDate2
                        expRequest.currentJob = preload.workEdperienceResponse!![index].currentJob
                        expRequest.description = preload.workEdperienceResponse!![index].description
                        expRequest.month = preload.workEdperienceResponse!![index].month
                        expRequest.year = preload.workEdperienceResponse!![index].year

                        workExpRequests.add(expRequest)
                    }

                    // The adapter shares this list, so later additions show up on notify.
                    workExpList = preload.workEdperienceResponse!! as MutableList<WorkExpVO>
                    mWorkAdapter.setItems(preload.workEdperienceResponse!!)
                }
            }

            // This first township adapter is replaced whenever a state selection triggers
            // onTownshipsLoaded.
            preload.townshipResponseResponseList?.let {
                mTownshipAdapter = FilterSpinnerAdapter3(this, it, 4)
                binding.spTownship.adapter = mTownshipAdapter
                binding.spTownship.onItemSelectedListener =
                    object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                            parent: AdapterView<*>?, view: View?, position: Int, id: Long
                        ) {
                            val selectedTownship = mTownshipAdapter.typeList[position] as TownshipVO
                            selectedTownshipId = selectedTownship.id!!
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {

                        }
                    }
            }

            // From here on, phoneNumbers is the preload's own list, and onPhoneAdded appends to
            // it.
            preload.phoneNumbers?.let {
                phoneNumbers = it as MutableList<String>
                mPhoneAdapter.setItems(it)
            }

            preload.paymentMethodResponseList?.let {
                mPaymentAdapter.setItems(it)
            }

            preload.subscriptionPlanResponseList?.let {
                mPackageAdapter.setItems(it)
            }

            if (preload.qualificationResponseList != null) {
                if (preload.qualificationResponseList!!.size > 0) {
                    highestEducationList = preload.qualificationResponseList
                }
            }

            binding.tvName.setText(preload.name)
            binding.tvDob.setText(preload.dob)
            binding.etJobPosition.setText(preload.preferJobPosition)
            // The preload must carry both selected ids and both state and township lists; if any
            // is null, !! throws NullPointerException here.
            selectedStateId = preload.selectedStateId!!
            selectedTownshipId = preload.selectedTownshipId!!

            val stateList = preload.stateResponseList!!
            val townshipList = preload.townshipResponseResponseList!!

            // Each search stops at the first matching id. For example, with state ids [3, 7, 9]
            // and selectedStateId 7, index 1 is selected; that selection fires the state listener
            // and starts a township request.
            var index = 0
            for (state in stateList) {
                if (state.id == preload.selectedStateId) {
                    binding.spCity.setSelection(index)
                    break
                }
                index++
            }

            index = 0
            for (township in townshipList) {
                if (township.id == preload.selectedTownshipId) {
                    binding.spTownship.setSelection(index)
                    break
                }
                index++
            }
        }
    }

    /**
     * Picking a plan replaces selectedSubscriptionId and shows the plan's description and fee
     * text.
     */
    override fun showSubscriptionDetails(subscriptionVO: AgencySubscriptionVO) {
        selectedSubscriptionId = subscriptionVO.id!!

        binding.tvSubscriptionPlan.setText(subscriptionVO.description)
        binding.tvMemberFee.setText(subscriptionVO.amountDesc)
    }

    /**
     * The township spinner gets a new adapter built from the response; a null data or townshipList
     * throws NullPointerException through !!.
     */
    override fun onTownshipsLoaded(response: TownshipByStateIdResponse) {
        try {
            loadingDialog?.dismiss()
        } catch (e: Exception) {
        }

        mTownshipAdapter =
            FilterSpinnerAdapter3(
                applicationContext,
                response.data!!.townshipList!!,
                4
            )
        binding.spTownship.adapter = mTownshipAdapter

        // The last township matching the selected id wins.
        var index = 0
        // With no match, selectedIndex stays 0 and the first township is chosen. For example, ids
        // [5, 8, 9] with selectedTownshipId 8 give index 1, and id 4 gives 0; that selection then
        // updates selectedTownshipId through the spinner listener.
        var selectedIndex = 0
        for (township in response.data!!.townshipList!!) {
            if (township.id == selectedTownshipId) {
                selectedIndex = index
            }
            index++
        }

        binding.spTownship.setSelection(selectedIndex)
    }

    override fun onEducationEdit(vo: EducationVO) {

    }

    override fun onEducationSaved(request: SaveUpdateEducationRequest) {

    }

    override fun onDeleteEducation(vo: EducationVO) {

    }

    override fun onWorkExpClicked(vo: WorkExpVO) {

    }

    override fun onWorkExpRemoved(vo: WorkExpVO) {

    }

    /**
     * Keeps both views of the new entry: the raw request for submission, and a WorkExpVO for the
     * list.
     */
    override fun onExperienceAdded(vo: ExperienceRequestVO) {
        workExpRequests.add(vo)

        val formattedVO = WorkExpVO()
        formattedVO.companyName = vo.companyName
        formattedVO.description = vo.description
        formattedVO.currentJob = vo.currentJob
        formattedVO.workExperienceName = vo.workExperienceName

        // currentJob 1 gives "From : A - Present"; any other value, or null, gives "From : A - B",
        // where A and B are fromDate and toDate turned into strings.
        if (vo.currentJob != null && vo.currentJob == 1) {
            formattedVO.fromToDate2 = "From : ${vo.fromDate.toString()} - Present"
        } else {
            formattedVO.fromToDate2 = "From : ${vo.fromDate.toString()} - ${vo.toDate.toString()}"
        }

        workExpList.add(formattedVO)
        mWorkAdapter.notifyDataSetChanged()
    }

    override fun onPhoneRemoved(phone: String) {

    }

    override fun onPhoneClicked(phone: String) {

    }

    /**
     * The new number is added to the shared list, then the adapter is told to redraw.
     */
    override fun onPhoneAdded(phone: String) {
        phoneNumbers.add(phone)
        mPhoneAdapter.notifyDataSetChanged()
    }

    override fun onSubPlanSelected(vo: SubPlanVO) {

    }

    override fun onPhoneEdited(phone: String) {

    }

    /**
     * The order matters: the binding must exist before views are used, mViewModel.view must be set
     * before requests are sent, and the adapters must exist before the preload callback calls
     * setItems.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityJobseekerDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tlbJobseekerDetail.toolbar.setNavigationOnClickListener(
            JobSeekerDetailClickListener(this, 0)
        )
        binding.tlbJobseekerDetail.title.setText(
            resources.getString(
                R.string.title_job_seeker_detail
            )
        )

        mViewModel = ViewModelProvider(this).get(TownshipHolder::class.java)
        mViewModel.view = this

        // The current time is formatted with a weekday, then parsed with the shorter pattern.
        // SimpleDateFormat.parse ignores the trailing weekday, so the time of day is dropped. For
        // example, "05/03/yyyy Tue" becomes midnight of that day and is shown as "05 Mar yyyy".
        // The preload dob overwrites this text later.
        val timestampPattern = "dd/MM/yyyy EEE"
        val responseFormatPattern = "dd/MM/yyyy"
        val displayFormatPattern = "dd MMM yyyy"
        val dateFormatter = SimpleDateFormat(timestampPattern, Locale.US)
        val responseFormatter = SimpleDateFormat(responseFormatPattern, Locale.US)
        val displayFormatter = SimpleDateFormat(displayFormatPattern, Locale.US)

        val dateTime = responseFormatter.parse(dateFormatter.format(calendar.time))!!
        binding.tvDob.setText(displayFormatter.format(dateTime))

        mEducationAdapter = EducationHolderFactory(false, this, true)
        mWorkAdapter = SingleLayoutAdapter(this as WorkExpDelegate)
        mPhoneAdapter = SingleLayoutAdapter(this as AgencyPaymentListener)
        mPaymentAdapter = SelectableItemAdapter(this, 0)
        mPackageAdapter = AgencySubscriptionAdapter(this)
        mSubscriptionAdapter = ViewTypeAdapter(this)

        // All lists are set up with mode 1 except rvCompanyMemberSummary, which uses mode 0.
        ViewInflater.configureLayout(1, binding.rvEducation)
        binding.rvEducation.setHasFixedSize(true)
        binding.rvEducation.setAdapter(mEducationAdapter)

        ViewInflater.configureLayout(1, binding.rvExperience)
        binding.rvExperience.setHasFixedSize(true)
        binding.rvExperience.setAdapter(mWorkAdapter)

        ViewInflater.configureLayout(1, binding.rvCompanyPhone)
        binding.rvCompanyPhone.setHasFixedSize(true)
        binding.rvCompanyPhone.setAdapter(mPhoneAdapter)

        ViewInflater.configureLayout(1, binding.rvCompanyPaymentMethod)
        binding.rvCompanyPaymentMethod.setHasFixedSize(true)
        binding.rvCompanyPaymentMethod.setAdapter(mPaymentAdapter)

        ViewInflater.configureLayout(0, binding.rvCompanyMemberSummary)
        binding.rvCompanyMemberSummary.setHasFixedSize(true)
        binding.rvCompanyMemberSummary.setAdapter(mPackageAdapter)

        ViewInflater.configureLayout(1, binding.rvSubscriptionPlan)
        binding.rvSubscriptionPlan.setHasFixedSize(true)
        binding.rvSubscriptionPlan.setAdapter(mSubscriptionAdapter)

        val message = resources.getString(R.string.str_add_job_seeker_phone)

        binding.tvDob.setOnClickListener(JobSeekerSubscribeListener(this, 0))
        // The add buttons are INVISIBLE, so they keep their layout space, but they still get click
        // listeners.
        binding.btnAddPhone.visibility = View.INVISIBLE

        binding.btnAddPhone.setOnClickListener(ClickActionListener(2, message, this))
        binding.btnAddEducation.visibility = View.INVISIBLE
        binding.btnAddEducation.setOnClickListener(EmptyClickListener(0))
        binding.btnAddExperience.visibility = View.INVISIBLE

        binding.btnAddExperience.setOnClickListener(JobSeekerDetailClickListener(this, 1))
        binding.btnSubscribe.setOnClickListener(JobSeekerSubscribeListener(this, 1))

        // The preload result is expected to close this dialog through onPreloadLoaded, showError
        // or onFailure.
        try {
            loadingDialog?.show()
        } catch (e: Exception) {
        }

        // The request takes its values from the static companion fields, not from the Intent.
        val preloadReq = JobSeekerSubscribePreloadRequest()
        preloadReq.jobCategoryId = Companion.jobCategoryId
        preloadReq.menuType = Companion.menuType

        ApiClient.getService().getJobSeekerSubscribePreload(preloadReq)
            .enqueue(JobSeekerSubscribePreloadCallback(mViewModel))
    }

    /**
     * The picker values go to format unchanged, the same as in onDateSet.
     */
    override fun invoke(year: Int, month: Int, dayOfMonth: Int) {
        binding.tvDob.setText(this.dateFormatter.format(year, month, dayOfMonth))
    }

    /**
     * Payment paths are checked in this order: a KPay QR response opens QRCodePaymentActivity;
     * otherwise a non-empty referral URL opens an external viewer; otherwise non-empty HTML opens
     * WebViewActivity.
     */
    override fun onPaymentResponse(response: JobSeekerSubscribeJobCategoryResponse) {
        try {
            loadingDialog?.dismiss()
        } catch (e: Exception) {
        }

        if (response.data!!.kPAYQrResponse != null) {
            val intent = Intent(applicationContext, QRCodePaymentActivity::class.java)
            // The QR screen reads these static fields, so they are set before startActivity.
            // subscriptionHistory is cleared so a value left from an earlier payment is not shown.
            QRCodePaymentActivity.KPAY_QR = response.data!!.kPAYQrResponse!!
            QRCodePaymentActivity.subscriptionHistory = null

            startActivity(intent)
        } else {
            if (response.data!!.paymentReferalUrlResponse != null && response.data!!.paymentReferalUrlResponse!!.length > 0) {
                val urlIntent = Intent(Intent.ACTION_VIEW)
                urlIntent.setData(Uri.parse(response.data!!.paymentReferalUrlResponse))
                startActivity(urlIntent)
                // The URL branch closes the screen and returns early. The other branches reach the
                // finish at the end.
                finish()
                return
            }

            val html = response.data!!.paymentHtmlResponse.toString()

            if (html.length > 0) {
                val intent = Intent(applicationContext, WebViewActivity::class.java)
                intent.putExtra("HTML_URL", html)
                startActivity(intent)
            }
        }

        // The screen closes even when neither the QR, URL nor HTML path starts another activity.
        finish()
    }

    /**
     * DatePickerDialog reports month as 0 to 11, and this value goes to DateFormatter unchanged.
     */
    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        binding.tvDob.setText(this.dateFormatter.format(year, month, day))
    }
}
