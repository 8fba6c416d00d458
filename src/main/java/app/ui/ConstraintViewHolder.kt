/*
 * A RecyclerView view holder whose item view is the ConstraintLayout that a ConstraintItem
 * exposes, reached through reflection. rootLayout runs in the superclass constructor argument, so
 * it finishes before the holder exists. It rebuilds a class name, then a method name, one
 * character at a time, using 16-bit keys mixed from EntropySource, KeySource and constants. It
 * then invokes that method on the item and casts the result to ConstraintLayout.
 */
package app.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.InvocationTargetException

class ConstraintViewHolder(val item: ConstraintItem) :
    RecyclerView.ViewHolder(rootLayout(item)) {

    companion object {
        /** Fetches the item's root layout through an accessor whose class and method names are stored encoded. */
        private fun rootLayout(item: ConstraintItem): ConstraintLayout {
            // classKey only feeds classShift: the constant is XORed with an EntropySource value,
            // XORed again with a KeySource value, and truncated to 16 bits by toShort.
            val classKey = EntropySource.nextInt() xor 0x6117EF4E
            val classShift = (KeySource.nextInt() xor classKey).toShort()
            val classOffset = (KeySource.nextInt() xor 0x4626).toShort()
            val classCodes = IntArray("".length)
            val classCursor = StringCursor("")
            var classLength = 0
            // classLength counts the entries written, and String(codes, 0, classLength) uses only
            // those entries.
            while (classCursor.hasNext()) {
                val ch = classCursor.next()
                val codec = CharCodec.of(ch)
                // Each code is lowered by the shift plus its index plus the offset; with
                // classShift 3 and classOffset 1, the character at index 2 drops by 3 + 2 + 1 = 6.
                classCodes[classLength] = codec.encode(codec.decode(ch) - (classShift + classLength) - classOffset)
                classLength++
            }
            // ClassNotFoundException from Class.forName is not caught here and propagates out of
            // the constructor.
            val clazz = Class.forName(String(classCodes, 0, classLength))

            val methodShift = (KeySource.nextInt() xor 0x7579).toShort()
            val methodCodes = IntArray("".length)
            val methodCursor = StringCursor("")
            var methodLength = 0
            while (methodCursor.hasNext()) {
                val ch = methodCursor.next()
                val codec = CharCodec.of(ch)
                // Unlike the class name, the shift and index are added: with methodShift 5, index
                // 0 rises by 5 and index 1 by 6.
                methodCodes[methodLength] = codec.encode(methodShift + methodLength + codec.decode(ch))
                methodLength++
            }
            // No parameter types are passed, so only a public method taking no arguments, declared
            // or inherited, can match.
            val method = clazz.getMethod(String(methodCodes, 0, methodLength))
            val root = try {
                method.isAccessible = true
                method.invoke(item)
            } catch (e: InvocationTargetException) {
                // Rethrowing the cause surfaces the accessor's own exception instead of the
                // reflection wrapper; the !! throws NullPointerException if no cause is set.
                throw e.cause!!
            }
            // A result that is not a ConstraintLayout throws ClassCastException, so no holder is
            // built around another view type.
            return root as ConstraintLayout
        }
    }
}
