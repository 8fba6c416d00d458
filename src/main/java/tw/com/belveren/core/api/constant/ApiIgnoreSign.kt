/*
 * Reports whether a URL contains any listed path. The match is a substring test, so the path
 * counts anywhere in the string.
 */
package tw.com.belveren.core.api.constant

object ApiIgnoreSign {
    private val ignoreList: List<String> = listOf(
        "/app/certificate/ExchangePucCert",
        "/BaseSystem/GetSystemTimeStamp"
    )

    fun isIgnore(url: String): Boolean {
        ignoreList.forEach { name ->
            if (url.contains(name))
                return true
        }
        return false
    }
}
