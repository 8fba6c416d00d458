/*
 * Copies the Android release string from Build.VERSION.RELEASE into the request's OSVersion field
 * when invoked.
 */
package tw.com.belveren.core.api.req.model

import android.os.Build
import kotlinx.coroutines.CoroutineScope

internal class SetOsVersionStep(
    private val request: BaseRequest,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope,
    ) {
        request.OSVersion = Build.VERSION.RELEASE
    }
}
