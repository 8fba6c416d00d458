/*
 * Response model holding bound credit cards with current and maximum card counts; its adapter
 * requires all three constructor fields.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
    class ResGetBindCreditCardList(val CardList: ArrayList<BindCreditCard>,
                               // 現有信用卡筆數
                               val CardCount: Int,
                               // 信用卡上限
                               val CardCountMax: Int
):BaseResponse()
