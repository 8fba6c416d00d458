package tw.com.belveren.core.api

/**
 * A Retrofit service of the wallet API, as ApiServiceGetter hands it out by name.
 */
interface BaseApiService
