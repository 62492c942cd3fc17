/*
 * Binds either a CV skill text line or a recommended company image in one of two layouts, chosen
 * by the constructor. The constructor fixes viewType, and bind casts the binding and the data by
 * it; for a company only the image and the row click are bound.
 */
package app.holders

import android.view.View
import app.listeners.RowClickListener
import app.ui.binding.CompanyBinding
import app.ui.binding.TextItemBinding
import com.bumptech.glide.Glide
import com.solsavan.ojfm.model.MyCVNewSkillVO
import com.solsavan.ojfm.model.RecommendCompanyVO

/**
 * Binds a CV skill line (type 0) or a recommended company (type 1).
 */
class SkillViewHolder : BaseViewHolder<Any> {

    companion object {
        const val TYPE_SKILL = 0

    }

    private val binding: Any
    private val viewType: Int

    constructor(binding: TextItemBinding) : super(binding.root) {
        this.viewType = TYPE_SKILL
        this.binding = binding
    }

    constructor(binding: CompanyBinding) : super(binding.root) {
        this.viewType = 1
        this.binding = binding
    }


    override fun bind(data: Any) {

        when (viewType) {

            TYPE_SKILL -> {
                val textVO: MyCVNewSkillVO = data as MyCVNewSkillVO
                with(binding as TextItemBinding) {
                    textView.text = textVO.text
                }
            }

            else -> {

                val companyVo: RecommendCompanyVO = data as RecommendCompanyVO
                with(binding as CompanyBinding) {
                    // The image loads asynchronously and centerCrop crops it to fill companyImage.
                    Glide.with(binding.root.context)
                        .load(companyVo.image)
                        .centerCrop()
                        .into(companyImage)


                    // Unlike the other holders, this listener gets the view's context instead of
                    // the holder, along with an action code and the company.
                    root.setOnClickListener(RowClickListener(15, binding.root.context, companyVo))

                }
            }
        }

    }


    override fun onClick(v: View?) {

    }


}
