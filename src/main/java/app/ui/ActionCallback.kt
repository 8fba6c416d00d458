/*
 * Declares a single no-argument action, invoked through its run method.
 */
package app.ui

interface ActionCallback {
    fun run()
}
