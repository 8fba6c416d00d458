/*
 * Holds a language and country code pair that Moshi can read and write through its generated
 * adapter and that Java serialization can persist.
 */
package tw.com.belveren.core.util.locale

import com.squareup.moshi.JsonClass

import java.io.Serializable
import java.util.Locale

@JsonClass(generateAdapter = true)
class CustomLocale(isoLanguage: String, isoCountry: String = "") : Serializable {

    /**
     * A blank assignment is ignored and any other value is lowercased, while isoCountry below is
     * uppercased; constructor arguments skip these setters and are stored as given.
     */
    var isoLanguage: String = isoLanguage
        set(isoLoc) {
            if (!isoLoc.isNullOrBlank()) {
                field = isoLoc.lowercase(Locale.getDefault())
            }
        }

    var isoCountry: String = isoCountry
        set(isoCountry) {
            if (!isoCountry.isNullOrBlank()) {
                field = isoCountry.uppercase(Locale.getDefault())
            }
        }

    companion object {
        private const val serialVersionUID = -4445669705007390881L
    }
}
