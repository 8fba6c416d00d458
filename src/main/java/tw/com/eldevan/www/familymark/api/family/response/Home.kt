/*
 * Groups the home payload's lists with member counters, each counter defaulting to -1 when the
 * argument is omitted.
 */
package tw.com.eldevan.www.familymark.api.family.response

data class Home(
    val banner_list: List<HomeBanner>,
    val coffee_home: CoffeeHome,
    val deals_category_list: List<String>,
    val deals_list: List<Deals>,
    val group_count: Int = -1,
    val hot_news_list: List<HotNews>?,
    val member_poInt: Int = -1,
    val member_pre_order_qty: Int = -1,
    val member_coupon_qty: Int = -1,
    val member_money_qty: Int = -1
)
