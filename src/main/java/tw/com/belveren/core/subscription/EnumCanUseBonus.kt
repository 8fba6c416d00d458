/*
 * Maps the server's one-letter bonus flag to an enum entry, and back through alias.
 */
package tw.com.belveren.core.subscription

/**
 * The server's CanUseBonus / UseBonus string. The aliases are not in the source (written from the
 * callers).
 */
enum class EnumCanUseBonus(val alias: String) {
    ENABLED("Y"),
    DISABLED("N"),
    HIDDEN_FOR_FM("H");

    companion object {
        /**
         * An alias that matches no entry, or a null alias, gives null rather than a default entry.
         */
        fun fromAlias(alias: String?): EnumCanUseBonus? = values().firstOrNull { it.alias == alias }
    }
}
