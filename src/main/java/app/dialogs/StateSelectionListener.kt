/*
 * Reacts to a state chosen in a spinner by showing the fragment's progress dialog and requesting
 * that state's townships. Handling of the result goes to a TownshipByStateIdCallback that holds
 * the fragment's view model.
 */
package app.dialogs

import android.view.View
import android.widget.AdapterView
import app.network.ApiClient
import app.network.callbacks.TownshipByStateIdCallback
import com.solsavan.ojfm.networks.requests.TownshipByStateIdRequest

class StateSelectionListener(
    val fragment: EditProfileDialogFragment
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

        try {

            fragment.showProgressDialog.show()

        } catch (e: Exception) {
            // Loading the townships goes on even if the progress dialog cannot be shown
        }

        // position indexes the stateList of EditProfileDialogFragment.mPreload directly, and a
        // null id there makes stateId!! throw.
        val stateId = EditProfileDialogFragment.mPreload.data!!.stateList[position].id
        val viewModel = fragment.viewModel

        val request = TownshipByStateIdRequest(stateId!!)

        val service = ApiClient.getService().getTownshipByStateId(request)
        service.enqueue(TownshipByStateIdCallback(viewModel))
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
