package app.ui.binding

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

/** item_knowledge: a career-knowledge article in the list. */
class KnowledgeItemBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val ivKnowledgeImage: AppCompatImageView,
    @JvmField val tvCommentCount: AppCompatTextView,
    @JvmField val tvKnowledgeCreatedTime: AppCompatTextView,
    @JvmField val tvKnowledgeDesc: AppCompatTextView,
    @JvmField val tvLikeCount: AppCompatTextView,
    @JvmField val tvKnowledgeTitle: AppCompatTextView,
)
