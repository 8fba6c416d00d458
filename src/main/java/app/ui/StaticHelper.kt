/*
 * A class with only a private constructor, so no other class can instantiate it.
 */
package app.ui

class StaticHelper private constructor()
