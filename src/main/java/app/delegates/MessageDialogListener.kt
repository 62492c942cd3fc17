package app.delegates

/**
 * The phone-entry dialog's host: the phone number the user entered.
 */
interface MessageDialogListener {
    fun onPhoneAdded(phone: String)
}
