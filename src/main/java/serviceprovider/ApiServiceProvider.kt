package serviceprovider

/**
 * Gives the app's server calls.
 */
interface ApiServiceProvider
