package tw.com.belveren.core.api.component

/**
 * One step of a chain run by [NetworkApiProcess.submit]: a call and its callback.
 */
class CommonApiChain(val apiCall: CommonApiCall, val apiCallback: CommonApiCallback<*, *>)
