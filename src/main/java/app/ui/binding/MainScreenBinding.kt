/*
 * Wraps activity_main: inflate inflates it without a parent, casts the root to DrawerLayout, and
 * looks up the top-bar views and the navigation view by id. drawerLayout gives the root a second
 * name.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import com.solsavan.ojfm.R

/**
 * activity_main: the top bar (menu, back, title, language, notifications with their badge) and the
 * drawer ([drawerLayout] is the root) with its navigation view.
 */
class MainScreenBinding(
    @JvmField val root: DrawerLayout,
    @JvmField val ivMenu: AppCompatImageView,
    @JvmField val ivBack: AppCompatImageView,
    @JvmField val tvTitle: AppCompatTextView,
    @JvmField val tvLanguage: AppCompatTextView,
    @JvmField val ivNotification: AppCompatImageView,
    @JvmField val notificationBadge: View,
    @JvmField val navView: NavigationView,
) {
    /**
     * This is the same object as root, so opening or closing the drawer through either name acts
     * on one view.
     */
    @JvmField val drawerLayout: DrawerLayout = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): MainScreenBinding {
            // No parent is given, so the root is not attached here and its layout_ attributes
            // yield no LayoutParams.
            val root = inflater.inflate(R.layout.activity_main, null, false)
            // ivMenu, ivBack and ivNotification share one type, so their ids must stay in
            // constructor order or the wrong icons get bound.
            return MainScreenBinding(
                root as DrawerLayout,
                requireView(root, R.id.iv_menu),
                requireView(root, R.id.iv_back),
                requireView(root, R.id.tv_title),
                requireView(root, R.id.tv_language),
                requireView(root, R.id.iv_notification),
                requireView(root, R.id.notification_badge),
                requireView(root, R.id.nav_view),
            )
        }
    }
}
