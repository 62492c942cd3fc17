package serviceproviderimpl

import serviceprovider.ApiServiceProvider

/**
 * The server calls of the app's one client.
 */
class ApiServiceProviderImpl : ApiServiceProvider
