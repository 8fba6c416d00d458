/*
 * Holds a nullable access token and lets it travel between Android components as a Parcelable.
 * Both copy and the parcel Creator build new instances by reflection: they compute a class name
 * and a parameter class name at runtime from keyed helper sources, look up the matching
 * one-argument constructor and call it with the token. toString wraps the token between a prefix
 * and a suffix that are also computed at runtime. Equality and hashing depend on the token alone,
 * and writeToParcel writes only that string, which createFromParcel reads back.
 */
package tw.com.eldevan.www.familymark.api.family.response.newresponse

import android.os.Parcel
import android.os.Parcelable
import java.lang.reflect.InvocationTargetException
import web.CharCipher
import web.CharCodec
import app.ui.EntropySource
import web.KeySource
import web.MaskSource
import web.NonceSource
import app.ui.RandomSource
import web.SaltSource
import app.ui.StringCursor
import web.SymbolCipher
import web.TextCipher

class OauthToken(
        val accessToken: String?
) : Parcelable {

    /**
     * Lets callers destructure an instance to get the token, the way a data class would.
     */
    operator fun component1(): String? = accessToken

    // The new instance is built through a constructor whose class names are decoded at runtime
    @Throws(Throwable::class)
    fun copy(accessToken: String? = this.accessToken): OauthToken {
        val salt = SaltSource.nextKey()
        // Only the low 16 bits of the mixed key survive the toShort conversion.
        val ownerClass = Class.forName(
                TextCipher.decode(
                        "",
                        (SaltSource.nextKey() xor (salt xor 0xBE434AFD.toInt())).toShort()
                )
        )
        val parameterClass = Class.forName(
                CharCipher.decode(
                        "",
                        (SaltSource.nextKey() xor -0x1d68).toShort()
                )
        )
        // getConstructor finds public constructors only; NoSuchMethodException propagates if none
        // takes parameterClass.
        val constructor = ownerClass.getConstructor(parameterClass)
        val instance = try {
            constructor.isAccessible = true
            constructor.newInstance(accessToken)
        } catch (e: InvocationTargetException) {
            // Rethrows the exception raised by the constructor itself rather than the reflection
            // wrapper around it.
            throw e.cause!!
        }
        // The cast throws ClassCastException unless the loaded class is OauthToken or a subclass.
        return instance as OauthToken
    }

    override fun toString(): String {
        val nonce = NonceSource.nextKey() xor 0x86E4A7BE.toInt()
        val builder = StringBuilder()
                .append(
                        CharCipher.unscramble(
                                "",
                                (nonce xor KeySource.nextKey()).toShort()
                        )
                )
                .append(
                        accessToken
                )
        // Each character is shifted by key xor index, so the same input character changes
        // differently at each position: index 0 adds key and index 1 adds key xor 1.
        val key = (RandomSource.nextKey() xor -0x17ba).toShort()
        val codePoints = IntArray("".length)
        val cursor = StringCursor("")
        var index = 0
        // Decodes the closing text one character at a time
        while (cursor.hasNext()) {
            val ch = cursor.next()
            val codec = CharCodec.of(ch)
            codePoints[index] = codec.encode((key.toInt() xor index) + codec.decode(ch))
            index++
        }
        // Only the first index slots are used, which matches the number of characters the cursor
        // produced.
        return builder.append(String(codePoints, 0, index)).toString()
    }

    override fun describeContents() = 0

    /**
     * A null token hashes to 0, which keeps hashing consistent with equals treating two null
     * tokens as equal.
     */
    override fun hashCode() =
            accessToken?.hashCode() ?: 0

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OauthToken) {
            return false
        }
        return accessToken == other.accessToken
    }

    override fun writeToParcel(
            parcel: Parcel,
            flags: Int
    ) {
        // This single string is the only thing createFromParcel reads back, so the write and read
        // order must stay in step.
        parcel.writeString(
                accessToken
        )
    }

    class Creator : Parcelable.Creator<OauthToken> {
        override fun createFromParcel(parcel: Parcel): OauthToken {
            val accessToken = parcel.readString()
            val key = (KeySource.nextKey() xor 0x9ee80b69.toInt() xor EntropySource.nextKey()).toShort()
            val codePoints = IntArray("".length)
            val cursor = StringCursor("")
            var index = 0
            // Decodes the target class name one character at a time
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val codec = CharCodec.of(ch)
                // Unlike toString, the shift here is key + index, so index 2 adds key + 2.
                codePoints[index] = codec.encode(key.toInt() + index + codec.decode(ch))
                index++
            }
            // ClassNotFoundException propagates if the computed name does not resolve to a loaded
            // class.
            val ownerClass = Class.forName(String(codePoints, 0, index))
            val mask = MaskSource.nextKey()
            val parameterClass = Class.forName(
                    SymbolCipher.decode(
                            "",
                            (EntropySource.nextKey() xor (mask xor 0x95086e3f.toInt())).toShort()
                    )
            )
            val constructor = ownerClass.getConstructor(parameterClass)
            val instance = try {
                constructor.isAccessible = true
                constructor.newInstance(accessToken)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            return instance as OauthToken
        }

        /**
         * Parcelable uses this to unparcel arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<OauthToken?> =
                arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OauthToken> = Creator()
    }
}
