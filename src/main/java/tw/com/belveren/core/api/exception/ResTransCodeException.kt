package tw.com.belveren.core.api.exception

import java.io.IOException
import tw.com.belveren.core.api.res.BaseEncResponse

/**
 * The response envelope's TransCode was not a success.
 */
class ResTransCodeException(val urlPath: String, val responseBody: BaseEncResponse?) :
    IOException("TransCode ${responseBody?.transCode}: $urlPath")
