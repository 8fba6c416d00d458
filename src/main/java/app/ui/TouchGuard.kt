/*
 * Applies touch-handling and enablement changes to a ViewGroup and a View that callers first
 * register through the two setters. With a parent group set, setInterceptDisallowed forwards the
 * flag to requestDisallowInterceptTouchEvent. With a view set, setViewEnabled sets isEnabled.
 * Without them no view is touched and only string decoding runs, so the setters must be called
 * before these methods for them to take effect.
 */
package app.ui

import android.view.View
import android.view.ViewGroup

class TouchGuard {
    /**
     * Null until setParentGroup is called; while null, setInterceptDisallowed leaves touch
     * handling unchanged.
     */
    private var parentGroup: ViewGroup? = null
    /**
     * Null until setGuardedView is called; while null, setViewEnabled changes no view.
     */
    private var guardedView: View? = null

    fun setParentGroup(root: ViewGroup?) {
        parentGroup = root
    }

    fun setGuardedView(view: View?) {
        guardedView = view
    }

    fun setInterceptDisallowed(blocked: Boolean) {
        val group = parentGroup
        if (group != null) {
            // true stops the group and its ancestors from intercepting later touch events.
            group.requestDisallowInterceptTouchEvent(blocked)
        } else {
            StringCipher.decode("", (KeyMask.value() xor ((1306017496.inv() and 0x4dd816e8) or (1306007272.inv() and 0x4dd83ed8))).toShort())
            val tagSeed = KeyMask.value()
            val tagKey = (0xff16346 or 0x2f896d3b) and (267477830.inv() or 797535547.inv())
            val tagMask = (tagKey.inv() and tagSeed) or (tagSeed.inv() and tagKey)
            val stepKey = (0x5b24d337 or 0x5b24b113) and (1529140023.inv() or 1529131283.inv())
            val maskSeed = KeyMask.value()
            val stepSeed = KeyMask.value()
            StringMask.decodePair(
                "",
                ((tagMask.inv() and maskSeed) or (maskSeed.inv() and tagMask)).toShort(),
                ((stepSeed or stepKey) and (stepSeed.inv() or stepKey.inv())).toShort()
            )
        }
    }

    fun setViewEnabled(enabled: Boolean) {
        if (guardedView != null) {
            guardedView!!.isEnabled = enabled
        } else {
            val tagKey = KeySeed.value() xor 0x95080574.toInt()
            val tagSeed = KeyTweak.value()
            // KeyTweak.value xor tagKey, cut to 16 bits.
            val tagOffset = ((tagSeed or tagKey) and (tagSeed.inv() or tagKey.inv())).toShort()
            val tagPoints = IntArray("".length)
            val tagReader = CodePointReader("")
            var tagLength = 0
            while (tagReader.hasNextCodePoint()) {
                val codePoint = tagReader.nextCodePoint()
                val mapper = GlyphMapper.of(codePoint)
                val value = mapper.toValue(codePoint)
                val shift = tagOffset + tagLength
                // (x and y) + (x or y) is x + y, raising each code point by tagOffset plus index.
                tagPoints[tagLength] = mapper.fromValue((shift and value) + (shift or value))
                // Same identity with 1, so this adds one.
                tagLength = (tagLength and 1) + (tagLength or 1)
            }
            String(tagPoints, 0, tagLength)
            val messageSeed = KeyBias.value()
            // Same exclusive-or form as the other keys, here with KeyBias.value.
            val messageKey = ((-1102883944).inv() and messageSeed) or (messageSeed.inv() and 0xbe435398.toInt())
            val offsetSeed = KeyOffset.value()
            val messageOffset = ((offsetSeed or messageKey) and (offsetSeed.inv() or messageKey.inv())).toShort()
            val messagePoints = IntArray("".length)
            val messageReader = CodePointReader("")
            var messageLength = 0
            while (messageReader.hasNextCodePoint()) {
                val codePoint = messageReader.nextCodePoint()
                val mapper = GlyphMapper.of(codePoint)
                val value = mapper.toValue(codePoint)
                val offset = messageOffset.toInt()
                // offset doubled, added with carries
                var doubled = offset
                var carry = offset
                while (carry != 0) {
                    val partial = doubled xor carry
                    carry = (doubled and carry) shl 1
                    doubled = partial
                }
                // doubled plus offset plus index is 3 * offset + index; offset 1 at index 2 gives
                // 5, which is added to the code point next.
                val shift = (doubled and offset) + (doubled or offset) + messageLength
                messagePoints[messageLength] = mapper.fromValue((shift and value) + (shift or value))
                messageLength++
            }
            String(messagePoints, 0, messageLength)
        }
    }
}
