/*
 * Holds a member's points, pre-order, coupon and money counts, and current amount.
 */
package tw.com.eldevan.www.familymark.api.family.response

data class Member(
    val member_points: Int,
    val member_pre_order_qty: Int,
    val member_coupon_qty: Int,
    val member_money_qty: Int,
    val member_now_amt: Int
)
