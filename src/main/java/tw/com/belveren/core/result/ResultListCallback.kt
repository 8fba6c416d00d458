/*
 * Function1 that receives the label/value String pairs for a ResultFragment and passes them,
 * together with itself, to a native call.
 */
package tw.com.belveren.core.result

import com.appGuard.andJni.JniLib1708582744

import kotlin.Pair
import kotlin.jvm.functions.Function1

internal class ResultListCallback(val fragment: ResultFragment) :
    Function1<List<Pair<String, String>>, Unit> {
    override fun invoke(data: List<Pair<String, String>>) {
        // Implemented in the native protection library
        JniLib1708582744.cV(this, data, 4374)
    }

}
