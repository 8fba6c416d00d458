/*
 * A ViewPager2 page-change callback whose selection handling runs in native code.
 */
package tw.com.belveren.core.register.fragment

import androidx.viewpager2.widget.ViewPager2

import com.appGuard.andJni.JniLib1708582744

/**
 * Only code in this module can construct it, and each instance is bound to one
 * IntroductionPageFragment.
 */
class IntroductionPageChangeCallback internal constructor(
        private val fragment: IntroductionPageFragment
) : ViewPager2.OnPageChangeCallback() {

    // Implemented in the native protection library.
    override fun onPageSelected(position: Int) {
        JniLib1708582744.cV(this, position, 4086)
    }
}
