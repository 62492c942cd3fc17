/*
 * Drives the sign-in, guest, registration, OTP, terms and forgotten-password screens under
 * Robolectric, and checks what each screen starts, shows and stores. Each test builds an activity,
 * types into its bound views and clicks. It then follows the started intent with next to the
 * following screen, so a flow such as register, OTP, home runs as a chain of real activities.
 * Steps that depend on a server answer are followed by StandIn.until on the state they should
 * produce. Accounts a test logs into are made first with StandIn.signUp.
 */
package com.solsavan.ojfm.activities

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import app.network.ApiClient
import com.solsavan.ojfm.*
import com.solsavan.ojfm.networks.requests.RegisterRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Log in, go on as a guest, register, the OTP, the terms page, a forgotten password. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    /**
     * Runs before each test; JUnit runs the After method below even when a test fails, so
     * StandIn.stop always closes what StandIn.start opened.
     */
    @Before
    fun start() {
        StandIn.start()
    }

    @After
    fun stop() = StandIn.stop()

    /**
     * Together the two flags make the started screen replace the whole task, so Back cannot return
     * to the screen that launched it; the guest, options and reset flows compare the intent's
     * flags to exactly this value.
     */
    private val NEW_TASK = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

    @Test
    fun logInFromTheDrawerStoresTheUserAndShowsTheSignedInAccount() {
        // Registration type 2 is the agency type, as the drawer registration test asserts regType
        // 2 for an agency; the login later expects this name back.
        StandIn.signUp(2, "0922000001", name = "Aung Agency")
        // With no stored user MainActivity starts signed out, so the drawer header offers the
        // login button.
        StandIn.store(null)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.navView.getHeaderView(0).findViewById<View>(R.id.btn_header_login).performClick()
        // The header button finishes the home screen instead of stacking the login screen above
        // it.
        assertTrue(main.isFinishing)
        val login = next(main, LoginActivity::class.java)
        // Typed without the leading zero, yet it logs into the account made as 0922000001; the
        // register tests show the same prefixing, where 933000001 becomes 0933000001.
        login.binding.phoneInput.setText("922000001")
        login.binding.passwordInput.setText("secret1")
        login.findViewById<View>(R.id.btn_login).performClick()
        // Login finishes only after the server answers, so the test waits before reading the
        // stored user.
        StandIn.until { login.isFinishing }

        assertEquals("Aung Agency", ApiClient.getUser().name)
        val home = next(login, MainActivity::class.java)
        val header = home.binding.navView.getHeaderView(0)
        assertEquals("Aung Agency", header.findViewById<TextView>(R.id.tv_header_name).text.toString())
        // Once a user is stored, the guest part of the header is hidden.
        assertEquals(View.GONE, header.findViewById<View>(R.id.ly_guest).visibility)
        home.binding.navView.menu.performIdentifierAction(R.id.navigation_account, 0)
        // The account screen appears after the menu action, so its texts are waited for; logout
        // and change password are what a signed-in user sees.
        StandIn.until { home.getString(R.string.title_logout) in shownTexts(home.window.decorView) }
        assertTrue(home.getString(R.string.str_change_password) in shownTexts(home.window.decorView))
    }

    @Test
    fun loginNeedsPhoneAndPasswordAndShowsTheServersRefusal() {
        StandIn.signUp(3, "0922000002")
        StandIn.store(null)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // With both fields empty, the click puts an error on each input and sends nothing, so no
        // dialog appears.
        login.findViewById<View>(R.id.btn_login).performClick()
        assertNotNull(login.binding.phoneInput.error)
        assertNotNull(login.binding.passwordInput.error)
        assertNull(ShadowDialog.getLatestDialog())

        login.binding.phoneInput.setText("0922000002")
        login.binding.passwordInput.setText("wrong")
        login.findViewById<View>(R.id.btn_login).performClick()
        // The refusal arrives in a confirm dialog; the wait ends once that dialog's message view
        // exists.
        StandIn.until { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_confirm_message) != null }
        assertEquals("Invalid phone number or password", dialogText())
        assertFalse(login.isFinishing)
        // A refused login leaves the session id as an empty string.
        assertEquals("", ApiClient.getUser().sessionId)
    }

    /** The country chosen in the login form reaches the server, which reads a number given with its country's code. */
    @Test
    fun aNumberWithItsCountryCodeLogsInWithThatCountryChosen() {
        // Registered through the API with the Thai code +66 and confirmed with the code StandIn
        // holds for that number, so the account exists before the login screen opens.
        val thai = RegisterRequest(name = "Somchai", phoneNo = "0812345678", countryCode = "+66", email = "s@mail.test",
            password = "secret1", confirmPassword = "secret1", regType = 3, gender = 1, deviceType = 1)
        ApiClient.getService().registerWithOtp(thai).execute()
        thai.otpCode = StandIn.otp("0812345678")
        ApiClient.getService().verifyOtp(thai).execute()
        StandIn.store(null)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The picked country and the number's own +66 prefix go together: +66812345678 has to
        // reach the account stored as 0812345678.
        login.binding.countryPicker.setCountryForNameCode("TH")
        login.binding.phoneInput.setText("+66812345678")
        login.binding.passwordInput.setText("secret1")
        login.findViewById<View>(R.id.btn_login).performClick()
        StandIn.until { login.isFinishing }
        assertEquals("Somchai", ApiClient.getUser().name)
    }

    @Test
    fun aGuestSkipsSigningInOrRegisteringAndUsesTheApp() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Skipping finishes the login screen and opens home as a new task.
        login.findViewById<View>(R.id.btn_skip).performClick()
        assertTrue(login.isFinishing)
        // peekNextStartedActivity leaves the intent queued so next can still take it on the
        // following line; nextStartedActivity would consume it.
        assertEquals(NEW_TASK, shadowOf(login).peekNextStartedActivity().flags)
        val main = next(login, MainActivity::class.java)
        // With no stored user, the header shows the guest layout.
        assertEquals(View.VISIBLE, main.binding.navView.getHeaderView(0).findViewById<View>(R.id.ly_guest).visibility)
        main.binding.navView.menu.performIdentifierAction(R.id.navigation_account, 0)
        StandIn.until { main.findViewById<View>(R.id.btn_login)?.isShown == true } // the account screen's
        assertTrue(main.findViewById<View>(R.id.btn_register).isShown)

        // The registration options screen has its own skip button, with the same new-task launch.
        val options = Robolectric.buildActivity(RegisterOptionActivity::class.java).setup().get()
        options.findViewById<View>(R.id.btn_skip).performClick()
        assertTrue(options.isFinishing)
        // Consumed here, since nothing later reads this intent.
        assertEquals(NEW_TASK, shadowOf(options).nextStartedActivity.flags)
    }

    @Test
    fun aForgottenPasswordGoesThroughTheOtpScreenToANewPasswordAndBackToLogin() {
        StandIn.signUp(3, "0922000003")
        StandIn.store(null)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.tv_forgot_password).performClick()
        val forgot = next(login, ForgotPasswordActivity::class.java)
        val phone = forgot.findViewById<AppCompatEditText>(R.id.et_phone)
        // An empty phone field gets an error, and no OTP screen is started.
        forgot.findViewById<View>(R.id.btn_send_otp).performClick()
        assertNotNull(phone.error)
        assertNull(shadowOf(forgot).nextStartedActivity)

        phone.setText("0922000003")
        forgot.findViewById<View>(R.id.btn_send_otp).performClick()
        // The OTP screen shows the number exactly as typed on the forgot screen.
        val otp = next(forgot, OTPActivity::class.java)
        assertEquals("0922000003", otp.binding.tvVerificationPhone.text.toString())

        otp.binding.btnVerify.performClick()
        val reset = next(otp, ResetPasswordActivity::class.java)
        reset.binding.etPassword.setText("secret2")
        reset.findViewById<View>(R.id.btn_save).performClick()
        assertTrue(reset.isFinishing)
        val back = shadowOf(reset).nextStartedActivity
        // Saving finishes the reset screen and returns to login as a new task, which clears the
        // forgot and OTP screens beneath it.
        assertEquals(LoginActivity::class.java.name, back.component!!.className)
        assertEquals(NEW_TASK, back.flags)
    }

    @Test
    fun anAgencyRegistersFromTheDrawerVerifiesItsPhoneAndIsSignedIn() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Like the login button, the drawer's register button finishes home.
        main.binding.navView.getHeaderView(0).findViewById<View>(R.id.btn_header_register).performClick()
        assertTrue(main.isFinishing)
        val options = next(main, RegisterOptionActivity::class.java)
        options.binding.radioFirst.performClick() // Agency
        options.findViewById<View>(R.id.btn_continue).performClick()
        val form = next(options, CompanyAndAgencyRegisterActivity::class.java)
        // The agency radio opens the shared company and agency form under the agency title.
        assertEquals(form.getString(R.string.rd_agency), form.binding.toolbar.title.text.toString())
        form.binding.nameInput.setText("Golden Agency")
        form.binding.phoneInput.setText("933000001")
        form.binding.passwordInput.setText("secret1")
        form.binding.confirmPasswordInput.setText("secret1")
        form.binding.termsCheck.isChecked = true
        form.binding.btnRegister.performClick()
        // The form starts the OTP screen only after the server answers; peek keeps the intent for
        // next.
        StandIn.until { shadowOf(form).peekNextStartedActivity() != null }

        val otp = next(form, OTPActivity::class.java)
        // 933000001 typed in the form appears as 0933000001, the same form of the number that
        // StandIn.otp is asked for.
        assertEquals("0933000001", otp.binding.tvVerificationPhone.text.toString())
        enter(otp, StandIn.otp("0933000001"))
        otp.binding.btnVerify.performClick()
        StandIn.until { otp.isFinishing }
        // A verified registration opens home directly and stores the user with the chosen type.
        assertEquals(MainActivity::class.java.name, shadowOf(otp).nextStartedActivity.component!!.className)
        val user = ApiClient.getUser()
        assertEquals("Golden Agency" to 2, user.name to user.regType)
    }

    @Test
    fun aJobSeekerRegistersWithAStateAndTownshipFromTheServer() {
        val options = Robolectric.buildActivity(RegisterOptionActivity::class.java).setup().get()
        options.binding.radioThird.performClick() // Job seeker
        options.findViewById<View>(R.id.btn_continue).performClick()
        val form = next(options, SeekerRegisterActivity::class.java)
        val states = form.findViewById<AppCompatSpinner>(R.id.sp_state)
        val townships = form.findViewById<AppCompatSpinner>(R.id.sp_township)
        // The state list is filled from the server, so its four entries are awaited before one is
        // chosen.
        StandIn.until { states.adapter?.count == 4 }
        // false turns off the selection animation; choosing Mandalay at index 2 loads that state's
        // townships, whose four entries the next wait expects.
        states.setSelection(2, false) // Mandalay
        StandIn.until { townships.adapter?.count == 4 }
        townships.setSelection(1)
        // Mandalay's second township has id 5, the value the profile check below expects back.
        StandIn.until { form.townshipId == 5 }
        form.binding.etName.setText("Su Su")
        form.binding.etPhone.setText("933000002")
        form.binding.etEmail.setText("su@mail.test")
        form.binding.etPassword.setText("secret1")
        form.binding.etConfirmPassword.setText("secret1")
        form.binding.cbTerms.isChecked = true
        form.findViewById<View>(R.id.btn_register).performClick()
        StandIn.until { shadowOf(form).peekNextStartedActivity() != null }

        val otp = next(form, OTPActivity::class.java)
        enter(otp, StandIn.otp("0933000002"))
        otp.binding.btnVerify.performClick()
        StandIn.until { otp.isFinishing }
        // Fetched through the API with the session the OTP step stored, so it checks what the
        // server saved rather than what the form shows.
        val profile = ApiClient.getService().getProfile().execute().body()!!.data!!
        assertEquals(listOf("Su Su", "0933000002", "su@mail.test", "Mandalay", 5),
            listOf(profile.name, profile.phoneNo, profile.email, profile.candidateDTO.stateDTO.name,
                profile.candidateDTO.townshipDTO.id))
    }

    @Test
    fun theSeekerFormReportsEveryMissingInputAtOnceAndSendsNothing() {
        val form = Robolectric.buildActivity(SeekerRegisterActivity::class.java).setup().get()
        // The states are awaited so the form is fully loaded before the empty submit.
        StandIn.until { form.findViewById<AppCompatSpinner>(R.id.sp_state).adapter?.count == 4 }
        form.findViewById<View>(R.id.btn_register).performClick()
        // One click sets an error on all five inputs, not only on the first empty one.
        with(form.binding) { listOf(etName, etPhone, etEmail, etPassword, etConfirmPassword).forEach { assertNotNull(it.error) } }
        assertEquals("Please check Terms and Conditions", ShadowToast.getTextOfLatestToast())
        // No request is built when validation fails.
        assertNull(form.registerRequest)
    }

    @Test
    fun theSingleFormFromTheAccountScreenShowsTheTermsAndTheServersRefusal() {
        // Registering 0933000003 beforehand makes the form's first complete submit fail as already
        // registered.
        StandIn.signUp(1, "0933000003")
        StandIn.store(null)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.navView.menu.performIdentifierAction(R.id.navigation_account, 0)
        // The account screen's register button opens the single registration form.
        StandIn.until { main.findViewById<View>(R.id.btn_register)?.isShown == true }
        main.findViewById<View>(R.id.btn_register).performClick()
        val form = next(main, RegisterActivity::class.java)

        form.findViewById<View>(R.id.tv_terms).performClick()
        val page = next(form, WebViewUrlActivity::class.java)
        assertEquals(form.getString(R.string.terms_conditions), page.binding.toolbar.title.text.toString())
        // The terms page loads a URL ending in /tandcmm.html into the page's web view.
        assertTrue(shadowOf(page.binding.wvPayment).lastLoadedUrl.endsWith("/tandcmm.html"))

        with(form.binding) {
            name.setText("Ko Ko"); phone.setText("933000003"); password.setText("secret1"); confirmPassword.setText("secret1")
            terms.isChecked = true
        }
        form.findViewById<View>(R.id.btn_register).performClick()
        // With every field filled but no type chosen, the form stops at a toast.
        assertEquals("Please select Register Type", ShadowToast.getTextOfLatestToast())
        form.binding.registerTypeGroup.check(R.id.rdb_company)
        form.findViewById<View>(R.id.btn_register).performClick()
        StandIn.until { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_confirm_message)?.isShown == true }
        assertEquals("Phone number already registered", dialogText())

        // A fresh number gets past the server and on to the OTP screen, again shown with the
        // leading zero.
        form.binding.phone.setText("933000004")
        form.findViewById<View>(R.id.btn_register).performClick()
        StandIn.until { shadowOf(form).peekNextStartedActivity() != null }
        assertEquals("0933000004", next(form, OTPActivity::class.java).binding.tvVerificationPhone.text.toString())
    }

    @Test
    fun theOtpScreenNeedsAllSixDigitsRefusesAWrongCodeAndResendsANewOne() {
        val request = RegisterRequest(name = "Mya", phoneNo = "0933000005", countryCode = "+95", password = "secret1",
            confirmPassword = "secret1", regType = 3, deviceType = 1)
        ApiClient.getService().registerWithOtp(request).execute()
        // The OTP screen takes its request and mode from these shared fields, so they must be set
        // before the activity is built.
        OTPActivity.registerRequest = request
        OTPActivity.otpMode = 1
        val otp = Robolectric.buildActivity(OTPActivity::class.java).setup().get()
        val first = StandIn.otp("0933000005")

        // Five digits leave the sixth box empty, and the screen rejects this with a toast.
        enter(otp, first.dropLast(1))
        otp.binding.btnVerify.performClick()
        assertEquals("Please fill your OTP.", ShadowToast.getTextOfLatestToast())

        // Chooses a code certain to differ from the real one: 222222 when the real code is 111111,
        // otherwise 111111.
        enter(otp, if (first == "111111") "222222" else "111111")
        otp.binding.btnVerify.performClick()
        StandIn.until { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_confirm_message)?.isShown == true }
        assertEquals("Invalid OTP code", dialogText())

        // After the resend, StandIn.otp is asked again, so the code entered below is the one
        // current after the resend.
        otp.binding.tvOtpResend.performClick()
        StandIn.until { ShadowToast.getTextOfLatestToast() == "OTP has been resent" }
        enter(otp, StandIn.otp("0933000005"))
        otp.binding.btnVerify.performClick()
        StandIn.until { otp.isFinishing }
        assertEquals("Mya", ApiClient.getUser().name)
        // A verified OTP stores a non-empty session id, unlike the refused login above.
        assertFalse(ApiClient.getUser().sessionId.isNullOrEmpty())
    }

    /** Types [code] into the six boxes, one digit each (an empty box where the code is short). */
    private fun enter(otp: OTPActivity, code: String) {
        // Every box is set, so leftovers from an earlier call are overwritten: 12345 fills boxes
        // one to five and clears the sixth.
        otp.inputFields.forEachIndexed { i, box -> box.setText(code.getOrNull(i)?.toString() ?: "") }
    }
}
