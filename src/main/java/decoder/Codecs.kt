// Hidden-string helpers: called where names are decoded at run time, they hand back the code they are given (mix, blend and merge xor the two numbers they are given); nothing is decoded.
package decoder

object CharCodec {
    /**
     * Returns the CharCodec object itself, whatever code is given.
     */
    @JvmStatic fun of(code: Int): CharCodec = this
    /**
     * Both conversions hand back code unchanged, so applying them in either order gives the input.
     */
    fun fromCode(code: Int) = code
    fun toCode(code: Int) = code
}
