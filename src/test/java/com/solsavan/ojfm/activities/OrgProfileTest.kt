package com.solsavan.ojfm.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import app.network.ApiClient
import com.github.dhaval2404.imagepicker.ImagePickerActivity
import com.solsavan.ojfm.*
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.time.Duration

/** The company and agency profiles and their phone numbers, from the account menu's "My Profile". */
@RunWith(RobolectricTestRunner::class)
class OrgProfileTest {

    @Before
    fun start() {
        StandIn.start()
        english()
    }

    @After
    fun stop() = StandIn.stop()

    /** The form is filled from the profile; edited texts and both picked images are saved. */
    @Test
    fun companyEditsItsProfileWithPickedImages() {
        StandIn.signUp(1, "0911111111", name = "Aye")
        val screen = Robolectric.buildActivity(CompanyProfileActivity::class.java, fromAccount(R.string.str_my_profile)).setup().get()
        StandIn.until { screen.binding.etName.text.toString() == "Aye" }
        screen.binding.etCompanyName.setText("Aye Co")
        screen.binding.etCompanyAbout.setText("We build")
        pick(screen, screen.binding.cvGallery)
        assertTrue(screen.profileImg != null && screen.companyImg == null)
        pick(screen, screen.binding.fab)
        screen.binding.btnSave.performClick()
        StandIn.until { !screen.loadingDialog!!.isShowing }

        val profile = ApiClient.getService().getProfile().execute().body()!!.data!!
        assertEquals(listOf("Aye Co", "We build"), listOf(profile.companyDTO.name, profile.companyDTO.about))
        assertTrue(profile.profileUrl.isNotEmpty() && profile.companyDTO.image.isNotEmpty())
        // The request, with its contact details and images, is not written to the log.
        assertTrue(ShadowLog.getLogsForTag("UPDATE_REQUEST").isEmpty())
    }

    /** An agency's texts and its picked agency image are saved. */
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

    /** Add a number (an empty one is refused), edit it, delete the first; the list follows each reply. */
    @Test
    fun phoneNumbersAreAddedEditedAndDeleted() {
        StandIn.signUp(1, "0933333333")
        val screen = Robolectric.buildActivity(CompanyProfileActivity::class.java).setup().get()
        StandIn.until { fullTexts(screen.binding.recyclerView).contains("0933333333") }
        screen.binding.btnAddPhone.performClick()
        phoneDialog(screen, "")
        assertEquals(screen.getString(R.string.pls_type_your_phone), dialogField(screen).error)
        phoneDialog(screen, "0944")
        StandIn.until { fullTexts(screen.binding.recyclerView).contains("0944") }
        click(screen.binding.recyclerView, "Edit", "0944")
        assertEquals("0944", dialogField(screen).text.toString())
        phoneDialog(screen, "0955")
        StandIn.until { fullTexts(screen.binding.recyclerView).contains("0955") }
        click(screen.binding.recyclerView, "Delete", "0933333333")
        StandIn.until { !fullTexts(screen.binding.recyclerView).contains("0933333333") }

        val phones = ApiClient.getService().getProfile().execute().body()!!.data!!.companyDTO.phoneList!!
        assertEquals(listOf("0955"), phones.map { it.phone })
    }

    /** Error paths: a server "1000" on save shows its message; a stale session ("1001") shows the session dialog, and
     *  Save then has no profile to send. */
    @Test
    fun saveErrorsAndAnExpiredSession() {
        val user = StandIn.signUp(1, "0966666666")
        val screen = Robolectric.buildActivity(CompanyProfileActivity::class.java).setup().get()
        StandIn.until { screen.binding.etName.text!!.isNotEmpty() }
        screen.binding.etName.setText("")
        screen.binding.btnSave.performClick()
        StandIn.until { !screen.loadingDialog!!.isShowing }
        assertTrue(fullTexts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Please enter your name"))

        StandIn.store(user.apply { sessionId = "stale" })
        val agency = Robolectric.buildActivity(AgencyProfileActivity::class.java).setup().get()
        StandIn.until { !agency.loadingDialog!!.isShowing }
        agency.binding.btnSave.performClick()
        assertFalse(agency.loadingDialog!!.isShowing)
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
}
