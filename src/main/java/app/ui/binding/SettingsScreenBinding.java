/*
 * Wraps the job seeker detail form so its activity can reach each view through a descriptive
 * getter. inflate builds activity_jobseeker_detail detached and looks up every required child with
 * Views.requireView. It passes them by position and turns the toolbar view into a ToolbarBinding
 * on the way. The fields keep generic positional names, and the getters map them back to the
 * layout's ids. The inflate argument order, the constructor parameters and the getters must all
 * change together.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.solsavan.ojfm.R;


/**
 * Holder for a settings screen (activity_jobseeker_detail, see inflate). Every field is set once
 * from the constructor.
 */
public final class SettingsScreenBinding {
    public final ConstraintLayout rootLayout;

    public final MaterialButton btnFirst;

    public final MaterialButton btnSecond;

    public final MaterialButton btnThird;

    public final MaterialButton btnFourth;

    /**
     * Holds et_job_position. It is typed plain EditText, as is etThird.
     */
    public final EditText etFirst;

    /**
     * From inflate, recyclerFirst to recyclerSixth are member summary, payment method, phone,
     * education, experience and subscription plan, in that order.
     */
    public final RecyclerView recyclerFirst;

    public final RecyclerView recyclerSecond;

    public final RecyclerView recyclerThird;

    public final RecyclerView recyclerFourth;

    public final RecyclerView recyclerFifth;

    public final RecyclerView recyclerSixth;

    public final AppCompatSpinner spinnerFirst;

    public final AppCompatSpinner spinnerSecond;

    public final AppCompatSpinner spinnerThird;

    public final ToolbarBinding stateTag;

    public final AppCompatTextView labelFirst;

    public final AppCompatTextView labelSecond;

    /**
     * Holds the tv_name view, an AppCompatEditText, which getTvName returns.
     */
    public final AppCompatEditText etSecond;

    /**
     * Holds et_promo_code. No getter returns it, so callers read this field directly.
     */
    public final EditText etThird;

    public final AppCompatTextView labelThird;

    /**
     * Takes twenty-one arguments in type groups: four buttons, six RecyclerViews, three spinners
     * and three labels. Within a group position alone decides the field. Swapping tv_dob and
     * tv_member_fee in inflate still compiles but puts the dob view in labelSecond.
     */
    public SettingsScreenBinding(ConstraintLayout rootLayout, MaterialButton btnFirst,
            MaterialButton btnSecond, MaterialButton btnThird, MaterialButton btnFourth,
            EditText etFirst, RecyclerView recyclerFirst, RecyclerView recyclerSecond,
            RecyclerView recyclerThird, RecyclerView recyclerFourth, RecyclerView recyclerFifth,
            RecyclerView recyclerSixth, AppCompatSpinner spinnerFirst,
            AppCompatSpinner spinnerSecond, AppCompatSpinner spinnerThird,
            ToolbarBinding stateTag, AppCompatTextView labelFirst,
            AppCompatTextView labelSecond, AppCompatEditText etSecond, EditText etThird,
            AppCompatTextView labelThird) {
        this.rootLayout = rootLayout;
        this.btnFirst = btnFirst;
        this.btnSecond = btnSecond;
        this.btnThird = btnThird;
        this.btnFourth = btnFourth;
        this.etFirst = etFirst;
        this.recyclerFirst = recyclerFirst;
        this.recyclerSecond = recyclerSecond;
        this.recyclerThird = recyclerThird;
        this.recyclerFourth = recyclerFourth;
        this.recyclerFifth = recyclerFifth;
        this.recyclerSixth = recyclerSixth;
        this.spinnerFirst = spinnerFirst;
        this.spinnerSecond = spinnerSecond;
        this.spinnerThird = spinnerThird;
        this.stateTag = stateTag;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.etSecond = etSecond;
        this.etThird = etThird;
        this.labelThird = labelThird;
    }

    /** Inflates activity_jobseeker_detail, the job seeker's subscription form. */
    public static SettingsScreenBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not applied and the tree is
        // left for the caller to attach.
        View root = inflater.inflate(R.layout.activity_jobseeker_detail, null, false);
        // Java evaluates arguments left to right, so the ConstraintLayout cast on the root runs
        // first. Any other root type throws ClassCastException before any child lookup.
        return new SettingsScreenBinding((ConstraintLayout) root,
                Views.requireView(root, R.id.btn_add_education),
                Views.requireView(root, R.id.btn_add_experience),
                Views.requireView(root, R.id.btn_add_phone),
                Views.requireView(root, R.id.btn_subscribe),
                Views.requireView(root, R.id.et_job_position),
                Views.requireView(root, R.id.rv_company_member_summary),
                Views.requireView(root, R.id.rv_company_payment_method),
                Views.requireView(root, R.id.rv_company_phone),
                Views.requireView(root, R.id.rv_education),
                Views.requireView(root, R.id.rv_experience),
                Views.requireView(root, R.id.rv_subscription_plan),
                Views.requireView(root, R.id.sp_category),
                Views.requireView(root, R.id.sp_city),
                Views.requireView(root, R.id.sp_township),
                ToolbarBinding.bind(Views.requireView(root, R.id.tlb_jobseeker_detail)),
                Views.requireView(root, R.id.tv_dob),
                Views.requireView(root, R.id.tv_member_fee),
                Views.requireView(root, R.id.tv_name),
                Views.requireView(root, R.id.et_promo_code),
                Views.requireView(root, R.id.tv_subscription_plan));
    }

    // The names JobSeekerDetailActivity uses.
    public ConstraintLayout getRoot() { return rootLayout; }
    public ToolbarBinding getTlbJobseekerDetail() { return stateTag; }
    public MaterialButton getBtnAddEducation() { return btnFirst; }
    public MaterialButton getBtnAddExperience() { return btnSecond; }
    public MaterialButton getBtnAddPhone() { return btnThird; }
    public MaterialButton getBtnSubscribe() { return btnFourth; }
    public EditText getEtJobPosition() { return etFirst; }
    public RecyclerView getRvCompanyMemberSummary() { return recyclerFirst; }
    public RecyclerView getRvCompanyPaymentMethod() { return recyclerSecond; }
    public RecyclerView getRvCompanyPhone() { return recyclerThird; }
    public RecyclerView getRvEducation() { return recyclerFourth; }
    public RecyclerView getRvExperience() { return recyclerFifth; }
    public RecyclerView getRvSubscriptionPlan() { return recyclerSixth; }
    public AppCompatSpinner getSpCategory() { return spinnerFirst; }
    public AppCompatSpinner getSpCity() { return spinnerSecond; }
    public AppCompatSpinner getSpTownship() { return spinnerThird; }
    /**
     * getTvDob and getTvMemberFee return labelFirst and labelSecond. getTvSubscriptionPlan returns
     * labelThird, which inflate fills last, right after et_promo_code.
     */
    public AppCompatTextView getTvDob() { return labelFirst; }
    public AppCompatTextView getTvMemberFee() { return labelSecond; }
    public AppCompatEditText getTvName() { return etSecond; }
    public AppCompatTextView getTvSubscriptionPlan() { return labelThird; }
}
