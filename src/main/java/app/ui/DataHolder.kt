/*
 * Builds a RecyclerView holder whose item view comes from an ItemData through reflection rather
 * than a direct call. Before the superclass constructor runs, rootView rebuilds a class name and a
 * getter name one code point at a time, using keys mixed from EntropySource and SeedStream values.
 * It then resolves the class, invokes the no-argument getter on the data, and casts the result to
 * ConstraintLayout. An exception thrown by the getter is rethrown unwrapped, so the constructor
 * can fail with whatever the getter raised.
 */
package app.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.InvocationTargetException

/**
 * The constructor declares Throwable because rootView rethrows the getter's own cause, which may
 * be any Throwable.
 */
class DataHolder @Throws(Throwable::class) constructor(val data: ItemData) :
    RecyclerView.ViewHolder(rootView(data)) {

    private companion object {
        // Looks up the item's root layout through reflection before the holder is built
        fun rootView(data: ItemData): ConstraintLayout {
            // Each key is the seed XORed with a constant, narrowed to 16 bits, then sign-extended,
            // so it lies in -32768..32767.
            val classKey = (EntropySource.next() xor -9821).toShort().toInt()
            val classStep = (EntropySource.next() xor -24460).toShort().toInt()
            // The buffer is sized to the source's UTF-16 length, which is never less than its code
            // point count.
            val className = IntArray("".length)
            val classReader = CodePointReader("")
            var classLength = 0
            while (classReader.hasNext()) {
                val codePoint = classReader.next()
                val codec = CharCodec.of(codePoint)
                // Position i is lowered by (i * classStep) xor classKey; with classStep 3 and
                // classKey 5, position 2 subtracts 6 xor 5 = 3.
                className[classLength] = codec.fromCode(codec.toCode(codePoint) - ((classLength * classStep) xor classKey))
                classLength++
            }
            // Class.forName throws ClassNotFoundException if the rebuilt name matches no class.
            val dataClass = Class.forName(String(className, 0, classLength))
            val noParams = arrayOf<Class<*>>()
            val noArgs = arrayOf<Any?>()
            val methodKey = (SeedStream.next() xor 1566).toShort().toInt()
            val methodOffset = (SeedStream.next() xor 0x7415).toShort().toInt()
            val methodName = IntArray("".length)
            val methodReader = CodePointReader("")
            var methodLength = 0
            while (methodReader.hasNext()) {
                val codePoint = methodReader.next()
                val codec = CharCodec.of(codePoint)
                // Here the offset grows by one per position, and methodOffset is added back on the
                // next line.
                val shifted = codec.toCode(codePoint) - (methodKey + methodLength)
                methodName[methodLength] = codec.fromCode(shifted + methodOffset)
                methodLength++
            }
            // getMethod finds only public methods, inherited ones included, that take no
            // parameters.
            val getter = dataClass.getMethod(String(methodName, 0, methodLength), *noParams)
            val root = try {
                getter.isAccessible = true
                getter.invoke(data, *noArgs)
            } catch (ex: InvocationTargetException) {
                throw ex.cause!!
            }
            // A non-ConstraintLayout or null result fails this non-nullable cast with an
            // exception.
            return root as ConstraintLayout
        }
    }
}
