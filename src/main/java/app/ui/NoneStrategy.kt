/*
 * Declares a public singleton object extending AbstractBaseHolder with no members of its own.
 */
package app.ui

@Suppress("unused")
object NoneStrategy : AbstractBaseHolder()
