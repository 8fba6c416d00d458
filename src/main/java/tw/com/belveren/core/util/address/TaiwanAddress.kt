/*
 * Holds the four parts of a split address, each null until set.
 */
package tw.com.belveren.core.util.address

/** A Taiwan address split into zip code, city, district and the rest. */
class TaiwanAddress {
    var zipCode: String? = null
    var city: String? = null
    var district: String? = null
    var others: String? = null
}
