/*
 * Copies the id of the plan picked in the filter dialog's plan spinner into the history activity's
 * selectedPlanId as a string. When the selection is cleared, nothing changes.
 */
package app.dialogs

import android.view.View
import android.widget.AdapterView
import com.solsavan.ojfm.model.SubPlanVO

class PlanSpinnerListener(
    private val dialog: SubscriptionFilterDialog
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, rowId: Long) {
        dialog.historyActivity.selectedPlanId =
            (dialog.planAdapter.typeList[position] as SubPlanVO).id!!.toString()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

}
