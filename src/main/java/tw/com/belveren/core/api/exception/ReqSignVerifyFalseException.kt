package tw.com.belveren.core.api.exception

import java.io.IOException
import tw.com.belveren.core.api.res.BaseEncResponse

/**
 * The server could not verify the signature of the request.
 */
class ReqSignVerifyFalseException(val urlPath: String, val responseBody: BaseEncResponse) :
    IOException("request sign verify false: $urlPath")
