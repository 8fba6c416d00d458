/*
 * Implements the AdsListener callback `showAds` by building a Bundle of string entries whose keys
 * and values are computed at run time, either by per-character loops or by decoder helpers fed
 * 16-bit keys derived from seed sources. One entry's value is read from the User object through a
 * no-argument method found by reflection. The finished bundle and a computed name are then passed,
 * also by reflection, to a two-parameter method looked up on a class resolved by name and invoked
 * on Utils. Only after that call returns is an Intent for HomeActivity5 with one boolean extra
 * built and handed to `BannerLoader.dispatchIntent`, so any failure earlier stops the flow before
 * the intent is sent.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

import tw.com.eldevan.www.familymark.util.User
import tw.com.eldevan.www.familymark.util.Utils

/**
 * The `context` property is passed as the first argument of the `Intent` constructor, so
 * BannerLoader has to be usable as an Android `Context`.
 */
class FlowLauncher(internal val context: BannerLoader) : AdsListener {

    // Fills a bundle with decoded entries and a value read from User, hands it to Utils
    // by reflection and then opens HomeActivity5.
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    override fun showAds() {
        // The Kotlin object Utils is kept as the receiver for the reflective `invoke` near the end
        // of the method.
        val utils = Utils
        val bundle = Bundle()

        val firstKeySeed = SeedSource.getSeedInt()
        // The key derivation follows the pattern used throughout: a seed is combined with a mask
        // through `(a.inv() and b) or (b.inv() and a)` or `(a or b) and (a.inv() or b.inv())`,
        // both of which equal `a xor b`. `toShort()` then keeps only the low 16 bits, which are
        // sign-extended again when the value is later read with `toInt()`.
        val firstKeyShift = (SeedProvider.seed() xor (((-1794633179).inv() and firstKeySeed) or (firstKeySeed.inv() and 0x95081225.toInt()))).toShort()
        // Each decode buffer has one slot per source character. The loop writes slot `index` and
        // then advances, so `String(codes, 0, index)` afterwards covers exactly the slots that
        // were written.
        val firstKeyCodes = IntArray("".length)
        val firstKeyCursor = StringCursor("")
        var firstKeyIndex = 0
        while (firstKeyCursor.hasNext()) {
            val ch = firstKeyCursor.nextChar()
            val codec = CodecStrategy.forCode(ch)
            val code = codec.encode(ch)
            val doubled = firstKeyShift + firstKeyShift
            // `(a and b) + (a or b)` always equals `a + b`, so `sum` here is `doubled + shift`,
            // which is three times the shift. For a shift of 5, doubled is 10; `10 and 5` is 0 and
            // `10 or 5` is 15, giving 15.
            var sum = (doubled and firstKeyShift.toInt()) + (doubled or firstKeyShift.toInt())
            var carry = firstKeyIndex
            // This loop adds `carry` to `sum` without using `+`: the xor gives the bits without
            // carries, the shifted and gives the carries, and the loop repeats until no carry is
            // left. For example, 6 plus 3: the xor is 5 and the carry is 4; then 5 xor 4 is 1 with
            // carry 8; then 1 xor 8 is 9 with carry 0, so the result is 9.
            while (carry != 0) {
                val partial = sum xor carry
                carry = (sum and carry) shl 1
                sum = partial
            }
            // The codec is chosen per character by `CodecStrategy.forCode`, maps the char to an
            // int with `encode` and maps the shifted int back with `decode`. Here the code point
            // is raised by three times the key plus the position.
            firstKeyCodes[firstKeyIndex] = codec.decode(sum + code)
            firstKeyIndex++
        }
        val firstKey = String(firstKeyCodes, 0, firstKeyIndex)
        // Two independent `RandomSource.nextSeed()` calls feed the two 16-bit keys given to
        // `ArchiveWriter.decodeStringAffine`. The order of these seed calls is therefore part of
        // how the value is produced.
        val firstValueMask = SeedGenerator.nextInt() xor (((-551426078).inv() and 0x69c0dfc5) or (1774247877.inv() and 0xdf21e7e2.toInt()))
        val firstValueMask2 = (0x723d4482 or 0x8dc29724.toInt()) and (1916617858.inv() or (-1916627164).inv())
        val firstValueSeed = RandomSource.nextSeed()
        val firstValueSeed2 = RandomSource.nextSeed()
        bundle.putString(
            firstKey,
            ArchiveWriter.decodeStringAffine(
                "",
                ((firstValueMask.inv() and firstValueSeed) or (firstValueSeed.inv() and firstValueMask)).toShort(),
                ((firstValueMask2.inv() and firstValueSeed2) or (firstValueSeed2.inv() and firstValueMask2)).toShort()
            )
        )

        val secondKeyMask = MersenneRandom.nextInt() xor 0xdf87d1e6.toInt()
        val secondKeySeed = SeedProvider.seed()
        // `secondKeyShift` is `seed xor mask`, written as `(s or m) and (s.inv() or m.inv())`,
        // then cut to 16 bits.
        val secondKeyShift = ((secondKeySeed or secondKeyMask) and (secondKeySeed.inv() or secondKeyMask.inv())).toShort()
        val secondKeyCodes = IntArray("".length)
        val secondKeyCursor = StringCursor("")
        var secondKeyIndex = 0
        while (secondKeyCursor.hasNext()) {
            val ch = secondKeyCursor.nextChar()
            val codec = CodecStrategy.forCode(ch)
            val code = codec.encode(ch)
            val table = KeyTable.keys
            // The table entry rotates with the position through `index % table.size`.
            // `KeyTable.keys` must be non-empty, or the remainder throws `ArithmeticException`.
            val tableKey = table[secondKeyIndex % table.size].toInt()
            val offset = (secondKeyShift.toInt() and secondKeyIndex) + (secondKeyShift.toInt() or secondKeyIndex)
            // The character is lowered by `(shift + index) xor tableKey`, so both the position and
            // the rotating table entry affect each output char.
            secondKeyCodes[secondKeyIndex] = codec.decode(code - ((offset.inv() and tableKey) or (tableKey.inv() and offset)))
            // `(i and 1) + (i or 1)` is `i + 1`. For i = 2 it is 0 + 3 = 3; for i = 3 it is 1 + 3
            // = 4.
            secondKeyIndex = (secondKeyIndex and 1) + (secondKeyIndex or 1)
        }
        val secondKey = String(secondKeyCodes, 0, secondKeyIndex)
        val secondValueSeed = MersenneRandom.nextInt()
        val secondValueMask = (0x3cad45c0 or 0xc352ccd6.toInt()) and (1017988544.inv() or (-1017983786).inv())
        val secondValueShift = (SeedProvider.seed() xor ((secondValueSeed or 0xdf87c5e7.toInt()) and (secondValueSeed.inv() or (-544750105).inv()))).toShort()
        val secondValueSeed2 = SeedProvider.seed()
        val secondValueStep = ((secondValueMask.inv() and secondValueSeed2) or (secondValueSeed2.inv() and secondValueMask)).toShort()
        val secondValueCodes = IntArray("".length)
        val secondValueCursor = StringCursor("")
        var secondValueIndex = 0
        while (secondValueCursor.hasNext()) {
            val ch = secondValueCursor.nextChar()
            val codec = CodecStrategy.forCode(ch)
            val code = codec.encode(ch)
            // The per-position offset grows linearly as `index * step`. Int multiplication wraps
            // silently on overflow, and `decode` receives whatever value results.
            val product = secondValueIndex * secondValueStep.toInt()
            val shift = secondValueShift.toInt()
            // The code is lowered by `shift xor (index * step)`. At index 0 the product is 0, so
            // the first char is shifted by `shift` alone.
            secondValueCodes[secondValueIndex] = codec.decode(code - ((shift.inv() and product) or (product.inv() and shift)))
            secondValueIndex++
        }
        bundle.putString(secondKey, String(secondValueCodes, 0, secondValueIndex))

        val thirdKeyMask = ((-1001727195).inv() and 0x3bb51ca8) or (1001725096.inv() and 0xc44adb25.toInt())
        val thirdKeySeed = SeedSource.getSeedInt()
        // The third key comes from `ArchiveWriter.decodeStringShift`, which takes two 16-bit
        // arguments from separate `SeedSource.getSeedInt()` calls.
        val thirdKey = ArchiveWriter.decodeStringShift(
            "",
            ((thirdKeyMask.inv() and thirdKeySeed) or (thirdKeySeed.inv() and thirdKeyMask)).toShort(),
            (SeedSource.getSeedInt() xor (((-2048847394).inv() and 0x7a1ea22b) or (2048827947.inv() and 0x85e111de.toInt()))).toShort()
        )
        val thirdValueMask = 0x44d74943 xor 0x44d754d3
        val thirdValueBase = (0x63a49b21 or 0x734a687) and (1671732001.inv() or 120891015.inv())
        val thirdValueMask2 = (thirdValueBase or 0x649027d8) and (thirdValueBase.inv() or 1687168984.inv())
        val thirdValueSeed = RandomSource2.nextInt()
        val thirdValueShift = ((thirdValueSeed or thirdValueMask) and (thirdValueSeed.inv() or thirdValueMask.inv())).toShort()
        val thirdValueSeed2 = RandomSource2.nextInt()
        val thirdValueOffset = ((thirdValueMask2.inv() and thirdValueSeed2) or (thirdValueSeed2.inv() and thirdValueMask2)).toShort()
        val thirdValueCodes = IntArray("".length)
        val thirdValueCursor = StringCursor("")
        var thirdValueIndex = 0
        while (thirdValueCursor.hasNext()) {
            val ch = thirdValueCursor.nextChar()
            val codec = CodecStrategy.forCode(ch)
            // The new code is `shift + index + code - offset`, where the first two terms are an
            // addition written with and/or.
            thirdValueCodes[thirdValueIndex] = codec.decode(
                (thirdValueShift.toInt() and thirdValueIndex) + (thirdValueShift.toInt() or thirdValueIndex) + codec.encode(ch) - thirdValueOffset.toInt()
            )
            // This carry loop adds 1 to `thirdValueIndex`. Starting at 3: `3 xor 1` is 2 with
            // carry 2, then `2 xor 2` is 0 with carry 4, then `0 xor 4` is 4 with carry 0.
            var step = 1
            while (step != 0) {
                val partial = thirdValueIndex xor step
                step = (thirdValueIndex and step) shl 1
                thirdValueIndex = partial
            }
        }
        bundle.putString(thirdKey, String(thirdValueCodes, 0, thirdValueIndex))

        val fourthKeyBase = (1137795691.inv() and 0x6e643116) or (1852059926.inv() and 0x43d1626b)
        val fourthKeyMask = (fourthKeyBase or 0xd24a9116.toInt()) and (fourthKeyBase.inv() or (-766865130).inv())
        val fourthKeySeed = RandomSource.nextSeed()
        // The fourth key needs only one 16-bit key, taken from `RandomSource.nextSeed()` and
        // passed to `CryptoUtils.decryptStringA`.
        val fourthKey = CryptoUtils.decryptStringA("", ((fourthKeySeed or fourthKeyMask) and (fourthKeySeed.inv() or fourthKeyMask.inv())).toShort())
        val fourthValueMask = 0x12beb7d9 xor 0x12beffac
        val fourthValueSeed = RandomSource2.nextInt()
        val fourthValueShift = ((fourthValueMask.inv() and fourthValueSeed) or (fourthValueSeed.inv() and fourthValueMask)).toShort()
        val fourthValueCodes = IntArray("".length)
        val fourthValueCursor = StringCursor("")
        var fourthValueIndex = 0
        while (fourthValueCursor.hasNext()) {
            val ch = fourthValueCursor.nextChar()
            val codec = CodecStrategy.forCode(ch)
            var code = codec.encode(ch)
            // Starting both `sum` and `carry` at the shift makes the first loop compute `shift +
            // shift`.
            var sum = fourthValueShift.toInt()
            var carry = fourthValueShift.toInt()
            while (carry != 0) {
                val partial = sum xor carry
                carry = (sum and carry) shl 1
                sum = partial
            }
            // The position is added next, giving `2 * shift + index`.
            var indexCarry = fourthValueIndex
            while (indexCarry != 0) {
                val partial = sum xor indexCarry
                indexCarry = (sum and indexCarry) shl 1
                sum = partial
            }
            // The char's code is added last with the same carry loop, which consumes `code`. That
            // is why `code` is a `var` in this block.
            while (code != 0) {
                val partial = sum xor code
                code = (sum and code) shl 1
                sum = partial
            }
            fourthValueCodes[fourthValueIndex] = codec.decode(sum)
            var step = 1
            while (step != 0) {
                val partial = fourthValueIndex xor step
                step = (fourthValueIndex and step) shl 1
                fourthValueIndex = partial
            }
        }
        bundle.putString(fourthKey, String(fourthValueCodes, 0, fourthValueIndex))

        // Reads a value from User through a reflective getter
        val user = User
        val userClassMask = 0x14aebc12 xor 0xeb51300c.toInt()
        val userClassSeed = RandomSource.nextSeed()
        // The User class is resolved by a decoded name, and the no-argument getter on the next
        // lines is looked up on it. A wrong name throws `ClassNotFoundException` from
        // `Class.forName`.
        val userClass = Class.forName(
            StringDecoder.decode("", ((userClassMask.inv() and userClassSeed) or (userClassSeed.inv() and userClassMask)).toShort())
        )
        val getterTypes = arrayOfNulls<Class<*>>(0)
        val getterArgs = arrayOfNulls<Any>(0)
        val getterBase = (0x5119a224 or 0x2379a813) and (1360634404.inv() or 595175443.inv())
        val getterMask = (getterBase or 0x8d9ffd0c.toInt()) and (getterBase.inv() or (-1918894836).inv())
        val getterSeed = RandomSource.nextSeed()
        // The empty `getterTypes` array means `getMethod` searches for a public method with no
        // parameters. `getMethod` throws `NoSuchMethodException` when none matches.
        val getter: Method = userClass.getMethod(
            AppUtils.decodeShifted("", ((getterSeed or getterMask) and (getterSeed.inv() or getterMask.inv())).toShort()),
            *getterTypes
        )
        val result: Any? = try {
            // Accessibility is set inside the `try`, but only `InvocationTargetException` is
            // caught, so access or argument errors propagate unchanged.
            getter.isAccessible = true
            getter.invoke(user, *getterArgs)
        } catch (e: InvocationTargetException) {
            // An exception thrown by the invoked method reaches the caller as its original cause
            // rather than wrapped. The `!!` turns a missing cause into a `NullPointerException`.
            throw e.cause!!
        }
        // The cast accepts null, but a non-null result that is not a String throws
        // `ClassCastException`.
        val userValue = result as String?

        val userKeyBase = (0x1b1b348e or 0x5838f767) and (454767758.inv() or 1480128359.inv())
        val userKeyMask = (userKeyBase or 0x4323d211) and (userKeyBase.inv() or 1126421009.inv())
        val userKeySeed = MersenneRandom.nextInt()
        val userKeyShift = ((userKeyMask.inv() and userKeySeed) or (userKeySeed.inv() and userKeyMask)).toShort()
        val userKeyStep = (MersenneRandom.nextInt() xor (((0x1c0cb5ad or 0x37803fff) and (470594989.inv() or 931151871.inv())) xor 0x2b8ccf9b)).toShort()
        val userKeyCodes = IntArray("".length)
        val userKeyCursor = StringCursor("")
        var userKeyIndex = 0
        while (userKeyCursor.hasNext()) {
            val ch = userKeyCursor.nextChar()
            val codec = CodecStrategy.forCode(ch)
            val code = codec.encode(ch)
            val product = userKeyIndex * userKeyStep.toInt()
            // `(p or s) and (p.inv() or s.inv())` is `p xor s`, so the per-position key is `(index
            // * step) xor shift`.
            val mixed = (product or userKeyShift.toInt()) and (product.inv() or userKeyShift.toInt().inv())
            // The output char is `code + mixed`, with the addition written as `(a and b) + (a or
            // b)`.
            userKeyCodes[userKeyIndex] = codec.decode((mixed and code) + (mixed or code))
            userKeyIndex = (userKeyIndex and 1) + (userKeyIndex or 1)
        }
        // The value read from User is stored under this computed key. `Bundle.putString` accepts a
        // null value.
        bundle.putString(String(userKeyCodes, 0, userKeyIndex), userValue)
        val unit = Unit

        val forwardedNameMask = 0x7fac6d2b xor 0x4796ff01 xor 0x383ad7ce
        val forwardedNameSeed = RandomSource2.nextInt()
        val forwardedNameShift = ((forwardedNameSeed or forwardedNameMask) and (forwardedNameSeed.inv() or forwardedNameMask.inv())).toShort()
        val forwardedNameCodes = IntArray("".length)
        val forwardedNameCursor = StringCursor("")
        var forwardedNameIndex = 0
        while (forwardedNameCursor.hasNext()) {
            val ch = forwardedNameCursor.nextChar()
            val codec = CodecStrategy.forCode(ch)
            val code = codec.encode(ch)
            // With both operands equal, the and and the or each give the shift, so `sum` starts as
            // twice the shift. The following loop adds the shift once more, and the next loop adds
            // the position, giving `3 * shift + index`.
            var sum = (forwardedNameShift.toInt() and forwardedNameShift.toInt()) + (forwardedNameShift.toInt() or forwardedNameShift.toInt())
            var carry = forwardedNameShift.toInt()
            while (carry != 0) {
                val partial = sum xor carry
                carry = (sum and carry) shl 1
                sum = partial
            }
            var indexCarry = forwardedNameIndex
            while (indexCarry != 0) {
                val partial = sum xor indexCarry
                indexCarry = (sum and indexCarry) shl 1
                sum = partial
            }
            // Here the accumulated amount is subtracted from the code, the opposite direction from
            // the fourth value's loop.
            forwardedNameCodes[forwardedNameIndex] = codec.decode(code - sum)
            var step = 1
            while (step != 0) {
                val partial = forwardedNameIndex xor step
                step = (forwardedNameIndex and step) shl 1
                forwardedNameIndex = partial
            }
        }
        val forwardedName = String(forwardedNameCodes, 0, forwardedNameIndex)

        // Passes the decoded name and the bundle to a Utils method by reflection
        val utilsClass = Class.forName(
            CryptoUtils.decryptStringC("", (SeedProvider.seed() xor (0x35034dd3 xor 0xfeaf2d0 xor 0xc5161ab2.toInt())).toShort())
        )
        val paramCountMask = (0x274f9935 or 0x54879000) and (659527989.inv() or 1418170368.inv())
        // The array size comes from an xor of masks. Slots 0 and 1 are filled below, so the array
        // needs at least two entries or an `ArrayIndexOutOfBoundsException` is thrown.
        val paramTypes = arrayOfNulls<Class<*>>((1942489399.inv() and paramCountMask) or (paramCountMask.inv() and 0x73c80937))

        val firstTypeMask = (0x6510b438 or 0x65108c49) and (1695593528.inv() or 1695583305.inv())
        val firstTypeBase = (538943797.inv() and 0x201fc437) or (538952759.inv() and 0x201fa135)
        val firstTypeSeed = MersenneRandom.nextInt()
        val firstTypeShift = ((firstTypeSeed or firstTypeMask) and (firstTypeSeed.inv() or firstTypeMask.inv())).toShort()
        val firstTypeSeed2 = MersenneRandom.nextInt()
        val firstTypeOffset = ((firstTypeBase.inv() and firstTypeSeed2) or (firstTypeSeed2.inv() and firstTypeBase)).toShort()
        val firstTypeCodes = IntArray("".length)
        val firstTypeCursor = StringCursor("")
        var firstTypeIndex = 0
        while (firstTypeCursor.hasNext()) {
            val ch = firstTypeCursor.nextChar()
            val codec = CodecStrategy.forCode(ch)
            val code = codec.encode(ch)
            // The value starts at the shift, and the carry loop adds the position.
            var sum = firstTypeShift.toInt()
            var carry = firstTypeIndex
            while (carry != 0) {
                val partial = sum xor carry
                carry = (sum and carry) shl 1
                sum = partial
            }
            val total = sum + code
            // The code becomes `shift + index + code + offset`, where the last addition is written
            // as `(a and b) + (a or b)`.
            firstTypeCodes[firstTypeIndex] = codec.decode((total and firstTypeOffset.toInt()) + (total or firstTypeOffset.toInt()))
            firstTypeIndex = (firstTypeIndex and 1) + (firstTypeIndex or 1)
        }
        // The first parameter type of the target method is loaded by this computed class name. Its
        // order in `paramTypes` has to match `invokeArgs[0]`.
        paramTypes[0] = Class.forName(String(firstTypeCodes, 0, firstTypeIndex))

        val secondTypeMask = ((-1937025980).inv() and 0x7374f90a) or (1937045770.inv() and 0x8c8b5444.toInt())
        val secondTypeMask2 = 0x7ae2f4db xor 0x851d1de9.toInt()
        val secondTypeSeed = RandomSource.nextSeed()
        val secondTypeShift = ((secondTypeMask.inv() and secondTypeSeed) or (secondTypeSeed.inv() and secondTypeMask)).toShort()
        val secondTypeSeed2 = RandomSource.nextSeed()
        val secondTypeStep = ((secondTypeMask2.inv() and secondTypeSeed2) or (secondTypeSeed2.inv() and secondTypeMask2)).toShort()
        val secondTypeCodes = IntArray("".length)
        val secondTypeCursor = StringCursor("")
        var secondTypeIndex = 0
        while (secondTypeCursor.hasNext()) {
            val ch = secondTypeCursor.nextChar()
            val codec = CodecStrategy.forCode(ch)
            val code = codec.encode(ch)
            val table = KeyTable.keys
            val tableKey = table[secondTypeIndex % table.size]
            // The starting value is twice the shift, and the carry loop then adds `index * step`.
            var sum = (secondTypeShift.toInt() and secondTypeShift.toInt()) + (secondTypeShift.toInt() or secondTypeShift.toInt())
            var carry = secondTypeIndex * secondTypeStep.toInt()
            while (carry != 0) {
                val partial = sum xor carry
                carry = (sum and carry) shl 1
                sum = partial
            }
            // The rotating table entry is xored with that sum, and the code is then added to the
            // result.
            val mixed = tableKey.toInt() xor sum
            secondTypeCodes[secondTypeIndex] = codec.decode((mixed and code) + (mixed or code))
            secondTypeIndex = (secondTypeIndex and 1) + (secondTypeIndex or 1)
        }
        // The second parameter type has to accept the Bundle placed in `invokeArgs[1]`, or
        // `invoke` fails.
        paramTypes[1] = Class.forName(String(secondTypeCodes, 0, secondTypeIndex))
        // The argument array must hold at least two entries, since slots 0 and 1 are filled next,
        // in the same order as `paramTypes`.
        val invokeArgs = arrayOfNulls<Any>(0x79d93b xor 0x79d939)
        invokeArgs[0] = forwardedName
        invokeArgs[1] = bundle

        val utilsMethodBase = 0xbdc8a96 xor 0x56ee70ac
        val utilsMethodMask = ((-1563621600).inv() and utilsMethodBase) or (utilsMethodBase.inv() and 0xa2cd0720.toInt())
        val utilsMethodSeed = SecondarySeedGenerator.nextInt()
        val utilsMethodShift = ((utilsMethodSeed or utilsMethodMask) and (utilsMethodSeed.inv() or utilsMethodMask.inv())).toShort()
        val utilsMethodCodes = IntArray("".length)
        val utilsMethodCursor = StringCursor("")
        var utilsMethodIndex = 0
        while (utilsMethodCursor.hasNext()) {
            val ch = utilsMethodCursor.nextChar()
            val codec = CodecStrategy.forCode(ch)
            var code = codec.encode(ch)
            val table = KeyTable.keys
            val tableKey = table[utilsMethodIndex % table.size]
            var sum = utilsMethodShift.toInt()
            var carry = utilsMethodShift.toInt()
            while (carry != 0) {
                val partial = sum xor carry
                carry = (sum and carry) shl 1
                sum = partial
            }
            // Position and doubled shift are summed first and then xored with the table entry. The
            // carry loop below adds the code, consuming the `code` variable.
            var mixed = tableKey.toInt() xor ((sum and utilsMethodIndex) + (sum or utilsMethodIndex))
            while (code != 0) {
                val partial = mixed xor code
                code = (mixed and code) shl 1
                mixed = partial
            }
            utilsMethodCodes[utilsMethodIndex] = codec.decode(mixed)
            utilsMethodIndex = (utilsMethodIndex and 1) + (utilsMethodIndex or 1)
        }
        // `getMethod` matches the computed name together with the two resolved parameter types. A
        // mismatch in either throws `NoSuchMethodException` before anything is invoked.
        val utilsMethod: Method = utilsClass.getMethod(String(utilsMethodCodes, 0, utilsMethodIndex), *paramTypes)
        try {
            utilsMethod.isAccessible = true
            // The call runs on the Utils object with the forwarded name and the now-complete
            // bundle. Any entry added to the bundle after this point would not be seen by this
            // call.
            utilsMethod.invoke(utils, *invokeArgs)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }

        // Opens HomeActivity5 with a boolean extra
        val intent = Intent(context, HomeActivity5::class.java)
        val extraBase = (0x64e65c23 or 0x142ffaa) and (1692818467.inv() or 21168042.inv())
        val extraMask = ((-1705296836).inv() and extraBase) or (extraBase.inv() and 0x9a5b3c3c.toInt())
        val extraMask2 = ((0x35dfcdf3 or 0x71803c4) and (903859699.inv() or 119014340.inv())) xor 0xcd3807ee.toInt()
        val extraSeed = SeedGenerator.nextInt()
        val extraSeed2 = SeedGenerator.nextInt()
        // The extra's name comes from `ArchiveWriter.decodeStringShiftIndex` with two 16-bit keys
        // from successive `SeedGenerator.nextInt()` calls, and its value is the boolean `true`.
        intent.putExtra(
            ArchiveWriter.decodeStringShiftIndex(
                "",
                ((extraSeed or extraMask) and (extraSeed.inv() or extraMask.inv())).toShort(),
                ((extraMask2.inv() and extraSeed2) or (extraSeed2.inv() and extraMask2)).toShort()
            ),
            true
        )
        // The intent is handed to `BannerLoader.dispatchIntent` together with `context`. This is
        // reached only when both reflective calls above returned normally.
        BannerLoader.dispatchIntent(context, intent)
    }
}
