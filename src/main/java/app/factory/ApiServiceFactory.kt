/*
 * Supplies an ApiServiceProviderImpl as the ApiServiceProvider; createService is final, so
 * subclasses cannot swap the provider.
 */
package app.factory

import servicefactory.BaseServiceFactory
import serviceprovider.ApiServiceProvider
import serviceproviderimpl.ApiServiceProviderImpl

open class ApiServiceFactory : BaseServiceFactory() {

    final override fun createService(): ApiServiceProvider {
        return ApiServiceProviderImpl()
    }

}
