/*
 * Supplies job categories to a spinner, inflating a fresh SpinnerItemBinding row for every
 * dropdown and closed-view request and storing it in binding. When highlightSubscribed is set,
 * each category's subscribed flag overrides the base text colour in both views.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import com.solsavan.ojfm.R
import com.solsavan.ojfm.model.PostJobCategoryVO

import spinner.SpinnerItemBinding

class JobCategorySpinnerAdapter(
    context: Context,
    var categories: List<PostJobCategoryVO>,
    var highlightSubscribed: Boolean
) : ArrayAdapter<PostJobCategoryVO?>(
    context, R.layout.item_spinner, categories
) {

    /**
     * Holds only the row from the most recent getView or getDropDownView call.
     */
    var binding: SpinnerItemBinding? = null

    /**
     * Reads the id straight from categories: a bad position throws IndexOutOfBoundsException, and
     * a category without an id throws NullPointerException.
     */
    fun getCategoryId(position: Int) = categories[position].id!!


    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup,
    ): View {
        binding = SpinnerItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        val view = binding!!.root as LinearLayout
        (binding!!.textView as AppCompatTextView).setTextColor(Color.parseColor("#707070"))
        // Subscribed categories are shown in orange when highlighting is on
        if (highlightSubscribed) {
            // While highlighting is on, subscribed must be non-null for every shown category, or
            // !! throws NullPointerException.
            if (categories[position].subscribed!!) {
                (binding!!.textView as AppCompatTextView).setTextColor(Color.parseColor("#F6911D"))
            } else {
                (binding!!.textView as AppCompatTextView).setTextColor(Color.parseColor("#707070"))
            }
        }
        (binding!!.textView as AppCompatTextView).text = categories[position].name
        return view
    }

    /**
     * Silences lint's ViewHolder check, which flags the fresh inflate on every call since
     * convertView is never reused.
     */
    @SuppressLint("ViewHolder")
    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup,
    ): View {
        binding = SpinnerItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        val view = binding!!.root as LinearLayout
        // The first entry acts as a placeholder and is greyed out
        if (position == 0) {
            (binding!!.textView as AppCompatTextView).setTextColor(Color.parseColor("#707070"))
        } else {
            (binding!!.textView as AppCompatTextView).setTextColor(Color.parseColor("#000000"))
        }
        // Runs after the placeholder colouring, so it replaces that colouring when highlighting is
        // on. A subscribed category at position 0 shows #F6911D, and an unsubscribed one shows
        // #000000 even at position 0.
        if (highlightSubscribed) {
            if (categories[position].subscribed!!) {
                (binding!!.textView as AppCompatTextView).setTextColor(Color.parseColor("#F6911D"))
            } else {
                (binding!!.textView as AppCompatTextView).setTextColor(Color.parseColor("#000000"))
            }
        }
        (binding!!.textView as AppCompatTextView).text = categories[position].name
        return view
    }
}
