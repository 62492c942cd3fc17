/*
 * Shows the article held in the static knowledge and lets the user like it, unlike it or comment
 * on it. onCreate sets up the comment list and the handlers, sets this screen as the holder's
 * view, and fetches the details. KnowledgeDetailCallback delivers the details to
 * showKnowledgeDetail, which fills the screen and sets liked. Like and unlike replies come through
 * KnowledgeActionCallback into showResponse. showResponse clears the input and fetches again, so
 * the counts and the like state always come from the server. toggleLike picks its request by the
 * liked value from the last load.
 */
package com.solsavan.ojfm.activities

import android.os.Bundle
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.CommentAdapter
import app.listeners.ClickHandler
import app.listeners.ScreenClickListener
import app.network.ApiClient
import app.network.callbacks.KnowledgeActionCallback
import app.network.callbacks.KnowledgeDetailCallback
import app.network.callbacks.KnowledgeDetailHolder
import app.priority.AlertDialogBuilder
import app.ui.binding.ActivityKnowledgeDetailBinding
import com.bumptech.glide.Glide
import com.solsavan.ojfm.R
import com.solsavan.ojfm.model.KnowledgeVO
import com.solsavan.ojfm.networks.requests.KnowLedgeDetailRequest
import com.solsavan.ojfm.networks.requests.KnowledgeLikeRequest
import com.solsavan.ojfm.networks.requests.KnowledgeUnLikeRequest
import com.solsavan.ojfm.networks.responses.EmptyResponse
import com.solsavan.ojfm.networks.responses.KnowLedgeDetailResponse
import views.KnowledgeDetailView

/**
 * One knowledge article ([knowledge], set before the screen starts) with its comments. The like
 * button likes or unlikes it, the send button posts the comment typed; after either the article is
 * loaded again with its new counts and comments.
 */
class KnowledgeDetailActivity : BaseActivity(), KnowledgeDetailView {

    lateinit var binding: ActivityKnowledgeDetailBinding
    lateinit var holder: KnowledgeDetailHolder
    /**
     * Kept as a field so each reload refills the same adapter.
     */
    private val commentAdapter = CommentAdapter(0)

    /** Whether the signed-in user likes the article, as last loaded. */
    var liked = false

    companion object {
        /** The article to show. */
        @JvmField
        var knowledge: KnowledgeVO? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKnowledgeDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.toolbar.setNavigationOnClickListener(ScreenClickListener(9, this))
        binding.rvKnowledgeComment.layoutManager = LinearLayoutManager(this)
        binding.rvKnowledgeComment.isNestedScrollingEnabled = false
        binding.rvKnowledgeComment.adapter = commentAdapter
        binding.btnKnowledgeSend.setOnClickListener(ClickHandler(this, 7))
        binding.btnKnowledgeLike.setOnClickListener { toggleLike() }

        // The holder must have this view before fetchDetail, or the reply has no screen to reach.
        holder = ViewModelProvider(this).get(KnowledgeDetailHolder::class.java)
        holder.view = this
        fetchDetail()
    }

    fun fetchDetail() {
        showLoading(true)
        // If knowledge is null, the request is built with a null id.
        ApiClient.getService().getKnowledgeDetails(KnowLedgeDetailRequest(knowledge?.id))
            .enqueue(KnowledgeDetailCallback(holder))
    }

    /** Unlikes a liked article, likes any other. */
    fun toggleLike() {
        showLoading(true)
        val id = knowledge?.id
        // liked changes only when the reload arrives, not here.
        val call = if (liked) ApiClient.getService().unlikeKnowledge(KnowledgeUnLikeRequest(id))
        else ApiClient.getService().likeKnowledge(KnowledgeLikeRequest(id))
        // Loading is not hidden on success; the fetchDetail that follows shows it again and
        // showKnowledgeDetail hides it.
        call.enqueue(KnowledgeActionCallback(holder))
    }

    override fun showKnowledgeDetail(response: KnowLedgeDetailResponse) {
        showLoading(false)
        // With no data the loading is already hidden and the old content stays.
        val article = response.data ?: return
        Glide.with(this).load(article.image).placeholder(R.drawable.ic_knowledge_icon)
            .error(R.drawable.ic_knowledge_icon).into(binding.ivKnowledgeDetail)
        // The title and statement are rendered as HTML in legacy mode; a null becomes "".
        binding.tvKnowledgeDetailTitle.text = HtmlCompat.fromHtml(article.title.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.tvKnowledgeDetailDate.text = article.createdTime1
        binding.tvKnowledgeDetailStatement.text =
            HtmlCompat.fromHtml(article.statement.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
        // A null count is shown as "0".
        binding.tvKnowledgeDetailLikes.text = getString(R.string.knowledge_likes, (article.likeCount ?: 0).toString())
        binding.tvKnowledgeDetailComments.text = getString(R.string.knowledge_comments, (article.commentCount ?: 0).toString())
        // Only 1 counts as liked; null or any other value shows the like label.
        liked = article.like == 1
        binding.btnKnowledgeLike.setText(if (liked) R.string.knowledge_unlike else R.string.knowledge_like)
        // The comments are copied into a new list; null clears them.
        commentAdapter.setItems(ArrayList(article.commentResponseList.orEmpty()))
    }

    /** A comment was posted, or the article liked or unliked. */
    override fun showResponse(response: EmptyResponse) {
        // The input is cleared after a like or unlike too, not just after a comment.
        binding.commentInput.text?.clear()
        // The new counts, like state and comments come from this reload.
        fetchDetail()
    }

    /**
     * Hides the loading shown by the request and shows the message.
     */
    override fun showMessage(message: String, code: String) {
        showLoading(false)
        showMessage(this, message)
    }

    /**
     * Leaves liked and the shown content unchanged.
     */
    override fun showError(message: String, code: String) {
        showLoading(false)
        AlertDialogBuilder(this).show(getString(R.string.errorTitle), message)
    }
}
