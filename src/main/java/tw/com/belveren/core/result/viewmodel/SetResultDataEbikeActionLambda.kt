package tw.com.belveren.core.result.viewmodel

import com.appGuard.andJni.JniLib1708582744

// Click handler created by the native setResultData
internal class SetResultDataEbikeActionLambda(private val viewModel: ResultViewModel) : () -> Unit {
    /**
     * The native body receives this instance, whose only state is the view model.
     */
    override fun invoke() {
        JniLib1708582744.cV(this, 4385)
    }
}
