package tw.com.belveren.oneapp

/**
 * A OneApp-only entry was called from a host app that is not the OneApp.
 */
class NotOneAppException : Exception("not OneApp")
