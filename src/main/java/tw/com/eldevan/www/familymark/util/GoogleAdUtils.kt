/*
 * Exposes a set of page key strings, each built once when the object initializes by running a
 * per-character transform over an encoded literal. Each transform first derives one or two Short
 * keys by XORing a value from one of the imported number sources with a constant, or with a mask
 * drawn from another source. It then either walks the literal's code points through StringCursor
 * and CodecStrategy, or hands the literal and keys to StringDecoder or StringUnscrambler. Three
 * public mutable code properties sit alongside and hold no derived value here.
 */
package tw.com.eldevan.www.familymark.util

import app.ui.CodecStrategy
import app.ui.EntropySource
import web.KeySource
import app.ui.MersenneRandom
import web.NonceSource
import app.ui.RandomSource
import web.SaltSource
import app.ui.SeedGenerator
import app.ui.SeedSource
import app.ui.ShortTable
import app.ui.StringCursor
import web.StringDecoder
import web.StringUnscrambler

object GoogleAdUtils {

    /**
     * JvmField exposes this to Java as a plain static field instead of through a getter; object
     * properties initialize top to bottom, which fixes the order of every nextInt call below.
     */
    @JvmField
    val PAGE_KEY_AD_STAMP: String = run {
        val shiftMask = KeySource.nextInt() xor 0xdf879494.toInt()
        // toShort keeps only the low 16 bits of the XOR, so offset and shift lie in -32768..32767,
        // e.g. 0x12345678 becomes 0x5678, which is 22136.
        val offset: Short = (MersenneRandom.nextInt() xor 0xffffc2b4.toInt()).toShort()
        val shift: Short = (MersenneRandom.nextInt() xor shiftMask).toShort()
        val encoded = ""
        // The array is sized by the literal's char count; a surrogate pair yields one code point
        // in one slot, so index can finish below the array length, and only the first index
        // entries form the string.
        val codePoints = IntArray(encoded.length)
        val cursor = StringCursor(encoded)
        var index = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.next()
            val codec = CodecStrategy.of(codePoint)
            val value = codec.decode(codePoint)
            // Short operands widen to Int before adding, e.g. offset 3, index 2, value 100 and
            // shift 5 give 110 before encode.
            codePoints[index] = codec.encode(offset + index + value + shift)
            index++
        }
        String(codePoints, 0, index)
    }

    @JvmField
    val PAGE_KEY_AD_RAFFLE: String = run {
        val secondMask = RandomSource.nextInt() xor 0x448173d0
        val first: Short = (SaltSource.nextInt() xor 0xffffb71a.toInt()).toShort()
        val second: Short = (SaltSource.nextInt() xor secondMask).toShort()
        // StringDecoder performs the whole transform with the two derived keys.
        StringDecoder.decodeWithKeys("", first, second)
    }

    @JvmField
    val PAGE_KEY_AD_MAP: String = run {
        val mask = SeedSource.nextInt() xor 0xbe434fa3.toInt()
        val key: Short = (NonceSource.nextInt() xor mask).toShort()
        val encoded = ""
        val codePoints = IntArray(encoded.length)
        val cursor = StringCursor(encoded)
        var index = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.next()
            val codec = CodecStrategy.of(codePoint)
            val value = codec.decode(codePoint)
            // The key table is indexed modulo its size, so positions past its end wrap, e.g. with
            // 4 keys index 6 uses keys[2].
            val keys = ShortTable.keys
            // The table entry is XORed with twice the key plus the index, and the decoded value is
            // added afterwards.
            codePoints[index] = codec.encode((keys[index % keys.size].toInt() xor (key + key + index)) + value)
            index++
        }
        String(codePoints, 0, index)
    }

    @JvmField
    val PAGE_KEY_AD_BANNER_CUT7: String = run {
        val first: Short = (NonceSource.nextInt() xor 0xffffcff3.toInt()).toShort()
        val second: Short = (NonceSource.nextInt() xor 0xffff909e.toInt()).toShort()
        // Both keys come from NonceSource with fixed masks, and StringUnscrambler.unscramble does
        // the rest.
        StringUnscrambler.unscramble("", first, second)
    }

    @JvmField
    val PAGE_KEY_AD_BANNER_CUT5: String = run {
        val mask = EntropySource.nextInt() xor 0x665a28f4
        val key: Short = (SaltSource.nextInt() xor mask).toShort()
        val encoded = ""
        val codePoints = IntArray(encoded.length)
        val cursor = StringCursor(encoded)
        var index = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.next()
            val codec = CodecStrategy.of(codePoint)
            val value = codec.decode(codePoint)
            // Single-key variant: key plus position plus decoded value.
            codePoints[index] = codec.encode(key + index + value)
            index++
        }
        String(codePoints, 0, index)
    }

    @JvmField
    val PAGE_KEY_AD_BANNER_CUT3: String = run {
        val mask = RandomSource.nextInt() xor 0xbb7eaf32.toInt()
        val key: Short = (SeedGenerator.nextInt() xor mask).toShort()
        val encoded = ""
        val codePoints = IntArray(encoded.length)
        val cursor = StringCursor(encoded)
        var index = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.next()
            val codec = CodecStrategy.of(codePoint)
            val value = codec.decode(codePoint)
            // The key is counted three times, e.g. key 2, index 1 and value 60 give 67.
            codePoints[index] = codec.encode(key + key + key + index + value)
            index++
        }
        String(codePoints, 0, index)
    }

    @JvmField
    val PAGE_KEY_AD_BANNER_CUT1: String = run {
        val firstMask = NonceSource.nextInt() xor 0x95084091.toInt()
        val secondMask = KeySource.nextInt() xor 0xdf87b665.toInt()
        val first: Short = (EntropySource.nextInt() xor firstMask).toShort()
        val second: Short = (EntropySource.nextInt() xor secondMask).toShort()
        // Masks come from NonceSource and KeySource and keys from EntropySource, and the literal
        // goes through unshuffle rather than unscramble.
        StringUnscrambler.unshuffle("", first, second)
    }

    /**
     * Plain mutable property; nothing in this object assigns it after construction.
     */
    var adStampCode = ""

    var adMapCode = ""

    var adRaffleCode = ""
}
