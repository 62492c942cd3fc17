/*
 * Bundles the views of a profile form so screen code can reach them as typed fields. inflate
 * builds activity_agency_profile with no parent and fetches each required child with
 * Views.requireView. It feeds them to the constructor strictly by position and wraps the toolbar
 * in a ToolbarBinding. The getters then lay names over the positional fields. The company and
 * agency getter groups point at the same four edit texts, so the meaning of etFirst to etFourth
 * depends on which layout filled them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hbb20.CountryCodePicker;
import com.solsavan.ojfm.R;

import de.hdodenhof.circleimageview.CircleImageView;


/**
 * Holds buttons, a CountryCodePicker, seven edit texts and image views: the profile screen of a
 * company (activity_company_profile) or of an agency (activity_agency_profile, see inflate).
 */
public final class PhoneInputBinding {
    public final ConstraintLayout root;

    public final MaterialButton btnFirst;

    public final MaterialButton btnSecond;

    public final MaterialButton btnThird;

    public final CountryCodePicker countryPicker;

    public final MaterialCardView cardFirst;

    public final MaterialCardView cardSecond;

    public final AppCompatEditText etFirst;

    public final AppCompatEditText etSecond;

    public final AppCompatEditText etThird;

    public final AppCompatEditText etFourth;

    public final AppCompatEditText etFifth;

    public final AppCompatEditText etSixth;

    public final AppCompatEditText etSeventh;

    public final FloatingActionButton fab;

    /**
     * From inflate, imageView holds imageView3 and avatar holds iv_my_profile.
     */
    public final ImageView imageView;

    public final CircleImageView avatar;

    public final RecyclerView recyclerView;

    /**
     * The ToolbarBinding built from the toolbar view, not the toolbar itself.
     */
    public final ToolbarBinding stateTag;

    /**
     * Nineteen views are matched by position only. Seven AppCompatEditText and three
     * MaterialButton parameters sit together, so a swapped argument still compiles and puts a view
     * in the wrong field.
     */
    public PhoneInputBinding(ConstraintLayout rootView, MaterialButton btnFirst,
            MaterialButton btnSecond, MaterialButton btnThird, CountryCodePicker countryPicker,
            MaterialCardView cardFirst, MaterialCardView cardSecond, AppCompatEditText etFirst,
            AppCompatEditText etSecond, AppCompatEditText etThird, AppCompatEditText etFourth,
            AppCompatEditText etFifth, AppCompatEditText etSixth, AppCompatEditText etSeventh,
            FloatingActionButton fab, ImageView imageView, CircleImageView avatar,
            RecyclerView recyclerView, ToolbarBinding stateTag, int kind) {
        this.root = rootView;
        this.btnFirst = btnFirst;
        this.btnSecond = btnSecond;
        this.btnThird = btnThird;
        this.countryPicker = countryPicker;
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.etFirst = etFirst;
        this.etSecond = etSecond;
        this.etThird = etThird;
        this.etFourth = etFourth;
        this.etFifth = etFifth;
        this.etSixth = etSixth;
        this.etSeventh = etSeventh;
        this.fab = fab;
        this.imageView = imageView;
        this.avatar = avatar;
        this.recyclerView = recyclerView;
        this.stateTag = stateTag;
    }

    /**
     * Inflates activity_agency_profile. etFirst to etSeventh are then the agency's about, license
     * number, location and name, then email, name and phone.
     */
    public static PhoneInputBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the tree detached, and the root's layout_
        // attributes are not applied.
        View root = inflater.inflate(R.layout.activity_agency_profile, null, false);
        // Each id's place must match the constructor. btn_add_phone, btn_change_password and
        // btn_save go to btnFirst, btnSecond and btnThird, and cv_camera and cv_gallery go to
        // cardFirst and cardSecond. The two ids for the same type could trade places and still
        // compile.
        return new PhoneInputBinding((ConstraintLayout) root,
                Views.requireView(root, R.id.btn_add_phone),
                Views.requireView(root, R.id.btn_change_password),
                Views.requireView(root, R.id.btn_save),
                Views.requireView(root, R.id.countryCodePicker),
                Views.requireView(root, R.id.cv_camera),
                Views.requireView(root, R.id.cv_gallery),
                Views.requireView(root, R.id.et_agency_about),
                Views.requireView(root, R.id.et_agency_license_no),
                Views.requireView(root, R.id.et_agency_location),
                Views.requireView(root, R.id.et_agency_name),
                Views.requireView(root, R.id.et_email),
                Views.requireView(root, R.id.et_name),
                Views.requireView(root, R.id.et_phone_number),
                Views.requireView(root, R.id.floatingActionButton),
                Views.requireView(root, R.id.imageView3),
                Views.requireView(root, R.id.iv_my_profile),
                Views.requireView(root, R.id.rv_company_phone),
                ToolbarBinding.bind(Views.requireView(root, R.id.toolbar)), 2);
    }

    // The names the profile screens use.
    public AppCompatEditText getEtName() { return etSixth; }
    public AppCompatEditText getEtPhoneNumber() { return etSeventh; }
    public AppCompatEditText getEtEmail() { return etFifth; }
    /**
     * The four company getters return etFirst to etFourth. On a binding from inflate those hold
     * the agency about, license number, location and name, so getEtCompanyLocation returns
     * et_agency_license_no there.
     */
    public AppCompatEditText getEtCompanyAbout() { return etFirst; }
    public AppCompatEditText getEtCompanyLocation() { return etSecond; }
    public AppCompatEditText getEtCompanyName() { return etThird; }
    public AppCompatEditText getEtCompanyWebsite() { return etFourth; }
    /**
     * The agency getters line up with inflate's order: about is etFirst, license number etSecond,
     * location etThird and name etFourth.
     */
    public AppCompatEditText getEtAgencyAbout() { return etFirst; }
    public AppCompatEditText getEtAgencyLicenseNo() { return etSecond; }
    public AppCompatEditText getEtAgencyLocation() { return etThird; }
    public AppCompatEditText getEtAgencyName() { return etFourth; }
    /**
     * Button and card getters follow inflate's order: add phone, change password and save, then
     * the camera and gallery cards.
     */
    public MaterialButton getBtnAddPhone() { return btnFirst; }
    public MaterialButton getBtnChangePassword() { return btnSecond; }
    public MaterialButton getBtnSave() { return btnThird; }
    public MaterialCardView getCvCamera() { return cardFirst; }
    public MaterialCardView getCvGallery() { return cardSecond; }
    public FloatingActionButton getFloatingActionButton() { return fab; }
    public ImageView getImageView3() { return imageView; }
    public CircleImageView getIvMyProfile() { return avatar; }
    public RecyclerView getRvCompanyPhone() { return recyclerView; }
    /**
     * Returns the ToolbarBinding, so the toolbar view itself sits one field further in.
     */
    public ToolbarBinding getToolbar() { return stateTag; }
}
