/*
 * Declares a callback receiving event data, whose implementations may throw reflection-related
 * exceptions.
 */
package tw.com.belveren.core.manager

/**
 * 切換到MyFamiPay app
 */
interface BelveRenSwitchMyFamiPayListener {
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    fun onSwitchMyFamiPay(belveRenEventData: BelveRenEventData)
}
