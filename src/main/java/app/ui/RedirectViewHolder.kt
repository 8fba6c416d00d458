/*
 * A RecyclerView view holder that shows one row of three cells per adapter position, taken from
 * the `primary`, `secondary` and `tertiary` cells of `item`. The root view comes from `item` by
 * reflection before the superclass is built. `bindPosition` fetches the adapter's entry list
 * through a reflectively resolved no-argument method for each cell. It passes the entry at that
 * cell's index to `RedirectAdapter.bindItem`. The second and third cells are made invisible when
 * the list ends before their index. Class and method names are decoded at run time from keys drawn
 * from several seed sources.
 */
package app.ui

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.InvocationTargetException
import tw.com.eldevan.www.familymark.api.family.RedirectData

/**
 * `adapter` is the receiver for every list and size lookup; `item` supplies the root view and the
 * three cells.
 */
class RedirectViewHolder(
    internal val adapter: RedirectAdapter,
    val item: ItemState
) : RecyclerView.ViewHolder(
    createContainer(item)
) {

    /**
     * `position` is a row index, not an entry index.
     */
    fun bindPosition(position: Int) {

        val spacing = 3 // 每列顯示三筆項目
        // Position 4 gives startPos 12, so this row shows entries 12, 13 and 14.
        val startPos = position * spacing

        // Each value of i matches exactly one branch, so every cell is handled once per bind.
        for (i in startPos until startPos + spacing) {
            when (i) {
                // The first cell has no size check: the list must hold at least startPos + 1
                // entries, or the index throws IndexOutOfBoundsException.
                startPos -> {
                    val cell = item.primary
                    val classKey = (SeedSource.getSeedInt() xor 0xFFFFDDFD.toInt()).toShort()
                    val classStep = (SeedSource.getSeedInt() xor 0xFFFF8D86.toInt()).toShort()
                    val classCodes = IntArray("".length)
                    val classCursor = StringCursor("")
                    var classIndex = 0
                    // Each code point is reduced by classKey plus its index plus classStep.
                    while (classCursor.hasNextChar()) {
                        val codePoint = classCursor.nextChar()
                        val codec = CodecStrategy.forCode(codePoint)
                        classCodes[classIndex] = codec.decode(codec.encode(codePoint) - (classKey + classIndex) - classStep)
                        classIndex++
                    }
                    val listClass = Class.forName(String(classCodes, 0, classIndex))
                    val listMethod = listClass.getMethod(
                        AssetExtractor.decodeStringB("", (RandomSource.nextSeed() xor 0xFFFFF86F.toInt()).toShort())
                    )
                    // The method is invoked on the adapter with no arguments; the result is cast
                    // unchecked to a list of RedirectData.
                    val entries = try {
                        listMethod.isAccessible = true
                        listMethod.invoke(adapter)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    RedirectAdapter.bindItem(adapter, cell, (entries as List<RedirectData>)[i])
                }

                // The second and third cells call a size method first, so a short final row hides
                // its cells instead of failing.
                startPos + 1 -> {
                    val sizeClass = Class.forName(
                        CryptoUtils.decryptStringC("", (SeedGenerator.nextInt() xor 0xFFFF86D8.toInt()).toShort())
                    )
                    val sizeMethod = sizeClass.getMethod(
                        ReflectiveLoader.decodeVaryAB(
                            "",
                            (SeedSource.getSeedInt() xor 0xFFFFFDC5.toInt()).toShort(),
                            (SeedSource.getSeedInt() xor 0xFFFF9324.toInt()).toShort()
                        )
                    )
                    val sized = try {
                        sizeMethod.isAccessible = true
                        sizeMethod.invoke(adapter)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    // With 13 entries and position 4, i = 13 fails this test and the secondary
                    // cell is hidden.
                    if (i < (sized as List<*>).size) {
                        val cell = item.secondary
                        val offsetKey = (MersenneRandom.nextInt() xor 0xFFFFE4B4.toInt()).toShort()
                        val stepKey = (MersenneRandom.nextInt() xor 0xFFFFDD35.toInt()).toShort()
                        val classCodes = IntArray("".length)
                        val classCursor = StringCursor("")
                        var classIndex = 0
                        // Here the shift is (index * stepKey) xor offsetKey; index 2 with stepKey
                        // 3 and offsetKey 1 subtracts 6 xor 1 = 7.
                        while (classCursor.hasNextChar()) {
                            val codePoint = classCursor.nextChar()
                            val codec = CodecStrategy.forCode(codePoint)
                            classCodes[classIndex] = codec.decode(codec.encode(codePoint) - ((classIndex * stepKey) xor offsetKey.toInt()))
                            classIndex++
                        }
                        val listClass = Class.forName(String(classCodes, 0, classIndex))
                        val listMethod = listClass.getMethod(
                            ReflectiveLoader.decodeScaled(
                                "",
                                (SaltSource.nextInt() xor 0x00000EDB).toShort(),
                                (SaltSource.nextInt() xor 0x0000449C).toShort()
                            )
                        )
                        val entries = try {
                            listMethod.isAccessible = true
                            listMethod.invoke(adapter)
                        } catch (e: InvocationTargetException) {
                            throw e.cause!!
                        }
                        RedirectAdapter.bindItem(adapter, cell, (entries as List<RedirectData>)[i])
                    } else {
                        // 資料不足時隱藏該格
                        val cell = item.secondary
                        // The hidden branch reads the cell's root view through a no-argument
                        // method. It sets that view INVISIBLE, which keeps its space in the row
                        // instead of collapsing it.
                        val rootClass = Class.forName(
                            TextDecoder.decodeWithPair(
                                "",
                                (SeedGenerator.nextInt() xor 0xFFFF854D.toInt()).toShort(),
                                (SeedGenerator.nextInt() xor 0xFFFF9009.toInt()).toShort()
                            )
                        )
                        val nameKey = (SeedGenerator2.nextInt2() xor 0xFFFFDC57.toInt()).toShort()
                        val nameCodes = IntArray("".length)
                        val nameCursor = StringCursor("")
                        var nameIndex = 0
                        // The shift is nameKey plus the index.
                        while (nameCursor.hasNextChar()) {
                            val codePoint = nameCursor.nextChar()
                            val codec = CodecStrategy.forCode(codePoint)
                            nameCodes[nameIndex] = codec.decode(codec.encode(codePoint) - (nameKey + nameIndex))
                            nameIndex++
                        }
                        val rootMethod = rootClass.getMethod(String(nameCodes, 0, nameIndex))
                        val root = try {
                            rootMethod.isAccessible = true
                            rootMethod.invoke(cell)
                        } catch (e: InvocationTargetException) {
                            throw e.cause!!
                        }
                        (root as ConstraintLayout).visibility = View.INVISIBLE
                    }
                }

                // The third cell repeats the second cell's pattern against `item.tertiary`.
                startPos + 2 -> {
                    val sizeClass = Class.forName(
                        AppUtils.decodeOffset("", (EntropySource.nextInt() xor 0x00001125).toShort())
                    )
                    val nameKey = (MersenneRandom.nextInt() xor 0xFFFF9BF0.toInt()).toShort()
                    val nameCodes = IntArray("".length)
                    val nameCursor = StringCursor("")
                    var nameIndex = 0
                    // The shift doubles the key: nameKey 4 at index 1 subtracts 9.
                    while (nameCursor.hasNextChar()) {
                        val codePoint = nameCursor.nextChar()
                        val codec = CodecStrategy.forCode(codePoint)
                        nameCodes[nameIndex] = codec.decode(codec.encode(codePoint) - (nameKey + nameKey + nameIndex))
                        nameIndex++
                    }
                    val sizeMethod = sizeClass.getMethod(String(nameCodes, 0, nameIndex))
                    val sized = try {
                        sizeMethod.isAccessible = true
                        sizeMethod.invoke(adapter)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    // A row needs more than startPos + 2 entries to fill this cell.
                    if (i < (sized as List<*>).size) {
                        val cell = item.tertiary
                        val firstKey = SeedSource.getSeedInt()
                        val secondKey = SeedSource.getSeedInt()
                        val listClass = Class.forName(
                            TextDecoder.decodeWithOffsets(
                                "",
                                (0xFFFFA38A.toInt() xor firstKey).toShort(),
                                (0xFFFFA220.toInt() xor secondKey).toShort()
                            )
                        )
                        val listKey = (EntropySource.nextInt() xor 0x00000505).toShort()
                        val listCodes = IntArray("".length)
                        val listCursor = StringCursor("")
                        var listIndex = 0
                        // The key counts three times here: listKey 2 at index 5 subtracts 11.
                        while (listCursor.hasNextChar()) {
                            val codePoint = listCursor.nextChar()
                            val codec = CodecStrategy.forCode(codePoint)
                            listCodes[listIndex] = codec.decode(codec.encode(codePoint) - (listKey + listKey + listKey + listIndex))
                            listIndex++
                        }
                        val listMethod = listClass.getMethod(String(listCodes, 0, listIndex))
                        val entries = try {
                            listMethod.isAccessible = true
                            listMethod.invoke(adapter)
                        } catch (e: InvocationTargetException) {
                            throw e.cause!!
                        }
                        // The entry at i is bound to the tertiary cell, just as the other cells
                        // are bound.
                        RedirectAdapter.bindItem(adapter, cell, (entries as List<RedirectData>)[i])
                    } else {
                        // 資料不足時隱藏該格
                        val cell = item.tertiary
                        val classKey = (MersenneRandom.nextInt() xor 0xFFFF982E.toInt()).toShort()
                        val classCodes = IntArray("".length)
                        val classCursor = StringCursor("")
                        var classIndex = 0
                        // The key is xored with the index rather than added: classKey 6 at index 3
                        // subtracts 5.
                        while (classCursor.hasNextChar()) {
                            val codePoint = classCursor.nextChar()
                            val codec = CodecStrategy.forCode(codePoint)
                            classCodes[classIndex] = codec.decode(codec.encode(codePoint) - (classKey.toInt() xor classIndex))
                            classIndex++
                        }
                        val rootClass = Class.forName(String(classCodes, 0, classIndex))
                        val firstKey = SeedStore.getSeedValue()
                        val secondKey = SeedStore.getSeedValue()
                        // The method is resolved with no parameter types and is invoked on the
                        // tertiary cell.
                        val rootMethod = rootClass.getMethod(
                            AssetExtractor.decodeStringAffine(
                                "",
                                (0xFFFFEAB7.toInt() xor firstKey).toShort(),
                                (secondKey xor 0xFFFFF6C2.toInt()).toShort()
                            )
                        )
                        val root = try {
                            rootMethod.isAccessible = true
                            rootMethod.invoke(cell)
                        } catch (e: InvocationTargetException) {
                            throw e.cause!!
                        }
                        (root as ConstraintLayout).visibility = View.INVISIBLE
                    }
                }
            }
        }
    }
}

// 以反射取得版面的根視圖
private fun createContainer(item: ItemState): View {
    // This runs inside the superclass constructor argument, so only the `item` parameter is
    // available and none of this holder's fields are set yet.
    val storeKey = SeedStore.getSeedValue()
    val sourceKey = SeedSource.getSeedInt()
    val bindingClass = Class.forName(
        AssetExtractor.decodeStringAffine(
            "",
            (0xFFFFDFD5.toInt() xor sourceKey).toShort(),
            (SeedSource.getSeedInt() xor (storeKey xor 0xBE4345FC.toInt())).toShort()
        )
    )
    val entropy = EntropySource.nextInt()
    val mask = SeedStore.getSeedValue() xor 0xBE431F5B.toInt()
    // baseKey and stepKey are cut to 16 bits, then widened again when combined with Int values
    // below.
    val baseKey = (SeedGenerator.nextInt() xor (entropy xor 0xDF87DA18.toInt())).toShort()
    val stepKey = (SeedGenerator.nextInt() xor mask).toShort()
    val codes = IntArray("".length)
    val cursor = StringCursor("")
    var index = 0
    while (cursor.hasNextChar()) {
        val codePoint = cursor.nextChar()
        val codec = CodecStrategy.forCode(codePoint)
        val table = KeyTable.keys
        // The table entry cycles by index modulo its size and is xored with twice baseKey plus
        // index times stepKey. With 4 table entries, index 5 uses entry 1, and baseKey 3 with
        // stepKey 2 gives 6 + 10 = 16.
        val key = table[index % table.size].toInt() xor (baseKey + baseKey + index * stepKey)
        // Unlike the subtracting loops in bindPosition, this key is added to the encoded value.
        codes[index] = codec.decode(key + codec.encode(codePoint))
        index++
    }
    val rootMethod = bindingClass.getMethod(String(codes, 0, index))
    val root = try {
        rootMethod.isAccessible = true
        // The method is invoked on `item` itself, not on one of its cells.
        rootMethod.invoke(item)
    } catch (e: InvocationTargetException) {
        throw e.cause!!
    }
    // A root that is not a ConstraintLayout throws ClassCastException while the holder is being
    // built.
    return root as ConstraintLayout
}
