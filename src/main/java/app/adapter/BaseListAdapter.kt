/*
 * Holds the list behind a RecyclerView and binds each row by handing its item to the holder's
 * bind. Subclasses only create holders, and every holder must be a BaseViewHolder or the cast in
 * onBindViewHolder throws.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.holders.BaseViewHolder

abstract class BaseListAdapter<T, W>(
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    var items: MutableList<W> = mutableListOf()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as BaseViewHolder<Any?>) {
            bind(items[position])
        }
    }

    fun setItems(newData: List<W>) {
        // Stores the given list itself, not a copy, so a later addItems adds into the caller's
        // list.
        this.items = newData as MutableList<W>
        notifyDataSetChanged()
    }

    fun addItems(list: List<W>) {
        items.addAll(list)
        notifyDataSetChanged()
    }

}
