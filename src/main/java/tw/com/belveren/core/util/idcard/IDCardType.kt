/*
 * Has a single constant, so only that card kind can be named.
 */
package tw.com.belveren.core.util.idcard

/**
 * The kind of ID card a reading found. Only the new card without a photo (a child's) is told
 * apart by the code.
 */
enum class IDCardType {
    NEW_NO_IMAGE
}
