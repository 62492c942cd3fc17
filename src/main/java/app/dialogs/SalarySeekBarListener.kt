package app.dialogs

import android.widget.SeekBar
import app.ui.binding.FilterCompanyBinding

class SalarySeekBarListener(private val owner: FilterCompanyDialog,private val binding: FilterCompanyBinding) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
// Calculate the x position of the TextView
        val thumbWidth = seekBar.width - seekBar.thumbOffset * 2
        // Integer math, and max must be non-zero: width 600, progress 3, max 10 gives 180.
        val thumbX = thumbWidth * progress / seekBar.max

// Set the salary value in the TextView
        val dollarValue = (progress + 1) * 100000
        owner.maxSalary = dollarValue.toString()
        binding.tvFilterSalary.text = "$dollarValue Ks"

// Set the x position of the TextView
        val textViewX = thumbX - binding.tvFilterSalary.width / 2
        // Keeps the label inside screenWidth with a 16 margin; a negative x falls back to 16.
        val finalTextViewX =
            if (textViewX + binding.tvFilterSalary.width > owner.screenWidth) {
                owner.screenWidth - binding.tvFilterSalary.width - 16 // Adjust the padding as per your requirement
            } else {
                textViewX + 16
            }

        binding.tvFilterSalary.x = (if (finalTextViewX >= 0) finalTextViewX else 16).toFloat()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        // Called when the user starts dragging the SeekBar
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // Called when the user stops dragging the SeekBar
    }
}
