/*
 * Holds a permission request code, three list-type values and a lazy log tag for
 * CoffeeDeliveryActivity.
 */
package tw.com.eldevan.www.familymark.coffee

private const val REQUEST_CODE_ASK_CALL_PHONE = 0
private const val TYPE_NEAR = 0
private const val TYPE_SEARCH = 1
private const val TYPE_FAVOR = 2

private val TAG by lazy {
    CoffeeDeliveryActivity::class.java.simpleName
}
