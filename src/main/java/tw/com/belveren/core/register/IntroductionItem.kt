package tw.com.belveren.core.register

import androidx.fragment.app.Fragment

/**
 * Holds one introduction page; the pager hands out this exact fragment instance.
 */
class IntroductionItem(
    var mFragment: Fragment
)
