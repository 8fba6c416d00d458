package tw.com.belveren.core.other

import tw.com.belveren.core.base.BaseFragmentListener

/**
 * The host of the bind-card result pages (BindCardResultActivity): app bar and API process.
 */
interface BindCardResultInterface : BaseFragmentListener
