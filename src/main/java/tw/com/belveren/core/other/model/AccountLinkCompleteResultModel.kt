/*
 * Holds the link result data the activity reads from its intent. The property is a var, so it can
 * be replaced.
 */
package tw.com.belveren.core.other.model

import tw.com.belveren.core.other.AccountLinkCompleteResultData

class AccountLinkCompleteResultModel(var accountLinkCompleteResultData: AccountLinkCompleteResultData)
