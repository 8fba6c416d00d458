/*
 * Copies the security session ID from PrefsDataSource into SessionID; Moshi omits the field when
 * the value is null.
 */
package tw.com.belveren.core.api.req.model

import kotlinx.coroutines.CoroutineScope
import tw.com.belveren.core.prefs.PrefsDataSource

internal class SetSessionIdStep(
    private val request: BaseRequest,
    private val prefs: PrefsDataSource,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope,
    ) {
        request.SessionID = prefs.getSecuritySessionID()
    }
}
