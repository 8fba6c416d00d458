/*
 * Writes a fixed version string into the request's Vers field whenever the step runs.
 */
package tw.com.belveren.core.api.req.model

import kotlinx.coroutines.CoroutineScope

internal class SetVersStep(
    private val request: BaseRequest,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope,
    ) {
        request.Vers = "1.21.0.43"
    }
}
