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
        p1: CoroutineScope,
    ): Job {
        // One prefs instance is shared by all steps of this serialization.
        val prefs = PrefsDataSource

        p1.launch(block = SetUuidStep(request, prefs))
        p1.launch(block = SetAppNameStep(request, prefs))
        p1.launch(block = SetIsSimulatorStep(request))
        p1.launch(block = SetOsStep(request))
        p1.launch(block = SetOsVersionStep(request))
        p1.launch(
            block = SetDeviceInfoStep(request),
        )
        p1.launch(block = SetVersStep(request))
        p1.launch(
            block = SetTimestampStep(request, prefs),
        )
        p1.launch(
            block = SetLanguageStep(request, prefs),
        )
        // Only this last job is returned, but the enclosing coroutineScope still waits for all ten
        // children. Each writes a distinct field, so launch order does not matter.
        return p1.launch(block = SetSessionIdStep(request, prefs))
    }
}
