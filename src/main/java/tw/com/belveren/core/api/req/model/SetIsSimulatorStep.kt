/*
 * Records in IsSimulator whether DeviceUtil reports an emulator, as 1 for yes and 0 for no.
 */
package tw.com.belveren.core.api.req.model

import kotlinx.coroutines.CoroutineScope
import tw.com.belveren.core.util.DeviceUtil

internal class SetIsSimulatorStep(
    private val request: BaseRequest,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope,
    ) {
        request.IsSimulator = if (DeviceUtil.isRunningOnEmulator()) 1 else 0
    }
}
