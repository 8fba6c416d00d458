/*
 * A single shared AbstractBaseHolder instance constructed with a null argument.
 */
package app.ui

object EmptyHolder2 : AbstractBaseHolder(null)
