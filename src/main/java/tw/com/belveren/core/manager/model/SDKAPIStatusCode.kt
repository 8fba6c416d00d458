/*
 * Lists numeric status codes, with each operation given its own hundred or thousand range. In
 * every success/fail pair the failure code is one above the success code. UNKNOWN is 9999 even
 * though it is declared after 13002, so look values up by code rather than by ordinal or position.
 */
package tw.com.belveren.core.manager.model

import java.io.Serializable

enum class SDKAPIStatusCode(
    val code: Int
): Serializable {
    CONFIGURE_SUCCESS(100),
    CONFIGURE_FAIL(101),
    CLEAR_DATA_SUCCESS(200),
    CLEAR_DATA_FAIL(201),
    FORCE_DISMISS_UI_SUCCESS(300),
    FORCE_DISMISS_UI_FAIL(301),
    LOGIN_SUCCESS(1000),
    LOGIN_FAIL(1001),
    NOT_YET_REGISTERED(1002),
    NOT_YET_THIRD_MEMBER_CLASS(1003),
    ON_EXIT_SETTINGS(2000),
    ON_EXIT_TRANSACTION_RECORDS(3000),
    BIND_ACL_SUCCESS(4000),
    BIND_ACL_FAIL(4001),
    UNBIND_ACL_SUCCESS(4002),
    UNBIND_ACL_FAIL(4003),
    ON_EXIT_BINDING_ACL(4004),
    ON_EXIT_UNBINDING_ACL(4005),
    ON_EXIT_SCAN_PAYMENT(5000),
    ON_EXIT_PAYMENT_CODE(6000),
    GO_TO_NOTIFICATION_DETAIL(7000),
    INTER_TRANSFER_SUCCESS(13000),
    INTER_TRANSFER_FAIL(13001),
    INTER_TRANSFER_CANCEL(13002),
    UNKNOWN(9999)
}
