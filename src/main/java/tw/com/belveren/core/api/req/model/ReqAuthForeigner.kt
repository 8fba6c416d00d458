/*
 * Holds the identity document details sent to authenticate a foreign user, passing the email,
 * question and answer fields on to BaseAuthRequest. The primary constructor leaves
 * UniformExpireDate and LegalRepData null; each secondary constructor first delegates to it and
 * then fills one or both. The Long named timestamp in the secondary constructors lands in the same
 * base argument that the primary constructor fills with QuestionID.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass
import tw.com.belveren.core.api.res.model.Question

@JsonClass(generateAdapter = true)
class ReqAuthForeigner (
        var UniformType:Int,
        var NationalityID: String,
        var UniformID: String,
        var CName: String,
        var BirthDay: String,
        var UniformIssueDate: String,
        var UniformNumber: String,
        var FrontImgID: String,
        var ReverseImgID: String,
        Email:String = "",
        QuestionID:Long = 0L,
        Answer:String = "",
        QuestionList:ArrayList<Question> = ArrayList()
) : BaseAuthRequest(Email, QuestionID, Answer, QuestionList) {
    /**
     * Stays null unless a constructor that takes it was used or it is assigned later.
     */
    var UniformExpireDate: String? = null
    /**
     * Follows the same rule as UniformExpireDate and is set only by the two constructors that take
     * a list.
     */
    var LegalRepData: List<LegalRepData>? = null

    /**
     * Differs from the primary constructor only by the UniformExpireDate argument between BirthDay
     * and UniformIssueDate.
     */
    constructor(
        UniformType: Int,
        NationalityID: String,
        UniformID: String,
        CName: String,
        BirthDay: String,
        UniformExpireDate: String,
        UniformIssueDate: String,
        UniformNumber: String,
        FrontImgID: String,
        ReverseImgID: String,
        Email:String = "",
        timestamp:Long = 0L,
        Answer:String = "",
        QuestionList:ArrayList<Question> = ArrayList()
    ) : this(UniformType, NationalityID, UniformID, CName, BirthDay, UniformIssueDate, UniformNumber, FrontImgID, ReverseImgID, Email, timestamp, Answer, QuestionList) {
        this.UniformExpireDate = UniformExpireDate
    }

    /**
     * Sets both optional fields after delegating to the primary constructor.
     */
    constructor(
        UniformType: Int,
        NationalityID: String,
        UniformID: String,
        CName: String,
        BirthDay: String,
        UniformExpireDate: String,
        UniformIssueDate: String,
        UniformNumber: String,
        FrontImgID: String,
        ReverseImgID: String,
        LegalRepData: List<LegalRepData>,
        Email:String = "",
        timestamp:Long = 0L,
        Answer:String = "",
        QuestionList:ArrayList<Question> = ArrayList()
    ) : this(UniformType, NationalityID, UniformID, CName, BirthDay, UniformIssueDate, UniformNumber, FrontImgID, ReverseImgID, Email, timestamp, Answer, QuestionList) {
        this.UniformExpireDate = UniformExpireDate
        this.LegalRepData = LegalRepData
    }

    /**
     * Sets only LegalRepData, leaving UniformExpireDate null.
     */
    constructor(
        UniformType: Int,
        NationalityID: String,
        UniformID: String,
        CName: String,
        BirthDay: String,
        UniformIssueDate: String,
        UniformNumber: String,
        FrontImgID: String,
        ReverseImgID: String,
        LegalRepData: List<LegalRepData>,
        Email:String = "",
        timestamp:Long = 0L,
        Answer:String = "",
        QuestionList:ArrayList<Question> = ArrayList()
    ) : this(UniformType, NationalityID, UniformID, CName, BirthDay, UniformIssueDate, UniformNumber, FrontImgID, ReverseImgID, Email, timestamp, Answer, QuestionList) {
        this.LegalRepData = LegalRepData
    }

}
