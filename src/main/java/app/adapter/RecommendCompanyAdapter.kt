/*
 * Builds view holders for the recommended-company list. Each call inflates the item layout,
 * requires its company image child, and wraps the card root and image in a CompanyBinding for a
 * SkillViewHolder.
 */
package app.adapter

import android.view.ViewGroup
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import com.solsavan.ojfm.R
import com.solsavan.ojfm.model.RecommendCompanyVO
import app.ui.binding.CompanyBinding
import app.holders.SkillViewHolder
import app.delegates.JobCategoryListener

class RecommendCompanyAdapter(
    delegate: JobCategoryListener
) : BaseListAdapter<SkillViewHolder, RecommendCompanyVO>() {
    /**
     * Holds only the binding from the latest onCreateViewHolder call; each new holder overwrites
     * it.
     */
    var binding: CompanyBinding? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkillViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_recommend_company, parent, false)
        // Throws at creation, naming the missing resource, when the layout lacks iv_company.
        val ivCompany = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_company)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.iv_company)
            )
        // The cast requires the layout root to be a MaterialCardView, otherwise it throws
        // ClassCastException.
        binding = CompanyBinding(view as MaterialCardView, ivCompany)
        return SkillViewHolder(binding!!)
    }
}
