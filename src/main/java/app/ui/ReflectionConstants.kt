/*
 * Class with only a private constructor, so it cannot be created from outside itself.
 */
package app.ui

class ReflectionConstants private constructor()
