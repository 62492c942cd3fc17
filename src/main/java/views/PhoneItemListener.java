package views;

import com.solsavan.ojfm.networks.responses.PhoneListResponse;

/**
 * A profile screen's phone numbers: the list after an add, edit or delete.
 */
public interface PhoneItemListener {
    void onPhoneListLoaded(PhoneListResponse response);

    void showMessage(String message, String code);

    void showError(String message, String code);
}
