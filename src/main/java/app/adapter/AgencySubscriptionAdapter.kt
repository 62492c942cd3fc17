/*
 * Builds every row from ItemPaymentPackageBinding. onCreateViewHolder inflates it into the parent,
 * which must be a RecyclerView, and keeps it in binding, so binding holds only the latest row. It
 * then wraps the row in a ChoiceViewHolder with the delegate and this adapter.
 */
package app.adapter

import android.view.ViewGroup
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemPaymentPackageBinding
import com.solsavan.ojfm.model.AgencySubscriptionVO
import app.delegates.AgencyPaymentListener
import app.holders.ChoiceViewHolder

class AgencySubscriptionAdapter(var delegate: AgencyPaymentListener)
    : BaseListAdapter<ChoiceViewHolder, AgencySubscriptionVO>() {

    lateinit var binding: ItemPaymentPackageBinding
    /**
     * Starts at -1, which equals no adapter position, so at first no row matches it.
     */
    var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        binding = ItemPaymentPackageBinding.inflate(
            LayoutInflater.from(parent.context), parent as RecyclerView
        )
        return ChoiceViewHolder(binding, delegate, this)
    }
}
