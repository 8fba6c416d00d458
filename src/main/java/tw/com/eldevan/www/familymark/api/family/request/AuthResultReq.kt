package tw.com.eldevan.www.familymark.api.family.request

/** memberBelveRen/AuthResult: the wallet's identity-check result for a member */
data class AuthResultReq(
        val memberCode: String,
        val authResult: String
)
