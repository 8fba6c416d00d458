package tw.com.belveren.core.manager

/**
 * 當用戶的帳號狀態變化時，會透過此listener進行通知
 *
 */
interface BelveRenMemberAccountStateListener {

    /** 註冊完成時呼叫 */
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    fun onRegisterCompleted(registerCompletedEventData: OnRegisterCompletedEventData)

    /** 此裝置解除綁定時呼叫 */
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    fun onUnbind(unbindEventData: OnUnbindEventData)
}
