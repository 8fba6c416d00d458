/*
 * Carries the parameters of one launch request as a Serializable object and derives from its
 * launch type and request code whether the launch expects a result, needs a socket, login info or
 * maintenance status, and which status code to report on exit.
 */
package tw.com.belveren.core.util.launch

import java.io.Serializable
import tw.com.belveren.core.intertransfer.model.ReqTransferShortcut
import tw.com.belveren.core.manager.model.SDKAPIStatusCode
import tw.com.belveren.core.util.toHexString

class LaunchData : Serializable {
    /**
     * Must be assigned before toString or the type-based properties read it, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var launchType: LaunchType

    var functionid: String? = null
    var param: String? = null
    var barcode: String? = null
    var additionalButtonTitle: String? = null
    var okButtonTitle: String? = null


    var schemeData: String? = null
    /**
     * Negative means no request code; 0 or above makes the launch expect a result, so requestCode
     * 0 with Default gives true.
     */
    var requestCode: Int = -1

    var reqTransferShortcut: ReqTransferShortcut? = null

    val isStartActivityForResult: Boolean
        get() = requestCode >= 0
            || launchType in arrayOf(LaunchType.VerifyIdentity, LaunchType.TransferShortcut)

    val isNeedSocket: Boolean
        get() = launchType != LaunchType.VerifyIdentity

    val isNeedLoginInfo: Boolean
        get() = launchType != LaunchType.VerifyIdentity

    val isNeedMaintainStatus: Boolean
        get() = launchType !in listOf(LaunchType.BarcodePayment, LaunchType.PaymentSwitchMyFamiPay, LaunchType.VerifyIdentity)

    fun getExitSDKAPIStatusCodeByLaunchType(): Int = when (launchType) {
        LaunchType.TransferShortcut -> SDKAPIStatusCode.INTER_TRANSFER_FAIL.code
        else -> SDKAPIStatusCode.UNKNOWN.code
    }

    /**
     * Sections for functionid, barcode and schemeData appear only when that field is non-null.
     */
    override fun toString(): String {
        var result = """
            LaunchData@${hashCode().toHexString()}[
            launchType= ${launchType},
        """.trimIndent()

        functionid?.also {
            result += "\nfunctionId= ${functionid}, param= ${param},"
        }

        barcode?.also {
            result += "\nbarcode= ${barcode}, additionalButtonTitle = $additionalButtonTitle , requestCode= $requestCode,"
        }

        schemeData?.also {
            result += "\nschemeData= $schemeData"
        }

        result += "\n]"
        return result
    }
}
