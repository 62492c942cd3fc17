/*
 * Inflates the notification layout and binds its toolbar, the list, and a scroll container whose
 * title, date, image and body views are also kept as fields.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.solsavan.ojfm.R

/** activity_notification: the notification list, and over it the detail of the one opened. */
class ActivityNotificationBinding(
    @JvmField val root: LinearLayout,
    @JvmField val toolbar: ToolbarBinding,
    @JvmField val rvNotification: RecyclerView,
    @JvmField val lyNotificationDetail: NestedScrollView,
    @JvmField val tvNotificationDetailTitle: AppCompatTextView,
    @JvmField val tvNotificationDetailDate: AppCompatTextView,
    @JvmField val ivNotificationDetail: AppCompatImageView,
    @JvmField val tvNotificationDetailBody: AppCompatTextView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityNotificationBinding {
            // Inflated with no parent and not attached; the caller puts root on screen.
            val root = inflater.inflate(R.layout.activity_notification, null, false)
            // The detail's title, date and body are all AppCompatTextView, so swapping their lines
            // compiles but shows each in the wrong place; keep the constructor order.
            return ActivityNotificationBinding(
                root as LinearLayout,
                ToolbarBinding.bind(requireView(root, R.id.toolbar)),
                requireView(root, R.id.rv_notification),
                requireView(root, R.id.ly_notification_detail),
                requireView(root, R.id.tv_notification_detail_title),
                requireView(root, R.id.tv_notification_detail_date),
                requireView(root, R.id.iv_notification_detail),
                requireView(root, R.id.tv_notification_detail_body),
            )
        }
    }
}
