package com.solsavan.ojfm.activities

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import app.listeners.MainActionClickListener
import app.listeners.MainDrawerClickListener
import app.listeners.MainNavigationListener
import app.listeners.MainProfileClickListener
import app.listeners.MainRegisterClickListener
import app.network.ApiClient
import app.ui.binding.MainScreenBinding
import app.ui.binding.requireView
import com.solsavan.ojfm.R
import ui.navigation.MenuDestinationListener
import java.lang.ref.WeakReference

/**
 * The launcher: a top bar, the navigation host of the home, list and account screens, and a drawer
 * whose menu opens them and whose header signs in, registers or shows the signed-in user. The drawer
 * opens only on the home screen; elsewhere the top bar shows a back arrow.
 */
class MainActivity : BaseActivity() {

    lateinit var binding: MainScreenBinding
    private lateinit var navController: NavController

    companion object {
        /** Read, and ignored, by the drawer listeners. */
        const val state = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        navController =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        navController.addOnDestinationChangedListener(MainNavigationListener(this))
        navController.addOnDestinationChangedListener(
            MenuDestinationListener(WeakReference(binding.navView), navController)
        )
        binding.navView.setNavigationItemSelectedListener { item ->
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            NavigationUI.onNavDestinationSelected(item, navController)
        }

        binding.ivMenu.setImageDrawable(DrawerArrowDrawable(this).apply { color = Color.WHITE })
        binding.ivMenu.setOnClickListener(MainProfileClickListener(this, 0))
        binding.ivBack.setOnClickListener { navController.navigateUp() }
        binding.tvTitle.setOnClickListener(MainDrawerClickListener(this, 0))
        binding.tvLanguage.setOnClickListener(MainDrawerClickListener(this, 1))
        binding.ivNotification.setOnClickListener(MainActionClickListener(this, 0))

        val header = binding.navView.getHeaderView(0)
        requireView<View>(header, R.id.btn_header_login).setOnClickListener(MainActionClickListener(this, 1))
        requireView<View>(header, R.id.btn_header_register).setOnClickListener(MainRegisterClickListener(this, 1))
        requireView<View>(header, R.id.tv_header_language).setOnClickListener(MainDrawerClickListener(this, 2))

        // The first start asks for the language.
        if (savedInstanceState == null &&
            !getSharedPreferences("@Jfm@Loc@lization", Context.MODE_PRIVATE).contains("language_key")
        ) {
            MainRegisterClickListener(this, 0).onClick(binding.tvLanguage)
        }
    }

    /** The drawer header shows the signed-in user (a job seeker's opens the profile), or log in / register. */
    override fun onResume() {
        super.onResume()
        val user = ApiClient.getUser()
        val signedIn = user.sessionId != ""
        val header = binding.navView.getHeaderView(0)
        val profile = requireView<View>(header, R.id.ly_profile)
        profile.visibility = if (signedIn) View.VISIBLE else View.GONE
        profile.setOnClickListener(if (user.regType == 3) MainProfileClickListener(this, 1) else null)
        requireView<AppCompatTextView>(header, R.id.tv_header_name).text = user.name
        requireView<AppCompatTextView>(header, R.id.tv_header_phone).text = user.phoneNo
        requireView<View>(header, R.id.ly_guest).visibility = if (signedIn) View.GONE else View.VISIBLE
        binding.tvLanguage.text = getSharedPreferences("@Jfm@Loc@lization", Context.MODE_PRIVATE)
            .getString("language_key", "my")!!.uppercase()
    }

    /** The drawer and its menu button on the home screen (true), a back arrow elsewhere (false). */
    fun setToggleEnabled(enabled: Boolean) {
        binding.ivMenu.visibility = if (enabled) View.VISIBLE else View.GONE
        binding.ivBack.visibility = if (enabled) View.GONE else View.VISIBLE
        binding.drawerLayout.setDrawerLockMode(
            if (enabled) DrawerLayout.LOCK_MODE_UNLOCKED else DrawerLayout.LOCK_MODE_LOCKED_CLOSED
        )
    }

    /** A company's or agency's subscribed category: the job seekers of that category. */
    fun showJobCategory(jobCategoryId: Int) {
        navController.navigate(R.id.navigation_jobseeker, Bundle().apply { putInt("id", jobCategoryId) }, null)
    }

    /**
     * Stores the language ("en" or "my") where the home request and the terms links read it, and starts
     * the app again in it.
     */
    fun setLanguage(language: String) {
        getSharedPreferences("@Jfm@Loc@lization", Context.MODE_PRIVATE).edit()
            .putString("language_key", language).apply()
        val intent = Intent(this, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }
}
