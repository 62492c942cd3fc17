/*
 * Lists the user's notifications and opens one in a detail layer drawn over the list. onCreate
 * wires the adapter and a ViewModel-scoped NotificationHolder, gives it this activity as view and
 * presenter, and enqueues the list request. The list and detail callbacks are handed that holder,
 * and this activity implements the view methods through which their results arrive:
 * onNotificationsLoaded, onNotificationDetailLoaded, onSessionExpired and onError. A row tap
 * arrives as onTapNotification and starts the detail request. Each request turns the loader on,
 * and each of those result methods turns it off.
 */
package com.solsavan.ojfm.activities

import android.os.Bundle
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.MultiTypeHolderFactory
import app.delegates.NotificationCallback
import app.listeners.ScreenClickListener
import app.network.ApiClient
import app.network.callbacks.NotificationHolder
import app.network.callbacks.NotificationDetailCallback
import app.network.contracts.NotificationDetailView
import app.network.contracts.NotificationListView
import app.priority.AlertDialogBuilder
import app.ui.binding.ActivityNotificationBinding
import com.bumptech.glide.Glide
import com.solsavan.ojfm.model.NotificationItemVO
import com.solsavan.ojfm.networks.requests.EmptyRequest
import com.solsavan.ojfm.networks.requests.NotificationDetailsRequest
import com.solsavan.ojfm.networks.responses.NotificationDetailResponse
import com.solsavan.ojfm.networks.responses.NotificationResponse
import com.solsavan.ojfm.R
import app.network.callbacks.NotificationListCallback

/**
 * The signed-in user's notifications; a tapped row is loaded (noti/getNotiDetails) and shown over
 * the list until back is pressed.
 */
class NotificationActivity : BaseActivity(), NotificationListView, NotificationDetailView, NotificationCallback {

    lateinit var binding: ActivityNotificationBinding
    lateinit var controller: NotificationHolder
    lateinit var adapter: MultiTypeHolderFactory

    companion object {
        const val REQUEST_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.toolbar.setNavigationOnClickListener(ScreenClickListener(12, this))
        adapter = MultiTypeHolderFactory(this)
        binding.rvNotification.layoutManager = LinearLayoutManager(this)
        binding.rvNotification.adapter = adapter

        controller = ViewModelProvider(this).get(NotificationHolder::class.java)
        // Both links are set before the list request at the end of onCreate is enqueued, so the
        // holder already points at this activity when a reply is handled.
        controller.view = this
        controller.presenter = this
        showLoading(true)
        ApiClient.getService().getNotificationList(EmptyRequest()).enqueue(NotificationListCallback(controller))
    }

    override fun onTapNotification(vo: NotificationItemVO) {
        showLoading(true)
        // Only the tapped row's notificationId is sent; the list stays as it is behind the detail
        // layer.
        ApiClient.getService().getNotificationDetails(NotificationDetailsRequest(vo.notificationId))
            .enqueue(NotificationDetailCallback(controller))
    }

    override fun onNotificationsLoaded(response: NotificationResponse) {
        showLoading(false)
        // The reply's list is copied into a new ArrayList before it is handed to the adapter.
        adapter.setItems(ArrayList(response.data))
    }

    override fun onNotificationDetailLoaded(response: NotificationDetailResponse) {
        showLoading(false)
        // With no data the loader is already hidden, and the detail layer keeps whatever state it
        // had before.
        val notification = response.data ?: return
        binding.tvNotificationDetailTitle.text = HtmlCompat.fromHtml(notification.title, HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.tvNotificationDetailDate.text = notification.sentDate
        binding.tvNotificationDetailBody.text =
            HtmlCompat.fromHtml(notification.description, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // A null or empty image hides the view, but Glide is still given the same value.
        binding.ivNotificationDetail.visibility = if (notification.image.isNullOrEmpty()) View.GONE else View.VISIBLE
        Glide.with(this).load(notification.image).into(binding.ivNotificationDetail)
        // The layer becomes visible only after every field is filled; onBackPressed hides it
        // again.
        binding.lyNotificationDetail.visibility = View.VISIBLE
    }

    /** Back closes an open notification first, then the screen. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (binding.lyNotificationDetail.visibility == View.VISIBLE) {
            binding.lyNotificationDetail.visibility = View.GONE
        } else {
            super.onBackPressed()
        }
    }

    /**
     * An expired session only shows the message, and this screen stays open.
     */
    override fun onSessionExpired(message: String, code: String) {
        showLoading(false)
        showMessage(this, message)
    }

    override fun onError(errorMessage: String, responseCode: String) {
        showLoading(false)
        AlertDialogBuilder(this).show(getString(R.string.errorTitle), errorMessage)
    }
}
