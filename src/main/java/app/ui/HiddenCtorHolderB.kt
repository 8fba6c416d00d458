/*
 * Holds no members and cannot be instantiated from outside, since its only constructor is private.
 */
package app.ui

internal class HiddenCtorHolderB private constructor()
