/*
 * Maps each CallbackStatus constant's ordinal to a fixed case number from 1 to 4, giving a switch
 * over that enum a dense int array to index instead of comparing constants.
 */
package app.ui

import tw.com.belveren.core.manager.CallbackStatus

class CallbackStatusMap2 {

    companion object {
        @JvmField
        val `$SwitchMap$tw$com$belveren$core$manager$CallbackStatus`: IntArray

        init {
            // Sized by the enum's constant count so every ordinal is a valid index; a constant not
            // assigned below keeps 0, which matches none of the four cases.
            val map = IntArray(CallbackStatus.values().size)
            map[CallbackStatus.Success.ordinal] = 1
            map[CallbackStatus.Fail.ordinal] = 2
            map[CallbackStatus.Cancel.ordinal] = 3
            map[CallbackStatus.Unknown.ordinal] = 4
            `$SwitchMap$tw$com$belveren$core$manager$CallbackStatus` = map
        }
    }
}
