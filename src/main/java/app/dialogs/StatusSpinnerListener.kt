/*
 * Stores the id of the status picked in the filter dialog's status spinner into the history
 * activity's selectedStatusId as a string. An empty selection changes nothing.
 */
package app.dialogs

import android.view.View
import android.widget.AdapterView
import com.solsavan.ojfm.model.StatusVO

class StatusSpinnerListener(
    private val subscriptionFilterDialog: SubscriptionFilterDialog
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, rowId: Long) {
        // The item at this position must be a StatusVO with a non-null id, otherwise the cast or
        // the !! throws.
        subscriptionFilterDialog.historyActivity.selectedStatusId =
            (subscriptionFilterDialog.statusAdapter.items[position] as StatusVO)
                .id!!
                .toString()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

}
