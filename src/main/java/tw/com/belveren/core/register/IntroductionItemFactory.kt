/*
 * Builds the fixed, ordered set of four introduction pages, one IntroductionItem per page
 * fragment, for the introduction pager to show.
 */
package tw.com.belveren.core.register

import tw.com.belveren.core.register.fragment.IntroductionNo1PageFragment
import tw.com.belveren.core.register.fragment.IntroductionNo2PageFragment
import tw.com.belveren.core.register.fragment.IntroductionNo3PageFragment
import tw.com.belveren.core.register.fragment.IntroductionNo4PageFragment

class IntroductionItemFactory {

    companion object {
        /**
         * Array order is page order; each call makes fresh fragment instances, and the pager
         * adapter uses only their classes to create new ones.
         */
        fun createIntroductionItem(): Array<IntroductionItem> {
            return arrayOf(
                IntroductionItem(IntroductionNo1PageFragment.newInstance()),
                IntroductionItem(IntroductionNo2PageFragment.newInstance()),
                IntroductionItem(IntroductionNo3PageFragment.newInstance()),
                IntroductionItem(IntroductionNo4PageFragment.newInstance()),
            )
        }
    }
}
