/*
 * MemberCode wraps one nullable string, compares and hashes by that string alone, and writes it to
 * a Parcel. Both copy and Creator.createFromParcel build new instances through reflection,
 * resolving a class and a constructor parameter type from names decoded at runtime. The decoding
 * keys come from provider objects such as SeedSource, NoiseSource and MaskProvider, mixed with
 * fixed constants. toString joins a decoded prefix, the code and a decoded suffix. The Parcel
 * holds only the string, so writing and reading must stay in the same order.
 */
package tw.com.eldevan.www.familymark.api.family.response.newresponse

import android.os.Parcel
import android.os.Parcelable
import java.lang.reflect.InvocationTargetException
import web.CharCodec
import web.DualKeyDecoder
import app.ui.EntropySource
import web.KeyProvider
import web.MaskProvider
import web.NoiseSource
import web.NonceProvider
import web.SaltProvider
import app.ui.SeedSource
import web.SingleKeyDecoder
import app.ui.StringCursor

/**
 * Equality and hashing depend only on memberCode, and component1 returns that value for
 * destructuring.
 */
class MemberCode(val memberCode: String?): Parcelable {
    operator fun component1(): String? {
        return memberCode
    }

    // The class and its constructor are looked up by names decoded at runtime.
    fun copy(memberCode: String? = this.memberCode): MemberCode {
        val classMask = 1964549535.inv() and 0x5c7961cc or (1551458764.inv() and 0x7518a59f)
        val classKey = (-694286051).inv() and classMask or (classMask.inv() and 0xd69e091d.toInt())
        val seed = SeedSource.key()
        // Only the low 16 bits of the mixed key reach the decoder, because of toShort().
        val memberClass = Class.forName(SingleKeyDecoder.unmask("",
                (classKey.inv() and seed or (seed.inv() and classKey)).toShort()))
        val parameterTypes = arrayOfNulls<Class<*>>(1)
        val salt = SaltProvider.key()
        val firstKey = (-1149315947).inv() and salt or (salt.inv() and 0xbb7ed495.toInt())
        val noise = NoiseSource.key()
        val secondMask = (0x35bc4d7f or 0x15c45a5d) and (901533055.inv() or 365189725.inv())
        val entropy = EntropySource.key()
        parameterTypes[0] = Class.forName(DualKeyDecoder.unscramble("",
                (firstKey.inv() and entropy or (entropy.inv() and firstKey)).toShort(),
                (EntropySource.key() xor ((noise or secondMask) and (noise.inv() or secondMask.inv()))).toShort()))
        val arguments = arrayOf<Any?>(memberCode)
        val constructor = memberClass.getConstructor(*parameterTypes)
        val instance = try {
            constructor.isAccessible = true
            constructor.newInstance(*arguments)
        } catch (e: InvocationTargetException) {
            // Rethrowing the cause raises the constructor's own exception instead of the
            // reflection wrapper. The !! throws a NullPointerException if there is no cause.
            throw e.cause!!
        }
        // The cast throws ClassCastException if the resolved class is not a MemberCode.
        return instance as MemberCode
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MemberCode) {
            return false
        }
        // Two null codes count as equal here.
        if (memberCode != other.memberCode) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val memberCode = this.memberCode
        // A null code hashes to 0, which matches equals treating two nulls as equal.
        return memberCode?.hashCode() ?: 0
    }

    override fun toString(): String {
        val memberCode = this.memberCode
        val builder = StringBuilder()
        val prefixKey = MaskProvider.key() xor 0x9ee82bc1.toInt()
        val nonce = NonceProvider.key()
        val prefixed = builder.append(SingleKeyDecoder.unscramble("",
                (prefixKey.inv() and nonce or (nonce.inv() and prefixKey)).toShort())).append(memberCode)
        val offsetKey = NonceProvider.key() xor ((0x1783e77e or 0x828be52b.toInt()) and (394520446.inv() or (-2104761045).inv()))
        val scaleKey = ((0x5dc756a0 or 0x566044e) and (1573344928.inv() or 90571854.inv())) xor 0xa75e91d9.toInt()
        val offsetMask = MaskProvider.key()
        // (a or b) and (a.inv() or b.inv()) is XOR. toShort().toInt() sign-extends the low 16
        // bits, so offset lies in -32768..32767.
        val offset = ((offsetMask or offsetKey) and (offsetMask.inv() or offsetKey.inv())).toShort().toInt()
        val scaleMask = MaskProvider.key()
        val scale = ((scaleMask or scaleKey) and (scaleMask.inv() or scaleKey.inv())).toShort().toInt()
        val chars = IntArray("".length)
        val cursor = StringCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.next()
            val codec = CharCodec.of(codePoint)
            val value = codec.decode(codePoint)
            val step = index * scale
            // Each character's value is lowered by (index*scale) XOR offset, so the amount changes
            // with position. At index 0 it is just offset.
            chars[index] = codec.encode(value - ((step or offset) and (step.inv() or offset.inv())))
            index++
        }
        return prefixed.append(String(chars, 0, index)).toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This is the only field written, and createFromParcel reads it back with readString
        // before anything else.
        parcel.writeString(memberCode)
    }
    override fun describeContents(): Int {
        return 0
    }

    class Creator: Parcelable.Creator<MemberCode> {
        // The class and the constructor's parameter type are looked up by names decoded at runtime.
        override fun createFromParcel(parcel: Parcel): MemberCode {
            val memberCode = parcel.readString()
            val classKey = KeyProvider.key() xor 0xb6e16f8a.toInt()
            val memberClass = Class.forName(SingleKeyDecoder.unshift("",
                    (SeedSource.key() xor classKey).toShort()))
            val parameterTypes = arrayOfNulls<Class<*>>(1)
            val typeKey = NonceProvider.key() xor ((0x2164ddd4 or 0x4b93693b) and (560258516.inv() or 1267951931.inv()))
            val shift = (NoiseSource.key() xor typeKey).toShort().toInt()
            val chars = IntArray("".length)
            val cursor = StringCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.next()
                val codec = CharCodec.of(codePoint)
                // Here the per-position amount is shift XOR index rather than a product.
                chars[index] = codec.encode(codec.decode(codePoint) - (shift xor index))
                // Since a+b equals (a and b)+(a or b), this adds 1 to index. For example, with
                // index 2 it gives 0+3=3.
                index = (index and 1) + (index or 1)
            }
            // Only the first index entries are filled, so the string stops there.
            parameterTypes[0] = Class.forName(String(chars, 0, index))
            val arguments = arrayOf<Any?>(memberCode)
            val constructor = memberClass.getConstructor(*parameterTypes)
            val instance = try {
                constructor.isAccessible = true
                constructor.newInstance(*arguments)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            return instance as MemberCode
        }

        override fun newArray(size: Int): Array<MemberCode?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemberCode> = Creator()
    }
}
