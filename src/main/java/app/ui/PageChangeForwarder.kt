/*
 * Relays each ViewPager2 page selection to a notifier reached through the holder. A no-argument
 * getter, found by name on the holder's class, yields a PagerBinding. The position is then passed
 * to its pageNotifier through a one-int method found by name on the notifier's class. Every lookup
 * repeats on each selection.
 */
package app.ui

import androidx.viewpager2.widget.ViewPager2
import java.lang.reflect.InvocationTargetException

/**
 * Forwards page selections to the holder's page notifier.
 *
 * The binding getter and the notifier's method are looked up by encoded
 * class and method names.
 */
class PageChangeForwarder internal constructor(private val pagerFragment: RedirectHolder) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        val holderClass = Class.forName(
            StringDecoder.decodeWithMask("", (KeyStep.value() xor (0xa5284084.toInt() xor 0x5ad7de80)).toShort()),
        )
        val nameKey = (0x6b6f4b2f xor 0x5eb00384) xor 0xca209e3d.toInt()
        val nameMask = KeyShift.value() xor 0x9ee8258d.toInt()
        val step = KeyStep.value()
        val step2 = KeyStep.value()
        val getBinding = holderClass.getMethod(
            PairedStringDecoder.decodeWithSteps("", (nameKey xor step).toShort(), (step2 xor nameMask).toShort()),
        )
        val binding = try {
            getBinding.isAccessible = true
            // Exceptions thrown by the getter arrive wrapped in InvocationTargetException; the
            // catch rethrows the cause so callers see the getter's own exception.
            getBinding.invoke(pagerFragment)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }

        val field = (binding as PagerBinding).pageNotifier

        val classKey = 0x73d06bc6 xor 0x8c2fc978.toInt()
        val offset = KeyOffset.value()
        val notifierClass = Class.forName(StringDecoder.decodeWithOffset("", (offset xor classKey).toShort()))
        val shiftKey = (0x6cbdab8e xor 0x38286e24) xor 0x5495b1b5
        val factorKey = 0x2b6c9727 xor 0x2b6cbde4
        val tail = KeyTail.value()
        // toShort keeps the low 16 bits as a signed value, so 0x18001 becomes 0x8001, read as
        // -32767.
        val nameShift = (shiftKey xor tail).toShort().toInt()
        val tail2 = KeyTail.value()
        val nameFactor = (tail2 xor factorKey).toShort().toInt()
        val nameCodes = IntArray("".length)
        val nameReader = CodePointIterator("")
        var nameLength = 0
        while (nameReader.hasNext()) {
            val codePoint = nameReader.next()
            val transform = CharTransform.forCodePoint(codePoint)
            // Each code point moves back within its CharTransform range by (index * nameFactor)
            // xor nameShift; with nameFactor 2 and nameShift 1, index 3 moves back by 6 xor 1 = 7.
            nameCodes[nameLength] = transform.fromOffset(transform.toOffset(codePoint) - (nameLength * nameFactor xor nameShift))
            nameLength++
        }
        val select = notifierClass.getMethod(String(nameCodes, 0, nameLength), Int::class.javaPrimitiveType)
        try {
            select.isAccessible = true
            select.invoke(field, position)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }
}
