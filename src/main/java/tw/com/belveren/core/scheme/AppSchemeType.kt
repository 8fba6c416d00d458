/*
 * Recognised scheme hosts, matched against the upper-cased URI host; CARBON_CREDIT matches the
 * host CARBON_ACCOUNT.
 */
package tw.com.belveren.core.scheme

enum class AppSchemeType(var scheme: String)
{
    bindCard("BINDCARD"),
    aclComplete("ACL_COMPLETE"),
    onlineOrder("ONLINE_ORDER"),
    SUBSCRIPTION("SUBSCRIPTION"),
    MICRO_FIN_SERVICE("MICRO_FIN_SERVICE"),
    ESUN_ACL("ESUN_ACL"),
    CONVENIENCE("CONVENIENCE"),
    TRAVEL("TRAVEL"),
    HOME_PAGE("HOME_PAGE"),
    CARBON_CREDIT("CARBON_ACCOUNT")
}
