/*
 * Request body whose only field names which function's icon badge to clear.
 */
package tw.com.eldevan.www.familymark.api.family.request

/** member/UpdateMemberIconBadge: clears the badge of one function's icon */
data class UpdateMemberIconBadgeReq(
        val func: Func
) {
    enum class Func { Stamp }
}
