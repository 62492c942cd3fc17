@file:JvmName("Views")

package app.ui.binding

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * The child of [root] with [id], as generated view-binding code finds it. A layout without that
 * view fails here with a NullPointerException naming the id.
 */
fun <T : View> requireView(root: View, id: Int): T =
    ViewBindings.findChildViewById<T>(root, id)
        ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
