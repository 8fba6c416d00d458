/*
 * Declares an empty class with no members or behavior.
 */
package tw.com.belveren.core.ui

class UiTools
