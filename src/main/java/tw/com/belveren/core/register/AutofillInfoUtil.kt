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
            // Always typed NO_ID_CARD, whichever info block the response carries.
            val info =
                NativeAuthAPIAutofillInfo(AuthIdentityType.NO_ID_CARD)
            // Member info wins, and foreigner info is read only when member info is null. Email
            // and QA are copied even when neither block exists.
            if (resDecObj.memberInfo != null) {
                val memberInfo: MemberInfo? = resDecObj.memberInfo
                // idno is copied only from member info. The foreigner branch leaves it unset.
                info.idno = memberInfo!!.idno
                info.cname = memberInfo!!.cName
                // A birthday that is null or not strict yyyy/MM/dd is skipped and all birthday
                // fields stay unset, so parseDate cannot throw here.
                if (memberInfo!!.birthDay != null && CheckAuthAutofillUtil.Companion.isDate(
                        memberInfo.birthDay!!
                    )
                ) {
                    val calendar: Calendar =
                        CheckAuthAutofillUtil.Companion.parseDate(memberInfo.birthDay!!)
                    info.birthDay = memberInfo.birthDay
                    // For example, 2001/07/15 gives YY 2001, MM 7 and DD 15.
                    info.birthDayYY = calendar.get(Calendar.YEAR)
                    info.birthDayMM = calendar.get(Calendar.MONTH) + 1 //月份要＋1
                    info.birthDayDD = calendar.get(Calendar.DAY_OF_MONTH)
                }
            } else if (resDecObj.foreignerInfo != null) {
                val foreignerInfo: ForeignerInfo? = resDecObj.foreignerInfo
                info.cname = foreignerInfo!!.cName
                if (foreignerInfo!!.birthDay != null && CheckAuthAutofillUtil.Companion.isDate(
                        foreignerInfo.birthDay!!
                    )
                ) {
                    val calendar: Calendar =
                        CheckAuthAutofillUtil.Companion.parseDate(foreignerInfo.birthDay!!)
                    info.birthDay = foreignerInfo.birthDay
                    info.birthDayYY = calendar.get(Calendar.YEAR)
                    info.birthDayMM = calendar.get(Calendar.MONTH) + 1 //月份要＋1
                    info.birthDayDD = calendar.get(Calendar.DAY_OF_MONTH)
                }
            }
            //email
            info.email = if (resDecObj.email == null) "" else resDecObj.email!!
            // 問答
            info.qAInfo = resDecObj.qAInfo

            return info
        }

        /**
         * 外籍人士(非中華民國公民之成年人、境外居民) 自動填入個資
         */
        fun createForeignerAuthAPIAutofillInfo(resDecObj: ResGetMemberAuthInfo): ForeignerAuthAPIAutofillInfo {
            // Starts as DEFAULT, and this method never changes the type.
            val info =
                ForeignerAuthAPIAutofillInfo(AuthIdentityType.DEFAULT)
            // Member info wins, so uniform type, nationality, ID, dates and number are filled only
            // when member info is null.
            if (resDecObj.memberInfo != null) {
                val memberInfo: MemberInfo? = resDecObj.memberInfo
                info.cname = memberInfo!!.cName
                if (memberInfo!!.birthDay != null && CheckAuthAutofillUtil.Companion.isDate(
                        memberInfo.birthDay!!
                    )
                ) {
                    val calendar: Calendar =
                        CheckAuthAutofillUtil.Companion.parseDate(memberInfo.birthDay!!)
                    info.birthDay = memberInfo.birthDay
                    info.birthDayYY = calendar.get(Calendar.YEAR)
                    info.birthDayMM = calendar.get(Calendar.MONTH) + 1 //月份要＋1
                    info.birthDayDD = calendar.get(Calendar.DAY_OF_MONTH)
                }
            } else if (resDecObj.foreignerInfo != null) {
                val foreignerInfo: ForeignerInfo? = resDecObj.foreignerInfo
                info.uniformType = foreignerInfo!!.getUniformType()
                info.nationalityID = foreignerInfo!!.nationalityID
                info.uniformID = foreignerInfo!!.uniformID
                info.cname = foreignerInfo!!.cName
                if (foreignerInfo!!.birthDay != null && CheckAuthAutofillUtil.Companion.isDate(
                        foreignerInfo.birthDay!!
                    )
                ) {
                    val calendar: Calendar =
                        CheckAuthAutofillUtil.Companion.parseDate(foreignerInfo.birthDay!!)
                    info.birthDay = foreignerInfo.birthDay
                    info.birthDayYY = calendar.get(Calendar.YEAR)
                    info.birthDayMM = calendar.get(Calendar.MONTH) + 1 //月份要＋1
                    info.birthDayDD = calendar.get(Calendar.DAY_OF_MONTH)
                }
                // The expire and issue dates are each checked on their own, and an invalid one is
                // skipped without affecting the others.
                if (foreignerInfo!!.uniformExpireDate != null && CheckAuthAutofillUtil.Companion.isDate(
                        foreignerInfo.uniformExpireDate!!
                    )
                ) {
                    val calendar: Calendar =
                        CheckAuthAutofillUtil.Companion.parseDate(foreignerInfo.uniformExpireDate!!)
                    info.uniformExpireDate = foreignerInfo.uniformExpireDate
                    info.uniformExpireDateYY = calendar.get(Calendar.YEAR)
                    info.uniformExpireDateMM = calendar.get(Calendar.MONTH) + 1 //月份要＋1
                    info.uniformExpireDateDD = calendar.get(Calendar.DAY_OF_MONTH)
                }
                if (foreignerInfo!!.uniformIssueDate != null && CheckAuthAutofillUtil.Companion.isDate(
                        foreignerInfo.uniformIssueDate!!
                    )
                ) {
                    val calendar: Calendar =
                        CheckAuthAutofillUtil.Companion.parseDate(foreignerInfo.uniformIssueDate!!)
                    info.uniformIssueDate = foreignerInfo.uniformIssueDate
                    info.uniformIssueDateYY = calendar.get(Calendar.YEAR)
                    info.uniformIssueDateMM = calendar.get(Calendar.MONTH) + 1 //月份要＋1
                    info.uniformIssueDateDD = calendar.get(Calendar.DAY_OF_MONTH)
                }
                // Copied even when it is null.
                info.uniformNumber = foreignerInfo!!.uniformNumber
            }
            //email
            info.email = if (resDecObj.email == null) "" else resDecObj.email!!
            // 問答
            info.qAInfo = resDecObj.qAInfo

            return info
        }
    }
}
