/*
 * Declares an empty singleton object with no members, state or behavior.
 */
package app.ui

object PlayerHelper
