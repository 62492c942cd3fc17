/*
 * Robolectric tests of the white-box and black-box screens, run against the server that StandIn
 * starts before each test and stops after it. Each test signs users up through the app's own API
 * calls and seeds entries or payments through that API. It then opens screens, either from the
 * account menu or directly, and reads their lists, toasts and dialogs. The private helpers below
 * lay out lists, pick a photo, fill inputs and wait for the main looper, so that replies arriving
 * on OkHttp's threads are applied before anything is asserted.
 */
package com.solsavan.ojfm.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.MessageDialogFragment
import app.network.ApiClient
import com.solsavan.ojfm.*
import com.solsavan.ojfm.fragments.AccountFragment
import com.solsavan.ojfm.model.MyAccountVO
import com.solsavan.ojfm.networks.requests.CreateWhiteBoxRequest
import com.solsavan.ojfm.networks.requests.CreateBlackBoxRequest
import com.solsavan.ojfm.networks.requests.EmptyRequest
import com.solsavan.ojfm.networks.requests.SubscribeBlackBoxRequest
import org.robolectric.android.controller.ActivityController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** MainActivity with its account screen opened from the drawer; a click on each menu row [ids] gives the screen it starts. */
private fun fromAccountMenu(vararg ids: Int): List<Intent> {
    // English is stored before MainActivity is built, so the toast and dialog texts that the tests
    // compare come out in English.
    english()
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // The wait ends once loadingDialog is null or hidden, before the drawer switches destination.
    StandIn.until { main.loadingDialog?.isShowing != true }
    main.binding.navView.menu.performIdentifierAction(R.id.navigation_account, 0)
    // Idling commits the navigation, so the AccountFragment exists in the nav host's children.
    idle()
    // single() fails the test unless exactly one AccountFragment is present.
    val account = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.fragments.filterIsInstance<AccountFragment>().single()
    val list = account.requireView().findViewById<RecyclerView>(R.id.rv_account)
    // For each id, the adapter row whose MyAccountVO.id matches is clicked. An id with no match
    // gives index -1, and row(-1) then fails on its !!.
    return ids.map { id ->
        list.row(account.accountAdapter.items.indexOfFirst { (it as MyAccountVO).id == id }).performClick()
        // nextStartedActivity removes the recorded start, so each click's intent is read before
        // the next click; for example, fromAccountMenu(12, 1) returns two intents in that order.
        shadowOf(main).nextStartedActivity
    }
}

/**
 * Returns the set-up activity itself, for screens that are never resumed again.
 */
private inline fun <reified A : Activity> start(intent: Intent): A = screen<A>(intent).get()

/**
 * screen keeps the controller so that a test can later pause and resume the activity through
 * comeBack. With no intent, a plain explicit intent for A is built from the application context.
 */
private inline fun <reified A : Activity> screen(intent: Intent? = null): ActivityController<A> =
    Robolectric.buildActivity(A::class.java, intent ?: Intent(RuntimeEnvironment.getApplication(), A::class.java)).setup()

/** Comes back to a list screen and waits for its list to reload. */
private fun <A : BaseActivity> ActivityController<A>.comeBack(): A {
    // Pausing and then resuming runs the screen's onResume again. The wait below then holds until
    // loadingDialog is null or hidden, and a dialog that never showed ends it at once.
    pause().resume()
    StandIn.until { get().loadingDialog?.isShowing != true }
    return get()
}

private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

private fun Activity.list(id: Int) = findViewById<RecyclerView>(id)

/**
 * Only the newest toast is read, so each assertion checks the toast that the last click produced.
 */
private fun toast() = ShadowToast.getTextOfLatestToast()

/** The message of the error dialog shown last. */
private fun shownError(): String? {
    // Waits, for up to StandIn.until's time limit, for the latest dialog to contain
    // tv_confirm_message; dialogText then reads that view or tvMessage.
    StandIn.until { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_confirm_message) != null }
    return dialogText()
}

/** Black-box access for the stored user, bought through the app's API and marked paid by the billing stand-in. */
private fun payBlackBox() {
    // The reply's paymentHtmlResponse must contain a transaction id of the form TRN followed by
    // digits.
    val reply = ApiClient.getService().subscribeBlackBox(SubscribeBlackBoxRequest("2", "", "4")).execute().body()!!
    // The first TRN match is marked paid; a reply without one fails on !!.
    StandIn.markPaid(Regex("TRN\\d+").find(reply.data!!.paymentHtmlResponse!!)!!.value)
}

/**
 * Creates a black-box entry through the API as the stored user and asserts responseCode "1". The
 * tests call it only after payBlackBox, because the company-report test shows the server refusing
 * an unpaid user.
 */
private fun report(name: String, message: String) = assertEquals("1", ApiClient.getService().createBlackBox(
    CreateBlackBoxRequest("true", "Unpaid wages", "", message, "REG-42", name, "Left without notice")).execute().body()!!.responseCode)

private fun RecyclerView.row(position: Int): View {
    // The width is exactly 1080 and the height is at most 20000, so the list binds every row that
    // fits in that height; findViewHolderForAdapterPosition returns null for any position beyond
    // it, and !! then fails.
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
    // Laying out to the measured height, rather than a fixed one, keeps every measured row
    // attached.
    layout(0, 0, 1080, measuredHeight)
    return findViewHolderForAdapterPosition(position)!!.itemView
}

private fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

/** The whole message that the entry's "see more" opened. */
private fun FragmentActivity.shownMessage(): String {
    // Idling commits the dialog fragment's transaction. last() takes the newest
    // MessageDialogFragment, because a dialog opened by an earlier "see more" may still be in the
    // manager.
    idle()
    return supportFragmentManager.fragments.filterIsInstance<MessageDialogFragment>().last().requireView().text(R.id.tv_confirm_message)
}

/** Picks a photo through the screen's photo button, as the image picker returns it. */
private fun pickPhoto(activity: Activity) {
    // The click starts an activity for a result, which Robolectric records instead of running.
    activity.findViewById<View>(R.id.btn_box_photo).performClick()
    // The temporary file is removed when the JVM exits.
    val file = File.createTempFile("photo", ".png").apply { deleteOnExit() }
    // The file holds the bytes decoded from the embedded Base64 text.
    file.writeBytes(android.util.Base64.decode(
        "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=", 0))
    // A RESULT_OK carrying the file's Uri is delivered back to the intent the click started; if no
    // such start was recorded, nextStartedActivityForResult is null and the test fails.
    shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK,
        Intent().setData(Uri.fromFile(file)))
}

/**
 * Sets the text of each id in turn; every id must name a TextView, and EditText counts as one.
 */
private fun fill(activity: Activity, vararg fields: Pair<Int, String>) =
    fields.forEach { activity.findViewById<TextView>(it.first).text = it.second }

/**
 * Runs only the tasks already due on the main looper, without advancing the clock as settle does.
 */
private fun idle() = shadowOf(Looper.getMainLooper()).idle()

/**
 * Counts the stored user's own white-box entries straight from the API, so the check does not
 * depend on the screen.
 */
private fun myEntries(): Int = ApiClient.getService().getMyWhiteBoxList(EmptyRequest()).execute().body()!!.data!!.myWhiteBoxList!!.size

@RunWith(RobolectricTestRunner::class)
class WhiteBoxTest {

    /**
     * Each test starts its own server and points ApiClient at it; stop clears the base URL again.
     */
    @Before
    fun start() {
        StandIn.start()
    }

    @After
    fun stop() = StandIn.stop()

    /**
     * Creates a white-box entry through the API as the stored user. The name argument is what the
     * lists later show as the entry's title.
     */
    private fun recommend(name: String, message: String = "Great to work with") {
        val reply = ApiClient.getService().createWhiteBox(CreateWhiteBoxRequest("Punctual", "", message, "12/ABC(N)123456",
            name, "")).execute().body()!!
        assertEquals("1", reply.responseCode)
    }

    @Test
    fun guestsGoToLoginForTheBoxes() {
        // Clearing the stored user leaves nobody logged in.
        StandIn.store(null)
        // Rows 12 and 1 are the rows that open WhiteBoxActivity and BlackBoxActivity in the other
        // tests; for a guest, both start LoginActivity instead.
        assertEquals(List(2) { LoginActivity::class.java.name }, fromAccountMenu(12, 1).map { it.component!!.className })
    }

    /** The white box's two tabs, an entry's whole message and its poster. */
    @Test
    fun browseTheWhiteBox() {
        // Each signUp stores its user in place of the previous one. Mya Mya's entry is therefore
        // posted by Htet Co, which is the name the poster screen is expected to show.
        StandIn.signUp(1, "0911000001", name = "Htet Co")
        // The message is 25 characters plus 120 x's, which makes 145, so the length check further
        // down tells the whole message apart from a shortened one.
        recommend("Mya Mya", "Mya kept every deadline. " + "x".repeat(120))
        StandIn.signUp(3, "0911000002")
        recommend("Shwe Bakery")

        val box = start<WhiteBoxActivity>(fromAccountMenu(12)[0])
        idle()
        // fragments[0] is the company tab and fragments[1] the employee tab, and both lay out
        // their list as rv_company.
        val tabs = box.supportFragmentManager.fragments
        val companies = tabs[0].requireView().findViewById<RecyclerView>(R.id.rv_company)
        val employees = tabs[1].requireView().findViewById<RecyclerView>(R.id.rv_company)
        // Waits for both tabs' first replies. The job seeker's "Shwe Bakery" lands in the company
        // tab and the company's "Mya Mya" in the employee tab.
        StandIn.until { companies.adapter!!.itemCount == 1 && employees.adapter!!.itemCount == 1 }
        assertEquals("Shwe Bakery", companies.row(0).text(R.id.tv_title))
        // Page 1 is selected before the employee row is laid out and clicked.
        box.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_box).currentItem = 1
        val employee = employees.row(0)
        assertEquals("Mya Mya", employee.text(R.id.tv_title))

        employee.findViewById<View>(R.id.tv_see_more).performClick()
        assertTrue(box.shownMessage().startsWith("Mya kept every deadline. xxx") && box.shownMessage().length > 140)

        // A click on the row itself, as opposed to its "see more", starts PostByIdActivity for the
        // entry's poster.
        employee.performClick()
        val poster = start<PostByIdActivity>(shadowOf(box).nextStartedActivity)
        StandIn.until { poster.binding.tvPostByName.text.isNotEmpty() }
        assertEquals("Htet Co", poster.binding.tvPostByName.text.toString())
    }

    /** The company tab asks for the next page each time the list is scrolled to its end, past page 2 too; a new
     *  view of the tab starts again at page 1. */
    @Test
    fun theCompanyTabPagesToTheEnd() {
        StandIn.signUp(3, "0911000003")
        // 25 entries by one job seeker; "Company 0" is the oldest.
        repeat(25) { recommend("Company $it") }
        val box = screen<WhiteBoxActivity>().get()
        idle()
        val tab = box.supportFragmentManager.fragments[0]
        val companies = tab.requireView().findViewById<RecyclerView>(R.id.rv_company)
        // Each round lays the whole list out, which brings its end into view and lets the tab ask
        // for the next page. With pages of 10, the count goes 10, 20, 25.
        StandIn.until { if (companies.adapter!!.itemCount > 0) companies.row(0); companies.adapter!!.itemCount == 25 }
        // Position 24 holding "Company 0" shows the list is newest first.
        assertEquals("Company 0", companies.row(24).text(R.id.tv_title))

        // Detaching and attaching with commitNow makes the tab build a new view, which starts
        // again at page 1.
        box.supportFragmentManager.beginTransaction().detach(tab).commitNow()
        box.supportFragmentManager.beginTransaction().attach(tab).commitNow()
        val again = tab.requireView().findViewById<RecyclerView>(R.id.rv_company)
        // Exactly 10 rows means only page 1 was loaded, headed by the newest entry, "Company 24".
        StandIn.until { again.adapter!!.itemCount == 10 }
        assertEquals("Company 24", again.row(0).text(R.id.tv_title))
    }

    /** A job seeker's own recommendations and a new one, with the inputs it needs. */
    @Test
    fun recommendACompany() {
        StandIn.signUp(3, "0911000004")
        // Row 7 of the account menu starts WBCompanyActivity. The controller is kept so that
        // comeBack can reload the screen.
        val mine = screen<WBCompanyActivity>(fromAccountMenu(7)[0])
        // A visible tv_box_empty means the new user's own list arrived empty.
        StandIn.until { mine.get().findViewById<View>(R.id.tv_box_empty).visibility == View.VISIBLE }
        mine.get().click(R.id.btn_box_add)
        val add = start<WBAddCompanyActivity>(shadowOf(mine.get()).nextStartedActivity)
        fill(add, R.id.et_company_name to "Golden Land Co", R.id.et_phone to "09450001111", R.id.et_location to "Yangon")
        add.findViewById<CheckBox>(R.id.cb_terms).isChecked = true
        // With no photo picked, the submit is refused with the toast "Invalid inputs", and the API
        // count below confirms that nothing was created.
        add.click(R.id.btn_box_submit)
        assertEquals("Invalid inputs", toast())
        assertEquals(0, myEntries())

        // The same inputs plus a picked photo now pass.
        pickPhoto(add)
        add.click(R.id.btn_box_submit)
        // The add screen finishes once the server accepts the entry.
        StandIn.until { add.isFinishing }
        assertEquals("White Box entry created", toast())
        // After the reload, the new entry is row 0; its phone number shows in
        // tv_company_registration_number.
        val rows = mine.comeBack().list(R.id.rv_box_list)
        assertEquals("Golden Land Co", rows.row(0).text(R.id.tv_title))
        assertEquals("09450001111", rows.row(0).text(R.id.tv_company_registration_number))
    }

    /** A company's own recommendations of employees and a new one (its screen started directly). */
    @Test
    fun recommendAnEmployee() {
        StandIn.signUp(1, "0911000005")
        // Row 8 of the account menu gives the company its own employee entries.
        val mine = screen<WBEmployeeActivity>(fromAccountMenu(8)[0])
        // The add form is started with an explicit intent, not through btn_box_add.
        val add = start<WBAddEmployeeActivity>(Intent(mine.get(), WBAddEmployeeActivity::class.java))
        pickPhoto(add)
        // et_field_three is left empty, so the submit is refused.
        fill(add, R.id.et_field_one to "Ko Aung", R.id.et_field_two to "12/ABC(N)654321", R.id.et_field_four to "Hard working")
        add.findViewById<CheckBox>(R.id.cb_terms).isChecked = true
        add.click(R.id.btn_box_submit)
        assertEquals("Invalid inputs", toast())

        // Only the missing field is filled; the other inputs and the photo stay from before.
        fill(add, R.id.et_field_three to "Reliable driver")
        add.click(R.id.btn_box_submit)
        StandIn.until { add.isFinishing }
        val row = mine.comeBack().list(R.id.rv_box_list).row(0)
        // Fields one, two and three show as the title, the registration-number view and
        // tv_advantages.
        assertEquals(listOf("Ko Aung", "12/ABC(N)654321", "Reliable driver"),
            listOf(row.text(R.id.tv_title), row.text(R.id.tv_company_registration_number), row.text(R.id.tv_advantages)))
    }

    /** An unknown poster gets the server's error ("-1"). */
    @Test
    fun anUnknownPosterShowsTheError() {
        StandIn.signUp(3, "0911000006")
        // The poster id 999 is answered by the server with "-1".
        start<PostByIdActivity>(PostByIdActivity.newIntent(RuntimeEnvironment.getApplication(), 999))
        // The "-1" message is shown in the error dialog, not as a toast.
        assertEquals("User not found", shownError())
    }
}

@RunWith(RobolectricTestRunner::class)
class BlackBoxTest {

    @Before
    fun start() {
        StandIn.start()
    }

    @After
    fun stop() = StandIn.stop()

    /** The black box's two tabs and the whole message of each kind of entry. */
    @Test
    fun browseTheBlackBox() {
        // Two users each pay for access and file one report. The third user, who never pays, is
        // the one who browses.
        StandIn.signUp(1, "0922000001")
        payBlackBox()
        // The company's report about "Zaw Zaw" is expected in the employee tab, and the job
        // seeker's report about "Fake Jobs Ltd" in the company tab.
        report("Zaw Zaw", "Took the petty cash. " + "y".repeat(120))
        StandIn.signUp(3, "0922000002")
        payBlackBox()
        report("Fake Jobs Ltd", "Asked for a deposit. " + "z".repeat(120))
        StandIn.signUp(3, "0922000003")

        val box = start<BlackBoxActivity>(fromAccountMenu(1)[0])
        idle()
        // The destructuring expects the company fragment first. CompanyBlackBoxFragment lays out
        // rv_company, and the other tab lays out rv_employee.
        val (companies, employees) = box.supportFragmentManager.fragments.map {
            it.requireView().findViewById<RecyclerView>(if (it is app.listing.CompanyBlackBoxFragment) R.id.rv_company else R.id.rv_employee)
        }
        StandIn.until { companies.adapter!!.itemCount == 1 && employees.adapter!!.itemCount == 1 }
        val company = companies.row(0)
        assertEquals("Fake Jobs Ltd", company.text(R.id.tv_name))
        // lbl_see_more opens a MessageDialogFragment holding the whole message.
        company.findViewById<View>(R.id.lbl_see_more).performClick()
        assertTrue(box.shownMessage().startsWith("Asked for a deposit. zzz"))
        val employee = employees.row(0)
        assertEquals("Zaw Zaw", employee.text(R.id.tv_name))
        employee.findViewById<View>(R.id.lbl_see_more).performClick()
        assertTrue(box.shownMessage().startsWith("Took the petty cash. yyy"))
    }

    /** Add opens the subscription until black-box access is paid, then the report form. */
    @Test
    fun subscribeThenReportACompany() {
        StandIn.signUp(3, "0922000004")
        // Row 5 of the account menu starts MyBlackBoxCompanyActivity for the job seeker.
        val mine = screen<MyBlackBoxCompanyActivity>(fromAccountMenu(5)[0])
        StandIn.until { mine.get().findViewById<View>(R.id.tv_box_empty).visibility == View.VISIBLE }
        // add() clicks Add and returns whatever screen it started; which screen that is depends on
        // whether access is paid.
        fun add(): Intent {
            mine.get().click(R.id.btn_box_add)
            return shadowOf(mine.get()).nextStartedActivity
        }
        val subscribe = start<SubscribeBlackBoxActivity>(add())
        val methods = subscribe.list(R.id.rv_payment_method)
        val plans = subscribe.list(R.id.rv_subscription_plan)
        // The server offers 3 payment methods and 2 plans.
        StandIn.until { methods.adapter!!.itemCount == 3 && plans.adapter!!.itemCount == 2 }
        // The second payment method and the first plan are chosen.
        methods.row(1).performClick()
        plans.row(0).performClick()
        subscribe.click(R.id.btn_subscribe)
        // On success the subscribe screen finishes and starts WebViewActivity, whose "HTML_URL"
        // extra carries the TRN transaction id.
        StandIn.until { subscribe.isFinishing }
        val page = shadowOf(subscribe).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        val tranId = Regex("TRN\\d+").find(page.getStringExtra("HTML_URL")!!)!!.value

        // Before markPaid, even after a reload, Add still opens the subscription screen.
        mine.comeBack()
        assertEquals(SubscribeBlackBoxActivity::class.java.name, add().component!!.className)
        // Once the order is paid, the next reload makes Add open the report form.
        StandIn.markPaid(tranId)
        mine.comeBack()
        val form = start<AddBlackBoxCompanyActivity>(add())
        pickPhoto(form)
        fill(form, R.id.et_company_name to "Fake Jobs Ltd", R.id.et_registration_number to "REG-7",
            R.id.et_process to "Interview", R.id.et_description to "Asked for money", R.id.et_remark to "Avoid them")
        form.findViewById<CheckBox>(R.id.cb_terms).isChecked = true
        form.click(R.id.btn_box_submit)
        StandIn.until { form.isFinishing }
        // The reloaded row shows the company name, the registration number in tv_crn, and the
        // process.
        val row = mine.comeBack().list(R.id.rv_box_list).row(0)
        assertEquals(listOf("Fake Jobs Ltd", "REG-7", "Interview"),
            listOf(row.text(R.id.tv_name), row.text(R.id.tv_crn), row.text(R.id.tv_process)))
    }

    /** Nothing chosen gets a toast; the billing stand-in refuses a voucher code, so access stays closed. */
    @Test
    fun aVoucherIsRefused() {
        StandIn.signUp(3, "0922000005")
        // The subscription screen is opened directly, not through Add.
        val subscribe = screen<SubscribeBlackBoxActivity>().get()
        StandIn.until { subscribe.list(R.id.rv_payment_method).adapter!!.itemCount == 3 }
        // With neither a method nor a plan chosen, the screen stops at a toast.
        subscribe.click(R.id.btn_subscribe)
        assertEquals("Please select Payment method & Subscription plan", toast())
        // With a voucher code entered, the screen sends the request with no method or plan chosen,
        // and the server's refusal comes back as an error dialog.
        fill(subscribe, R.id.et_voucher_code to "FREEBOX")
        subscribe.click(R.id.btn_subscribe)
        assertEquals("Invalid promo code", shownError())
        // goToBlackBoxSubscirbePage is still true, so the refused voucher granted no access.
        assertTrue(ApiClient.getService().getMyBlackBoxList(EmptyRequest()).execute().body()!!.data!!.goToBlackBoxSubscirbePage!!)
    }

    /** The first missing input of the company report, then the server's refusal ("-1") without paid access. */
    @Test
    fun aCompanyReportNeedsItsInputsAndPaidAccess() {
        StandIn.signUp(3, "0922000006")
        val form = screen<AddBlackBoxCompanyActivity>().get()
        // Each submit shows only the first failing check, in this order: image, company name,
        // terms, then description.
        form.click(R.id.btn_box_submit)
        assertEquals("Invalid image.", toast())
        pickPhoto(form)
        form.click(R.id.btn_box_submit)
        assertEquals("Invalid company name", toast())
        // The registration number and the process are filled together with the name, so no toast
        // for either of them is ever reached.
        fill(form, R.id.et_company_name to "Fake Jobs Ltd", R.id.et_registration_number to "REG-7",
            R.id.et_process to "Interview")
        form.click(R.id.btn_box_submit)
        assertEquals("You need to check Terms & Conditions", toast())
        form.findViewById<CheckBox>(R.id.cb_terms).isChecked = true
        form.click(R.id.btn_box_submit)
        assertEquals("Invalid description", toast())
        fill(form, R.id.et_description to "Asked for money")
        form.click(R.id.btn_box_submit)
        // With every input valid, the server refuses this unpaid user, and its message is shown as
        // an error dialog.
        assertEquals("Please subscribe to Black Box first", shownError())
    }

    /** A company's own reports about employees and a new one, with no black-box subscription (its screen started directly). */
    @Test
    fun reportAnEmployee() {
        // regType 2 signs up an agency.
        StandIn.signUp(2, "0922000007")
        // Row 6 of the account menu starts MyBlackBoxEmployeeActivity.
        val mine = screen<MyBlackBoxEmployeeActivity>(fromAccountMenu(6)[0])
        val form = start<AddBlackBoxEmployeeActivity>(Intent(mine.get(), AddBlackBoxEmployeeActivity::class.java))
        pickPhoto(form)
        // With the terms unchecked, the terms toast comes before the email check in this form.
        fill(form, R.id.et_name to "Zaw Zaw", R.id.et_nrc_number to "9/MaYaTa(N)111222", R.id.et_process to "Cashier")
        form.click(R.id.btn_box_submit)
        assertEquals("You need to check Terms & Conditions", toast())
        form.findViewById<CheckBox>(R.id.cb_terms).isChecked = true
        form.click(R.id.btn_box_submit)
        assertEquals("Invalid email", toast())
        // The text put in et_email passes the form's email check.
        fill(form, R.id.et_email to "Took the petty cash")
        form.click(R.id.btn_box_submit)
        // This user never paid, and the employee report still goes through, unlike the company
        // report in aCompanyReportNeedsItsInputsAndPaidAccess.
        StandIn.until { form.isFinishing }
        val row = mine.comeBack().list(R.id.rv_box_list).row(0)
        // The NRC number shows in tv_crn, the same view that shows the company form's registration
        // number.
        assertEquals(listOf("Zaw Zaw", "9/MaYaTa(N)111222"), listOf(row.text(R.id.tv_name), row.text(R.id.tv_crn)))
    }
}
