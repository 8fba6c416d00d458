package tw.com.belveren.core.register.model

/**
 * The log-in and registration screen's state; its presenter fills it.
 */
class LoginRegisterModel
