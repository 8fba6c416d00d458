/*
 * Holds a request to check an identity by national ID number, built on BaseRequest. It has four
 * required values and three optional issue fields. The annotation has Moshi generate its JSON
 * adapter.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReqCheckAuthIDNO(
    NationalityID: String,
    Idno: String,
    CName: String,
    BirthDay: String
) : BaseRequest() {
    /**
     * The initializer stores the constructor argument directly without running the custom setter,
     * while later assignments call JniLib1708582744.cV.
     */
    var NationalityID: String = NationalityID
        set(value) { JniLib1708582744.cV(this, value, 978) }
    var Idno: String = Idno
        set(value) { JniLib1708582744.cV(this, value, 977) }
    var CName: String = CName
        set(value) { JniLib1708582744.cV(this, value, 976) }
    var BirthDay: String = BirthDay
        set(value) { JniLib1708582744.cV(this, value, 975) }
    var IssueDate: String? = null
    var IssueLoc: String? = null
    var IssueType: String? = null


    /**
     * This constructor fills the three issue fields after the primary constructor has set the
     * required four.
     */
    constructor(NationalityID: String,
                Idno: String,
                CName: String,
                BirthDay: String,
                IssueDate: String,
                IssueLoc: String,
                IssueType: String): this(NationalityID, Idno, CName, BirthDay) {

        this.IssueDate = IssueDate
        this.IssueLoc = IssueLoc
        this.IssueType = IssueType

    }
}
