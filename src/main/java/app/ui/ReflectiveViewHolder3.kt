/*
 * Creates a RecyclerView view holder whose item view is a ConstraintLayout fetched from the
 * provider by reflection before the superclass constructor runs. The run block decodes a class
 * name from seeds and finds a public no-argument method on that class. It invokes that method on
 * provider and casts the result. owner is kept as a nullable property alongside provider.
 */
package app.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.InvocationTargetException

internal class ReflectiveViewHolder3(internal val owner: ViewHolderOwner?, val provider: DataProvider2) :
    RecyclerView.ViewHolder(
        run {
            // Decode the name of the class whose accessor returns the root view
            val stepSeed = ShiftSeed.value() xor 0x950852ff.toInt()
            val classKey = (MixSeed.value() xor -26459).toShort().toInt()
            val classStep = (MixSeed.value() xor stepSeed).toShort().toInt()
            val encodedClass = ""
            val classChars = IntArray(encodedClass.length)
            val classCursor = StringCursor(encodedClass)
            var classLength = 0
            while (classCursor.hasNextCodePoint()) {
                val codePoint = classCursor.nextCodePoint()
                val codec = CharCodec.forCodePoint(codePoint)
                // Adds classKey XOR (index * classStep) to each code point; with key 4, step 2 and
                // index 1, the value rises by 4 xor 2 = 6.
                classChars[classLength] = codec.encode((classKey xor (classLength * classStep)) + codec.decode(codePoint))
                classLength++
            }
            val method = Class.forName(String(classChars, 0, classLength))
                .getMethod(StringDecoder.decode("", (OffsetSeed.value() xor -2155).toShort()))
            val root = try {
                method.isAccessible = true
                method.invoke(provider)
            } catch (e: InvocationTargetException) {
                // Rethrows what the accessor itself threw, so construction fails with that
                // exception.
                throw e.cause!!
            }
            /**
             * A result that is not a ConstraintLayout throws ClassCastException while the holder
             * is being constructed.
             */
            root as ConstraintLayout
        }
    )
