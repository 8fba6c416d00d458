/*
 * Groups a fixed set of named string values into one immutable object, with no logic of its own.
 */
package tw.com.eldevan.www.familymark.api.family.response

/**
 * All properties are non-null vals, so each must be given at construction; the generated equals,
 * hashCode, toString and copy cover every one of them, in declaration order.
 */
data class Enigma(
    val BARCODE_SOURCE_KEY: String,
    val FIXED_VECTOR: String,
    val FIXED_MEMBER_FACTIONS_KEY: String,
    val SOURCE_KEY: String,
    val BIND_SOURCE_KEY: String,
    val INTELLIGENT_CUSTOMER_SERVICE_SOURCE_KEY: String,
    val BOOKKEEPING_SOURCE_KEY: String,
    val MY_POCKET_SOURCE_KET: String,
    val MEMBER_EDIT_KEY: String,
    val GOOD_SELLER_PLUS_SOURCE_KEY: String,
    val STAMP_SOURCE_KEY: String,
    val FRIENDLY_MAP_KEY: String,
    val FAMILY_PLUS_KEY: String,
    val PAY_SOURCE_KEY: String,
    val PAY_TOKEN_KEY: String,
    val PAY_TRANSACTION_SOURCE_KEY: String,
    val PAY_SDK_APP_KEY: String,
    val BRIDGE_KEY : String ,
    val FAMILY_GO_KEY : String ,
    val E7_FEATURE_KEY : String,
    val VIEACT_KEY : String
)
