/*
 * Wraps activity_otp; inflate inflates it without a parent, casts the root to LinearLayout, and
 * fetches the verify button, the six digit fields, the back icon and two texts by id.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.button.MaterialButton
import com.solsavan.ojfm.R

/** activity_otp: the six digits of the code sent to the phone. */
class OtpBinding(
    @JvmField val root: LinearLayout,
    @JvmField val btnVerify: MaterialButton,
    @JvmField val etOtpFive: AppCompatEditText,
    @JvmField val etOtpFour: AppCompatEditText,
    @JvmField val etOtpOne: AppCompatEditText,
    @JvmField val etOtpSix: AppCompatEditText,
    @JvmField val etOtpThree: AppCompatEditText,
    @JvmField val etOtpTwo: AppCompatEditText,
    @JvmField val ivBack: AppCompatImageView,
    @JvmField val tvOtpResend: AppCompatTextView,
    @JvmField val tvVerificationPhone: AppCompatTextView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): OtpBinding {
            // With no parent, the root stays unattached and without LayoutParams until the caller
            // adds it.
            val root = inflater.inflate(R.layout.activity_otp, null, false)
            // The digit fields are passed in alphabetical order of their ids (five, four, one,
            // six, three, two), not in digit order, to match the constructor. All six are
            // AppCompatEditText, so a misplaced id compiles and silently binds the wrong digit.
            return OtpBinding(
                root as LinearLayout,
                requireView(root, R.id.btn_verify),
                requireView(root, R.id.et_otp_five),
                requireView(root, R.id.et_otp_four),
                requireView(root, R.id.et_otp_one),
                requireView(root, R.id.et_otp_six),
                requireView(root, R.id.et_otp_three),
                requireView(root, R.id.et_otp_two),
                requireView(root, R.id.iv_back),
                requireView(root, R.id.tv_otp_resend),
                requireView(root, R.id.tv_verification_phone),
            )
        }
    }
}
