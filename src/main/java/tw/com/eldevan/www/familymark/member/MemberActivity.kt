package tw.com.eldevan.www.familymark.member

/**
 * Indexes from separate groups share values: ARRAY_ICON and ARRAY_POINTS are both 0.
 */
private val ARRAY_ICON = 0
private val ARRAY_TYPE = 1
private val ARRAY_UNIT = 2
private val ARRAY_POINTS = 0
private val ARRAY_PRODUCTS = 1
private val ARRAY_COUPONS = 2
private val ARRAY_WALLET = 3
private val ARRAY_LOADING = 3
private val ARRAY_VALUE = 4

private val REQUEST_CODE_LOGIN = 100
private val REQUEST_PERMISSION_LOCATION_STORE = 102
private val REQUEST_PERMISSION_LOCATION_DELIVERY = 101
