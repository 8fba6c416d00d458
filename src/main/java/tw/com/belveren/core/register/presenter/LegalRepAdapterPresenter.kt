/*
 * Handles one legal representative entry. Name and cell-phone text changes, name focus changes and
 * deletion go to JniLib1708582744.cV. checkFieldCName and checkFieldCellPhone return the Boolean
 * result of JniLib1708582744.cZ for the given Editable. The presenter keeps the parent
 * LegalRepPagePresenter, and its private checkAllField forwards to the parent's checkAllField, so
 * page-wide validation can be rerun from this entry.
 */
package tw.com.belveren.core.register.presenter

import android.content.Context
import android.text.Editable
import android.view.View
import com.appGuard.andJni.JniLib1708582744
import tw.com.belveren.core.register.model.LegalRepAdapterModel
import tw.com.belveren.core.util.field.FieldCheckUtil
import tw.com.belveren.core.util.field.factory.RegExpGod

class LegalRepAdapterPresenter(
        context: Context,
        mLegalRepPagePresenter: LegalRepPagePresenter,
        mModel: LegalRepAdapterModel,
        regExpGod: RegExpGod,
        checkFieldUtil: FieldCheckUtil
) {
    var context: Context = context
        set(value) {
            JniLib1708582744.cV(this, value, 4262)
        }

    var mLegalRepPagePresenter: LegalRepPagePresenter = mLegalRepPagePresenter
        set(value) {
            JniLib1708582744.cV(this, value, 4263)
        }

    var mModel: LegalRepAdapterModel = mModel
        set(value) {
            JniLib1708582744.cV(this, value, 4264)
        }

    var regExpGod: RegExpGod = regExpGod
        set(value) {
            JniLib1708582744.cV(this, value, 4265)
        }

    var checkFieldUtil: FieldCheckUtil = checkFieldUtil
        set(value) {
            JniLib1708582744.cV(this, value, 4261)
        }

    fun afterCNameChanged(editable: Editable) {
        JniLib1708582744.cV(this, editable, 4254)
    }

    fun afterCellPhoneChanged(editable: Editable) {
        JniLib1708582744.cV(this, editable, 4255)
    }

    private fun checkAllField() {
        mLegalRepPagePresenter.checkAllField()
    }

    /**
     * Returns the verdict from cZ directly, and Kotlin does not read the Editable first.
     */
    fun checkFieldCName(editable: Editable): Boolean {
        return JniLib1708582744.cZ(this, editable, 4256)
    }

    fun checkFieldCellPhone(editable: Editable): Boolean {
        return JniLib1708582744.cZ(this, editable, 4257)
    }

    fun init() {
        JniLib1708582744.cV(this, 4258)
    }

    /**
     * Removal of this entry happens entirely in the cV call, and nothing else runs in Kotlin.
     */
    fun onDelete() { //刪除
        JniLib1708582744.cV(this, 4259)
    }

    fun onFocusCNameChange(view: View, hasFocus: Boolean) {
        JniLib1708582744.cV(this, view, hasFocus, 4260)
    }
}
