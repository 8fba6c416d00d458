/*
 * Request body of the identity check. The four identity fields are always set. The ID-card and
 * legal-representative fields stay null unless a secondary constructor fills them. Email, question
 * and answer go to BaseAuthRequest, with a null email or answer turned into "" and a null question
 * list into a new empty list.
 */
package tw.com.belveren.core.api.req.model

import tw.com.belveren.core.api.res.model.Question
import com.squareup.moshi.JsonClass

/**
 * Written from ReqAuthIDNOJsonAdapter and its callers: the identity (national ID card) check.
 * The ID-card fields and the legal representatives are optional; the constructors below fill them.
 */
@JsonClass(generateAdapter = true)
class ReqAuthIDNO(
    nationalityID: String?,
    idno: String?,
    cname: String?,
    birthDay: String?,
    email: String? = "",
    questionID: Long = 0L,
    answer: String? = "",
    questionList: ArrayList<Question>? = ArrayList()
) : BaseAuthRequest(email ?: "", questionID, answer ?: "", questionList ?: ArrayList()) {
    var NationalityID: String? = nationalityID
    var Idno: String? = idno
    var CName: String? = cname
    var BirthDay: String? = birthDay
    var FrontImgID: String? = null
    var IssueDate: String? = null
    var IssueLoc: String? = null
    var IssueType: String? = null
    var ReverseImgID: String? = null
    var LegalRepData: List<LegalRepData>? = null

    /**
     * Full form: delegates to the ID-card constructor below, then sets the legal representatives,
     * so every field ends up filled.
     */
    constructor(
        nationalityID: String?, idno: String?, cname: String?, birthDay: String?,
        issueDate: String?, issueLoc: String?, issueType: String?, frontImgID: String?, reverseImgID: String?,
        legalRepData: List<LegalRepData>?,
        email: String?, questionID: Long, answer: String?, questionList: ArrayList<Question>?
    ) : this(nationalityID, idno, cname, birthDay, issueDate, issueLoc, issueType, frontImgID, reverseImgID,
        email, questionID, answer, questionList) {
        LegalRepData = legalRepData
    }

    /**
     * ID-card form: sets the issue data and image IDs after the primary constructor runs;
     * LegalRepData stays null.
     */
    constructor(
        nationalityID: String?, idno: String?, cname: String?, birthDay: String?,
        issueDate: String?, issueLoc: String?, issueType: String?, frontImgID: String?, reverseImgID: String?,
        email: String?, questionID: Long, answer: String?, questionList: ArrayList<Question>?
    ) : this(nationalityID, idno, cname, birthDay, email, questionID, answer, questionList) {
        IssueDate = issueDate
        IssueLoc = issueLoc
        IssueType = issueType
        FrontImgID = frontImgID
        ReverseImgID = reverseImgID
    }

    /**
     * Legal-representative form: the issue fields and image IDs stay null.
     */
    constructor(
        nationalityID: String?, idno: String?, cname: String?, birthDay: String?,
        legalRepData: List<LegalRepData>?,
        email: String?, questionID: Long, answer: String?, questionList: ArrayList<Question>?
    ) : this(nationalityID, idno, cname, birthDay, email, questionID, answer, questionList) {
        LegalRepData = legalRepData
    }
}
