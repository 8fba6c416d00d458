/*
 * Turns an area code into the county and area names by searching AddressDistrict entries and their
 * District lists.
 */
package tw.com.belveren.core.util.address

import tw.com.belveren.core.config.fixed.model.AddressDistrict
import tw.com.belveren.core.config.fixed.model.District

class AreaIDUtil {
    companion object {
        fun conversionAreaIDInfo(areaID : String?, addressArray : Array<AddressDistrict>) : AreaIDInfo? {
            // At least four characters are required; the first two pick the county.
            if (areaID.isNullOrEmpty() || areaID.length < 4) {
                return null
            }

            // For example, "6301" looks for a county whose value is "63", then a District in it
            // whose value is the whole "6301".
            val countyValues = areaID.substring(0, 2)
            for (i in addressArray.indices) {
                if (addressArray[i].value == countyValues) {
                    for (j in addressArray[i].data.indices) {
                        val area = addressArray[i].data[j] as District
                        // The first match is returned; with no match in any county the result is
                        // null.
                        if (area.value == areaID) {
                            return AreaIDInfo(
                                countyID = addressArray[i].value,
                                countyIDName = addressArray[i].text,
                                areaID = area.value,
                                areaIDName = area.text)
                        }
                    }
                }
            }
            return null
        }
    }
}
