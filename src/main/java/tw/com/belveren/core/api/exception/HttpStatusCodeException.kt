package tw.com.belveren.core.api.exception

import java.io.IOException

/**
 * The server answered with an HTTP status other than 200.
 */
class HttpStatusCodeException(val code: Int) : IOException("HTTP status $code")
