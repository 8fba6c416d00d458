/*
 * A single callback that takes the page's title and url.
 */
package tw.com.belveren.core.web

/**
 * The host of the YouTube page.
 */
interface YoutubeInterface {
    fun onPageYoutube(title: String, url: String)
}
