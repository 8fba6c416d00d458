/*
 * Holds observable identity fields for a confirmation dialog, which setData fills in one pass from
 * a ConfirmAuthIdentityModel, along with an optional confirm callback typed by the dialog
 * fragment.
 */
package tw.com.belveren.core.register.model

import androidx.databinding.ObservableField

import tw.com.belveren.core.register.fragment.ConfirmAuthIdentityDialogFragment

class ConfirmAuthIdentityDialogModel {
    var name = ObservableField<String>()
    var id = ObservableField<String>()
    var birthday = ObservableField<String>()
    var issueDate = ObservableField<String>()
    var issueLoc = ObservableField<String>()
    var issueType = ObservableField<String>()

    var confirmCallback: ConfirmAuthIdentityDialogFragment.OnConfirmCallback? = null


    /**
     * Copies all six fields. A null name or birthday from the source is set as null, and the
     * observable fields accept that.
     */
    fun setData(model: ConfirmAuthIdentityModel){
        name.set(model.name)
        id.set(model.id)
        birthday.set(model.birthday)
        issueDate.set(model.issueDate)
        issueLoc.set(model.issueLoc)
        issueType.set(model.issueType)
    }
}
