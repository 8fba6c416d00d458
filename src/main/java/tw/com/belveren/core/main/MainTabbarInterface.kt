/*
 * Lets the tab bar's presenter change the status bar colour without depending on the activity
 * itself.
 */
package tw.com.belveren.core.main

/**
 * The SDK home's tab bar as its presenter sees it: the status bar colour of the page shown.
 */
interface MainTabbarInterface {
    fun setStatusBarColor(colorInt: Int)
}
