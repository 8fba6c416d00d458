/*
 * Declares one shared instance whose behaviour comes entirely from AbstractGuard.
 */
package app.ui

object DefaultTarget : AbstractGuard()
