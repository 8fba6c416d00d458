/*
 * Singleton NamedCode whose int code and decoded name are computed once, on first access, from
 * runtime seed sources.
 */
package app.ui

object DefaultChannel : NamedCode(
    0x6117ac62 xor EntropySource.nextInt(),
    NameCipher.decode(
        "",
        (SeedSource.getSeedInt() xor ((0x59ed20f xor 0x66679b6c) xor 0x9c069f3d.toInt())).toShort(),
        (SeedSource.getSeedInt() xor (0x59adbf02 xor 0xa6520d11.toInt())).toShort()
    )
)
