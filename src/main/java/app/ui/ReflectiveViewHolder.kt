/*
 * Wraps an ImageHolder in a RecyclerView view holder. The item view comes from reflectively
 * calling a no-argument method on the source, on a class looked up by decoded name while the
 * holder is being built.
 */
package app.ui

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.InvocationTargetException

class ReflectiveViewHolder(val source: ImageHolder) : RecyclerView.ViewHolder(createView(source))

// Looks up the source's root layout getter by its encoded name and calls it.
private fun createView(source: ImageHolder): View {
    val clazz = Class.forName(AppUtils.decodeXor("", (EntropySource.nextInt() xor (0x78996a09 xor 0x876697ae.toInt())).toShort()))
    val mixed = 0x14be5873 xor 0xeb41e729.toInt()
    val method = clazz.getMethod(AppUtils.decodeShifted("", (mixed xor StateKey.value()).toShort()), *arrayOf<Class<*>>())

    try {
        method.isAccessible = true
        val result = method.invoke(source, *arrayOf<Any?>())
        // The getter must return a LinearLayout; anything else fails here with ClassCastException
        // and the holder is never built.
        return result as LinearLayout
    } catch (e: InvocationTargetException) {
        // Rethrows the getter's own exception rather than the reflection wrapper; a wrapper
        // without a cause ends in NullPointerException.
        throw e.cause!!
    }
}
