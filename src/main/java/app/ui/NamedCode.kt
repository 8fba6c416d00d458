package app.ui

/**
 * класс NamedCode.
 */
sealed class NamedCode(val number: Int, val name: String, @Suppress("UNUSED_PARAMETER") marker: Any? = null)
