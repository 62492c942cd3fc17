/*
 * Gives three layouts one binding type. The private primary constructor keeps only the root. The
 * fragment_company_job and dialog_filter_jobseeker constructors set their own lateinit fields,
 * while inflate builds activity_register_option and sets the radio group and its three buttons. A
 * binding from one source leaves the other groups unset, so reading rvCompanyJob on an inflate
 * result throws UninitializedPropertyAccessException. Both constructors take nine arguments and
 * are told apart by type: the fragment one starts with a ConstraintLayout, the dialog one with
 * three text views.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.solsavan.ojfm.R

/**
 * One binding for fragment_company_job (company jobs by category), dialog_filter_jobseeker (the
 * job-seeker filter) and activity_register_option (agency, company or job seeker, see [inflate]).
 * Each fills the fields of its own layout; the others stay unset and throw when read.
 */
class CompanyJobBinding private constructor(@JvmField val root: ViewGroup) {
    /**
     * fragment_company_job fields, set only by the first secondary constructor.
     */
    lateinit var container: NestedScrollView
    lateinit var cvFilter: MaterialCardView
    lateinit var pgLoading: ProgressBar
    lateinit var rvCompanyJob: RecyclerView
    lateinit var rvJobCategory: RecyclerView
    lateinit var spSorting: AppCompatSpinner
    lateinit var tvJobCategory: AppCompatTextView
    lateinit var tvJobCount: AppCompatTextView

    /**
     * dialog_filter_jobseeker fields, set only by the second secondary constructor.
     */
    lateinit var rvFilterExplvl: RecyclerView
    lateinit var rvFilterGender: RecyclerView
    lateinit var rvFilterQualification: RecyclerView
    lateinit var btnApplyFilter: MaterialButton
    lateinit var btnCancel: MaterialButton

    /**
     * activity_register_option fields, set only by inflate.
     */
    lateinit var jobTypeGroup: RadioGroup
    lateinit var radioFirst: AppCompatRadioButton
    lateinit var radioSecond: AppCompatRadioButton
    lateinit var radioThird: AppCompatRadioButton

    /** fragment_company_job; [rvJobCategory] is rv_company_job_category. */
    constructor(
        root: ConstraintLayout,
        container: NestedScrollView,
        cvFilter: MaterialCardView,
        pgLoading: ProgressBar,
        rvCompanyJob: RecyclerView,
        rvCompanyJobCategory: RecyclerView,
        spSorting: AppCompatSpinner,
        tvJobCategory: AppCompatTextView,
        tvJobCount: AppCompatTextView,
    ) : this(root) {
        // this. resolves parameters that shadow their fields. rvJobCategory needs none because its
        // parameter is named rvCompanyJobCategory.
        this.container = container
        this.cvFilter = cvFilter
        this.pgLoading = pgLoading
        this.rvCompanyJob = rvCompanyJob
        rvJobCategory = rvCompanyJobCategory
        this.spSorting = spSorting
        this.tvJobCategory = tvJobCategory
        this.tvJobCount = tvJobCount
    }

    /** dialog_filter_jobseeker; the root comes fourth. */
    constructor(
        lblFilterExplvl: AppCompatTextView,
        lblFilterGender: AppCompatTextView,
        lblFilterQualification: AppCompatTextView,
        root: CardView,
        rvFilterExplvl: RecyclerView,
        rvFilterGender: RecyclerView,
        rvFilterQualification: RecyclerView,
        btnApplyFilter: MaterialButton,
        btnCancel: MaterialButton,
    ) : this(root) {
        // Each assignment needs this. because the parameter has the field's name.
        this.rvFilterExplvl = rvFilterExplvl
        this.rvFilterGender = rvFilterGender
        this.rvFilterQualification = rvFilterQualification
        this.btnApplyFilter = btnApplyFilter
        this.btnCancel = btnCancel
    }

    /**
     * Unlike the constructors, which receive ready views, this builds the register option screen
     * from XML itself.
     */
    companion object {
        /** activity_register_option: [radioFirst] is rdb_agency, [radioSecond] rdb_company, [radioThird] rdb_jobseeker. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): CompanyJobBinding {
            // The view is inflated with no parent, so its layout_ attributes stay unapplied until
            // it is added somewhere. The cast throws ClassCastException if the root is not a
            // ViewGroup.
            val root = inflater.inflate(R.layout.activity_register_option, null, false) as ViewGroup
            // apply assigns all four register-option fields before return. Each lookup starts from
            // the root, not from jobTypeGroup.
            return CompanyJobBinding(root).apply {
                jobTypeGroup = requireView(root, R.id.rg_job_type)
                radioFirst = requireView(root, R.id.rdb_agency)
                radioSecond = requireView(root, R.id.rdb_company)
                radioThird = requireView(root, R.id.rdb_jobseeker)
            }
        }
    }
}
