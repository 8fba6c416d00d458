/*
 * Declares a NamedCode singleton with code 1, a label built at first access by
 * LabelCipher.decodeShifted using two seed-derived Short keys, and null.
 */
package app.ui

object BelveRenConfig : NamedCode(
    1,
    run {
        val orbit = OrbitSeed.value()
        val firstKey = 0x5b9e6a9d xor 0xe0e08bc5.toInt()
        val secondKey = EchoSeed.value() xor 0x6117ab48
        val first = (EdgeSeed.value() xor (firstKey xor orbit)).toShort()
        val second = (secondKey xor EdgeSeed.value()).toShort()
        LabelCipher.decodeShifted("", first, second)
    },
    null
)
