/*
 * Binds a placeholder row in the education item layout, clearing its three texts and showing or
 * hiding the edit and delete actions by showActions.
 */
package app.holders

import android.view.View
import app.delegates.WorkExpDelegate
import app.listeners.EmptyClickListener
import app.listing.EmptyItem
import app.ui.binding.CandidateEducationItemBinding

class BlankViewHolder(private val binding: CandidateEducationItemBinding, private var showActions: Boolean, delegate: WorkExpDelegate) : BaseViewHolder<Any>(binding.root) {

    companion object {
        const val TYPE_BLANK = 0
    }

    override fun bind(data: Any) {
        // The data must be an EmptyItem; anything else throws ClassCastException.
        val education: EmptyItem = data as EmptyItem

        with(binding) {
            // Clearing matters because a recycled view still shows the texts of the row it last
            // bound.
            contentText.text = null
            nameText.text = null
            labelDate.text = null

            if (showActions) {
                editText.visibility = View.VISIBLE
                deleteText.visibility = View.VISIBLE
            } else {
                deleteText.visibility = View.GONE
                editText.visibility = View.GONE
            }

            editText.setOnClickListener(BlankClickListener())
            deleteText.setOnClickListener(EmptyClickListener(1))
        }
    }

    override fun onClick(v: View?) {

    }

}
