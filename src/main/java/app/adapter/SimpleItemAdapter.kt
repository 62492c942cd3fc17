/*
 * Supplies text-item view holders whose variant is fixed per adapter by the constructor's
 * viewType, so the per-position view type that RecyclerView passes in has no effect.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TextItemBinding
import app.holders.BaseViewHolder
import app.holders.CvTextViewHolder

class SimpleItemAdapter(val viewType: Int) :
    BaseListAdapter<BaseViewHolder<*>, Any>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (this.viewType) {
            0 -> createHolder(parent)
            else -> createHolder(parent)
        }
    }

    var binding: TextItemBinding? = null
    fun createHolder(parent: ViewGroup): BaseViewHolder<*> {
        // The parent must be a RecyclerView or the cast throws; binding keeps only the latest
        // inflation.
        binding = TextItemBinding.inflate(LayoutInflater.from(parent.context), parent as RecyclerView)
        return when (viewType) {
            // Adapter type 0 yields variant 0; any other value, for example 5, yields variant 1.
            0 -> CvTextViewHolder(binding!!, 0)
            else -> CvTextViewHolder(binding!!, 1)
        }
    }
}
