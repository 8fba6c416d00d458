/*
 * Holds everything one result page needs; the caller builds it and the page only reads it.
 */
package tw.com.belveren.core.ui.model

import tw.com.belveren.core.api.res.model.BaseResponse

/**
 * What a result page shows: success or not, its picture, title, subtitle, amount, hint, the rows
 * of information, the bottom hint, the button text and the warning under it; and the answer it
 * was made from.
 */
data class ResultModel(
    val isSuccess: Boolean,
    val iconRes: Int,
    val title: String,
    val subTitle: String?,
    val value: String?,
    val textHint: String?,
    val dataPairList: List<Pair<String, String>>?,
    val bottomHint: String?,
    val bottomBtnText: String?,
    val bottomWarnHint: String?
) {
    /**
     * Declared outside the constructor, so it is not part of equals, hashCode, toString or copy,
     * and a copied model starts with null.
     */
    var response: BaseResponse? = null
}
