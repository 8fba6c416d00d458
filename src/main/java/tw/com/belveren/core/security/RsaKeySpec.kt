/*
 * Both block sizes are computed from size on each read.
 */
package tw.com.belveren.core.security

/**
 * RSA key size and the largest block one PKCS#1 operation takes (encrypt: size/8 - 11 bytes,
 * decrypt: size/8 bytes).
 */
enum class RsaKeySpec(val size: Int) {
    RSA_2048(2048);

    /**
     * For RSA_2048: 2048 / 8 - 11 = 245 bytes per encrypt block and 2048 / 8 = 256 per decrypt
     * block.
     */
    val encryptBlock: Int get() = size / 8 - 11
    val decryptBlock: Int get() = size / 8
}
