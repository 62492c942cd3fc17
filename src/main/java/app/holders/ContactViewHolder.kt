/*
 * Binds one of two row layouts, chosen by the constructor that built the holder: a contact in the
 * phone dialog layout, or a plain number string in the salary item layout. The constructor fixes
 * viewType, and bind casts both the binding and the data by it, so the adapter must create each
 * holder with the layout that matches its data.
 */
package app.holders

import android.view.View
import app.ui.binding.AddPhoneNumberDialogBinding
import app.ui.binding.ItemAddJobSalaryBinding
import app.listing.PhoneClickListener
import com.solsavan.ojfm.model.ContactInfoVO

/**
 * handles two view types
 * 0: Contact Info
 * 1: plain String
 */
class ContactViewHolder : BaseViewHolder<Any> {

    /**
     * Typed Any because it holds either binding; bind casts it back by viewType.
     */
    private val binding: Any
    private val viewType: Int


    constructor(binding: AddPhoneNumberDialogBinding) : super(binding.root) {
        this.viewType = TYPE_CONTACT
        this.binding = binding
    }

    constructor(binding: ItemAddJobSalaryBinding) : super(binding.root) {
        this.viewType = 1
        this.binding = binding
    }

    override fun bind(data: Any) {
        when (viewType) {
            TYPE_CONTACT -> {
                val contactVO: ContactInfoVO = data as ContactInfoVO
                with(binding as AddPhoneNumberDialogBinding) {
                    tvTitle.text = contactVO.name
                    tvMessage.text = contactVO.phone
                    tvHint.text = contactVO.viber
                    dividerView.text = contactVO.email

                    tvMessage.setOnClickListener(ContactClickListener(contactVO, 0))
                    tvHint.setOnClickListener(PhoneClickListener(1, contactVO))
                    dividerView.setOnClickListener(ContactInfoClickListener(contactVO, 0))
                }
            }

            else -> {
                // Data here must be a String, or the cast throws ClassCastException.
                val numberStr: String = data as String
                with(binding as ItemAddJobSalaryBinding) {
                    textView.text = numberStr
                }
            }
        }
    }

    companion object {
        const val TYPE_CONTACT = 0
    }

    override fun onClick(v: View?) {

    }

}
