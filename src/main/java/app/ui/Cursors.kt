// Hidden-string helpers: called where names are decoded at run time, they walk the string they are given, one code point at a time; nothing is decoded.
package app.ui

/**
 * i counts UTF-16 units, not code points. Each next call reads the code point at i and advances by
 * Character.charCount, 1 or 2, so a surrogate pair comes back as one value.
 */
class CharCursor(private val s: String) {
    private var i = 0
    /**
     * hasMore and hasNext test the same condition; calling a next method when it is false makes
     * codePointAt throw StringIndexOutOfBoundsException.
     */
    fun hasMore() = i < s.length
    fun hasNext() = i < s.length
    /**
     * All three next methods share one index, so mixing them still walks the string exactly once.
     */
    fun next(): Int = s.codePointAt(i).also { i += Character.charCount(it) }
    fun nextChar(): Int = s.codePointAt(i).also { i += Character.charCount(it) }
    fun nextCode(): Int = s.codePointAt(i).also { i += Character.charCount(it) }
}

class CharReader(private val s: String) {
    private var i = 0
    fun hasMore() = i < s.length
    fun nextChar(): Int = s.codePointAt(i).also { i += Character.charCount(it) }
}

class CodeCursor(private val s: String) {
    private var i = 0
    fun hasNext() = i < s.length
    fun next(): Int = s.codePointAt(i).also { i += Character.charCount(it) }
}

class CodePointCursor(private val s: String) {
    private var i = 0
    fun hasNext() = i < s.length
    fun next(): Int = s.codePointAt(i).also { i += Character.charCount(it) }
}

class CodePointIterator(private val s: String) {
    private var i = 0
    fun hasMore() = i < s.length
    fun hasNext() = i < s.length
    fun hasNextCodePoint() = i < s.length
    fun next(): Int = s.codePointAt(i).also { i += Character.charCount(it) }
    fun nextCodePoint(): Int = s.codePointAt(i).also { i += Character.charCount(it) }
}

/**
 * This is the reader used by the decoding loops. It has no reset and its index only moves forward,
 * so each loop makes a fresh one.
 */
class CodePointReader(private val s: String) {
    private var i = 0
    fun hasMore() = i < s.length
    fun hasNext() = i < s.length
    fun hasNextCodePoint() = i < s.length
    fun next(): Int = s.codePointAt(i).also { i += Character.charCount(it) }
    fun nextCode(): Int = s.codePointAt(i).also { i += Character.charCount(it) }
    fun nextCodePoint(): Int = s.codePointAt(i).also { i += Character.charCount(it) }
}

class CodeReader(private val s: String) {
    private var i = 0
    fun hasMore() = i < s.length
    fun hasNext() = i < s.length
    fun next(): Int = s.codePointAt(i).also { i += Character.charCount(it) }
    fun nextCode(): Int = s.codePointAt(i).also { i += Character.charCount(it) }
}

class StringCursor(private val s: String) {
    private var i = 0
    fun hasNext() = i < s.length
    fun hasNextChar() = i < s.length
    fun hasNextCodePoint() = i < s.length
    fun next(): Int = s.codePointAt(i).also { i += Character.charCount(it) }
    fun nextChar(): Int = s.codePointAt(i).also { i += Character.charCount(it) }
    fun nextCodePoint(): Int = s.codePointAt(i).also { i += Character.charCount(it) }
}

/**
 * CK reports whether characters remain, and TK returns the next code point with the same
 * surrogate-pair step as the other cursors.
 */
class lk(private val s: String) {
    private var i = 0
    fun CK() = i < s.length
    fun TK(): Int = s.codePointAt(i).also { i += Character.charCount(it) }
}
