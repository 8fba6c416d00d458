package tw.com.belveren.core.util.webview.model

import com.squareup.moshi.JsonClass

/**
 * Written from JSOpenSubscribeDetailJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class JSOpenSubscribeDetail(
    var id: String = ""
)
