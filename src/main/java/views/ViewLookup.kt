package views

import android.view.View
import androidx.annotation.IdRes
import androidx.viewbinding.ViewBindings

/**
 * The child look-up of the adapters' hand-written row bindings.
 */
object ViewLookup {
    /** The child of [view] with [id], or null. */
    @JvmStatic
    fun findChildView(view: View, @IdRes id: Int): View? = ViewBindings.findChildViewById(view, id)
}
