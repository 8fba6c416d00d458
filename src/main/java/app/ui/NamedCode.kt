package app.ui

/**
 * класс NamedCode.
 */
sealed class NamedCode(val number: Int, val name: String)
