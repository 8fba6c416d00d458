/*
 * Lowercase query-parameter keys that scheme parsing reads from incoming URIs.
 */
package tw.com.belveren.core.scheme

enum class AppSchemeQueryParameter(var paramName: String)
{
    Data("data"),
    Status("status"),
    Message("message"),
    IsLevelIDUpdate("islevelidupdate"),
    BankMessage("bankmessage")
}
