/*
 * Routes clicks from many screens through one View.OnClickListener: the integer action picks a
 * branch, and that branch casts owner and data to the two types it expects before acting. The
 * branches do three kinds of work: sending a new black-box company entry, toggling password
 * visibility or opening screens and dialogs, and forwarding a list row's value object to its
 * holder's delegate. Branches share no state; all of it lives in the owner and data objects
 * captured when the listener is built. A mismatch between action and the captured types throws
 * ClassCastException only when the click happens, and any action outside 0 through 21 falls into
 * the last branch.
 */
package app.listeners

import android.content.Intent
import android.graphics.Bitmap
import android.util.Base64
import android.view.View
import android.widget.Toast
import app.adapter.AgencySubscriptionAdapter
import app.dialogs.AboutMeDialogFragment
import app.dialogs.AddExperienceDialog
import app.dialogs.ChangePasswordDialog
import app.dialogs.LanguageDialogFragment
import app.dialogs.PersonalDetailsDialog
import app.holders.ChoiceViewHolder
import app.holders.EducationViewHolder
import app.holders.ItemViewHolder
import app.holders.JobViewHolder
import app.holders.PanelListViewHolder
import app.holders.ProfileViewHolder
import app.network.callbacks.CreateBlackBoxCallback
import app.ui.binding.AboutFormBinding
import app.ui.binding.ChangePasswordBinding
import app.ui.binding.CompanyJobBinding
import app.ui.binding.AddBlackBoxEmployeeBinding
import app.ui.binding.FilterDialogBinding
import app.ui.binding.LoginBinding
import app.ui.binding.ResetPasswordBinding
import app.network.ApiClient
import app.delegates.AboutDelegate
import app.delegates.AgencyPaymentListener
import app.delegates.AgencyPhoneDelegate
import app.delegates.ContactDelegate
import app.delegates.CvListDelegate
import app.delegates.ExperienceSelectionListener
import app.delegates.JobDelegate
import app.delegates.JobHistoryCallback
import delegates.MyAccountDelegate
import app.delegates.WBCompanyDelegate
import app.delegates.WBEmployeeDelegate
import app.ui.binding.AboutMeBinding
import app.ui.binding.LanguageDialogBinding
import app.util.PasswordTransformation
import com.solsavan.ojfm.R
import com.solsavan.ojfm.activities.AddBlackBoxEmployeeActivity
import com.solsavan.ojfm.activities.CompanyAndAgencyRegisterActivity
import com.solsavan.ojfm.activities.LoginActivity
import com.solsavan.ojfm.activities.RegisterOptionActivity
import com.solsavan.ojfm.activities.ResetPasswordActivity
import com.solsavan.ojfm.activities.SeekerRegisterActivity
import com.solsavan.ojfm.model.AboutVO
import com.solsavan.ojfm.model.AgencyPhoneVO
import com.solsavan.ojfm.model.AgencySubscriptionVO
import com.solsavan.ojfm.model.AvailabilityVO
import com.solsavan.ojfm.model.ContactInfoVO
import com.solsavan.ojfm.model.EducationVO
import com.solsavan.ojfm.model.HighestEducationVO
import com.solsavan.ojfm.model.JobVO
import com.solsavan.ojfm.model.MyAccountVO
import com.solsavan.ojfm.model.MyCVJobHistoryVO
import com.solsavan.ojfm.model.ProfileCompletionListVO
import com.solsavan.ojfm.model.SelectedExpAndYearVO
import com.solsavan.ojfm.model.SelectedProficiencyVO
import com.solsavan.ojfm.model.SelectedSkillVO
import com.solsavan.ojfm.model.WBCompanyVO
import com.solsavan.ojfm.model.WBEmployeeVO
import com.solsavan.ojfm.networks.requests.CreateBlackBoxRequest
import com.solsavan.ojfm.networks.requests.PersonalDetailsRequest
import java.io.ByteArrayOutputStream

/**
 * Shared click listener; [action] selects the handler, [owner] and [data] are its captured values.
 */
class ClickHandler3(
    val action: Int,
    val owner: Any?,
    val data: Any?
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Which of owner and data holds the screen depends on the branch: actions 2, 6 and 8 take
        // the binding as owner and the activity or dialog as data, while 0, 1, 3, 4, 5 and 7 take
        // them the other way round.
        when (action) {
            0 -> {
                val t = owner as AddBlackBoxEmployeeActivity
                val d = data as AddBlackBoxEmployeeBinding
                // The combined check reads formBinding, the values sent are read from binder, and
                // the toasts below read d.
                val formBinding = t.formBinding()
                // All six checks must pass to send the request, and inputFourth (phone) may be
                // empty. If any check fails, the else-if chain below shows a toast for only the
                // first failing field, in this order: image, company name, registration number,
                // process, terms, email.
                if (t.bitmap != null &&
                    formBinding.inputPrimary.length() > 0 &&
                    formBinding.inputSecondary.length() > 0 &&
                    formBinding.inputFifth.length() > 0 &&
                    formBinding.optionView.isChecked &&
                    formBinding.inputThird.length() > 0
                ) {
                    val binder = t.formBinding()
                    // Showing the loading dialog is best effort: a null dialog is skipped and any
                    // exception from show() is swallowed, so the request below is still sent.
                    try {
                        // This local v shadows the onClick parameter only inside the try block.
                        val v = t.loadingDialog
                        if (v != null) {
                            v.show()
                        }
                    } catch (e: Exception) {

                    }
                    // The !! holds because the condition above already required t.bitmap to be
                    // non-null.
                    val bitmap = t.bitmap!!
                    val stream = ByteArrayOutputStream()
                    // Quality is 90 out of 100; the JPEG bytes are then encoded with
                    // Base64.DEFAULT, which puts line breaks into the encoded string.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
                    val stringImage =
                        Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)
                    val companyName = binder.inputPrimary.text.toString()
                    val processDetail = binder.inputFifth.text.toString()
                    val regNumber = binder.inputSecondary.text.toString()
                    val emailAddress = binder.inputThird.text.toString()
                    val phoneNumber = binder.inputFourth.text.toString()
                    // Sent as the string "true" or "false" from btnCancel's checked state, not
                    // from optionView, the terms box checked above.
                    val blackBoxOptionName = binder.btnCancel.isChecked.toString()
                    // Arguments are positional, so their order must match CreateBlackBoxRequest's
                    // constructor: option, email, image, phone, registration number, company name,
                    // process.
                    val createBlackBoxRequest = CreateBlackBoxRequest(
                        blackBoxOptionName,
                        emailAddress,
                        stringImage,
                        phoneNumber,
                        regNumber,
                        companyName,
                        processDetail
                    )
                    // Inside apply, this is mViewModel, so the view model is what
                    // CreateBlackBoxCallback receives; this method does not dismiss the loading
                    // dialog shown above.
                    t.mViewModel.apply {
                        ApiClient.getService().createBlackBox(createBlackBoxRequest)
                            .enqueue(
                                CreateBlackBoxCallback(
                                    this
                                )
                            )
                    }

                } else if (t.bitmap == null) {
                    Toast.makeText(t.applicationContext, "Invalid image.", Toast.LENGTH_SHORT)
                        .show()
                } else if (d.inputPrimary.length() == 0) {
                    Toast.makeText(
                        t.applicationContext,
                        "Invalid company name",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                } else if (d.inputSecondary.length() == 0) {
                    Toast.makeText(
                        t.applicationContext,
                        "Invalid registration number",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                } else if (d.inputFifth.length() == 0) {
                    Toast.makeText(t.applicationContext, "Invalid process", Toast.LENGTH_SHORT)
                        .show()
                } else if (!d.optionView.isChecked) {
                    Toast.makeText(
                        t.applicationContext,
                        "You need to check Terms & Conditions",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                } else if (d.inputThird.length() == 0) {
                    Toast.makeText(t.applicationContext, "Invalid email", Toast.LENGTH_SHORT)
                        .show()
                }
            }

            1 -> {
                val t = owner as LoginActivity
                val d = data as LoginBinding
                // Each click flips the flag, the transformation and the icon together, so they
                // must stay in step.
                if (t.passwordMasked) {
                    t.passwordMasked = false
                    // A null transformation shows the text in plain form, and
                    // PasswordTransformation masks it again; the open-eye icon goes with visible
                    // text, the crossed eye with masked text.
                    d.passwordInput.transformationMethod = null
                    d.passwordToggle.setImageResource(R.drawable.ic_fluent_eye_show_16_filled)
                } else {
                    t.passwordMasked = true
                    d.passwordInput.transformationMethod = PasswordTransformation
                    d.passwordToggle.setImageResource(R.drawable.ic_fluent_eye_off_16_filled)
                }
            }

            // Here owner is the binding and data is the activity. The static registerTitle and
            // registerType are written before startActivity, so the screen being opened can read
            // them; type 2 marks agency and type 1 marks company.
            2 -> {
                val t = owner as CompanyJobBinding
                val v = data as RegisterOptionActivity
                // When neither agency nor company is checked, including the case of no selection
                // at all, where the id is -1, the seeker registration screen opens instead.
                when (t.jobTypeGroup.checkedRadioButtonId) {
                    R.id.rdb_agency -> {
                        CompanyAndAgencyRegisterActivity.registerTitle =
                            v.getString(R.string.rd_agency)
                        CompanyAndAgencyRegisterActivity.registerType = 2
                        v.startActivity(
                            Intent(
                                v,
                                CompanyAndAgencyRegisterActivity::class.java
                            )
                        )
                    }

                    R.id.rdb_company -> {
                        CompanyAndAgencyRegisterActivity.registerTitle =
                            v.getString(R.string.rd_company)
                        CompanyAndAgencyRegisterActivity.registerType = 1
                        v.startActivity(
                            Intent(
                                v,
                                CompanyAndAgencyRegisterActivity::class.java
                            )
                        )
                    }

                    else -> v.startActivity(Intent(v, SeekerRegisterActivity::class.java))
                }
            }

            // The same toggle as action 1, kept on ResetPasswordActivity's isPasswordHidden flag:
            // true means the input is masked at the moment, so a click reveals it.
            3 -> {
                val t = owner as ResetPasswordActivity
                val v = data as ResetPasswordBinding
                if (t.isPasswordHidden) {
                    t.isPasswordHidden = false
                    v.passwordInput.transformationMethod = null
                    v.passwordToggle.setImageResource(R.drawable.ic_fluent_eye_show_16_filled)
                } else {
                    t.isPasswordHidden = true
                    v.passwordInput.transformationMethod = PasswordTransformation
                    v.passwordToggle.setImageResource(R.drawable.ic_fluent_eye_off_16_filled)
                }
            }

            4 -> {
                val t = owner as AboutMeDialogFragment
                val vv = data as AboutMeBinding
                // Closes the dialog, then hands the typed text, which may be empty, to the
                // listener; the listener must be set before any click, because !! throws on null.
                t.dismiss()
                val x = vv.aboutInput.text.toString()
                t.listener!!.sendAboutMeData(x)
            }

            5 -> {
                val t = owner as AddExperienceDialog
                val vv = data as AboutFormBinding
                // dateTarget is set before showDatePicker so the chosen date is stored to target 2.
                t.dateTarget = 2
                // The field's current text goes to the picker as its starting value.
                t.showDatePicker(vv.valueText.text.toString())
            }

            // owner is the binding and data is the dialog. The two spinner values are cast to
            // non-null types, so each spinner must have an item selected.
            6 -> {
                val t = owner as FilterDialogBinding
                val v = data as PersonalDetailsDialog
                // Only the length is checked, so any non-empty text passes, even text made only of
                // spaces.
                if (t.inputField.length() > 0) {
                    v.dismiss()
                    val selectedString = t.availabilitySpinner.selectedItem as AvailabilityVO
                    // Both selections travel as strings: for example, availability code 3 and
                    // education id 5 become "3" and "5" in the request.
                    val selectedAvailability = selectedString.code.toString()

                    val selectedEducation = t.educationSpinner.selectedItem as HighestEducationVO
                    val edu = selectedEducation.id.toString()

                    val mobileNumber = t.inputField.text.toString()
                    val request = PersonalDetailsRequest(selectedAvailability, edu, mobileNumber)

                    // The callback is called after dismiss(), on the dialog object that is already
                    // closing.
                    v.callback.submitPersonalDetails(request)
                } else {
                    // requireContext() throws IllegalStateException if the dialog is no longer
                    // attached when this runs.
                    Toast.makeText(
                        v.requireContext(),
                        "Invalid inputs",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }

            7 -> {
                val t = owner as ChangePasswordDialog
                val d = data as ChangePasswordBinding
                // This toggle takes showNewPass as true while the input is masked, the same
                // convention as passwordMasked above.
                if (t.showNewPass) {
                    t.showNewPass = false
                    d.passwordInput.transformationMethod = null
                    // This branch uses the gray icon pair, where actions 1 and 3 use the filled
                    // icons.
                    d.passwordToggle.setImageResource(R.drawable.ic_fluent_eye_show_gray)
                } else {
                    t.showNewPass = true
                    d.passwordInput.transformationMethod = PasswordTransformation
                    d.passwordToggle.setImageResource(R.drawable.ic_fluent_eye_off_gray)
                }
            }

            // owner is the binding and data is the fragment.
            8 -> {
                val d = owner as LanguageDialogBinding
                val t = data as LanguageDialogFragment
                // When the Myanmar check is already visible, a click does nothing and the dialog
                // stays open; otherwise the two checks swap, the activity gets "my" and the dialog
                // closes.
                if (d.ivMyanmarCheck.visibility != View.VISIBLE) {
                    d.ivMyanmarCheck.visibility = View.VISIBLE
                    d.englishCheck.visibility = View.GONE
                    t.mActivity.setLanguage("my")
                    t.dismiss()
                }
            }

            // ProfileViewHolder serves several lists, so actions 9, 14, 15, 17 and 18 and the last
            // branch each cast its delegate to a different interface; the delegate must implement
            // the one the action names, or the cast throws.
            9 -> {
                val t = owner as ProfileViewHolder
                // This local data shadows the constructor property with the cast value; each
                // branch below repeats the pattern.
                val data = data as AboutVO
                (t.delegate as AboutDelegate).onAboutClicked(data)
            }

            10 -> {
                // A full notifyDataSetChanged rebinds every row, and that rebinding is what
                // unmarks the row chosen before.
                val t = owner as ChoiceViewHolder
                // selectedPosition is set before the delegate is told and before the redraw, so
                // both see the new selection.
                val data = data as AgencySubscriptionVO
                (t.adapter as AgencySubscriptionAdapter).selectedPosition = t.adapterPosition
                (t.delegate as AgencyPaymentListener).onSubscriptionSelected(data)
                (t.adapter as AgencySubscriptionAdapter).notifyDataSetChanged()
            }

            // JobViewHolder serves actions 11, 13 and 21 in the same way, with its delegate cast
            // to JobDelegate, ContactDelegate or WBCompanyDelegate.
            11 -> {
                val t = owner as JobViewHolder
                val data = data as JobVO
                (t.delegate as JobDelegate).onAboutCompany(data)
            }

            12 -> {
                val t = owner as EducationViewHolder
                val data = data as EducationVO
                // The delegate is called here without a cast, so its declared type on
                // EducationViewHolder already has onDeleteEducation.
                t.delegate.onDeleteEducation(data)
            }

            13 -> {
                val t = owner as JobViewHolder
                val data = data as ContactInfoVO
                (t.delegate as ContactDelegate).onContactInfoClicked(data)
            }

            // Opens an account item through MyAccountDelegate, which comes from the delegates
            // package, not from app.delegates like the other interfaces.
            14 -> {
                val t = owner as ProfileViewHolder
                val data = data as MyAccountVO
                (t.delegate as MyAccountDelegate).onItemClick(data)
            }

            15 -> {
                val t = owner as ProfileViewHolder
                val data = data as MyCVJobHistoryVO
                (t.delegate as JobHistoryCallback).onDeleteJobHistory(data)
            }

            // ItemViewHolder's delegate must implement AgencyPhoneDelegate; the clicked phone
            // entry is passed on for editing.
            16 -> {
                val t = owner as ItemViewHolder
                val data = data as AgencyPhoneVO
                (t.delegate as AgencyPhoneDelegate).onEditPhone(data)
            }

            17 -> {
                val t = owner as ProfileViewHolder
                val data = data as ProfileCompletionListVO
                (t.delegate as CvListDelegate).onCvSelected(data)
            }

            18 -> {
                val t = owner as ProfileViewHolder
                val data = data as SelectedExpAndYearVO
                (t.delegate as ExperienceSelectionListener).onExpAndYearSelected(data)
            }

            19 -> {
                val t = owner as PanelListViewHolder
                val data = data as SelectedProficiencyVO
                // Actions 19 and 20 both call PanelListViewHolder's declared delegate directly,
                // one with a proficiency choice and one with a skill choice.
                t.delegate.onProficiencySelected(data)
            }

            20 -> {
                val t = owner as PanelListViewHolder
                val data = data as SelectedSkillVO
                t.delegate.onSkillSelected(data)
            }

            21 -> {
                val t = owner as JobViewHolder
                // The company value object is passed to showMessage exactly as it was captured.
                val data = data as WBCompanyVO
                (t.delegate as WBCompanyDelegate).showMessage(data)
            }

            else -> {
                // Any action code not matched above ends here, including negative values and
                // values above 21, so a wrong code shows up as a ClassCastException unless owner
                // is a ProfileViewHolder and data is a WBEmployeeVO.
                val t = owner as ProfileViewHolder
                val data = data as WBEmployeeVO
                (t.delegate as WBEmployeeDelegate).onWbEmployeeSelected(data)
            }
        }
    }
}
