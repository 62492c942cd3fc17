/*
 * Routes clicks from many screens, dialogs and list rows through one View.OnClickListener, whose
 * integer action picks the branch that onClick runs. Each branch casts receiver and payload to the
 * pair of types it expects. It then does one of these things: toggles password masking, opens a
 * date picker or phone dialog, validates and submits a form, adds a language chip, or hands a list
 * item to the delegate held by its view holder. The listener keeps no state of its own. Everything
 * it reads or changes lives on the receiver, the payload, or their bindings and adapters.
 */
package app.listeners

import app.adapter.SelectableItemAdapter
import app.adapter.ViewTypeAdapter
import android.graphics.Bitmap
import android.util.Base64
import android.view.View
import android.widget.Toast
import app.network.ApiClient
import app.ui.binding.AddBlackBoxCompanyBinding
import app.ui.binding.AddLanguageBinding
import app.ui.binding.ChangePasswordBinding
import app.ui.binding.CvFragmentBinding
import app.ui.binding.DetailBinding
import app.ui.binding.RegisterBinding
import app.ui.binding.ResetPasswordBinding
import app.ui.binding.SubscribeBlackBoxBinding
import com.google.android.material.chip.Chip
import com.solsavan.ojfm.R
import com.solsavan.ojfm.activities.AddBlackBoxCompanyActivity
import com.solsavan.ojfm.activities.AgencyDetailActivity
import com.solsavan.ojfm.activities.JobSeekerDetailActivity
import com.solsavan.ojfm.activities.RegisterActivity
import com.solsavan.ojfm.activities.ResetPasswordActivity
import com.solsavan.ojfm.activities.SubscribeBlackBoxActivity
import com.solsavan.ojfm.activities.SubscriptionHistoryActivity
import com.solsavan.ojfm.model.AgencyPhoneVO
import com.solsavan.ojfm.model.AgencySubscriptionVO
import com.solsavan.ojfm.model.CompanyBlackBoxVO
import com.solsavan.ojfm.model.ContactInfoVO
import com.solsavan.ojfm.model.JobVO
import com.solsavan.ojfm.model.LanguageVO
import com.solsavan.ojfm.model.MyJobsVO
import com.solsavan.ojfm.model.NotificationItemVO
import com.solsavan.ojfm.model.ProficiencyVO
import com.solsavan.ojfm.model.SelectedLanguageVO
import com.solsavan.ojfm.model.SubPlanVO
import com.solsavan.ojfm.model.TopJobVO
import com.solsavan.ojfm.model.WBCompanyVO
import com.solsavan.ojfm.networks.requests.CreateBlackBoxRequest
import app.delegates.AgencyPhoneDelegate
import app.delegates.BlackBoxDelegate
import app.delegates.ContactDelegate
import app.delegates.JobDelegate
import app.delegates.MyJobDelegate
import app.delegates.NotificationCallback
import app.delegates.AgencyPaymentListener
import app.delegates.AboutDelegate
import app.delegates.WBCompanyDelegate
import app.dialogs.AddEducationFragment
import app.dialogs.NewLanguageDialog
import app.dialogs.ChangePasswordDialog
import app.dialogs.ChipCloseListener
import app.dialogs.DatePickerDialogHelper
import app.dialogs.LanguageDialogFragment
import app.dialogs.AddPhoneNumberDialog
import helper.TextFields
import app.holders.ItemViewHolder
import app.holders.JobViewHolder
import app.holders.WorkExpViewHolder
import app.holders.PlanViewHolder
import app.ui.binding.LanguageDialogBinding
import app.utils.DateFormatter
import app.util.PasswordTransformation
import app.network.callbacks.CreateBlackBoxCallback
import java.io.ByteArrayOutputStream

class ClickActionListener(@JvmField val action: Int, @JvmField val receiver: Any?, @JvmField val payload: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        // Branches are grouped by screen, not by number. Their order has no effect because when
        // runs only the single matching constant. A code listed nowhere falls to else.
        when (action) {
            1 -> {
                val title = receiver as String
                val activity = payload as AgencyDetailActivity
                // Actions 1 and 2 differ only in the host activity type and the fragment tag,
                // "dialog" here and "phone" there. The activity is both passed to create and used
                // as the source of the fragment manager.
                AddPhoneNumberDialog.create(title, activity).show(activity.supportFragmentManager, "dialog")
            }
            2 -> {
                val title = receiver as String
                val activity = payload as JobSeekerDetailActivity
                AddPhoneNumberDialog.create(title, activity).show(activity.supportFragmentManager, "phone")
            }

            // LanguageDialogFragment
            10 -> {
                val binding = receiver as LanguageDialogBinding
                val fragment = payload as LanguageDialogFragment
                val englishCheck: View = binding.ivEnglishCheck
                // Only acts when English is not already marked. Tapping it again while selected
                // leaves the dialog open and does not call setLanguage.
                if (englishCheck.visibility != View.VISIBLE) {
                    binding.ivEnglishCheck.visibility = View.VISIBLE
                    binding.ivOtherLanguageCheck.visibility = View.GONE
                    // The check marks are switched first, then the host activity receives "en",
                    // and only after that is the dialog dismissed.
                    fragment.mActivity.setLanguage("en")
                    fragment.dismiss()
                }
            }

            //AddEducationFragment
            7 -> {
                val fragment = receiver as AddEducationFragment
                val binding = payload as CvFragmentBinding
                // The date currently shown in tvDate is parsed so the picker opens on it. The cast
                // is needed because the fragment's dateFormatter is not declared as DateFormatter.
                val dateText = binding.tvDate.text.toString()
                val context = fragment.mView.context
                DatePickerDialogHelper(context, fragment).showWithDate((fragment.dateFormatter as DateFormatter).parse(dateText))
            }

            //NewLanguageDialog
            8 -> {
                val binding = receiver as AddLanguageBinding
                val fragment = payload as NewLanguageDialog
                // Both spinners must hold a selection of the expected type, since a null
                // selectedItem fails the cast. The language id stays numeric for the chip id and
                // is stored as a string in the SelectedLanguageVO.
                val languageId = (binding.spinnerLanguage.selectedItem as LanguageVO).id
                val proficiencyCode = (binding.spinnerProficiency.selectedItem as ProficiencyVO).code
                val selectedLanguage = SelectedLanguageVO()
                selectedLanguage.id = ""
                selectedLanguage.languageId = languageId.toString()
                selectedLanguage.proficiencyId = proficiencyCode.toString()
                // Duplicate detection rests on contains, and therefore on the equality
                // SelectedLanguageVO defines. Every new entry gets the same empty id before this
                // comparison.
                if (fragment.selectedLanguages.contains(selectedLanguage)) {
                    binding.layoutLanguage.error = "You have already added this language."
                } else {
                    fragment.selectedLanguages.add(selectedLanguage)
                    // The chip is inflated with attachToRoot false and then added explicitly. For
                    // language French at proficiency Fluent its text is "French : Fluent", and its
                    // view id equals the language id.
                    val chip = fragment.layoutInflater.inflate(R.layout.select_chip_layout, binding.chipGroupLanguages, false) as Chip
                    val name = (binding.spinnerLanguage.selectedItem as LanguageVO).name
                    chip.text = name + " : " + (binding.spinnerProficiency.selectedItem as ProficiencyVO).description
                    chip.id = languageId
                    chip.isCheckable = false
                    binding.chipGroupLanguages.addView(chip)
                    // ChipCloseListener receives the binding, this chip and the fragment, which
                    // are the objects holding the chip group and the selectedLanguages list this
                    // branch just changed.
                    chip.setOnCloseIconClickListener(ChipCloseListener(binding, chip, fragment))
                }
            }

            12 -> {
                val holder = receiver as WorkExpViewHolder
                // The holder's delegate is cast to AgencyPaymentListener and receives the string
                // payload through onPhoneClicked.
                val text = payload as String
                (holder.delegate as AgencyPaymentListener).onPhoneClicked(text)
            }

            //SubscribeBlackBoxActivity
            5 -> {
                val activity = receiver as SubscribeBlackBoxActivity
                val binding = payload as SubscribeBlackBoxBinding
                // The voucher text is copied into the activity before the checks, so subscribe
                // sees the current value. A payment method plus a plan, or a voucher alone, is
                // enough. For example, an empty method and plan with voucher "X1" still
                // subscribes. The toast appears only when there is no voucher and the method or
                // the plan is empty.
                activity.voucherCode = binding.etVoucherCode.text.toString()
                if (activity.paymentMethod.length > 0 && activity.subscriptionPlan.length > 0) {
                    activity.subscribe()
                } else if (activity.voucherCode.length > 0) {
                    activity.subscribe()
                } else {
                    Toast.makeText(activity.applicationContext, "Please select Payment method & Subscription plan", Toast.LENGTH_SHORT).show()
                }
            }

            //SubscriptionHistoryActivity
            6 -> {
                val activity = receiver as SubscriptionHistoryActivity
                val binding = payload as DetailBinding
                // page is reset to 1 before the picker opens, so the activity's page value starts
                // from 1 again after any date change.
                activity.page = 1
                val dateText = binding.tvDate.text.toString()
                DatePickerDialogHelper(activity, activity).showWithDate(activity.dateFormatter.parse(dateText))
            }

            // RegisterActivity
            3 -> {
                val activity = receiver as RegisterActivity
                val binding = payload as RegisterBinding
                // A true flag means the text is currently masked. Clearing transformationMethod
                // shows plain text with the eye-show icon, and setting PasswordTransformation
                // masks it again with the eye-off icon. Action 4 repeats this logic for
                // ResetPasswordActivity.
                if (activity.isPasswordHidden) {
                    activity.isPasswordHidden = false
                    binding.etPassword.transformationMethod = null
                    binding.ivTogglePassword.setImageResource(R.drawable.ic_fluent_eye_show_16_filled)
                } else {
                    activity.isPasswordHidden = true
                    binding.etPassword.transformationMethod = PasswordTransformation
                    binding.ivTogglePassword.setImageResource(R.drawable.ic_fluent_eye_off_16_filled)
                }
            }

            //ChangePasswordDialog
            9 -> {
                val dialog = receiver as ChangePasswordDialog
                val binding = payload as ChangePasswordBinding
                // When showNewPass is true, the branch removes the transformation and shows the
                // gray eye-show icon. When it is false, the branch masks the text. The flag flips
                // on each tap, so two taps return to the starting state.
                if (dialog.showNewPass) {
                    dialog.showNewPass = false
                    binding.etPassword.transformationMethod = null
                    binding.ivTogglePassword.setImageResource(R.drawable.ic_fluent_eye_show_gray)
                } else {
                    dialog.showNewPass = true
                    binding.etPassword.transformationMethod = PasswordTransformation
                    binding.ivTogglePassword.setImageResource(R.drawable.ic_fluent_eye_off_gray)
                }
            }

            //ResetPasswordActivity
            4 -> {
                val activity = receiver as ResetPasswordActivity
                val binding = payload as ResetPasswordBinding
                if (activity.isPasswordHidden) {
                    activity.isPasswordHidden = false
                    binding.etPassword.transformationMethod = null
                    binding.ivTogglePassword.setImageResource(R.drawable.ic_fluent_eye_show_16_filled)
                } else {
                    activity.isPasswordHidden = true
                    binding.etPassword.transformationMethod = PasswordTransformation
                    binding.ivTogglePassword.setImageResource(R.drawable.ic_fluent_eye_off_16_filled)
                }
            }

            0 -> {
                val activity = receiver as AddBlackBoxCompanyActivity
                val binding = payload as AddBlackBoxCompanyBinding
                val current = activity.binding
                // Submission requires a selected bitmap, a non-empty company name, registration
                // number, process and description, and a checked cbTerms, all read from
                // activity.binding.
                if (activity.selectedBitmap != null && TextFields.length(current.etCompanyName) > 0
                        && TextFields.length(current.etRegistrationNumber) > 0
                        && TextFields.length(current.etProcess) > 0 && current.cbTerms.isChecked
                        && TextFields.length(current.etDescription) > 0) {
                    val form = activity.binding
                    try {
                        activity.showLoading(true)
                    } catch (e: Exception) {
                        // a failing loading indicator must not block the request
                    }
                    // The !! is covered by the null check above. The bitmap is compressed to JPEG
                    // at quality 90 and then Base64-encoded with DEFAULT, which wraps lines. Every
                    // 3 bytes become 4 characters, so a 30,000-byte JPEG yields 40,000 characters
                    // plus line breaks.
                    val bitmap = activity.selectedBitmap!!
                    val stream = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
                    val image = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)
                    val companyName = form.etCompanyName.text.toString()
                    val process = form.etProcess.text.toString()
                    val registrationNumber = form.etRegistrationNumber.text.toString()
                    val description = form.etDescription.text.toString()
                    val remark = form.etRemark.text.toString()
                    // The request carries checkBox's state as the string "true" or "false".
                    // checkBox is a different box from the cbTerms checked above.
                    val checked = form.checkBox.isChecked.toString()
                    val request = CreateBlackBoxRequest(checked, description, image, remark, registrationNumber, companyName, process)
                    val viewModel = activity.mViewModel
                    // The call is enqueued asynchronously and this branch returns at once. The
                    // response is handled only by CreateBlackBoxCallback, which receives the
                    // activity's view model.
                    ApiClient.getService().createBlackBox(request).enqueue(CreateBlackBoxCallback(viewModel))
                } else if (activity.selectedBitmap == null) {
                    Toast.makeText(activity.applicationContext, "Invalid image.", Toast.LENGTH_SHORT).show()
                } else if (TextFields.length(binding.etCompanyName) == 0) {
                    Toast.makeText(activity.applicationContext, "Invalid company name", Toast.LENGTH_SHORT).show()
                } else if (TextFields.length(binding.etRegistrationNumber) == 0) {
                    Toast.makeText(activity.applicationContext, "Invalid registration number", Toast.LENGTH_SHORT).show()
                } else if (TextFields.length(binding.etProcess) == 0) {
                    Toast.makeText(activity.applicationContext, "Invalid process", Toast.LENGTH_SHORT).show()
                } else if (!binding.cbTerms.isChecked) {
                    Toast.makeText(activity.applicationContext, "You need to check Terms & Conditions", Toast.LENGTH_SHORT).show()
                } else if (TextFields.length(binding.etDescription) == 0) {
                    Toast.makeText(activity.applicationContext, "Invalid description", Toast.LENGTH_SHORT).show()
                }
            }
            11 -> {
                val holder = receiver as ItemViewHolder
                // Actions 11 and 15 both forward a JobVO to JobDelegate.onJobClicked and differ
                // only in the holder type.
                val job = payload as JobVO
                (holder.delegate as JobDelegate).onJobClicked(job)
            }
            15 -> {
                val holder = receiver as JobViewHolder
                val job = payload as JobVO
                (holder.delegate as JobDelegate).onJobClicked(job)
            }
            17 -> {
                val holder = receiver as ItemViewHolder
                // The holder's delegate must be a MyJobDelegate, which receives the tapped
                // MyJobsVO through onTapMyJob.
                val myJob = payload as MyJobsVO
                (holder.delegate as MyJobDelegate).onTapMyJob(myJob)
            }
            18 -> {
                val holder = receiver as JobViewHolder
                // Here a JobViewHolder's delegate is cast to NotificationCallback, so the same
                // holder type serves notifications as well as jobs.
                val notification = payload as NotificationItemVO
                (holder.delegate as NotificationCallback).onTapNotification(notification)
            }
            13 -> {
                val holder = receiver as PlanViewHolder
                val subscription = payload as AgencySubscriptionVO
                // Tapping the already selected row does nothing. Otherwise, say row 2 is selected
                // and row 4 is tapped: selectedPosition becomes 4, the details are shown, and
                // notifyDataSetChanged rebinds every row against the new position.
                if ((holder.adapter as ViewTypeAdapter).selectedPosition != holder.adapterPosition) {
                    (holder.adapter as ViewTypeAdapter).selectedPosition = holder.adapterPosition
                    holder.delegate.showSubscriptionDetails(subscription)
                    (holder.adapter as ViewTypeAdapter).notifyDataSetChanged()
                }
            }
            20 -> {
                val holder = receiver as PlanViewHolder
                val plan = payload as SubPlanVO
                (holder.adapter as SelectableItemAdapter).selectedPosition = holder.adapterPosition
                // Unlike action 13, there is no same-row guard. Tapping the selected plan again
                // still calls onSubPlanSelected and refreshes the whole list.
                holder.delegate.onSubPlanSelected(plan)
                (holder.adapter as SelectableItemAdapter).notifyDataSetChanged()
            }
            21 -> {
                val holder = receiver as ItemViewHolder
                // AboutDelegate has its own onJobClicked taking a TopJobVO, separate from
                // JobDelegate's version that takes a JobVO.
                val topJob = payload as TopJobVO
                (holder.delegate as AboutDelegate).onJobClicked(topJob)
            }
            14 -> {
                val holder = receiver as ItemViewHolder
                // The tapped CompanyBlackBoxVO goes to BlackBoxDelegate.showMessage.
                val company = payload as CompanyBlackBoxVO
                (holder.delegate as BlackBoxDelegate).showMessage(company)
            }
            19 -> {
                val holder = receiver as ItemViewHolder
                // The AgencyPhoneVO bound to this row is handed straight to deletePhone, with
                // nothing checked first in this branch.
                val phone = payload as AgencyPhoneVO
                (holder.delegate as AgencyPhoneDelegate).deletePhone(phone)
            }
            16 -> {
                val holder = receiver as JobViewHolder
                // The ContactInfoVO of the row goes to ContactDelegate.onDeleteContactInfo.
                val contactInfo = payload as ContactInfoVO
                (holder.delegate as ContactDelegate).onDeleteContactInfo(contactInfo)
            }
            else -> {
                // Every code not matched above lands here and is treated as a JobViewHolder with a
                // WBCompanyVO payload. A listener built with a wrong code therefore fails only at
                // click time, with a ClassCastException.
                val holder = receiver as JobViewHolder
                val company = payload as WBCompanyVO
                (holder.delegate as WBCompanyDelegate).openPost(company)
            }
        }
    }
}
