/*
 * Keeps the views of two different layouts in one class, and the way the object is built decides
 * which set is filled. The public secondary constructor takes the job seeker list's views, which
 * were already found under a given root. The inflate function builds activity_reset_password
 * itself and looks up only the password field and its eye toggle. The private primary constructor
 * stores just the root, and each path then assigns its own lateinit fields.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.solsavan.ojfm.R

/**
 * One binding for fragment_job_seeker (job seekers by category) and activity_reset_password (the
 * new password with its show/hide eye, see [inflate]). Each fills the fields of its own layout;
 * the others stay unset and throw when read.
 */
class ResetPasswordBinding private constructor(@JvmField val root: ViewGroup) {
    /**
     * Set only by the secondary constructor; inflate never assigns any of these nine.
     */
    lateinit var container: NestedScrollView
    lateinit var cvFilter: MaterialCardView
    lateinit var pgLoading: ProgressBar
    lateinit var rvJobseekerJob: RecyclerView
    lateinit var rvJobseekerJobCategory: RecyclerView
    lateinit var spSorting: AppCompatSpinner
    lateinit var tvJobCategory: AppCompatTextView
    lateinit var tvJobCount: AppCompatTextView
    lateinit var tvSeeBlackList: AppCompatTextView

    lateinit var etPassword: AppCompatEditText
    lateinit var ivTogglePassword: AppCompatImageView

    /**
     * These getters read straight through to etPassword and ivTogglePassword, so they work only on
     * a binding made by inflate.
     */
    val passwordInput: AppCompatEditText get() = etPassword
    val passwordToggle: AppCompatImageView get() = ivTogglePassword

    /** fragment_job_seeker. */
    constructor(
        root: ConstraintLayout,
        container: NestedScrollView,
        cvFilter: MaterialCardView,
        pgLoading: ProgressBar,
        rvJobseekerJob: RecyclerView,
        rvJobseekerJobCategory: RecyclerView,
        spSorting: AppCompatSpinner,
        tvJobCategory: AppCompatTextView,
        tvJobCount: AppCompatTextView,
        tvSeeBlackList: AppCompatTextView,
    ) : this(root) {
        // The primary constructor has already stored root by this point; nothing checks that these
        // views really sit under it.
        this.container = container
        this.cvFilter = cvFilter
        this.pgLoading = pgLoading
        this.rvJobseekerJob = rvJobseekerJob
        this.rvJobseekerJobCategory = rvJobseekerJobCategory
        this.spSorting = spSorting
        this.tvJobCategory = tvJobCategory
        this.tvJobCount = tvJobCount
        this.tvSeeBlackList = tvSeeBlackList
    }

    companion object {
        /** activity_reset_password. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ResetPasswordBinding {
            // With a null parent and attach false, the root is returned unattached, and the
            // layout_* attributes of its XML root get no parent to apply to.
            val root = inflater.inflate(R.layout.activity_reset_password, null, false) as ViewGroup
            return ResetPasswordBinding(root).apply {
                // If either id is missing, requireView throws inside apply, and the half-built
                // binding is never returned.
                etPassword = requireView(root, R.id.et_password)
                ivTogglePassword = requireView(root, R.id.iv_toggle_password)
            }
        }
    }
}
