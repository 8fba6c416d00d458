/*
 * Pairs supported locales with API language strings. equal rejects a blank language, compares only
 * the language when the country is blank, and otherwise needs both to match.
 */
package tw.com.belveren.core.manager

import tw.com.belveren.core.util.locale.CustomLocale

enum class LanguageCode(val locale: CustomLocale, val apiLanguage: String) {
    zhTW(CustomLocale("zh", "TW"), "CHT"),
    enUS(CustomLocale("en", "US"), "ENU"),
    ;

    fun equal(customLocale: CustomLocale): Boolean {
        if (customLocale.isoLanguage.isEmpty()) {
            return false
        }

        if (customLocale.isoCountry.isEmpty()) {
            return customLocale.isoLanguage == locale.isoLanguage
        }

        return (customLocale.isoLanguage == locale.isoLanguage && customLocale.isoCountry == locale.isoCountry)
    }

    companion object {
        fun parse(customLocale: CustomLocale): LanguageCode {
            for (code in values()) {
                if (code.equal(customLocale)) {
                    return code
                }
            }
            // The first match in declaration order wins. Anything else falls back here, so en
            // gives enUS but fr-FR gives zhTW.
            return zhTW
        }
    }
}
