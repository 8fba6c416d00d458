/*
 * Declares DefaultHolder2, a singleton object extending SealedBase with no members.
 */
package app.ui

object DefaultHolder2 : SealedBase()
