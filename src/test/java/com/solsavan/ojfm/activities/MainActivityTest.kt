/*
 * Robolectric tests for MainActivity and the screens it leads to: the home categories and top job,
 * the drawer's language choice, the session-expired flow, changing the password and logging out,
 * all against the StandIn server. Tests sign users up through StandIn and set or clear the stored
 * user with StandIn.store, then build activities and wait with StandIn.until for the awaited text
 * or dialog. Robolectric does not launch started activities, so each follow-on screen is built
 * from the Intent read off nextStartedActivity. One test puts a local HttpServer between the app
 * and StandIn to record home request bodies; the proxy field lets stop() close it before StandIn
 * stops.
 */
package com.solsavan.ojfm.activities

import android.content.Context
import android.text.method.HideReturnsTransformationMethod
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.ChangePasswordDialog
import app.dialogs.LanguageDialogFragment
import app.network.ApiClient
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.solsavan.ojfm.*
import com.solsavan.ojfm.networks.requests.AddPostJobRequest
import com.solsavan.ojfm.networks.requests.LoginRequest
import com.sun.net.httpserver.HttpServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Collections
import java.util.concurrent.TimeUnit

/** The shell: home, language, the session-expired flow, change password, log out. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Set only by recordHomeRequests; it stays null in the other tests, hence the safe call in
     * stop().
     */
    private var proxy: HttpServer? = null

    @Before
    fun start() {
        StandIn.start()
    }

    @After
    fun stop() {
        // stop(0) closes the proxy at once, before the server it forwards to goes away.
        proxy?.stop(0)
        StandIn.stop()
    }

    @Test
    fun homeShowsTheServersCategoriesAndTopJobsToGuestsAndSignedInUsers() {
        // A type 1 user posts one job, so home has the top job "Android Developer" that home()
        // waits for.
        StandIn.signUp(1, "0911000001")
        val job = AddPostJobRequest().apply {
            name = "Android Developer"; jobCategoryId = 1; negotiable = 1
            jobDescription = "Apps"; jobRequirements = "Kotlin"; postExpiredDate = "31 Dec 2099"
        }
        assertEquals("1", ApiClient.getService().postJob(job).execute().body()!!.responseCode)
        // Clearing the stored user makes the first home a guest's.
        StandIn.store(null)
        var main = home()
        assertTrue(shownTexts(main.window.decorView).containsAll(listOf("IT & Software", "Accounting & Finance", "Sales & Marketing",
            "Engineering", "Hospitality", "Education")))
        click(main, "Engineering") // a guest is sent to log in
        // A guest's category click starts LoginActivity and finishes MainActivity.
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)

        StandIn.signUp(3, "0911000002") // a job seeker goes on to the category's company jobs
        main = home()
        click(main, "Engineering")
        // The category screen is a Navigation destination inside MainActivity, so the check reads
        // the NavController instead of a started Intent; its id argument carries 4 for
        // Engineering.
        val nav = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        assertEquals(R.id.navigation_company, nav.currentDestination!!.id)
        assertEquals(4, nav.currentBackStackEntry!!.arguments!!.getInt("id"))
    }

    @Test
    fun aLanguageChosenInTheDrawerIsStoredAndTheNextHomeRequestCarriesIt() {
        // The proxy is set up before MainActivity is built, so the first home request already
        // passes through it.
        val homeRequests = recordHomeRequests()
        var main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StandIn.until { homeRequests.size == 1 }
        assertEquals(2, homeRequests[0]["languageType"].asInt) // Myanmar until chosen

        // Opens the drawer, taps the language label, waits for the "language" dialog and clicks
        // the given check icon's parent row. The app then starts a new MainActivity, and the
        // instance built from that Intent is returned.
        fun choose(row: Int): MainActivity {
            main.binding.ivMenu.performClick()
            main.binding.navView.getHeaderView(0).findViewById<View>(R.id.tv_header_language).performClick()
            StandIn.until { main.supportFragmentManager.findFragmentByTag("language") != null }
            val dialog = main.supportFragmentManager.findFragmentByTag("language") as LanguageDialogFragment
            (dialog.requireView().findViewById<View>(row).parent as View).performClick()
            return Robolectric.buildActivity(MainActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        }
        // Both lambdas capture the var main, so after each reassignment they read the labels of
        // the new instance.
        val drawerLabel = { main.binding.navView.menu.findItem(R.id.navigation_home).title.toString() }
        val homeLabel = { main.findViewById<TextView>(R.id.lbl_browse_by_category).text.toString() }

        main = choose(R.id.iv_english_check)
        // The chosen language code is kept in this preferences file under language_key.
        val prefs = main.getSharedPreferences("@Jfm@Loc@lization", Context.MODE_PRIVATE)
        assertEquals("en", prefs.getString("language_key", null))
        // The restarted activity sends a second home request, now with languageType 1 for English.
        StandIn.until { homeRequests.size == 2 }
        assertEquals(1, homeRequests[1]["languageType"].asInt)
        assertEquals("EN", main.binding.tvLanguage.text.toString())
        assertEquals("Home", drawerLabel())
        assertEquals("Browse by category", homeLabel())

        // Choosing Myanmar stores "my" and turns the drawer and home labels back to their Myanmar
        // texts.
        main = choose(R.id.iv_myanmar_check)
        assertEquals("my", prefs.getString("language_key", null))
        assertEquals("MY", main.binding.tvLanguage.text.toString())
        assertEquals("ပင်မ", drawerLabel())
        assertEquals("အမျိုးအစားအလိုက် ရှာဖွေရန်", homeLabel())
    }

    @Test
    fun anExpiredSessionOpensTheSessionExpiredDialogThenTheLogin() {
        // signUp returns the user; storing it with its session id replaced by "stale" makes the
        // next request carry a session the server rejects, as the dialog below shows.
        StandIn.store(StandIn.signUp(3, "0911000003").apply { sessionId = "stale" })
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waiting for a dialog that has tvMessage picks the message dialog over the loading
        // dialog.
        StandIn.until { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvMessage) != null }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Your session has expired. Please log in again.", dialogText())

        // Advancing the main looper by one second is what the assertions need: afterwards the
        // dialog is closed, the stored session id is empty and LoginActivity is started.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertFalse(dialog.isShowing)
        assertEquals("", ApiClient.getUser().sessionId)
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)
    }

    @Test
    fun changeThePasswordFromTheAccountMenu() {
        StandIn.signUp(3, "0944000001")
        val main = account()
        click(main, main.getString(R.string.str_change_password))
        // The dialog is shown from a fragment inside the nav host, so it is looked up in that
        // fragment's child manager under the tag changepassword.
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
        StandIn.until { host.findFragmentByTag("changepassword") != null }
        with((host.findFragmentByTag("changepassword") as ChangePasswordDialog).binding) {
            // Saving with all three fields empty puts an error on each field.
            btnSave.performClick()
            listOf(etCurrentPassword, etNewPassword, etConfirmPassword).forEach { assertNotNull(it.error) }
            ivShowCurrentPass.performClick() // the first tap on an eye shows the password
            assertTrue(etCurrentPassword.transformationMethod is HideReturnsTransformationMethod)

            etCurrentPassword.setText("wrong1"); etNewPassword.setText("secret2"); etConfirmPassword.setText("secret2")
            btnSave.performClick()
            StandIn.until { dialogText() == "Current password is incorrect" }

            // secret1 is the password signUp gave this user, so this save goes through.
            etCurrentPassword.setText("secret1")
            btnSave.performClick()
        }
        // The dialog closes on success; the toast and a fresh logIn with secret2 then show that
        // the change reached the server.
        StandIn.until { host.findFragmentByTag("changepassword") == null }
        assertEquals("Password changed successfully", ShadowToast.getTextOfLatestToast())
        val login = LoginRequest().apply { phoneNo = "0944000001"; countryCode = "+95"; password = "secret2" }
        assertEquals("1", ApiClient.getService().logIn(login).execute().body()!!.responseCode)
    }

    @Test
    fun theAgencyProfilesChangePasswordScreenSendsAnExpiredSessionToLogin() {
        StandIn.signUp(2, "0944000002")
        val profile = Robolectric.buildActivity(AgencyProfileActivity::class.java).setup().get()
        profile.findViewById<View>(R.id.btn_change_password).performClick()
        val intent = shadowOf(profile).nextStartedActivity
        assertEquals(ChangePasswordActivity::class.java.name, intent.component!!.className)

        // The rejected session is stored after the profile screen is built but before
        // ChangePasswordActivity, so the save request is what meets it.
        StandIn.store(ApiClient.getUser().apply { sessionId = "stale" })
        val screen = Robolectric.buildActivity(ChangePasswordActivity::class.java, intent).setup().get()
        // ChangePasswordActivity holds the same dialog in its own fragment manager under the same
        // tag.
        with((screen.supportFragmentManager.findFragmentByTag("changepassword") as ChangePasswordDialog).binding) {
            etCurrentPassword.setText("secret1"); etNewPassword.setText("secret2"); etConfirmPassword.setText("secret2")
            btnSave.performClick()
        }
        StandIn.until { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvMessage)?.isShown == true }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals("", ApiClient.getUser().sessionId)
        assertEquals(LoginActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun logOutAsksFirstThenEndsTheSessionAndOpensTheLogin() {
        val user = StandIn.signUp(1, "0944000003")
        val main = account()
        click(main, main.getString(R.string.title_logout))
        // Cancel leaves the stored session as it was.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_cancel).performClick()
        assertEquals(user.sessionId, ApiClient.getUser().sessionId)

        click(main, main.getString(R.string.title_logout))
        // OK clears the session at once, while the activity finishes later, hence the wait on
        // isFinishing.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_ok).performClick()
        assertEquals("", ApiClient.getUser().sessionId)
        StandIn.until { main.isFinishing }
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        StandIn.store(user) // the old session is over on the server
        assertEquals("1001", ApiClient.getService().getProfile().execute().body()!!.responseCode)
    }

    /** Each return to the account screen reads the session again and keeps one divider under its menu rows. */
    @Test
    fun theAccountScreenFollowsTheSessionOnEachReturn() {
        StandIn.signUp(3, "0944000009")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        main.binding.navView.menu.performIdentifierAction(R.id.navigation_account, 0)
        settle()
        StandIn.store(null) // the session ends elsewhere
        // Pausing and resuming reruns the account screen's resume work, which must read the
        // now-empty session and show the guest view.
        controller.pause().resume()
        val menu = main.findViewById<RecyclerView>(R.id.rv_account)
        // One decoration after the resume means the divider is not added again on each return.
        assertEquals(1, menu.itemDecorationCount)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.btn_login).visibility)
        assertEquals(2, menu.adapter!!.itemCount) // the guest's white and black box
    }

    /** MainActivity once the home screen shows the top job. */
    private fun home(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Only the first test posts this job, so only it can use home().
        StandIn.until { "Android Developer" in shownTexts(main.window.decorView) }
        return main
    }

    /** MainActivity on the account screen, reached through the drawer menu. */
    private fun account(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.navView.menu.performIdentifierAction(R.id.navigation_account, 0)
        // The logout label shows only once the account screen is drawn.
        StandIn.until { main.getString(R.string.title_logout) in shownTexts(main.window.decorView) }
        return main
    }

    /** Points the app at a pass-through to the stand-in server that keeps the body of every home request. */
    private fun recordHomeRequests(): MutableList<JsonObject> {
        // Synchronized because the proxy's handler runs on the HttpServer thread while the test
        // reads the list.
        val seen = Collections.synchronizedList(mutableListOf<JsonObject>())
        val target = StandIn.server.baseUrl()
        // Port 0 lets the system pick a free port on the loopback address; the real port is read
        // back below.
        proxy = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { x ->
                val body = x.requestBody.readBytes()
                val path = x.requestURI.path.removePrefix("/")
                // Only home bodies are recorded; every path is still forwarded.
                if (path == "home") seen += Gson().fromJson(String(body), JsonObject::class.java)
                val forward = Request.Builder().url(target + path).post(body.toRequestBody("application/json".toMediaType()))
                // Copies the customerId and sessionId headers, so the forwarded call carries the
                // same user as the app's request.
                listOf("customerId", "sessionId").forEach { h -> x.requestHeaders.getFirst(h)?.let { forward.header(h, it) } }
                val reply = OkHttpClient().newCall(forward.build()).execute().body!!.bytes()
                // The reply goes back with status 200 and the upstream body, whatever status
                // StandIn returned.
                x.sendResponseHeaders(200, reply.size.toLong())
                x.responseBody.use { it.write(reply) }
            }
            start()
        }
        // The base URL ends in a slash because path had its leading slash removed and is appended
        // to base URLs the same way.
        ApiClient.baseUrl = "http://127.0.0.1:${proxy!!.address.port}/"
        return seen
    }

    /** Clicks the row (the nearest clickable parent) that shows [text]. */
    private fun click(main: MainActivity, text: String) {
        // Takes the first shown TextView whose text matches exactly, then walks up its parents
        // until one has a click listener.
        var v = all(main.window.decorView).first { it is TextView && it.isShown && it.text.toString() == text }
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
    }
}
