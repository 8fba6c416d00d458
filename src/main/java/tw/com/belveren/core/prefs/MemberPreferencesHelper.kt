package tw.com.belveren.core.prefs

import retrofit2.Response

import tw.com.belveren.core.api.component.ApiCallBehavior
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.component.NetworkApi
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.req.model.ReqGetMemberPreferences
import tw.com.belveren.core.api.req.model.ReqUpdateMemberPreferences
import tw.com.belveren.core.api.req.model.item.MemberPreferenceOption
import tw.com.belveren.core.api.res.BaseEncResponse
import tw.com.belveren.core.api.res.model.ResGetMemberPreferences
import tw.com.belveren.core.prefs.memberprefs.MemberPreferences
import tw.com.belveren.core.util.StringUtil
import tw.com.belveren.core.util.json.JsonUtil

/**
 * Fetches member preferences from the server and caches the raw response JSON in PrefsDataSource.
 * The companion converts between that cached JSON and MemberPreferences.
 */
class MemberPreferencesHelper(private val prefs: PrefsDataSource, private val apiProcess: NetworkApiProcess) {
    /**
     * Starts a fresh NetworkApi for each call. The default callback uses ApiCallBehavior.OnlyOne.
     */
    suspend fun callApi_GetMemberPreferences(optionName: String = ""
        , apiCallback: CommonApiCallback<ReqGetMemberPreferences, ResGetMemberPreferences> = newApiCallback_GetMemberPreferences(optionName, ApiCallBehavior.OnlyOne)) {

        val api = apiProcess.init()
        apiProcess.callApi(api, newApiCall_GetMemberPreferences(), apiCallback)
    }

    /**
     * Runs on an api the caller already holds and returns that same instance, so several calls can
     * share it.
     */
    suspend fun callApi_GetMemberPreferences(
        optionName: String = ""
        , api: NetworkApi
        , apiCallBehavior: ApiCallBehavior
        , apiCallback: CommonApiCallback<ReqGetMemberPreferences, ResGetMemberPreferences> = newApiCallback_GetMemberPreferences(optionName, apiCallBehavior)): NetworkApi {

        // do api
        val apiProcess = this.apiProcess
        val call = newApiCall_GetMemberPreferences()
        apiProcess.callApi(api, call, apiCallback)

        return api;
    }

    private fun newApiCallback_GetMemberPreferences(optionName: String = "", apiCallBehavior: ApiCallBehavior)
            : CommonApiCallback<ReqGetMemberPreferences, ResGetMemberPreferences> {
        return object : CommonApiCallback<ReqGetMemberPreferences, ResGetMemberPreferences>(apiCallBehavior) {
            override suspend fun onResponseDataSuccess(resJson: String) {
                // The response JSON is stored exactly as received. This cache write is the only
                // effect on success, because the decoded-object overload below does nothing.
                prefs.setMemberPreferences(resJson)
            }

            override suspend fun onResponseDataSuccess(resDecObj: ResGetMemberPreferences) {

            }

            override fun getResDataClass(): Class<ResGetMemberPreferences> {
                return ResGetMemberPreferences::class.java
            }

            override suspend fun prepareReqData(): ReqGetMemberPreferences {
                return ReqGetMemberPreferences(optionName)
            }
        }
    }

    companion object {
        fun fromJson(json: String?): MemberPreferences {
            // A null or empty string skips parsing and yields a default MemberPreferences.
            val tmp = if (json.isNullOrEmpty()) null else JsonUtil.newMoshi().adapter(ResGetMemberPreferences::class.java).fromJson(json)
            val preferences = MemberPreferences()

            tmp?.let {
                it.options?.let {
                    if (!it.isEmpty()) {
                        tmp.options?.forEach {
                            // Unknown option names are ignored, and a repeated name keeps its last
                            // value. For the Int fields, toInt throws NumberFormatException on a
                            // non-numeric value, e.g. "" or "1.0".
                            when(it.optionName) {
                                "PaymentType" -> preferences.paymentType = it.optionValue.toInt()
                                "PaymentTypeID" -> preferences.paymentTypeID = it.optionValue
                                "PaymentBarcodeMark" -> preferences.paymentBarcodeMark = it.optionValue.toInt()
                                "InvoiceAutoShowSwitch" -> preferences.invoiceAutoShowSwitch = it.optionValue.toInt()
                                "SecurityVerificationType" -> preferences.securityVerificationType = it.optionValue.toInt()
                                "IsRegisterCompleteByNextStep2" -> preferences.isRegisterCompleteByNextStep2 = it.optionValue.toInt()
                                "IsRegisterCompleteByNextStep100" -> preferences.isRegisterCompleteByNextStep100 = it.optionValue.toInt()
                                "TopUpAccountID" -> preferences.topUpAccountID = it.optionValue
                                "IsNeedShowPointSwitchAlert" -> preferences.isNeedShowPointSwitchAlert = it.optionValue
                            }
                        }
                    }
                }
            }

            return preferences


        }

        /**
         * Always emits all nine options. The keys must match the names matched in fromJson, or a
         * value written here is dropped when read back.
         */
        fun toReqUpdateMemberPreferences(obj: MemberPreferences): ReqUpdateMemberPreferences {
            val list = ArrayList<MemberPreferenceOption>()
            list.add(MemberPreferenceOption("PaymentType",
                    StringUtil.toString(obj.paymentType)))
            list.add(MemberPreferenceOption("PaymentTypeID", obj.paymentTypeID))
            list.add(MemberPreferenceOption("PaymentBarcodeMark",
                    StringUtil.toString(obj.paymentBarcodeMark)))
            list.add(MemberPreferenceOption("InvoiceAutoShowSwitch",
                    StringUtil.toString(obj.invoiceAutoShowSwitch)))
            list.add(MemberPreferenceOption("SecurityVerificationType",
                    StringUtil.toString(obj.securityVerificationType)))
            list.add(MemberPreferenceOption("IsRegisterCompleteByNextStep2",
                    StringUtil.toString(obj.isRegisterCompleteByNextStep2)))
            list.add(MemberPreferenceOption("IsRegisterCompleteByNextStep100",
                    StringUtil.toString(obj.isRegisterCompleteByNextStep100)))
            list.add(MemberPreferenceOption("TopUpAccountID",
                    obj.topUpAccountID))
            list.add(MemberPreferenceOption("IsNeedShowPointSwitchAlert",
                    obj.isNeedShowPointSwitchAlert))

            return ReqUpdateMemberPreferences(list)
        }

        suspend fun updateSharedPrefs(prefs: PrefsDataSource, tmp: ReqUpdateMemberPreferences) {
            val options = tmp.options

            // create prefs dataobj
            val obj = ResGetMemberPreferences(options)
            obj.rtnMsg = ""

            // update cache
            updateSharedPrefs(prefs, obj)
        }

        /**
         * Overwrites the whole cached JSON rather than merging into it.
         */
        suspend fun updateSharedPrefs(prefs: PrefsDataSource, obj: ResGetMemberPreferences) {
            val jsonFromObj = JsonUtil.newMoshi().adapter(ResGetMemberPreferences::class.java).toJson(obj)
            prefs.setMemberPreferences(jsonFromObj)
        }

        fun fromJson(prefs: PrefsDataSource): MemberPreferences {
            return MemberPreferencesHelper.fromJson(prefs.getMemberPreferences())
        }

        fun newApiCall_UpdateMemberPreferences(): CommonApiCall {
            return object : CommonApiCall() {
                override suspend fun exec(): Response<BaseEncResponse> {
                    // Sends whatever is in the data field of this CommonApiCall instance.
                    return ApiFactory.getApiClient().UpdateMemberPreferences(data)
                }
            }
        }

        fun newApiCall_GetMemberPreferences(): CommonApiCall {
            return object : CommonApiCall() {
                override suspend fun exec(): Response<BaseEncResponse> {
                    return ApiFactory.getApiClient().GetMemberPreferences(data)
                }
            }
        }
    }
}
