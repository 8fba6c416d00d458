/*
 * MarqueeSetting is a Parcelable value holding one float, pieceOfSec. Equality and hashing depend
 * on that float alone. copy and the parcel Creator both build new instances by working out a class
 * name at run time and calling its public float constructor through reflection. toString joins a
 * computed prefix, the float and a computed suffix. writeToParcel and createFromParcel pass the
 * single float in the same order.
 */
package tw.com.eldevan.www.familymark.api.family.response.newresponse

import android.os.Parcel
import android.os.Parcelable
import java.lang.reflect.InvocationTargetException
import app.ui.CodecStrategy
import app.ui.EntropySource
import web.KeySource
import web.NameCodec
import app.ui.SeedGenerator
import app.ui.SeedGenerator2
import app.ui.SeedSource
import app.ui.ShortTable
import app.ui.StringCursor

class MarqueeSetting(val pieceOfSec: Float) : Parcelable {

    /**
     * Lets callers destructure an instance, as in val (seconds) = setting.
     */
    operator fun component1(): Float = pieceOfSec

    @Throws(Throwable::class)
    fun copy(pieceOfSec: Float = this.pieceOfSec): MarqueeSetting {
        val base = SeedSource.getSeedInt()
        val mask = (1028638269.inv() and 0x79cedfe5) or (2043600869.inv() and 0x3d4fc63d)
        val mixed = base xor mask
        val salt = SeedGenerator2.nextInt2()
        // The key is cut to a Short before the character loop uses it.
        val key = (salt xor mixed).toShort()
        // Decode the target class name
        val codes = IntArray("".length)
        val cursor = StringCursor("")
        var length = 0
        while (cursor.hasNext()) {
            val point = cursor.next()
            val codec = CodecStrategy.forCode(point)
            val encoded = codec.encode(point)
            val table = ShortTable.values
            val tableKey = table[length % table.size]
            // The per-character offset mixes a table entry, chosen by position modulo the table
            // size, with twice the key plus the position; for key 3 at position 1 that adds 7
            // before the xor.
            val offset = tableKey.toInt() xor (key + key + length)
            codes[length] = codec.decode(offset + encoded)
            length++
        }
        // Only the first length decoded code points form the class name; the lookup throws
        // ClassNotFoundException if no such class is found.
        val type = Class.forName(String(codes, 0, length))
        // Only a public constructor taking a primitive float matches; any other signature throws
        // NoSuchMethodException.
        val constructor = type.getConstructor(java.lang.Float.TYPE)
        val result = try {
            constructor.isAccessible = true
            constructor.newInstance(pieceOfSec)
        } catch (e: InvocationTargetException) {
            // Unwraps the reflection wrapper so the constructor's own exception reaches the
            // caller, as declared by @Throws(Throwable).
            throw e.cause!!
        }
        // The cast throws ClassCastException unless the built object is a MarqueeSetting.
        return result as MarqueeSetting
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MarqueeSetting) return false

        // compareTo is used rather than ==, so NaN equals NaN and 0.0f differs from -0.0f, which
        // matches Float.hashCode.
        if (pieceOfSec.compareTo(other.pieceOfSec) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        return pieceOfSec.hashCode()
    }

    override fun toString(): String {
        val pieceOfSec = this.pieceOfSec
        val builder = StringBuilder()
        val first = KeySource.nextInt()
        val second = SeedGenerator.nextInt()
        val mask = ((-1794607054).inv() and second) or (second.inv() and 0x95087832.toInt())
        val key = (KeySource.nextInt() xor
                ((first or 0xbe4374ff.toInt()) and (first.inv() or (-1102875393).inv()))).toShort()
        val third = KeySource.nextInt()
        // The (a or b) and (a.inv() or b.inv()) form is a xor b, so shift is third xor mask.
        val shift = ((third or mask) and (third.inv() or mask.inv())).toShort()
        // Decode the text placed before the value
        val prefixCodes = IntArray("".length)
        val prefixCursor = StringCursor("")
        var prefixLength = 0
        while (prefixCursor.hasNext()) {
            val point = prefixCursor.next()
            val codec = CodecStrategy.forCode(point)
            val encoded = codec.encode(point)
            // Each prefix character is recovered by subtracting the key plus its position and then
            // the shift.
            prefixCodes[prefixLength] = codec.decode(encoded - (key + prefixLength) - shift)
            prefixLength++
        }
        val withValue = builder.append(String(prefixCodes, 0, prefixLength)).append(pieceOfSec)
        val suffixMask = ((0x7e47b2cb or 0x16d41472) and (2118628043.inv() or 382997618.inv())) xor
                0x976c7042.toInt()
        val suffixSeed = SeedSource.getSeedInt()
        // This expression equals suffixMask xor suffixSeed.
        val suffixKey = ((suffixMask.inv() and suffixSeed) or (suffixSeed.inv() and suffixMask)).toShort()
        // Decode the text placed after the value
        val suffixCodes = IntArray("".length)
        val suffixCursor = StringCursor("")
        var suffixLength = 0
        while (suffixCursor.hasNext()) {
            val point = suffixCursor.next()
            val codec = CodecStrategy.forCode(point)
            // Suffix characters add, rather than subtract, the key plus position.
            suffixCodes[suffixLength] = codec.decode(suffixKey + suffixLength + codec.encode(point))
            suffixLength++
        }
        return withValue.append(String(suffixCodes, 0, suffixLength)).toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The only value written; createFromParcel must read exactly one float back.
        parcel.writeFloat(pieceOfSec)
    }

    class Creator : Parcelable.Creator<MarqueeSetting> {
        @Throws(Throwable::class)
        override fun createFromParcel(parcel: Parcel): MarqueeSetting {
            val value = parcel.readFloat()
            val mask = (0x86d458c or 0xf792ce09.toInt()) and (141378956.inv() or (-141373943).inv())
            val seed = EntropySource.nextInt()
            val type = Class.forName(
                NameCodec.decode(
                    "",
                    ((seed or mask) and (seed.inv() or mask.inv())).toShort(),
                    (EntropySource.nextInt() xor
                            (((-525349493).inv() and 0x1f503a4f) or (525351503.inv() and 0xe0afcd8b.toInt()))).toShort()
                )
            )
            val constructor = type.getConstructor(java.lang.Float.TYPE)
            val result = try {
                constructor.isAccessible = true
                constructor.newInstance(value)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            return result as MarqueeSetting
        }

        override fun newArray(size: Int): Array<MarqueeSetting?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarqueeSetting> = Creator()
    }
}
