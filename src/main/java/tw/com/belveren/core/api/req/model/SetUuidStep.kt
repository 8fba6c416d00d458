/*
 * Fills UUID from HttpHeaderHelper.createUuid, which receives PrefsDataSource; the step runs again
 * on each toJson call, recomputing the value.
 */
package tw.com.belveren.core.api.req.model

import kotlinx.coroutines.CoroutineScope
import tw.com.belveren.core.api.header.HttpHeaderHelper
import tw.com.belveren.core.prefs.PrefsDataSource

internal class SetUuidStep(
    private val request: BaseRequest,
    private val prefs: PrefsDataSource,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope,
    ) {
        request.UUID = HttpHeaderHelper.createUuid(prefs)
    }
}
