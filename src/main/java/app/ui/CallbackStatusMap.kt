/*
 * Builds a lookup table, once when the object is initialised, that maps CallbackStatus ordinals to
 * branch numbers 1 to 4.
 */
package app.ui

import tw.com.belveren.core.manager.CallbackStatus

/**
 * Maps each [CallbackStatus] ordinal to its branch index.
 */
object CallbackStatusMap {
    @JvmField
    val `$SwitchMap$tw$com$belveren$core$manager$CallbackStatus`: IntArray

    init {
        // The array is sized to all enum constants, so any ordinal is a valid index, and constants
        // not assigned below keep branch 0.
        val branches = IntArray(CallbackStatus.values().size)
        branches[CallbackStatus.Success.ordinal] = 1
        branches[CallbackStatus.Fail.ordinal] = 2
        branches[CallbackStatus.Cancel.ordinal] = 3
        branches[CallbackStatus.Unknown.ordinal] = 4
        `$SwitchMap$tw$com$belveren$core$manager$CallbackStatus` = branches
    }
}
