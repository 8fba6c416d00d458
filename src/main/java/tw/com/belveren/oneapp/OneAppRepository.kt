/*
 * Wraps backend service calls in suspend functions that each return a Kotlin Result, built by the
 * inherited apiRequest helper around one oneAppApiService call. Most functions pass their
 * arguments straight to the service and let callers handle failure. updateMaintainStatus differs:
 * it runs checkIsOneApp first, then fetches the maintenance status, turns it into JSON with Moshi
 * and saves that string in preferences, throwing instead of returning a Result.
 */
package tw.com.belveren.oneapp

import com.appGuard.andJni.JniLib1708582744
import tw.com.belveren.core.api.req.model.ReqCreateBarcode
import tw.com.belveren.core.api.req.model.ReqGetAdList
import tw.com.belveren.core.api.res.model.BaseResponse
import tw.com.belveren.core.api.res.model.ResCreateBarcode
import tw.com.belveren.core.api.res.model.ResGetAccountLimitInfo
import tw.com.belveren.core.api.res.model.ResGetAdList
import tw.com.belveren.core.api.res.model.ResGetAppNotifyCounts
import tw.com.belveren.core.api.res.model.ResGetBindAccountList
import tw.com.belveren.core.api.res.model.ResGetBonus
import tw.com.belveren.core.api.res.model.ResGetCarrierBarCode
import tw.com.belveren.core.api.res.model.ResGetLoginInfo
import tw.com.belveren.core.api.res.model.ResGetMaintainStatus
import tw.com.belveren.core.api.res.model.ResGetMemberPaymentInfo
import tw.com.belveren.core.api.res.model.ResGetMemberPaymentInfoV3
import tw.com.belveren.core.api.res.model.ResGetVerifyStatus
import tw.com.belveren.core.base.BaseRepository
import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.util.json.JsonUtil

class OneAppRepository : BaseRepository() {

    /**
     * The check runs before any request. If the fetch fails, getOrThrow rethrows the stored
     * exception to the caller's coroutine, so the preference keeps its previous value.
     */
    suspend fun updateMaintainStatus() {
        checkIsOneApp()
        val result = getMaintainStatus().getOrThrow()
        // The whole response is saved as JSON text, so preferences hold a plain string that can be
        // read back through a ResGetMaintainStatus adapter.
        val json = JsonUtil.newMoshi().adapter(ResGetMaintainStatus::class.java).toJson(result)
        PrefsDataSource.setSystemMaintainSwitch(json)
    }

    // The app check is carried out in native code.
    private fun checkIsOneApp() {
        JniLib1708582744.cV(this, 5447)
    }

    /**
     * Returns the older response type; fetchGetMemberPaymentInfoV3 calls a separate endpoint with
     * its own type, and callers pick one of the two.
     */
    suspend fun fetchGetMemberPaymentInfo(): Result<ResGetMemberPaymentInfo> = apiRequest {
        oneAppApiService.getMemberPaymentInfo()
    }

    suspend fun fetchGetMemberPaymentInfoV3(): Result<ResGetMemberPaymentInfoV3> = apiRequest {
        oneAppApiService.getMemberPaymentInfoV3()
    }

    suspend fun fetchCreateBarcode(reqCreateBarcode: ReqCreateBarcode): Result<ResCreateBarcode> = apiRequest {
        oneAppApiService.createBarcode(reqCreateBarcode)
    }

    suspend fun getAdList(reqGetAdList: ReqGetAdList): Result<ResGetAdList> = apiRequest {
        oneAppApiService.getAdList(reqGetAdList)
    }

    suspend fun setAdCount(adId: Long): Result<BaseResponse> = apiRequest {
        oneAppApiService.setAdCount(adId)
    }

    suspend fun getLoginInfo(): Result<ResGetLoginInfo> = apiRequest {
        oneAppApiService.getLoginInfo()
    }

    /**
     * Private, so callers outside this class get the maintenance status only through
     * updateMaintainStatus, which adds the check and the saved copy.
     */
    private suspend fun getMaintainStatus(): Result<ResGetMaintainStatus> = apiRequest {
        oneAppApiService.getMaintainStatus()
    }

    suspend fun getCarrierBarCode(): Result<ResGetCarrierBarCode> = apiRequest {
        oneAppApiService.getCarrierBarCode()
    }

    suspend fun getBonusList(bonusId: Long): Result<ResGetBonus> = apiRequest {
        oneAppApiService.getBonusList(bonusId)
    }

    suspend fun getBindAccountList(): Result<ResGetBindAccountList> = apiRequest {
        oneAppApiService.getBindAccountList()
    }

    suspend fun getVerifyStatus(): Result<ResGetVerifyStatus> = apiRequest {
        oneAppApiService.getVerifyStatus()
    }

    suspend fun getAccountLimitInfo(): Result<ResGetAccountLimitInfo> = apiRequest {
        oneAppApiService.getAccountLimitInfo()
    }

    /**
     * The token is sent as given; a failed call comes back as a failed Result rather than an
     * exception.
     */
    suspend fun updateAppFCMToken(token: String): Result<BaseResponse> = apiRequest {
        oneAppApiService.updateAppFcmToken(token)
    }

    suspend fun deleteAppFCMToken(): Result<BaseResponse> = apiRequest {
        oneAppApiService.deleteAppFcmToken()
    }

    suspend fun getNotifyCounts(): Result<ResGetAppNotifyCounts> = apiRequest {
        oneAppApiService.getNotifyCounts()
    }

    suspend fun removeDevice(appToken: String): Result<BaseResponse> = apiRequest {
        oneAppApiService.removeDevice(appToken)
    }
}
