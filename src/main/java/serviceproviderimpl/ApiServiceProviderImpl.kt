package serviceproviderimpl

import app.network.ApiClient
import app.network.ApiService
import serviceprovider.ApiServiceProvider

/**
 * The server calls of the app's one client.
 */
class ApiServiceProviderImpl : ApiServiceProvider {
    override fun getApiService(): ApiService = ApiClient.getService()
}
