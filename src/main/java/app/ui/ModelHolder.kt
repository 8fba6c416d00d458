/*
 * Builds a RecyclerView holder for a ListItem owned by a MenuAdapter, taking its item view from a
 * no-argument getter found by reflection. rootView resolves the item class and getter names from
 * strings returned by helpers keyed with seed values, invokes the getter on the model, rethrows
 * any exception it raised unwrapped, and casts the result to ConstraintLayout.
 */
package app.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.InvocationTargetException

class ModelHolder @Throws(Throwable::class) constructor ( internal val owner : MenuAdapter, val model : ListItem ) :
    RecyclerView.ViewHolder ( rootView(model) ) {

    private companion object {
        // Looks up the item's root layout through reflection before the holder is built
        fun rootView(model: ListItem): ConstraintLayout {
            val itemClass = Class.forName(AssetExtractor.decodeStringXor("", (1957 xor SeedStream.next()).toShort()))
            val noParams = arrayOf<Class<*>>()
            val noArgs = arrayOf<Any?>()
            // methodSeed feeds the second key, so the getter name depends on three separate seed
            // calls.
            val methodSeed = SeedSource.getSeedInt() xor 0x4481026a
            val firstKey = (RandomSource.nextSeed() xor -14403).toShort()
            val getter = itemClass.getMethod(
                AppUtils.decodeScaled("", firstKey, (RandomSource.nextSeed() xor methodSeed).toShort()), *noParams)
            val root = try {
                getter.isAccessible = true
                getter.invoke(model, *noArgs)
            } catch (ex: InvocationTargetException) {
                throw ex.cause!!
            }
            return root as ConstraintLayout
        }
    }
}
