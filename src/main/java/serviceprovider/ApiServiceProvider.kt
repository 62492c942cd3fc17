package serviceprovider

import app.network.ApiService

/**
 * Gives the app's server calls.
 */
interface ApiServiceProvider {
    fun getApiService(): ApiService
}
