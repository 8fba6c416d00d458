/*
 * Identity document categories; the foreigner autofill builder tags its result DEFAULT.
 */
package tw.com.belveren.core.register

enum class AuthIdentityType {
    DEFAULT,
    GENERAL, //一般國民身分證
    NO_ID_CARD, //一般的無證件(兒童、境外居民)
    FOREIGNER, //外籍人士(非中華民國公民之成年人、境外居民)
    FOREIGNER_UNDERAGE //外籍人士(非中華民國公民之未成年人)
}
