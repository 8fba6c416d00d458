/*
 * Sorts Message objects newest first by a date string that each one returns from a getter found by
 * reflection. compare reads the second argument's date first and then the first's. It parses both
 * with the injected dateFormat into epoch milliseconds and compares them with the operands
 * swapped. Each getter's class and method name are built at run time, by a decoder call or a
 * code-point loop, before the lookup.
 */
package app.ui

import tw.com.eldevan.www.familymark.api.family.response.newresponse.Message
import java.lang.reflect.InvocationTargetException
import java.text.SimpleDateFormat
import java.util.Comparator
import kotlin.comparisons.compareValues

// Comparador de datas no formato personalizado para ordenação reversa
class MessageDateComparator<T>(
    private val dateFormat: SimpleDateFormat
) : Comparator<T> {
    /**
     * Both arguments must be Message or the cast throws ClassCastException. A null or non-String
     * getter result fails the as String cast, and text that dateFormat cannot parse makes parse
     * throw ParseException.
     */
    override fun compare(o1: T, o2: T): Int {
        // Lê a data da segunda mensagem por reflexão
        val secondMessage = o2 as Message
        val secondClass = Class.forName(
            StringDecoder.decodeTypeNameWithKeys(
                "",
                (SeedSource.value() xor (0x635ca849 xor 0x635c9777)).toShort(),
                (SeedSource.value() xor (0x17e563a7 xor 0x4a9775d0 xor 0x5d7235f5)).toShort()
            )
        )
        val secondNameKey = KeySource.value() xor 0x665a59e3
        val secondMask = MaskSource.value() xor 0xbe43013e.toInt()
        val secondShift = (secondNameKey xor MaskSource.value()).toShort()
        val secondOffset = (MaskSource.value() xor secondMask).toShort()
        val secondGetterName = IntArray("".length)
        val secondReader = CodePointReader("")
        var secondLength = 0
        // Each code point is shifted down by secondShift plus its index, then up by secondOffset.
        // secondLength ends as the name's length in code points.
        while (secondReader.hasNext()) {
            val codePoint = secondReader.next()
            val codec = CharCodec.forCodePoint(codePoint)
            secondGetterName[secondLength] =
                codec.fromCode(codec.toCode(codePoint) - (secondShift + secondLength) + secondOffset)
            secondLength++
        }
        val secondGetter = secondClass.getMethod(String(secondGetterName, 0, secondLength))
        // An exception thrown inside the getter arrives wrapped in InvocationTargetException;
        // rethrowing its cause passes the original error to the sorting caller.
        val secondDate = try {
            secondGetter.isAccessible = true
            secondGetter.invoke(secondMessage)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        val secondTime = dateFormat.parse(secondDate as String).time

        // Lê a data da primeira mensagem por reflexão
        val firstMessage = o1 as Message
        val firstTypeKey = 0x53b8b568 xor 0xac4768c6.toInt()
        val firstNameKey = 0x5c1b1a96 xor 0xa3e4a711.toInt()
        val firstTypeSeed = SaltSource.value()
        val firstNameSeed = SaltSource.value()
        val firstClass = Class.forName(
            StringUnscrambler.unscramble(
                "",
                (firstTypeSeed xor firstTypeKey).toShort(),
                (firstNameSeed xor firstNameKey).toShort()
            )
        )
        val firstShift = (KeySource.value() xor (0xc22ffc7 xor 0x16d68a98 xor 0xe50bf0bd.toInt())).toShort()
        val firstGetterName = IntArray("".length)
        val firstReader = CodePointReader("")
        var firstLength = 0
        while (firstReader.hasNext()) {
            val codePoint = firstReader.next()
            val codec = CharCodec.forCodePoint(codePoint)
            // Same scheme as the second name, with no offset: each code point is lowered by
            // firstShift plus its index.
            firstGetterName[firstLength] = codec.fromCode(codec.toCode(codePoint) - (firstShift + firstLength))
            firstLength++
        }
        val firstGetter = firstClass.getMethod(String(firstGetterName, 0, firstLength))
        val firstDate = try {
            firstGetter.isAccessible = true
            firstGetter.invoke(firstMessage)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // The swapped arguments reverse the order. If o1 parses to 1000 ms and o2 to 2000 ms,
        // compareValues(2000, 1000) is positive, so o1 sorts after o2 and later dates come first;
        // equal times give 0.
        return compareValues(secondTime, dateFormat.parse(firstDate as String).time)
    }
}
