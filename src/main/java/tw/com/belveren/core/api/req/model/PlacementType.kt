/*
 * Maps each placement to a code string, B001 through B006 in declaration order.
 */
package tw.com.belveren.core.api.req.model

enum class PlacementType(val code: String) {
    SDKHomePage("B001"),
    Bills("B002"),
    FinancialServices("B003"),
    PaymentSetting("B004"),
    PaymentResult("B005"),
    OneAppHomePage("B006")
}
