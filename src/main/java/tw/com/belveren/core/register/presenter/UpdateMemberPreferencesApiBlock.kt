/*
 * Wraps AuthIdentityPagePresenter.callUpdateMemberPreferencesApi as a suspend (CoroutineScope) ->
 * Unit value, so the call can be passed to code that runs such blocks, with the stored
 * NetworkApiProcess as its argument.
 */
package tw.com.belveren.core.register.presenter

import kotlinx.coroutines.CoroutineScope

import tw.com.belveren.core.api.component.NetworkApiProcess

/**
 * The body of AuthIdentityPagePresenter.callUpdateMemberPreferencesApi, run under the progress
 * dialog.
 */
internal class UpdateMemberPreferencesApiBlock(
    private val apiProcess: NetworkApiProcess,
    private val presenter: AuthIdentityPagePresenter
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.callUpdateMemberPreferencesApi(apiProcess)
    }
}
