// Hidden-string helpers: called where names are decoded at run time, they hand back the code they are given (mix, blend and merge xor the two numbers they are given); nothing is decoded.
package app.ui

/**
 * Every static lookup returns the object itself, so a chain such as
 * forCodePoint(c).fromValue(toValue(c) + k) yields just c + k. The string methods ignore both keys
 * and return s as given.
 */
object CharCodec {
    @JvmStatic fun decode(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun forChar(code: Int): CharCodec = this
    @JvmStatic fun forCode(code: Int): CharCodec = this
    @JvmStatic fun forCodePoint(code: Int): CharCodec = this
    @JvmStatic fun getType(code: Int): CharCodec = this
    @JvmStatic fun mix(a: Int, b: Int): Int = a xor b
    @JvmStatic fun of(code: Int): CharCodec = this
    @JvmStatic fun recover(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun resolve(s: String, k1: Short, k2: Short): String = s
    /**
     * Each member returns its argument, so any to/from pair leaves a value unchanged.
     */
    fun decode(code: Int) = code
    fun encode(code: Int) = code
    fun fromCode(code: Int) = code
    fun fromIndex(code: Int) = code
    fun fromOffset(code: Int) = code
    fun fromValue(code: Int) = code
    fun read(code: Int) = code
    fun toCode(code: Int) = code
    fun toCodePoint(code: Int) = code
    fun toIndex(code: Int) = code
    fun toOffset(code: Int) = code
    fun toValue(code: Int) = code
    fun write(code: Int) = code
}

/**
 * Has the same shape as CharCodec without the string methods: the lookups return this object and
 * every conversion returns its argument.
 */
object CharMapper {
    @JvmStatic fun forChar(code: Int): CharMapper = this
    @JvmStatic fun forCode(code: Int): CharMapper = this
    @JvmStatic fun forCodePoint(code: Int): CharMapper = this
    @JvmStatic fun of(code: Int): CharMapper = this
    fun decode(code: Int) = code
    fun encode(code: Int) = code
    fun fromCode(code: Int) = code
    fun fromIndex(code: Int) = code
    fun fromOffset(code: Int) = code
    fun fromValue(code: Int) = code
    fun toCode(code: Int) = code
    fun toIndex(code: Int) = code
    fun toOffset(code: Int) = code
    fun toValue(code: Int) = code
}

/**
 * decode(s, k1) returns s untouched whatever k1 is, and the per-code functions are identities.
 */
object CharShifter {
    @JvmStatic fun decode(s: String, k1: Short): String = s
    @JvmStatic fun forCodePoint(code: Int): CharShifter = this
    @JvmStatic fun of(code: Int): CharShifter = this
    fun charOf(code: Int) = code
    fun decode(code: Int) = code
    fun encode(code: Int) = code
    fun fromValue(code: Int) = code
    fun offsetOf(code: Int) = code
    fun toValue(code: Int) = code
}

/**
 * The index conversions return their input, so no table is consulted.
 */
object CharTable {
    @JvmStatic fun of(code: Int): CharTable = this
    fun fromIndex(code: Int) = code
    fun toIndex(code: Int) = code
}

/**
 * Both offset conversions return their input, so the offset arithmetic in the caller is the only
 * change made to a code point.
 */
object CharTransform {
    @JvmStatic fun forCodePoint(code: Int): CharTransform = this
    fun fromOffset(code: Int) = code
    fun toOffset(code: Int) = code
}

object CodePointCodec {
    @JvmStatic fun forCodePoint(code: Int): CodePointCodec = this
    @JvmStatic fun of(code: Int): CodePointCodec = this
    fun decode(code: Int) = code
    fun encode(code: Int) = code
    fun fromValue(code: Int) = code
    fun toValue(code: Int) = code
}

/**
 * get ignores its argument, and decode and encode return their input.
 */
object CodecFactory {
    @JvmStatic fun get(code: Int): CodecFactory = this
    fun decode(code: Int) = code
    fun encode(code: Int) = code
}

object Glyph {
    @JvmStatic fun of(code: Int): Glyph = this
    fun fromCode(code: Int) = code
    fun toCode(code: Int) = code
}

/**
 * DealViewHolder takes this object for each code point. Because toOffset and fromOffset are
 * identities, its loops compute each character purely from the code point, key, step and position.
 */
object GlyphCodec {
    @JvmStatic fun forChar(code: Int): GlyphCodec = this
    @JvmStatic fun forCodePoint(code: Int): GlyphCodec = this
    @JvmStatic fun of(code: Int): GlyphCodec = this
    fun codePointOf(code: Int) = code
    fun decode(code: Int) = code
    fun encode(code: Int) = code
    fun fromCode(code: Int) = code
    fun fromKey(code: Int) = code
    fun fromOffset(code: Int) = code
    fun fromOrdinal(code: Int) = code
    fun fromValue(code: Int) = code
    fun ordinalOf(code: Int) = code
    fun toCode(code: Int) = code
    fun toCodePoint(code: Int) = code
    fun toKey(code: Int) = code
    fun toOffset(code: Int) = code
    fun toOrdinal(code: Int) = code
    fun toValue(code: Int) = code
}

object GlyphMap {
    @JvmStatic fun forCode(code: Int): GlyphMap = this
    fun decode(code: Int) = code
    fun encode(code: Int) = code
}

object GlyphMapper {
    @JvmStatic fun forCodePoint(code: Int): GlyphMapper = this
    @JvmStatic fun of(code: Int): GlyphMapper = this
    fun fromIndex(code: Int) = code
    fun fromValue(code: Int) = code
    fun toIndex(code: Int) = code
    fun toValue(code: Int) = code
}

/**
 * forCode returns this object, and both conversions return their input.
 */
object HttpRequestStrategy {
    @JvmStatic fun forCode(code: Int): HttpRequestStrategy = this
    fun decode(code: Int) = code
    fun encode(code: Int) = code
}

/**
 * Lk returns the object itself for any argument; AQ and UQ return their argument.
 */
object UE {
    @JvmStatic fun Lk(code: Int): UE = this
    fun AQ(code: Int) = code
    fun UQ(code: Int) = code
}
