/*
 * Routes clicks from many screens and dialogs through one listener: the integer action picks a
 * branch, and that branch casts target to the one screen type it expects and works on that
 * screen's fields. Most branches only close an activity or dismiss a dialog. The rest check form
 * input and build request objects for registration, education, comments and OTP, start downloads,
 * open share or picker intents, or show a filter dialog. Results go back through the screen's view
 * model, a delegate, a static callback or a network callback, not through this class. The handler
 * keeps no state beyond its two constructor values, so the action and target paired at
 * construction decide each click.
 */
package app.listeners

import android.app.Dialog
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import com.jaiselrahman.filepicker.activity.FilePickerActivity
import com.solsavan.ojfm.R
import com.solsavan.ojfm.activities.AddBlackBoxCompanyActivity
import com.solsavan.ojfm.activities.BlackBoxActivity
import com.solsavan.ojfm.activities.CandidateDetailActivity
import com.solsavan.ojfm.activities.CompanyAndAgencyRegisterActivity
import com.solsavan.ojfm.activities.CompanyDetailActivity
import com.solsavan.ojfm.activities.CompanyInformationActivity
import com.solsavan.ojfm.activities.CompanyJobDetailActivity
import com.solsavan.ojfm.activities.KnowledgeActivity
import com.solsavan.ojfm.activities.KnowledgeDetailActivity
import com.solsavan.ojfm.activities.MyBlackBoxEmployeeActivity
import com.solsavan.ojfm.activities.MyJobsActivity
import com.solsavan.ojfm.activities.OTPActivity
import com.solsavan.ojfm.activities.RegisterActivity
import com.solsavan.ojfm.activities.SeekerRegisterActivity
import com.solsavan.ojfm.activities.SubscribeBlackBoxActivity
import com.solsavan.ojfm.activities.WBAddEmployeeActivity
import com.solsavan.ojfm.activities.WBCompanyActivity
import com.solsavan.ojfm.activities.WebViewUrlActivity
import com.solsavan.ojfm.fragments.CompanyJobFragment
import com.solsavan.ojfm.fragments.HomeFragment
import com.solsavan.ojfm.model.HighestEducationVO
import com.solsavan.ojfm.model.PeriodMonthVO
import com.solsavan.ojfm.model.PeriodYearVO
import com.solsavan.ojfm.networks.requests.CommentPostRequest
import com.solsavan.ojfm.networks.requests.OTPRequest
import com.solsavan.ojfm.networks.requests.RegisterRequest
import com.solsavan.ojfm.networks.requests.SaveUpdateEducationRequest
import app.dialogs.AddCvDialogFragment
import app.dialogs.AddEducationFragment
import app.dialogs.ChangePasswordDialog
import app.dialogs.EditProfileDialogFragment
import app.dialogs.ExperienceDialogFragment
import app.dialogs.FilterCompanyDialog
import app.dialogs.InfoDialogFragment
import app.dialogs.InputDialogFragment
import app.dialogs.JobHistoryDialog
import app.dialogs.NewLanguageDialog
import app.dialogs.SubscriptionFilterDialog
import com.github.dhaval2404.imagepicker.ImagePicker
import app.network.ApiClient
import com.jaiselrahman.filepicker.config.Configurations
import app.network.callbacks.KnowledgeActionCallback
import app.network.callbacks.OtpSendCallback
import app.util.ViewInflater
import java.net.MalformedURLException
import java.net.URL

// Dispatches a click to the screen held in [target]; [action] selects what that screen does.
class ClickHandler(
    val target: View.OnCreateContextMenuListener,
    val action: Int
) : View.OnClickListener {

    /**
     * The clicked view is never read; only target and action matter. Each branch casts target with
     * as, so a target whose type does not match the action throws ClassCastException when clicked,
     * not when the handler is built.
     */
    override fun onClick(view: View?) {
        // Actions are fixed numbers from 0 to 28. Any other value, including a negative one, falls
        // to else, which casts target to HomeFragment and opens KnowledgeActivity. Renumbering a
        // case changes which screen's code a caller's action runs.
        when (action) {
            // Actions 0, 1, 4, 8, 9 and 11 to 16 only finish their activity, and 19, 21, 23 and 27
            // only dismiss their dialog.
            0 -> {
                (this.target as AddBlackBoxCompanyActivity).let { frm ->
                    frm.finish()
                }
            }

            1 -> {
                (this.target as BlackBoxActivity).finish()
            }

            // Nothing happens while candidateDetail is null. A null or empty cvFormFilePath shows
            // the "File path not found" toast instead of downloading.
            2 -> {
                (target as CandidateDetailActivity).let { frm ->
                    frm.candidateDetail?.let { vo ->
                        if ((vo.cvFormFilePath != null) && (vo.cvFormFilePath!!.isNotEmpty())) {
                            // A path that is no URL (a relative one, say) has no file to open.
                            val downloadUrl = try {
                                // The URL is built only to check that the path parses; its value
                                // is not used afterwards, and the download uses the same string
                                // parsed as a Uri.
                                URL(vo.cvFormFilePath)
                            } catch (e: MalformedURLException) {
                                Toast.makeText(frm.applicationContext, "File path not found", Toast.LENGTH_SHORT).show()
                                // This return leaves onClick entirely, so no download is queued
                                // and no viewer is opened.
                                return
                            }
                            // cvFormName serves as both the notification title and the file name
                            // under the public Downloads folder.
                            val filePath = vo.cvFormName
                            val downloadUri = Uri.parse(vo.cvFormFilePath)

                            // The MIME type is set to PDF for every file, and the notification
                            // stays visible after the download completes.
                            val request = DownloadManager.Request(downloadUri)
                                .setTitle(filePath) // 显示在通知栏
                                // 设置 MIME 类型
                                .setMimeType("application/pdf")
                                .setAllowedOverMetered(true) // 允许移动数据下载
                                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                                .setDestinationInExternalPublicDir(
                                    Environment.DIRECTORY_DOWNLOADS,
                                    filePath
                                )
                            (frm.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)

                            // After the download is queued, the same remote Uri is also handed to
                            // ACTION_VIEW, so whichever app handles that Uri opens it while
                            // DownloadManager saves its own copy.
                            val downloadIntent = Intent(Intent.ACTION_VIEW).apply {
                                data = downloadUri
                            }
                            frm.startActivity(downloadIntent)
                        } else {
                            Toast.makeText(frm.applicationContext, "File path not found", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }

            3 -> {
                (this.target as CompanyAndAgencyRegisterActivity).let { frm ->
                    val binding = frm.binding
                    // Every check below runs even after one fails, so all problems are flagged at
                    // once. Only the name check can set isValid to true; later checks can only
                    // clear it. For example, an empty phone and unticked terms give the phone
                    // error and the terms toast together, and nothing is sent.
                    var isValid: Boolean
                    if (ViewInflater.textLength(binding.nameInput) == 0) {
                        binding.nameInput.setError(frm.resources.getString(R.string.pls_type_your_name))
                        isValid = false
                    } else {
                        isValid = true
                    }
                    if (ViewInflater.textLength(binding.phoneInput) == 0) {
                        binding.phoneInput.setError(frm.resources.getString(R.string.pls_type_your_phone))
                        isValid = false
                    }
                    // The password fields are only checked for emptiness; whether the two match is
                    // not checked here.
                    if (binding.passwordInput.text.toString().isEmpty()) {
                        binding.passwordInput.setError(frm.resources.getString(R.string.pls_type_your_password))
                        isValid = false
                    }
                    if (binding.confirmPasswordInput.text.toString().isEmpty()) {
                        binding.confirmPasswordInput.setError(frm.resources.getString(R.string.pls_type_your_password))
                        isValid = false
                    }
                    if (!binding.termsCheck.isChecked) {
                        Toast.makeText(
                            frm.applicationContext,
                            "Please check Terms and Conditions",
                            Toast.LENGTH_SHORT
                        ).show()
                        isValid = false
                    }
                    val requestBinding = frm.binding
                    if (isValid) {
                        // Any exception from showing the loading dialog is swallowed, so the
                        // register call still goes out.
                        try {
                            frm.loadingDialog?.show()
                        } catch (ignored: Exception) {
                        }
                        val request = RegisterRequest()
                        val countryCode = requestBinding.countryCodePicker.selectedCountryCodeWithPlus
                        request.name = requestBinding.nameInput.text.toString()
                        // For example, with "+95" and "912345678", phoneNo becomes "0912345678". A
                        // number that already starts with 0 stays as typed, and numbers under any
                        // other country code are never changed.
                        val phone = requestBinding.phoneInput.text.toString()
                        // Myanmar numbers are sent with a leading zero
                        request.phoneNo =
                            if (countryCode == "+95" && !phone.startsWith("0")) "0" + phone else phone
                        request.countryCode = countryCode
                        request.email = requestBinding.emailInput.text.toString()
                        // deviceType 1 and gender 0 are fixed for every company or agency
                        // registration. regType comes from the static registerType on the activity
                        // class.
                        request.deviceType = 1
                        request.confirmPassword = requestBinding.confirmPasswordInput.text.toString()
                        request.password = requestBinding.passwordInput.text.toString()
                        request.deviceToken = frm.deviceToken
                        request.gender = 0
                        request.regType = CompanyAndAgencyRegisterActivity.registerType
                        frm.registerRequest = request
                        frm.viewModel.register(request)
                    }
                }
            }

            4 -> {
                (this.target as CompanyDetailActivity).let { frm ->
                    frm.finish()
                }
            }

            5 -> {
                (this.target as CompanyInformationActivity).let { frm ->
                    if (frm.websiteUrl.isNotEmpty())
                        // An empty websiteUrl makes this click do nothing.
                        frm.openUrl(frm.websiteUrl)
                }
            }

            6 -> {
                (this.target as CompanyJobDetailActivity).let { frm ->

                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    // Only shareLink is sent, as plain text, and the system chooser lets the user
                    // pick the receiving app.
                    intent.putExtra(Intent.EXTRA_TEXT, frm.shareLink)
                    frm.startActivity(Intent.createChooser(intent, "Share link!"))
                }
            }

            7 -> {
                (this.target as KnowledgeDetailActivity).let { cl ->
                    val inp = cl.binding.commentInput as AppCompatEditText
                    // Empty comment input does nothing: no loading dialog is shown and no request
                    // is sent.
                    if (ViewInflater.textLength(inp) > 0) {
                        try {
                            cl.loadingDialog?.show()
                        } catch (ignored: Exception) {

                        }
                        val comReq = CommentPostRequest()
                        // knowledgeId comes from the static knowledge field on
                        // KnowledgeDetailActivity, so it is null if that field was not set
                        // beforehand.
                        val knowledge = KnowledgeDetailActivity.knowledge
                        comReq.knowledgeId = knowledge?.id
                        comReq.comment = inp.text.toString()
                        val holder = cl.holder
                        // The reply goes to KnowledgeActionCallback along with the activity's
                        // holder. This branch never hides the loading dialog itself.
                        ApiClient.getService().postKnowledgeComment(comReq)
                            .enqueue(KnowledgeActionCallback(holder))
                    }

                }
            }

            8 -> {
                (this.target as MyBlackBoxEmployeeActivity).let { frm ->

                    frm.finish()
                }
            }

            9 -> {
                (this.target as MyJobsActivity).let { frm ->

                    frm.finish()
                }
            }

            10 -> {
                (this.target as OTPActivity).let { frm ->
                    try {
                        frm.loadingDialog?.show()
                    } catch (ignored: Exception) {

                    }
                    // The success toast appears before the request is sent, so it shows even if
                    // the OTP request later fails.
                    Toast.makeText(
                        frm,
                        "Success request send OTP!",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    val oReq: OTPRequest = OTPRequest().let {
                        // The phone number is read from OTPActivity's static registerRequest. If
                        // that field is null, the request goes out with a null phoneNo.
                        it.phoneNo = OTPActivity.registerRequest?.phoneNo
                        it
                    }
                    val viewModel = frm.viewModel
                    // OtpSendCallback receives the activity's view model, which is how the result
                    // reaches the screen.
                    ApiClient.getService().requestOtp(oReq)
                        .enqueue(OtpSendCallback(viewModel))
                }
            }

            11 -> {
                (this.target as RegisterActivity).finish()
            }

            12 -> {
                (this.target as SeekerRegisterActivity).finish()
            }

            13 -> {
                (this.target as SubscribeBlackBoxActivity).let { frm ->

                    frm.finish()
                }
            }

            14 -> {
                (this.target as WBAddEmployeeActivity).let { frm ->
                    frm.finish()
                }
            }

            15 -> {
                (this.target as WBCompanyActivity).let { frm ->
                    frm.finish()
                }
            }

            16 -> {
                (this.target as WebViewUrlActivity).let { frm ->
                    frm.finish()
                }
            }

            17 -> {
                (this.target as AddCvDialogFragment).let { dlg ->
                    // 创建 Intent
                    val intent = Intent(dlg.requireContext(), FilePickerActivity::class.java)
                    // The picker allows at most one item, set by maxCount 1, chosen from files,
                    // videos and audio. Images, folders and hidden entries are not shown.
                    val configBuilder = Configurations.Builder()
                    configBuilder.multiple = true
                    configBuilder.showHidden = false
                    configBuilder.showImages = false
                    configBuilder.showFolders = false
                    configBuilder.showVideos = true
                    configBuilder.showFiles = true
                    configBuilder.maxCount = 1
                    configBuilder.showAudio = true
                    // The configuration travels under the "CONFIGS" extra. The picker starts with
                    // request code 102, which is the code the dialog gets back with the result.
                    intent.putExtra("CONFIGS", Configurations(configBuilder))

                    // 启动 Activity 并设置回调
                    dlg.startActivityForResult(intent, 102)
                }
            }

            18 -> {
                (this.target as AddEducationFragment).let { dlg ->
                    val binding = dlg.binding!!
                    // Both period spinners' selected items are cast to their VO types. The check
                    // below treats a code of -1 as no year or month chosen.
                    val cmFrYear =
                        binding.fromYearSpinner.getSelectedItem() as PeriodYearVO
                    val fYear =
                        cmFrYear.code
                    val cmFrMonth =
                        binding.fromMonthSpinner.getSelectedItem() as PeriodMonthVO
                    val fMonth =
                        cmFrMonth.code
                    // Saving needs a school name, a major and at least one of year or month. For
                    // example, year 2019 with month -1 passes, while year -1 with month -1 fails.
                    if (ViewInflater.textLength(binding.eduSchoolInput) > 0 && ViewInflater.textLength(
                            binding.majorInput
                        ) > 0 && (fYear != -1 || fMonth != -1)
                    ) {
                        // A new entry sends an empty id. When educationToEdit is set, its id is
                        // sent as a string.
                        val id =
                            if (AddEducationFragment.educationToEdit != null) AddEducationFragment.educationToEdit!!.id!!
                                .toString() else ""
                        val remark = binding.remarksInput.text.toString()
                        val major =
                            binding.majorInput.text.toString()
                        val schoolName =
                            binding.eduSchoolInput.text.toString()
                        // degree is the id of the selected education level, as a string. The
                        // present flag is 1 when presentCheck is ticked and 0 otherwise.
                        val degree =
                            (binding.eduLevelSpinner.getSelectedItem() as HighestEducationVO).id.toString()
                        val req: SaveUpdateEducationRequest =
                            SaveUpdateEducationRequest(
                                if (binding.presentCheck.isChecked) 1
                                else 0,
                                major,
                                schoolName,
                                id,
                                fMonth,
                                degree,
                                fYear,
                                remark
                            )
                        // The static callback receives the request before the dialog closes; this
                        // branch does not send anything over the network itself.
                        AddEducationFragment.callback.onEducationSaved(req)
                        dlg.dismiss()
                    } else if (ViewInflater.textLength(binding.eduSchoolInput) == 0
                    ) {
                        // Errors are reported one at a time in a fixed order: school, then major,
                        // then the period toast. A form missing all three shows only the school
                        // error.
                        binding.eduSchoolInput.setError(
                            dlg.getString(R.string.require)
                        )
                    } else if (ViewInflater.textLength(binding.majorInput) ==
                        0
                    ) {
                        binding.majorInput.setError(
                            dlg
                                .getString(R.string.require)
                        )
                    } else {
                        Toast.makeText(dlg.requireContext(), "Please select period!", Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }

            19 -> {
                (this.target as ExperienceDialogFragment).let { dlg ->
                    dlg.dismiss()
                }
            }

            20 -> {
                (target as JobHistoryDialog).let { dlg ->
                    dlg.dateTarget = 1
                    // dateTarget is assigned before the picker opens.
                    dlg.showDatePicker()
                }
            }

            21 -> {
                (target as NewLanguageDialog).let { dlg ->
                    dlg.dismiss()
                }
            }

            // Opens the image picker limited to the gallery, with request code 101, which comes
            // back to the dialog along with the chosen image.
            22 -> {
                (target as EditProfileDialogFragment).let { dlg ->
                    ImagePicker.with(dlg).galleryOnly().start(101)
                }
            }

            23 -> {
                (this.target as ChangePasswordDialog).dismiss()
            }

            // deleteContact is called on the delegate before the dialog closes.
            24 -> {
                (target as InfoDialogFragment).let { dlg ->
                    dlg.delegate.deleteContact()
                    dlg.dismiss()
                }
            }

            // The text is read from dividerView cast to an edit text. Empty input shows the phone
            // error and keeps the dialog open.
            25 -> {
                (target as InputDialogFragment).let { dlg ->
                    if (ViewInflater.textLength(dlg.binding!!.dividerView as AppCompatEditText) > 0) {
                        // editMode picks the delegate method. 1 adds a phone number and 2 replaces
                        // the one being edited. Any other value calls neither, but the dialog still
                        // closes.
                        when (InputDialogFragment.editMode) {
                            1 -> dlg.delegate.addPhone(
                                (dlg.binding!!.dividerView as AppCompatEditText).getText()
                                    .toString()
                            )

                            2 -> dlg.delegate.updatePhone(
                                (dlg.binding!!.dividerView as AppCompatEditText).getText()
                                    .toString()
                            )
                        }
                        dlg.dismiss()
                    } else (dlg.binding!!.dividerView as AppCompatEditText).setError(
                        dlg.resources
                            .getString(R.string.pls_type_your_phone)
                    )
                }
            }

            // Only shows a toast and closes the dialog; no filter values are read here.
            26 -> {
                (this.target as SubscriptionFilterDialog).let { dlg ->
                    Toast.makeText(
                        dlg.requireView().context,
                        "Filter Apply!",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    dlg.dismiss()
                }
            }

            // Accepts any Dialog, so this one action value serves every plain dialog whose button
            // only closes it.
            27 -> {
                (this.target as Dialog).dismiss()
            }

            28 -> {
                (this.target as CompanyJobFragment).let { frm ->
                    val pData = frm.preloadData
                    // Without preloadData the click does nothing and no dialog opens.
                    if (pData != null) {
                        // These static fields are set before the dialog is created, so this
                        // fragment receives the chosen filter.
                        FilterCompanyDialog.preloadData = pData
                        FilterCompanyDialog.filterListener = frm
                        // The dialog is shown on the parent fragment manager under the tag
                        // "filter".
                        FilterCompanyDialog().show(frm.parentFragmentManager, "filter")
                    }
                }
            }

            else -> {
                (target as HomeFragment).let { frm ->
                    frm.startActivity(
                        Intent(
                            frm.requireContext(),
                            KnowledgeActivity::class.java
                        )
                    )
                }
            }
        }
    }
}
