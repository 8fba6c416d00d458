package tw.com.belveren.core.util.webview.model

import com.squareup.moshi.JsonClass

/**
 * Written from JSApplyFinanceServiceJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class JSApplyFinanceService(
    var id: String = ""
)
