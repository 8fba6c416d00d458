package tw.com.belveren.core.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

import tw.com.belveren.core.api.component.UiComponent

// Shows the progress dialog on the main thread, runs the block, then hides the dialog unless it is only shown at start.
internal suspend fun CoroutineScope.launchProgressBlock(
    block: suspend CoroutineScope.() -> Unit,
    isOnlyShowAtStart: Boolean,
    component: UiComponent
) {
    // withContext waits until the dialog is shown, so it is visible before block starts.
    withContext(Dispatchers.Main) {
        component.showProgressDialog()
    }
    try {
        block()
    } finally {
        // When isOnlyShowAtStart is true, the dialog is left showing after block returns.
        if (!isOnlyShowAtStart) {
            withContext(NonCancellable + Dispatchers.Main) {
                component.hideProgressDialog()
            }
        }
    }
}
