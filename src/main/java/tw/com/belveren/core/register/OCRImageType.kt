/*
 * Maps each kind of image the server reads to the Int code held in type.
 */
package tw.com.belveren.core.register

/**
 * The kind of image the server read (ImgInfo.IdType). The codes are chosen here: the first commit
 * names the kinds, not their numbers.
 */
enum class OCRImageType(val type: Int) {
    IDENTITY_CARD_FRONT(1),
    CREDIT_CARD(2)
}
