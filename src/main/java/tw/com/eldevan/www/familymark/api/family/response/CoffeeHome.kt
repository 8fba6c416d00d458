/*
 * Carries one image string, which defaults to empty when omitted.
 */
package tw.com.eldevan.www.familymark.api.family.response

data class CoffeeHome
(
        val image: String = ""
)
