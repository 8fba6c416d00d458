/*
 * Splits a Taiwanese address into zip code, city, district and remaining text with one anchored
 * regular expression. It also looks up city and district entries whose display text equals a given
 * name exactly. The parse result is plain strings, which callers can pass to the two lookup
 * methods.
 */
package tw.com.belveren.core.util.address

import android.content.Context
import android.os.Build
import java.util.regex.Pattern
import tw.com.belveren.core.config.fixed.StaticFileUtil
import tw.com.belveren.core.config.fixed.model.AddressDistrict
import tw.com.belveren.core.config.fixed.model.District

class AddressUtil {
    companion object {
        fun parseTaiwanAddress(address: String?): TaiwanAddress? {
            if (address.isNullOrEmpty()) {
                return null
            }

            // Looking up groups by name needs API 26, so older devices run the same pattern with
            // numbered groups instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // matches() must cover the whole string. "10048臺北市中正區重慶南路一段" gives zip "10048",
                // city "臺北市", the shortest district "中正區" and others "重慶南路一段". Without leading
                // digits the zip group matches empty, so zipCode is "" rather than null.
                val pattern = "(?<zipcode>(^\\d{5}|^\\d{3})?)(?<city>\\D+[縣市])(?<district>\\D+?(市區|鎮區|鎮市|[鄉鎮市區]))(?<others>.+)"
                val matcher = Pattern.compile(pattern).matcher(address)

                if (matcher.matches()) {
                    return TaiwanAddress().apply {
                        zipCode = matcher.group("zipcode")
                        city = matcher.group("city")
                        district = matcher.group("district")
                        others = matcher.group("others")
                    }
                } else {
                    return null
                }
            } else {
                val pattern2 = "((^\\d{5}|^\\d{3})?)(\\D+[縣市])(\\D+?(市區|鎮區|鎮市|[鄉鎮市區]))(.+)"
                val matcher2 = Pattern.compile(pattern2).matcher(address)

                if (matcher2.matches()) {
                    return TaiwanAddress().apply {
                        // Groups 2 and 5 are the inner alternations, so the four parts sit in
                        // groups 1, 3, 4 and 6.
                        zipCode = matcher2.group(1)
                        city = matcher2.group(3)
                        district = matcher2.group(4)
                        others = matcher2.group(6)
                    }
                } else {
                    return null
                }
            }
        }

        fun mapTaiwanCity(ctx: Context, cityName: String?): AddressDistrict? {
            if (cityName.isNullOrEmpty()) {
                return null
            }

            // The list is fetched on every call. The first entry whose text equals cityName wins,
            // otherwise the result is null.
            val list = StaticFileUtil.listAddressDistrict(ctx)
            return list.find { it.text == cityName }
        }

        fun mapTaiwanDistrict(ctx: Context, districts : List<District>?, districtName: String?): District? {
            if (districtName.isNullOrEmpty()) {
                return null
            }

            // A null list or no exact text match gives null.
            if (districts != null) {
                return districts.find { it.text == districtName }
            } else {
                return null
            }
        }

    }
}
