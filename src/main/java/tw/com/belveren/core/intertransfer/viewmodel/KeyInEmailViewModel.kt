/*
 * Drives the email entry step of a transfer. onResume prefills the field from stored user info,
 * and each text change clears the error. checkEmailFormat validates the input with FieldCheckUtil
 * and either posts an error message or shows a confirm dialog. Confirming calls the repository to
 * edit the email, writes the new email into the cached user info, and emits nextPage carrying the
 * secPayTool flag.
 */
package tw.com.belveren.core.intertransfer.viewmodel

import android.text.Editable

import androidx.lifecycle.MutableLiveData

import tw.com.belveren.core.R
import tw.com.belveren.core.util.field.factory.RegExpGod
import tw.com.belveren.core.base.BaseViewModel
import tw.com.belveren.core.intertransfer.repositroy.KeyInEmailRepository
import tw.com.belveren.core.ui.event.SingleLiveEvent
import tw.com.belveren.core.ui.model.AlertDialogModel
import tw.com.belveren.core.user.data.UserInfo
import tw.com.belveren.core.util.field.FieldCheckUtil
import tw.com.belveren.core.util.field.FieldType

class KeyInEmailViewModel(
    private val mRepository: KeyInEmailRepository = KeyInEmailRepository(),
) : BaseViewModel(mRepository) {

    val keyInEmail = MutableLiveData<String>()
    val mEmailErrorMsg = MutableLiveData<String>()
    val nextPage = SingleLiveEvent<Boolean>()

    /**
     * Built on the first format check, not at construction.
     */
    private val mCheckFieldUtil: FieldCheckUtil by lazy {
        FieldCheckUtil(RegExpGod(mApplication))
    }

    /**
     * Lazy reads repository.userInfo once and keeps that reference for later reads.
     */
    private val mUserInfo: UserInfo? by lazy {
        mRepository.userInfo
    }

    override fun onResume() {
        // A missing user or email posts null, which leaves the field empty.
        keyInEmail.postValue(mUserInfo?.eMail)
    }

    fun onTextChanged(editable: Editable) {
        cleanErrorMsg()
    }

    /**
     * 檢查 Email 格式
     */
    fun checkEmailFormat() {
        // toString on a null value passes the text "null" to the check rather than failing.
        if (!mCheckFieldUtil.check(FieldType.Email, keyInEmail.value.toString(), true)) {
            mEmailErrorMsg.postValue(mApplication.getString(R.string.text_error_msg_email_format_failed))
        } else {
            cleanErrorMsg()
            fetchEditMemberEmail(keyInEmail.value!!)
        }
    }

    /**
     * Edit Member Email
     * 進行更新 email 的動作
     * 發 API 更新 email 成功才成功
     */
    private fun fetchEditMemberEmail(email: String) {
        val msg = String.format(
            mApplication.getString(R.string.text_inter_verify_email_comfirm_alert_msg_format),
            email
        )
        showAlert(
            AlertDialogModel(
                rightBtnNameResId = R.string.belveren_sdk_default_alert_btn_determine,
                leftBtnNameResId = R.string.text_inter_verify_email_comfirm_alert_edit_btn,
                dialogContent = msg,
                rightBtnClickListener = { _, _ ->
                    launchProgressVM(false) {
                        // If the edit fails, getOrThrow leaves the block before user info changes
                        // or nextPage fires.
                        val editMemberEmailRes = mRepository.editMemberEmail(email).getOrThrow()

                        // 更新完先通知畫面
                        mUserInfo?.eMail = email
                        // Writes back through the repository so the stored user info carries the
                        // new email.
                        mRepository.userInfo = mUserInfo

                        // Defaults to false when user info or the flag is missing.
                        val secPayTool = mRepository.userInfo?.secPayTool ?: false
                        nextPage.postValue(secPayTool)
                    }
                },
            )
        )
    }

    /**
     * 清空 Error Message
     */
    fun cleanErrorMsg() {
        // An empty string stands for no error.
        mEmailErrorMsg.postValue("")
    }
}
