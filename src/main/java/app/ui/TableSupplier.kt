/*
 * Acts as a no-argument function that returns a table of nullable integer rows. invoke() decodes a
 * class name and a method name, then calls that method with this object as receiver and casts the
 * result to the table type. buildTable fills the table row by row. Its sizes and many cells come
 * from runtime key sources such as StateKey, SessionKey, SeedSource, EntropySource, MersenneRandom
 * and TableKey, so the layout can differ between calls.
 */
package app.ui

import java.lang.reflect.InvocationTargetException
import kotlin.jvm.internal.Lambda

object TableSupplier : Lambda<Any?>(0), () -> Any? {
    // Resolves the typed table builder by its encoded name and calls it reflectively.
    override operator fun invoke(): Any? {
        // The key sources are read on every call, so the decoded names depend on their values at
        // that moment.
        val xor17 = SeedSource.nextValue() xor (0x17f3f6db xor 0x564f0bd1)
        val targetClass = Class.forName(ClassNameDecoder.decode("", (StreamKey.value() xor xor17).toShort()))
        val typeArrayOne = arrayOf<Class<*>>()
        val objectArrayOne = arrayOf<Any?>()
        val mixed3 = 0x47504e5b xor 0x5dbfc085
        val mixed4 = mixed3 xor 0xe5105538.toInt()
        val mixed6 = StateKey.value() xor (0x76179802 xor 0xc0f6d71b.toInt())
        val mixed5: Short = (mixed4 xor EntropySource.nextInt()).toShort()
        val inXor4: Short = (EntropySource.nextInt() xor mixed6).toShort()
        val encoded = ""
        val charArray3 = IntArray(encoded.length)
        val reader = CodePointIterator(encoded)
        var index12 = 0
        while (reader.hasMore()) {
            val codePoint = reader.nextCodePoint()
            val decodeCharStrategy7: CodecStrategy = CodecStrategy.forCode(codePoint)
            val stringOffset5 = decodeCharStrategy7.encode(codePoint)
            val mul3 = index12 * inXor4
            // Each code point is shifted down by a position key. For example, at position 2 with
            // inXor4 = 3 and mixed5 = 4, the key is 6 xor 4 = 2, so decode receives offset minus
            // 2.
            charArray3[index12] = decodeCharStrategy7.decode(stringOffset5 - (mul3 xor mixed5.toInt()))
            index12 += 1
        }
        val method = targetClass.getMethod(String(charArray3, 0, index12), *typeArrayOne)
        val result: Any?
        try {
            method.isAccessible = true
            result = method.invoke(this, *objectArrayOne)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // Throws ClassCastException if the reflective call returns anything other than an array of
        // Integer arrays.
        return result as Array<Array<Int?>?>
    }

    /**
     * The JVM and reflection see this builder under the name invoke with no parameters.
     */
    @JvmName("invoke")
    fun buildTable(): Array<Array<Int?>?> {
        val index11 = 0x7eff5254 xor 0x122947f1
        // Every row index assigned below must be smaller than this length, or the assignment
        // throws ArrayIndexOutOfBoundsException.
        val table = arrayOfNulls<Array<Int?>>(index11 xor 0x6cd615ad)
        // rowSize comes from StateKey at run time. It is used both as each row's length and as
        // row3's slot in the table, so keyIndex must stay below it.
        val rowSize = StateKey.value() xor (0x277cbccd xor 0x6e627e7f)

        val row0 = arrayOfNulls<Int>(rowSize)
        row0[0] = (0x5a17fbdf xor 0x77fe96d2) xor 0x52e16e0b
        row0[1] = 0x64d5cbe1 xor 0xe7444e5 xor 0x15b28caa
        val first: Int? = StateKey.value() xor 0x360dc11e
        // keyIndex serves two roles: it is the third column of every row, and it is also the table
        // slot for row2.
        val keyIndex = (0x1638bb39 xor 0x4fff77ab) xor 0x59c7cc90
        row0[keyIndex] = first
        table[0] = row0

        val row1 = arrayOfNulls<Int>(rowSize)
        row1[0] = TableKey.value() xor (0x58ac3259 xor 0xbe01813a.toInt())
        row1[1] = 0x44b53a5f xor 0x3ba639ef
        row1[keyIndex] = 0x306e28f5 xor 0x4f7d2b47
        table[1] = row1

        val row2 = arrayOfNulls<Int>(rowSize)
        row2[0] = SeedSource.nextValue() xor (0x6f27c9a5 xor 0x519344d2)
        row2[1] = SessionKey.value() xor (0x5e1a222c xor 0x9a77bba8.toInt())
        row2[keyIndex] = 0x5a34d9d3 xor 0x2527da7a
        table[keyIndex] = row2

        val row3 = arrayOfNulls<Int>(rowSize)
        row3[0] = TableKey.value() xor (((-209594286).inv() and 0x152c6b30) or (355232560.inv() and 0xf381d852.toInt()))
        row3[1] = TableKey.value() xor (0x439db826 xor 0xa52b0bfe.toInt())
        row3[keyIndex] = MersenneRandom.nextInt() xor 0x15e4b5eb
        table[rowSize] = row3

        val row4 = arrayOfNulls<Int>(rowSize)
        row4[0] = 0x7f7ff3d1 xor 0x77f140
        row4[1] = EntropySource.nextInt() xor (0x6ea23e6e xor 0x70a69345)
        // The same boxed value fills the keyIndex column of rows 4 to 7.
        val shared: Int? = 0x3ed4c475 xor 0x5e8fbaa8 xor 0x1f487d11
        row4[keyIndex] = shared
        // This slot comes from SessionKey at run time. If two slot expressions coincide, the later
        // row replaces the earlier one, and any slot never assigned stays null.
        table[SessionKey.value() xor (0x60f3c808 xor 0xdb8d522e.toInt())] = row4

        val row5 = arrayOfNulls<Int>(rowSize)
        row5[0] = MersenneRandom.nextInt() xor 0x15ffb4e6
        row5[1] = (0x7b3c58b4 xor 0x70a31c45) xor 0x748c4611
        row5[keyIndex] = shared
        table[(0x79bea28c xor 0x2d07e76f) xor 0x54b945e6] = row5

        val row6 = arrayOfNulls<Int>(rowSize)
        row6[0] = 0x48ee9e89 xor 0x37e69d8b
        row6[1] = SessionKey.value() xor 0xc46d998f.toInt()
        row6[keyIndex] = shared
        // This slot depends on EntropySource, so row6's position can change between calls.
        table[EntropySource.nextInt() xor (0x5a232d06 xor 0x3b348161)] = row6

        val row7 = arrayOfNulls<Int>(rowSize)
        row7[0] = MersenneRandom.nextInt() xor (0x2816ff93 xor 0x3de94b32)
        row7[1] = 0x520b50ce xor 0x2d18536a
        row7[keyIndex] = shared
        table[0x77955e77 xor 0x77955e70] = row7

        return table
    }
}
