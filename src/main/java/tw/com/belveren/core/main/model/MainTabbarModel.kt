/*
 * Holds the tab strip's NavigationController for the tab bar's presenter.
 */
package tw.com.belveren.core.main.model

import me.majiajie.pagerbottomtabstrip.NavigationController

class MainTabbarModel {
    /**
     * It must be assigned before it is read, or reading throws.
     */
    lateinit var mNavigationController: NavigationController
}
