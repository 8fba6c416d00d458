/*
 * Refreshes a MarqueeTextView when its animation ends. It assigns the text from
 * MarqueeTextView.currentText and makes the view visible. It then invokes on the view a
 * no-argument public method of a class whose name is rebuilt here code point by code point, and
 * finally starts the animator from MarqueeTextView.beginAnimator.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import java.lang.reflect.InvocationTargetException

class AnimEndListener internal constructor(internal val target: MarqueeTextView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        val hideSeed = KeySeed.value()
        // Equals hideSeed xor the constant, since (a or k) and (not a or not k) is exclusive or;
        // it is overwritten with VISIBLE two steps later.
        target.visibility = (hideSeed or 0x6af7b65a) and (hideSeed.inv() or 1794618970.inv())
        target.text = MarqueeTextView.currentText(target)
        target.visibility = View.VISIBLE
        val view = target
        val classKey = KeyBase.value() xor (0x551a35d9 xor 0xe3fb11a5.toInt())
        val classStep = ((-572693631).inv() and 0x2222ee59) or (572714585.inv() and 0xdddd6381.toInt())
        val offsetSeed = KeySeed.value()
        // Same exclusive-or form; toShort keeps only the low 16 bits.
        val offset = ((classKey.inv() and offsetSeed) or (offsetSeed.inv() and classKey)).toShort()
        val stepSeed = KeySeed.value()
        val step = ((classStep.inv() and stepSeed) or (stepSeed.inv() and classStep)).toShort()
        val classPoints = IntArray("".length)
        val reader = CodePointReader("")
        var length = 0
        while (reader.hasNextCodePoint()) {
            val codePoint = reader.nextCodePoint()
            val mapper = GlyphMapper.of(codePoint)
            val value = mapper.toValue(codePoint)
            // offset + length, added with carries
            var sum = offset.toInt()
            var carry = length
            while (carry != 0) {
                val partial = sum xor carry
                carry = (sum and carry) shl 1
                sum = partial
            }
            // Lowers each code point by offset plus index plus step; for example, offset 5, index
            // 2 and step 1 subtract 8.
            classPoints[length] = mapper.fromValue(value - sum - step)
            var increment = 1
            while (increment != 0) {
                val partial = length xor increment
                increment = (length and increment) shl 1
                length = partial
            }
        }
        val viewClass = Class.forName(String(classPoints, 0, length))
        val parameterTypes = arrayOf<Class<*>>()
        val arguments = arrayOf<Any>()
        val nameSeed = KeyShift.value()
        val nameKey = 0x2d373175 xor 0xabd39d6b.toInt()
        val method = viewClass.getMethod(
            StringCodec.decode("", (KeySeed.value() xor ((nameKey.inv() and nameSeed) or (nameSeed.inv() and nameKey))).toShort()),
            *parameterTypes
        )
        try {
            method.isAccessible = true
            method.invoke(view, *arguments)
        } catch (e: InvocationTargetException) {
            // Rethrows the invoked method's own exception rather than the reflection wrapper.
            throw e.cause!!
        }
        // Runs after the reflective call, so an exception there leaves the animator unstarted.
        MarqueeTextView.beginAnimator(target).start()
    }
}
