/*
 * Defines a singleton Tagged whose constructor argument is decrypted once, when the object
 * initializes, from two generator-derived 16-bit values.
 */
package app.ui

object DefaultSection : Tagged(
    run {
        val firstMask = MersenneRandom.nextInt() xor 0x6af7b5f5
        val secondMask = NoiseSource.nextInt() xor (0x13d6b1f4 xor 0x6acd8dc1)
        val firstSeed = NoiseSource.nextInt()
        val secondSeed = NoiseSource.nextInt()
        CryptoUtils.decryptStringB("", (firstMask xor firstSeed).toShort(), (secondMask xor secondSeed).toShort())
    },
)
