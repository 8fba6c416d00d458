/*
 * Single-method callback receiving a page name, so it can be given as a lambda.
 */
package app.ui

fun interface PageNameCallback {
    fun onPageName(name: String)
}
