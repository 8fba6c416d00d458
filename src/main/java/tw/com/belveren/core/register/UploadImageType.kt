/*
 * Maps each kind of card that can be uploaded to the Int code held in type.
 */
package tw.com.belveren.core.register

/**
 * The kind of card whose two sides UploadImage sends (the request's imgType). The codes are chosen
 * here: the first commit names the kinds, not their numbers.
 */
enum class UploadImageType(val type: Int) {
    ID_CARD(1),
    RESIDENT_CERTIFICATE(2)
}
