/*
 * Shows the account screen: a header with the signed-in user's name, phone, role and picture, or
 * login and register buttons for a guest, above a list of menu entries chosen by the user's
 * registration type. onCreateView finds each required child view, wraps them in
 * FragmentAccountBinding and points the LogoutHolder view model's view at this fragment. onResume
 * rebuilds the header, adapter and list from ApiClient.getUser() each time the screen returns.
 * Each menu entry carries a numeric id that onItemClick maps to an activity, the change-password
 * dialog or the logout confirmation. onLogoutSuccess, showInvalidSession and showError are the
 * response callbacks, and the binding lives only from onCreateView to onDestroyView.
 */
package com.solsavan.ojfm.fragments

import app.network.ApiClient

import com.solsavan.ojfm.activities.BaseActivity

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration

import views.ViewUtils

import app.adapter.MultiTypeAdapter

import app.ui.binding.ConfirmationDialogBinding
import app.ui.binding.FragmentAccountBinding

import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.solsavan.ojfm.R
import com.solsavan.ojfm.activities.AgencyProfileActivity
import com.solsavan.ojfm.activities.BlackBoxActivity
import com.solsavan.ojfm.activities.CompanyProfileActivity
import com.solsavan.ojfm.activities.LoginActivity
import com.solsavan.ojfm.activities.MyBlackBoxCompanyActivity
import com.solsavan.ojfm.activities.MyBlackBoxEmployeeActivity
import com.solsavan.ojfm.activities.MyCVsActivity
import com.solsavan.ojfm.activities.MyJobsActivity
import com.solsavan.ojfm.activities.MyProfileActivity
import com.solsavan.ojfm.activities.RegisterActivity
import com.solsavan.ojfm.activities.SubscribedCategoryActivity
import com.solsavan.ojfm.activities.SubscriptionHistoryActivity
import com.solsavan.ojfm.activities.WBCompanyActivity
import com.solsavan.ojfm.activities.WBEmployeeActivity
import com.solsavan.ojfm.activities.WhiteBoxActivity
import com.solsavan.ojfm.model.MyAccountVO
import com.solsavan.ojfm.model.UserVO
import com.solsavan.ojfm.networks.responses.EmptyResponse

import delegates.MyAccountDelegate

import de.hdodenhof.circleimageview.CircleImageView

import app.dialogs.ChangePasswordDialog

import app.listing.InvalidSessionFragment

import app.network.callbacks.LogoutHolder

import views.EmptyResponseListener

import app.priority.AlertDialogBuilder

import androidx.core.content.ContextCompat

/**
 * The fragment passes itself to MultiTypeAdapter as the item delegate and assigns itself to
 * viewModel.view, so it both receives menu clicks and handles the logout responses.
 */
class AccountFragment : InvalidSessionFragment(), MyAccountDelegate, EmptyResponseListener {

    /**
     * Set only when onCreateView succeeds. Its context is used for intents, menu strings and
     * Glide, so touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var rootView: View
    /**
     * Non-null only between a successful onCreateView and onDestroyView. onResume and initListView
     * dereference it with !!, so calling them outside that window throws.
     */
    private var binding: FragmentAccountBinding? = null
    /**
     * Replaced by a new instance on every onResume, so the list always reflects the user read at
     * that moment.
     */
    lateinit var accountAdapter: MultiTypeAdapter
    /**
     * True when the current user's session id is non-empty. It picks which menu is built and
     * decides whether items 1 and 12 open their screens or send the user to login.
     */
    private var isAccountUser: Boolean = false

    /**
     * Created in onCreateView, scoped to this fragment, and used only for the logout call.
     */
    lateinit var viewModel: LogoutHolder


    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        val view = inflater.inflate(R.layout.fragment_account, container, false)
        // Id of the first required child view that could not be found
        var missingId = R.id.btn_login
        // Each lookup is nested in the previous one, and missingId is advanced just before it. The
        // first null result therefore falls through to the throw carrying that id; for example, a
        // layout without tvPhone fails with R.id.tvPhone.
        val btnLogin = ViewUtils.findChildViewById(view, R.id.btn_login) as MaterialButton?
        if (btnLogin != null) {
            missingId = R.id.btn_register
            val btnRegister = ViewUtils.findChildViewById(view, R.id.btn_register) as MaterialButton?
            if (btnRegister != null) {
                missingId = R.id.ivHeader
                val ivHeader = ViewUtils.findChildViewById(view, R.id.ivHeader) as CircleImageView?
                if (ivHeader != null) {
                    missingId = R.id.ly_account_header
                    val lyAccountHeader =
                        ViewUtils.findChildViewById(view, R.id.ly_account_header) as ConstraintLayout?
                    if (lyAccountHeader != null) {
                        missingId = R.id.rv_account
                        val rvAccount = ViewUtils.findChildViewById(view, R.id.rv_account) as RecyclerView?
                        if (rvAccount != null) {
                            missingId = R.id.tvName
                            val tvName = ViewUtils.findChildViewById(view, R.id.tvName) as AppCompatTextView?
                            if (tvName != null) {
                                missingId = R.id.tvPhone
                                val tvPhone = ViewUtils.findChildViewById(view, R.id.tvPhone) as MaterialTextView?
                                if (tvPhone != null) {
                                    missingId = R.id.tvRole
                                    val tvRole = ViewUtils.findChildViewById(view, R.id.tvRole) as MaterialTextView?
                                    if (tvRole != null) {
                                        // The layout's root must be a NestedScrollView, otherwise
                                        // this cast throws ClassCastException.
                                        val root = view as NestedScrollView
                                        binding = FragmentAccountBinding(
                                            root, btnLogin, btnRegister, ivHeader, lyAccountHeader,
                                            rvAccount, tvName, tvPhone, tvRole
                                        )
                                        rootView = root

                                        // ViewModelProvider(this) keeps one LogoutHolder for as
                                        // long as this fragment lives. view is reassigned on every
                                        // view creation so responses reach the current fragment.
                                        viewModel = ViewModelProvider(this).get(LogoutHolder::class.java)
                                        viewModel.view = this

                                        return rootView
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its full resource name so the exception message names the
        // missing view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onResume() {
        super.onResume()
        // The !! throws if onResume runs while no view exists.
        binding!!.let {

            val user = ApiClient.getUser()
            // An empty session id marks a guest; any other value counts as a signed-in account.
            if (user.sessionId != "") {
                isAccountUser = true
                it.tvName.text = user.name
                it.tvPhone.text = user.phoneNo
                it.tvRole.text = user.regTypeDesc
                // If loading the profile URL fails, Glide shows ic_logo in the header instead.
                Glide.with(rootView.context).load(user.profileUrl).error(R.drawable.ic_logo)
                    .into(it.ivHeader)
                // Signed-in users see their details and no login or register buttons; the guest
                // branch below does the reverse.
                it.btnLogin.visibility = View.GONE
                it.btnRegister.visibility = View.GONE
                it.tvName.visibility = View.VISIBLE
                it.tvPhone.visibility = View.VISIBLE
                it.tvRole.visibility = View.VISIBLE
            } else {
                isAccountUser = false
                it.btnLogin.visibility = View.VISIBLE
                it.btnRegister.visibility = View.VISIBLE
                it.tvName.visibility = View.GONE
                it.tvPhone.visibility = View.GONE
                it.tvRole.visibility = View.GONE
            }

            // Listeners are set again on every resume, and each call replaces the earlier one
            // rather than adding to it.
            it.btnLogin.setOnClickListener {
                startActivity(
                    Intent(
                        requireContext(),
                        LoginActivity::class.java
                    )
                )
            }
            it.btnRegister.setOnClickListener {
                startActivity(
                    Intent(
                        requireContext(),
                        RegisterActivity::class.java
                    )
                )
            }

        }

        // Must run after isAccountUser is updated above, because initListView reads it to choose
        // the menu.
        accountAdapter = MultiTypeAdapter(this)
        initListView()


    }


    private fun initListView() {
        // Reads the user again, separately from onResume, to get regType.
        val user: UserVO = ApiClient.getUser()
        binding!!.let {

            it.rvAccount.apply {
                layoutManager = LinearLayoutManager(this@AccountFragment.rootView.context)
                setHasFixedSize(true)

                // The list keeps its divider across resumes, so it is added once.
                if (itemDecorationCount == 0) {
                    // Without the count check, every resume would stack another divider on the
                    // list.
                    addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
                }

                // Attaches the new adapter built in onResume, replacing the previous one.
                setAdapter(accountAdapter)
            }

            Log.e("ACCOUNTUSER", isAccountUser.toString())
            if (isAccountUser) {

                // Example: regType 1 builds companyAgencyMenu with profile id 14, which opens
                // CompanyProfileActivity; regType 2 uses 15, which opens AgencyProfileActivity.
                // Any regType other than 1, 2 or 3 matches no branch, so no items are set on the
                // new adapter.
                when (user.regType) {
                    1 -> {
                        //Company
                        accountAdapter.setItems(
                            companyAgencyMenu(rootView.context, 14)
                        )


                    }
                    2 -> {
                        //Agency
                        accountAdapter.setItems(
                            companyAgencyMenu(rootView.context, 15)
                        )


                    }
                    3 -> {
                        //Employee
                        accountAdapter.setItems(
                            employeeMenu(rootView.context)
                        )

                    }

                }
            } else {    //Guest
                accountAdapter.setItems(
                    guestMenu(rootView.context)
                )

            }
        }
    }

    /**
     * Eight entries, shown in list order, each id handled by onItemClick; for example, id 2 opens
     * MyProfileActivity and id 13 starts logout.
     */
    private fun employeeMenu(context: Context): ArrayList<MyAccountVO> {



        return arrayListOf<MyAccountVO>(
            MyAccountVO().apply {
                id = 2
                name =context.getString( R.string.str_my_profile)
                img = R.drawable.ic_carbon_user_avatar
            },
            MyAccountVO().apply {
                id =12
                name =context.getString( R.string.str_my_white_box)
                img = R.drawable.ic_group_6609
            },
            MyAccountVO().apply {
                id = 1
                name =context.getString( R.string.str_my_black_box)
                img = R.drawable.ic_group_6609
            },MyAccountVO().apply {
                id =9
                name =context.getString(R.string.str_subscription_history)
                img = R.drawable.ic_cil_history
            },
            MyAccountVO().apply {
                id =7
                name =context.getString(R.string.str_my_whiteboard_company)
                img = R.drawable.ic_clarity_list_outline_badged
            },
            MyAccountVO().apply {
                id = 5
                name =context.getString( R.string.str_my_black_box_company)
                img = R.drawable.ic_group_6609
            },
            MyAccountVO().apply {
                id =11
                name =context.getString( R.string.str_change_password)
                img = R.drawable.ic_carbon_password
            },
            MyAccountVO().apply {
                id =13
                name =context.getString( R.string.title_logout)
                img = R.drawable.ic_ant_design_logout_outlined
            }
        )
    }

    // profileId picks the profile screen: 14 for a company, 15 for an agency
    private fun companyAgencyMenu(context: Context, profileId: Int): ArrayList<MyAccountVO> {

        // Nine entries; the profile entry takes the id the caller passed, so one builder serves
        // both account types.
        return arrayListOf<MyAccountVO>(
            MyAccountVO().apply {
                id =12
                name = context.getString(R.string.str_my_white_box)
                img = R.drawable.ic_group_6609
            },
            MyAccountVO().apply {
                id = 1
                name =context.getString( R.string.str_my_black_box)
                img = R.drawable.ic_group_6609
            },
            MyAccountVO().apply {
                id = profileId
                name =context.getString( R.string.str_my_profile)
                img = R.drawable.ic_carbon_user_avatar
            },
            MyAccountVO().apply {
                id =4
                name =context.getString( R.string.str_my_jobs)
                img = R.drawable.ic_uit_bag
            },

            MyAccountVO().apply {
                id =9
                name =context.getString(R.string.str_subscription_history)
                img = R.drawable.ic_cil_history
            },
            MyAccountVO().apply {
                id = 8
                name =context.getString( R.string.str_my_whiteboard_employee)
                img = R.drawable.ic_clarity_list_outline_badged
            },
            MyAccountVO().apply {
                id =6
                name =context.getString(R.string.str_my_black_box_employee)
                img = R.drawable.ic_group_6609
            },
            MyAccountVO().apply {
                id =11
                name =context.getString( R.string.str_change_password)
                img = R.drawable.ic_carbon_password
            },
            MyAccountVO().apply {
                id=13
                name =context.getString( R.string.title_logout)
                img = R.drawable.ic_ant_design_logout_outlined
            }
        )
    }
    /**
     * Only the white box and black box entries. Because isAccountUser is false here, tapping
     * either sends the guest to login.
     */
    private fun guestMenu(context: Context): ArrayList<MyAccountVO> {
        return arrayListOf<MyAccountVO>(
            MyAccountVO().apply {
                id =12
                name = context.getString(R.string.str_my_white_box)
                img = R.drawable.ic_group_6609
            },
            MyAccountVO().apply {
                id = 1
                name =context.getString( R.string.str_my_black_box)
                img = R.drawable.ic_group_6609
            }
        )
    }



    /**
     * Dispatches on the item's id; an id that matches no branch does nothing.
     */
    override fun onItemClick(vo: MyAccountVO) {
        when (vo.id) {

            1 -> {
                // Items 1 and 12 are the only ones gated on sign-in; a guest goes to login, which
                // also finishes the host activity.
                if (isAccountUser) {
                    startActivity(
                        Intent(
                            rootView.context,
                            BlackBoxActivity::class.java
                        ))
                } else {
                    navigateToLogin()
                }

            }
            2 -> {
                startActivity(
                    Intent(
                        rootView.context,
                        MyProfileActivity::class.java
                    ))
            }
            3 -> {
                startActivity(Intent(rootView.context, MyCVsActivity::class.java))
            }

            4 -> {
                startActivity(Intent(rootView.context, MyJobsActivity::class.java))
            }

            5 -> {
                startActivity(Intent(rootView.context, MyBlackBoxCompanyActivity::class.java))
            }

            6 -> {
                startActivity(
                    Intent(
                        rootView.context,
                        MyBlackBoxEmployeeActivity::class.java
                    ))
            }
            7 -> {
                startActivity(
                    Intent(
                        rootView.context,
                        WBCompanyActivity::class.java
                    ))
            }
            8 -> {
                startActivity(
                    Intent(
                        rootView.context,
                        WBEmployeeActivity::class.java
                    ))
            }
            9->{
                startActivity(Intent(rootView.context, SubscriptionHistoryActivity::class.java))
            }
            10->{
                startActivity(Intent(rootView.context, SubscribedCategoryActivity::class.java))
            }
            11->{
               // Shown through the parent fragment manager under the tag "changepassword".
               ChangePasswordDialog().show(parentFragmentManager,"changepassword")
            }
            12 -> {
                if (isAccountUser) {
                    startActivity(
                        Intent(
                            rootView.context,
                            WhiteBoxActivity::class.java
                        ))
                } else {
                    navigateToLogin()
                }

            }

            13 -> {
                // Builds a custom confirmation dialog: ConfirmationDialogBinding supplies the
                // view, and its title and message are filled from string resources.
                val dialogBuilder = AlertDialogBuilder(requireContext())
                val title = resources.getString(R.string.str_confirmation)
                val message = resources.getString(R.string.str_logout_desc)
                dialogBuilder.binding = ConfirmationDialogBinding.inflate(LayoutInflater.from(dialogBuilder.context))
                val logoutAlertDialog = AlertDialog.Builder(dialogBuilder.context)
                    .setView(dialogBuilder.binding!!.root).create()
                dialogBuilder.binding!!.tvMessage.text = message
                dialogBuilder.binding!!.tvTitle.text = title
                if (logoutAlertDialog != null) {
                    // A transparent window background lets the custom layout's own shape show.
                    // Full width with wrap-content height makes the dialog span the screen
                    // horizontally.
                    logoutAlertDialog.window!!.setBackgroundDrawable(
                        ColorDrawable(
                            ContextCompat.getColor(dialogBuilder.context!!, android.R.color.transparent)
                        )
                    )
                    logoutAlertDialog.window!!.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                // Not cancelable, so only the OK or Cancel buttons close it.
                logoutAlertDialog.setCancelable(false)
                logoutAlertDialog.show()

                // The buttons are found after show(), once the dialog's content view is in place.
                logoutAlertDialog.findViewById<Button>(R.id.btn_ok).setOnClickListener {
                    if (logoutAlertDialog != null && logoutAlertDialog.isShowing()) {
                        logoutAlertDialog.dismiss()
                    }
                   // The session id is read and passed to logout before the "@JFM" preferences are
                   // cleared. The same preferences are cleared again in onLogoutSuccess.
                   viewModel.logout(ApiClient.getUser().sessionId)
                    val sf:SharedPreferences=ApiClient.mAppContext!!.getSharedPreferences("@JFM", Context.MODE_PRIVATE)
                    sf.edit().clear().apply()
                }


                // Cancel only dismisses the dialog; the session and preferences are left as they
                // were.
                logoutAlertDialog.findViewById<Button>(R.id.btn_cancel).setOnClickListener {
                    if (logoutAlertDialog != null && logoutAlertDialog.isShowing()) {
                        logoutAlertDialog.dismiss()
                    }
                }

            }

            14 -> {
                startActivity(
                    Intent(
                        rootView.context,
                        CompanyProfileActivity::class.java
                    ))
            }
            15 -> {
                startActivity(
                    Intent(
                        rootView.context,
                        AgencyProfileActivity::class.java
                    ))
            }

        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold on to a destroyed view
        // hierarchy. Any later binding!! access throws until the view is created again.
        binding = null
    }


    /**
     * Finishes the host activity after starting LoginActivity, so Back does not return to this
     * account screen.
     */
    fun navigateToLogin() {
        startActivity(
            Intent(
                requireContext(),
                LoginActivity::class.java
            )
        )

        requireActivity().finish()
    }

    override fun onLogoutSuccess(response: EmptyResponse) {

        hideProgress()
        val sf:SharedPreferences=ApiClient.mAppContext!!.getSharedPreferences("@JFM", Context.MODE_PRIVATE)
        sf.edit().clear().apply()
        navigateToLogin()
    }

    /**
     * Hides the loading indicator first, then hands the message to showInvalidSessionDialog with
     * the host activity.
     */
    override fun showInvalidSession(message: String, details: String) {
        hideProgress()
        showInvalidSessionDialog(requireActivity(), message)
    }


    /**
     * The same message is shown twice: as a short toast and as an error dialog titled with
     * errorTitle.
     */
    override fun showError(message: String, details: String) {
        Toast.makeText(
            requireContext(),
            message,
            Toast.LENGTH_SHORT
        ).show()
        hideProgress()
        AlertDialogBuilder(requireContext()).show(
            getString(R.string.errorTitle),
            message
        )
    }


    /**
     * Any exception from the cast or the call is ignored. This covers cases where activity is null
     * because the fragment is detached, or where the host is not a BaseActivity.
     */
    private fun hideProgress() {
        try {
            (activity as BaseActivity).showLoading(false)
        } catch (e: Exception) {

        }
    }
}
