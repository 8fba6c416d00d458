/*
 * Single shared instance of PrivateConstructorBase, adding no members of its own.
 */
package app.ui

object DefaultJobBridge : PrivateConstructorBase()
