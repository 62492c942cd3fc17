package com.solsavan.ojfm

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
            var shown = emptyList<String>()
            StandIn.until { shown = shownTexts(activity.window.decorView).filter { it.isNotBlank() }; shown.size > 20 }
            println(shown.joinToString("\n"))
        } finally {
            StandIn.stop()
        }
    }
}
