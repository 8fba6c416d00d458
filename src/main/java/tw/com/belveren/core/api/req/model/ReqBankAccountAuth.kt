/*
 * Holds the fields of a bank account authentication request. Several constructors each fill a
 * different subset of the fields, and unset ones stay at 0 or null. Moshi generates its JSON
 * adapter at compile time from the annotation.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReqBankAccountAuth : BaseRequest {
    var BankType = 0
    var BankCode:String? = null
    var BankAccount:String? = null
    var AccountType = 0
    var BranchCode:String? = null

    constructor()

    /**
     * Fixes BankType at 2 and is the only constructor that sets BranchCode; AccountType stays 0.
     */
    constructor(BankCode: String, BranchCode: String, BankAccount: String) : this() {
        BankType = 2
        this.BankCode = BankCode
        this.BranchCode = BranchCode
        this.BankAccount = BankAccount
    }

    constructor(BankType: Int, BankCode: String, BankAccount: String) : this() {
        this.BankType = BankType
        this.BankCode = BankCode
        this.BankAccount = BankAccount
    }

    constructor(BankType: Int, BankCode: String, BankAccount: String, AccountType: Int) : this() {
        this.BankType = BankType
        this.BankCode = BankCode
        this.BankAccount = BankAccount
        this.AccountType = AccountType
    }

    /**
     * Leaves BankAccount and BranchCode null and AccountType at 0.
     */
    constructor(BankType: Int, BankCode: String) : this() {
        this.BankType = BankType
        this.BankCode = BankCode
    }
}
