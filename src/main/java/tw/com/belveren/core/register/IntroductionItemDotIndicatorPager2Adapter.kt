package tw.com.belveren.core.register

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import tw.com.belveren.core.register.presenter.IntroductionPagePresenter

class IntroductionItemDotIndicatorPager2Adapter(
    mActivity: FragmentActivity,
    var introductionItem: Array<IntroductionItem>,
    var mPresenter: IntroductionPagePresenter
) : FragmentStateAdapter(mActivity) {

    /**
     * Returns the stored fragment rather than creating one, so a position always yields the same
     * instance.
     */
    override fun createFragment(position: Int): Fragment =
        introductionItem[position].mFragment

    override fun getItemCount(): Int =
        introductionItem.size
}
