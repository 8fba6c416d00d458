/*
 * Extensions on CoroutineScope that run work on the main thread: launchProgress wraps a launched
 * block with a UiComponent's progress dialog, and main runs a plain block there.
 */
package tw.com.belveren.core.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.coroutines.CoroutineContext

import tw.com.belveren.core.api.component.UiComponent

// The body stands in launchProgressBlock (LaunchProgressBlock.kt).
fun CoroutineScope.launchProgress(
    uiComponent: UiComponent,
    isOnlyShowAtStart: Boolean = false,
    context: CoroutineContext = this.coroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job = launch(context, start) {
    launchProgressBlock(block, isOnlyShowAtStart, uiComponent)
}

/**
 * Suspends the caller until block finishes on Dispatchers.Main; block itself cannot suspend.
 */
suspend fun CoroutineScope.main(block: CoroutineScope.() -> Unit) = withContext(Dispatchers.Main) {
    block()
}
