/*
 * Stamps the request with the current time, shifted by the clock skew stored in prefs, through
 * BaseRequest.genTimestamp.
 */
package tw.com.belveren.core.api.req.model

import kotlinx.coroutines.CoroutineScope
import tw.com.belveren.core.prefs.PrefsDataSource

internal class SetTimestampStep(
    private val request: BaseRequest,
    private val prefs: PrefsDataSource,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope,
    ) {
        request.Timestamp = request.genTimestamp(prefs.getClockSkewSeconds())
    }
}
