package app.callbacks

/**
 * The delete-contact confirmation's host: the user confirmed.
 */
interface ContactDeleteListener {
    fun deleteContact()
}
