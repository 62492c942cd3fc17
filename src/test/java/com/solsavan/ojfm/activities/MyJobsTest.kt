/*
 * Checks the job-post screens end to end: MyJobsActivity lists the account's posts and opens
 * AddPostJobActivity, whose form and ContactInfo dialog submit a job, and each test then reads the
 * stored job back through ApiClient's service to compare it with what was typed. Jobs are either
 * entered through the form or created by seedJob, which posts one job with two contacts, so the
 * edit and delete tests start from known data. When no intent from the list opens
 * AddPostJobActivity, its jobId is set before the activity is built.
 */
package com.solsavan.ojfm.activities

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import app.network.ApiClient
import com.solsavan.ojfm.*
import com.solsavan.ojfm.model.ContactInfoVO
import com.solsavan.ojfm.networks.requests.AddPostJobRequest
import com.solsavan.ojfm.networks.requests.JobDetailRequest
import com.solsavan.ojfm.networks.requests.MyJobDetailRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A company's or agency's own job posts, from the account menu's "My jobs". */
@RunWith(RobolectricTestRunner::class)
class MyJobsTest {

    @Before
    fun start() {
        StandIn.start()
        english()
    }

    @After
    fun stop() = StandIn.stop()

    /** My jobs → add → fill the form and a contact → submit; the list and the job detail show it. */
    @Test
    fun postsANewJobFromMyJobs() {
        StandIn.signUp(1, "0911111111", name = "Aye")
        val myJobs = Robolectric.buildActivity(MyJobsActivity::class.java, fromAccount(R.string.str_my_jobs)).setup()
        // The list has loaded once its loading dialog is hidden; Add is pressed only after that.
        StandIn.until { !myJobs.get().loadingDialog!!.isShowing }
        myJobs.get().binding.btnAddJob.performClick()
        // Robolectric records the started intent without running the activity, so the test builds
        // AddPostJobActivity from that intent itself.
        val post = Robolectric.buildActivity(AddPostJobActivity::class.java, shadowOf(myJobs.get()).nextStartedActivity).setup().get()
        // etEmail is prefilled with the account's name on load, which marks the form as ready for
        // typing.
        StandIn.until { post.binding.etEmail.text.toString() == "Aye" }
        with(post.binding) {
            // The text typed into etNote is what comes back as job.name in the detail check below.
            etNote.setText("Android developer")
            spinnerThird.setSelection(1)
            radioYes.isChecked = true
            etPhone.setText("500000")
            etOther.setText("800000")
            etCity.setText("Build apps")
            etDate.setText("Kotlin")
            // Benefits are split one per line, with blank lines and surrounding spaces dropped, so
            // this text is stored as the two items Bonus and Lunch.
            etAddress.setText("Bonus\n\n  Lunch ")
            titleText.performClick()
            (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
                // DatePicker months are zero-based: month 0 is read back as Jan in the expiry text
                // asserted below.
                datePicker.updateDate(2031, 0, 15)
                getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
            // btnFirst opens the ContactInfo dialog; its view exists only after the fragment
            // transaction runs, hence the wait on the next line.
            btnFirst.performClick()
        }
        StandIn.until { post.supportFragmentManager.findFragmentByTag("ContactInfo")?.view != null }
        val contact = post.supportFragmentManager.findFragmentByTag("ContactInfo") as DialogFragment
        contact.requireView().findViewById<EditText>(R.id.et_contact_name).setText("Ko Ko")
        contact.requireView().findViewById<EditText>(R.id.et_contact_phone).setText("0977")
        contact.requireView().findViewById<View>(R.id.btn_save).performClick()
        StandIn.until { fullTexts(post.binding.recyclerView).contains("Ko Ko") }
        // btnSecond submits the form; the activity finishing marks an accepted reply.
        post.binding.btnSecond.performClick()
        StandIn.until { post.isFinishing }

        // Pausing and resuming makes the list load again, which brings in the new post.
        myJobs.pause().resume()
        StandIn.until { fullTexts(myJobs.get().binding.rvMyJobs).contains("Android developer") }
        // Mandalay is never typed into the form, yet the row must show it next to the account
        // name.
        assertTrue(fullTexts(myJobs.get().binding.rvMyJobs).containsAll(listOf("Aye", "Mandalay")))
        // single() also fails the test unless the account holds exactly one post.
        val id = ApiClient.getService().getMyJobList().execute().body()!!.data!!.jobResponseList!!.single().id
        val job = ApiClient.getService().getJobDetails(JobDetailRequest(id)).execute().body()!!.data!!
        // The ids are turned into strings so one list can hold the name, the expiry text and both
        // ids.
        assertEquals(listOf("Android developer", "15 Jan 2031", "1", "2"), listOf(job.name, job.toDate, "${job.jobTypeId}", "${job.stateId}"))
        assertEquals(listOf("Bonus", "Lunch"), job.benefits)
        assertEquals("Ko Ko", job.contactPersonInfoList!!.single().name)
    }

    /** The edit button loads the job through getMyJobDetails; the changes are saved; an emptied list is sent as []. */
    @Test
    fun editsAJob() {
        StandIn.signUp(2, "0922222222")
        val id = seedJob("Cook")
        val myJobs = Robolectric.buildActivity(MyJobsActivity::class.java, fromAccount(R.string.str_my_jobs)).setup().get()
        StandIn.until { fullTexts(myJobs.binding.rvMyJobs).contains("Cook") }
        // Only one post exists, so the Edit click has a single row to act on.
        click(myJobs.binding.rvMyJobs, "Edit")
        val post = Robolectric.buildActivity(AddPostJobActivity::class.java, shadowOf(myJobs).nextStartedActivity).setup().get()
        StandIn.until { post.binding.etNote.text.toString() == "Cook" }
        // The seeded list of two benefits comes back joined by a newline in the one text field.
        assertEquals("Meals\nRest", post.binding.etAddress.text.toString())
        post.binding.etNote.setText("Head cook")
        // An emptied benefits field has to reach the server as an empty list, not as a missing
        // one.
        post.binding.etAddress.setText("")
        post.binding.btnSecond.performClick()
        StandIn.until { post.isFinishing }

        val job = detail(id)
        // Category 4 and state 3 are seedJob's values and are left unchanged by the edit.
        assertEquals(listOf("Head cook", "4", "3"), listOf(job.name, "${job.jobCategoryId}", "${job.stateId}"))
        assertEquals(emptyList<String>(), job.benefits)
        // Both seeded contacts survive an edit that never touched them.
        assertEquals(2, job.contactPersonInfoList!!.size)
    }

    /** On a saved job, a contact's edit reaches editJobContactInfo and its delete (confirmed) deleteJobContactInfo. */
    @Test
    fun editsAndDeletesContactsOfASavedJob() {
        StandIn.signUp(1, "0933333333")
        val id = seedJob("Driver")
        // jobId is set on AddPostJobActivity itself before building it, so the activity opens this
        // saved job without any intent.
        AddPostJobActivity.jobId = id
        val post = Robolectric.buildActivity(AddPostJobActivity::class.java).setup().get()
        StandIn.until { fullTexts(post.binding.recyclerView).contains("Ma Ma") }
        click(post.binding.recyclerView, "Edit", "Ma Ma")
        StandIn.until { post.supportFragmentManager.findFragmentByTag("ContactInfo")?.view != null }
        val dialog = post.supportFragmentManager.findFragmentByTag("ContactInfo")!!.requireView()
        dialog.findViewById<EditText>(R.id.et_contact_phone).setText("0999")
        dialog.findViewById<View>(R.id.btn_save).performClick()
        // The Contact saved toast marks the server's reply to the contact edit.
        StandIn.until { ShadowToast.getTextOfLatestToast() == "Contact saved" }
        click(post.binding.recyclerView, "Delete", "Ko Ko")
        StandIn.until { post.supportFragmentManager.findFragmentByTag("DeleteContact")?.view != null }
        // Only the OK button of the DeleteContact confirmation sends the delete; the row vanishes
        // after the reply.
        post.supportFragmentManager.findFragmentByTag("DeleteContact")!!.requireView().findViewById<View>(R.id.btn_ok).performClick()
        StandIn.until { !fullTexts(post.binding.recyclerView).contains("Ko Ko") }

        val contacts = detail(id).contactPersonInfoList!!
        // Ko Ko is gone and Ma Ma carries the new phone, so both calls changed the stored job.
        assertEquals(listOf("Ma Ma 0999"), contacts.map { "${it.name} ${it.phone}" })
    }

    /** The delete button deletes the job and the list refreshes. */
    @Test
    fun deletesAJob() {
        StandIn.signUp(1, "0944444444")
        // Two posts make sure the delete removes only the row that was clicked.
        seedJob("Cashier")
        seedJob("Guard")
        val myJobs = Robolectric.buildActivity(MyJobsActivity::class.java, fromAccount(R.string.str_my_jobs)).setup().get()
        StandIn.until { fullTexts(myJobs.binding.rvMyJobs).contains("Guard") }
        click(myJobs.binding.rvMyJobs, "Delete", "Guard")
        StandIn.until { !fullTexts(myJobs.binding.rvMyJobs).contains("Guard") }
        // The server keeps just the post that was not deleted.
        assertEquals(listOf("Cashier"), ApiClient.getService().getMyJobList().execute().body()!!.data!!.jobResponseList!!.map { it.name })
    }

    /** The form's rules: required fields in order, salary optional when negotiable, a server "1000" shown in an alert. */
    @Test
    fun submitChecksRequiredFieldsAndShowsServerErrors() {
        StandIn.signUp(1, "0955555555")
        // jobId -1 opens an empty form, and submitting it adds a post to an account that had none.
        AddPostJobActivity.jobId = -1
        val post = Robolectric.buildActivity(AddPostJobActivity::class.java).setup().get()
        StandIn.until { post.binding.etEmail.text!!.isNotEmpty() }
        val b = post.binding
        // Each press stops at the first failing check, in this order: title (error on etNote),
        // expiry date (toast), then salary (error on etPhone).
        b.btnSecond.performClick()
        assertEquals(post.getString(R.string.pls_type_job_title), b.etNote.error)
        b.etNote.setText("Clerk")
        b.btnSecond.performClick()
        assertEquals("Please choose post expire date!", ShadowToast.getTextOfLatestToast())
        // Setting titleText's text directly passes the date check without the picker, so that
        // check reads the shown text.
        b.titleText.text = "01 Feb 2031"
        b.etCity.setText("Filing")
        b.etDate.setText("Patience")
        b.btnSecond.performClick()
        assertEquals(post.getString(R.string.require), b.etPhone.error)
        b.etPhone.setText("900")
        b.etOther.setText("100")
        // 900 in etPhone and 100 in etOther pass the form but are refused by the server, whose
        // message shows in a dialog other than the loading one.
        b.btnSecond.performClick()
        StandIn.until { ShadowDialog.getLatestDialog() != post.loadingDialog }
        assertTrue(fullTexts(ShadowDialog.getLatestDialog().window!!.decorView).contains("The maximum salary must not be below the minimum"))
        // etOther still holds 100; with etPhone emptied and checkBox checked the submission is
        // accepted.
        b.etPhone.setText("")
        b.checkBox.isChecked = true
        b.btnSecond.performClick()
        StandIn.until { post.isFinishing }
        // The refused attempt stored nothing, so exactly one post exists.
        assertEquals(1, ApiClient.getService().getMyJobList().execute().body()!!.data!!.jobResponseList!!.size)
    }

    /**
     * Fetches a stored job synchronously; a missing body or data fails the test with a
     * NullPointerException rather than an assertion.
     */
    private fun detail(id: Int?) = ApiClient.getService().getMyJobDetails(MyJobDetailRequest().apply { jobId = id })
        .execute().body()!!.data!!

    /**
     * Posts a job straight through the service, bypassing the form, and returns the new id the
     * server assigns.
     */
    private fun seedJob(name: String): Int {
        val request = AddPostJobRequest().apply {
            // Category 4 and state 3 are the values editsAJob expects to find unchanged after its
            // edit.
            this.name = name; jobCategoryId = 4; stateId = 3; experienceLevelId = 1; jobTypeId = 1; jobTypeName = "Full time"
            salaryFrom = "100"; salaryTo = "200"; jobDescription = "d"; jobRequirements = "r"; postExpiredDate = "01 Jan 2031"
            benefits = listOf("Meals", "Rest")
            // Both contacts go in with null ids; Ko Ko and Ma Ma are the names the contact and
            // edit tests look for.
            jobContactInfoDTOs = listOf(ContactInfoVO(null, "Ko Ko", "0977", "", ""), ContactInfoVO(null, "Ma Ma", "0988", "", ""))
        }
        return ApiClient.getService().postJob(request).execute().body()!!.data!!.id!!
    }
}
