/*
 * Serializable holder for identity verification input: document category, front and back image
 * IDs, personal data, legal representative data and the chosen security question and answer. Date
 * strings follow yyyy/MM/dd, the only format that CheckAuthAutofillUtil's date checks accept.
 */
package tw.com.belveren.core.register

import java.io.Serializable

import tw.com.belveren.core.api.req.model.LegalRepData
import tw.com.belveren.core.api.res.model.Question

open class AuthIdentityInfo : Serializable {
    var authIdentityType: AuthIdentityType? = null

    var frontImgID: String = "" //證件正面
    var reverseImgID: String = "" //證件反面

    var imageUriList: ArrayList<String> = ArrayList()

    var cname: String = "" //姓名
    var idno: String = "" //身分證號
    var birthDay: String = "" //yyyy/MM/dd
    var legalRepDataList: List<LegalRepData> = emptyList() //法代資訊
    var issueType: String = "" //發行類型
    var email: String = ""

    var nationalityID: String = ""
    var issueDate: String = "" //yyyy/MM/dd
    var issueLoc: String = ""
    var answer: String = ""
    var questionList: ArrayList<Question> = ArrayList()
    var questionID: Long = Question.NOT_SET.ID
}
