package app.ui.binding

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

/** item_about: an about-us card on the home screen. */
class ItemAboutBinding(
    @JvmField val root: MaterialCardView,
    @JvmField val btnSeeMore: MaterialButton,
    @JvmField val ivAbout: AppCompatImageView,
    @JvmField val tvAboutDesc: AppCompatTextView,
    @JvmField val tvAboutTitle: AppCompatTextView,
)
