/*
 * Binds a single text line of a CV section, read from an experience record or a language record
 * depending on the viewType the caller passes in.
 */
package app.holders

import android.view.View
import app.ui.binding.TextItemBinding
import com.solsavan.ojfm.model.MyCVExperienceVO
import com.solsavan.ojfm.model.MyCVNewLanguageVO

/**
 * Binds a CV experience line (type 0) or a language line (any other type).
 */
class CvTextViewHolder : BaseViewHolder<Any> {

    private val binding: TextItemBinding
    private val viewType: Int

    constructor(binding: TextItemBinding, viewType: Int) : super(binding.root) {
        this.viewType = viewType
        this.binding = binding
    }


    override fun bind(data: Any) {

        // Type 0 needs a MyCVExperienceVO and every other value a MyCVNewLanguageVO; mismatched
        // data throws ClassCastException.
        when (viewType) {
            0 -> {
                val jobVO: MyCVExperienceVO = data as MyCVExperienceVO
                with(binding) {
                    textView.text = jobVO.text
                }
            }

            else -> {
                val jobVO: MyCVNewLanguageVO = data as MyCVNewLanguageVO
                with(binding) {
                    textView.text = jobVO.langVsProficDesc
                }
            }
        }
    }


    override fun onClick(v: View?) {

    }


}
