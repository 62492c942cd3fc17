package ui.navigation

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.google.android.material.navigation.NavigationView
import java.lang.ref.WeakReference

/**
 * Checks the menu items of the navigation view that match the current destination
 * and stops listening once the view is gone.
 */
class MenuDestinationListener(
    private val navViewRef: WeakReference<NavigationView>,
    private val navController: NavController
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // The view is held weakly. Once it has been collected, the listener unregisters itself so
        // the controller stops calling it.
        val view = navViewRef.get()
        if (view == null) {
            navController.removeOnDestinationChangedListener(this)
            return
        }
        val menu = view.menu
        // Matching items are only ever set checked here; nothing in this loop unchecks an item.
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            if (generateSequence(destination) { it.parent }.any { it.id == item.itemId }) {
                item.isChecked = true
            }
        }
    }
}
