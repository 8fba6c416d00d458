/*
 * Supplies the log tag that MyCouponActivity passes to Logger.
 */
package tw.com.eldevan.www.familymark.coupon

/**
 * Computed on first access as the class's simple name, "MyCouponActivity".
 */
internal val TAG by lazy { MyCouponActivity::class.java.simpleName }
