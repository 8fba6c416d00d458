/*
 * Forwards each ViewPager2 page selection to a layout object reached through the host view holder.
 * onPageSelected builds a class name and a getter name and calls that no-argument getter on host.
 * It casts the result to LayoutHolder and takes its mlayout. It then builds a second class name
 * and method name and calls that int-taking method on the layout with the selected position. Every
 * name is produced from code points by CodePointCursor and CodePointCodec with keys from the
 * source objects. An exception thrown inside an invoked method is rethrown unwrapped.
 */
package app.ui

import androidx.viewpager2.widget.ViewPager2
import java.lang.reflect.InvocationTargetException

internal class PageChangeForwarder2(
    internal val host: IconCarouselViewHolder
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // The holder's getter and the layout's page method are found by names decoded at run time
        val hostMask = MaskSource.key() xor (0x50a7ce85 xor 0xd64310b7.toInt())
        // The host key combines a fixed mask with both MaskSource and TokenSource keys.
        val hostKey = (hostMask xor TokenSource.key()).toShort()
        val hostChars = IntArray("".length)
        val hostCursor = CodePointCursor("")
        var hostLength = 0
        while (hostCursor.hasNext()) {
            val codePoint = hostCursor.next()
            val codec = CodePointCodec.of(codePoint)
            val value = codec.toValue(codePoint)
            val keys = KeyTable.keys
            // The value is lowered by a KeyTable entry, chosen cyclically by index and XORed with
            // key plus index; with four entries, index 5 uses entry 1.
            hostChars[hostLength] = codec.fromValue(value - (keys[hostLength % keys.size].toInt() xor (hostKey + hostLength)))
            hostLength++
        }
        val hostClass = Class.forName(String(hostChars, 0, hostLength))
        // The getter takes no parameters, matching the empty argument array passed to invoke.
        val getterTypes = arrayOf<Class<*>>()
        val getterArgs = arrayOf<Any>()
        val getterMask = 0x389f20df xor 0x304b0a69 xor 0xf72bbc65.toInt()
        val stepMask = (0x1cd06bed xor 0x6c3b006a) xor 0x8f149a64.toInt()
        val getterKey = (getterMask xor ShiftSource.key()).toShort()
        val getterStep = (ShiftSource.key() xor stepMask).toShort()
        val getterChars = IntArray("".length)
        val getterCursor = CodePointCursor("")
        var getterLength = 0
        while (getterCursor.hasNext()) {
            val codePoint = getterCursor.next()
            val codec = CodePointCodec.of(codePoint)
            val value = codec.toValue(codePoint)
            // Here the index is multiplied by the step before the XOR with the key, so each
            // position gets its own offset.
            getterChars[getterLength] = codec.fromValue(value - ((getterLength * getterStep) xor getterKey.toInt()))
            getterLength++
        }
        // getMethod finds only public methods, inherited ones included, and throws
        // NoSuchMethodException when none matches.
        val getter = hostClass.getMethod(String(getterChars, 0, getterLength), *getterTypes)
        val holder = try {
            getter.isAccessible = true
            getter.invoke(host, *getterArgs)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // The cast throws ClassCastException if the getter returns anything other than a
        // LayoutHolder.
        val layout = (holder as LayoutHolder).mlayout
        val layoutMask = (0x5fd12e75 xor 0x781e582d) xor 0xd830a551.toInt()
        val shiftMask = 0x395f1ac7 xor 0xc6a0f85f.toInt()
        val layoutKey = (layoutMask xor TokenSource.key()).toShort()
        val layoutShift = (shiftMask xor TokenSource.key()).toShort()
        val layoutChars = IntArray("".length)
        val layoutCursor = CodePointCursor("")
        var layoutLength = 0
        while (layoutCursor.hasNext()) {
            val codePoint = layoutCursor.next()
            val codec = CodePointCodec.of(codePoint)
            val value = codec.toValue(codePoint) - (layoutKey + layoutLength)
            // Subtracting key plus index and then adding the shift gives a net change of shift
            // minus key minus index.
            layoutChars[layoutLength] = codec.fromValue(value + layoutShift)
            layoutLength++
        }
        val layoutClass = Class.forName(String(layoutChars, 0, layoutLength))
        // The method is looked up by the primitive int type, and reflection unboxes the boxed
        // position when invoking.
        val pageTypes = arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
        val pageArgs = arrayOf<Any>(position)
        val pageMask = 0x16e28d9d xor 0xe91d6ceb.toInt()
        val offsetMask = 0x78bed6d5 xor 0x5253ddad
        val pageKey = (pageMask xor OffsetSource.key()).toShort()
        val pageOffset = (OffsetSource.key() xor (offsetMask xor 0xd512d5c4.toInt())).toShort()
        val pageChars = IntArray("".length)
        val pageCursor = CodePointCursor("")
        var pageLength = 0
        while (pageCursor.hasNext()) {
            val codePoint = pageCursor.next()
            val codec = CodePointCodec.of(codePoint)
            val value = codec.toValue(codePoint)
            // Adds key plus index to the value and subtracts the offset, so the index alone varies
            // the result along the name.
            pageChars[pageLength] = codec.fromValue(pageKey + pageLength + value - pageOffset)
            pageLength++
        }
        val pageMethod = layoutClass.getMethod(String(pageChars, 0, pageLength), *pageTypes)
        try {
            pageMethod.isAccessible = true
            // The layout receives the selected position as its only argument.
            pageMethod.invoke(layout, *pageArgs)
        } catch (e: InvocationTargetException) {
            // Rethrows the underlying cause rather than the reflection wrapper.
            throw e.cause!!
        }
    }
}
