/*
 * Wraps a MessageViewHolderBinding in a RecyclerView.ViewHolder whose item view is the binding's
 * root ConstraintLayout. Before the superclass constructor runs, the run block builds a class name
 * from code points shifted by key values, looks up a no-argument method on that class by a name
 * computed from EmberKey, and invokes it on the binding to get the root view. The binding itself
 * is kept and handed back by getBinding.
 */
package app.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * ViewHolder для элементов списка.
 *
 * Корневой ConstraintLayout берётся из binding рефлексивным вызовом;
 * имена класса и метода декодируются во время выполнения.
 */
class ItemViewHolder2(private val binding: MessageViewHolderBinding) :
    RecyclerView.ViewHolder(
        run {
            val offsetKey = AmberKey.value() xor 0x86e4e0aa.toInt()
            val strideMask = (315201869.inv() and 0x2ccc70ed) or (751595757.inv() and 0x12c9994d)
            val strideKey = ((-1040565373).inv() and strideMask) or (strideMask.inv() and 0xc1fa3b83.toInt())
            val offset = (EmberKey.value() xor offsetKey).toShort()
            val emberKey = EmberKey.value()
            val stride = (strideKey xor emberKey).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = GlyphCodec.of(codePoint)
                val ordinal = codec.ordinalOf(codePoint)
                val keys = KeyTable.keys
                val key = keys[index % keys.size]
                // Each code point becomes its ordinal plus a repeating KeyTable key xored with
                // offset * 2 + index * stride, then is mapped back to a code point by the same
                // codec.
                codes[index] = codec.codePointOf((key.toInt() xor (offset + offset + index * stride)) + ordinal)
                index++
            }
            val bindingClass = Class.forName(String(codes, 0, index))
            val parameterTypes = arrayOfNulls<Class<*>>(0)
            val arguments = arrayOfNulls<Any>(0)
            val nameMask = ((-456448244).inv() and 0x1b34c60d) or (456443405.inv() and 0xe4cb270c.toInt())
            val nameKey = EmberKey.value()
            val method: Method = bindingClass.getMethod(
                TextDecoder.decodeMember("", (nameMask xor nameKey).toShort()),
                *parameterTypes
            )
            val root = try {
                method.isAccessible = true
                method.invoke(binding, *arguments)
            } catch (e: InvocationTargetException) {
                // Unwraps the reflective wrapper, so the caller sees the invoked method's own
                // exception rather than InvocationTargetException.
                throw e.cause!!
            }
            root as ConstraintLayout
        }
    ) {
    fun getBinding(): MessageViewHolderBinding = binding
}
