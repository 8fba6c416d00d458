/*
 * Maps each module to the router class name that Distributor loads reflectively.
 */
package tw.com.belveren.core.router

enum class ModuleType(val routerClassName: String) {

    Payment("tw.com.belveren.payment.OnlinePaymentRouter"),
    OneAPP("tw.com.belveren.oneapp.OneAppDistributor")
}
