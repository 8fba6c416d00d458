package tw.com.belveren.core.util.field.factory

/**
 * A source of the app's input-check patterns and their hints, keyed by the app config's ids
 * ("RegexNNN", "RegexHintNNN"). A field's pattern has the number of its hint where the code shows
 * one (003 name, 005 ID number, 008 security password, 010 cellphone, 014/015 resident
 * certificate, 031 SMS code); the rest follow on.
 */
interface RegExpFactory {
    fun getRegex(id: String): String

    fun getRegexHint(id: String): String

    val userName: String get() = getRegex("Regex003")
    val identityNumber: String get() = getRegex("Regex005")
    val securityPassword: String get() = getRegex("Regex008")
    val cellphone: String get() = getRegex("Regex010")
    val residentIdentityNumber: String get() = getRegex("Regex014")
    val residentIdentityReverseNumber: String get() = getRegex("Regex015")
    val authCode: String get() = getRegex("Regex031")
    val userCode: String get() = getRegex("Regex032")
    val pwdA: String get() = getRegex("Regex033")
    val pwdB: String get() = getRegex("Regex034")
    val pwdC: String get() = getRegex("Regex035")
    val pwdD: String get() = getRegex("Regex036")
    val email: String get() = getRegex("Regex037")
    val pPMid: String get() = getRegex("Regex038")
    val webAuthCode: String get() = getRegex("Regex039")
    val webAuthCodeFuBon: String get() = getRegex("Regex040")
    val webAuthCodeMacoto: String get() = getRegex("Regex041")
    val webAuthCodeCHB: String get() = getRegex("Regex042")
    val nickname: String get() = getRegex("Regex043")
    val creditCardNumber: String get() = getRegex("Regex044")
    val storeName: String get() = getRegex("Regex045")
    val englishStoreName: String get() = getRegex("Regex046")
    val commodityDescription: String get() = getRegex("Regex047")
    val website: String get() = getRegex("Regex048")
    val address: String get() = getRegex("Regex049")
    val youtubeId: String get() = getRegex("Regex050")

    /** Debug builds accept any password (PwdField). */
    val isDebug: Boolean? get() = false

    fun getQAAnswer(): String = getRegex("Regex051")
}
