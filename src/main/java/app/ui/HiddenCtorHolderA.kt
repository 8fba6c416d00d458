/*
 * Holds no members, and its private constructor stops any instance being made outside the class.
 */
package app.ui

internal class HiddenCtorHolderA private constructor()
