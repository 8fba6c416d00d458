/*
 * Holds the state for linking a stored-value top-up account as ObservableField values that
 * bindings can watch. hasDefaut starts false and the other fields start empty. The bank list is a
 * public JVM field. getMBankList and setMBankList never touch that field in Kotlin: they pass this
 * object and a fixed number to JniLib1708582744.
 */
package tw.com.belveren.core.wallet.model

import androidx.databinding.ObservableField

import com.appGuard.andJni.JniLib1708582744

import tw.com.belveren.core.api.res.model.BindAclBank

class WalletStoredAccountLinkModel {

    val Amount = ObservableField<Int>()
    val TopUpAccountID = ObservableField<String>()
    val AccountID = ObservableField<String>()
    val bankCode = ObservableField<String>()
    val AvailableTopUp = ObservableField<Long>()
    val edtAmount = ObservableField<String>()
    val hasDefaut = ObservableField(false)

    // Public field is kept by name; its accessors are resolved in native code
    @JvmField
    var mBankList: java.util.ArrayList<BindAclBank>? = null

    /**
     * The cast checks only that the result is an ArrayList, so element types go unchecked. A null
     * result fails here because the return type is non-null.
     */
    @Suppress("UNCHECKED_CAST")
    fun getMBankList(): java.util.ArrayList<BindAclBank> {
        return JniLib1708582744.cL(this, 5360) as java.util.ArrayList<BindAclBank>
    }

    fun setMBankList(list: java.util.ArrayList<BindAclBank>) {
        JniLib1708582744.cV(this, list, 5361)
    }

}
