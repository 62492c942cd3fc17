/*
 * Inflates the knowledge detail layout and binds its toolbar, article image, five text views, like
 * and send buttons, comment list and comment input by id. Every field is a val set once through
 * the constructor, so the screen reads and writes these views but never rebinds them.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.solsavan.ojfm.R

/** activity_knowledge_detail: an article, its like and comment counts, its comments and the comment input. */
class ActivityKnowledgeDetailBinding(
    @JvmField val root: LinearLayout,
    @JvmField val toolbar: ToolbarBinding,
    @JvmField val ivKnowledgeDetail: AppCompatImageView,
    @JvmField val tvKnowledgeDetailTitle: AppCompatTextView,
    @JvmField val tvKnowledgeDetailDate: AppCompatTextView,
    @JvmField val tvKnowledgeDetailStatement: AppCompatTextView,
    @JvmField val tvKnowledgeDetailLikes: AppCompatTextView,
    @JvmField val tvKnowledgeDetailComments: AppCompatTextView,
    @JvmField val btnKnowledgeLike: MaterialButton,
    @JvmField val rvKnowledgeComment: RecyclerView,
    @JvmField val commentInput: AppCompatEditText,
    @JvmField val btnKnowledgeSend: MaterialButton,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityKnowledgeDetailBinding {
            // Detached inflation with no parent; root must be attached by the caller.
            val root = inflater.inflate(R.layout.activity_knowledge_detail, null, false)
            // The edit text is looked up as R.id.et_knowledge_comment but stored as commentInput,
            // so searching for the id won't find the field name. The like and send buttons share a
            // type, as do the five text views, and swapping any two same-typed lines compiles but
            // mixes up fields.
            return ActivityKnowledgeDetailBinding(
                root as LinearLayout,
                ToolbarBinding.bind(requireView(root, R.id.toolbar)),
                requireView(root, R.id.iv_knowledge_detail),
                requireView(root, R.id.tv_knowledge_detail_title),
                requireView(root, R.id.tv_knowledge_detail_date),
                requireView(root, R.id.tv_knowledge_detail_statement),
                requireView(root, R.id.tv_knowledge_detail_likes),
                requireView(root, R.id.tv_knowledge_detail_comments),
                requireView(root, R.id.btn_knowledge_like),
                requireView(root, R.id.rv_knowledge_comment),
                requireView(root, R.id.et_knowledge_comment),
                requireView(root, R.id.btn_knowledge_send),
            )
        }
    }
}
