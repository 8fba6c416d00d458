/*
 * Wraps a NewsItemBinding as a RecyclerView view holder. Its item view is the binding's root,
 * fetched by reflection before the superclass constructor runs. The binding class name and getter
 * name come from 16-bit keys, and the getter's result is cast to ConstraintLayout.
 */
package app.ui

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.InvocationTargetException

/**
 * View holder backed by a [NewsItemBinding].
 */
class BannerViewHolder(val item: NewsItemBinding) : RecyclerView.ViewHolder(rootViewOf(item)) {

    private companion object {
        /** Reads the root layout of [item] via reflection. */
        private fun rootViewOf(item: NewsItemBinding): View {
            val bindingClass = Class.forName(
                OffsetStringDecoder.decode("", (KeyPad.key() xor (0xdc94ad17.toInt() xor 0x236b7dda)).toShort())
            )
            val rootGetter = bindingClass.getMethod(
                ShiftStringDecoder.decodeSingle("", (KeyShift.key() xor (0x9368e66b.toInt() xor 0x6c974aba)).toShort())
            )
            val root = try {
                rootGetter.isAccessible = true
                rootGetter.invoke(item)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // A root that is not a ConstraintLayout throws ClassCastException here, so the holder
            // is never built.
            return root as ConstraintLayout
        }
    }
}
