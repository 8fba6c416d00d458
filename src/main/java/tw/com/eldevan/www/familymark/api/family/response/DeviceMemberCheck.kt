/*
 * Shaped like the other wrappers, but rows is typed Any, so it has no static type.
 */
package tw.com.eldevan.www.familymark.api.family.response

data class DeviceMemberCheck
(
        val error: String,
        val rows: Any,
        val status: Int
)
