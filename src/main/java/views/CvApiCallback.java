package views;

import com.solsavan.ojfm.networks.responses.AddEditJobHistoryResponse;
import com.solsavan.ojfm.networks.responses.DeleteEducationResponse;
import com.solsavan.ojfm.networks.responses.DeleteJobHistoryResponse;
import com.solsavan.ojfm.networks.responses.PreloadMyCVResponse;
import com.solsavan.ojfm.networks.responses.SaveUpdateEducationResponse;

/**
 * A profile screen's CV replies: the CV choices and the saved or deleted education and job history.
 * Java, so that each profile screen may declare the replies nullable or not.
 */
public interface CvApiCallback {
    void onCvPreloaded(PreloadMyCVResponse response);

    void onEducationSaved(SaveUpdateEducationResponse response);

    void onEducationDeleted(DeleteEducationResponse response);

    void onJobHistorySaved(AddEditJobHistoryResponse response);

    void onJobHistoryDeleted(DeleteJobHistoryResponse response);
}
