/*
 * Serves pager pages from two parallel lists that addFragment keeps index-aligned: position n
 * returns the nth fragment and the nth title.
 */
package tw.com.belveren.core.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

open class BaseFragmentPagerAdapter(fm: FragmentManager, behavior: Int) : FragmentPagerAdapter(fm, behavior) {

    protected val fragments: MutableList<Fragment> = arrayListOf()
    protected val fragmentsTitles: MutableList<String> = arrayListOf()

    fun addFragment(fragment: Fragment, fragmentTitle: String) {
        fragments.add(fragment)
        fragmentsTitles.add(fragmentTitle)
    }

    override fun getCount(): Int = fragments.size

    /**
     * A position at or beyond the number of added fragments throws IndexOutOfBoundsException.
     */
    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getPageTitle(position: Int): CharSequence? = fragmentsTitles[position]
}
