package app.holders

import android.view.View
import app.delegates.ItemDelegate
import app.listeners.ClickHandler3
import app.ui.binding.TextItemBinding
import com.solsavan.ojfm.model.SelectedProficiencyVO
import com.solsavan.ojfm.model.SelectedSkillVO

/**
 * A text row of the skill dialog: a proficiency (viewType 0) or a skill (1); a tap picks it.
 */
class PanelListViewHolder(val binding: TextItemBinding, val delegate: ItemDelegate, val viewType: Int) :
    BaseViewHolder<Any?>(binding.root) {

    override fun bind(item: Any?) {
        if (viewType == 0) {
            item as SelectedProficiencyVO
            binding.textView.text = item.proficiency
            binding.root.setOnClickListener(ClickHandler3(19, this, item))
        } else {
            item as SelectedSkillVO
            binding.textView.text = item.skill
            binding.root.setOnClickListener(ClickHandler3(20, this, item))
        }
    }

    /** Row clicks go through the listener attached in bind. */
    override fun onClick(view: View?) {}
}
