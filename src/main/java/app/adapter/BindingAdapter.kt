/*
 * Builds row holders for a list whose one layout is fixed by the kind passed at construction, and
 * ignores viewType. Kind 0 inflates an ItemAddJobSalaryBinding into a TextViewHolder, and any
 * other value inflates a TextItemBinding into a DetailViewHolder. Binding items to rows is left to
 * BaseListAdapter.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.holders.BaseViewHolder
import app.holders.DetailViewHolder
import app.holders.TextViewHolder
import app.ui.binding.ItemAddJobSalaryBinding
import app.ui.binding.TextItemBinding

class BindingAdapter(
    private val kind: Int
) : BaseListAdapter<Any, Any>() {

    /**
     * Each inflateHolder call overwrites this, so it only refers to the binding inflated most
     * recently.
     */
    private lateinit var binding: Any

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return inflateHolder(parent)
    }

    fun inflateHolder(viewGroup: ViewGroup): BaseViewHolder<*> {
        when (kind) {
            0 -> {
                binding = ItemAddJobSalaryBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup as RecyclerView
                )
                return TextViewHolder(binding as ItemAddJobSalaryBinding, 0)
            }

            else -> {
                binding = TextItemBinding.inflateMyCv(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup as RecyclerView
                )
                return DetailViewHolder(binding as TextItemBinding)
            }
        }
    }


}
