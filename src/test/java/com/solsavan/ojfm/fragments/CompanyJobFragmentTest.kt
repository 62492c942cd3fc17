/*
 * Drives the job-browsing screens reached from MainActivity's drawer under Robolectric, against a
 * server that StandIn starts before each test and stops after it. Each test first builds its data
 * through ApiClient's service calls: sign-ups, posted jobs and paid category subscriptions. It
 * then signs in the user under test and taps the real views. Posts and subscriptions run as
 * whichever account StandIn.signUp or StandIn.store set last, so data must be created before the
 * seeker signs in. Replies arrive asynchronously, so assertions on lists and texts wait behind
 * StandIn.until for the expected count or text.
 */
package com.solsavan.ojfm.fragments

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.*
import android.widget.*
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.AboutCompanyDialogFragment
import app.dialogs.FilterCompanyDialog
import app.network.ApiClient
import com.solsavan.ojfm.*
import com.solsavan.ojfm.activities.*
import com.solsavan.ojfm.model.ContactInfoVO
import com.solsavan.ojfm.model.UserVO
import com.solsavan.ojfm.networks.requests.*
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Finding jobs from MainActivity's drawer: company jobs, agency jobs, a job's details, applying,
 * sharing, contacting, the "about" popup, a company's information page.
 */
@RunWith(RobolectricTestRunner::class)
class CompanyJobFragmentTest {

    /**
     * Set only by world(). A test that reads it without calling world() fails on the uninitialised
     * lateinit. applyIsForSeekers stores it again to view the page as the posting company and to
     * delete the job.
     */
    private lateinit var company: UserVO

    @Before
    fun setUp() {
        StandIn.start()
        // The assertions compare English texts such as " IT & Software Found" and "Applied".
        english()
    }

    @After
    fun tearDown() = StandIn.stop()

    @Test
    fun seekerBrowsesCompanyJobsOfACategoryAndScrollsPastTheLastPage() {
        StandIn.signUp(1, "0911000001")
        // Posts "Developer 0" through "Developer 10": one more than a page, so page 2 holds
        // exactly one job.
        repeat(11) { post("Developer $it") }
        post("Accountant", category = 2)
        // From here on ApiClient acts as a job seeker; the company's jobs stay posted.
        StandIn.signUp(3, "0911000002")
        val b = jobs(open(R.id.navigation_company)).binding!!
        // The leading space is part of the label text the screen shows.
        assertEquals(" IT & Software Found", b.tvJobCategory.text.toString())
        StandIn.until { b.tvJobCount.text.toString() == "11" }
        // "Developer 10" was posted last, so it heads the newest-first list.
        assertEquals("Developer 10", names(b.rvCompanyJob).first())
        assertEquals(10, b.rvCompanyJob.adapter!!.itemCount)
        scrollToEnd(b.container)
        // Scrolling to the bottom asks for page 2, which adds the eleventh row.
        StandIn.until { b.rvCompanyJob.adapter!!.itemCount == 11 }
        // Page 3 is past the last one: the bar shows, the reply is empty, the list stays.
        scrollToEnd(b.container)
        // Checked right after the scroll, before any reply, so the bar is seen while page 3 is on
        // its way.
        assertEquals(View.VISIBLE, b.pgLoading.visibility)
        StandIn.until { b.pgLoading.visibility == View.GONE }
        assertEquals(11, b.rvCompanyJob.adapter!!.itemCount)
    }

    @Test
    fun sortAndTheDialogsFilterReachTheRequest() {
        StandIn.signUp(1, "0911000001")
        post("Junior", exp = 1, from = "200000", to = "400000")
        post("Middle", exp = 2, from = "300000", to = "450000")
        post("Senior", exp = 2, from = "900000", to = "1200000")
        StandIn.signUp(3, "0911000002")
        val f = open(R.id.navigation_company) as CompanyJobFragment
        val b = jobs(f).binding!!
        StandIn.until { names(b.rvCompanyJob) == listOf("Senior", "Middle", "Junior") }
        settle()
        b.spSorting.setSelection(1, false) // Oldest; one selection event, as a pick from the list gives
        StandIn.until { names(b.rvCompanyJob) == listOf("Junior", "Middle", "Senior") }
        b.cvFilter.performClick()
        settle()
        val dialog = f.parentFragmentManager.findFragmentByTag("filter") as FilterCompanyDialog
        check(row(dialog.binding.rvFilterGender, 1)).performClick()
        check(row(dialog.binding.rvFilterExplvl, 1)).performClick()
        // Taking the first step as 100000 Ks with 100000 per step, 100000 + 4 × 100000 = 500000.
        dialog.binding.spSalary.progress = 4 // up to 500000 Ks
        dialog.binding.btnApplyFilter.performClick()
        StandIn.until { names(b.rvCompanyJob) == listOf("Middle") }
        assertEquals("1", b.tvJobCount.text.toString())
        // Gender row 1 reaches the request as code 2.
        assertEquals(listOf(2L), f.filterRequest.genderCodes)
        // A filter that matches nothing (salaries up to the bar's first step, 100000 Ks) leaves no job on screen.
        b.cvFilter.performClick()
        settle()
        (f.parentFragmentManager.findFragmentByTag("filter") as FilterCompanyDialog).binding.btnApplyFilter.performClick()
        StandIn.until { b.tvJobCount.text.toString() == "0" }
        assertEquals(0, b.rvCompanyJob.adapter!!.itemCount)
    }

    @Test
    fun categoryAndJobTapsFollowTheUser() {
        StandIn.signUp(1, "0911000001")
        post("Developer")
        // A guest goes to log in, and the main screen closes.
        StandIn.store(null)
        var f = open(R.id.navigation_company) as CompanyJobFragment
        // A guest gets no filter card.
        assertEquals(View.GONE, f.binding!!.cvFilter.visibility)
        row(f.binding!!.rvJobCategory, 0).performClick()
        assertEquals(LoginActivity::class.java.name, started(f).component!!.className)
        assertTrue(f.requireActivity().isFinishing)
        // A company without the category's subscription gets its subscribe page.
        StandIn.signUp(1, "0911000003")
        f = open(R.id.navigation_company) as CompanyJobFragment
        row(f.binding!!.rvJobCategory, 0).performClick()
        assertEquals(CompanyDetailActivity::class.java.name, started(f).component!!.className)
        // A job seeker sees the jobs, but without the subscription a job opens the subscribe page.
        StandIn.signUp(3, "0911000002")
        f = jobs(open(R.id.navigation_company))
        StandIn.until { f.binding!!.rvCompanyJob.adapter!!.itemCount == 1 }
        row(f.binding!!.rvCompanyJob, 0).findViewById<View>(R.id.btn_apply).performClick()
        assertEquals(JobSeekerDetailActivity::class.java.name, started(f).component!!.className)
    }

    @Test
    fun anExpiredSessionEndsInTheLoginScreen() {
        // A user whose session id the server does not know, so every request is refused as
        // expired.
        StandIn.store(UserVO().apply { id = 5; sessionId = "stale"; regType = 3 })
        // loaded is false because the expired session means the categories never arrive.
        val f = open(R.id.navigation_company, loaded = false)
        StandIn.until { alert().any { it.contains("session has expired") } }
        // The login screen starts only after the expired-session dialog has shown for a while;
        // 1100 ms of main-looper time covers that delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertEquals(LoginActivity::class.java.name, started(f).component!!.className)
        // The stored session id is cleared to an empty string on the way to the login screen.
        assertEquals("", ApiClient.getUser().sessionId)
    }

    @Test
    fun aboutCompanyShowsTheCompanysPopup() {
        StandIn.signUp(1, "0911000001")
        // The company subscription gives the poster the name "Acme" and the about text the popup
        // is expected to show.
        subscribe(2)
        post("Developer")
        StandIn.signUp(3, "0911000002")
        val f = jobs(open(R.id.navigation_company))
        StandIn.until { f.binding!!.rvCompanyJob.adapter!!.itemCount == 1 }
        row(f.binding!!.rvCompanyJob, 0).findViewById<View>(R.id.tv_job_about_company).performClick()
        settle()
        val popup = f.parentFragmentManager.findFragmentByTag("AboutCompany") as AboutCompanyDialogFragment
        assertTrue(texts(popup.requireView()).containsAll(listOf("Acme", "We build apps")))
        popup.requireView().findViewById<View>(R.id.btn_dialog_close).performClick()
        settle()
        // The close button removes the popup's fragment from the manager.
        assertEquals(null, f.parentFragmentManager.findFragmentByTag("AboutCompany"))
    }

    @Test
    fun seekerBrowsesAgencyJobsPageByPageWithTheirFilterAboutAndDetail() {
        StandIn.signUp(2, "0911000004")
        subscribe(2)
        post("Chef", exp = 2)
        // Chef is the oldest of the eleven, so after paging it is the last row.
        repeat(10) { post("Driver $it", exp = 1) }
        StandIn.signUp(1, "0911000001")
        post("Developer")
        StandIn.signUp(3, "0911000002")
        // The seeker's category 1 subscription lets row 0 list its jobs.
        subscribe(1)
        val f = open(R.id.navigation_agency)
        val rv = f.requireView().findViewById<RecyclerView>(R.id.rv_agency_job)
        row(f.requireView().findViewById(R.id.rv_agency_job_category), 0).performClick()
        StandIn.until { rv.adapter!!.itemCount == 10 }
        scrollToEnd(f.requireView().findViewById(R.id.container))
        StandIn.until { rv.adapter!!.itemCount == 11 }
        assertEquals("Chef", names(rv).last())
        f.requireView().findViewById<View>(R.id.cv_filter).performClick()
        settle()
        // Looked up by type, not by the "filter" tag the company list's dialog uses.
        val dialog = f.parentFragmentManager.fragments.filterIsInstance<FilterCompanyDialog>().single()
        check(row(dialog.binding.rvFilterExplvl, 1)).performClick()
        // Nine steps reach 1000000 Ks, above every job's 500000, so only the experience row
        // narrows the list, down to Chef.
        dialog.binding.spSalary.progress = 9
        dialog.binding.btnApplyFilter.performClick()
        StandIn.until { names(rv) == listOf("Chef") }
        row(rv, 0).findViewById<View>(R.id.tv_job_about_company).performClick()
        settle()
        val popup = f.parentFragmentManager.findFragmentByTag("AboutCompany") as AboutCompanyDialogFragment
        // The popup shows the agency subscription's about text, not a company's.
        assertTrue(texts(popup.requireView()).containsAll(listOf("Acme", "We find staff")))
        row(rv, 0).findViewById<View>(R.id.btn_apply).performClick()
        // The detail intent started from the agency list carries menuType 2.
        assertEquals(2, started(f).getIntExtra("menuType", 0))
    }

    /** An agency's own list: a page is asked for once while it is on its way, an unsubscribed category opens its
     *  subscribe page and keeps the listed one for sorting, and an empty first page clears the list. */
    @Test
    fun anAgencyKeepsItsListedCategoryAndAsksForEachPageOnce() {
        // The agency subscribes to category 1 only; row 1 stays unsubscribed.
        StandIn.signUp(2, "0911000004")
        subscribe(1)
        repeat(11) { post("Driver $it") }
        val f = open(R.id.navigation_agency)
        val rv = f.requireView().findViewById<RecyclerView>(R.id.rv_agency_job)
        val categories = f.requireView().findViewById<RecyclerView>(R.id.rv_agency_job_category)
        row(categories, 0).performClick()
        StandIn.until { rv.adapter!!.itemCount == 10 }
        val scroll = f.requireView().findViewById<NestedScrollView>(R.id.container)
        // The first bottom scroll asks for page 2. The jump back up and down again reaches the
        // bottom while that reply is still pending.
        scrollToEnd(scroll)
        scroll.scrollTo(0, 0)
        // Content height minus the viewport height is the largest scroll offset, i.e. the bottom.
        scroll.scrollTo(0, scroll.getChildAt(0).measuredHeight - scroll.measuredHeight) // page 2 is still on its way
        StandIn.until { rv.adapter!!.itemCount >= 11 }
        Thread.sleep(500) // time for a second reply, were page 2 asked for twice
        settle()
        // Eleven, not twelve: the repeated bottom scroll did not fetch page 2 a second time.
        assertEquals(11, rv.adapter!!.itemCount)

        // The tap opens the subscribe page but leaves category 1 as the listed one. The sort
        // change below therefore reloads category 1's first page.
        row(categories, 1).performClick() // Accounting & Finance, not subscribed
        assertEquals(AgencyDetailActivity::class.java.name, started(f).component!!.className)
        f.requireView().findViewById<Spinner>(R.id.sp_sorting).setSelection(1, false)
        StandIn.until { rv.adapter!!.itemCount == 10 }
        // Oldest first, so the first-posted Driver heads the reloaded page of 10.
        assertEquals("Driver 0", names(rv).first())

        f.requireView().findViewById<View>(R.id.cv_filter).performClick()
        settle()
        f.parentFragmentManager.fragments.filterIsInstance<FilterCompanyDialog>().single().binding.btnApplyFilter.performClick()
        // An untouched filter sends the first salary step. No job's salary fits, and the empty
        // first page empties the list.
        StandIn.until { rv.adapter!!.itemCount == 0 } // up to 100000 Ks: none
    }

    @Test
    fun subscribedSeekerOpensAJobFromTheListAndAppliesToIt() {
        // The world() seeker is subscribed to category 1, so the apply button opens the job's
        // details rather than a subscribe page.
        val job = world()
        val f = jobs(open(R.id.navigation_company))
        StandIn.until { f.binding!!.rvCompanyJob.adapter!!.itemCount == 1 }
        row(f.binding!!.rvCompanyJob, 0).findViewById<View>(R.id.btn_apply).performClick()
        // Built from the intent the list started, so it opens the job exactly as a tap does.
        val detail = Robolectric.buildActivity(CompanyJobDetailActivity::class.java, started(f)).setup().get()
        val b = detail.binding
        StandIn.until { b.tvJobName.text.toString() == "Developer" }
        assertEquals("Acme", b.tvJobCompany.text.toString())
        assertEquals("Work as Developer", b.tvJobDescription.text.toString())
        // The contact row shows the name, phone, Viber number and email given in post().
        assertTrue(texts(row(b.rvJobContacts, 0)).containsAll(listOf("Mya", "0912345", "0954321", "hr@acme.test")))
        b.btnJobApply.performClick()
        StandIn.until { b.btnJobApply.text.toString() == "Applied" }
        assertFalse(b.btnJobApply.isEnabled)
        assertEquals("Applied successfully", ShadowToast.getTextOfLatestToast())
        // The server's own job details now report the application, independent of what the screen
        // shows.
        assertEquals(true, ApiClient.getService().getJobDetails(JobDetailRequest(job)).execute().body()!!.data!!.appliedFlag)
        // A freshly opened page for the same job starts with apply disabled.
        assertFalse(detail(job).binding.btnJobApply.isEnabled)
    }

    @Test
    fun applyIsForSeekersAndShowsTheServersRefusals() {
        val job = world()
        val seeker = ApiClient.getUser()
        StandIn.store(company)
        // The posting company sees no apply button on its own job.
        assertEquals(View.GONE, detail(job).binding.btnJobApply.visibility)
        StandIn.store(seeker)
        // The page is opened while the job still exists; the deletion below happens behind its
        // back.
        val detail = detail(job)
        // The company deletes the job before the seeker applies: the server's "-1" message.
        StandIn.store(company)
        ApiClient.getService().deleteJob(MyJobDeleteRequest().apply { id = job }).execute()
        StandIn.store(seeker)
        detail.binding.btnJobApply.performClick()
        StandIn.until { alert().contains("Job not found") }
        // After a refusal the button is enabled again, so the seeker can retry.
        assertTrue(detail.binding.btnJobApply.isEnabled)
        // An expired session: its dialog, then the login screen.
        StandIn.store(UserVO().apply { id = seeker.id; sessionId = "stale"; regType = 3 })
        detail.binding.btnJobApply.performClick()
        StandIn.until { alert().any { it.contains("session has expired") } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertEquals(LoginActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
    }

    @Test
    fun shareSendsTheJobsLink() {
        val job = world()
        val detail = detail(job)
        detail.binding.btnJobShare.performClick()
        val chooser = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(StandIn.server.baseUrl() + "share/job/$job", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aContactIsCalledOnViberOrEmailed() {
        val detail = detail(world())
        val contact = row(detail.binding.rvJobContacts, 0)
        // Taps the contact row's TextView whose text matches exactly. It returns the next started
        // intent, consuming it so each assertion sees only its own tap's intent.
        fun tap(text: String): Intent {
            all(contact).filterIsInstance<TextView>().first { it.text.toString() == text }.performClick()
            return shadowOf(detail).nextStartedActivity
        }
        // The phone number dials, the Viber number opens a Viber chat, and the email starts a
        // SENDTO with a mailto URI.
        assertEquals(Uri.parse("tel:0912345"), tap("0912345").data)
        assertEquals(Uri.parse("viber://chat?number=0954321"), tap("0954321").data)
        tap("hr@acme.test").let { assertEquals(Intent.ACTION_SENDTO, it.action); assertEquals(Uri.parse("mailto:hr@acme.test"), it.data) }
    }

    @Test
    fun aRecommendedCompanyOpensItsInformationPageAndWebsite() {
        world()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        row(main.findViewById(R.id.rv_recommend_company), 0).performClick()
        val page = Robolectric.buildActivity(CompanyInformationActivity::class.java, shadowOf(main).nextStartedActivity)
            .setup().get()
        val b = page.binding
        StandIn.until { b.tvCompanyInfoName.text.toString() == "Acme" }
        assertEquals("We build apps", b.tvCompanyInfoAbout.text.toString())
        // The address is shown with an "Address: " prefix added to the subscription's "Yangon".
        assertEquals("Address: Yangon", b.tvCompanyInfoAddress.text.toString())
        b.btnCompanyInfoWebsite.performClick()
        assertEquals(Uri.parse("https://acme.example"), shadowOf(page).nextStartedActivity.data)
        b.tvCompanyInfoPhone.performClick()
        assertEquals(Uri.parse("tel:0911000001"), shadowOf(page).nextStartedActivity.data)
        // A customer that is no company: the server's refusal, and no website to open.
        val none = Robolectric.buildActivity(CompanyInformationActivity::class.java,
            CompanyInformationActivity.newIntent(main, ApiClient.getUser().id!!.toLong())).setup().get()
        StandIn.until { alert().contains("Company not found") }
        none.binding.btnCompanyInfoWebsite.performClick()
        // Without company data the website button starts nothing.
        assertEquals(null, shadowOf(none).nextStartedActivity)
    }

    // ---- helpers ----------------------------------------------------------------------------

    /** Company "Acme" posts a Developer job in IT & Software, and a job seeker subscribed to it signs in. */
    private fun world(): Int {
        company = StandIn.signUp(1, "0911000001")
        subscribe(2)
        val job = post("Developer")
        StandIn.signUp(3, "0911000002")
        subscribe(1)
        return job
    }

    /**
     * Posts as the current user. category defaults to 1 and exp to level 1, with salary bounds
     * given as text in Ks. A failed post throws on the !! instead of returning an id.
     */
    private fun post(name: String, category: Int = 1, exp: Int = 1, from: String = "300000", to: String = "500000"): Int {
        val request = AddPostJobRequest().apply {
            this.name = name; jobCategoryId = category; experienceLevelId = exp; salaryFrom = from; salaryTo = to
            stateId = 1; jobTypeName = "Full time"; jobDescription = "Work as $name"; jobRequirements = "Kotlin"
            // The single contact, "Mya" with phone, Viber and email, is what the contact tests
            // tap.
            postExpiredDate = "2099-12-31"; jobContactInfoDTOs = listOf(ContactInfoVO(null, "Mya", "0912345", "0954321", "hr@acme.test"))
        }
        return ApiClient.getService().postJob(request).execute().body()!!.data!!.id!!
    }

    /** The signed-in user's paid subscription to [category]; a company or agency is named "Acme" by it. */
    private fun subscribe(category: Int) {
        val api = ApiClient.getService()
        // Picks the request by the signed-in user's regType: 1 company, 2 agency, anything else
        // job seeker. Each returns a KPay QR response.
        val qr = when (ApiClient.getUser().regType) {
            1 -> api.subscribeCompanyJobCategory(CompanySubscribeJobCategoryRequest().apply {
                jobCategoryId = category; paymentMethodId = 1; subscriptionPlanId = 1; companyName = "Acme"
                about = "We build apps"; address = "Yangon"; webLink = "https://acme.example"; phoneNumbers = listOf("0911000001")
            }).execute().body()!!.data!!.kPAYQrResponse
            2 -> api.subscribeAgencyJobCategory(AgencySubscribeJobCategoryRequest().apply {
                jobCategoryId = category; paymentMethodId = 1; subscriptionPlanId = 1; agencyName = "Acme"
                about = "We find staff"; phoneNumbers = listOf("0911000004")
            }).execute().body()!!.data!!.kPAYQrResponse
            else -> api.subscribeJobSeekerJobCategory(JobSeekerSubscribeJobCategoryRequest().apply {
                jobCategoryId = category; paymentMethodId = 1; subscriptionPlanId = 1
                name = "Aung"; dob = "1995-01-01"; jobPosition = "Developer"; phoneNumbers = listOf("0911000002")
            }).execute().body()!!.data!!.kPAYQrResponse
        }
        // Marks the returned transaction paid, completing the paid subscription.
        StandIn.markPaid(qr!!.tranId!!)
    }

    /** The drawer's [destination], once its categories are loaded when [loaded]. */
    private fun open(destination: Int, loaded: Boolean = true): Fragment {
        val f = drawer(destination)
        // The first RecyclerView in the fragment's view tree is taken as its category list.
        val categories = all(f.requireView()).filterIsInstance<RecyclerView>().first()
        // Six categories are expected once they have loaded.
        if (loaded) StandIn.until { categories.adapter!!.itemCount == 6 }
        return f
    }

    /** The company job list of IT & Software, picked as a person does. */
    private fun jobs(f: Fragment) = (f as CompanyJobFragment).also { row(it.binding!!.rvJobCategory, 0).performClick() }

    /** A job's page as the lists open it, once its details have arrived. */
    private fun detail(job: Int) = Robolectric.buildActivity(CompanyJobDetailActivity::class.java,
        CompanyJobDetailActivity.createIntent(RuntimeEnvironment.getApplication(), 1, job)).setup().get()
        .also { d -> StandIn.until { d.binding.tvJobName.text.isNotEmpty() } }

    /**
     * The first CompoundButton in a filter row, i.e. its checkable part.
     */
    private fun check(row: View): View = all(row).first { it is CompoundButton }

    /**
     * settle() runs first so rows are bound. Each row's first text is taken as the job name.
     */
    private fun names(list: RecyclerView) = settle().let { (0 until list.adapter!!.itemCount).map { texts(row(list, it))[0] } }

    /**
     * Consumes the activity's next started intent; a second call returns the one after it, or
     * null.
     */
    private fun started(f: Fragment) = shadowOf(f.requireActivity()).nextStartedActivity
}
