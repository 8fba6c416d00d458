/*
 * Holds one service per ApiServiceType, each created once when the object is first accessed, so
 * every getter returns the same instance. getApiServiceByName matches two exact names and throws
 * on any other name, including null.
 */
package tw.com.belveren.core.api

import android.content.Context

object ApiServiceGetter {

    private val TAG = this::class.java.simpleName

    private val mMember: ApiServiceMember =
        ApiServiceFactory(ApiServiceType.Member).createApiService()

    private val mPayment: ApiServicePayment =
        ApiServiceFactory(ApiServiceType.Payment).createApiService()

    fun getPayment(context: Context? = null) = mPayment

    fun getMember(context: Context? = null) = mMember

    fun getApiServiceByName(apiServiceName: String?): BaseApiService {
        return when (apiServiceName) {

            "ApiServiceMember" -> getMember()

            "ApiServicePayment" -> getPayment()

            else -> {
                throw IllegalArgumentException("This ApiService does not exist")
            }
        }
    }

}
