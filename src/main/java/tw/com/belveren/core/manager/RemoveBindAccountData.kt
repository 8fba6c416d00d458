package tw.com.belveren.core.manager

/**
 * removeBindAccount's answer: its status only.
 */
class RemoveBindAccountData : CallbackData()
