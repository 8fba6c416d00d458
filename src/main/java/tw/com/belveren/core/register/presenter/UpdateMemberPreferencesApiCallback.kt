/*
 * Sends the member's stored preferences to the server with the register-complete flag set, and
 * once the server accepts them, saves that same request back into local preferences.
 * prepareReqData reads and converts the preferences and keeps the request in req.
 * onResponseDataSuccess writes req to the PrefsDataSource, so it depends on prepareReqData having
 * run first on the same instance.
 */
package tw.com.belveren.core.register.presenter

import tw.com.belveren.core.api.component.ApiCallBehavior
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.req.model.ReqUpdateMemberPreferences
import tw.com.belveren.core.api.res.model.BaseResponse
import tw.com.belveren.core.prefs.MemberPreferencesHelper
import tw.com.belveren.core.prefs.PrefsDataSource

class UpdateMemberPreferencesApiCallback(
    apiCallBehavior: ApiCallBehavior,
    private val dataSource: PrefsDataSource
) :
    CommonApiCallback<ReqUpdateMemberPreferences, BaseResponse>(apiCallBehavior) {

    /**
     * Set in prepareReqData and read on success. Reading it before prepareReqData runs throws.
     */
    private lateinit var req: ReqUpdateMemberPreferences

    override suspend fun prepareReqData(): ReqUpdateMemberPreferences {
        // Builds the preference object from what the data source currently holds.
        val memberPrefs = MemberPreferencesHelper.fromJson(dataSource)
        // The stored preferences are marked as registered before they are turned into the request.
        memberPrefs.IsRegisterCompleteByNextStep100 = 1
        return MemberPreferencesHelper.toReqUpdateMemberPreferences(memberPrefs).also {
            req = it
        }
    }

    override suspend fun onResponseDataSuccess(resDecObj: BaseResponse) {
        // Local prefs are written only after the server accepts, using the same request that was
        // sent.
        MemberPreferencesHelper.updateSharedPrefs(dataSource, req)
    }

    /**
     * No response field is read; only the success path matters to this callback.
     */
    override fun getResDataClass(): Class<BaseResponse> {
        return BaseResponse::class.java
    }

}
