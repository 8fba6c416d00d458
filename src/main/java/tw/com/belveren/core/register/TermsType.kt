/*
 * Enumerates terms documents, each pairing a numeric type code with a string resource for its
 * title; several entries use 0 in place of a title resource. fromType maps a code back to its
 * entry.
 */
package tw.com.belveren.core.register

import java.io.Serializable

import tw.com.belveren.core.R

/**
 * 條款類型
 */
enum class TermsType(var type: Int, var titleResId: Int) : Serializable {
    REGISTER_SERVICE_POLICY(1, R.string.belveren_sdk_terms_title_register_service_policy),
    APPROVE_MINOR(2, R.string.belveren_sdk_terms_title_approve_minor),
    BANK_POLICY(3, R.string.belveren_sdk_terms_title_bank),
    BANK_POLICY_FUBON(7, R.string.belveren_sdk_terms_title_bank_fubon),
    BANK_POLICY_YUANTA(8, R.string.belveren_sdk_terms_title_bank_yuanta),
    BANK_POLICY_MACOTO(9, R.string.belveren_sdk_terms_title_bank_macoto),
    BANK_POLICY_TBB(10, R.string.belveren_sdk_terms_title_bank_tbb),
    BANK_POLICY_CHB(17, R.string.belveren_sdk_terms_title_bank_chb),
    COLLECTION_POLICY(4, R.string.belveren_sdk_terms_title_collection_policy),
    PRIVACY_POLICY(5, R.string.belveren_sdk_terms_title_privacy_policy),
    PRIVACY_POLICY_2(5, R.string.belveren_sdk_terms_title_privacy_policy_2),
    PERSONAL_DATA_COLLETION(11, 0),
    FAMI_SHARE_PRIVACY(12, 0),
    AUTH_SUBSCRIPTION(13, R.string.auth_subcription_terms),
    EBIKE_DATA_AUTH(15, R.string.ebike_data_auth_terms_title),
    EBIKE_MEMBER_REGISTER(16, 0),
    FINALCIAL_APPLY_CREDITCARD(51, 0),
    FINALCIAL_APPLY_LOANS(52, 0),
    FINALCIAL_APPLY_DIGITAL_ACCOUNT(53, 0)
    ;
    companion object {
        /**
         * Scans values() in declaration order and returns the first match, so null or an unknown
         * code gives null, and code 5, shared by PRIVACY_POLICY and PRIVACY_POLICY_2, always
         * resolves to PRIVACY_POLICY.
         */
        fun fromType(type: Int?): TermsType? {
            for (e in values()) {
                if (type != null && e.type == type) return e
            }
            return null
        }
    }
}
