/*
 * The event classes differ only by type. Login and register-completed carry the account and bind
 * time; logout and unbind carry neither. Because they are Serializable, they can be put in an
 * Intent or a Bundle.
 */
package tw.com.belveren.core.manager

import java.io.Serializable

/**
 * What the SDK's events tell the host app: the member's wallet account (and bind time) where known.
 */
open class BelveRenEventData(var belveRenAccount: String? = null, var fmBindTime: String? = null) : Serializable

class OnLoginEventData(belveRenAccount: String? = null, fmBindTime: String? = null) :
    BelveRenEventData(belveRenAccount, fmBindTime)

class OnLogoutEventData : BelveRenEventData()

class OnRegisterCompletedEventData(belveRenAccount: String? = null, fmBindTime: String? = null) :
    BelveRenEventData(belveRenAccount, fmBindTime)

class OnUnbindEventData : BelveRenEventData()
