/*
 * Adapter that builds one of two row kinds fixed by the constructor's viewType. Value 0 gives
 * contact-info rows, checked view by view and wrapped in ContactViewHolder; any other value gives
 * ItemAddJobSalaryBinding rows in a TextViewHolder. onCreateViewHolder ignores the RecyclerView's
 * own viewType and always calls createHolder.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import app.holders.BaseViewHolder
import app.holders.ContactViewHolder
import app.holders.TextViewHolder
import app.ui.binding.AddPhoneNumberDialogBinding
import app.ui.binding.ItemAddJobSalaryBinding
import app.util.ViewInflater
import views.ViewLookup
import com.solsavan.ojfm.R

class SimpleHolderFactory(val viewType : Int) : BaseListAdapter<BaseViewHolder<*>, Any>() {

    /**
     * This holds only the binding of the most recently created holder, since every createHolder
     * call overwrites it.
     */
    var binding : Any? = null

    /**
     * this.viewType is needed because the parameter shadows the property. Both branches make the
     * same call.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when(this.viewType){
        0 -> createHolder(parent)
        else -> createHolder(parent)
    }

    fun createHolder(parent: ViewGroup): BaseViewHolder<*> {

        when(viewType){
            0 -> {
                val view = ViewInflater.inflate(parent, "parent", R.layout.item_contact_info, parent, false)
                // Id of the first required view that is missing
                var missingId = R.id.guideline5
                val guideline = ViewLookup.findChildView(view, R.id.guideline5) as Guideline?
                if (guideline != null) {
                    missingId = R.id.tv_company_name
                    val companyName = ViewLookup.findChildView(view, R.id.tv_company_name) as TextView?
                    if (companyName != null) {
                        missingId = R.id.tvEmail
                        val email = ViewLookup.findChildView(view, R.id.tvEmail) as TextView?
                        if (email != null) {
                            missingId = R.id.tvPhone
                            val phone = ViewLookup.findChildView(view, R.id.tvPhone) as TextView?
                            if (phone != null) {
                                missingId = R.id.tvViber
                                val viber = ViewLookup.findChildView(view, R.id.tvViber) as TextView?
                                if (viber != null) {
                                    // The item_contact_info root must be a ConstraintLayout for
                                    // this cast.
                                    binding = AddPhoneNumberDialogBinding(view as ConstraintLayout, guideline, companyName,
                                        email, phone, viber, 1)
                                    return ContactViewHolder(binding as AddPhoneNumberDialogBinding)
                                }
                            }
                        }
                    }
                }
                // This is reached only when a lookup returned null. getResourceName gives
                // missingId's package:type/entry name.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> {
                // This needs parent to be a RecyclerView. Any viewType other than 0, for example 1
                // or -1, takes this branch.
                binding = ItemAddJobSalaryBinding.inflateItem(LayoutInflater.from(parent.context),parent as RecyclerView)
                return TextViewHolder(binding as ItemAddJobSalaryBinding, 1)
            }
        }
    }

}
