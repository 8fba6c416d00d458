// Hidden-string helpers: called where names are decoded at run time, they hand back the code they are given (mix, blend and merge xor the two numbers they are given); nothing is decoded.
package textcodec

object CharCodec {
    /**
     * of ignores code and returns this singleton, so of(...).decode(...) behaves exactly like
     * calling decode on CharCodec directly.
     */
    @JvmStatic fun of(code: Int): CharCodec = this
    fun decode(code: Int) = code
    fun encode(code: Int) = code
}
