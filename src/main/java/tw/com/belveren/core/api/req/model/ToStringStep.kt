/*
 * Wraps BaseRequest.toJson as a block so toString can run it under runBlocking.
 */
package tw.com.belveren.core.api.req.model

import kotlinx.coroutines.CoroutineScope

internal class ToStringStep(
    private val request: BaseRequest,
) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(
        scope: CoroutineScope,
    ): String = request.toJson()
}
