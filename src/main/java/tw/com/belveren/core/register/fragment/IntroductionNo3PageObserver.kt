/*
 * Wraps a view model and the third-page fragment as a (Boolean?) -> Unit callback, whose invoke
 * passes itself and the nullable result to native code.
 */
package tw.com.belveren.core.register.fragment

import com.appGuard.andJni.JniLib1708582744

import tw.com.belveren.core.register.viewmodel.IntroductionPagViewModel

internal class IntroductionNo3PageObserver(private val model: IntroductionPagViewModel,
                                  private val fragment: IntroductionNo3PageFragment
) : (Boolean?) -> Unit {

    // Implemented in the native protection library.
    override fun invoke(result: Boolean?) {
        JniLib1708582744.cV(this, result, 4082)
    }

}
