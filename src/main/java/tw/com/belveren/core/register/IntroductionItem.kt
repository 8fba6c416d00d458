package tw.com.belveren.core.register

import androidx.fragment.app.Fragment

/**
 * Holds one introduction page; the pager hands out new instances of this fragment's class.
 */
class IntroductionItem(
    var mFragment: Fragment
)
