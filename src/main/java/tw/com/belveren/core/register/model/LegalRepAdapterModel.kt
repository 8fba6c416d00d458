/*
 * Observable state for one legal representative row: its adapter ID, header, name and phone, with
 * a warning for each of the two inputs.
 */
package tw.com.belveren.core.register.model

import androidx.databinding.ObservableField

class LegalRepAdapterModel(isDelete: ObservableField<Boolean>) {
    var adapterId = ObservableField<Int>()

    var header = ObservableField<String>()
    var cname = ObservableField<String>() //姓名
    var cnameWarning = ObservableField<String>() //姓名
    var cellPhone = ObservableField<String>() //電話
    var cellPhoneWarning = ObservableField<String>() //電話

    /**
     * Stores the passed ObservableField itself, so rows built with the same instance share one
     * delete flag.
     */
    var isDelete = isDelete
}
