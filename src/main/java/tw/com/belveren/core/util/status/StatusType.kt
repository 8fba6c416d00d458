/*
 * Pairs each dialog status with the drawable resource shown for it.
 */
package tw.com.belveren.core.util.status

import tw.com.belveren.core.R

enum class StatusType(val resId: Int) {
    Success(R.drawable.belveren_sdk_status_success),
    Fail(R.drawable.belveren_sdk_bear_fail)
}
