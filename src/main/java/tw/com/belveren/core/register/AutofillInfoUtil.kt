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
            if (resDecObj.getMemberInfo() != null) {
                val memberInfo: MemberInfo? = resDecObj.getMemberInfo()
                // idno is copied only from member info. The foreigner branch leaves it unset.
                info.setIdno(memberInfo!!.getIdno())
                info.setCname(memberInfo!!.getCName())
                // A birthday that is null or not strict yyyy/MM/dd is skipped and all birthday
                // fields stay unset, so parseDate cannot throw here.
                if (memberInfo!!.getBirthDay() != null && CheckAuthAutofillUtil.Companion.isDate(
                        memberInfo.getBirthDay()!!
                    )
                ) {
                    val calendar: Calendar =
                        CheckAuthAutofillUtil.Companion.parseDate(memberInfo.getBirthDay()!!)
                    info.setBirthDay(memberInfo.getBirthDay())
                    // For example, 2001/07/15 gives YY 2001, MM 7 and DD 15.
                    info.setBirthDayYY(calendar.get(Calendar.YEAR))
                    info.setBirthDayMM(calendar.get(Calendar.MONTH) + 1) //月份要＋1
                    info.setBirthDayDD(calendar.get(Calendar.DAY_OF_MONTH))
                }
            } else if (resDecObj.getForeignerInfo() != null) {
                val foreignerInfo: ForeignerInfo? = resDecObj.getForeignerInfo()
                info.setCname(foreignerInfo!!.getCName())
                if (foreignerInfo!!.getBirthDay() != null && CheckAuthAutofillUtil.Companion.isDate(
                        foreignerInfo.getBirthDay()!!
                    )
                ) {
                    val calendar: Calendar =
                        CheckAuthAutofillUtil.Companion.parseDate(foreignerInfo.getBirthDay()!!)
                    info.setBirthDay(foreignerInfo.getBirthDay())
                    info.setBirthDayYY(calendar.get(Calendar.YEAR))
                    info.setBirthDayMM(calendar.get(Calendar.MONTH) + 1) //月份要＋1
                    info.setBirthDayDD(calendar.get(Calendar.DAY_OF_MONTH))
                }
            }
            //email
            info.setEmail(if (resDecObj.getEmail() == null) "" else resDecObj.getEmail()!!)
            // 問答
            info.setQAInfo(resDecObj.getQAInfo())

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
            if (resDecObj.getMemberInfo() != null) {
                val memberInfo: MemberInfo? = resDecObj.getMemberInfo()
                info.setCname(memberInfo!!.getCName())
                if (memberInfo!!.getBirthDay() != null && CheckAuthAutofillUtil.Companion.isDate(
                        memberInfo.getBirthDay()!!
                    )
                ) {
                    val calendar: Calendar =
                        CheckAuthAutofillUtil.Companion.parseDate(memberInfo.getBirthDay()!!)
                    info.setBirthDay(memberInfo.getBirthDay())
                    info.setBirthDayYY(calendar.get(Calendar.YEAR))
                    info.setBirthDayMM(calendar.get(Calendar.MONTH) + 1) //月份要＋1
                    info.setBirthDayDD(calendar.get(Calendar.DAY_OF_MONTH))
                }
            } else if (resDecObj.getForeignerInfo() != null) {
                val foreignerInfo: ForeignerInfo? = resDecObj.getForeignerInfo()
                info.setUniformType(foreignerInfo!!.getUniformType())
                info.setNationalityID(foreignerInfo!!.getNationalityID())
                info.setUniformID(foreignerInfo!!.getUniformID())
                info.setCname(foreignerInfo!!.getCName())
                if (foreignerInfo!!.getBirthDay() != null && CheckAuthAutofillUtil.Companion.isDate(
                        foreignerInfo.getBirthDay()!!
                    )
                ) {
                    val calendar: Calendar =
                        CheckAuthAutofillUtil.Companion.parseDate(foreignerInfo.getBirthDay()!!)
                    info.setBirthDay(foreignerInfo.getBirthDay())
                    info.setBirthDayYY(calendar.get(Calendar.YEAR))
                    info.setBirthDayMM(calendar.get(Calendar.MONTH) + 1) //月份要＋1
                    info.setBirthDayDD(calendar.get(Calendar.DAY_OF_MONTH))
                }
                // The expire and issue dates are each checked on their own, and an invalid one is
                // skipped without affecting the others.
                if (foreignerInfo!!.getUniformExpireDate() != null && CheckAuthAutofillUtil.Companion.isDate(
                        foreignerInfo.getUniformExpireDate()!!
                    )
                ) {
                    val calendar: Calendar =
                        CheckAuthAutofillUtil.Companion.parseDate(foreignerInfo.getUniformExpireDate()!!)
                    info.setUniformExpireDate(foreignerInfo.getUniformExpireDate())
                    info.setUniformExpireDateYY(calendar.get(Calendar.YEAR))
                    info.setUniformExpireDateMM(calendar.get(Calendar.MONTH) + 1) //月份要＋1
                    info.setUniformExpireDateDD(calendar.get(Calendar.DAY_OF_MONTH))
                }
                if (foreignerInfo!!.getUniformIssueDate() != null && CheckAuthAutofillUtil.Companion.isDate(
                        foreignerInfo.getUniformIssueDate()!!
                    )
                ) {
                    val calendar: Calendar =
                        CheckAuthAutofillUtil.Companion.parseDate(foreignerInfo.getUniformIssueDate()!!)
                    info.setUniformIssueDate(foreignerInfo.getUniformIssueDate())
                    info.setUniformIssueDateYY(calendar.get(Calendar.YEAR))
                    info.setUniformIssueDateMM(calendar.get(Calendar.MONTH) + 1) //月份要＋1
                    info.setUniformIssueDateDD(calendar.get(Calendar.DAY_OF_MONTH))
                }
                // Copied even when it is null.
                info.setUniformNumber(foreignerInfo!!.getUniformNumber())
            }
            //email
            info.setEmail(if (resDecObj.getEmail() == null) "" else resDecObj.getEmail()!!)
            // 問答
            info.setQAInfo(resDecObj.getQAInfo())

            return info
        }
    }
}
