/*
 * Collects integer codes from 10001 to 10021 as compile-time constants in one companion object,
 * one per picker, scan, camera, photo or crop step; 10004 is not assigned.
 */
package tw.com.belveren.core.config

class ActivityRequesCode {
    /**
     * Values must stay distinct, since two equal codes could not be told apart where they are
     * compared.
     */
    companion object {
        //存提款地點
        const val ISSUE_LOCATION = 10001
        //國籍
        const val NATIONALITY_ID = 10002
        //掃描身份證
        const val SCAN_IDCARD = 10003
        //掃描信用卡
        const val SCAN_CREDIT_CARD = 10005
        //拍照
        const val SYSTEM_CAMARE = 10006
        /**
         * Numbered variants give three separate camera captures their own codes, 10007 to 10009,
         * matching the photo codes 10010 to 10012 below.
         */
        const val SYSTEM_CAMARE_IMAGE_1 = 10007
        const val SYSTEM_CAMARE_IMAGE_2 = 10008
        const val SYSTEM_CAMARE_IMAGE_3 = 10009
        //拍照
        const val SYSTEM_PHOTO_IMAGE_1 = 10010
        const val SYSTEM_PHOTO_IMAGE_2 = 10011
        const val SYSTEM_PHOTO_IMAGE_3 = 10012
        //縣市
        const val COUNTY_ID = 10013
        //区域
        const val AREA_ID = 10014
        //商品類型
        const val SELECT_PRODUCT_TYPE = 10015
        //系統相片
        const val SYSTEM_PHOTO_IMAGE = 10016
        //裁圖
        const val CROP_IMAGE = 10017
        //提款銀行
        const val WITHDRAW_BANK = 10018
        //外國居留正面
        const val SCAN_RESIDENT_CERTIFICATE_FRONT = 10019
        //外國居留反面
        const val SCAN_RESIDENT_CERTIFICATE_REVERSE = 10020
        //會員卡拍照頁
        const val MEMBERSHIP_CARD = 10021
    }
}
