package app.ui.binding

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.solsavan.ojfm.R

/** toolbar: the screens' top bar (included as its root Toolbar) with its [title]. */
class ToolbarBinding(
    @JvmField val toolbar: Toolbar,
    @JvmField val title: AppCompatTextView,
) {
    val toolbarView: Toolbar get() = toolbar
    val titleText: AppCompatTextView get() = title
    val titleView: AppCompatTextView get() = title

    companion object {
        /** [view] is the included toolbar (the include's id names the Toolbar itself). */
        @JvmStatic
        fun bind(view: View): ToolbarBinding = ToolbarBinding(view as Toolbar, requireView(view, R.id.tv_toolbar_title))
    }
}
