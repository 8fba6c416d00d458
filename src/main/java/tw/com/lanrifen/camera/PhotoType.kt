/*
 * Two-valued choice, FRONT or REVERSE, whose ordinals 0 and 1 follow declaration order.
 */
package tw.com.lanrifen.camera

enum class PhotoType {
    FRONT, REVERSE
}
