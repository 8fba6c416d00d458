/*
 * Turns OCR results that come with card images into form-ready values: identityCard reads an
 * identity card front, creditCard reads a credit card. Each checks that the first ImgInfo carries
 * data of the expected OCRImageType and round-trips its ImgData through JSON into a typed card
 * object. It then copies only non-empty fields, converting dates and mapping codes. The check flag
 * is set once a card object was parsed, even if no field gets filled, which separates a recognised
 * card from a failed or mismatched result.
 */
package tw.com.belveren.core.register

import android.content.Context
import android.text.TextUtils

import tw.com.belveren.core.api.res.field.CreditCardFront
import tw.com.belveren.core.api.res.field.IdentityCardFront
import tw.com.belveren.core.api.res.field.ImgInfo
import tw.com.belveren.core.util.DateTimeUtil
import tw.com.belveren.core.util.RegExpUtil
import tw.com.belveren.core.util.SimpleDateFormatFactory
import tw.com.belveren.core.util.idcard.TaiwanIDCard
import tw.com.belveren.core.util.idcard.TaiwanIDCardUtil
import tw.com.belveren.core.util.json.JsonUtil

class OCRImageUtil {

    companion object {

        /**
         * The registration date arrives from OCR as yyyy-MM-dd and is stored for the API as
         * yyyy/MM/dd, e.g. 2015-03-20 becomes 2015/03/20.
         */
        private const val API_REGISTRATION_DATE_FORMAT_TEXT = "yyyy/MM/dd"

        private const val OCR_REGISTRATION_DATE_FORMAT_TEXT = "yyyy-MM-dd"

        /**
         * Needs at least two images, the first being an identity card front. Otherwise it returns
         * an empty unchecked result, or, with debug set and two or more images, a checked result
         * holding a blank TaiwanIDCard.
         */
        fun identityCard(
            mContext: Context,
            imgInfo: Array<ImgInfo>,
            debug: Boolean = false
        ): IdentityCardInfo {
            var result = IdentityCardInfo()
            if (imgInfo.size >= 2 && imgInfo[0].ImgData != null && imgInfo[0].IdType == OCRImageType.IDENTITY_CARD_FRONT.type) {
                // ImgData is serialized and parsed again to turn its untyped content into an
                // IdentityCardFront; a null from the parse leaves the result unchecked.
                val json = JsonUtil.anyToJson(imgInfo[0].ImgData)
                val mCard = JsonUtil.fromJson(json, IdentityCardFront::class.java)
                if (mCard != null) {
                    result.check = true
                    result.taiwanIDCard = TaiwanIDCard()
                    if (!TextUtils.isEmpty(mCard.ID)) {
                        result.taiwanIDCard!!.id = mCard.ID
                    }
                    if (!TextUtils.isEmpty(mCard.NAME)) {
                        result.taiwanIDCard!!.name = mCard.NAME
                    }
                    if (!TextUtils.isEmpty(mCard.BIRTHDAY)) {
                        // Groups 1 to 3 of the birthday match give year, month and day, with the
                        // year passed through ROCYear2ADYear before genSlashDateString builds the
                        // date; no match or fewer than four groups leaves the birthday unset.
                        val mGroup =
                            RegExpUtil.groupIdentityCardBirthDay(mCard.BIRTHDAY!!)
                        if (mGroup != null && mGroup.size >= 4) {
                            val apiDate =
                                DateTimeUtil.genSlashDateString(
                                    DateTimeUtil.ROCYear2ADYear(mGroup[1].toInt()),
                                    mGroup[2].toInt(),
                                    mGroup[3].toInt()
                                )
                            // All four birthday fields are written together, and only after the
                            // assembled date passes isDate; if it fails, none is set.
                            if (CheckAuthAutofillUtil.isDate(apiDate)) {
                                result.taiwanIDCard!!.birthDay =
                                    apiDate
                                result.taiwanIDCard!!.birthDayYear =
                                    DateTimeUtil.ROCYear2ADYear(mGroup[1].toInt())
                                result.taiwanIDCard!!.birthDayMonth =
                                    mGroup[2].toInt()
                                result.taiwanIDCard!!.birthDayDay =
                                    mGroup[3].toInt()
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(mCard.REGISTRATION_DATE)) {
                        // The text is validated with the OCR pattern before parsing. The issue
                        // date is then reformatted to the slash pattern and split back into year,
                        // month and day through parseDateTimeCalendar.
                        if (CheckAuthAutofillUtil.isDate(
                                mCard.REGISTRATION_DATE!!,
                                SimpleDateFormatFactory.getSimpleDateFormat(
                                    OCR_REGISTRATION_DATE_FORMAT_TEXT
                                )
                            )
                        ) {
                            val date =
                                SimpleDateFormatFactory
                                    .getSimpleDateFormat(OCR_REGISTRATION_DATE_FORMAT_TEXT)
                                    .parse(mCard.REGISTRATION_DATE!!)
                            result.taiwanIDCard!!.issueDate = SimpleDateFormatFactory
                                .getSimpleDateFormat(API_REGISTRATION_DATE_FORMAT_TEXT)
                                .format(date!!)
                            val mCalendar = CheckAuthAutofillUtil.parseDateTimeCalendar(
                                result.taiwanIDCard!!.issueDate!!
                            )
                            result.taiwanIDCard!!.issueYear = mCalendar.dateYY
                            result.taiwanIDCard!!.issueMonth = mCalendar.dateMM
                            result.taiwanIDCard!!.issueDay = mCalendar.dateDD
                        }
                    }
                    // The issuing city text is mapped through a context-based lookup to the value
                    // stored as issueLoc.
                    if (!TextUtils.isEmpty(mCard.ISSUED_CITY)) {
                        result.taiwanIDCard!!.issueLoc =
                            TaiwanIDCardUtil.mapIssueLoc(mContext, mCard.ISSUED_CITY)
                    }
                    // The status is matched on the exact label in IdentityCardIssueType, e.g. text
                    // equal to ReIssuance's label yields type "2"; any other text leaves issueType
                    // unset.
                    if (!TextUtils.isEmpty(mCard.ISSUED_STATUS_FULL)) {
                        val mIssueType = mCard.ISSUED_STATUS_FULL
                        if (mIssueType == IdentityCardIssueType.InitialIssuance.typeName) {
                            result.taiwanIDCard!!.issueType =
                                IdentityCardIssueType.InitialIssuance.type
                        } else if (mIssueType == IdentityCardIssueType.ReIssuance.typeName) {
                            result.taiwanIDCard!!.issueType =
                                IdentityCardIssueType.ReIssuance.type
                        } else if (mIssueType == IdentityCardIssueType.Replacement.typeName) {
                            result.taiwanIDCard!!.issueType =
                                IdentityCardIssueType.Replacement.type
                        }
                    }
                }
            } else {
                if (debug) {
                    if (imgInfo.size >= 2) {
                        result.check = true
                        result.taiwanIDCard = TaiwanIDCard()
                    }
                }
            }
            return result
        }

        /**
         * Needs only one image, and the first must be tagged as a credit card; otherwise an
         * unchecked, empty CreditCardInfo is returned.
         */
        fun creditCard(
            imgInfo: Array<ImgInfo>
        ): CreditCardInfo {
            var result = CreditCardInfo()
            if (imgInfo.isNotEmpty()) {
                if (imgInfo[0].ImgData != null && imgInfo[0].IdType == OCRImageType.CREDIT_CARD.type) {
                    val json = JsonUtil.anyToJson(imgInfo[0].ImgData)
                    val mCard = JsonUtil.fromJson(json, CreditCardFront::class.java)
                    if (mCard != null) {
                        result.check = true
                        if (!TextUtils.isEmpty(mCard.CARD_NO)) {
                            result.cardNo = mCard.CARD_NO
                        }
                        if (!TextUtils.isEmpty(mCard.CARD_EXPIRY_DATE)) {
                            // The expiry text is split by regex: group 1 becomes the month and
                            // group 2 the year, both kept as the matched strings without
                            // conversion.
                            val mGroup =
                                RegExpUtil.groupCreditCardExpireDate(mCard.CARD_EXPIRY_DATE!!)
                            if (mGroup != null && mGroup.size >= 3) {
                                result.authExpireDateMM = mGroup[1]
                                result.authExpireDateYY = mGroup[2]
                            }
                        }
                    }
                }
            }
            return result
        }
    }
}
