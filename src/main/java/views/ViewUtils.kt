package views

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.viewbinding.ViewBindings
import com.solsavan.ojfm.R

/**
 * View look-ups and navigation of the home screen.
 */
object ViewUtils {
    /** The child of [view] with [id], or null. */
    fun <T : View> findChildViewById(view: View, @IdRes id: Int): T? = ViewBindings.findChildViewById(view, id)

    /** The NavController of the main screen's NavHostFragment (R.id.nav_host_fragment). */
    fun findNavController(activity: Activity): NavController =
        Navigation.findNavController(activity, R.id.nav_host_fragment)

    /** A Bundle of the given key/value pairs (Int values, as the home screen passes). */
    fun bundleOf(vararg pairs: Pair<String, Int>): Bundle {
        val bundle = Bundle(pairs.size)
        for ((key, value) in pairs) bundle.putInt(key, value)
        return bundle
    }
}
