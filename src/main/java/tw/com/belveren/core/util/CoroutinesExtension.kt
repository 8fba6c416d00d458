package tw.com.belveren.core.util

import com.appGuard.andJni.JniLib1708582744

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

import kotlin.coroutines.CoroutineContext

import tw.com.belveren.core.api.component.UiComponent

// The body is supplied natively by the protection library.
fun CoroutineScope.launchProgress(
    uiComponent: UiComponent,
    isOnlyShowAtStart: Boolean = false,
    context: CoroutineContext = this.coroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job = JniLib1708582744.cL(this, uiComponent, isOnlyShowAtStart, context, start, block,
    4889
) as Job

/**
 * Runs a non-suspending block on the main dispatcher and suspends the caller until it returns.
 */
suspend fun CoroutineScope.main(block: CoroutineScope.() -> Unit) = withContext(Dispatchers.Main) {
    block()
}
