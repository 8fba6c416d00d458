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
                info.setIdno(memberInfo!!.idno)
                info.setCname(memberInfo!!.cName)
                // A birthday that is null or not strict yyyy/MM/dd is skipped and all birthday
                // fields stay unset, so parseDate cannot throw here.
                if (memberInfo!!.birthDay != null && CheckAuthAutofillUtil.Companion.isDate(
                        memberInfo.birthDay!!
                    )
                ) {
                    val calendar: Calendar =
                        CheckAuthAutofillUtil.Companion.parseDate(memberInfo.birthDay!!)
                    info.setBirthDay(memberInfo.birthDay)
                    // For example, 2001/07/15 gives YY 2001, MM 7 and DD 15.
                    info.setBirthDayYY(calendar.get(Calendar.YEAR))
                    info.setBirthDayMM(calendar.get(Calendar.MONTH) + 1) //月份要＋1
                    info.setBirthDayDD(calendar.get(Calendar.DAY_OF_MONTH))
                }
            } else if (resDecObj.foreignerInfo != null) {
                val foreignerInfo: ForeignerInfo? = resDecObj.foreignerInfo
                info.setCname(foreignerInfo!!.cName)
                if (foreignerInfo!!.birthDay != null && CheckAuthAutofillUtil.Companion.isDate(
                        foreignerInfo.birthDay!!
                    )
                ) {
                    val calendar: Calendar =
                        CheckAuthAutofillUtil.Companion.parseDate(foreignerInfo.birthDay!!)
                    info.setBirthDay(foreignerInfo.birthDay)
                    info.setBirthDayYY(calendar.get(Calendar.YEAR))
                    info.setBirthDayMM(calendar.get(Calendar.MONTH) + 1) //月份要＋1
                    info.setBirthDayDD(calendar.get(Calendar.DAY_OF_MONTH))
                }
            }
            //email
            info.setEmail(if (resDecObj.email == null) "" else resDecObj.email!!)
            // 問答
            info.setQAInfo(resDecObj.qAInfo)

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
                info.setCname(memberInfo!!.cName)
                if (memberInfo!!.birthDay != null && CheckAuthAutofillUtil.Companion.isDate(
                        memberInfo.birthDay!!
                    )
                ) {
                    val calendar: Calendar =
                        CheckAuthAutofillUtil.Companion.parseDate(memberInfo.birthDay!!)
                    info.setBirthDay(memberInfo.birthDay)
                    info.setBirthDayYY(calendar.get(Calendar.YEAR))
                    info.setBirthDayMM(calendar.get(Calendar.MONTH) + 1) //月份要＋1
                    info.setBirthDayDD(calendar.get(Calendar.DAY_OF_MONTH))
                }
            } else if (resDecObj.foreignerInfo != null) {
                val foreignerInfo: ForeignerInfo? = resDecObj.foreignerInfo
                info.setUniformType(foreignerInfo!!.getUniformType())
                info.setNationalityID(foreignerInfo!!.nationalityID)
                info.setUniformID(foreignerInfo!!.uniformID)
                info.setCname(foreignerInfo!!.cName)
                if (foreignerInfo!!.birthDay != null && CheckAuthAutofillUtil.Companion.isDate(
                        foreignerInfo.birthDay!!
                    )
                ) {
                    val calendar: Calendar =
                        CheckAuthAutofillUtil.Companion.parseDate(foreignerInfo.birthDay!!)
                    info.setBirthDay(foreignerInfo.birthDay)
                    info.setBirthDayYY(calendar.get(Calendar.YEAR))
                    info.setBirthDayMM(calendar.get(Calendar.MONTH) + 1) //月份要＋1
                    info.setBirthDayDD(calendar.get(Calendar.DAY_OF_MONTH))
                }
                // The expire and issue dates are each checked on their own, and an invalid one is
                // skipped without affecting the others.
                if (foreignerInfo!!.uniformExpireDate != null && CheckAuthAutofillUtil.Companion.isDate(
                        foreignerInfo.uniformExpireDate!!
                    )
                ) {
                    val calendar: Calendar =
                        CheckAuthAutofillUtil.Companion.parseDate(foreignerInfo.uniformExpireDate!!)
                    info.setUniformExpireDate(foreignerInfo.uniformExpireDate)
                    info.setUniformExpireDateYY(calendar.get(Calendar.YEAR))
                    info.setUniformExpireDateMM(calendar.get(Calendar.MONTH) + 1) //月份要＋1
                    info.setUniformExpireDateDD(calendar.get(Calendar.DAY_OF_MONTH))
                }
                if (foreignerInfo!!.uniformIssueDate != null && CheckAuthAutofillUtil.Companion.isDate(
                        foreignerInfo.uniformIssueDate!!
                    )
                ) {
                    val calendar: Calendar =
                        CheckAuthAutofillUtil.Companion.parseDate(foreignerInfo.uniformIssueDate!!)
                    info.setUniformIssueDate(foreignerInfo.uniformIssueDate)
                    info.setUniformIssueDateYY(calendar.get(Calendar.YEAR))
                    info.setUniformIssueDateMM(calendar.get(Calendar.MONTH) + 1) //月份要＋1
                    info.setUniformIssueDateDD(calendar.get(Calendar.DAY_OF_MONTH))
                }
                // Copied even when it is null.
                info.setUniformNumber(foreignerInfo!!.uniformNumber)
            }
            //email
            info.setEmail(if (resDecObj.email == null) "" else resDecObj.email!!)
            // 問答
            info.setQAInfo(resDecObj.qAInfo)

            return info
        }
    }
}
