/*
 * Ignores its Boolean argument. It calls navigateUpOrFinish on the fragment's nav controller, then
 * starts MainTabbarActivity from requireActivity(), which throws if the fragment is detached.
 */
package tw.com.belveren.core.result

import tw.com.belveren.core.util.findNavController

import kotlin.jvm.functions.Function1

import tw.com.belveren.core.main.view.MainTabbarActivity

internal class ResultNavigateCallback(val fragment: ResultFragment) : Function1<Boolean?, Unit> {
    override fun invoke(gotoHome: Boolean?) {
        with(fragment) { findNavController().navigateUpOrFinish() }
        MainTabbarActivity.onStartActivity(fragment.requireActivity())
    }
}
