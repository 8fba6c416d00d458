/*
 * Declares file-private index constants whose values repeat across groups; ARRAY_ICON and
 * ARRAY_POINTS are both 0.
 */
package tw.com.eldevan.www.familymark.view.home

private const val ARRAY_ICON = 0
private const val ARRAY_TYPE = 1
private const val ARRAY_UNIT = 2
private const val ARRAY_VALUE = 4
private const val ARRAY_POINTS = 0
private const val ARRAY_PRODUCTS = 1
private const val ARRAY_COUPONS = 2
private const val ARRAY_WALLET = 3
private const val ARRAY_LOADING = 3
