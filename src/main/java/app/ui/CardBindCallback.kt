package app.ui

import tw.com.eldevan.www.familymark.api.pay.response.BindListResp

/**
 * 以卡片資料回報卡片相關事件的介面。
 */
interface CardBindCallback {
    /**
     * @param bean 卡片資料。
     */
    fun onBindSucceeded(bean: BindListResp.CARDSBean)

    /**
     * @param bean 卡片資料。
     */
    fun onBindFailed(bean: BindListResp.CARDSBean)

    /**
     * @param bean 卡片資料。
     */
    fun onCardUnbound(bean: BindListResp.CARDSBean)
}
