/*
 * Observable state for an identity form, with each of the three inputs (ID number, issue date,
 * issue location) paired with its own warning field.
 */
package tw.com.belveren.core.register.model

import androidx.databinding.ObservableField

class ExpireAuthIdentityPageModel {

    val idno = ObservableField<String>()
    /**
     * Starts as false rather than null, so get() returns a value before anything sets it.
     */
    val isMinor = ObservableField<Boolean>(false)
    /** 發證日期 民國 */
    val issueDate = ObservableField<String>()
    /** 發證日期 西元 */
    val issueDateByAD = ObservableField<String>()
    /** 發證地點 */
    val issueLoc = ObservableField<String>()

    val idnoWarning = ObservableField<String>()
    val issueDateWarning = ObservableField<String>()
    val issueLocWarning = ObservableField<String>()

    /**
     * Kept apart from issueLoc. Nothing here links the two, so each must be set on its own.
     */
    val issueLocValue = ObservableField<String>()
}
