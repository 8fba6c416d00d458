/*
 * Declares a single back-handling hook that returns a Boolean.
 */
package tw.com.belveren.core.base

interface OnBackPressedI {
   fun onBack(): Boolean
}
