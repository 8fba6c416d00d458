/*
 * Fetches member preference options from a network API, caches the response JSON in
 * PrefsDataSource, and converts between that JSON, a MemberPreferences object and an update
 * request. On success, the callback from newApiCallback_GetMemberPreferences writes the response
 * JSON into prefs, and fromJson(prefs) later reads it back and maps known option names onto
 * fields. toReqUpdateMemberPreferences flattens those fields into name/value options.
 * updateSharedPrefs writes such a request into the same cache, so later reads match what was sent.
 * The two companion factories build CommonApiCall objects whose exec runs the get or update
 * endpoint.
 */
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
 * Holds the prefs store that successful fetch responses are written into and the NetworkApiProcess
 * that initialises and runs calls.
 */
class MemberPreferencesHelper(private val prefs: PrefsDataSource, private val apiProcess: NetworkApiProcess) {
    /**
     * Starts a fresh NetworkApi through init and runs the get call on it; the default callback
     * uses ApiCallBehavior.OnlyOne and passes optionName unchanged into the request.
     */
    suspend fun callApi_GetMemberPreferences(optionName: String = ""
        , apiCallback: CommonApiCallback<ReqGetMemberPreferences, ResGetMemberPreferences> = newApiCallback_GetMemberPreferences(optionName, ApiCallBehavior.OnlyOne)) {

        val api = apiProcess.init()
        apiProcess.callApi(api, newApiCall_GetMemberPreferences(), apiCallback)
    }

    /**
     * Runs the get call on a NetworkApi and behavior supplied by the caller, then returns that
     * same api object so the caller can keep using it.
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
            /**
             * The response JSON string is stored as-is, and fromJson(prefs) parses it later; the
             * typed overload below is left empty, so only this one touches the cache.
             */
            override suspend fun onResponseDataSuccess(resJson: String) {
                prefs.setMemberPreferences(resJson)
            }

            override suspend fun onResponseDataSuccess(resDecObj: ResGetMemberPreferences) {

            }

            override fun getResDataClass(): Class<ResGetMemberPreferences> {
                return ResGetMemberPreferences::class.java
            }

            /**
             * The optionName captured when the callback was built becomes the request body.
             */
            override suspend fun prepareReqData(): ReqGetMemberPreferences {
                return ReqGetMemberPreferences(optionName)
            }
        }
    }

    companion object {
        /**
         * A null or empty string skips parsing and yields a default MemberPreferences; a response
         * with no Options, or an empty list, also leaves the defaults in place.
         */
        fun fromJson(json: String?): MemberPreferences {
            val response = if (json.isNullOrEmpty()) null else JsonUtil.newMoshi().adapter(ResGetMemberPreferences::class.java).fromJson(json)
            val preferences = MemberPreferences()

            response?.let {
                it.Options?.let {
                    if (!it.isEmpty()) {
                        response.Options?.forEach {
                            // Names not listed here are ignored, and a name repeated in the list
                            // ends with its last value. The integer fields go through toInt, so
                            // their values must be integer strings; for example, "PaymentType"
                            // with "1" sets PaymentType to 1.
                            when(it.optionName) {
                                "PaymentType" -> preferences.PaymentType = it.optionValue.toInt()
                                "PaymentTypeID" -> preferences.PaymentTypeID = it.optionValue
                                "PaymentBarcodeMark" -> preferences.PaymentBarcodeMark = it.optionValue.toInt()
                                "InvoiceAutoShowSwitch" -> preferences.InvoiceAutoShowSwitch = it.optionValue.toInt()
                                "SecurityVerificationType" -> preferences.SecurityVerificationType = it.optionValue.toInt()
                                "IsRegisterCompleteByNextStep2" -> preferences.IsRegisterCompleteByNextStep2 = it.optionValue.toInt()
                                "IsRegisterCompleteByNextStep100" -> preferences.IsRegisterCompleteByNextStep100 = it.optionValue.toInt()
                                "TopUpAccountID" -> preferences.TopUpAccountID = it.optionValue
                                "IsNeedShowPointSwitchAlert" -> preferences.IsNeedShowPointSwitchAlert = it.optionValue
                            }
                        }
                    }
                }
            }

            return preferences


        }

        /**
         * Every call emits all nine options in a fixed order, turning the integer fields into
         * strings with StringUtil.toString. These are the same names fromJson matches, so a
         * request built here and later parsed back sets the same fields.
         */
        fun toReqUpdateMemberPreferences(preferences: MemberPreferences): ReqUpdateMemberPreferences {
            val list = ArrayList<MemberPreferenceOption>()
            list.add(MemberPreferenceOption("PaymentType",
                    StringUtil.toString(preferences.PaymentType)))
            list.add(MemberPreferenceOption("PaymentTypeID", preferences.PaymentTypeID))
            list.add(MemberPreferenceOption("PaymentBarcodeMark",
                    StringUtil.toString(preferences.PaymentBarcodeMark)))
            list.add(MemberPreferenceOption("InvoiceAutoShowSwitch",
                    StringUtil.toString(preferences.InvoiceAutoShowSwitch)))
            list.add(MemberPreferenceOption("SecurityVerificationType",
                    StringUtil.toString(preferences.SecurityVerificationType)))
            list.add(MemberPreferenceOption("IsRegisterCompleteByNextStep2",
                    StringUtil.toString(preferences.IsRegisterCompleteByNextStep2)))
            list.add(MemberPreferenceOption("IsRegisterCompleteByNextStep100",
                    StringUtil.toString(preferences.IsRegisterCompleteByNextStep100)))
            list.add(MemberPreferenceOption("TopUpAccountID",
                    preferences.TopUpAccountID))
            list.add(MemberPreferenceOption("IsNeedShowPointSwitchAlert",
                    preferences.IsNeedShowPointSwitchAlert))

            return ReqUpdateMemberPreferences(list)
        }

        /**
         * Wraps the options of a sent update in a ResGetMemberPreferences and caches it, so
         * fromJson(prefs) sees the new values without fetching again.
         */
        suspend fun updateSharedPrefs(prefs: PrefsDataSource, request: ReqUpdateMemberPreferences) {
            val options = request.Options

            // create prefs dataobj
            val response = ResGetMemberPreferences(options)
            response.rtnMsg = ""

            // update cache
            updateSharedPrefs(prefs, response)
        }

        suspend fun updateSharedPrefs(prefs: PrefsDataSource, response: ResGetMemberPreferences) {
            // Serializes with the same Moshi adapter type that fromJson parses with, so the cached
            // string can be read back by it.
            val jsonFromObj = JsonUtil.newMoshi().adapter(ResGetMemberPreferences::class.java).toJson(response)
            prefs.setMemberPreferences(jsonFromObj)
        }

        /**
         * Reads the cached JSON; if nothing is cached, the null or empty branch of fromJson
         * returns default preferences.
         */
        fun fromJson(prefs: PrefsDataSource): MemberPreferences {
            return MemberPreferencesHelper.fromJson(prefs.getMemberPreferences())
        }

        /**
         * The exec of the returned call reads apiServiceGetter, ctx, data and reqHeaders from the
         * CommonApiCall base rather than taking parameters, and the get factory below works the
         * same way.
         */
        fun newApiCall_UpdateMemberPreferences(): CommonApiCall {
            return object : CommonApiCall() {
                override suspend fun exec(): Response<BaseEncResponse> {
                    return apiServiceGetter.getMember(ctx).updateMemberPreferences(data, reqHeaders)
                }
            }
        }

        fun newApiCall_GetMemberPreferences(): CommonApiCall {
            return object : CommonApiCall() {
                override suspend fun exec(): Response<BaseEncResponse> {
                    return apiServiceGetter.getMember(ctx).getMemberPreferences(data, reqHeaders)
                }
            }
        }
    }
}
