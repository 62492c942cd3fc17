package delegates

/**
 * The home screen's header pager: "find more jobs" was tapped.
 */
interface JobHeaderDelegate {
    fun onCompanyListOpened()
}
