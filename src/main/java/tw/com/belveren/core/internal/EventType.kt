package tw.com.belveren.core.internal

/**
 * These constants are serialized by name inside EventData, so renaming one breaks broadcasts
 * already in flight.
 */
enum class EventType {
    /**
     * 註冊成功
     */
    onRegisterCompleted,

    /**
     * 登入成功
     */
    onLogin,

    /**
     * 登出成功
     */
    onLogout,

    /**
     * 解除綁定成功
     */
    onUnbind,

    /**
     * 切換至My FamiPay模式成功
     */
    onSwitchMyFamiPay,

    /**
     * 結束SDK
     */
    onExitSDK
}
