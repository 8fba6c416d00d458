package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

/**
 * Written from NonCoopBankItemJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class NonCoopBankItem(
    var BankCode: String = "",
    var BankName: String = "",
    var BankShortName: String = ""
)
