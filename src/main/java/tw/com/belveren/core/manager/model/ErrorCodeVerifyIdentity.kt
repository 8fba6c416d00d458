/*
 * Numeric codes for identity verification outcomes, from 0 for success to 999 for unknown.
 */
package tw.com.belveren.core.manager.model

import java.io.Serializable

enum class ErrorCodeVerifyIdentity(val errorCode: Int): Serializable {

    SUCCESS(0),

    NOT_LOGGED_IN(1),

    BACK(2),

    MAINTENANCE(3),

    NOT_UPGRADED_YET(4),

    DUPLICATE_LOG_IN(5),

    UNKNOWN(999);

}
