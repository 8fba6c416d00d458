/*
 * Acts as the observer body for the second page. It navigates along R.id.toIntroductionNo3Page for
 * any value emitted, whether true, false or null.
 */
package tw.com.belveren.core.register.fragment

import tw.com.belveren.core.util.findNavController

import tw.com.belveren.core.R
import tw.com.belveren.core.register.viewmodel.IntroductionPagViewModel

internal class IntroductionNo2ResultCallback(
    private val model: IntroductionPagViewModel,
    private val fragment: IntroductionNo2PageFragment) : (Boolean?) -> Unit {

    override fun invoke(isSuccess: Boolean?) {
        fragment.requireView().findNavController().navigate(R.id.toIntroductionNo3Page)
    }
}
