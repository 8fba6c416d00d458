package tw.com.belveren.core.api.exception

/**
 * Ends a coroutine flow on purpose; handlers neither log nor show it.
 */
class CoroutinesInterruptedException : Exception()
