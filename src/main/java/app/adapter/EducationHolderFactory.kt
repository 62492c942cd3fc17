/*
 * Builds EducationViewHolder rows for EducationVO items, passing each new holder the compact,
 * delegate and editable values given to the constructor, unchanged.
 */
package app.adapter

import android.view.ViewGroup
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CandidateEducationItemBinding
import app.holders.EducationViewHolder
import com.solsavan.ojfm.model.EducationVO
import app.delegates.EducationCallback

class EducationHolderFactory(val compact : Boolean, val delegate : EducationCallback, val editable : Boolean) : BaseListAdapter<EducationViewHolder, EducationVO>() {

    lateinit var binding : CandidateEducationItemBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each call inflates a new row and overwrites binding, so the field refers only to the
        // newest row. The cast requires parent to be a RecyclerView.
        binding = CandidateEducationItemBinding.inflate(LayoutInflater.from(parent.context), parent as RecyclerView)
        return EducationViewHolder(binding, compact, delegate, editable)
    }

}
