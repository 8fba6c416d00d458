/*
 * tagName starts as an empty string and can be reassigned as the shown fragment changes.
 */
package tw.com.belveren.core.web.model

/**
 * The screen's state: the tag of the page fragment it shows.
 */
class WebViewModel {
    var tagName: String = ""
}
