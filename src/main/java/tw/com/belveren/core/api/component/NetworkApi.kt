/*
 * Holds a guard init task that is assigned later; reading initKey before then throws.
 */
package tw.com.belveren.core.api.component

class NetworkApi {
    lateinit var initKey: NetworkApiGuardInitTask
}
