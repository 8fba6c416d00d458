/*
 * Lists entry points into the credit card flow, each carrying its name as its status string.
 */
package tw.com.belveren.core.paymentsetting

enum class CREDITCARD_ENTRANCE constructor(val status: String){
    FROMTYPE_REGISTER("FROMTYPE_REGISTER"),
    FROMTYPE_PAYMENT("FROMTYPE_PAYMENT"),
    FROMTYPE_INTER_TRANS("FROMTYPE_INTER_TRANS");


}
