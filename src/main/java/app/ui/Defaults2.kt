/*
 * Holds no members, and its private constructor blocks instances.
 */
package app.ui

class Defaults2 private constructor()
