/*
 * Maps each set-user-info outcome to a numeric code: 0 for success, 999 for unknown.
 */
package tw.com.belveren.core.manager.model

import java.io.Serializable

enum class ErrorCodeSetUserInfo(val errorCode: Int): Serializable {
    SUCCESS(0),
    JWT_NOT_VALIDATED(1),
    E_INVOICE_NOT_VALIDATED(2),
    CELLPHONE_NOT_VALIDATED(3),
    UNKNOWN(999),
}
