/*
 * Declares a singleton with no members beyond those it inherits from UtilityBase.
 */
package app.ui

object EmptyState2 : UtilityBase()
