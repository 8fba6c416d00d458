/*
 * Defines the request that re-sends a national ID check. It is built from Idno alone, or with all
 * three issue fields, which the secondary constructor assigns after the primary one has run.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonClass

/**
 * 國民身分驗證重送
 * */

@JsonClass(generateAdapter = true)
class ReqReAuthIDNO(
        Idno: String // 身分證號
) : BaseRequest() {
    // assignment is handled by native code
    var Idno: String = Idno
        set(value) {
            // Later assignments to Idno go to JniLib1708582744.cV; the constructor's initial value
            // is stored directly in the backing field.
            JniLib1708582744.cV(this, value, 1212)
        }
    var IssueDate: String? = null // 身分證發證日期
    var IssueLoc: String? = null // 身分證發證地
    var IssueType: String? = null // 身分證發證類型

    constructor(Idno: String, IssueDate: String, IssueLoc: String, IssueType: String) : this(Idno) {
        this.IssueDate = IssueDate
        this.IssueLoc = IssueLoc
        this.IssueType = IssueType
    }
}
