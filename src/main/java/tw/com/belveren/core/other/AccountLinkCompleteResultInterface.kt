package tw.com.belveren.core.other

import tw.com.belveren.core.base.BaseFragmentListener

/**
 * The host of the account-link result pages (AccountLinkCompleteResultActivity): app bar and API
 * process.
 */
interface AccountLinkCompleteResultInterface : BaseFragmentListener
