package app.ui.binding

import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

/** item_subscription_history: one subscription, with the QR-pay [button] for pending payments. */
class SubscriptionHistoryBinding(
    @JvmField val root: MaterialCardView,
    @JvmField val button: MaterialButton,
    lblDate: AppCompatTextView,
    lblExpireDate: AppCompatTextView,
    lblPaymentStatus: AppCompatTextView,
    lblPlanName: AppCompatTextView,
    @JvmField val jobCategoryText: AppCompatTextView,
    @JvmField val createdTimeText: AppCompatTextView,
    @JvmField val expiredTimeText: AppCompatTextView,
    @JvmField val memberFeesText: AppCompatTextView,
    @JvmField val paymentMethodText: AppCompatTextView,
    @JvmField val paymentStatusText: AppCompatTextView,
    @JvmField val planNameText: AppCompatTextView,
)
