/*
 * Holds a bank's code, name and binding type, and maps BindType to the EnumBindTool entry with the
 * same bindType; `first` throws NoSuchElementException when none matches.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class BindTool(
    val BankCode: String,
    val BankName: String,
    val BindType: Int //1、ACL 2、CREDITCARD
) : Serializable {
    companion object {
        const val BIND_TYPE_ACL = 1
        const val BIND_TYPE_CREDITCARD = 2
    }

    /**
     * 用來判斷當前的bind type對應到哪個 enum
     */
    fun toEnumBindTool() =
        EnumBindTool.values().first { it.bindType == BindType }
}
