// Hidden-string helpers: called where names are decoded at run time, they walk the string they are given, one code point at a time; nothing is decoded.
package web

class CharCursor(private val s: String) {
    private var i = 0
    fun hasNext() = i < s.length
    /**
     * Advances past a whole code point, one char or two for a surrogate pair, so i never stops
     * inside a pair.
     */
    fun next(): Int = s.codePointAt(i).also { i += Character.charCount(it) }
}
