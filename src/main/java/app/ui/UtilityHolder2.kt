/*
 * Declares a class that no code outside it can instantiate.
 */
package app.ui

class UtilityHolder2 private constructor()
