/*
 * A ScrollView that reports each scroll change to a ScrollCallback given through setCallback,
 * reaching its methods by reflection instead of direct calls. Each report loads a class with
 * Class.forName, rebuilds a method name from code points, looks the method up and invokes it on
 * the callback with no arguments. A general report fires first, then a bottom or top report
 * depending on position, and the ScrollView's own handler runs last.
 */
package app.ui

import android.content.Context
import android.widget.ScrollView
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class ReflectiveScrollView2(context: Context) :
    ScrollView(context) {
    /**
     * Null until setCallback is called, and every report is skipped while it stays null.
     */
    private var callback: ScrollCallback? = null
    override fun onScrollChanged(
        left: Int,
        top: Int,
        oldLeft: Int,
        oldTop: Int
    ) {
        // Gap between the last child's bottom and the viewport's lower edge; child bottom 1500,
        // height 500 and scrollY 1000 give 0, the bottom case.
        val diff =
            getChildAt(childCount - 1).bottom - (height + scrollY)
        // Every scroll notifies the callback through a reflectively resolved method.
        if (null != callback) {
            callback?.let {
                val classKey = (0x6424 xor KeySource.value()).toShort()
                val callbackClass = Class.forName(TextCipher.decode("", classKey))
                val parameterTypes = arrayOf<Class<*>>()
                val arguments = arrayOf<Any>()
                val offset = OffsetSource.value()
                // Xor and then toShort keep the low 16 bits as a signed value, so a result of
                // 0x1ABCD comes back as -21555 after toInt.
                val seed = (MaskSource.value() xor (offset xor 0xbb7e85de.toInt())).toShort().toInt()
                val step = (MaskSource.value() xor 0x2c36).toShort().toInt()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var index = 0
                while (reader.hasMore()) {
                    val codePoint = reader.nextCodePoint()
                    val codec = CharCodec.of(codePoint)
                    // Each code point is shifted by (index*step) xor seed; with step 2, seed 5 and
                    // index 3 that is 6 xor 5 = 3 added to the code.
                    codes[index] = codec.write(((index * step) xor seed) + codec.read(codePoint))
                    index++
                }
                // String(int[], offset, count) joins the first index code points, and getMethod
                // finds only public methods, inherited ones included.
                val method: Method = callbackClass.getMethod(
                    String(codes, 0, index),
                    *parameterTypes
                )
                try {
                    method.isAccessible = true
                    method.invoke(it, *arguments)
                } catch (e: InvocationTargetException) {
                    // Rethrows the exception the callback threw in place of the reflection
                    // wrapper, so callers see its real type.
                    throw e.cause!!
                }
            }
        }
        // This test comes first, so a child that exactly fills the view (bottom 500, height 500,
        // scrollY 0) counts as bottom and the top report is skipped.
        if (diff == 0) {
            // Scrolled to the bottom.
            if (null != callback) {
                callback?.let {
                    val classKey = (0x3ff3 xor MaskSource.value()).toShort()
                    val callbackClass = Class.forName(CharCipher.decode("", classKey))
                    val parameterTypes = arrayOf<Class<*>>()
                    val arguments = arrayOf<Any>()
                    val seed = (0xffffeabf.toInt() xor ShiftSource.value()).toShort().toInt()
                    val codes = IntArray("".length)
                    val reader = CodePointReader("")
                    var index = 0
                    while (reader.hasMore()) {
                        val codePoint = reader.nextCodePoint()
                        val codec = CharCodec.of(codePoint)
                        // Here the shift is subtracted: with seed 3 and index 1, 3 xor 1 = 2 is
                        // taken off the code point.
                        codes[index] = codec.write(codec.read(codePoint) - (seed xor index))
                        index++
                    }
                    val method: Method = callbackClass.getMethod(
                        String(codes, 0, index),
                        *parameterTypes
                    )
                    try {
                        method.isAccessible = true
                        method.invoke(it, *arguments)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                }
            }
        } else if (scrollY == 0) {
            // Scrolled to the top.
            if (null != callback) {
                callback?.let {
                    val classKey = (0x4911 xor MaskSource.value()).toShort()
                    val classStep = (MaskSource.value() xor 0x50a9).toShort()
                    val callbackClass =
                        Class.forName(TextCipher.decodePair("", classKey, classStep))
                    val parameterTypes = arrayOf<Class<*>>()
                    val arguments = arrayOf<Any>()
                    val seed = (MaskSource.value() xor 0x76bf).toShort().toInt()
                    val step = (MaskSource.value() xor 0x03a9).toShort().toInt()
                    val codes = IntArray("".length)
                    val reader = CodePointReader("")
                    var index = 0
                    while (reader.hasMore()) {
                        val codePoint = reader.nextCodePoint()
                        val codec = CharCodec.of(codePoint)
                        val table = KeyTable.values
                        // index modulo the table size cycles through KeyTable.values, so a name
                        // longer than the table reuses its entries.
                        val tableKey = table[index % table.size]
                        // Adds tableKey xor (2*seed + index*step); seed 4, step 1, index 2 and key
                        // 7 give 7 xor 10 = 13.
                        val mixed = tableKey.toInt() xor (seed + seed + index * step)
                        codes[index] = codec.write(mixed + codec.read(codePoint))
                        index++
                    }
                    val method: Method = callbackClass.getMethod(
                        String(codes, 0, index), *parameterTypes
                    )
                    try {
                        method.isAccessible = true
                        method.invoke(it,
                            *arguments)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                }
            }
        }
        // Runs after every report, so an exception from a callback above keeps this handler from
        // running for that change.
        super.onScrollChanged(left, top, oldLeft, oldTop)
    }

    fun setCallback(callback: ScrollCallback) {
        this.callback = callback
    }
}
