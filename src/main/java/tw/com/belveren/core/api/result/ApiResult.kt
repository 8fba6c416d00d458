/*
 * Unwraps a Result: a success yields its value, and a failure is handed to the consume callback
 * and then yields null.
 */
package tw.com.belveren.core.api.result

import androidx.annotation.CheckResult

import java.io.IOException
import java.util.concurrent.CancellationException

import tw.com.belveren.core.api.res.model.BaseResponse

@CheckResult
@Throws(IOException::class, CancellationException::class)
inline fun <reified T : BaseResponse> Result<T>.getOrConsume(consume: (Throwable) -> Boolean): T? {
    val value = getOrNull()
    return if (value != null) {
        value
    } else {
        // Reached only on failure, because T is non-null and a success therefore always holds a
        // value.
        consume.invoke(exceptionOrNull()!!)
        null
    }
}
