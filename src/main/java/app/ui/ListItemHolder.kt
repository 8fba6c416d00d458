/*
 * Binds one text row of a RecyclerView list, reaching every class and method it needs by name
 * through reflection. The companion's createView calls the binding's root-view accessor, and its
 * result becomes the ViewHolder's itemView. bindItem gets the presenter's item list, takes the
 * entry at the given position, calls a text accessor on it and shows the result in
 * binding.textView. Each name is decoded at runtime from a literal, with seeds drawn from several
 * number sources.
 */
package app.ui

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.InvocationTargetException

/**
 * The presenter is kept only so bindItem can fetch its list, and the binding supplies both the
 * root view and the text view.
 */
class ListItemHolder(
    private val presenter: MenuAdapter,
    val binding: TextRowBinding
) : RecyclerView.ViewHolder(createView(binding)) {
    companion object {
        /**
         * Runs before the ViewHolder constructor, so it can't use instance members. It must return
         * the binding's ConstraintLayout root or throw.
         */
        private fun createView(binding: TextRowBinding): View {
            // Name of the binding class, decoded from an obfuscated literal
            val classSeed = SeedGenerator.nextInt()
            val classMask = RandomSource2.nextInt() xor 0x86e4f638.toInt()
            val classShift = (SeedGenerator.nextInt() xor (classSeed xor 0x4481562c)).toShort()
            val classOffset = (classMask xor SeedGenerator.nextInt()).toShort()
            // The array is sized by the literal's char count, which is enough because each decoded
            // code point fills one slot.
            val classCodes = IntArray("".length)
            val classReader = CodePointReader("")
            var classLength = 0
            while (classReader.hasNext()) {
                val codePoint = classReader.next()
                val codec = CharCodec.forCodePoint(codePoint)
                // Each code point moves by classShift plus classOffset plus its index, so index 2
                // gets 2 more than index 0.
                classCodes[classLength] =
                    codec.fromOffset(classShift + classLength + codec.toOffset(codePoint) + classOffset)
                classLength++
            }
            // Class.forName throws ClassNotFoundException if the decoded name does not resolve.
            val clazz = Class.forName(String(classCodes, 0, classLength))

            // Name of the method returning the root view, decoded with a rotating key table
            val methodSeed = (EntropySource.nextInt() xor 0xffffaf6c.toInt()).toShort()
            val methodStep = (0xffff921b.toInt() xor EntropySource.nextInt()).toShort()
            val methodCodes = IntArray("".length)
            val methodReader = CodePointReader("")
            var methodLength = 0
            while (methodReader.hasNext()) {
                val codePoint = methodReader.next()
                val codec = CharCodec.forCodePoint(codePoint)
                val keys = KeyTable.keys
                // Keys cycle by index modulo the table size, so with 4 keys index 5 uses key 1.
                val key = keys[methodLength % keys.size]
                // The shift is twice methodSeed plus index times methodStep. It is XORed with the
                // key before the codec offset is added.
                val shift = methodSeed + methodSeed + methodLength * methodStep
                methodCodes[methodLength] = codec.fromOffset((shift xor key.toInt()) + codec.toOffset(codePoint))
                methodLength++
            }
            // getMethod with no parameter types finds only a public method that takes no
            // arguments.
            val cmMethod = clazz.getMethod(String(methodCodes, 0, methodLength))

            val root: Any?
            try {
                cmMethod.isAccessible = true
                root = cmMethod.invoke(binding)
            } catch (e: InvocationTargetException) {
                // Rethrows the accessor's own exception instead of the reflection wrapper, so
                // callers see the real failure.
                throw e.cause!!
            }
            // Throws ClassCastException if the accessor returns something other than a
            // ConstraintLayout.
            return root as ConstraintLayout
        }
    }

    /**
     * position must be a valid index into the presenter's list, or the lookup throws, and that
     * element must be an ItemData.
     */
    fun bindItem(position: Int) {
        val textView = binding.textView

        val presenterClass = Class.forName(
            AppUtils.decodeKeyed("", (SeedSource.nextInt() xor 0xffffc38e.toInt()).toShort())
        )
        val listSeed = MersenneRandom.nextInt()
        val getItemMethod = presenterClass.getMethod(
            ArchiveWriter.decodeStringOffset(
                "",
                (0x294b xor listSeed).toShort(),
                (MersenneRandom.nextInt() xor 0x4502).toShort()
            )
        )

        val iList: Any?
        try {
            getItemMethod.isAccessible = true
            iList = getItemMethod.invoke(presenter)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        val item = (iList as List<*>)[position] as ItemData

        // Name of the item class, decoded from an obfuscated literal
        val itemShift = (SaltSource.nextInt() xor 0xffffc00d.toInt()).toShort()
        val itemCodes = IntArray("".length)
        val itemReader = CodePointReader("")
        var itemLength = 0
        while (itemReader.hasNext()) {
            val codePoint = itemReader.next()
            val codec = CharCodec.forCodePoint(codePoint)
            // Here only the index is added to itemShift, with no second offset as in createView.
            itemCodes[itemLength] = codec.fromOffset(itemShift + itemLength + codec.toOffset(codePoint))
            itemLength++
        }
        val itemClass = Class.forName(String(itemCodes, 0, itemLength))

        // Name of the method returning the item's text
        val textShift = (0x58f3 xor RandomSource2.nextInt()).toShort()
        val textCodes = IntArray("".length)
        val textReader = CodePointReader("")
        var textLength = 0
        while (textReader.hasNext()) {
            val codePoint = textReader.next()
            val codec = CharCodec.forCodePoint(codePoint)
            textCodes[textLength] =
                codec.fromOffset(textShift + textShift + textShift + textLength + codec.toOffset(codePoint))
            textLength++
        }
        val textMethod = itemClass.getMethod(String(textCodes, 0, textLength))

        val label: Any?
        try {
            textMethod.isAccessible = true
            label = textMethod.invoke(item)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // The nullable cast lets a null label through, but any non-String value throws
        // ClassCastException.
        textView.text = label as String?
    }
}
