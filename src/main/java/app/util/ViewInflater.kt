package app.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CompanyBinding

/**
 * Row inflation and list layouts of the adapters and screens, and the text-length checks of the forms.
 */
object ViewInflater {
    /** Inflates [layout] with [parent]'s context into [root] ([name] only names the parent argument). */
    @JvmStatic
    fun inflate(parent: ViewGroup, name: String, @LayoutRes layout: Int, root: ViewGroup?, attach: Boolean): View =
        LayoutInflater.from(parent.context).inflate(layout, root, attach)

    /** A spinner entry row (item_spinner_filter) for [root]. */
    @JvmStatic
    fun inflateFilterItem(parent: ViewGroup, name: String, root: ViewGroup): CompanyBinding =
        CompanyBinding.inflate(LayoutInflater.from(parent.context), root)

    /** Gives [recyclerView] a linear layout: [orientation] 1 = vertical, 0 = horizontal. */
    @JvmStatic
    fun configureLayout(orientation: Int, recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, orientation, false)
    }

    /** The length of the field's text; 0 for a missing field. */
    @JvmStatic
    fun textLength(field: EditText?): Int = field?.text?.length ?: 0
}
