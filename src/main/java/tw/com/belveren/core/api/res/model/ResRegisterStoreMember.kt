package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

/**
 * Written from ResRegisterStoreMemberJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class ResRegisterStoreMember(
    var RegisterEBike_: RegisterEBike
) : BaseResponse()
