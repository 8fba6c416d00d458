/*
 * Plugs into Retrofit so that a method returning Result<T> gets a Call that never reports failure
 * itself. Every outcome, whether an HTTP error or a transport error, arrives through onResponse as
 * a successful Response wrapping a Result. get chooses which methods qualify by their return type,
 * and ResultCall forwards every other operation to the real call.
 */
package tw.com.belveren.core.api.call

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets a service method return kotlin.Result<T>: a 2xx body becomes success, an HTTP error
 * (HttpException) or a failed call becomes failure.
 */
class ResultCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Only Call<Result<X>> qualifies; returning null lets Retrofit try the next factory.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val callType = getParameterUpperBound(0, returnType)
        if (getRawType(callType) != Result::class.java || callType !is ParameterizedType) return null
        // X, the type inside Result, is the body type Retrofit's converter parses.
        val bodyType = getParameterUpperBound(0, callType)
        return object : CallAdapter<Any, Call<Result<Any>>> {
            override fun responseType(): Type = bodyType
            override fun adapt(call: Call<Any>): Call<Result<Any>> = ResultCall(call)
        }
    }

    private class ResultCall<T : Any>(private val delegate: Call<T>) : Call<Result<T>> {
        override fun enqueue(callback: Callback<Result<T>>) {
            delegate.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    val body = response.body()
                    // A 2xx response with a null body, such as a 204, also becomes a failure
                    // carrying HttpException.
                    val result = if (response.isSuccessful && body != null) Result.success(body)
                    else Result.failure(HttpException(response))
                    callback.onResponse(this@ResultCall, Response.success(result))
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    callback.onResponse(this@ResultCall, Response.success(Result.failure(t)))
                }
            })
        }

        /**
         * Only enqueue is supported; Retrofit's suspend support goes through enqueue.
         */
        override fun execute(): Response<Result<T>> = throw UnsupportedOperationException("suspend calls only")
        override fun clone(): Call<Result<T>> = ResultCall(delegate.clone())
        override fun isExecuted(): Boolean = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled(): Boolean = delegate.isCanceled
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
    }
}
