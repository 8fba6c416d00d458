/*
 * Copies the device model string from Build.MODEL into the request's DeviceInfo field when
 * invoked.
 */
package tw.com.belveren.core.api.req.model

import android.os.Build
import kotlinx.coroutines.CoroutineScope

internal class SetDeviceInfoStep(
    private val request: BaseRequest,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope,
    ) {
        request.DeviceInfo = Build.MODEL
    }
}
