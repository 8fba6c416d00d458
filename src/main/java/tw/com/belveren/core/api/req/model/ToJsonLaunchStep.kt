/*
 * Starts one child coroutine per header field in the scope ToJsonStep supplies.
 */
package tw.com.belveren.core.api.req.model

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tw.com.belveren.core.prefs.PrefsDataSource

// Fills every header field of the request in its own child coroutine.
internal class ToJsonLaunchStep(
    private val request: BaseRequest,
) : suspend (CoroutineScope) -> Job {
    override suspend fun invoke(
        scope: CoroutineScope,
    ): Job {
        // One PrefsDataSource object is shared by every step that reads preferences.
        val prefs = PrefsDataSource

        // Launch order does not fix run order; each step writes a different field, so none depends
        // on another.
        scope.launch(block = SetUuidStep(request, prefs))
        scope.launch(block = SetAppNameStep(request, prefs))
        scope.launch(block = SetIsSimulatorStep(request))
        scope.launch(block = SetOsStep(request))
        scope.launch(block = SetOsVersionStep(request))
        scope.launch(
            block = SetDeviceInfoStep(request),
        )
        scope.launch(block = SetVersStep(request))
        scope.launch(
            block = SetTimestampStep(request, prefs),
        )
        scope.launch(
            block = SetLanguageStep(request, prefs),
        )
        // Only this Job is returned, but the caller's coroutineScope waits for every child before
        // serializing.
        return scope.launch(block = SetSessionIdStep(request, prefs))
    }
}
