/*
 * Sets the request's OS field to the fixed value 2 whenever it runs.
 */
package tw.com.belveren.core.api.req.model

import kotlinx.coroutines.CoroutineScope

internal class SetOsStep(
    private val request: BaseRequest,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope,
    ) {
        request.OS = 2
    }
}
