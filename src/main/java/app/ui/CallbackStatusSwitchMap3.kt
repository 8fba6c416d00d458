package app.ui

import tw.com.belveren.core.manager.CallbackStatus

/**
 * Maps each [CallbackStatus] ordinal to its branch number in a `when` over the status.
 */
object CallbackStatusSwitchMap3 {
    @JvmField
    val callbackStatusBranches: IntArray = IntArray(CallbackStatus.values().size).also { table ->
        table[CallbackStatus.Success.ordinal] = 1
        table[CallbackStatus.Fail.ordinal] = 2
        table[CallbackStatus.Cancel.ordinal] = 3
        table[CallbackStatus.Unknown.ordinal] = 4
    }
}
