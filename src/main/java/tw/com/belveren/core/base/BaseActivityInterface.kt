package tw.com.belveren.core.base

/**
 * Marks an SDK screen that is not a BaseActivity; the stack clean-ups (ActivityUtil,
 * MainTabbarActivity) finish it together with the SDK's BaseActivity screens.
 */
interface BaseActivityInterface
