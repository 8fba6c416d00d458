// Hidden-string helpers: called where names are decoded at run time, they hand back the code they are given (mix, blend and merge xor the two numbers they are given); nothing is decoded.
package web

object CharCodec {
    /**
     * Each factory returns the same single object whatever code it gets, so calls on its result
     * reach the methods below.
     */
    @JvmStatic fun forChar(code: Int): CharCodec = this
    @JvmStatic fun forCodePoint(code: Int): CharCodec = this
    @JvmStatic fun of(code: Int): CharCodec = this
    /**
     * Every conversion here returns the number it was passed, unchanged.
     */
    fun decode(code: Int) = code
    fun encode(code: Int) = code
    fun fromValue(code: Int) = code
    fun toValue(code: Int) = code
}

object GlyphCodec {
    @JvmStatic fun forChar(code: Int): GlyphCodec = this
    fun decode(code: Int) = code
    fun encode(code: Int) = code
}
