/*
 * A horizontal scroll view that damps scrolling and forwards scroll changes by reflection.
 * overScrollBy halves each horizontal step unless the step lands exactly on an end of the range,
 * and it allows up to 150 pixels of horizontal overscroll. After setListener has been called,
 * onScrollChanged builds a class name and a method name from encoded text. It then invokes that
 * method on the listener with the new and old scroll positions as four ints.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import java.lang.reflect.InvocationTargetException

class ReflectiveScrollView : HorizontalScrollView {
    /**
     * Null until setListener is called; while it is null, scroll changes are not forwarded.
     */
    private var listener: PagerHost? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun overScrollBy(
        deltaX: Int,
        deltaY: Int,
        scrollX: Int,
        scrollY: Int,
        scrollRangeX: Int,
        scrollRangeY: Int,
        maxOverScrollX: Int,
        maxOverScrollY: Int,
        isTouchEvent: Boolean
    ): Boolean {
        // Halve the horizontal step unless it lands exactly on either end of the scroll range
        val adjustedDeltaX = if (scrollX + deltaX == 0 || scrollX - scrollRangeX + deltaX == 0) {
            // Example: at scrollX 90 with a range of 100, a delta of 10 stays whole so the edge is
            // reached, while a delta of 6 becomes 3. Fractions truncate toward zero, so -5 becomes
            // -2.
            deltaX
        } else {
            (deltaX * 0.5f).toInt()
        }
        // The horizontal overscroll limit is fixed at 150; the vertical values pass through
        // unchanged.
        return super.overScrollBy(
            adjustedDeltaX,
            deltaY,
            scrollX,
            scrollY,
            scrollRangeX,
            scrollRangeY,
            150,
            maxOverScrollY,
            isTouchEvent
        )
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)

        listener?.let { host ->
            // Decode the callback's class name
            val classKey = TypeKey.value() xor 0x950869f6.toInt()
            val classShift = (classKey xor ShiftKey.value()).toShort()
            // Sized to the input's char count, which is never less than its code point count, so
            // the buffer cannot overflow.
            val classCodes = IntArray("".length)
            val classReader = CodePointReader("")
            var classLength = 0
            while (classReader.hasMore()) {
                val codePoint = classReader.nextCodePoint()
                val codec = CharCodec.of(codePoint)
                val value = codec.decode(codePoint)
                val keys = KeyTable.keys
                val key = keys[classLength % keys.size]
                // Each code point is shifted by a rotating entry of KeyTable.keys, combined with
                // twice the shift plus its index.
                classCodes[classLength] = codec.encode((key.toInt() xor (classShift + classShift + classLength)) + value)
                classLength++
            }
            val targetClass = Class.forName(String(classCodes, 0, classLength))

            // Slots 0, 1 and 3 are fixed and the remaining slot index comes from a key; every
            // filled entry is the primitive int type.
            val parameterTypes = arrayOfNulls<Class<*>>(TypeKey.value() xor 0x6af7b65a)
            parameterTypes[0] = Int::class.javaPrimitiveType
            parameterTypes[1] = Int::class.javaPrimitiveType
            parameterTypes[IndexKey.value() xor 0x791b7492] = Int::class.javaPrimitiveType
            parameterTypes[3] = Int::class.javaPrimitiveType

            // The arguments line up with the parameter types in the order new x, new y, old x, old
            // y.
            val args = arrayOfNulls<Any>(ArgKey.value() xor 0x207833a5)
            args[0] = l
            args[1] = t
            args[SlotKey.value() xor 0xbb7e9a20.toInt()] = oldl
            args[3] = oldt

            // Decode the callback's method name
            val nameSeed = NameKey.value()
            val nameMask = 0x10405d19 xor 0xa6a151bd.toInt()
            val nameOffset = NameKey.value() xor (0x545ded6c xor 0xe2bc85e0.toInt())
            val nameShift = (ShiftKey.value() xor (nameSeed xor nameMask)).toShort()
            val nameBase = (nameOffset xor ShiftKey.value()).toShort()
            val nameCodes = IntArray("".length)
            val nameReader = CodePointReader("")
            var nameLength = 0
            while (nameReader.hasMore()) {
                val codePoint = nameReader.nextCodePoint()
                val codec = CharCodec.of(codePoint)
                val value = codec.decode(codePoint)
                // Each code point is lowered by nameShift plus its index and then by nameBase.
                nameCodes[nameLength] = codec.encode(value - (nameShift + nameLength) - nameBase)
                nameLength++
            }

            // getMethod finds only public methods, including inherited ones, whose parameters
            // match these types exactly.
            val method = targetClass.getMethod(String(nameCodes, 0, nameLength), *parameterTypes)
            try {
                method.isAccessible = true
                // Called on the listener itself, so the listener must be an instance of the
                // resolved class, or invoke throws IllegalArgumentException.
                method.invoke(host, *args)
            } catch (e: InvocationTargetException) {
                // Rethrows the callback's own exception instead of the reflection wrapper.
                throw e.cause!!
            }
        }
    }

    /**
     * Replaces any earlier listener; nothing here resets it to null.
     */
    fun setListener(listener: PagerHost) {
        this.listener = listener
    }
}
