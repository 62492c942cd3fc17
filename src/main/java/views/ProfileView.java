package views;

import com.solsavan.ojfm.networks.responses.GetProfileResponse;
import com.solsavan.ojfm.networks.responses.TownshipByStateIdResponse;

/**
 * A profile screen (company, agency or job seeker): its profile, the townships of a state, and the
 * messages and errors of its replies.
 */
public interface ProfileView extends CvApiCallback {
    void onProfileLoaded(GetProfileResponse response);

    void onTownshipsLoaded(TownshipByStateIdResponse response);

    void showMessage(String message, String code);

    void showError(String message, String code);
}
