package com.solsavan.ojfm.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.network.ApiClient
import com.github.dhaval2404.imagepicker.ImagePickerActivity
import com.solsavan.ojfm.R
import com.solsavan.ojfm.StandIn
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
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.time.Duration

/** J41–J43: the company and agency profiles and their phone numbers, from the account menu's "My Profile". */
@RunWith(RobolectricTestRunner::class)
class OrgProfileTest {

    @Before
    fun start() {
        StandIn.start()
        RuntimeEnvironment.getApplication().getSharedPreferences("@Jfm@Loc@lization", 0).edit()
            .putString("language_key", "en").commit()
    }

    @After
    fun stop() = StandIn.stop()

    /** J41: the form is filled from the profile; edited texts and both picked images are saved. */
    @Test
    fun companyEditsItsProfileWithPickedImages() {
        StandIn.signUp(1, "0911111111", name = "Aye")
        val screen = Robolectric.buildActivity(CompanyProfileActivity::class.java, fromAccount(R.string.str_my_profile)).setup().get()
        StandIn.until { screen.binding.etName.text.toString() == "Aye" }
        screen.binding.etCompanyName.setText("Aye Co")
        screen.binding.etCompanyAbout.setText("We build")
        pick(screen, screen.binding.cvGallery)
        pick(screen, screen.binding.fab)
        screen.binding.btnSave.performClick()
        StandIn.until { !screen.loadingDialog!!.isShowing }

        val profile = ApiClient.getService().getProfile().execute().body()!!.data!!
        assertEquals(listOf("Aye Co", "We build"), listOf(profile.companyDTO.name, profile.companyDTO.about))
        assertTrue(profile.profileUrl.isNotEmpty() && profile.companyDTO.image.isNotEmpty())
    }

    /** J42: an agency's texts and its picked agency image are saved. */
    @Test
    fun agencyEditsItsProfile() {
        StandIn.signUp(2, "0922222222", name = "Bo")
        val screen = Robolectric.buildActivity(AgencyProfileActivity::class.java, fromAccount(R.string.str_my_profile)).setup().get()
        StandIn.until { screen.binding.etName.text.toString() == "Bo" }
        screen.binding.etAgencyName.setText("Bo Agency")
        screen.binding.etAgencyLicenseNo.setText("L-7")
        pick(screen, screen.binding.cvGallery)
        screen.binding.btnSave.performClick()
        StandIn.until { !screen.loadingDialog!!.isShowing }

        val profile = ApiClient.getService().getProfile().execute().body()!!.data!!
        assertEquals(listOf("Bo Agency", "L-7"), listOf(profile.agencyDTO.name, profile.agencyDTO.licenseNo))
        assertTrue(profile.agencyDTO.image.isNotEmpty() && profile.profileUrl.isEmpty())
    }

    /** J43: add a number (an empty one is refused), edit it, delete the first; the list follows each reply. */
    @Test
    fun phoneNumbersAreAddedEditedAndDeleted() {
        StandIn.signUp(1, "0933333333")
        val screen = Robolectric.buildActivity(CompanyProfileActivity::class.java).setup().get()
        StandIn.until { texts(screen.binding.recyclerView).contains("0933333333") }
        screen.binding.btnAddPhone.performClick()
        phoneDialog(screen, "")
        assertEquals(screen.getString(R.string.pls_type_your_phone), dialogField(screen).error)
        phoneDialog(screen, "0944")
        StandIn.until { texts(screen.binding.recyclerView).contains("0944") }
        click(screen.binding.recyclerView, "Call", "0944")
        assertEquals("0944", dialogField(screen).text.toString())
        phoneDialog(screen, "0955")
        StandIn.until { texts(screen.binding.recyclerView).contains("0955") }
        click(screen.binding.recyclerView, "Message", "0933333333")
        StandIn.until { !texts(screen.binding.recyclerView).contains("0933333333") }

        val phones = ApiClient.getService().getProfile().execute().body()!!.data!!.companyDTO.phoneList!!
        assertEquals(listOf("0955"), phones.map { it.phone })
    }

    /** Error paths: a server "1000" on save shows its message; a stale session ("1001") shows the session dialog. */
    @Test
    fun saveErrorsAndAnExpiredSession() {
        val user = StandIn.signUp(1, "0966666666")
        val screen = Robolectric.buildActivity(CompanyProfileActivity::class.java).setup().get()
        StandIn.until { screen.binding.etName.text!!.isNotEmpty() }
        screen.binding.etName.setText("")
        screen.binding.btnSave.performClick()
        StandIn.until { !screen.loadingDialog!!.isShowing }
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Please enter your name"))

        StandIn.store(user.apply { sessionId = "stale" })
        val agency = Robolectric.buildActivity(AgencyProfileActivity::class.java).setup().get()
        StandIn.until { !agency.loadingDialog!!.isShowing }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(LoginActivity::class.java.name, shadowOf(agency).nextStartedActivity.component!!.className)
    }

    /** Clicks [button], which starts the image picker for a result, and returns a picked JPEG to the screen. */
    private fun pick(screen: Activity, button: View) {
        button.performClick()
        val started = shadowOf(screen).nextStartedActivityForResult
        assertEquals(ImagePickerActivity::class.java.name, started.intent.component!!.className)
        val uri = Uri.parse("content://picker.test/image/" + started.requestCode + System.nanoTime())
        val jpeg = ByteArrayOutputStream().also {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }.toByteArray()
        shadowOf(screen.contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(jpeg) }
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    /** The number field of the phone dialog, once it shows. */
    private fun dialogField(screen: BaseActivity): EditText {
        StandIn.until { screen.supportFragmentManager.findFragmentByTag("phone")?.view != null }
        return screen.supportFragmentManager.findFragmentByTag("phone")!!.requireView().findViewById(R.id.et_phone_number)
    }

    /** Types [number] into the open phone dialog and presses its save button. */
    private fun phoneDialog(screen: BaseActivity, number: String) {
        dialogField(screen).setText(number)
        screen.supportFragmentManager.findFragmentByTag("phone")!!.requireView().findViewById<View>(R.id.btn_save).performClick()
        StandIn.until { true }
    }

    /** MainActivity → the drawer's Account → the menu row [label]: the intent the row starts. */
    private fun fromAccount(label: Int): Intent {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.navView.menu.performIdentifierAction(R.id.navigation_account, 0)
        StandIn.until { texts(main.window.decorView).contains(main.getString(label)) }
        click(main.window.decorView, main.getString(label))
        return shadowOf(main).nextStartedActivity
    }

    private fun texts(view: View): List<String> {
        if (view is ViewGroup) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
            view.layout(0, 0, 1080, 6000)
        }
        return textViews(view).map { it.text.toString() }
    }

    private fun textViews(view: View): List<TextView> =
        if (view is TextView) listOf(view) else if (view is ViewGroup) (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) } else emptyList()

    /** Clicks the view showing [text] (in the row that also shows [row], when given), or its clickable parent. */
    private fun click(root: View, text: String, row: String? = null) {
        texts(root)
        var view: View = textViews(root).first { it.text.toString() == text && (row == null || textViews(it.rootView.let { _ -> rowOf(it) }).any { t -> t.text.toString() == row }) }
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    private fun rowOf(view: View): View {
        var v = view
        while ((v.parent as? View)?.let { it !is androidx.recyclerview.widget.RecyclerView } == true) v = v.parent as View
        return v
    }
}
