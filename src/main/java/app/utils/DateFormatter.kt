package app.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Turns the date texts of the forms ("dd MMM yyyy", or "dd MMMM yyyy" on the profile title) into a
 * Calendar for the date picker, and a picked date back into "dd MMM yyyy".
 * [mode] is the flag some callers pass (always 0); both modes use the same patterns.
 */
class DateFormatter @JvmOverloads constructor(val mode: Int = 0) {

    private val display = SimpleDateFormat("dd MMM yyyy", Locale.US)
    private val longDisplay = SimpleDateFormat("dd MMMM yyyy", Locale.US)

    /** The date shown in [text], or null when it is empty or not a date. */
    fun parse(text: String): Calendar? {
        for (pattern in listOf(display, longDisplay)) {
            try {
                val date = pattern.parse(text.trim()) ?: continue
                return Calendar.getInstance().apply { time = date }
            } catch (e: ParseException) {
                // try the next pattern
            }
        }
        return null
    }

    /** The picked date as "dd MMM yyyy"; [month] is 0-based as the DatePicker gives it. */
    fun format(year: Int, month: Int, day: Int): String {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(year, month, day)
        return display.format(calendar.time)
    }
}
