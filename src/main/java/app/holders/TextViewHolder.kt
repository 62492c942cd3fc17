/*
 * Shows a String in the salary item layout; viewType picks a branch in both bind and bindText, but
 * every branch sets the same text.
 */
package app.holders

import android.view.View
import app.ui.binding.ItemAddJobSalaryBinding

class TextViewHolder(private val binding: ItemAddJobSalaryBinding, private val viewType : Int) : BaseViewHolder<Any>(binding.root) {

    override fun bind(data: Any) {
        when (viewType) {
            0 -> {
                val text: String = data as String
                bindText(text)
            }

            else -> {
                val text: String = data as String
                bindText(text)
            }
        }
    }


    override fun onClick(v: View?) {

    }

    /**
     * Callable directly with a String, skipping the cast that bind performs on its Any data.
     */
    fun bindText(text : String) {
        when (viewType) {
            0 -> {
                with(binding) {
                    textView.text = text
                }
            }

            else -> {
                with(binding) {
                    textView.text = text
                }
            }
        }
    }

}
