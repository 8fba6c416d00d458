/*
 * Each check runs FieldCheckUtil on one field and puts its message, or an empty string, into that
 * field's hint.
 */
package tw.com.belveren.core.member.presenter

import android.content.Context
import androidx.databinding.ObservableField
import tw.com.belveren.core.member.model.ChangeCellphoneModel
import tw.com.belveren.core.util.field.FieldCheckUtil
import tw.com.belveren.core.util.field.FieldType
import tw.com.belveren.core.util.field.factory.RegExpGod

/**
 * The change-cellphone form: checks the new number and the identity number, each showing its
 * error under its field.
 */
class ChangeCellphonePresenter(private val ctx: Context, private val model: ChangeCellphoneModel) {
    /**
     * Lazy, so RegExpGod is built from ctx on the first check rather than when the presenter is
     * made.
     */
    private val checkUtil by lazy { FieldCheckUtil(RegExpGod(ctx)) }

    /**
     * confirm joins this check and onClickId with the non-short-circuit and. Both fields are
     * always checked and both hints updated, even when the number fails.
     */
    fun onClickNewCellPhone() = check(FieldType.Cellphone, model.cellphone.get(), model.cellphoneHint)

    fun onClickId() = check(FieldType.IdentityNumber, model.identityNumber.get(), model.identityNumberHint)

    /** True when both fields pass their checks. */
    fun confirm(): Boolean = onClickNewCellPhone() and onClickId()

    /**
     * A null message sets an empty hint. The returned isOk is the value confirm combines.
     */
    private fun check(type: FieldType, value: String?, hint: ObservableField<String>): Boolean {
        val result = checkUtil.checkWithRtnErr(type, value)
        hint.set(result.message ?: "")
        return result.isOk
    }
}
