/*
 * Wraps a platform DatePickerDialog, shows its spinners in day, month, year order and passes the
 * chosen date to a callback. The dialog is built lazily on the first showWithDate call, starting
 * at today's date, and every later call reuses it. After show(), the helper finds the picker's
 * internal views by framework resource ids, re-adds them in day-month-year order, and sets IME
 * actions so the keyboard moves Next through them and ends on Done. On confirmation, onDateSet
 * hands year, zero-based month and day to the callback.
 */
package app.dialogs

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import android.app.DatePickerDialog
import com.solsavan.ojfm.R
import java.util.Calendar

/**
 * callback receives (year, month, dayOfMonth) with month zero-based as in Calendar, so 5 March
 * arrives as (year, 2, 5).
 */
class DatePickerDialogHelper(
    private val context: Context,
    private val callback: (Int, Int, Int) -> Unit
) : DatePickerDialog.OnDateSetListener{

    /**
     * Built once, with this helper as its OnDateSetListener, so onDateSet below receives the
     * confirmed date.
     */
    private val dialog by lazy {
        val c = Calendar.getInstance()

        val dayOfMonth = c.get(Calendar.DAY_OF_MONTH)
        val month = c.get(Calendar.MONTH)
        val year = c.get(Calendar.YEAR)

        return@lazy DatePickerDialog(context, this, year, month, dayOfMonth)
    }



    /**
     * A null calendar leaves the picker on whatever date it already holds: today on first use,
     * otherwise the date last left in it.
     */
    fun showWithDate(calendar: Calendar?) {
        if (calendar != null) {
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH) // january is 0
            val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
            dialog.datePicker.updateDate(year, month, dayOfMonth)
        }
        dialog.apply {
            // show() comes first; the buttons and the picker's child views are looked up only
            // after the dialog has built its content.
            show()

            @SuppressLint("DiscouragedApi", "InternalInsetResource")
            val pickerId = Resources.getSystem().getIdentifier("pickers", "id", "android")
            @SuppressLint("DiscouragedApi", "InternalInsetResource")
            val dayId = Resources.getSystem().getIdentifier("day", "id", "android")
            @SuppressLint("DiscouragedApi", "InternalInsetResource")
            val monthId = Resources.getSystem().getIdentifier("month", "id", "android")
            @SuppressLint("DiscouragedApi", "InternalInsetResource")
            val yearId = Resources.getSystem().getIdentifier("year", "id", "android")

            // picker holds the year spinner, mon the month and day the day.
            val picker = findViewById<View>(yearId) as NumberPicker
            val mon = findViewById<View>(monthId) as NumberPicker
            val day = findViewById<View>(dayId) as NumberPicker
            val pickers = findViewById<View>(pickerId) as LinearLayout


            pickers.apply {
                // The spinners are emptied out and re-added in a fixed day, month, year order,
                // whatever order the platform used. Indexes 0 and 1 get Next and index 2 gets
                // Done.
                removeAllViews()
                addView(day)
                setPickerImeOptions(day, 0)
                addView(mon)
                setPickerImeOptions(mon, 1)
                addView(picker)
                setPickerImeOptions(picker,2)
            }


            // Qualified with the helper's name, because inside dialog.apply a bare context would
            // resolve to the dialog's own context.
            getButton(DialogInterface.BUTTON_NEGATIVE).text = this@DatePickerDialogHelper.context.getString(R.string.str_cancel)
            getButton(DialogInterface.BUTTON_POSITIVE).text = this@DatePickerDialogHelper.context.getString(R.string.str_ok)
        }
    }



    companion object {
        /**
         * Finds the spinner's inner text field by its framework id. Index 0 or 1 gets
         * IME_ACTION_NEXT; any index of 2 or more gets IME_ACTION_DONE.
         */
        fun setPickerImeOptions(numberPicker: NumberPicker, pickerIndex: Int) {
            numberPicker.apply {
                @SuppressLint("DiscouragedApi", "InternalInsetResource")
                val id = Resources.getSystem()
                    .getIdentifier("numberpicker_input", "id", "android")
                val numberPickerEditText = findViewById<View>(id) as TextView
                val imeOption = if (pickerIndex < 2) EditorInfo.IME_ACTION_NEXT else EditorInfo.IME_ACTION_DONE
                numberPickerEditText.imeOptions = imeOption
            }
        }
    }

    /**
     * Called when the user confirms; the DatePicker argument is not used.
     */
    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int){
        callback(year, month, dayOfMonth)
    }
}
