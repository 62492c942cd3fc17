package views

import com.solsavan.ojfm.networks.responses.PostByIdResponse

/**
 * The screen of who posted an entry.
 */
interface PostByIdView {
    fun onPostByIdSuccess(response: PostByIdResponse)
    fun onUnauthorized(message: String, code: String)
    fun showError(message: String, code: String)
}
