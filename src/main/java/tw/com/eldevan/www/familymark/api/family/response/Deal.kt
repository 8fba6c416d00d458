/*
 * Describes one deal entry; every field has a default, so any can be omitted.
 */
package tw.com.eldevan.www.familymark.api.family.response

data class Deal
(
        val image: String = "",
        val subject: String = "",
        val subject_sub: String = "",
        val url: String = "",
        val url_type: Int = -1,
        val src: String = "",
        val secret_key: String = ""

)
