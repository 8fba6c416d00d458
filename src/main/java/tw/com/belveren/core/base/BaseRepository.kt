/*
 * Base data layer for repositories. It holds the member and payment API services and the
 * preferences. initApplication must run before getString or the lazy config factory is used. User
 * info is stored in prefs as JSON and decoded on every read, and getApiData fakes an API call for
 * tests.
 */
package tw.com.belveren.core.base

import android.app.Application
import androidx.annotation.StringRes
import kotlinx.coroutines.delay
import tw.com.belveren.core.api.ApiServiceGetter
import tw.com.belveren.core.api.ApiServiceMember
import tw.com.belveren.core.api.ApiServicePayment
import tw.com.belveren.core.api.constant.ApiRtnCode
import tw.com.belveren.core.api.exception.ResSignVerifyFalseException
import tw.com.belveren.core.api.req.model.BaseRequest
import tw.com.belveren.core.api.res.model.BaseResponse
import tw.com.belveren.core.config.dynamic.appconfig.AppConfigFactory
import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.user.data.UserInfo
import tw.com.belveren.core.util.json.JsonUtil

/**
 * 處理MVVM pattern中的"M": Data Model层
 * Repository 類型統一繼承這個 BaseRepository
 */
open class BaseRepository(
    protected val memberApiService: ApiServiceMember = ApiServiceGetter.getMember(),
    protected val paymentApiService: ApiServicePayment = ApiServiceGetter.getPayment(),
    protected val prefs: PrefsDataSource = PrefsDataSource
) {

    /**
     * Set only by initApplication; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var mApplication: Application
    /**
     * Lazy so it is built only after initApplication, then reused for this
     * repository's lifetime.
     */
    protected val mAppConfigFactory: AppConfigFactory by lazy { AppConfigFactory(mApplication) }

    /** The answer of [block], or what it threw, as a Result. */
    protected suspend fun <T> getResultFlow(block: suspend () -> T): Result<T> = runCatching { block() }

    /**
     * 測試用：延遲 1 秒後回傳假的成功或失敗結果
     */
    suspend fun getApiData(baseRequest:BaseRequest, isSuccess:Boolean): Result<BaseResponse> {
        // Simulates network latency by suspending without blocking the thread.
        delay(1000)
        return if (isSuccess) {
            val baseResponse = BaseResponse()
            baseResponse.rtnCode = ApiRtnCode.SUCCESS
            // The message carries the request's class name, e.g. a plain BaseRequest gives
            // "BaseRequest".
            baseResponse.rtnMsg = baseRequest::class.java.simpleName
            Result.success(baseResponse)
        } else {
            Result.failure(ResSignVerifyFalseException(baseRequest::class.java.simpleName))
        }
    }

    /**
     * Fails if initApplication has not run yet.
     */
    fun getString(@StringRes resID: Int): String = mApplication.getString(resID)

    /**
     * Each read parses the stored JSON again, so changes to a returned object persist only through
     * this setter.
     */
    var userInfo: UserInfo?
        get() = JsonUtil.fromJson(prefs.getUserInfo(), UserInfo::class.java)
        set(info) {
            prefs.setUserInfo(JsonUtil.toJson(info))
        }

    fun initApplication(application: Application) {
        mApplication = application
    }
}
