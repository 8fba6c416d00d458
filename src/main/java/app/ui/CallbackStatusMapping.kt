/*
 * Maps each CallbackStatus ordinal to a branch number from 1 to 4, so callers can switch on
 * switchMap[status.ordinal]; an ordinal not listed here stays 0.
 */
package app.ui

import tw.com.belveren.core.manager.CallbackStatus

/**
 * Номера веток выбора для значений CallbackStatus, по ordinal.
 */
object CallbackStatusMapping {
    @JvmField
    val switchMap: IntArray

    init {
        val map = IntArray(CallbackStatus.values().size)
        map[CallbackStatus.Success.ordinal] = 1
        map[CallbackStatus.Fail.ordinal] = 2
        map[CallbackStatus.Cancel.ordinal] = 3
        map[CallbackStatus.Unknown.ordinal] = 4
        switchMap = map
    }
}
