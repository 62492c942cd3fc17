/*
 * Holds the views of a form whose root is a LinearLayout. They are two buttons, a check box, nine
 * edit texts, a radio pair with its group, a RecyclerView, three spinners, a ToolbarBinding and a
 * title label. There is no inflate here, so the caller looks up every view and passes it to the
 * constructor in order. All fields are final and public.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;


public final class ProfileFormBinding {
    public final LinearLayout rootLayout;

    public final MaterialButton btnFirst;

    public final MaterialButton btnSecond;

    public final AppCompatCheckBox checkBox;

    public final AppCompatEditText etName;

    public final AppCompatEditText etEmail;

    public final AppCompatEditText etPhone;

    public final AppCompatEditText etAddress;

    public final AppCompatEditText etCity;

    public final AppCompatEditText etZip;

    public final AppCompatEditText etDate;

    public final AppCompatEditText etNote;

    public final AppCompatEditText etOther;

    /**
     * radioYes and radioNo are stored beside radioGroup, not read from it. Nothing here checks
     * that both belong to that group.
     */
    public final AppCompatRadioButton radioYes;

    public final AppCompatRadioButton radioNo;

    public final RadioGroup radioGroup;

    public final RecyclerView recyclerView;

    public final AppCompatSpinner spinnerFirst;

    public final AppCompatSpinner spinnerSecond;

    public final AppCompatSpinner spinnerThird;

    /**
     * A ToolbarBinding, not a view. The toolbar is reached through its toolbar field.
     */
    public final ToolbarBinding stateTag;

    public final AppCompatTextView titleText;

    /**
     * Takes twenty-two arguments by position, with nine AppCompatEditText in a row and three
     * spinners together. A swap between two of the same type compiles and silently binds the wrong
     * view, for example etCity and etZip trading places.
     */
    public ProfileFormBinding(LinearLayout rootView, MaterialButton btnFirst,
            MaterialButton btnSecond, AppCompatCheckBox checkBox, AppCompatEditText etName,
            AppCompatEditText etEmail, AppCompatEditText etPhone, AppCompatEditText etAddress,
            AppCompatEditText etCity, AppCompatEditText etZip, AppCompatEditText etDate,
            AppCompatEditText etNote, AppCompatEditText etOther, AppCompatRadioButton radioYes,
            AppCompatRadioButton radioNo, RadioGroup radioGroup, RecyclerView recyclerView,
            AppCompatSpinner spinnerFirst, AppCompatSpinner spinnerSecond,
            AppCompatSpinner spinnerThird, ToolbarBinding stateTag, AppCompatTextView titleText) {
        this.rootLayout = rootView;
        this.btnFirst = btnFirst;
        this.btnSecond = btnSecond;
        this.checkBox = checkBox;
        this.etName = etName;
        this.etEmail = etEmail;
        this.etPhone = etPhone;
        this.etAddress = etAddress;
        this.etCity = etCity;
        this.etZip = etZip;
        this.etDate = etDate;
        this.etNote = etNote;
        this.etOther = etOther;
        this.radioYes = radioYes;
        this.radioNo = radioNo;
        this.radioGroup = radioGroup;
        this.recyclerView = recyclerView;
        this.spinnerFirst = spinnerFirst;
        this.spinnerSecond = spinnerSecond;
        this.spinnerThird = spinnerThird;
        this.stateTag = stateTag;
        this.titleText = titleText;
    }
}
