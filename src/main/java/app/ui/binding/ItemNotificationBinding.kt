package app.ui.binding

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import de.hdodenhof.circleimageview.CircleImageView

/** item_notification: one notification with its picture, date, title and text. */
class ItemNotificationBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val imageView: CircleImageView,
    @JvmField val sentDateText: AppCompatTextView,
    @JvmField val notiDesc: AppCompatTextView,
    @JvmField val notiTitle: AppCompatTextView,
)
