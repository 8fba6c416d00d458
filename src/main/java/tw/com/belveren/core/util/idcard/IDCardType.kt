package tw.com.belveren.core.util.idcard

/**
 * The kind of ID card the reading found; NEW_NO_IMAGE is the new card without a photo (a child's).
 */
enum class IDCardType {
    OLD,
    NEW,
    NEW_NO_IMAGE
}
