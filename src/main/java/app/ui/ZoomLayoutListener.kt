/*
 * When ZoomHelper creates a zoom layout, this listener reads the owning MediaViewHolder's binding
 * through a reflectively found getter and takes its YouTubePlayerView. It then builds a player
 * callback whose class and first constructor parameter type are resolved from decoded names. The
 * callback is constructed from the stored ItemActionListener and viewId and is handed to
 * getYouTubePlayerWhenReady.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import com.aghajari.zoomhelper.ZoomHelper
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import java.lang.reflect.InvocationTargetException

/**
 * owner supplies the binding, while callback and viewId become the two constructor arguments of
 * the player callback.
 */
class ZoomLayoutListener(
    private val owner: MediaViewHolder,
    private val callback: ItemActionListener,
    private val viewId: Int
) : ZoomHelper.OnZoomLayoutCreatorListener {

    override fun onZoomLayoutCreated(zoomHelper: ZoomHelper, zoomableView: View, zoomLayout: FrameLayout) {
        val ownerKey = SeedGenerator.nextInt() xor 0xBE432B43.toInt()
        val ownerType = Class.forName(AppUtils.decodeOffset("", (SeedGenerator.nextInt() xor ownerKey).toShort()))

        val getterKey = 0x3DE184EA xor 0x3DE1EF15
        val getterStep = MersenneRandom.nextInt() xor 0x6AF7B2DC
        val getterOffset = (ShuffleSource.nextInt() xor getterKey).toShort().toInt()
        val getterMultiplier = (ShuffleSource.nextInt() xor getterStep).toShort().toInt()
        val getterCodes = IntArray("".length)
        val getterCursor = StringCursor("")
        var getterLength = 0
        while (getterCursor.hasNext()) {
            val ch = getterCursor.next()
            val codec = CharCodec.forChar(ch)
            // Getter-name codes are shifted down by getterOffset XORed with the index times
            // getterMultiplier.
            getterCodes[getterLength] =
                codec.fromCode(codec.toCode(ch) - (getterOffset xor (getterLength * getterMultiplier)))
            getterLength++
        }

        // Reads the binding from the owner through a decoded no-argument getter.
        val getter = ownerType.getMethod(String(getterCodes, 0, getterLength), *(arrayOf<Class<*>>()))
        val binding = try {
            getter.setAccessible(true)
            getter.invoke(owner, *(arrayOf<Any?>()))
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // The cast throws ClassCastException if the getter returns anything other than
        // PlayerItemBinding.
        val youTubePlayerView: YouTubePlayerView = (binding as PlayerItemBinding).youTubePlayerView

        val callbackType = Class.forName(
            ArchiveWriter.decodeStringShift(
                "",
                (EntropySource.nextInt() xor (0x17E81993 xor 0x19C1974D xor 0x0E29BD7E)).toShort(),
                (EntropySource.nextInt() xor (0x10FAB4E5 xor 0x20016CDA xor 0x30FBDF41)).toShort()
            )
        )
        // The constructor signature has two parameters: the decoded type first, then primitive int
        // to match viewId.
        val parameterTypes = arrayOfNulls<Class<*>>(2)
        val paramShift = (EntropySource.nextInt() xor (0x634F6212 xor 0x37D380DF xor 0x549CE12B)).toShort().toInt()
        val paramOffset = (EntropySource.nextInt() xor (0x781A8FDA xor 0x0BF696AF xor 0x73EC028E)).toShort().toInt()
        val paramCodes = IntArray("".length)
        val paramCursor = StringCursor("")
        var paramLength = 0
        while (paramCursor.hasNext()) {
            val ch = paramCursor.next()
            val codec = CharCodec.forChar(ch)
            // Each code moves by paramShift plus the character's index, minus paramOffset, the
            // same form used in LazyText.
            paramCodes[paramLength] = codec.fromCode(codec.toCode(ch) + paramShift + paramLength - paramOffset)
            paramLength++
        }
        parameterTypes[0] = Class.forName(String(paramCodes, 0, paramLength))
        parameterTypes[1] = Int::class.javaPrimitiveType
        val arguments = arrayOfNulls<Any>(2)
        arguments[0] = callback
        // viewId is boxed into the argument array, and newInstance unboxes it for the int
        // parameter.
        arguments[1] = viewId

        // getDeclaredConstructor also finds non-public constructors, which setAccessible then
        // opens for newInstance.
        val constructor = callbackType.getDeclaredConstructor(*parameterTypes)
        val playerCallback = try {
            constructor.setAccessible(true)
            constructor.newInstance(*arguments)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // The player view invokes this callback once its player is ready.
        youTubePlayerView.getYouTubePlayerWhenReady(playerCallback as YouTubePlayerCallback)
    }
}
