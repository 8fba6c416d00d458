/*
 * Supplies ViewPager2 pages as fragments, whose state FragmentStateAdapter saves and restores
 * through the given FragmentManager and Lifecycle; the page count and each position's fragment
 * come from JniLib1708582744 calls.
 */
package tw.com.belveren.core.subscribemanage

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.appGuard.andJni.JniLib1708582744

class PaymentCycleTabAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun createFragment(position: Int): Fragment =
        JniLib1708582744.cL(this, position, 4445) as Fragment

    override fun getItemCount(): Int = JniLib1708582744.cI(this, 4446)
}
