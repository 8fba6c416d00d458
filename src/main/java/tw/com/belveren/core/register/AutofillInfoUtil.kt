/*
 * Builds prefill data for the identity forms from a member-auth API response. Each builder reads
 * MemberInfo if it is present, otherwise ForeignerInfo, and copies the name. For each date that
 * CheckAuthAutofillUtil.isDate accepts, it stores the raw string plus its year, 1-based month and
 * day. A date that is null or fails the strict yyyy/MM/dd check is skipped, so those fields keep
 * their defaults. Email and Q&A data are copied whichever branch ran, and a null email becomes an
 * empty string.
 */
package tw.com.belveren.core.register

import java.util.Calendar

import tw.com.belveren.core.api.res.field.ForeignerInfo
import tw.com.belveren.core.api.res.field.MemberInfo
import tw.com.belveren.core.api.res.model.ResGetMemberAuthInfo
import tw.com.belveren.core.register.data.ForeignerAuthAPIAutofillInfo
import tw.com.belveren.core.register.data.NativeAuthAPIAutofillInfo

class AutofillInfoUtil {
    companion object {
        /**
         * 一般的無證件(兒童、境外居民) 自動填入個資
         */
        fun createNativeAuthAPIAutofillInfo(resDecObj: ResGetMemberAuthInfo): NativeAuthAPIAutofillInfo {
            // The result is tagged NO_ID_CARD whichever branch fills it.
            val info =
                NativeAuthAPIAutofillInfo(AuthIdentityType.NO_ID_CARD)
            // MemberInfo takes priority and ForeignerInfo is read only when it is null; when both
            // are null, only email and Q&A get set.
            if (resDecObj.MemberInfo != null) {
                val memberInfo: MemberInfo? = resDecObj.MemberInfo
                // Only the MemberInfo branch copies an ID number; the ForeignerInfo branch leaves
                // idno unset.
                info.idno = memberInfo!!.Idno
                info.cname = memberInfo!!.CName
                // isDate guards parseDate, which throws ParseException for text that does not
                // parse.
                if (memberInfo!!.BirthDay != null && CheckAuthAutofillUtil.isDate(
                        memberInfo.BirthDay!!
                    )
                ) {
                    val calendar: Calendar =
                        CheckAuthAutofillUtil.parseDate(memberInfo.BirthDay!!)
                    info.birthDay = memberInfo.BirthDay
                    info.birthDayYY = calendar.get(Calendar.YEAR)
                    // Calendar.MONTH is 0-based, so "2001/03/15" gives MONTH 2, which is stored as
                    // 3.
                    info.birthDayMM = calendar.get(Calendar.MONTH) + 1 //月份要＋1
                    info.birthDayDD = calendar.get(Calendar.DAY_OF_MONTH)
                }
            } else if (resDecObj.ForeignerInfo != null) {
                // In this builder, the ForeignerInfo branch copies only the name and birthday, not
                // the document fields.
                val foreignerInfo: ForeignerInfo? = resDecObj.ForeignerInfo
                info.cname = foreignerInfo!!.CName
                if (foreignerInfo!!.BirthDay != null && CheckAuthAutofillUtil.isDate(
                        foreignerInfo.BirthDay!!
                    )
                ) {
                    val calendar: Calendar =
                        CheckAuthAutofillUtil.parseDate(foreignerInfo.BirthDay!!)
                    info.birthDay = foreignerInfo.BirthDay
                    info.birthDayYY = calendar.get(Calendar.YEAR)
                    info.birthDayMM = calendar.get(Calendar.MONTH) + 1 //月份要＋1
                    info.birthDayDD = calendar.get(Calendar.DAY_OF_MONTH)
                }
            }
            //email
            info.email = if (resDecObj.Email == null) "" else resDecObj.Email!!
            // 問答
            info.qAInfo = resDecObj.QAInfo

            return info
        }

        /**
         * 外籍人士(非中華民國公民之成年人、境外居民) 自動填入個資
         */
        fun createForeignerAuthAPIAutofillInfo(resDecObj: ResGetMemberAuthInfo): ForeignerAuthAPIAutofillInfo {
            // Tagged DEFAULT, not FOREIGNER or FOREIGNER_UNDERAGE.
            val info =
                ForeignerAuthAPIAutofillInfo(AuthIdentityType.DEFAULT)
            // With MemberInfo present, only the name and birthday are filled; this branch never
            // sets uniformID, nationalityID or the document dates.
            if (resDecObj.MemberInfo != null) {
                val memberInfo: MemberInfo? = resDecObj.MemberInfo
                info.cname = memberInfo!!.CName
                if (memberInfo!!.BirthDay != null && CheckAuthAutofillUtil.isDate(
                        memberInfo.BirthDay!!
                    )
                ) {
                    val calendar: Calendar =
                        CheckAuthAutofillUtil.parseDate(memberInfo.BirthDay!!)
                    info.birthDay = memberInfo.BirthDay
                    info.birthDayYY = calendar.get(Calendar.YEAR)
                    info.birthDayMM = calendar.get(Calendar.MONTH) + 1 //月份要＋1
                    info.birthDayDD = calendar.get(Calendar.DAY_OF_MONTH)
                }
            } else if (resDecObj.ForeignerInfo != null) {
                val foreignerInfo: ForeignerInfo? = resDecObj.ForeignerInfo
                // Type, nationality and ID are copied as received; unlike the dates, they pass
                // through no format check.
                info.uniformType = foreignerInfo!!.UniformType
                info.nationalityID = foreignerInfo!!.NationalityID
                info.uniformID = foreignerInfo!!.UniformID
                info.cname = foreignerInfo!!.CName
                if (foreignerInfo!!.BirthDay != null && CheckAuthAutofillUtil.isDate(
                        foreignerInfo.BirthDay!!
                    )
                ) {
                    val calendar: Calendar =
                        CheckAuthAutofillUtil.parseDate(foreignerInfo.BirthDay!!)
                    info.birthDay = foreignerInfo.BirthDay
                    info.birthDayYY = calendar.get(Calendar.YEAR)
                    info.birthDayMM = calendar.get(Calendar.MONTH) + 1 //月份要＋1
                    info.birthDayDD = calendar.get(Calendar.DAY_OF_MONTH)
                }
                // The expiry and issue dates each get their own isDate guard, so one malformed
                // date does not stop the others from filling.
                if (foreignerInfo!!.UniformExpireDate != null && CheckAuthAutofillUtil.isDate(
                        foreignerInfo.UniformExpireDate!!
                    )
                ) {
                    val calendar: Calendar =
                        CheckAuthAutofillUtil.parseDate(foreignerInfo.UniformExpireDate!!)
                    info.uniformExpireDate = foreignerInfo.UniformExpireDate
                    info.uniformExpireDateYY = calendar.get(Calendar.YEAR)
                    info.uniformExpireDateMM = calendar.get(Calendar.MONTH) + 1 //月份要＋1
                    info.uniformExpireDateDD = calendar.get(Calendar.DAY_OF_MONTH)
                }
                if (foreignerInfo!!.UniformIssueDate != null && CheckAuthAutofillUtil.isDate(
                        foreignerInfo.UniformIssueDate!!
                    )
                ) {
                    val calendar: Calendar =
                        CheckAuthAutofillUtil.parseDate(foreignerInfo.UniformIssueDate!!)
                    info.uniformIssueDate = foreignerInfo.UniformIssueDate
                    info.uniformIssueDateYY = calendar.get(Calendar.YEAR)
                    info.uniformIssueDateMM = calendar.get(Calendar.MONTH) + 1 //月份要＋1
                    info.uniformIssueDateDD = calendar.get(Calendar.DAY_OF_MONTH)
                }
                // uniformNumber is copied as-is, even when a date above was rejected.
                info.uniformNumber = foreignerInfo!!.UniformNumber
            }
            //email
            info.email = if (resDecObj.Email == null) "" else resDecObj.Email!!
            // 問答
            info.qAInfo = resDecObj.QAInfo

            return info
        }
    }
}
