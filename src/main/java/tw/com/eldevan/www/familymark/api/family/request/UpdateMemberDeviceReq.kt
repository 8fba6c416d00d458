package tw.com.eldevan.www.familymark.api.family.request

/** member/UpdateMemberDevice: binds the member to this device */
data class UpdateMemberDeviceReq(
        val deviceId: String,
        val memberCode: String
)
