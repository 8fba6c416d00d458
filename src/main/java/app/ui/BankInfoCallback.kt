/*
 * Declares a callback that delivers one possibly null BankListResp.INFOBean.
 */
package app.ui

import tw.com.eldevan.www.familymark.api.pay.response.BankListResp

interface BankInfoCallback {
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    fun onBankInfoReceived(bankInfo: BankListResp.INFOBean?)
}
