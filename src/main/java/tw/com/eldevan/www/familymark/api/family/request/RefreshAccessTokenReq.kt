package tw.com.eldevan.www.familymark.api.family.request

/** member/RefreshAccessToken: the device whose access token is renewed */
data class RefreshAccessTokenReq(
        val deviceId: String,
        val memberCode: String
)
