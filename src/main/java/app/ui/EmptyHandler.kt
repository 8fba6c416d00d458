/*
 * Singleton subtype of AbstractBaseHolder that adds no members.
 */
package app.ui

object EmptyHandler : AbstractBaseHolder ( ) {
}
