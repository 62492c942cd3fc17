/*
 * Drives MyCVsActivity under Robolectric: each test signs in through StandIn, builds the activity
 * fresh, then clicks as a user would and checks the screen, its dialogs and the intents it starts.
 * The upload helper takes the AddCV dialog through the file picker's result before pressing
 * Upload, so the two upload tests share that path and differ only in the file's content.
 * StandIn.start runs before sign-up and activity setup, and StandIn.stop after each test.
 */
package com.solsavan.ojfm.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.AddCvDialogFragment
import app.dialogs.NewSkillDialog
import com.jaiselrahman.filepicker.activity.FilePickerActivity
import com.solsavan.ojfm.*
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** My CVs (upload, replace and open the CV file; the skills dialog), started directly: no menu shows it. */
@RunWith(RobolectricTestRunner::class)
class MyCVsActivityTest {
    private lateinit var a: MyCVsActivity

    @Before fun start() {
        StandIn.start()
        StandIn.signUp(3, "0992000002")
        // setup() takes the activity through create, start and resume, so its buttons exist before
        // the first click.
        a = Robolectric.buildActivity(MyCVsActivity::class.java).setup().get()
    }

    @After fun stop() { StandIn.stop() }

    /**
     * Follows every click with a StandIn.until call before the caller reads the screen.
     */
    private fun click(id: Int) { a.findViewById<View>(id).performClick(); StandIn.until { true } }
    private fun status() = a.findViewById<TextView>(R.id.tv_my_cvs_status).text.toString()
    /**
     * Searches the window's whole view tree by default; the skills test passes a dialog's root to
     * reach the lists inside that dialog.
     */
    private fun rows(id: Int, root: View = a.window.decorView) = root.findViewById<RecyclerView>(id).laidOut()

    /** Upload → "Choose file" → the picker's result as the activity receives it → "Upload". */
    private fun upload(name: String, content: String) {
        click(R.id.btn_my_cvs_upload)
        val d = a.supportFragmentManager.findFragmentByTag("AddCV") as AddCvDialogFragment
        d.requireView().findViewById<View>(R.id.btn_choose_file).performClick()
        // Choose file starts the picker for a result; the shadow records that start without
        // running FilePickerActivity, so the test must answer it itself.
        val pick = shadowOf(a).nextStartedActivityForResult
        assertEquals(FilePickerActivity::class.java.name, pick.intent.component!!.className)
        val file = File(a.cacheDir, name).apply { writeText(content) }
        // The written file's Uri comes back as the picker's result through the activity, and the
        // dialog must hold it before Upload is pressed.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        d.requireView().findViewById<View>(R.id.btn_upload).performClick()
    }

    @Test fun j53_uploadAndOpenCv() {
        upload("first.pdf", "%PDF-1.4 one")
        // The status text turns into the uploaded file's name after the reply, so the list is read
        // only once the upload has finished.
        StandIn.until { status() == "first.pdf" }
        val list = rows(R.id.rv_my_cvs)
        assertEquals(1, list.childCount)
        // Clicking the single row starts a VIEW intent; only an http scheme prefix is checked, not
        // the full address.
        list.getChildAt(0).performClick()
        val view = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertTrue(view.data.toString().startsWith("http"))
    }

    @Test fun j53_emptyFileIsNotSent() {
        upload("empty.pdf", "")
        // A zero-length file is refused: the unreadable-file toast shows and the dialog stays
        // added for another pick.
        assertEquals(a.getString(R.string.str_cv_file_unreadable), ShadowToast.getTextOfLatestToast())
        assertTrue(a.supportFragmentManager.findFragmentByTag("AddCV")!!.isAdded)
    }

    @Test fun j52_skillsDialogShowsItsListsAndSavesNothing() {
        click(R.id.btn_my_cvs_skills)
        val d = a.supportFragmentManager.findFragmentByTag("skill") as NewSkillDialog
        val root = d.requireView()
        assertEquals(4, rows(R.id.rv_skill, root).childCount)
        assertEquals(5, rows(R.id.rv_proficiency, root).childCount)
        rows(R.id.rv_skill, root).getChildAt(0).performClick()
        // Save with one skill chosen leaves the dialog added; only Cancel removes it, which the
        // null tag lookup after the wait shows.
        root.findViewById<View>(R.id.btn_save).performClick()
        StandIn.until { true }
        assertTrue(d.isAdded)
        root.findViewById<View>(R.id.btn_cancel).performClick()
        StandIn.until { true }
        assertNull(a.supportFragmentManager.findFragmentByTag("skill"))
    }
}
