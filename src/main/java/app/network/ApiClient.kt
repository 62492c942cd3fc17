package app.network

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.solsavan.ojfm.R
import com.solsavan.ojfm.model.UserVO
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's one way to its server, and the signed-in user.
 *
 * Replies are delivered on the main thread, as Retrofit does on a device. The server's address is the
 * base_url setting; a test may point [baseUrl] at the server it starts.
 */
object ApiClient {

    /** The application context, set when the app starts; the signed-in user is stored in its preferences. */
    @JvmStatic
    var mAppContext: Context? = null

    /** The server's address; null means the base_url setting. */
    @JvmStatic
    var baseUrl: String? = null

    private var builtFor: String? = null
    private var apiService: ApiService? = null

    @JvmStatic
    @Synchronized
    fun getService(): ApiService {
        val url = baseUrl ?: mAppContext!!.getString(R.string.base_url)
        if (apiService == null || builtFor != url) {
            val client = OkHttpClient.Builder().addInterceptor(SessionHeaderInterceptor()).build()
            val mainThread = Handler(Looper.getMainLooper())
            apiService = Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .callbackExecutor { mainThread.post(it) }
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService::class.java)
            builtFor = url
        }
        return apiService!!
    }

    /**
     * The user stored at login or OTP verification ("@JFM", key "user"), or a guest with an empty
     * session id when nobody is signed in.
     */
    @JvmStatic
    fun getUser(): UserVO {
        val json = mAppContext?.getSharedPreferences("@JFM", Context.MODE_PRIVATE)?.getString("user", null)
        return if (json.isNullOrEmpty()) UserVO() else Gson().fromJson(json, UserVO::class.java)
    }
}
