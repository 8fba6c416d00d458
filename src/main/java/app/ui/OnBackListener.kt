/*
 * Declares a one-method callback, onBack, with no arguments or result.
 */
package app.ui

interface OnBackListener {
    fun onBack()
}
