/*
 * Runs when the YouTube player is ready. It starts playback, then passes the stored position to a
 * one-int-argument method on the controller. That method and its class are found by name at
 * runtime, and with no controller only playback happens.
 */
package app.ui

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import java.lang.reflect.InvocationTargetException

class PlayerReadyHandler(private val controller: ItemActionListener?, private val position: Int) : YouTubePlayerCallback {


    override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {

        // Playback starts before the controller check, so it happens even when the controller is
        // null.
        youTubePlayer.play()

        controller?.let {
            val classKey = (BiasSource.get() xor (0x5d2b3c8d xor 0x5d2b2ee7)).toShort().toInt()
            val classCodes = IntArray("".length)
            val classReader = CodePointIterator("")
            var classLength = 0
            while (classReader.hasNext()) {
                val codePoint = classReader.next()
                val codec = CharCodec.of(codePoint)
                val keys = KeyTable.keys
                // The table key cycles with the index, so with a four-entry table index 5 uses
                // keys[1].
                val tableKey = keys[classLength % keys.size].toInt()
                // The table key is XORed with twice classKey plus the index, and the result is
                // added to the value.
                val mixed = tableKey xor (classKey + classKey + classLength)
                classCodes[classLength] = codec.fromValue(mixed + codec.toValue(codePoint))
                classLength++
            }
            val listenerClass = Class.forName(String(classCodes, 0, classLength))
            val paramTypes = arrayOf(
                Int::class.javaPrimitiveType!!
            )
            val firstMask = 0xb696b41 xor 0xf496d225.toInt()
            val secondMask = ShiftSource.get() xor (547318433 xor 1187330646)
            val firstKey = (SaltSource.get() xor firstMask).toShort()
            val secondKey = (SaltSource.get() xor secondMask).toShort()
            val method = listenerClass.getMethod(LabelCipher.decode("", firstKey, secondKey), *paramTypes)
            try {
                method.isAccessible = true
                // The controller must be an instance of the resolved class, and position is boxed
                // to match the primitive int parameter.
                method.invoke(it, position)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        }
    }
}
