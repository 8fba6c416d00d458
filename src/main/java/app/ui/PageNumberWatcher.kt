/*
 * Recolours the page-number field and toggles its error view on every text change. onTextChanged
 * resolves a binding getter on the host by name, calls it, and wraps the binding's content
 * background for tinting. It then picks one of three outcomes. A non-empty text that matches a
 * built pattern and parses to a page from 0 to SearchView.maxPage(host) gets the normal colour and
 * a hidden error view, and the method returns early. An empty text gets the same; any other text
 * gets the error colour and a visible error view. Each outcome fetches the binding again through
 * fresh reflective lookups before writing to it.
 */
package app.ui

import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.graphics.drawable.DrawableCompat
import java.lang.reflect.InvocationTargetException

/**
 * Validates the entered page number against the host's maximum page.
 *
 * An empty field or a page in `0..maxPage` keeps the normal tint and hides the
 * error view; any other input gets the error tint and shows the error view.
 * The binding getters are looked up by encoded class and method names.
 */
class PageNumberWatcher internal constructor(
    private val host: SearchView,
) : TextWatcher {

    /** No-op. */
    override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    /** No-op. */
    override fun afterTextChanged(s: Editable?) = Unit

    /**
     * Start, before and count are ignored, so the result depends only on s and on the host's
     * maximum page.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val seed = KeySeed.value()
        val classKey = seed xor 0xdf87ae34.toInt()
        val base = KeyBase.value()
        val hostClass = Class.forName(StringDecoder.decodeWithKey("", (classKey xor base).toShort()))
        val nameKey = KeyShift.value() xor (0x54571c32 xor 0xcabf4e6b.toInt())
        val mix = KeyMix.value()
        // toShort().toInt() keeps the low 16 bits and sign-extends them: 0x1FFFF becomes -1, while
        // 0x42 stays 66.
        val nameShift = (mix xor nameKey).toShort().toInt()
        val nameCodes = IntArray("".length)
        val nameReader = CodePointIterator("")
        var nameLength = 0
        while (nameReader.hasNext()) {
            val codePoint = nameReader.next()
            val transform = CharTransform.forCodePoint(codePoint)
            // Each code point moves back within its CharTransform range by nameShift xor index, so
            // with nameShift 4 the characters at indices 0, 1 and 2 move back by 4, 5 and 6.
            nameCodes[nameLength] = transform.fromOffset(transform.toOffset(codePoint) - (nameShift xor nameLength))
            nameLength++
        }
        val getBinding = hostClass.getMethod(String(nameCodes, 0, nameLength))
        val binding = try {
            getBinding.isAccessible = true
            getBinding.invoke(host)
        } catch (e: InvocationTargetException) {
            // Rethrows whatever the getter itself threw instead of the reflective wrapper; each
            // later invoke unwraps the same way.
            throw e.cause!!
        }
        val background: Drawable = (binding as SearchViewBinding).contentView.background
        // The wrapped drawable is what DrawableCompat.setTint tints below; every branch then
        // assigns it back as the content view's background.
        val drawable: Drawable = DrawableCompat.wrap(background)
        // Holds the length of the entered text, not a parsed number; only a length above zero
        // reaches the pattern check.
        val currentPage = s.toString().length
        // Colour resource passed to getColor when the input is accepted or empty; the rejection
        // branch uses a different resource.
        val normalColor = 0x7f06003f

        if (currentPage > 0) {
            val patternKey = (KeyMask.value() xor (0x9b26efbd.toInt() xor 0x64d95465)).toShort().toInt()
            val patternCodes = IntArray("".length)
            val patternReader = CodePointIterator("")
            var patternLength = 0
            while (patternReader.hasNext()) {
                val codePoint = patternReader.next()
                val transform = CharTransform.forCodePoint(codePoint)
                val offset = transform.toOffset(codePoint)
                val table = KeyTable.entries
                val tableKey = table[patternLength % table.size].toInt()
                val step = patternKey + patternKey + patternLength
                // Unlike the name loops, this one adds. Each code point moves forward by (2 *
                // patternKey + index) xor the KeyTable entry at index modulo the table size, so
                // the table repeats when the pattern is longer than it.
                patternCodes[patternLength] = transform.fromOffset((step xor tableKey) + offset)
                patternLength++
            }
            val pattern = String(patternCodes, 0, patternLength)
            // matches requires the whole text to fit the pattern, not just part of it; text that
            // fails falls through to the non-empty branch below and is marked as an error.
            if (Regex(pattern).matches(s.toString())) {
                val target = SearchView.maxPage(host)
                val enteredPage = s.toString().toInt()
                // Accepts pages from 0 through the host's maximum inclusive. If maxPage returns 10
                // and the pattern accepts the text, "10" passes here, while "11" falls through to
                // the error branch.
                if (enteredPage >= 0 && enteredPage <= target) {
                    DrawableCompat.setTint(drawable, host.context.resources.getColor(normalColor))
                    val classKey1 = 0x4e69dcd9 xor 0xb1965ca5.toInt()
                    val classKey2 = 0x5e30c228 xor 0x3896310 xor 0xa2463717.toInt()
                    val base1 = KeyBase.value()
                    val base2 = KeyBase.value()
                    val hostClass1 = Class.forName(
                        PairedStringDecoder.decodeWithKeys(
                            "",
                            (base1 xor classKey1).toShort(),
                            (classKey2 xor base2).toShort(),
                        ),
                    )
                    val nameShift1 = (KeyOffset.value() xor (0xa9b5d0d9.toInt() xor 0x564a6330)).toShort().toInt()
                    val nameCodes1 = IntArray("".length)
                    val nameReader1 = CodePointIterator("")
                    var nameLength1 = 0
                    while (nameReader1.hasNext()) {
                        val codePoint = nameReader1.next()
                        val transform = CharTransform.forCodePoint(codePoint)
                        // Here the shift is added rather than subtracted: the code point at index
                        // i moves forward by nameShift1 + i.
                        nameCodes1[nameLength1] = transform.fromOffset(nameShift1 + nameLength1 + transform.toOffset(codePoint))
                        nameLength1++
                    }
                    val getBinding1 = hostClass1.getMethod(String(nameCodes1, 0, nameLength1))
                    val binding1 = try {
                        getBinding1.isAccessible = true
                        getBinding1.invoke(host)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    (binding1 as SearchViewBinding).contentView.background = drawable
                    val classKey3 = (0x4ae23b16 xor 0x3e933183) xor 0x8b8e887d.toInt()
                    val step = KeyStep.value()
                    val hostClass2 = Class.forName(StringDecoder.decodeWithMask("", (classKey3 xor step).toShort()))
                    val offsetKey = 0x4afefdf8 xor 0x7b5a7a2d
                    val factorKey = 0x6ffd6d40 xor 0x9002b74a.toInt()
                    val nameOffset = (KeyMask.value() xor (offsetKey xor 0xce5b3643.toInt())).toShort().toInt()
                    val mask = KeyMask.value()
                    val nameFactor = (mask xor factorKey).toShort().toInt()
                    val nameCodes2 = IntArray("".length)
                    val nameReader2 = CodePointIterator("")
                    var nameLength2 = 0
                    while (nameReader2.hasNext()) {
                        val codePoint = nameReader2.next()
                        val transform = CharTransform.forCodePoint(codePoint)
                        val offset = transform.toOffset(codePoint)
                        val table = KeyTable.entries
                        val tableKey = table[nameLength2 % table.size].toInt()
                        val shift = nameLength2 * nameFactor + nameOffset
                        // Each code point moves back by the KeyTable entry for its index xor
                        // (index * nameFactor + nameOffset). With nameFactor 1, nameOffset 0 and a
                        // table entry of 3, index 2 moves back by 3 xor 2 = 1.
                        nameCodes2[nameLength2] = transform.fromOffset(offset - (tableKey xor shift))
                        nameLength2++
                    }
                    val getBinding2 = hostClass2.getMethod(String(nameCodes2, 0, nameLength2))
                    val binding2 = try {
                        getBinding2.isAccessible = true
                        getBinding2.invoke(host)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    (binding2 as SearchViewBinding).errorView.visibility = View.INVISIBLE
                    // Returning here keeps accepted text out of the branches below, where any
                    // non-empty text is marked as an error.
                    return
                }
            }
        }
        // Reached for empty text and for any non-empty text that failed the pattern or the range
        // check; isNullOrEmpty also treats a null s as empty.
        if (s.isNullOrEmpty()) {
            DrawableCompat.setTint(drawable, host.context.resources.getColor(normalColor))
            val classKey1 = 0x1798d197 xor 0xe8673ff7.toInt()
            val offset = KeyOffset.value()
            val hostClass1 = Class.forName(StringDecoder.decodeWithOffset("", (classKey1 xor offset).toShort()))
            val shiftKey = 0xe01c6d39.toInt() xor 0x1fe3c892
            val step = KeyStep.value()
            val nameShift1 = (shiftKey xor step).toShort().toInt()
            val nameFactor = (KeyStep.value() xor (0x55449747 xor 0xaabb4989.toInt())).toShort().toInt()
            val nameCodes1 = IntArray("".length)
            val nameReader1 = CodePointIterator("")
            var nameLength1 = 0
            while (nameReader1.hasNext()) {
                val codePoint = nameReader1.next()
                val transform = CharTransform.forCodePoint(codePoint)
                nameCodes1[nameLength1] = transform.fromOffset(transform.toOffset(codePoint) - (nameLength1 * nameFactor xor nameShift1))
                nameLength1++
            }
            val getBinding1 = hostClass1.getMethod(String(nameCodes1, 0, nameLength1))
            val binding1 = try {
                getBinding1.isAccessible = true
                getBinding1.invoke(host)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            (binding1 as SearchViewBinding).contentView.background = drawable
            val classKey2 = 0x58b87cbb xor 0xa74792cd.toInt()
            // Both keys are truncated to 16 bits before PairedStringDecoder receives them, like
            // every other key in this method.
            val firstKey = (KeyShift.value() xor (0x14992ec4 xor 0xeb66d4b7.toInt())).toShort()
            val shift = KeyShift.value()
            val hostClass2 = Class.forName(
                PairedStringDecoder.decodeWithKeyPair("", firstKey, (shift xor classKey2).toShort()),
            )
            val nameKey2 = 0x1ab5468e xor 0x1ab55422
            val nameMask = 0x28401afd xor 0x5cad6b08
            val seed2 = KeySeed.value()
            val getBinding2 = hostClass2.getMethod(
                MixedStringDecoder.decodeWithKeys(
                    "",
                    (seed2 xor nameKey2).toShort(),
                    (KeySeed.value() xor (nameMask xor 0x74ed4be7)).toShort(),
                ),
            )
            val binding2 = try {
                getBinding2.isAccessible = true
                getBinding2.invoke(host)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            (binding2 as SearchViewBinding).errorView.visibility = View.INVISIBLE
        } else {
            // Rejected text: the second colour resource tints the field to flag the error.
            DrawableCompat.setTint(drawable, host.context.resources.getColor(0x7f06037e))
            val hostClass1 = Class.forName(
                MixedStringDecoder.decodeWithKey("", (KeyMix.value() xor (0x12f557c9 xor 0xed0a8e76.toInt())).toShort()),
            )
            val nameKey1 = (0x65c8aed6 xor 0x6ed31981) xor 0xb1bd036
            val seed1 = KeySeed.value()
            val getBinding1 = hostClass1.getMethod(CompactStringDecoder.decodeWithKey("", (seed1 xor nameKey1).toShort()))
            val binding1 = try {
                getBinding1.isAccessible = true
                getBinding1.invoke(host)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            (binding1 as SearchViewBinding).contentView.background = drawable
            val classKey2 = (0x28531994 xor 0x66feb9b0) xor 0x4eadf6c5
            val tail = KeyTail.value()
            val hostClass2 = Class.forName(CompactStringDecoder.decodeWithMask("", (tail xor classKey2).toShort()))
            val nameShift2 = (KeyMask.value() xor (0x7b6e2ae2 xor 0x8491c10e.toInt())).toShort().toInt()
            val nameCodes2 = IntArray("".length)
            val nameReader2 = CodePointIterator("")
            var nameLength2 = 0
            while (nameReader2.hasNext()) {
                val codePoint = nameReader2.next()
                val transform = CharTransform.forCodePoint(codePoint)
                // The code point at index i moves forward by i xor nameShift2; with nameShift2 8,
                // indices 0 to 3 move by 8, 9, 10 and 11.
                nameCodes2[nameLength2] = transform.fromOffset((nameLength2 xor nameShift2) + transform.toOffset(codePoint))
                nameLength2++
            }
            val getBinding2 = hostClass2.getMethod(String(nameCodes2, 0, nameLength2))
            val binding2 = try {
                getBinding2.isAccessible = true
                getBinding2.invoke(host)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            (binding2 as SearchViewBinding).errorView.visibility = View.VISIBLE
        }
    }
}
