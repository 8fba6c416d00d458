/*
 * Handles a category selection by filling a Bundle with string pairs, sending it with an event
 * name through a reflected two-parameter method invoked on Utils, and then passing an integer read
 * from the category to AnalyticsTracker.invokeIntUpdate along with the host. Every key, value,
 * class name and method name comes from decodeString or a helper decoder. Each decoder is fed
 * shifts made by xor-ing a generator's output with constants. Exceptions thrown inside reflected
 * calls reach the caller as their original cause rather than as InvocationTargetException.
 */
package app.ui

import android.os.Bundle
import java.lang.reflect.InvocationTargetException
import tw.com.eldevan.www.familymark.api.family.response.newresponse.Category
import tw.com.eldevan.www.familymark.util.User
import tw.com.eldevan.www.familymark.util.Utils

class CategoryLoader(
    private val host: AnalyticsTracker,
) : CategoryCallback {

    /**
     * The Bundle is built in four parts: three fixed string pairs, then the category's string,
     * then the user's string. After that comes the send call and last the integer update, so the
     * Bundle is complete before it is sent.
     */
    override fun showCategory(category: Category) {
        // Bundle keys, values and reflected member names are all decoded at runtime.
        val bundle = Bundle()

        val seedA = SeedSource.getSeedInt()
        val seedB = ValueSource.nextValue()
        // toShort keeps only the low 16 bits, so each shift lies in -32768..32767; for example, a
        // 32-bit value of 0x00018000 becomes -32768.
        val firstKeyShift = (SeedSource.getSeedInt() xor (seedA xor 0x448156e5)).toShort().toInt()
        val firstKeyOffset = (SeedSource.getSeedInt() xor (seedB xor 0xbe437551.toInt())).toShort().toInt()
        // Each character is moved by shift + index - offset, so the move grows by one per
        // position; with shift 3 and offset 1, the character at index 2 moves by 4.
        val firstKey = decodeString("") { mapper, code, index ->
            firstKeyShift + index + mapper.decode(code) - firstKeyOffset
        }
        val firstValueMask = ValueSource.nextValue() xor (0x1025007a xor 0x5199a0e7)
        val firstValueShift = (SeedGenerator.nextInt() xor firstValueMask).toShort().toInt()
        // This value decoder subtracts shift + index, which runs the other direction from the key
        // decoder above it.
        bundle.putString(firstKey, decodeString("") { mapper, code, index ->
            mapper.decode(code) - (firstValueShift + index)
        })

        val seedC = SeedGenerator.nextInt()
        val secondKeyShift = (SeedGenerator2.nextInt2() xor (seedC xor 0xdf87a705.toInt())).toShort().toInt()
        // Here the shift is added twice, so a shift of 5 moves the character at index 0 by 10.
        val secondKey = decodeString("") { mapper, code, index ->
            secondKeyShift + secondKeyShift + index + mapper.decode(code)
        }
        val secondValueMask = 0x3b309fec xor 0x3df680aa xor 0xf939b24f.toInt()
        val seedD = ValueSource.nextValue()
        // The helper decoder takes a single 16-bit shift instead of a per-character lambda.
        bundle.putString(secondKey, AppUtils.decodeCharOffset("", (secondValueMask xor seedD).toShort()))

        val thirdKeyShift = (MersenneRandom.nextInt() xor (0x2cb94675 xor 0xd3469af1.toInt())).toShort().toInt()
        // The index is xor-ed into the shift rather than added, so the move does not grow in steps
        // of one; with shift 4, index 1 gives 5 and index 4 gives 0.
        val thirdKey = decodeString("") { mapper, code, index ->
            (thirdKeyShift xor index) + mapper.decode(code)
        }
        val thirdValueMaskA = 0x356eee7c xor 0xca912010.toInt()
        val thirdValueMaskB = 0x6e6da14f xor 0x91923080.toInt()
        val seedE = ValueSource.nextValue()
        val seedF = ValueSource.nextValue()
        bundle.putString(
            thirdKey,
            ArchiveWriter.decodeStringShift("", (thirdValueMaskA xor seedE).toShort(), (thirdValueMaskB xor seedF).toShort()),
        )

        val categoryClassMask = ValueSource.nextValue() xor 0x41bc849a
        val categoryClassShift = (SeedGenerator.nextInt() xor categoryClassMask).toShort().toInt()
        // Class.forName throws ClassNotFoundException if the decoded name does not resolve; this
        // decoder subtracts three times the shift plus the index.
        val categoryClass = Class.forName(decodeString("") { mapper, code, index ->
            mapper.decode(code) - (categoryClassShift + categoryClassShift + categoryClassShift + index)
        })
        val categoryGetterMask = EntropySource.nextInt() xor 0x61178c77
        val seedG = SeedGenerator.nextInt()
        // getMethod with no parameter types finds only a public no-argument method, inherited ones
        // included, and throws NoSuchMethodException otherwise.
        val categoryGetter = categoryClass.getMethod(
            ArchiveWriter.decodeStringOffset("", (categoryGetterMask xor seedG).toShort()),
        )
        val categoryResult: Any?
        try {
            categoryGetter.isAccessible = true
            categoryResult = categoryGetter.invoke(category)
        } catch (e: InvocationTargetException) {
            // The wrapper is unwrapped so callers see the getter's own exception; a missing cause
            // ends in a NullPointerException from !! instead.
            throw e.cause!!
        }
        // A null result is stored as an empty string, while a non-String result throws
        // ClassCastException.
        val categoryValue = categoryResult as String? ?: ""
        val fourthKeyShift = (NoiseSource.nextInt() xor (0x2e2d3d3d xor 0x2e2d285c)).toShort().toInt()
        val fourthKeyOffset = (NoiseSource.nextInt() xor (0x3926d855 xor 0x3926f264)).toShort().toInt()
        bundle.putString(decodeString("") { mapper, code, index ->
            fourthKeyShift + index + mapper.decode(code) + fourthKeyOffset
        }, categoryValue)

        val userClassMask = 0x7ce5cd1 xor 0x7ce1817
        val seedH = SeedGenerator.nextInt()
        val userClass = Class.forName(
            AssetExtractor.decodeStringScaled(
                "",
                (userClassMask xor seedH).toShort(),
                (SeedGenerator.nextInt() xor (0x6a4a552c xor 0x6a4a52d3)).toShort(),
            ),
        )
        val userGetter = userClass.getMethod(
            AppUtils.decodeAssetValue("", (NoiseSource.nextInt() xor (0x4a9c676c xor 0x4a9c4ecd)).toShort()),
        )
        val userResult: Any?
        try {
            userGetter.isAccessible = true
            // The getter is invoked with the User object as its receiver.
            userResult = userGetter.invoke(User)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // A null result is passed on unchanged, so the Bundle entry holds null.
        val userValue = userResult as String?
        val userKeyMaskA = 0x3123d3b5 xor 0x625b25b8 xor 0x5378e46e
        val userKeyMaskB = 0x24b51b0e xor 0x4007d32 xor 0x20b54866
        val seedI = SeedGenerator.nextInt()
        val seedJ = SeedGenerator.nextInt()
        bundle.putString(
            ReflectiveLoader.decodeTextOffset("", (userKeyMaskA xor seedI).toShort(), (userKeyMaskB xor seedJ).toShort()),
            userValue,
        )

        val eventShift = (MersenneRandom.nextInt() xor (0x5ee37018 xor 0xa11cc297.toInt())).toShort().toInt()
        val eventName = decodeString("") { mapper, code, index ->
            eventShift + index + mapper.decode(code)
        }
        val utilsClassShift = (RandomSource2.nextInt() xor (0x96a4c8f xor 0xf695e73b.toInt())).toShort().toInt()
        val utilsClass = Class.forName(decodeString("") { mapper, code, index ->
            utilsClassShift + utilsClassShift + utilsClassShift + index + mapper.decode(code)
        })
        // The two types must match the send method's parameters in order, because getMethod
        // matches the exact signature.
        val parameterTypes = arrayOfNulls<Class<*>>(2)
        val firstTypeShift = (SeedGenerator2.nextInt2() xor (0x1d98d237 xor 0xe2677603.toInt())).toShort().toInt()
        val firstTypeStep = (SeedGenerator2.nextInt2() xor (0x1553c245 xor 0xeaac46b2.toInt())).toShort().toInt()
        parameterTypes[0] = Class.forName(decodeString("") { mapper, code, index ->
            val table = KeyTable.values
            // KeyTable.values is cycled by index % size, so with four entries index 5 uses entry
            // 1; an empty table would cause division by zero.
            mapper.decode(code) - (table[index % table.size].toInt() xor (index * firstTypeStep + firstTypeShift))
        })
        val secondTypeShift =
            (SeedSource.getSeedInt() xor (0x884f86c xor 0x5d439807 xor 0xaa38a415.toInt())).toShort().toInt()
        parameterTypes[1] = Class.forName(decodeString("") { mapper, code, index ->
            val table = KeyTable.values
            mapper.decode(code) - (table[index % table.size].toInt() xor (secondTypeShift + index))
        })
        // The argument order, event name and then Bundle, matches the order of parameterTypes.
        val arguments = arrayOf<Any?>(eventName, bundle)
        val sendMaskA = 0x467753dc xor 0x27c74b37 xor 0x9e4ff380.toInt()
        val sendMaskB = 0x2d72a9fc xor 0xd28d3c02.toInt()
        val sendShift = (MersenneRandom.nextInt() xor sendMaskA).toShort().toInt()
        val sendStep = (MersenneRandom.nextInt() xor sendMaskB).toShort().toInt()
        val sendMethod = utilsClass.getMethod(decodeString("") { mapper, code, index ->
            mapper.decode(code) - (index * sendStep xor sendShift)
        }, *parameterTypes)
        try {
            sendMethod.isAccessible = true
            // The send method is invoked with Utils as its receiver.
            sendMethod.invoke(Utils, *arguments)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }

        val indexClassMaskA = 0x1b39a148 xor 0x5ba3c47
        val indexClassMaskB = 0x21364183 xor 0xdec98101.toInt()
        val indexClassShift = (SeedSource.getSeedInt() xor (indexClassMaskA xor 0xe17c40e0.toInt())).toShort()
        val seedK = SeedSource.getSeedInt()
        val indexClass = Class.forName(
            ReflectiveLoader.decodeCharScaled("", indexClassShift, (seedK xor indexClassMaskB).toShort()),
        )
        val indexGetterMask = 0x1f1551b5 xor 0xe0eab071.toInt()
        val indexGetterShift = (SeedGenerator2.nextInt2() xor (0x22b1faee xor 0xdd4e27c9.toInt())).toShort()
        val seedL = SeedGenerator2.nextInt2()
        val indexGetter = indexClass.getMethod(
            ArchiveWriter.decodeTextShift("", indexGetterShift, (indexGetterMask xor seedL).toShort()),
        )
        val indexResult: Any?
        try {
            indexGetter.isAccessible = true
            indexResult = indexGetter.invoke(category)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // A null index is replaced by 0 before the tracker update.
        val index = indexResult as Int?
        AnalyticsTracker.invokeIntUpdate(host, index ?: 0)
    }

    // Maps every code point of the encoded text through the given shift.
    private fun decodeString(encoded: String, shift: (mapper: CharMapper, code: Int, index: Int) -> Int): String {
        // The array is sized to the UTF-16 length, which is never smaller than the number of code
        // points, and index counts only the code points actually written, which is why String is
        // built from 0 to index.
        val chars = IntArray(encoded.length)
        val cursor = StringCursor(encoded)
        var index = 0
        while (cursor.hasNext()) {
            val code = cursor.next()
            // The mapper is chosen per code point, and the same mapper both decodes the input and
            // encodes the shifted result.
            val mapper = CharMapper.of(code)
            chars[index] = mapper.encode(shift(mapper, code, index))
            index++
        }
        return String(chars, 0, index)
    }
}
