package tw.com.eldevan.www.familymark.api.family.request

/** member/UpdateMemberIcon: the icons the member keeps, in order */
data class UpdateMemberIconReq(
        val iconIds: List<Int>
)
