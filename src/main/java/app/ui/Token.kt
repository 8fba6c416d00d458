/*
 * Wraps a mutable string whose current value drives equality, hashing and the text form.
 * createToken loads a class, and the single parameter type of its constructor, by names decoded at
 * runtime. It then calls that constructor with the given string, which defaults to the current
 * one, and expects a Token back. toString places the current token between a decoded prefix and a
 * decoded suffix.
 */
package app.ui

import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

/**
 * Equality and hash both follow the current token, so a Token held in a hash-based collection
 * changes its hash if setToken is called.
 */
class Token(private var token: String) {

    fun setToken(token: String) {
        this.token = token
    }

    fun getToken(): String {
        return token
    }

    // Builds a new Token through a one-argument constructor looked up by reflection.
    fun createToken(newToken: String = token): Token {
        val classSeed = MersenneRandom.nextInt()
        // The class-name key is a KeySeedSource value xor (classSeed xor a constant), cut to a
        // Short.
        val targetClass: Class<*> = Class.forName(StringCodec.decodeOffset("", (KeySeedSource.next() xor ((classSeed or 0xdf87e21a.toInt()) and (classSeed.inv() or (-544742886).inv()))).toShort()))
        val paramSeed = MersenneRandom.nextInt()
        val paramKey = (SeedGenerator.nextInt() xor ((-544754950).inv() and paramSeed or (paramSeed.inv() and 0xdf87b2fa.toInt()))).toShort()
        val paramCodes = IntArray("".length)
        val paramCursor = StringCursor("")
        var paramLength = 0
        while (paramCursor.hasNext()) {
            val code = paramCursor.nextChar()
            val codec = CodecStrategy.forCode(code)
            val encoded = codec.encode(code)
            // sum starts at paramKey and the loop adds paramKey again, so each char drops by twice
            // the key plus its index; with key 3, index 2 drops by 8.
            var sum = paramKey.toInt()
            var carry = paramKey.toInt()
            while (carry != 0) {
                val partial = sum xor carry
                carry = (sum and carry) shl 1
                sum = partial
            }
            paramCodes[paramLength] = codec.decode(encoded - (sum + paramLength))
            // Adds 1 to paramLength with xor and carry.
            var increment = 1
            while (increment != 0) {
                val next = paramLength xor increment
                increment = (paramLength and increment) shl 1
                paramLength = next
            }
        }
        // getConstructor then matches only a public constructor whose one parameter has exactly
        // this decoded type.
        val parameterTypes = arrayOf<Class<*>>(Class.forName(String(paramCodes, 0, paramLength)))
        val args = arrayOf<Any?>(newToken)
        val constructor: Constructor<*> = targetClass.getConstructor(*parameterTypes)
        val created: Any?
        try {
            constructor.setAccessible(true)
            // newInstance passes newToken; an exception from the constructor itself is rethrown
            // unwrapped.
            created = constructor.newInstance(*args)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }

        // The created object must be a Token, or this cast throws ClassCastException.
        return created as Token
    }

    /**
     * Read-only view of the same value getToken returns.
     */
    val value: String
        get() = token

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Token) {
            return false
        }
        if (token != other.token) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return token.hashCode()
    }

    override fun toString(): String {
        val token = this.token
        val builder = StringBuilder()
        val prefixSeed = EntropySource.nextInt()
        val prefixMask = ((-1628947914).inv() and prefixSeed) or (prefixSeed.inv() and 0x9ee83a36.toInt())
        val prefixKey = (SeedGenerator.nextInt() xor (0x3fb3524f xor 0xc04c8ac5.toInt())).toShort()
        val stepSeed = SeedGenerator.nextInt()
        val prefixStep = ((prefixMask.inv() and stepSeed) or (stepSeed.inv() and prefixMask)).toShort()
        val prefixCodes = IntArray("".length)
        val prefixCursor = StringCursor("")
        var prefixLength = 0
        while (prefixCursor.hasNext()) {
            val code = prefixCursor.nextChar()
            val codec = CodecStrategy.forCode(code)
            val encoded = codec.encode(code)
            val offset = prefixLength * prefixStep
            // (k.inv() and off) or (off.inv() and k) is k xor off, so each prefix char is encoded
            // plus (key xor index * step). For key 5, index 1 and step 3, it adds 6.
            prefixCodes[prefixLength] = codec.decode(((prefixKey.toInt().inv() and offset) or (offset.inv() and prefixKey.toInt())) + encoded)
            // (n and 1) + (n or 1) equals n + 1.
            prefixLength = (prefixLength and 1) + (prefixLength or 1)
        }
        val withToken = builder.append(String(prefixCodes, 0, prefixLength)).append(token)
        val suffixSeed = KeySeedSource.next()
        // The suffix is decoded with its own key and appended after the raw token.
        return withToken.append(TextDecoder.decodeString("", (SeedGenerator2.nextInt2() xor ((suffixSeed or 0xbe436168.toInt()) and (suffixSeed.inv() or (-1102880408).inv()))).toShort())).toString()
    }
}
