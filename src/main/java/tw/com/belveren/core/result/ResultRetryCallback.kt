/*
 * No-argument callback that re-runs apiUserCheckBarcodeType with true on the held ResultViewModel.
 */
package tw.com.belveren.core.result

import kotlin.jvm.functions.Function0

import tw.com.belveren.core.result.viewmodel.ResultViewModel

internal class ResultRetryCallback(val model: ResultViewModel) : Function0<Unit> {
    override fun invoke() {
        model.apiUserCheckBarcodeType(true)
    }
}
