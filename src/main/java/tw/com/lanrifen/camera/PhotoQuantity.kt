/*
 * Two-valued choice, ONE or TWO, whose ordinals 0 and 1 follow declaration order.
 */
package tw.com.lanrifen.camera

enum class PhotoQuantity {
    ONE, TWO
}
