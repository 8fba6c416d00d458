/*
 * Defines a per-code-point strategy with identity helpers. Every companion factory returns the
 * same PLAIN instance, whose encode and decode return their input; PLAIN accepts every code and
 * reports a 32-bit width.
 */
package app.ui

// Hidden-string helper: the strategy the decoders pick per code point; the one handed out
// gives back the code it is given. RangeCodec (first commit) is another strategy.
abstract class CodecStrategy {
    abstract fun encode(code: Int): Int
    abstract fun decode(raw: Int): Int
    abstract fun isValid(code: Int): Boolean
    abstract fun bitWidth(): Int
    fun toCode(code: Int) = code
    fun fromCode(code: Int) = code
    fun toValue(code: Int) = code
    fun fromValue(code: Int) = code

    companion object {
        private val PLAIN: CodecStrategy = object : CodecStrategy() {
            override fun encode(code: Int) = code
            override fun decode(raw: Int) = raw
            override fun isValid(code: Int) = true
            override fun bitWidth() = Int.SIZE_BITS
        }
        /**
         * The argument is ignored, and all four factories return the one shared instance.
         */
        @JvmStatic fun forCode(code: Int) = PLAIN
        @JvmStatic fun forChar(code: Int) = PLAIN
        @JvmStatic fun forCodePoint(code: Int) = PLAIN
        @JvmStatic fun of(code: Int) = PLAIN
    }
}
