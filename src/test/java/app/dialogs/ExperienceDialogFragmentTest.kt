/*
 * Robolectric test that shows ExperienceDialogFragment over MainActivity, checks the row counts of
 * its three lists, and clicks a row in each list. It then checks that the save button and the
 * cancel button each remove the dialog.
 */
package app.dialogs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solsavan.ojfm.R
import com.solsavan.ojfm.StandIn
import com.solsavan.ojfm.laidOut
import com.solsavan.ojfm.activities.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The experience picker, as its code stands (nothing opens it: shown directly over MainActivity). */
@RunWith(RobolectricTestRunner::class)
class ExperienceDialogFragmentTest {
    @Before fun start() { StandIn.start() }
    @After fun stop() { StandIn.stop() }

    @Test fun j54_listsShownAndBothButtonsClose() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Each button gets its own pass, so a fresh dialog is shown before every click.
        for (button in listOf(R.id.btn_save, R.id.btn_cancel)) {
            ExperienceDialogFragment().show(main.supportFragmentManager, "experience")
            // until { true } skips its wait loop but still idles the main looper once, which
            // commits the show transaction before the view is read.
            StandIn.until { true }
            val root = main.supportFragmentManager.findFragmentByTag("experience")!!.requireView()
            // laidOut gives each list a 1000 by 4000 layout, so getChildAt(0) has a bound row to
            // click.
            val lists = listOf(R.id.rv_experience, R.id.rv_years, R.id.rv_selected_experience).map { root.findViewById<RecyclerView>(it).laidOut() }
            assertEquals(listOf(8, 7, 2), lists.map { it.adapter!!.itemCount })
            lists.forEach { it.getChildAt(0).performClick() } // the selection callbacks are empty
            root.findViewById<View>(button).performClick()    // ScreenClickListener 25 / ClickHandler 19
            StandIn.until { true }
            // The tag lookup returns null once the button's click has dismissed the fragment.
            assertNull(main.supportFragmentManager.findFragmentByTag("experience"))
        }
    }
}
