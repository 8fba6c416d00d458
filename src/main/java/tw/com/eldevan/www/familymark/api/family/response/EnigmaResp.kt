/*
 * Immutable response value with error text, nullable Enigma rows and two integers.
 */
package tw.com.eldevan.www.familymark.api.family.response

data class EnigmaResp(val error: String,
                      val rows : Enigma?,
                      val status : Int,
                      val isBelveRen : Int)
