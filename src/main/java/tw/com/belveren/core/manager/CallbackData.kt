/*
 * Base class for callback payloads. Its status is mutable and starts as Unknown unless one is
 * given.
 */
package tw.com.belveren.core.manager

open class CallbackData(callbackStatus: CallbackStatus = CallbackStatus.Unknown) {
    var callbackStatus: CallbackStatus = callbackStatus
}
