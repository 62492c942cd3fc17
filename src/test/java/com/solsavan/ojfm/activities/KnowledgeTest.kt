/*
 * Robolectric tests for the knowledge list and article screens, the about row on home and the
 * notification screen, run against the StandIn server with English set before each test. Each test
 * builds an activity, waits with StandIn.until for the asynchronous load, then clicks views and
 * asserts on the next started Intent, the bound views or the latest dialog. The home() helper
 * returns once the knowledge card shows. The detail() helper sets the static
 * KnowledgeDetailActivity.knowledge before building the article screen; a list row click fills
 * that same field.
 */
package com.solsavan.ojfm.activities

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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

/** Knowledge list and article, about pages, notifications. */
@RunWith(RobolectricTestRunner::class)
class KnowledgeTest {

    /**
     * Runs before each test, so every test starts from a fresh StandIn and English texts, which
     * the title and dialog assertions compare against.
     */
    @Before
    fun start() {
        StandIn.start()
        english()
    }

    /**
     * Stopping StandIn after each test lets the next test's start() begin again from nothing.
     */
    @After
    fun stop() = StandIn.stop()

    private fun home(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Returns only once the knowledge card is visible, so callers can click btn_see_knowledge
        // or the about rows without racing the home load.
        StandIn.until { main.findViewById<View>(R.id.cv_knowledge).visibility == View.VISIBLE }
        return main
    }

    private fun text(a: android.app.Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /**
     * The wait ends on either a filled title or a showing dialog other than the loading dialog, so
     * a found article and an error such as id 99 both return.
     */
    private fun detail(id: Int): KnowledgeDetailActivity {
        KnowledgeDetailActivity.knowledge = com.solsavan.ojfm.model.KnowledgeVO().apply { this.id = id }
        val a = Robolectric.buildActivity(KnowledgeDetailActivity::class.java).setup().get()
        StandIn.until { text(a, R.id.tv_knowledge_detail_title).isNotEmpty() || ShadowDialog.getLatestDialog().let { it != a.loadingDialog && it?.isShowing == true } }
        return a
    }

    @Test
    fun seeKnowledgeListsTheArticlesNewestFirstAndARowOpensIt() {
        val main = home()
        main.findViewById<View>(R.id.btn_see_knowledge).performClick()
        // Robolectric does not launch started activities, so the list is built from the Intent
        // MainActivity asked for.
        val started = shadowOf(main).nextStartedActivity
        val list = Robolectric.buildActivity(KnowledgeActivity::class.java, started).setup().get()
        // StandIn serves three articles; waiting on the count keeps the row reads from running
        // before the first page lands.
        StandIn.until { list.adapter.itemCount == 3 }

        // Row 0 is the newest article, id 3, which the click below hands to the detail screen
        // through the static field.
        val row = rows(list.binding.rvKnowledge)[0]
        assertEquals("Negotiating your salary", row.findViewById<TextView>(R.id.tv_knowledge_title).text.toString())
        row.performClick()
        assertEquals(KnowledgeDetailActivity::class.java.name, shadowOf(list).nextStartedActivity.component!!.className)
        assertEquals(3, KnowledgeDetailActivity.knowledge!!.id)

        // Paging past the last page: the empty page 2 ends the list and keeps the rows.
        list.binding.rvKnowledge.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE)
        // Going idle at the list's end asks for page 2; the wait ends once the page number has
        // moved and the loading dialog is gone.
        StandIn.until { list.page == 2 && !list.loadingDialog!!.isShowing }
        // A second idle scroll after the empty page must not ask for page 3, so page stays 2 and
        // the three rows stay.
        list.binding.rvKnowledge.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE)
        assertEquals(2, list.page)
        assertEquals(3, list.adapter.itemCount)
    }

    @Test
    fun aSignedInUserLikesUnlikesAndCommentsOnAnArticle() {
        StandIn.signUp(3, "0911111111", name = "Mya")
        val a = detail(1)
        assertEquals("How to write a good CV", text(a, R.id.tv_knowledge_detail_title))
        // A lambda, so each call reads the label afresh after the server replies; before keeps the
        // starting count.
        val likes = { text(a, R.id.tv_knowledge_detail_likes) }
        val before = likes()

        a.binding.btnKnowledgeLike.performClick()
        StandIn.until { a.liked }
        assertTrue(likes(), likes().contains("1"))
        a.binding.btnKnowledgeLike.performClick()
        // The second tap unlikes; waiting for both liked false and the original label checks that
        // the count went back.
        StandIn.until { !a.liked && likes() == before }

        a.binding.commentInput.setText("Very useful")
        a.binding.btnKnowledgeSend.performClick()
        // Sending adds one comment row, raises the comment count and clears the input, as the next
        // assertions check.
        StandIn.until { a.binding.rvKnowledgeComment.adapter!!.itemCount == 1 }
        assertTrue(text(a, R.id.tv_knowledge_detail_comments).contains("1"))
        assertEquals("", a.binding.commentInput.text.toString())
        val row = rows(a.binding.rvKnowledgeComment)[0]
        assertTrue(text(row).contains("Very useful"))
    }

    @Test
    fun aBlankCommentIsNotSentAGuestCannotLikeAndAMissingArticleIsAnError() {
        StandIn.signUp(3, "0911111112")
        val a = detail(2)
        // With the input still empty, tapping send must neither show the loading dialog nor add a
        // row.
        a.binding.btnKnowledgeSend.performClick()
        StandIn.until { true }
        assertFalse(a.loadingDialog!!.isShowing)
        assertEquals(0, a.binding.rvKnowledgeComment.adapter!!.itemCount)

        // Clearing the stored user makes the like request go out as a guest, which ends in the
        // session-expired dialog.
        StandIn.store(null)
        a.binding.btnKnowledgeLike.performClick()
        StandIn.until { ShadowDialog.getLatestDialog() != a.loadingDialog }
        assertEquals("Your session has expired. Please log in again.", dialogText())

        // Id 99 is not among the articles, so detail() returns on the error dialog path rather
        // than on a title.
        detail(99)
        assertEquals("Article not found", dialogText())
    }

    @Test
    fun anAboutRowOpensItsPage() {
        val main = home()
        val about = main.findViewById<RecyclerView>(R.id.rv_about)
        // The first about row opens WebViewUrlActivity, which loads base URL plus info/1.html and
        // takes its title from lbl_about_us.
        rows(about)[0].findViewById<View>(R.id.btn_see_more).performClick()
        val intent = shadowOf(main).nextStartedActivity
        val page = Robolectric.buildActivity(WebViewUrlActivity::class.java, intent).setup().get()
        assertEquals(StandIn.server.baseUrl() + "info/1.html", shadowOf(page.binding.wvPayment as WebView).lastLoadedUrl)
        assertEquals(main.getString(R.string.lbl_about_us), page.binding.toolbar.title.text.toString())
    }

    @Test
    fun theBellOpensTheNotificationsAndARowShowsItsDetail() {
        StandIn.signUp(2, "0922222222", name = "Agency A")
        val main = home()
        // The badge is made visible by hand so the test can check that tapping the bell hides it.
        main.binding.notificationBadge.visibility = View.VISIBLE
        main.binding.ivNotification.performClick()
        assertEquals(View.GONE, main.binding.notificationBadge.visibility)
        val screen = Robolectric.buildActivity(NotificationActivity::class.java, shadowOf(main).nextStartedActivity)
            .setup().get()
        StandIn.until { screen.adapter.itemCount == 1 }

        rows(screen.binding.rvNotification)[0].performClick()
        // A row click fills a detail panel inside the same screen rather than starting another
        // activity.
        StandIn.until { screen.binding.lyNotificationDetail.visibility == View.VISIBLE }
        assertEquals("Welcome", text(screen, R.id.tv_notification_detail_title))
        assertEquals("Welcome, Agency A. Your account is ready.", text(screen, R.id.tv_notification_detail_body))
        // Back first closes the detail panel; the screen keeps running, as isFinishing false
        // confirms.
        @Suppress("DEPRECATION") screen.onBackPressed()
        assertEquals(View.GONE, screen.binding.lyNotificationDetail.visibility)
        assertFalse(screen.isFinishing)
    }

    @Test
    fun aGuestsNotificationsEndInTheSessionDialog() {
        // No one signs up here, so loading the notifications ends in the session-expired dialog.
        val screen = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        StandIn.until { ShadowDialog.getLatestDialog() != screen.loadingDialog }
        assertEquals("Your session has expired. Please log in again.", dialogText())
    }
}
