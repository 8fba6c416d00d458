/*
 * Holds the title, message and image resource id for one introduction page.
 */
package tw.com.belveren.core.register.data

data class IntroductionData(
    val title: String,
    val message: String,
    val imageIdRes: Int
)
