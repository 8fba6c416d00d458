package tw.com.belveren.core.notification.presenter

/**
 * What a notification row hands its tap to (the row's click body is native).
 */
interface NotificationUltimateAdapterPresenter
