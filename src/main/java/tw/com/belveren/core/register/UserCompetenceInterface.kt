/*
 * Declares callbacks, extending FragmentNextStepInterface, that open each identity page; the three
 * identity pages take an AuthAutofillInfo, while the legal-representative and upload pages take an
 * AuthIdentityInfo.
 */
package tw.com.belveren.core.register

import tw.com.belveren.core.register.data.AuthAutofillInfo

interface UserCompetenceInterface : FragmentNextStepInterface{

    /**
     * 權限設定
     */
    fun onPageAuthIdentity(authAutofillInfo: AuthAutofillInfo)
    fun onPageAuthIdentityNoIDCard(authAutofillInfo: AuthAutofillInfo)
    fun onPageAuthIdentityForeigner(authAutofillInfo: AuthAutofillInfo)
    fun onPageLegalRep(authIdentityInfo: AuthIdentityInfo)
    fun onPageUploadLegalRepDocument(authIdentityInfo: AuthIdentityInfo)

    fun onPageUploadUniformDocument(authIdentityInfo: AuthIdentityInfo)

}
