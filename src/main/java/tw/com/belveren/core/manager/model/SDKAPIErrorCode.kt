/*
 * Lists numeric error codes. Declaration order is not numeric order, since 998 and 999 come after
 * 1303, so look values up by errorCode rather than by ordinal.
 */
package tw.com.belveren.core.manager.model

import java.io.Serializable

enum class SDKAPIErrorCode(
    val errorCode: Int
): Serializable {
    SUCCESS(0),
    CONFIGURE_FAIL(1),
    CLEAR_DATA_FAIL(2),
    FORCE_DISMISS_UI_FAIL(3),
    LOGIN_FAIL(4),
    JWT_NOT_VALIDATED(5),
    JWT_DECRYPTED_FAIL(6),
    JWT_EXPIRED(7),
    ACCOUNT_ABNORMAL(8),
    NOT_LOGGED_IN(9),
    MAINTENANCE(10),
    TIMEOUT(11),
    BANK_CODE_NOT_EXIST(1301),
    ACCOUNT_LENGTH_ERROR(1302),
    AMOUNT_ERROR(1303),
    UNREGISTERED_OR_NOT_LOGIN(998),
    UNKNOWN(999)
}
