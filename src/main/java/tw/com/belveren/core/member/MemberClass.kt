/*
 * Level strings map by number, so "3" gives FIRST and "1" gives THIRD; any other string gives
 * null. getMemberClassByInt returns the same value as the property for Java callers.
 */
package tw.com.belveren.core.member

/**
 * Member levels as the server sends them ("1".."3"); FIRST is the top level and may do the most.
 */
enum class MemberClass(@get:JvmName("memberClassByInt") val memberClassByInt: Int) {
    FIRST(3),
    SECOND(2),
    THIRD(1);

    fun getMemberClassByInt(): Int = memberClassByInt

    companion object {
        fun getByMemberClass(memberClass: String): MemberClass? =
            values().firstOrNull { it.memberClassByInt.toString() == memberClass }
    }
}
