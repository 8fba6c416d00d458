/*
 * Observable fields for a foreigner identity page: the uniform ID and issue date values, a second
 * issue-date field, and one warning text for each of the two inputs.
 */
package tw.com.belveren.core.register.model

import androidx.databinding.ObservableField

class ExpireAuthIdentityForeignerPageModel {

    val uniformID = ObservableField<String>()
    val uniformIssueDate = ObservableField<String>()
    val uniformIssueDateByAD = ObservableField<String>()
    val uniformIDWarning = ObservableField<String>()
    val uniformIssueDateWarning = ObservableField<String>()
}
