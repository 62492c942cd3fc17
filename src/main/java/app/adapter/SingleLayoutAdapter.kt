package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bindings.ItemCandidateEducationBinding
import app.delegates.AgencyPaymentListener
import app.delegates.WorkExpDelegate
import app.holders.BaseViewHolder
import app.holders.WorkExpViewHolder
import app.ui.binding.ItemPhoneBinding

/**
 * binding and delegate swap roles by kind. For kind 0, binding holds the AgencyPaymentListener and
 * delegate receives the inflated ItemPhoneBinding. For kind 1, delegate holds the WorkExpDelegate and
 * binding receives the ItemCandidateEducationBinding. Each createViewHolder call replaces the
 * inflated value.
 */
class SingleLayoutAdapter : BaseListAdapter<BaseViewHolder<*>, Any> {

    val kind: Int
    /**
     * true only for the listener constructor; it is passed to WorkExpViewHolder unchanged.
     */
    val flag: Boolean
    var binding: Any? = null
    var delegate: Any? = null

    constructor(listener: AgencyPaymentListener) {
        kind = 0
        flag = true
        this.binding = listener
    }

    constructor(delegate: WorkExpDelegate) {
        kind = 1
        flag = false
        this.delegate = delegate
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(kind) {
            0 -> createViewHolder(parent)
            else -> createViewHolder(parent)
        }
    }

    fun createViewHolder(parent: ViewGroup): BaseViewHolder<*> {
        when(kind) {
            0 -> {
                this.delegate = ItemPhoneBinding.inflate(LayoutInflater.from(parent.context), parent as RecyclerView)
                return WorkExpViewHolder(delegate as ItemPhoneBinding, binding as AgencyPaymentListener, flag)
            }
            else -> {
                this.binding = ItemCandidateEducationBinding.inflate(LayoutInflater.from(parent.context), parent as RecyclerView)
                return WorkExpViewHolder(binding as ItemCandidateEducationBinding, flag, delegate as WorkExpDelegate)
            }
        }
    }
}
