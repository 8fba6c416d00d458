/*
 * Wraps a BaseResponse and a ResultViewModel as a no-argument function; invoke hands only this
 * object to native cV.
 */
package tw.com.belveren.core.result.viewmodel

import com.appGuard.andJni.JniLib1708582744

import tw.com.belveren.core.api.res.model.BaseResponse

// Click handler created by the native setResultData
internal class SetResultDataActionLambda(
    private val response: BaseResponse,
    private val viewModel: ResultViewModel
) : () -> Unit {
    override fun invoke() {
        JniLib1708582744.cV(this, 4384)
    }
}
