/*
 * Pairs each constant with a fixed string code in appName.
 */
package tw.com.belveren.core.config

enum class AppName(val appName: String) {

    PLUS_PAY("PP"),

    FAMILY_MART("FM"),

    SMART_DAILY("smartdaily"),

    STAYFUN("STAYFUN"),

    MAYO("MAYO"),

    YUANT_BANK("YUANTABANK")
}
