/*
 * Callbacks through which a page hands navigation to its host, extending FragmentStackInterface.
 * Each method is one outcome of the registration flow: the normal next step, setting a security
 * password, re-agreeing to terms, and waiting or failed verification for underage or foreign
 * users. The rest cover completion, a failed next-step check carrying the target page index, and
 * expired identity verification. The failure callbacks also take a remark, which may be null.
 */
package tw.com.belveren.core.register

import tw.com.belveren.core.base.FragmentStackInterface
import tw.com.belveren.core.verify.SetSecurityPasswordType

/**
 * 各種頁面轉換交給這裡調整
 */
interface FragmentNextStepInterface : FragmentStackInterface {
    /**
     * 1.正常流程
     */
    fun onPageNextStep()

    fun onPageSetSecurityPassword(setSecurityPasswordType: SetSecurityPasswordType)

    /**
     * 2.重新給使用者同意條款
     */
    fun onPageReAgreeServiceTerms(termsType: TermsType)

    /**
     * 3.註冊狀態為等待未成年開通卡
     */
    fun onPageUnderageWait()

    /**
     * 4.註冊狀態為等待其餘國人身分驗證
     */
    fun onPageForeignerWait()

    /**
     * 5.註冊完成
     */
    fun onPageRegisterComplete(
        registerCompleteType: RegisterCompleteType,
        nextStepFlowType: NextStepFlowType
    )

    /**
     * 6.註冊狀態為 未成年開通卡 或是本人卡 回傳失敗 狀態為失敗
     */
    fun onPageUnderageFail(
        registerCompleteType: RegisterCompleteType,
        nextStepFlowType: NextStepFlowType,
        remark: String?
    )

    /**
     * 7.註冊狀態為 其餘國人身分驗證 回傳失敗 狀態為失敗
     */
    fun onPageForeignerFail(
        registerCompleteType: RegisterCompleteType,
        nextStepFlowType: NextStepFlowType,
        remark: String?
    )

    /**
     * 9.檢查下一步失敗，帶入下一頁的index
     */
    fun onPageCheckNextStepFail(nextStep: Int)

    /**
     * 10.本人卡 身分驗證過期
     */
    fun onPageExpireAuthIdentity()

    /**
     * 11.未成年卡或其餘國人 身分驗證過期
     */
    fun onPageExpireAuthIdentityForeigner()
}
