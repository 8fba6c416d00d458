/*
 * Function1 bound to a ResultFragment that passes a nullable Boolean state, together with itself,
 * to a native call.
 */
package tw.com.belveren.core.result

import com.appGuard.andJni.JniLib1708582744

import kotlin.jvm.functions.Function1

internal class ResultBooleanCallback(val fragment: ResultFragment) : Function1<Boolean?, Unit> {
    override fun invoke(state: Boolean?) {
        // Implemented in the native protection library
        JniLib1708582744.cV(this, state, 4375)
    }
}
