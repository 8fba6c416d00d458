/*
 * Holds a county code and name plus an area code and name; the constructor copies each argument
 * into a mutable property.
 */
package tw.com.belveren.core.util.address

class AreaIDInfo (
    countyID : String,
    countyIDName : String,
    areaID : String,
    areaIDName : String) {

    var countyID: String = ""
    var countyIDName: String = ""
    var areaID: String = ""
    var areaIDName: String = ""

    init {
        this.countyID = countyID
        this.countyIDName = countyIDName
        this.areaID = areaID
        this.areaIDName = areaIDName
    }
}
