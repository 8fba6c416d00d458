/*
 * Each kind holds its id as a string, so a received value is matched by comparing it with id, not
 * with the constant name.
 */
package tw.com.belveren.core.manager

/**
 * The push notification kinds (functionid) that open the SDK.
 */
enum class FunctionId(val id: String) {
    NOTIFICATION("1"),
    NEWS_TYPE_OF_WEVENT("2"),
    NEWS_TYPE_OF_SYSTEM("3"),
    NEWS_TYPE_OF_EVERYTHING("4"),
    NEWS_TYPE_OF_PROMOTION("5")
}
