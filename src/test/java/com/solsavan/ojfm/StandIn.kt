package com.solsavan.ojfm

import android.content.Context
import android.os.Looper
import app.network.ApiClient
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.solsavan.ojfm.model.UserVO
import com.solsavan.ojfm.networks.requests.RegisterRequest
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer

/**
 * The tests' link to the stand-in server: starts one for a test, points the app's client at it, and
 * signs users up through the app's own calls.
 */
object StandIn {
    lateinit var server: StandInServer

    fun start(): StandInServer {
        server = StandInServer.start(0)
        ApiClient.baseUrl = server.baseUrl()
        ApiClient.mAppContext = RuntimeEnvironment.getApplication()
        return server
    }

    fun stop() {
        server.stop()
        ApiClient.baseUrl = null
    }

    /** Calls a test-only route of the stand-in server. */
    fun test(route: String, body: Map<String, Any>): JsonObject {
        val request = Request.Builder().url(server.baseUrl() + route)
            .post(Gson().toJson(body).toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use {
            return Gson().fromJson(it.body!!.string(), JsonObject::class.java)
        }
    }

    fun otp(phone: String): String = test("test/otp", mapOf("phone" to phone))["otp"].asString

    /** Marks the order [tranId] paid, as the billing does. */
    fun markPaid(tranId: String) = test("test/markPaid", mapOf("tranId" to tranId))

    /** Registers and verifies a user of [regType] (1 company, 2 agency, 3 job seeker) and stores it as the app does. */
    fun signUp(regType: Int, phone: String, name: String = "User $phone", password: String = "secret1"): UserVO {
        val request = RegisterRequest(name = name, phoneNo = phone, countryCode = "+95", email = "$phone@mail.test",
            password = password, confirmPassword = password, regType = regType, gender = 1, deviceType = 1)
        val api = ApiClient.getService()
        check(api.registerWithOtp(request).execute().body()!!.responseCode == "1")
        request.otpCode = otp(phone)
        val user = api.verifyOtp(request).execute().body()!!.data!!
        store(user)
        return user
    }

    fun store(user: UserVO?) {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("@JFM", Context.MODE_PRIVATE).edit()
        if (user == null) prefs.clear() else prefs.putString("user", Gson().toJson(user))
        prefs.commit()
    }

    /** Runs the main looper until [done] holds, as replies reach the main thread from OkHttp's threads. */
    fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
