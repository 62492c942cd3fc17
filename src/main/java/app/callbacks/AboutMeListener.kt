package app.callbacks

/**
 * The "about me" dialog's host: the text the user wrote.
 */
interface AboutMeListener {
    fun sendAboutMeData(aboutMe: String)
}
