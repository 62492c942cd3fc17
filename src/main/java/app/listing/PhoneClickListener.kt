package app.listing

import android.view.View
import app.dialogs.JobSeekerFilterDialogFragment
import app.dialogs.ViberIntents
import com.solsavan.ojfm.fragments.SeekerFragment
import com.solsavan.ojfm.model.ContactInfoVO

/**
 * [action] 0: the job-seeker list's filter card opens the filter dialog with the list's filter
 * choices ([target] = SeekerFragment); 1: a contact's Viber number ([target] = ContactInfoVO).
 */
class PhoneClickListener(val action: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val fragment = target as SeekerFragment
                // Without the filter choices (not loaded yet) no dialog opens.
                val preload = fragment.jobFilterPreload ?: return
                JobSeekerFilterDialogFragment.preloadData = preload
                JobSeekerFilterDialogFragment.filterCallback = fragment
                JobSeekerFilterDialogFragment().show(fragment.parentFragmentManager, "filter")
            }
            else -> ViberIntents.open(view, (target as ContactInfoVO).viber)
        }
    }
}
