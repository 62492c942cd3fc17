package com.solsavan.ojfm

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.solsavan.ojfm.activities.MainActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

// What the screen tests share: the app's language, reading and clicking views, lists, dialogs and the next screen.

/** Makes English the app's language, as the language dialog stores it. */
fun english() = RuntimeEnvironment.getApplication().getSharedPreferences("@Jfm@Loc@lization", 0).edit()
    .putString("language_key", "en").commit()

/** [view] and every view under it, depth first. */
fun all(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

fun texts(view: View) = all(view).filterIsInstance<TextView>().map { it.text.toString() }

/** The texts under [view] that show. */
fun shownTexts(view: View) = all(view).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

/** All the texts under [view] in one string. */
fun text(view: View) = texts(view).joinToString(" ")

/** The texts under [view] once it is laid out 1080 by 6000, so that a list has made all its rows. */
fun fullTexts(view: View): List<String> {
    if (view is ViewGroup) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 6000)
    }
    return texts(view)
}

/** Clicks the view showing [text] (in the list row that also shows [row], when given), or its clickable parent. */
fun click(root: View, text: String, row: String? = null) {
    fullTexts(root)
    var view: View = all(root).filterIsInstance<TextView>().first { it.text.toString() == text && (row == null || row in texts(rowOf(it))) }
    while (!view.hasOnClickListeners()) view = view.parent as View
    view.performClick()
}

private fun rowOf(view: View): View {
    var v = view
    while ((v.parent as? View)?.let { it !is RecyclerView } == true) v = v.parent as View
    return v
}

/** Lays [this] out 1000 by 4000, so that a list makes the rows that fit. */
fun <V : View> V.laidOut() = apply { measure(0, 0); layout(0, 0, 1000, 4000) }

/** The rows [list] shows once laid out. */
fun rows(list: RecyclerView): List<View> = list.laidOut().run { (0 until childCount).map { getChildAt(it) } }

/** Runs the main looper 200 ms on, so that posted work and layout passes are done. */
fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

/** The row at [position] of [list], once the list has settled. */
fun row(list: RecyclerView, position: Int): View {
    settle()
    return list.findViewHolderForAdapterPosition(position)!!.itemView
}

fun scrollToEnd(scroll: NestedScrollView) {
    settle()
    scroll.scrollTo(0, 0)
    scroll.scrollTo(0, scroll.getChildAt(0).measuredHeight - scroll.measuredHeight)
}

/** The texts of the dialog shown last, while it shows. */
fun alert(): List<String> =
    ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { texts(it.window!!.decorView) } ?: emptyList()

/** The message of the dialog shown last, if it has one. */
fun dialogText() = ShadowDialog.getLatestDialog()?.let {
    (it.findViewById<TextView?>(R.id.tv_confirm_message) ?: it.findViewById<TextView?>(R.id.tvMessage))?.text?.toString()
}

/** The screen that [from] started, checked to be a [type]. */
fun <T : Activity> next(from: Activity, type: Class<T>): T {
    val intent = shadowOf(from).nextStartedActivity
    assertEquals(type.name, intent.component!!.className)
    return Robolectric.buildActivity(type, intent).setup().get()
}

/** Starts MainActivity and picks [destination] in its drawer, as a person does: the fragment it shows. */
fun drawer(destination: Int): Fragment {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    main.binding.navView.menu.performIdentifierAction(destination, 0)
    settle()
    return main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
}

/** MainActivity → the drawer's Account → the menu row [label]: the intent the row starts. */
fun fromAccount(label: Int): Intent {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    main.binding.navView.menu.performIdentifierAction(R.id.navigation_account, 0)
    StandIn.until { fullTexts(main.window.decorView).contains(main.getString(label)) }
    click(main.window.decorView, main.getString(label))
    return shadowOf(main).nextStartedActivity
}
