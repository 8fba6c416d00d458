/*
 * Listens for ad events for a HomeActivity7 and reacts only when a load fails; every other
 * callback has an empty body. On failure it loads a class and a method taking one primitive
 * boolean, both found by names rebuilt at run time from keyed strings, and invokes that method on
 * the activity with false. Every key is built by mixing outputs of the random sources with fixed
 * constants through bitwise identities equal to XOR. The decoders only produce the intended names
 * when they receive exactly these key values.
 */
package app.ui

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import java.lang.reflect.InvocationTargetException

class AdLoadListener(private val target: HomeActivity7) : AdListener() {
    override fun onAdClicked() {
    }

    override fun onAdClosed() {
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        val seed1 = MersenneRandom.nextInt()
        val mask1 = ((-159707725).inv() and 0x29fcc355) or (704430933.inv() and 0xf67b0db3.toInt())
        // (a or b) and (a.inv() or b.inv()) equals a XOR b, so key1 is seed1 xor mask1; the same
        // identity recurs throughout the file.
        val key1 = (seed1 or mask1) and (seed1.inv() or mask1.inv())
        val key2 = MersenneRandom.nextInt() xor (((-1626385802).inv() and 0x4088fcf4) or (1082719476.inv() and 0x9f0f5276.toInt()))
        val seed2 = SeedSource.getSeedInt()
        val clazz = Class.forName(CryptoUtils.decryptStringB("",
            ((seed2 or key1) and (seed2.inv() or key1.inv())).toShort(),
            (SeedSource.getSeedInt() xor key2).toShort()))
        val paramTypes = arrayOf<Class<*>>(Boolean::class.java)
        val args = arrayOf<Any?>(false)
        val mask2 = EntropySource.nextInt() xor 0x61179a41
        val mask3 = ((1938918130.inv() and 0x572c448) or (91407432.inv() and 0x73918af2)) xor 0x76e32080
        val seed3 = MersenneRandom.nextInt()
        // (m.inv() and s) or (s.inv() and m) is also XOR; toShort().toInt() keeps the low 16 bits
        // and sign-extends them back to Int.
        val base = ((mask2.inv() and seed3) or (seed3.inv() and mask2)).toShort().toInt()
        val seed4 = MersenneRandom.nextInt()
        val step = ((seed4 or mask3) and (seed4.inv() or mask3.inv())).toShort().toInt()
        // Decode the method name character by character
        val codes = IntArray("".length)
        val cursor = StringCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val ch = cursor.nextChar()
            val codec = CodecStrategy.forCode(ch)
            val value = codec.encode(ch)
            val table = ShortTable.values
            val tableKey = table[index % table.size].toInt()
            // (base and base) + (base or base) equals 2*base, and the carry loop then adds
            // index*step using only XOR and shifted AND. Example: base 3, step 5, index 2 gives 6
            // + 10 = 16.
            var sum = (base and base) + (base or base)
            var carry = index * step
            while (carry != 0) {
                val partial = sum xor carry
                carry = (sum and carry) shl 1
                sum = partial
            }
            // Each code is the table entry for index modulo the table size XOR the running sum,
            // plus the character's encoded value, turned back into a code by the same codec.
            codes[index] = codec.decode(((tableKey or sum) and (tableKey.inv() or sum.inv())) + value)
            index++
        }
        // Only the filled prefix of codes, up to index, forms the name, and getMethod matches only
        // a public method whose single parameter is primitive boolean.
        val method = clazz.getMethod(String(codes, 0, index), *paramTypes)
        try {
            method.isAccessible = true
            method.invoke(target, *args)
        } catch (e: InvocationTargetException) {
            // Unwraps the reflective wrapper so callers see the exception the invoked method
            // itself threw.
            throw e.cause!!
        }
    }

    override fun onAdImpression() {
    }

    override fun onAdLoaded() {
    }

    override fun onAdOpened() {
    }
}
