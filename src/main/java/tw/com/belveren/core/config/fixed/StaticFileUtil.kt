/*
 * Loads the BankInfo, Nationality, LegalRepType, AddressDistrict, IssueLoc and IssueType lists
 * from named files read through AssetsUtil, and parses each file as a JSON array with a fresh
 * Moshi instance from JsonUtil. The bank loader picks its file by environment. It falls back to an
 * empty array when input is missing, empty or unparseable, and logs any exception. The other five
 * loaders have no fallback: a missing, blank or JSON null file raises IllegalStateException, and
 * parser exceptions reach the caller. Nothing is cached here, so every call reads and parses its
 * file again.
 */
package tw.com.belveren.core.config.fixed

import android.content.Context
import tw.com.belveren.core.config.fixed.model.AddressDistrict
import tw.com.belveren.core.config.fixed.model.BankInfo
import tw.com.belveren.core.config.fixed.model.IssueLoc
import tw.com.belveren.core.config.fixed.model.IssueType
import tw.com.belveren.core.config.fixed.model.LegalRepType
import tw.com.belveren.core.config.fixed.model.Nationality
import tw.com.belveren.core.env.EnvPermissions
import tw.com.belveren.core.util.AssetsUtil
import tw.com.belveren.core.util.json.JsonUtil
import tw.com.belveren.core.util.log.Logger

class StaticFileUtil {

    companion object {

        private const val FILE_TAIWAN_BANK_CODE_TEST = "taiwan_bank_code_test.txt"
        private const val FILE_TAIWAN_BANK_CODE = "taiwan_bank_code.txt"
        private const val FILE_NATIONALITY = "belveren_sdk_nationality.txt"
        private const val FILE_LEGAL_REP_TYPE = "belveren_sdk_legalrep_type.txt"
        private const val FILE_ADDRESS_DISTRICT = "belveren_sdk_address_district.txt"
        private const val FILE_ISSUE_LOC = "belveren_sdk_issue_location.txt"
        private const val FILE_ISSUE_TYPE = "belveren_sdk_issue_type.txt"

        private val logger = Logger("StaticFileUtil")

        fun listBankInfo(context: Context): Array<BankInfo> {
            // Empty fallback, returned when the file is missing, is empty, parses to null, or when
            // anything in the try block throws.
            var infos = listOf<BankInfo>().toTypedArray()
            try {
                // Non-production environments read the test bank list
                val fileName = if (EnvPermissions(context).init().isNotPROD()) {
                    FILE_TAIWAN_BANK_CODE_TEST
                } else {
                    FILE_TAIWAN_BANK_CODE
                }
                val content = AssetsUtil.getFileString(context = context, name = fileName)
                    ?: return infos
                // The check is isEmpty, not isBlank, so whitespace-only content still reaches the
                // parser, and whatever it throws is caught below.
                infos = (if (content.isEmpty()) null else JsonUtil.newMoshi()
                    .adapter(Array<BankInfo>::class.java)
                    .fromJson(content))
                    ?: return infos
            } catch (e: Exception) {
                // Exceptions, including any from the environment check, are logged and swallowed,
                // so the caller receives the empty array instead of an exception.
                logger.exceptionLog(e)
            }
            return infos
        }

        fun listNationality(context: Context): Array<Nationality> {
            return AssetsUtil.getFileString(context = context, name = FILE_NATIONALITY)
                ?.takeIf { it.isNotBlank() }?.let {
                    JsonUtil.newMoshi().adapter(Array<Nationality>::class.java)
                        .fromJson(it)
                } ?: error("allNationality is null")
        }

        fun listLegalRepType(context: Context): Array<LegalRepType> {
            return AssetsUtil.getFileString(context = context, name = FILE_LEGAL_REP_TYPE)
                ?.takeIf { it.isNotBlank() }?.let {
                    JsonUtil.newMoshi().adapter(Array<LegalRepType>::class.java)
                        .fromJson(it)
                } ?: error("allLegalRepType is null")
        }

        fun listAddressDistrict(context: Context): Array<AddressDistrict> {
            return AssetsUtil.getFileString(context = context, name = FILE_ADDRESS_DISTRICT)
                ?.takeIf { it.isNotBlank() }?.let {
                    JsonUtil.newMoshi().adapter(Array<AddressDistrict>::class.java).fromJson(it)
                } ?: error("allAddressDistrict is null")
        }

        fun listIssueLoc(context: Context): Array<IssueLoc> {
            return AssetsUtil.getFileString(context = context, name = FILE_ISSUE_LOC)
                ?.takeIf { it.isNotBlank() }?.let {
                    JsonUtil.newMoshi().adapter(Array<IssueLoc>::class.java).fromJson(it)
                } ?: error("allIssueLoc is null")
        }

        fun listIssueType(context: Context): Array<IssueType> {
            return AssetsUtil.getFileString(context = context, name = FILE_ISSUE_TYPE)
                ?.takeIf { it.isNotBlank() }?.let {
                    JsonUtil.newMoshi().adapter(Array<IssueType>::class.java).fromJson(it)
                } ?: error("allIssueType is null")
        }

    }

}
