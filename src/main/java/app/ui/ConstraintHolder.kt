/*
 * Wraps a BannerItem in a RecyclerView view holder whose itemView is the item's root layout.
 * rootOf rebuilds a class name with a key from CipherSeed and a method name with a key from
 * MixSeed. It calls that no-argument method on the item by reflection and casts the result to
 * ConstraintLayout.
 */
package app.ui

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.InvocationTargetException

/**
 * rootOf runs as the superclass constructor argument, before any instance state exists.
 */
class ConstraintHolder(private val item: BannerItem) : RecyclerView.ViewHolder(rootOf(item)) {
    fun getItem(): BannerItem = item

    companion object {
        // Looks up the item's root layout by reflection
        private fun rootOf(item: BannerItem): View {
            val classMask = ((-607312065).inv() and 0x2432b4a6) or (607302822.inv() and 0xdbcd273f.toInt())
            val classKey = (CipherSeed.value() xor classMask).toShort()
            val className = IntArray("".length)
            val classReader = CodePointReader("")
            var classLength = 0
            while (classReader.hasNext()) {
                val codePoint = classReader.next()
                val codec = CharCodec.forCodePoint(codePoint)
                val value = codec.toValue(codePoint)
                // Each code point is lowered by three times classKey plus its position. At
                // position 2 the shift is 3·classKey + 2.
                val shift = classKey + classKey + classKey + classLength
                className[classLength] = codec.fromValue(value - shift)
                classLength++
            }
            val itemClass = Class.forName(String(className, 0, classLength))
            val nameBase = (0x1971674c or 0x7971efeb) and (426862412.inv() or 2037510123.inv())
            val nameKey = (MixSeed.value() xor ((nameBase or 0x9fff1b1a.toInt()) and (nameBase.inv() or (-1610671334).inv()))).toShort()
            val methodName = IntArray("".length)
            val nameReader = CodePointReader("")
            var nameLength = 0
            while (nameReader.hasNext()) {
                val codePoint = nameReader.next()
                val codec = CharCodec.forCodePoint(codePoint)
                // Each code point is lowered by nameKey XOR its position. At position 0 that is
                // nameKey alone.
                methodName[nameLength] = codec.fromValue(codec.toValue(codePoint) - (nameKey.toInt() xor nameLength))
                nameLength++
            }
            val rootGetter = itemClass.getMethod(String(methodName, 0, nameLength))
            val root = try {
                rootGetter.isAccessible = true
                rootGetter.invoke(item)
            } catch (e: InvocationTargetException) {
                // Rethrows the getter's own exception rather than the reflective wrapper.
                throw e.cause!!
            }
            // Any root that is not a ConstraintLayout throws ClassCastException here.
            return root as ConstraintLayout
        }
    }
}
