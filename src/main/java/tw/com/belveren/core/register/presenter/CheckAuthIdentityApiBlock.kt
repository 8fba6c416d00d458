/*
 * Adapts callCheckAuthIdentityApi to a suspend function on a CoroutineScope. The scope goes
 * unused, and the call runs through the held apiProcess.
 */
package tw.com.belveren.core.register.presenter

import kotlinx.coroutines.CoroutineScope

import tw.com.belveren.core.api.component.NetworkApiProcess

/**
 * The body of AuthIdentityPagePresenter.callCheckAuthIdentityApi, run under the progress dialog.
 */
internal class CheckAuthIdentityApiBlock(
    private val apiProcess: NetworkApiProcess,
    private val presenter: AuthIdentityPagePresenter
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.callCheckAuthIdentityApi(apiProcess)
    }
}
