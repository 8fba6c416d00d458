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
     * Returns a new instance of the stored fragment's class: the pager owns and removes the
     * fragments it is given, so one it removed is never handed to it again.
     */
    override fun createFragment(position: Int): Fragment =
        introductionItem[position].mFragment.javaClass.getDeclaredConstructor().newInstance()

    override fun getItemCount(): Int =
        introductionItem.size
}
