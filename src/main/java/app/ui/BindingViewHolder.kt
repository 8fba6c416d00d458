/*
 * Wraps an ItemViews2 binding in a RecyclerView view holder whose item view comes from reflection:
 * a class name and a getter name are decoded from key sources at runtime. The getter is called on
 * the binding, and its result, cast to ConstraintLayout, becomes the holder's root view.
 */
package app.ui

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.InvocationTargetException

/**
 * createView runs before the superclass constructor, so it lives in the companion and cannot use
 * instance state.
 */
class BindingViewHolder(val binding: ItemViews2) : RecyclerView.ViewHolder(createView(binding)) {

    companion object {
        // Obtains the root layout through a decoded no-argument getter on the binding.
        private fun createView(binding: ItemViews2): View {
            val typeKey = ShuffleSource.nextInt() xor 0x791B5168
            val bindingType = Class.forName(CryptoUtils.decryptStringA("", (EntropySource.nextInt() xor typeKey).toShort()))

            val rootKey = RandomSource.nextSeed() xor 0xB6E174AD.toInt()
            val rootStep = 0x032EB1A0 xor 0x0065F2D7 xor 0xFCB4B9E3.toInt()
            val rootOffset = (SeedGenerator.nextInt() xor rootKey).toShort().toInt()
            val rootMultiplier = (SeedGenerator.nextInt() xor rootStep).toShort().toInt()
            val rootCodes = IntArray("".length)
            val rootCursor = StringCursor("")
            var rootLength = 0
            while (rootCursor.hasNext()) {
                val ch = rootCursor.next()
                val codec = CharCodec.forChar(ch)
                // Each character code is shifted by its index times rootMultiplier XORed with
                // rootOffset, then mapped back through that character's codec.
                rootCodes[rootLength] = codec.fromCode(codec.toCode(ch) + ((rootLength * rootMultiplier) xor rootOffset))
                rootLength++
            }

            val method = bindingType.getMethod(String(rootCodes, 0, rootLength), *(arrayOf<Class<*>>()))
            try {
                method.setAccessible(true)
                return method.invoke(binding, *(arrayOf<Any?>())) as ConstraintLayout
            } catch (e: InvocationTargetException) {
                // Rethrows the getter's own exception rather than the reflective wrapper.
                throw e.cause!!
            }
        }
    }
}
