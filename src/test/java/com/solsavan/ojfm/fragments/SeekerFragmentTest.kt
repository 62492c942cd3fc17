/*
 * Exercises the candidate side as a company. It covers the job-seeker list from MainActivity's
 * drawer, its sort and filter, a candidate's CV screen with its file and phone, and the seeker
 * alerts screen's paging. setUp signs up company "Acme" and pays its IT & Software (category 1)
 * subscription. Each seeker() call signs up a seeker, subscribes it, then stores the company
 * again, so every test continues as the company. Asynchronous replies are awaited with
 * StandIn.until before assertions.
 */
package com.solsavan.ojfm.fragments

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.util.Base64
import android.view.*
import android.widget.*
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.JobSeekerFilterDialogFragment
import app.network.ApiClient
import com.solsavan.ojfm.*
import com.solsavan.ojfm.activities.*
import com.solsavan.ojfm.model.UserVO
import com.solsavan.ojfm.networks.requests.*
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The job-seeker list, a candidate's CV and its file, the seeker alerts; company "Acme" subscribes to IT & Software. */
@RunWith(RobolectricTestRunner::class)
class SeekerFragmentTest {

    /**
     * Stored again by seeker() after each seeker it creates, and by the alerts test after a seeker
     * sign-up.
     */
    private lateinit var company: UserVO

    @Before
    fun setUp() {
        StandIn.start()
        english()
        company = StandIn.signUp(1, "0911000001")
        // Only a name and phone are given; this company subscribes to category 1 alone, which the
        // subscribe-page checks rely on.
        val qr = ApiClient.getService().subscribeCompanyJobCategory(CompanySubscribeJobCategoryRequest().apply {
            jobCategoryId = 1; paymentMethodId = 1; subscriptionPlanId = 1; companyName = "Acme"; phoneNumbers = listOf("0911000001")
        }).execute().body()!!.data!!.kPAYQrResponse!!
        StandIn.markPaid(qr.tranId!!)
    }

    @After
    fun tearDown() = StandIn.stop()

    @Test
    fun companyBrowsesCandidatesOfItsCategoryPageByPage() {
        // Eleven seekers: one more than a page of 10. Phones differ by the loop index.
        repeat(11) { seeker("Seeker $it", "09220000$it") }
        val f = list()
        // own() is needed because category rows reuse the count and category ids.
        StandIn.until { own(f, R.id.tv_job_count) == "11" }
        assertEquals(" IT & Software Found", own(f, R.id.tv_job_category))
        assertEquals(10, candidates(f).adapter!!.itemCount)
        val scroll = f.requireView().findViewById<NestedScrollView>(R.id.container)
        scrollToEnd(scroll)
        StandIn.until { candidates(f).adapter!!.itemCount == 11 }
        // A third bottom scroll asks past the last page; the loading bar hides and the count stays
        // 11.
        scrollToEnd(scroll) // past the last page: nothing more
        StandIn.until { f.requireView().findViewById<View>(R.id.pg_loading).visibility == View.GONE }
        assertEquals(11, candidates(f).adapter!!.itemCount)
    }

    @Test
    fun sortFilterAndTheCategoryTapFollowTheUser() {
        seeker("Bo", "0922000001")
        seeker("Cho", "0922000002", female = true)
        seeker("Aung", "0922000003", years = 4)
        var f = list()
        StandIn.until { names(f) == listOf("Aung", "Cho", "Bo") }
        f.requireView().findViewById<Spinner>(R.id.sp_sorting).setSelection(2, false) // Name A-Z
        StandIn.until { names(f) == listOf("Aung", "Bo", "Cho") }
        f.requireView().findViewById<View>(R.id.cv_filter).performClick()
        settle()
        val dialog = f.parentFragmentManager.findFragmentByTag("filter") as JobSeekerFilterDialogFragment
        all(row(dialog.requireView().findViewById(R.id.rv_filter_gender), 1)).first { it is CompoundButton }.performClick()
        dialog.requireView().findViewById<View>(R.id.btn_apply_filter).performClick()
        StandIn.until { own(f, R.id.tv_job_count) == "1" }
        assertEquals("Cho", names(f).first())
        f.requireView().findViewById<View>(R.id.cv_filter).performClick()
        settle()
        val byExperience = f.parentFragmentManager.findFragmentByTag("filter") as JobSeekerFilterDialogFragment
        all(row(byExperience.requireView().findViewById(R.id.rv_filter_explvl), 2)).first { it is CompoundButton }.performClick()
        byExperience.requireView().findViewById<View>(R.id.btn_apply_filter).performClick()
        // Aung is not female, so the first dialog's gender pick does not carry into the second
        // filter.
        StandIn.until { names(f) == listOf("Aung") } // 3-5 years
        // Not subscribed to Accounting & Finance: its subscribe page, and only that row shows as chosen.
        row(categories(f), 1).performClick()
        assertEquals(CompanyDetailActivity::class.java.name, shadowOf(f.requireActivity()).nextStartedActivity.component!!.className)
        assertEquals(0, (row(categories(f), 0) as com.google.android.material.card.MaterialCardView).strokeWidth)
        // A guest goes to log in.
        StandIn.store(null)
        f = list()
        assertEquals(View.GONE, f.requireView().findViewById<View>(R.id.cv_filter).visibility)
        assertEquals(LoginActivity::class.java.name, shadowOf(f.requireActivity()).nextStartedActivity.component!!.className)
    }

    /** A category handed to the list that the company has not subscribed to opens its subscribe page once, not again on return. */
    @Test
    fun anUnsubscribedCategoryFromHomeOpensItsSubscribePageOnce() {
        // Handing category 2 to MainActivity, as home does, starts the subscribe page for the
        // unsubscribed category.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.get().showJobCategory(2) // Accounting & Finance
        StandIn.until { shadowOf(main.get()).peekNextStartedActivity() != null }
        assertEquals(CompanyDetailActivity::class.java.name, shadowOf(main.get()).nextStartedActivity.component!!.className)
        main.pause().resume()
        // Waits for loading to end after resume, so a repeated start, had it happened, would be
        // queued before the check below.
        StandIn.until { !main.get().loadingDialog!!.isShowing }
        assertNull(shadowOf(main.get()).nextStartedActivity)
    }

    @Test
    fun aCandidatesCvOpensWithItsFileAndPhone() {
        // Aung joins first and Bo last, so newest first puts Bo in row 0 and Aung in row 1.
        seeker("Aung", "0922000003", cv = true)
        seeker("Bo", "0922000001")
        val f = list()
        StandIn.until { candidates(f).adapter!!.itemCount == 2 }
        var cv = open(f.requireActivity(), row(candidates(f), 1))
        StandIn.until { cv.binding.tvCandidateName.text.toString() == "Aung" }
        assertEquals("Developer - IT & Software", cv.binding.tvCandidatePosition.text.toString())
        assertEquals("cv.pdf", cv.binding.tvCandidateCv.text.toString())
        cv.binding.btnCandidateCv.performClick()
        val file = shadowOf(cv).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, file.action)
        // The file intent carries a URL that downloads the uploaded bytes, which begin with
        // "%PDF".
        assertEquals("%PDF", String(java.net.URL(file.data.toString()).readBytes()).take(4))
        // A path that is no URL has no file to open.
        cv.candidateDetail!!.cvFormFilePath = "files/cv.pdf"
        cv.binding.btnCandidateCv.performClick()
        assertEquals("File path not found", ShadowToast.getTextOfLatestToast())
        cv.binding.tvCandidatePhone.performClick()
        assertEquals(Uri.parse("tel:0922000003"), shadowOf(cv).nextStartedActivity.data)
        // Without a CV file there is nothing to open.
        cv = open(f.requireActivity(), row(candidates(f), 0))
        StandIn.until { cv.binding.tvCandidateName.text.toString() == "Bo" }
        cv.binding.btnCandidateCv.performClick()
        assertEquals("File path not found", ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(cv).nextStartedActivity)
    }

    @Test
    fun seekerAlertsPageToTheEndAndOpenCandidates() {
        repeat(11) { seeker("Seeker $it", "09220000$it") }
        val alerts = Robolectric.buildActivity(JobSeekerAlertActivity::class.java).setup().get()
        val list = alerts.binding.rvJobSeeker
        StandIn.until { list.adapter!!.itemCount == 10 }
        // A page that fails is asked for again at the next scroll to the end.
        StandIn.signUp(3, "0922000099")
        loadMore(list)
        StandIn.until { alert().contains("This is not available for a job seeker account") }
        StandIn.store(company)
        // Back to the top so the next fling reaches the end again and triggers a new request.
        list.scrollToPosition(0)
        loadMore(list)
        StandIn.until { list.adapter!!.itemCount == 11 }
        loadMore(list)
        StandIn.until { alerts.noMoreItems }
        assertTrue(texts(alerts.window.decorView).contains("No more items."))
        loadMore(list) // the end was reached: no page 4 is asked for
        // Page 2 was asked twice and page 3 once, yet page is 3. The failed request did not
        // advance the counter, and the end stops further requests.
        assertEquals(3, alerts.page)
        assertEquals(11, list.adapter!!.itemCount)
        list.scrollToPosition(0)
        val cv = open(alerts, row(list, 0))
        // Row 0 is the newest seeker, "Seeker 10".
        StandIn.until { cv.binding.tvCandidateName.text.toString() == "Seeker 10" }
    }

    @Test
    fun alertsRefuseJobSeekersAndCvsOfUnsubscribedCategories() {
        // The seeker subscribes to category 2, which the company has not, yet alerts list it; only
        // opening its CV is refused.
        seeker("Aung", "0922000003", category = 2)
        val alerts = Robolectric.buildActivity(JobSeekerAlertActivity::class.java).setup().get()
        StandIn.until { alerts.binding.rvJobSeeker.adapter!!.itemCount == 1 }
        val cv = open(alerts, row(alerts.binding.rvJobSeeker, 0))
        StandIn.until { alert().contains("Please subscribe to view candidate details") }
        // The refused request leaves the candidate name empty.
        assertEquals("", cv.binding.tvCandidateName.text.toString())
        // The seeker alerts are for companies and agencies.
        StandIn.signUp(3, "0922000009")
        Robolectric.buildActivity(JobSeekerAlertActivity::class.java).setup()
        StandIn.until { alert().contains("This is not available for a job seeker account") }
    }

    // ---- helpers ----------------------------------------------------------------------------

    /** A job seeker subscribed (and paid) to [category]; with [cv] it has uploaded a CV file, with [years] a job history. */
    private fun seeker(name: String, phone: String, female: Boolean = false, cv: Boolean = false, category: Int = 1, years: Int = 0) {
        // Signs up and acts as the new seeker until the company is stored again at the end.
        StandIn.signUp(3, phone, name)
        val api = ApiClient.getService()
        // years go into the job history as text; the female flag sets gender "2" in the profile.
        if (years > 0) api.saveJobHistory(AddEditJobHistoryRequest("Acme", "0", "", "Sales", "0", "Clerk", "0", "$years", "", 0)).execute()
        if (female) api.updateProfile(UpdateProfileRequest("", "", "", "$phone@mail.test", "2", 0, name, "", 0, 0, "", 0)).execute()
        // The CV is the Base64 of "%PDF-1.4" named cv.pdf, the bytes the CV test reads back.
        if (cv) api.uploadCvForm(CVFormUploadRequest(Base64.encodeToString("%PDF-1.4".toByteArray(), Base64.NO_WRAP),
            "0", "cv.pdf", "pdf")).execute()
        val qr = api.subscribeJobSeekerJobCategory(JobSeekerSubscribeJobCategoryRequest().apply {
            jobCategoryId = category; paymentMethodId = 1; subscriptionPlanId = 1
            this.name = name; dob = "1995-01-01"; jobPosition = "Developer"; phoneNumbers = listOf(phone)
        }).execute().body()!!.data!!.kPAYQrResponse!!
        // Paying the KPay transaction completes the seeker's subscription before switching back to
        // the company.
        StandIn.markPaid(qr.tranId!!)
        StandIn.store(company)
    }

    /** MainActivity's drawer: the job-seeker list, and a tap on IT & Software. */
    private fun list(): SeekerFragment {
        val f = drawer(R.id.navigation_jobseeker) as SeekerFragment
        // Waits for the six categories, then taps row 0, IT & Software.
        StandIn.until { categories(f).adapter!!.itemCount == 6 }
        row(categories(f), 0).performClick()
        return f
    }

    /** Taps a candidate row's view button and opens the CV screen it starts. */
    private fun open(from: android.app.Activity, row: View): CandidateDetailActivity {
        row.findViewById<View>(R.id.btn_view).performClick()
        // Builds the CV screen from the intent the view button started on from.
        return Robolectric.buildActivity(CandidateDetailActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
    }

    private fun categories(f: SeekerFragment) = f.requireView().findViewById<RecyclerView>(R.id.rv_jobseeker_job_category)

    private fun candidates(f: SeekerFragment) = f.requireView().findViewById<RecyclerView>(R.id.rv_jobseeker_job)

    /** The text of the fragment's own view [id] (the category rows reuse some ids). */
    private fun own(f: SeekerFragment, id: Int) =
        (all(f.requireView()).first { v -> v.id == id && generateSequence(v.parent) { it.parent }.none { it is RecyclerView } }
            as TextView).text.toString()

    /**
     * settle() first so rows are bound; reads each candidate row's name view.
     */
    private fun names(f: SeekerFragment) = settle().let { (0 until candidates(f).adapter!!.itemCount) }
        .map { row(candidates(f), it).findViewById<TextView>(R.id.tv_job_seeker_name).text.toString() }

    /** Flings the list to its last row, as a person does to load more. */
    private fun loadMore(list: RecyclerView) {
        settle()
        list.smoothScrollToPosition(list.adapter!!.itemCount - 1)
        // Idles three seconds of main-looper time so the smooth scroll finishes and any page
        // request it triggers is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    }
}
