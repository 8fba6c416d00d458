package app.ui

/**
 * 沒有任何狀態的單例物件。
 */
object EmptySingleton
