/*
 * Request model for Moshi's generated adapter (@JsonClass with generateAdapter = true), extending
 * BaseRequest. The primary constructor sets seven values. The secondary one adds
 * UniformExpireDate, the only property that can be null. Each String property except
 * UniformExpireDate reads its backing field directly and sends writes to JniLib1708582744.cV with
 * its own number.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReqCheckAuthForeigner(
    var UniformType: Int,
    nationalityID: String,
    uniformID: String,
    cName: String,
    birthDay: String,
    uniformIssueDate: String,
    uniformNumber: String
) : BaseRequest() {

    /**
     * The initializer writes the backing field directly, so construction never goes through the
     * setter below.
     */
    var NationalityID: String = nationalityID
        get() = field
        set(value) {
            JniLib1708582744.cV(this, value, 969)
        }

    var UniformID: String = uniformID
        get() = field
        set(value) {
            JniLib1708582744.cV(this, value, 970)
        }

    var CName: String = cName
        get() = field
        set(value) {
            JniLib1708582744.cV(this, value, 968)
        }

    var BirthDay: String = birthDay
        get() = field
        set(value) {
            JniLib1708582744.cV(this, value, 967)
        }

    /**
     * Stays null unless the eight-argument constructor is used or it is assigned later.
     */
    var UniformExpireDate: String? = null

    var UniformIssueDate: String = uniformIssueDate
        get() = field
        set(value) {
            JniLib1708582744.cV(this, value, 971)
        }

    var UniformNumber: String = uniformNumber
        get() = field
        set(value) {
            JniLib1708582744.cV(this, value, 972)
        }

    constructor(
        uniformType: Int,
        nationalityID: String,
        uniformID: String,
        cName: String,
        birthDay: String,
        uniformExpireDate: String,
        uniformIssueDate: String,
        uniformNumber: String
    ) : this(uniformType, nationalityID, uniformID, cName, birthDay, uniformIssueDate, uniformNumber) {
        // Runs after the primary constructor and all property initializers, so it overwrites the
        // null default.
        this.UniformExpireDate = uniformExpireDate
    }
}
