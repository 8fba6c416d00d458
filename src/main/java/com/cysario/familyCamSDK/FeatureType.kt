package com.cysario.familyCamSDK

//記帳、PayBill、RAFFLE、正規表示式判斷
enum class FeatureType {
    /**
     * The fragment's URL handler sets only BOOKKEEPING and PAYBILL. Any other value sends a scan
     * result back.
     */
    BOOKKEEPING,        //記帳功能
    PAYBILL,            //Paybill
    RAFFLE,             //對獎
    REGEX               //掃描
}
