package app.ui.binding

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton

/** item_header: one page of the home screen's header pager. */
class ItemHeaderBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val btnFindJob: MaterialButton,
    lblJobHeaderDesc: AppCompatTextView,
    lblJobHeaderTitleOne: AppCompatTextView,
    pagerHeader: ImageView,
)
