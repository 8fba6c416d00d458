/*
 * Implementers supply only getRegex and getRegexHint; every named pattern is a default getter that
 * looks up a fixed id through getRegex.
 */
package tw.com.belveren.core.util.field.factory

/**
 * A source of the app's input-check patterns and their hints, keyed by the app config's ids
 * ("RegexNNN", "RegexHintNNN"), as the bundled app configuration (raw/belveren_sdk_app_config_backup)
 * numbers them.
 */
interface RegExpFactory {
    /**
     * Takes ids such as "Regex005"; what it returns for an unknown id is up to the implementer.
     */
    fun getRegex(id: String): String

    /**
     * None of the defaults here read hints; callers ask for them by id.
     */
    fun getRegexHint(id: String): String

    /**
     * Nothing is cached: each read calls getRegex again, so what a read returns depends wholly on
     * the implementer's getRegex at that moment.
     */
    val userName: String get() = getRegex("Regex003")
    val identityNumber: String get() = getRegex("Regex007")
    val securityPassword: String get() = getRegex("Regex012")
    val cellphone: String get() = getRegex("Regex005")
    val residentIdentityNumber: String get() = getRegex("Regex009")
    val residentIdentityReverseNumber: String get() = getRegex("Regex017")
    val authCode: String get() = getRegex("Regex011")
    val userCode: String get() = getRegex("Regex001")
    val pwdA: String get() = getRegex("Regex002")
    val pwdB: String get() = getRegex("Regex004")
    val pwdC: String get() = getRegex("Regex031")
    val pwdD: String get() = getRegex("Regex002")
    val email: String get() = getRegex("Regex006")
    val pPMid: String get() = getRegex("Regex032")
    val webAuthCode: String get() = getRegex("Regex022")
    val webAuthCodeFuBon: String get() = getRegex("Regex034")
    val webAuthCodeMacoto: String get() = getRegex("Regex035")
    val webAuthCodeCHB: String get() = getRegex("Regex036")
    val nickname: String get() = getRegex("Regex013")
    val creditCardNumber: String get() = getRegex("Regex010")
    val storeName: String get() = getRegex("Regex024")
    val englishStoreName: String get() = getRegex("Regex025")
    val commodityDescription: String get() = getRegex("Regex026")
    val website: String get() = getRegex("Regex027")
    val address: String get() = getRegex("Regex028")
    val youtubeId: String get() = getRegex("Regex029")

    /** Debug builds accept any password (PwdField). */
    val isDebug: Boolean? get() = false

    /**
     * A function rather than a property, but the same lookup as the getters.
     */
    fun getQAAnswer(): String = getRegex("Regex033")
}
