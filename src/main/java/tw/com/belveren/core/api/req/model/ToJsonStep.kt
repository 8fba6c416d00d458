package tw.com.belveren.core.api.req.model

import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

// Waits until all header fields are set, then serializes the request.
internal class ToJsonStep(
    private val request: BaseRequest,
) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(
        scope: CoroutineScope,
    ): String {
        // Returns only after every launched step completes. If any step throws, the exception
        // propagates and nothing is serialized.
        coroutineScope(ToJsonLaunchStep(request))
        return Moshi.Builder().build().adapter(BaseRequest::class.java).toJson(request)
    }
}
