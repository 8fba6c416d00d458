/*
 * Groups deals under a category; only the deals list lacks a default.
 */
package tw.com.eldevan.www.familymark.api.family.response

data class Deals
(
        val category: String = "",
        val category_id: Int = -1,
        val deals: List<Deal>,
        val total_count: Int = -1

)
