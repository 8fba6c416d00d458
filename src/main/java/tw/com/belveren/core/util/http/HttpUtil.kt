/*
 * Gives the URL's path still percent-encoded, so a space appears as %20.
 */
package tw.com.belveren.core.util.http

import okhttp3.HttpUrl

class HttpUtil {
    companion object {
        /** The path of [url], e.g. "/app/MemberInfo/GetLoginInfo". */
        fun getUrlPath(url: HttpUrl): String = url.encodedPath
    }
}
