/*
 * Sets the request's AppName to the launch app name stored in PrefsDataSource, when run as a child
 * coroutine.
 */
package tw.com.belveren.core.api.req.model

import kotlinx.coroutines.CoroutineScope
import tw.com.belveren.core.prefs.PrefsDataSource

internal class SetAppNameStep(
    private val request: BaseRequest,
    private val prefs: PrefsDataSource,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope,
    ) {
        request.AppName = prefs.getLaunchAppName()
    }
}
