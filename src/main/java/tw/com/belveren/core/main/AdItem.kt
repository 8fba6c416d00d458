package tw.com.belveren.core.main

/**
 * One advertising banner: its id, image, link data and how a tap is handled.
 */
data class AdItem(val adID: Long, val adImg: String, val adInfo: String, val viewType: Int)
