/*
 * A single value, EC_256, whose size is 256 bits.
 */
package tw.com.belveren.core.security

/**
 * Elliptic-curve key size.
 */
enum class EccKeySpec(val size: Int) {
    EC_256(256)
}
