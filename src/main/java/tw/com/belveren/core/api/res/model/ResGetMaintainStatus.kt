package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass
import tw.com.belveren.core.api.res.field.MaintainItem

/**
 * Written from ResGetMaintainStatusJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class ResGetMaintainStatus(
    var ItemList: ArrayList<MaintainItem> = arrayListOf()
) : BaseResponse()
