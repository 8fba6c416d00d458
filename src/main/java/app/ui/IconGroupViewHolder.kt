/*
 * Builds an icon-group row whose itemView comes from a method looked up by reflection, not from a
 * field of the Item binding. Inside the superclass argument, a class name is rebuilt code point by
 * code point from keyed shifts and loaded with Class.forName. A method name is rebuilt the same
 * way and invoked on the Item. Its result is cast to ConstraintLayout and handed to
 * RecyclerView.ViewHolder, and the listener and item stay public properties.
 */
package app.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.InvocationTargetException

/**
 * item is a var, but the itemView is fixed once at construction, so reassigning item later does
 * not change the view this holder shows.
 */
class IconGroupViewHolder(
    val listener: IconPickerAdapter,
    var item: Item
) : RecyclerView.ViewHolder(
    item.let {
        // Class and method names are decoded at runtime, then the root view is fetched by reflection
        val classKey = ((0x3bc42e80 xor 0x3bc47968) xor EntropySource.nextInt()).toShort()
        /**
         * Both keys are cut to their low 16 bits by toShort before they enter the Int arithmetic
         * below.
         */
        val classSalt = (EntropySource.nextInt() xor ((0x662ed97b xor 0x481e20b2) xor 0x2e30e3a6)).toShort()
        val classCodes = IntArray("".length)
        val classReader = CodePointReader("")
        var classLength = 0
        while (classReader.hasMore()) {
            val ch = classReader.next()
            val mapper = CharMapper.forCode(ch)
            // Each code point is lowered by the key plus its own index plus the salt, so equal
            // characters at different positions give different results; for example, decoded value
            // 100 at index 2 with key 3 and salt 1 becomes 100 - 5 - 1 = 94.
            classCodes[classLength] = mapper.encode(mapper.decode(ch) - (classKey + classLength) - classSalt)
            classLength++
        }
        /**
         * Only the first classLength slots form the name; if no class has it, Class.forName throws
         * ClassNotFoundException and the holder is never built.
         */
        val bindingClass = Class.forName(String(classCodes, 0, classLength))
        val nameKey = (RandomSource.nextInt() xor (0x244c9ceb xor 0xdbb33dc3.toInt())).toShort()
        val nameCodes = IntArray("".length)
        val nameReader = CodePointReader("")
        var nameLength = 0
        while (nameReader.hasMore()) {
            val ch = nameReader.next()
            val mapper = CharMapper.forCode(ch)
            // The method name shifts the other way and uses no salt: each code point is raised by
            // the key plus its index, so 94 at index 2 with key 3 becomes 99.
            nameCodes[nameLength] = mapper.encode(mapper.decode(ch) + (nameKey + nameLength))
            nameLength++
        }
        /**
         * With no parameter types given, getMethod matches only a public method that takes no
         * arguments, and it throws NoSuchMethodException otherwise.
         */
        val rootMethod = bindingClass.getMethod(String(nameCodes, 0, nameLength))
        val root = try {
            rootMethod.isAccessible = true
            // The Item is the receiver, so the found method must be an instance method that Item
            // has, or invoke throws IllegalArgumentException.
            rootMethod.invoke(it)
        } catch (e: InvocationTargetException) {
            // Throwing the cause lets the exception raised inside the invoked method reach the
            // caller unwrapped; the !! throws NullPointerException if the wrapper has no cause.
            throw e.cause!!
        }
        /**
         * Any result that is not a ConstraintLayout fails here with ClassCastException.
         */
        root as ConstraintLayout
    }) {

}
