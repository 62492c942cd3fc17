package com.solsavan.ojfm

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.solsavan.ojfm.activities.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The app's start under Robolectric (README): starts the stand-in server, launches MainActivity against it and
 * prints the texts the first screen shows. Not part of the test run; `mvn -B -q test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        StandIn.start()
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val shown = mutableListOf<String>()
            StandIn.until { shown.clear(); texts(activity.window.decorView, shown); shown.size > 20 }
            println(shown.joinToString("\n"))
        } finally {
            StandIn.stop()
        }
    }

    private fun texts(view: View, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
    }
}
