package app.delegates

import com.solsavan.ojfm.model.SelectedProficiencyVO
import com.solsavan.ojfm.model.SelectedSkillAndProfVO
import com.solsavan.ojfm.model.SelectedSkillVO

/**
 * The skill dialog's rows: a skill or a proficiency was picked, or a chosen pair was removed.
 */
interface ItemDelegate {
    fun onSkillSelected(vo: SelectedSkillVO)
    fun onProficiencySelected(vo: SelectedProficiencyVO)
    fun onSkillAndProfSelected(vo: SelectedSkillAndProfVO)
}
