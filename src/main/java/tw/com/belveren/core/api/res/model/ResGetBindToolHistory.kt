/*
 * Response holding a list of bound tools, with a check for whether any entry matches both a bank
 * code and a bind type.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter =  true)
data class ResGetBindToolHistory(
    val BindList: ArrayList<BindTool>
) : BaseResponse(){
    fun isBankCodeAndTypeExists(bankCode:String, type:Int) : Boolean {
        return BindList.any() { bankCode == it.BankCode && type == it.BindType }
    }
}
