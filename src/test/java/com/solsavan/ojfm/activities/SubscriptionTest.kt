/*
 * Drives the job-category subscription screens for job seekers, companies and agencies under
 * Robolectric, through payment and on to the history and subscribed-category lists. Accounts come
 * from StandIn.signUp. Orders are placed either through the screens or directly through ApiClient
 * with order, and StandIn.markPaid marks an order paid so a test can watch the app react. Shared
 * helpers pick a plan and payment method by tapping list rows, fill fields by id, poll the QR
 * payment status and read the history from the API.
 */
package com.solsavan.ojfm.activities

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.SubscriptionFilterDialog
import app.network.ApiClient
import com.solsavan.ojfm.*
import com.solsavan.ojfm.networks.requests.CompanySubscribeJobCategoryRequest
import com.solsavan.ojfm.networks.requests.SubscriptionHistoryRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import java.net.URL
import java.util.Locale

/** Subscribing to a category as each user type, paying (KPay QR, web page), history, subscribed categories. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {

    /**
     * Each test sets English after StandIn.start, because dates such as 12 May 1995 and the Ks
     * amounts are compared as literal text.
     */
    @Before
    fun start() {
        StandIn.start()
        english()
    }

    @After
    fun stop() = StandIn.stop()

    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Builds a fresh home screen on every call, so server-side changes such as a payment marked
     * paid appear in the newly loaded list; the wait is for all six categories.
     */
    private fun home(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StandIn.until { main.findViewById<RecyclerView>(R.id.rv_job_category).adapter!!.itemCount == 6 }
        return main
    }

    /**
     * Takes the first row whose text contains name; if no row matches, first throws.
     */
    private fun categoryRow(main: MainActivity, name: String) =
        rows(main.findViewById(R.id.rv_job_category)).first { text(it).contains(name) }

    /** Picks plan [plan] and payment method [method] (0 KBZPay, 1 bank transfer) by tapping their rows. */
    private fun choose(screen: Activity, plan: Int, method: Int, plans: Int = R.id.rv_subscription_plan) {
        // The plan row is tapped only after three plans load; in these tests plan 0 costs 10,000
        // Ks, plan 1 27,000 Ks and plan 2 50,000 Ks.
        StandIn.until { screen.findViewById<RecyclerView>(plans).adapter!!.itemCount == 3 }
        row(screen.findViewById(plans), plan).performClick()
        row(screen.findViewById(R.id.rv_company_payment_method), method).performClick()
    }

    private fun row(list: RecyclerView, i: Int): View {
        // rows(list) is called after scrolling and before the lookup so the target row is laid
        // out; findViewHolderForAdapterPosition returns null for a row with no holder, and the !!
        // would throw.
        list.scrollToPosition(i)
        rows(list)
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Each pair is a view id and the text set into that EditText; an empty string clears the
     * field.
     */
    private fun type(screen: Activity, vararg fields: Pair<Int, String>) =
        fields.forEach { screen.findViewById<EditText>(it.first).setText(it.second) }

    private fun qrStatus(qr: QRCodePaymentActivity): String {
        qr.binding.btnCheckStatus.performClick()
        // The check shows a loading dialog, and the status text is read only after it closes.
        StandIn.until { !qr.loadingDialog!!.isShowing }
        return qr.binding.tvPaymentStatus.text.toString()
    }

    /**
     * An empty status asks for all statuses; the first entry is the newest order, which order
     * relies on.
     */
    private fun history(status: String = "") = ApiClient.getService()
        .getSubscriptionHistoryList(SubscriptionHistoryRequest(status = status)).execute().body()!!.data!!.historyList

    /** A company's subscription through the app's API: category, plan 1, payment method; returns its tranId. */
    private fun order(category: Int, method: Int): String {
        // menuType 3 and plan 1 are fixed; only the category and payment method vary.
        val request = CompanySubscribeJobCategoryRequest().apply {
            jobCategoryId = category; menuType = 3; paymentMethodId = method; subscriptionPlanId = 1
            companyName = "Aye Co"; about = "IT"; address = "Yangon"; webLink = "aye.test"; phoneNumbers = listOf("0912345678")
        }
        ApiClient.getService().subscribeCompanyJobCategory(request).execute()
        // The subscribe reply is not read; the tranId comes from the newest history entry, the
        // order just made.
        return history().first().tranId!!
    }

    @Test
    fun aJobSeekerPaysByKPayAndIsSubscribedOnlyWhenTheBillingMarksItPaid() {
        StandIn.signUp(3, "0933333333", name = "Su Su")
        val screen = Robolectric.buildActivity(JobSeekerDetailActivity::class.java,
            JobSeekerDetailActivity.createIntent(app, 2, 1)).setup().get()
        // On the seeker screen the plans live in rv_company_member_summary; plan 0 with method 0
        // leads to the KPay QR screen.
        choose(screen, 0, 0, R.id.rv_company_member_summary)
        assertEquals("Su Su", screen.binding.tvName.text.toString())
        type(screen, R.id.et_job_position to "Accountant")
        screen.binding.tvDob.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
            // updateDate counts months from zero, so 4 is May and the field shows 12 May 1995.
            updateDate(1995, 4, 12); getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        StandIn.until { screen.binding.tvDob.text.toString() == "12 May 1995" }
        screen.binding.btnSubscribe.performClick()
        // Subscribing finishes the form once the server answers and opens the QR screen.
        StandIn.until { screen.isFinishing }

        val qr = next(screen, QRCodePaymentActivity::class.java)
        // The order is read from KPAY_QR on the class, and its tranId is later marked paid.
        val tranId = QRCodePaymentActivity.KPAY_QR!!.tranId!!
        assertEquals("Amount: 10,000 Ks", qr.binding.tvQrAmount.text.toString())
        assertEquals("Payment status: PENDING", qrStatus(qr))
        // While the order is pending, the Accounting row on a newly loaded home shows no member
        // icon.
        assertFalse(categoryRow(home(), "Accounting").findViewById<View>(R.id.iv_member).isShown)

        StandIn.markPaid(tranId)
        // After markPaid the same check reports SUCCESS, and a fresh home marks Accounting as
        // subscribed.
        assertEquals("Payment status: SUCCESS", qrStatus(qr))
        assertTrue(categoryRow(home(), "Accounting").findViewById<View>(R.id.iv_member).isShown)
    }

    /** The seeker form's add-experience dialog counts the period between the picked dates in years and months, also
     *  below API 26, where a year is borrowed and the device's language may not be English. */
    @Test
    fun anAddedExperienceCountsItsYearsAndMonths() {
        StandIn.signUp(3, "0933333335")
        val screen = Robolectric.buildActivity(JobSeekerDetailActivity::class.java,
            JobSeekerDetailActivity.createIntent(app, 1, 1)).setup().get()
        // Opens the dialog, fills the required text fields and picks the period, then saves with
        // SDK_INT and the default locale swapped in; it returns the years and months the screen
        // stored.
        fun add(sdk: Int, locale: Locale): Pair<String?, String?> {
            screen.binding.btnAddExperience.performClick()
            settle()
            val form = screen.supportFragmentManager.findFragmentByTag("experience")!!.requireView()
            listOf(R.id.et_job_title, R.id.et_company_name, R.id.et_job_description).forEach { form.findViewById<EditText>(it).setText("Clerk") }
            // sp_month takes the start date and sp_year the end date; with months counted from
            // zero, 10 is November and 1 is February, both on the 20th.
            for ((field, year, month) in listOf(Triple(R.id.sp_month, 2019, 10), Triple(R.id.sp_year, 2021, 1))) {
                form.findViewById<View>(field).performClick()
                (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
                    updateDate(year, month, 20); getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                }
                settle()
            }
            val (realSdk, realLocale) = Build.VERSION.SDK_INT to Locale.getDefault()
            // SDK_INT is set by reflection to steer the save's version check; the finally block
            // restores it and the locale even if the click throws, so later tests see the real
            // values.
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
            Locale.setDefault(locale)
            try {
                form.findViewById<View>(R.id.btn_save).performClick()
            } finally {
                ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", realSdk)
                Locale.setDefault(realLocale)
            }
            // Each save appends one entry to workExpRequests, so the last one is the entry just
            // added.
            return screen.workExpRequests.last().run { year to month }
        }
        // The year difference is 2 and the month difference is 1 minus 10, which is -9, so one
        // year is borrowed, leaving 1 year and 3 months.
        assertEquals("1" to "3", add(Build.VERSION.SDK_INT, Locale.US)) // 20 Nov 2019 to 20 Feb 2021
        // API 25 with a Burmese locale must yield the same two strings, 1 and 3.
        assertEquals("1" to "3", add(25, Locale("my")))
    }

    @Test
    fun theSeekerFormNeedsAJobPositionAndTheServerNeedsAPlan() {
        StandIn.signUp(3, "0933333334")
        val screen = Robolectric.buildActivity(JobSeekerDetailActivity::class.java,
            JobSeekerDetailActivity.createIntent(app, 1, 1)).setup().get()
        // The screen's loading dialog is awaited before the form is filled.
        StandIn.until { !screen.loadingDialog!!.isShowing }
        // The date of birth is set directly as text, skipping the picker.
        screen.binding.tvDob.setText("01 Jan 1990")
        screen.binding.btnSubscribe.performClick()
        // The screen itself catches an empty job position, before any request.
        assertEquals(screen.getString(R.string.pls_type_your_job_position), screen.binding.etJobPosition.error.toString())

        type(screen, R.id.et_job_position to "Developer")
        screen.binding.btnSubscribe.performClick()
        // The server's refusal comes in its own dialog, so the wait ends once the latest dialog is
        // no longer the loading one.
        StandIn.until { ShadowDialog.getLatestDialog() != screen.loadingDialog }
        assertEquals("Please choose a subscription plan", dialogText())
        // The refused request leaves no order in the history.
        assertTrue(history().isEmpty())
    }

    @Test
    fun aCompanySubscribesFromHomeAndPaysOnTheBankPage() {
        StandIn.signUp(1, "0944444444")
        val main = home()
        // IT & Software is category 1, as the JOB_CATEGORY_ID check confirms.
        categoryRow(main, "IT & Software").performClick()
        val screen = next(main, CompanyDetailActivity::class.java)
        assertEquals(1, CompanyDetailActivity.JOB_CATEGORY_ID)
        // Plan 1 with method 1, bank transfer, which ends on an in-app web page rather than a QR.
        choose(screen, 1, 1)
        type(screen, R.id.et_company_name to "Aye Co", R.id.et_company_website to "aye.test",
            R.id.et_company_location to "Yangon", R.id.et_company_about to "Software house")
        screen.binding.btnSubscribe.performClick()
        StandIn.until { screen.isFinishing }

        val page = next(screen, WebViewActivity::class.java)
        // The page is HTML given to loadDataWithBaseURL, so its text comes from the shadow's last
        // loaded data.
        val html = shadowOf(page.binding.wvPayment).lastLoadDataWithBaseURL.data
        // Plan 1 costs 27,000 Ks, and the test's first order is TRN000001.
        assertTrue(html, html.contains("Amount: 27,000 Ks") && html.contains("Reference: TRN000001"))
        assertEquals("Pending", history().single().paymentStatusDesc)

        // The card method's payment page is a link, opened in the browser; the order waits for the payment.
        categoryRow(main, "Sales").performClick()
        val card = next(main, CompanyDetailActivity::class.java)
        choose(card, 0, 2)
        // The company name comes back already filled from the first order, so the test waits for
        // it instead of typing it.
        StandIn.until { card.binding.companyName.text.toString() == "Aye Co" }
        card.binding.btnSubscribe.performClick()
        StandIn.until { card.isFinishing }
        // Method 2 opens an ACTION_VIEW intent, and its page is fetched over HTTP to check the
        // amount and reference.
        val link = shadowOf(card).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        val served = URL(link.dataString).readText()
        assertTrue(served, served.contains("Amount: 10,000 Ks") && served.contains("Reference: TRN000002"))
        assertEquals("Pending", history().first().paymentStatusDesc)
        StandIn.markPaid("TRN000002")
        // Marking TRN000002 paid changes the newest order from Pending to Paid.
        assertEquals("Paid", history().first().paymentStatusDesc)
    }

    @Test
    fun theCompanyFormNeedsEveryField() {
        StandIn.signUp(1, "0944444445")
        CompanyDetailActivity.createIntent(app, 3, 3)
        val screen = Robolectric.buildActivity(CompanyDetailActivity::class.java).setup().get()
        // A plan and method are chosen first, so the only failures left are the empty fields.
        choose(screen, 0, 0)
        screen.binding.btnSubscribe.performClick()
        // One click sets both the name and website errors.
        assertEquals(screen.getString(R.string.pls_type_your_company_name), screen.binding.companyName.error.toString())
        assertEquals(screen.getString(R.string.pls_type_your_company_website_link), screen.binding.webLink.error.toString())
    }

    @Test
    fun anAgencyAddsAPhoneSubscribesFromHomeAndGetsTheQr() {
        StandIn.signUp(2, "0955555555")
        val main = home()
        categoryRow(main, "Sales").performClick()
        val screen = next(main, AgencyDetailActivity::class.java)
        // Plan 2, 50,000 Ks, paid with method 0.
        choose(screen, 2, 0)
        type(screen, R.id.et_agency_about to "Recruiting", R.id.et_agency_address to "Mandalay", R.id.et_agency_name to "")
        // With the name and licence number empty, one click reports both.
        screen.binding.btnSecond.performClick()
        assertEquals(screen.getString(R.string.pls_type_your_agency_name), screen.binding.etThird.error.toString())
        assertEquals(screen.getString(R.string.pls_type_your_agency_license_number), screen.binding.etFourth.error.toString())

        screen.binding.btnFirst.performClick()
        // The always-true condition makes the wait itself the point: the dialog fragment must be
        // added before findFragmentByTag looks it up.
        StandIn.until { true }
        val phone = (screen.supportFragmentManager.findFragmentByTag("dialog") as DialogFragment).requireView()
        phone.findViewById<EditText>(R.id.et_phone_number).setText("0955555556")
        phone.findViewById<View>(R.id.btn_save).performClick()
        // The signed-up number comes first, and the saved one is appended after it.
        assertEquals(listOf("0955555555", "0955555556"), screen.phoneNumbers)

        type(screen, R.id.et_agency_name to "Best Agency", R.id.et_license_no to "LIC-7")
        screen.binding.btnSecond.performClick()
        StandIn.until { screen.isFinishing }
        val qr = next(screen, QRCodePaymentActivity::class.java)
        assertEquals("Amount: 50,000 Ks", qr.binding.tvQrAmount.text.toString())
        assertEquals("Sales & Marketing", history().single().jobCategory)
    }

    /** The add-phone dialog outlives a rotation of the agency's form and hands the number to the new one. */
    @Test
    fun theAgencysPhoneDialogSurvivesARotation() {
        StandIn.signUp(2, "0955555557")
        val controller = Robolectric.buildActivity(AgencyDetailActivity::class.java,
            AgencyDetailActivity.createIntent(app, 1, 1)).setup()
        // Once loaded, the form's phone list holds the account's number, which this wait relies
        // on.
        StandIn.until { controller.get().phoneNumbers.isNotEmpty() }
        controller.get().binding.btnFirst.performClick()
        settle()
        // recreate() destroys the activity and builds a new one as a rotation would; the fragment
        // manager restores the dialog, and its number must reach the new instance.
        val screen = controller.recreate().get()
        StandIn.until { screen.phoneNumbers.isNotEmpty() }
        val phone = (screen.supportFragmentManager.findFragmentByTag("dialog") as DialogFragment).requireView()
        phone.findViewById<EditText>(R.id.et_phone_number).setText("0955555558")
        phone.findViewById<View>(R.id.btn_save).performClick()
        assertEquals(listOf("0955555557", "0955555558"), screen.phoneNumbers)
    }

    @Test
    fun historyFromTheAccountMenuFiltersPagesAndRepaysAPendingOrder() {
        StandIn.signUp(1, "0966666666")
        // One paid order in category 1, IT & Software, then a pending one in category 4,
        // Engineering, which is the newer of the two.
        val paid = order(1, 1)
        StandIn.markPaid(paid)
        val pending = order(4, 1)
        val main = home()
        main.binding.navView.menu.performIdentifierAction(R.id.navigation_account, 0)
        // The elvis binds tighter than the comparison, so a missing list or adapter counts as 0
        // until the account screen appears.
        StandIn.until { main.findViewById<RecyclerView?>(R.id.rv_account)?.adapter?.itemCount ?: 0 > 0 }
        rows(main.findViewById(R.id.rv_account)).first { text(it).contains(main.getString(R.string.str_subscription_history)) }
            .performClick()
        val screen = next(main, SubscriptionHistoryActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.rv_subscription_history)
        StandIn.until { list.adapter!!.itemCount == 2 }
        // Newest first: the pending Engineering order, then the paid one.
        val (first, second) = rows(list)
        assertTrue(text(first), text(first).contains("Engineering") && text(first).contains("Pending"))
        // The QR pay button is shown only on the pending row.
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.btnQrPay).visibility)
        assertEquals(View.GONE, second.findViewById<View>(R.id.btnQrPay).visibility)

        // Load more past the last page keeps the rows and hides the button.
        screen.binding.btnAction.performClick()
        // Both orders fit on the first page, so Load more finds nothing and hides itself while the
        // two rows stay.
        StandIn.until { screen.binding.btnAction.visibility == View.GONE }
        assertEquals(2, list.adapter!!.itemCount)

        // Status index 1 is Paid, which leaves only the IT & Software order.
        filterByStatus(screen, 1)
        StandIn.until { list.adapter!!.itemCount == 1 }
        assertTrue(text(rows(list)[0]).contains("IT & Software"))

        filterByStatus(screen, 0)
        StandIn.until { list.adapter!!.itemCount == 2 }
        // Paying from the history opens the QR screen for that row's tranId.
        rows(list)[0].findViewById<View>(R.id.btnQrPay).performClick()
        next(screen, QRCodePaymentActivity::class.java)
        assertEquals(pending, QRCodePaymentActivity.KPAY_QR!!.tranId)

        // Orders from a later date on: none.
        screen.binding.tvDate.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
            // Month 0 is January; no order falls on or after that date, so the list empties and
            // thirdView is shown.
            updateDate(2100, 0, 1); getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        StandIn.until { list.adapter!!.itemCount == 0 }
        assertEquals(View.VISIBLE, screen.binding.thirdView.visibility)
    }

    /** The filter dialog: status [index] (0 All, 1 Paid, 2 Pending, 3 Failed), then Save. */
    private fun filterByStatus(screen: SubscriptionHistoryActivity, index: Int) {
        screen.findViewById<View>(R.id.btn_history_filter).performClick()
        StandIn.until { true }
        // The dialog is looked up by its tag; binding is nullable, so the !! assumes the view
        // exists.
        val filter = screen.supportFragmentManager.findFragmentByTag("filter") as SubscriptionFilterDialog
        filter.binding!!.spStatus.setSelection(index)
        StandIn.until { true }
        filter.requireView().findViewById<View>(R.id.btn_save).performClick()
        // The helper returns only after the dialog has been removed.
        StandIn.until { screen.supportFragmentManager.findFragmentByTag("filter") == null }
    }

    @Test
    fun subscribedCategoriesAreThePaidUnexpiredOnes() {
        StandIn.signUp(1, "0977777777")
        // Category 5, Hospitality, is paid; category 6, Education, stays pending with method 2.
        StandIn.markPaid(order(5, 1))
        order(6, 2)
        val screen = Robolectric.buildActivity(SubscribedCategoryActivity::class.java).setup().get()
        // Only the paid order is listed.
        StandIn.until { screen.categoryAdapter.itemCount == 1 }
        val row = text(rows(screen.binding.rvSubscribedCategory)[0])
        assertTrue(row, row.contains("Hospitality") && !row.contains("Education"))

        // The test/clock call with 40 days takes the paid order past its expiry, so a newly built
        // screen lists nothing.
        StandIn.test("test/clock", mapOf("days" to 40))
        val later = Robolectric.buildActivity(SubscribedCategoryActivity::class.java).setup().get()
        StandIn.until { !later.loadingDialog!!.isShowing }
        assertEquals(0, later.categoryAdapter.itemCount)

        // With no stored session, the screen's request brings the expired-session message, shown
        // in a dialog.
        StandIn.store(null)
        Robolectric.buildActivity(SubscribedCategoryActivity::class.java).setup()
        StandIn.until { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvMessage) != null }
        assertEquals("Your session has expired. Please log in again.", dialogText())
    }
}
