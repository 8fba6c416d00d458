/*
 * Keeps the current page's tag so the activity can tell which page is showing.
 */
package tw.com.belveren.core.upgrade.model

/**
 * tagName: the FRAGMENT_TAG_NAME of the page the activity shows now.
 */
class UserUpgradeModel {
    var tagName: String = ""
}
