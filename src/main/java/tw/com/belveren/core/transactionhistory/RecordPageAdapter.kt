/*
 * Supplies the four pages of a ViewPager2 of transaction history. The first three pages are
 * TransactionRecordFragment instances created with 1, 2 and 3, and the last page is a
 * CustomRangeRecordFragment created with 4.
 */
package tw.com.belveren.core.transactionhistory

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import tw.com.belveren.core.transactionhistory.fragment.CustomRangeRecordFragment
import tw.com.belveren.core.transactionhistory.fragment.TransactionRecordFragment

class RecordPageAdapter constructor(fragmentManager: FragmentManager, lifecycle: Lifecycle): FragmentStateAdapter(fragmentManager, lifecycle) {


    override fun getItemCount(): Int {
        return 4
    }

    override fun createFragment(position: Int): Fragment {

        return when (position) {
            0 -> {
                TransactionRecordFragment.newInstance(1)
            }
            1 -> {
                TransactionRecordFragment.newInstance(2)
            }
            2 -> {
                TransactionRecordFragment.newInstance(3)
            }
            3 -> {
                CustomRangeRecordFragment.newInstance(4)
            }
            else -> {
                // Positions past 3 do not occur while getItemCount returns 4. This branch only
                // makes the when expression exhaustive.
                TransactionRecordFragment.newInstance(1)
            }
        }
    }

}
