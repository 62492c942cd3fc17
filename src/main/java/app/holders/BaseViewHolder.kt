/*
 * Base for the list row holders: each registers itself as its row's click listener and must
 * implement bind.
 */
package app.holders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<W>(itemView: ViewGroup) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    init {
        itemView.setOnClickListener(this)
    }

    abstract fun bind(data: W)
}
