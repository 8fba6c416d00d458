package tw.com.belveren.core.api.exception

/**
 * CheckAppSdk said this SDK version must be updated; [updateUrl] is where to get the new one.
 */
class SdkVersionNotValidException(val resultType: Int?, val updateUrl: String?) :
    Exception("SDK version not valid: $resultType")
