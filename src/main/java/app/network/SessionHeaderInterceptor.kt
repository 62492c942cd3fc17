/*
 * Reads the user from ApiClient on each call, appends customerId, sessionId and fontType to a copy
 * of the request's headers, and proceeds with the rebuilt request.
 */
package app.network

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

// Attaches the current user's session headers to every request.
class SessionHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

        val user = ApiClient.getUser()
        val sessionId = user.sessionId.toString()
        val customer = user.id.toString()

        Log.e("SEESION", "$customer-----****----1")

        val request = chain.request()
        val builder = request.newBuilder()
        // add appends rather than replaces, so headers with these names already on the request are
        // kept and sent alongside.
        val hederBuilder = request.headers.newBuilder()
        hederBuilder.add("customerId", customer)
        hederBuilder.add("sessionId", sessionId)
        hederBuilder.add("fontType", "")

        return chain.proceed(builder.headers(hederBuilder.build()).build())

    }
}
