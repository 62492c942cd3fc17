package app.delegates

import com.solsavan.ojfm.model.AvailabilityVO
import com.solsavan.ojfm.model.HighestEducationVO
import com.solsavan.ojfm.networks.requests.PersonalDetailsRequest

/**
 * The personal-details dialog's host: the chosen education and availability, or the whole request.
 */
interface PersonalDetailsCallback {
    fun onPositiveButtonClicked(education: HighestEducationVO, availability: AvailabilityVO)
    fun submitPersonalDetails(request: PersonalDetailsRequest)
}
