package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

/**
 * Written from CoopBankItemJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class CoopBankItem(
    var bankCode: String = "",
    var bankName: String = "",
    var bankShortName: String = "",
    var isDisable: Int = 0,
    var disableDesc: String = ""
)
