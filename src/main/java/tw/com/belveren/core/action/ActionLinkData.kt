package tw.com.belveren.core.action

/**
 * A checked action link: whether the in-app path is one ("actionlink-COMMAND" with an optional
 * "_NUMBER"), its command and number, and the web address given with it.
 */
class ActionLinkData(
    val check: Boolean,
    val command: String = "",
    val number: String = "",
    val webViewUrl: String = ""
)
