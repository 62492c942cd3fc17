package servicefactory

import serviceprovider.ApiServiceProvider

/**
 * Makes the provider of the app's server calls.
 */
abstract class BaseServiceFactory {
    abstract fun createService(): ApiServiceProvider
}
