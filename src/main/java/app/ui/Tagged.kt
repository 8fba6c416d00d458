package app.ui

/**
 * 持有可变标签的密封基类。
 */
sealed class Tagged(var tag: String, @Suppress("UNUSED_PARAMETER") marker: Any? = null) {
}
