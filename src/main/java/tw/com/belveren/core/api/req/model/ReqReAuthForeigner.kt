package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonClass

/**
 * 外籍身分驗證重送
 * */

@JsonClass(generateAdapter = true)
class ReqReAuthForeigner(
        UniformID: String, // 統一證號
        UniformIssueDate: String // 外來人口統一證號發證日期
) : BaseRequest() {
    // assignment is handled by native code
    var UniformID: String = UniformID
        set(value) {
            // Only later assignments reach this setter. The constructor value is stored by the
            // property initializer without calling it.
            JniLib1708582744.cV(this, value, 1208)
        }

    // assignment is handled by native code
    var UniformIssueDate: String = UniformIssueDate
        set(value) {
            JniLib1708582744.cV(this, value, 1209)
        }
}
