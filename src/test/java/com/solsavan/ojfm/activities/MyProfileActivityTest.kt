/*
 * Exercises MyProfileActivity's blocks (header, photo, date of birth, profile, personal details,
 * about me, education, job history, languages and CV file) by opening each block's dialog, typing
 * into its binding, pressing save and waiting until myCV or a shown text reflects the reply. Most
 * tests begin with open(), which signs up, reaches the profile through MainActivity and waits
 * until myCV and the private preload and profile fields are all set, so every check starts from a
 * loaded screen. Refusals that come back from the server are read from a dialog through
 * dialogText(), while checks the dialogs make themselves show as field errors or toasts and leave
 * the dialog open.
 */
package com.solsavan.ojfm.activities

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.AboutMeDialogFragment
import app.dialogs.AddCvDialogFragment
import app.dialogs.AddEducationFragment
import app.dialogs.EditProfileDialogFragment
import app.dialogs.JobHistoryDialog
import app.dialogs.NewLanguageDialog
import app.dialogs.PersonalDetailsDialog
import com.google.android.material.chip.Chip
import com.solsavan.ojfm.model.ProficiencyVO
import com.solsavan.ojfm.*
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
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The job seeker's profile and CV through MyProfileActivity, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MyProfileActivityTest {
    private lateinit var a: MyProfileActivity

    @Before fun start() { StandIn.start() }
    @After fun stop() { StandIn.stop() }

    /** Signs a job seeker up and opens the profile from the drawer header (or Account → My profile), as a person does. */
    private fun open(fromAccount: Boolean = false) {
        // Every test uses the same phone and name; the header must show the name, and the contact
        // line holds an email built from the phone.
        StandIn.signUp(3, "0991000001", "Aye Aye")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        if (fromAccount) {
            // Opens the account page as selecting that menu item would; the row list is laid out
            // before its first child is clicked.
            main.binding.navView.menu.performIdentifierAction(R.id.navigation_account, 0)
            StandIn.until { true }
            main.findViewById<RecyclerView>(R.id.rv_account).laidOut().getChildAt(0).performClick() // id 2, My profile
        } else main.binding.navView.getHeaderView(0).findViewById<View>(R.id.ly_profile).performClick()
        // Either route must start MyProfileActivity; its recorded intent builds the activity under
        // test.
        a = Robolectric.buildActivity(MyProfileActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // All three set marks a fully loaded screen, so no test acts on a half-filled form.
        StandIn.until { a.myCV != null && held("preload") && held("profile") }
    }

    /**
     * Reads a private field by reflection, so renaming it breaks these tests at run time with
     * NoSuchFieldException rather than at compile time.
     */
    private fun held(name: String) = MyProfileActivity::class.java.getDeclaredField(name).run { isAccessible = true; get(a) } != null
    private fun text(id: Int) = a.findViewById<TextView>(id).text.toString()
    private fun click(id: Int) { a.findViewById<View>(id).performClick(); StandIn.until { true } }
    /**
     * The cast to T is unchecked, so a wrong type argument fails only where the result is used.
     */
    private fun <T : Fragment> shown(tag: String): T? = a.supportFragmentManager.findFragmentByTag(tag) as T?
    private fun png() = Uri.fromFile(File(a.cacheDir, "me.png").also { ImageIO.write(BufferedImage(8, 8, 1), "png", it) })
    private fun rows(id: Int) = a.findViewById<RecyclerView>(id).laidOut()

    @Test fun j44_overviewShowsTheCv() {
        open(fromAccount = true)
        assertEquals("Aye Aye", text(R.id.tv_profile_name))
        assertTrue(text(R.id.tv_profile_contact).contains("0991000001@mail.test"))
        assertEquals(a.getString(R.string.cv_no_cv_file), text(R.id.tv_cv_file))
        // The expected line is formatted from myCV.progress itself, so it follows whatever value
        // the loaded CV carries.
        assertEquals(a.getString(R.string.cv_profile_progress, a.myCV!!.progress), text(R.id.tv_profile_progress))
    }

    @Test fun j44_expiredSessionShowsTheSessionDialog() {
        // The stored user gets sessionId expired and the profile opens directly; its load must
        // then end in the session dialog instead of data.
        StandIn.store(StandIn.signUp(3, "0991000001").apply { sessionId = "expired" })
        a = Robolectric.buildActivity(MyProfileActivity::class.java).setup().get()
        // Waits for a dialog that has a tvMessage view, which is the session dialog's layout, not
        // for just any dialog.
        StandIn.until { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvMessage) != null }
        assertEquals("Your session has expired. Please log in again.", dialogText())
    }

    @Test fun j45_photoAndDateOfBirth() {
        open()
        // The gallery button starts a picker for a result; a real 8x8 PNG is returned so it can be
        // decoded and sent.
        click(R.id.btn_profile_gallery)
        val pick = shadowOf(a).nextStartedActivityForResult
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(png()))
        // myCV.image becomes non-empty only after the upload's reply updates the CV.
        StandIn.until { a.myCV!!.image.isNotEmpty() }

        click(R.id.et_dob)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Months are zero-based, so index 4 is read back as May in the dob text.
        picker.updateDate(1990, 4, 15)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StandIn.until { a.myCV!!.dob == "15 May 1990" }
        assertEquals("15 May 1990", text(R.id.et_dob))
    }

    @Test fun j46_profileBlockSavedIsShown() {
        open()
        click(R.id.btn_profile_edit)
        val d = shown<EditProfileDialogFragment>("EditProfile")!!
        d.binding.inputSecondary.setText("Su Su")
        d.binding.inputPrimary.setText("su@mail.test")
        // Position 1 in each of these spinners, after a placeholder at 0, comes back as id 2 for
        // gender and marital in the CV check below.
        d.binding.stateTag.setSelection(1)   // Female
        d.binding.inputFourth.setSelection(1) // Married
        // The stored state's townships (Yangon's four) are asked for twice as the dialog opens; both replies come first.
        StandIn.until { d.binding.imageView.adapter?.count == 4 }
        // The count check alone passes after the first of the two township replies; the pause
        // gives the second reply time to arrive before the state changes.
        Thread.sleep(300)
        d.binding.inputFifth.setSelection(1, false)  // Mandalay: its townships load
        // A count of 3 shows that the new state's townships have replaced Yangon's four.
        StandIn.until { d.binding.imageView.adapter.count == 3 }
        d.binding.imageView.setSelection(1)
        // The picker's photo, as a gallery's content Uri (ImageDecoder reads it as a stream here).
        val photo = Uri.parse("content://gallery/me.png").also { u -> shadowOf(a.contentResolver).registerInputStreamSupplier(u) { File(png().path!!).inputStream() } }
        d.binding.optionView.performClick()
        // optionView started the picker; its result goes through the activity on to the open
        // dialog.
        shadowOf(a).receiveResult(shadowOf(a).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(photo))
        d.binding.btnSave.performClick()
        StandIn.until { text(R.id.tv_profile_name) == "Su Su" }
        val cv = a.myCV!!
        // State position 1 comes back as id 2 and township position 1 as id 6, next to the typed
        // email and the two ids of 2 from above.
        assertEquals(listOf("su@mail.test", 2, 2, 2, 6), listOf(cv.email, cv.gender, cv.marital, cv.stateDTO.id, cv.townshipDTO.id))
        assertTrue(cv.image.isNotEmpty())
    }

    @Test fun j46_requiredNameAndValidEmail() {
        open()
        click(R.id.btn_profile_edit)
        val d = shown<EditProfileDialogFragment>("EditProfile")!!
        // Each save stops at the first failing check, in order: empty first name, empty email,
        // then an email with nothing after the at sign.
        d.binding.inputSecondary.setText("")
        d.binding.btnSave.performClick()
        assertEquals("First Name can't be empty", dialogText())
        d.binding.inputSecondary.setText("Su")
        d.binding.inputPrimary.setText("")
        d.binding.btnSave.performClick()
        assertEquals("Email can't be empty", dialogText())
        d.binding.inputPrimary.setText("su@")
        d.binding.btnSave.performClick()
        assertEquals("Invalid Email!", dialogText())
    }

    @Test fun j47_personalDetailsSavedAreShown() {
        open()
        click(R.id.btn_edit_personal_details)
        val d = shown<PersonalDetailsDialog>("PersonalDetails")!!
        // Positions 2 and 1 show as Bachelor and Within 1 month in the summary checked below.
        d.binding!!.spHighestEducation.setSelection(2)
        d.binding!!.spAvailability.setSelection(1)
        d.binding!!.etSalary.setText("500000")
        d.binding!!.btnSave.performClick()
        // expectedSalary equal to the typed text marks the reply; the summary is read only after
        // it.
        StandIn.until { a.myCV!!.expectedSalary == "500000" }
        assertTrue(text(R.id.tv_personal_details).let { it.contains("Bachelor") && it.contains("Within 1 month") })
    }

    @Test fun j47_salaryRequiredByServer() {
        open()
        // Clicking the summary text also opens the dialog; saving without a salary is refused by
        // the server, which answers in a dialog.
        click(R.id.tv_personal_details)
        shown<PersonalDetailsDialog>("PersonalDetails")!!.binding!!.btnSave.performClick()
        StandIn.until { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_confirm_message) != null }
        assertEquals("Please enter your expected salary", dialogText())
    }

    @Test fun j48_aboutMeSavedIsShownAndBlankIsRefused() {
        open()
        click(R.id.btn_edit_about_me)
        val d = shown<AboutMeDialogFragment>("AboutMe")!!
        val field = d.requireView().findViewById<TextView>(R.id.et_about_me)
        // Whitespace only counts as blank: the field gets an error and the dialog stays added; the
        // next text is trimmed before it is shown.
        field.text = "  "
        d.requireView().findViewById<View>(R.id.btn_save).performClick()
        assertTrue(field.error != null && d.isAdded)
        field.text = "  I build apps. "
        d.requireView().findViewById<View>(R.id.btn_save).performClick()
        StandIn.until { text(R.id.tv_about_me) == "I build apps." }
    }

    @Test fun j49_addEditDeleteEducation() {
        open()
        click(R.id.btn_add_education)
        var d = shown<AddEducationFragment>("Education")!!
        d.binding!!.eduSchoolInput.setText("YTU")
        d.binding!!.majorInput.setText("Civil")
        // Position 5 supplies the period; without one the dialog only toasts, as the next test
        // shows.
        d.binding!!.fromYearSpinner.setSelection(5)
        d.requireView().findViewById<View>(R.id.btn_save).performClick()
        StandIn.until { rows(R.id.rv_education).childCount == 1 }

        // Edit reopens the Education dialog prefilled with the entry; saving replaces the entry,
        // so the row count stays 1 while its school text changes.
        rows(R.id.rv_education).getChildAt(0).findViewById<View>(R.id.tv_item_edit).performClick()
        StandIn.until { true }
        d = shown("Education")!!
        assertEquals("YTU", d.binding!!.eduSchoolInput.text.toString())
        d.binding!!.eduSchoolInput.setText("MTU")
        d.requireView().findViewById<View>(R.id.btn_save).performClick()
        StandIn.until { rows(R.id.rv_education).run { childCount == 1 && getChildAt(0).findViewById<TextView>(R.id.tv_item_candidate_education).text == "MTU" } }

        // Delete needs no confirmation here: the row count drops to 0 after the reply alone.
        rows(R.id.rv_education).getChildAt(0).findViewById<View>(R.id.tv_item_delete).performClick()
        StandIn.until { rows(R.id.rv_education).childCount == 0 }
    }

    @Test fun j49_schoolMajorAndPeriodRequired() {
        open()
        click(R.id.btn_add_education)
        val d = shown<AddEducationFragment>("Education")!!
        val save = d.requireView().findViewById<View>(R.id.btn_save)
        // Save checks school, then major, then period, stopping at the first one missing.
        save.performClick()
        assertTrue(d.binding!!.eduSchoolInput.error != null)
        d.binding!!.eduSchoolInput.setText("YTU")
        save.performClick()
        assertTrue(d.binding!!.majorInput.error != null)
        d.binding!!.majorInput.setText("Civil")
        save.performClick()
        assertEquals("Please select period!", ShadowToast.getTextOfLatestToast())
        // After the period toast the dialog stays added, so a period can still be chosen.
        assertTrue(d.isAdded)
    }

    @Test fun j50_addEditDeleteJobHistory() {
        open()
        click(R.id.btn_add_job_history)
        var d = shown<JobHistoryDialog>("JobHistory")!!
        d.binding.etPositionName.setText("Engineer")
        d.binding.etCompanyName.setText("Acme")
        d.binding.etDescription.setText("Roads")
        d.binding.spYear.setSelection(3)
        d.binding.btnSave.performClick()
        StandIn.until { rows(R.id.rv_job_history).childCount == 1 }

        // The position typed into etPositionName is stored as the entry's name, which is what the
        // wait after saving compares.
        rows(R.id.rv_job_history).getChildAt(0).findViewById<View>(R.id.cv_edit).performClick()
        StandIn.until { true }
        d = shown("JobHistory")!!
        assertEquals("Acme", d.binding.etCompanyName.text.toString())
        d.binding.etPositionName.setText("Lead")
        d.binding.btnSave.performClick()
        StandIn.until { a.myCV!!.workExperienceDTOList.singleOrNull()?.name == "Lead" }

        // An empty workExperienceDTOList marks the delete's reply.
        rows(R.id.rv_job_history).getChildAt(0).findViewById<View>(R.id.cv_close).performClick()
        StandIn.until { a.myCV!!.workExperienceDTOList.isEmpty() }
    }

    @Test fun j50_emptyEntryRefusedByServer() {
        open()
        click(R.id.btn_add_job_history)
        // Save with every field empty reaches the server, whose refusal shows in a confirm dialog.
        shown<JobHistoryDialog>("JobHistory")!!.binding.btnSave.performClick()
        StandIn.until { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_confirm_message) != null }
        assertEquals("Please enter the company name", dialogText())
    }

    @Test fun j51_addAndRemoveLanguages() {
        open()
        click(R.id.btn_edit_languages)
        var d = shown<NewLanguageDialog>("Language")!!
        // With both spinners still on the placeholder, Add leaves selectedLanguages empty.
        d.binding!!.btnAdd.performClick() // both spinners still on their placeholder
        assertEquals(0, d.selectedLanguages.size)
        // Position 1 is the language shown as English after saving, and it is stored with
        // languageId 1.
        d.binding!!.spLanguage.setSelection(1)
        d.binding!!.spProficiency.setSelection(3)
        d.binding!!.btnAdd.performClick()
        d.binding!!.btnSave.performClick()
        StandIn.until { a.myCV!!.proficiencyLanguageList.size == 1 }
        assertTrue(text(R.id.tv_languages).contains("English"))

        click(R.id.btn_edit_languages) // English is kept from the CV, Myanmar added
        d = shown("Language")!!
        d.binding!!.spLanguage.setSelection(2)
        d.binding!!.spProficiency.setSelection(1)
        d.binding!!.btnAdd.performClick()
        d.binding!!.btnSave.performClick()
        StandIn.until { a.myCV!!.proficiencyLanguageList.size == 2 }

        click(R.id.btn_edit_languages) // English added again: closing the first English chip keeps the new one
        d = shown("Language")!!
        // The dialog opens with one chip for each of the two saved languages.
        assertEquals(2, d.binding!!.cgLanguage.childCount)
        d.binding!!.spLanguage.setSelection(1)
        d.binding!!.spProficiency.setSelection(2)
        // The new level's code is read now so the last check can tell the new English entry from
        // the old one.
        val level = (d.binding!!.spProficiency.selectedItem as ProficiencyVO).code
        d.binding!!.btnAdd.performClick()
        (d.binding!!.cgLanguage.getChildAt(0) as Chip).performCloseIconClick()
        // Chip 0, the English kept from the CV, is now closed; the saved list must hold English at
        // the level read above.
        d.binding!!.btnSave.performClick()
        // Two entries with English at the new level show that closing removed the old entry, not
        // the one just added.
        StandIn.until { a.myCV!!.proficiencyLanguageList.let { l -> l.size == 2 && l.any { it.languageId == 1 && it.proficiency == level } } }
    }

    @Test fun j53_uploadAndOpenCvFile() {
        open()
        click(R.id.btn_upload_cv)
        val d = shown<AddCvDialogFragment>("AddCV")!!
        // Upload with no file picked only toasts; the dialog stays open for Choose file.
        d.requireView().findViewById<View>(R.id.btn_upload).performClick()
        assertEquals(a.getString(R.string.str_pls_choose_file), ShadowToast.getTextOfLatestToast())
        d.requireView().findViewById<View>(R.id.btn_choose_file).performClick()
        val pick = shadowOf(a).nextStartedActivityForResult
        val file = File(a.cacheDir, "my_cv.pdf").apply { writeText("%PDF-1.4 cv") }
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        d.requireView().findViewById<View>(R.id.btn_upload).performClick()
        StandIn.until { text(R.id.tv_cv_file) == "my_cv.pdf" }

        click(R.id.btn_open_cv)
        val view = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        // The VIEW intent opens exactly the filePath stored in myCV's cvFormDTO.
        assertEquals(a.myCV!!.cvFormDTO!!.filePath, view.data.toString())
    }
}
