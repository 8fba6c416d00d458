package tw.com.belveren.core.api.exception

import java.io.IOException
import tw.com.belveren.core.api.res.BaseEncResponse

/**
 * The response carried no body or no valid signature.
 */
class ResSignVerifyFalseException(val urlPath: String, val responseBody: BaseEncResponse? = null) :
    IOException("response sign verify false: $urlPath")
