package app.delegates;

import com.solsavan.ojfm.model.AgencyPhoneVO;

/**
 * A profile screen's phone rows and its phone-entry dialog: edit, delete or tap a listed phone,
 * and add or update one from the dialog. Java, so that each profile screen may declare the
 * arguments nullable or not.
 */
public interface AgencyPhoneDelegate {
    void onEditPhone(AgencyPhoneVO vo);

    void deletePhone(AgencyPhoneVO vo);

    void onPhoneAction(AgencyPhoneVO vo);

    void addPhone(String phone);

    void updatePhone(String phone);
}
