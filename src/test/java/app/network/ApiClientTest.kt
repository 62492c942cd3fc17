package app.network

import app.network.callbacks.EmptyResponseCallback5
import app.network.callbacks.EmptyResponseHost
import com.solsavan.ojfm.StandIn
import com.solsavan.ojfm.networks.requests.ChangePasswordRequest
import com.solsavan.ojfm.networks.responses.EmptyResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import views.PasswordChangeView

@RunWith(RobolectricTestRunner::class)
class ApiClientTest {

    @Before
    fun start() {
        StandIn.start()
    }

    @After
    fun stop() = StandIn.stop()

    @Test
    fun requestsCarryTheStoredUsersSession() {
        val user = StandIn.signUp(1, "0912345678", name = "Aye Company")
        assertEquals(user.id, ApiClient.getUser().id)

        val reply = ApiClient.getService().getProfile().execute().body()!!
        assertEquals("1", reply.responseCode)
        assertEquals("Aye Company", reply.data!!.name)
        assertEquals(user.id, reply.data!!.customerId)
    }

    @Test
    fun anExpiredSessionReachesTheInvalidSessionMethod() {
        val user = StandIn.signUp(3, "0987654321")
        StandIn.store(user.apply { sessionId = "stale" })
        val calls = mutableListOf<String>()
        val host = EmptyResponseHost()
        host.view = object : PasswordChangeView {
            override fun onPasswordChanged(response: EmptyResponse) { calls += "changed" }
            override fun showInvalidSession(message: String, details: String) { calls += "invalid $details" }
            override fun showError(message: String, details: String) { calls += "error $message" }
        }

        ApiClient.getService().changePassword(ChangePasswordRequest("secret1", "secret2", "secret2"))
            .enqueue(EmptyResponseCallback5(host))
        StandIn.until { calls.isNotEmpty() }

        assertEquals(listOf("invalid 1001"), calls)
    }
}
