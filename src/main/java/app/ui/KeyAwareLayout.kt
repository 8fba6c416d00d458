/*
 * Turns the release of the back key into a reflective call on a registered OnBackListener.
 * dispatchKeyEvent catches ACTION_UP with KEYCODE_BACK and resolves a class from
 * StringScrambler.decodeShifted. It rebuilds a method name using a per-index shift drawn from
 * KeyTable and invokes that no-argument method on the listener. The back release is consumed
 * whether or not a listener is bound, while every other event, including the back press itself,
 * goes to RelativeLayout.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.RelativeLayout
import java.lang.reflect.InvocationTargetException

class KeyAwareLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * When null, back releases are swallowed with no callback.
     */
    var backListener: OnBackListener? = null

    fun bindBackListener(listener: OnBackListener) {
        backListener = listener
    }

    override fun dispatchKeyEvent(event: KeyEvent?) : Boolean {
        if (event != null && event.action == KeyEvent.ACTION_UP && event.keyCode == KeyEvent.KEYCODE_BACK) {
            val listener = backListener
            if (listener != null) {
                val classKey = ((-1885568883).inv() and 0x70631e96) or (1885544086.inv() and 0x8f9c808d.toInt())
                val classSeed = KeyBase.value()
                val listenerClass = Class.forName(
                        StringScrambler.decodeShifted("", ((classKey.inv() and classSeed) or (classSeed.inv() and classKey)).toShort())
                )
                val parameterTypes = arrayOf<Class<*>>()
                val arguments = arrayOf<Any>()
                val offsetKey = (0x3fda5111 or 0xc025b7ab.toInt()) and (1071272209.inv() or (-1071269973).inv())
                val stepSeed = KeyTweak.value()
                val stepKey = (stepSeed or 0x665a5481) and (stepSeed.inv() or 1717195905.inv())
                val offsetMask = KeyPad.value()
                // Exclusive or of the constant key with KeyPad.value, cut to 16 bits.
                val offset = ((offsetKey.inv() and offsetMask) or (offsetMask.inv() and offsetKey)).toShort()
                val stepMask = KeyPad.value()
                val step = ((stepKey.inv() and stepMask) or (stepMask.inv() and stepKey)).toShort()
                val namePoints = IntArray("".length)
                val reader = CodePointReader("")
                var length = 0
                while (reader.hasNextCodePoint()) {
                    val codePoint = reader.nextCodePoint()
                    val mapper = GlyphMapper.of(codePoint)
                    val value = mapper.toValue(codePoint)
                    val table = KeyTable.values
                    // The table index wraps with the code point index; an empty table would throw
                    // ArithmeticException.
                    val tableValue = table[length % table.size].toInt()
                    val shift = length * step + offset
                    // Subtracts shift xor table entry: with step 3, offset 2, index 1 and entry 6,
                    // shift is 5, and 5 xor 6 = 3 is subtracted.
                    namePoints[length] = mapper.fromValue(value - ((shift.inv() and tableValue) or (tableValue.inv() and shift)))
                    // length + 1, added with carries
                    var increment = 1
                    while (increment != 0) {
                        val partial = length xor increment
                        increment = (length and increment) shl 1
                        length = partial
                    }
                }
                // getMethod finds public methods only, here one with no parameters.
                val method = listenerClass.getMethod(String(namePoints, 0, length), *parameterTypes)
                try {
                    method.isAccessible = true
                    method.invoke(listener, *arguments)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
            }
            // Returning true keeps the release from reaching the parent dispatch.
            return true
        }

        return super.dispatchKeyEvent(event)
    }
}
