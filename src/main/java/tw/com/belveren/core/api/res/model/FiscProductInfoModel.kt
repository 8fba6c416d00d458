/*
 * Holds up to four optional FiscProductItemModel entries, each nullable and mutable, and is
 * Serializable. FiscProductInfoModelJsonAdapter reads and writes it.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

import java.io.Serializable

import tw.com.belveren.core.api.res.model.item.FiscProductItemModel

@JsonClass(generateAdapter = true)
class FiscProductInfoModel(
    var FiscProductItem1: FiscProductItemModel?,
    var FiscProductItem2: FiscProductItemModel?,
    var FiscProductItem3: FiscProductItemModel?,
    var FiscProductItem4: FiscProductItemModel?
) : Serializable
