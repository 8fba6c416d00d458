/*
 * Holds version, update and link settings as one immutable value object with no behavior of its
 * own.
 */
package tw.com.eldevan.www.familymark.api.family.response

/**
 * Every property is nullable, so callers must handle null for each link, flag and message.
 */
data class Version(
    val cache_time: String?,
    val cup_url: String?,
    val invoice_transaction_details_url: String?,
    val invoice_url: String?,
    val my_product_url: String?,
    val point_url: String?,
    val point_url_is_need_login: Boolean?,
    val user_login_url: String?,
    val ver: String?,
    val ver_is_forced_update: Boolean?,
    val ver_update_msg: String?,
    val ver_update_url: String?,
    val teach_page_url: String?,
    val intelligent_customer_service_url: String?
)
