/*
 * Handles a click from a common dialog. On one seed-derived event code, it resolves a helper
 * class, parameter types and method names by decoding text at run time, then calls them through
 * reflection. The first call gets the host context and a decoded target name and returns a
 * Boolean. When that is true, a one-argument method on the host's package manager maps the name to
 * an Intent, and if one comes back a helper method gets the context and that Intent. When it is
 * false, a new Intent built from a decoded action and URI goes to another helper method. The
 * dialog is dismissed last.
 */
package app.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import java.lang.reflect.InvocationTargetException
import tw.com.eldevan.www.familymark.util.Utils

/**
 * Keeps the AccountActivity it was built with. That activity is the Context argument and supplies
 * the package manager.
 */
class DialogClickHandler2 internal constructor(internal val host: AccountActivity) : CommonDialogListener {

    /**
     * The listed checked exceptions come from Class.forName and getMethod; exceptions rethrown
     * from the invoked methods are not listed here.
     */
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    override fun onCommonDialogClick(event: Int, dialog: Dialog) {
        // Only an event equal to GammaSeed's value xor this constant runs the reflective work; any
        // other event goes straight to dismissal.
        if (event == (GammaSeed.value() xor 0x950849a1.toInt())) {
            // Name handed to both reflective lookups below
            val targetKey = 0x446e72a xor 0xfbb94af4.toInt()
            val deltaSeed = DeltaSeed.value()
            // toShort keeps only the low 16 bits as a signed value, so offsets and steps may be
            // negative; the arithmetic below widens them back to Int.
            val targetOffset = (deltaSeed xor targetKey).toShort()
            val targetStep = (DeltaSeed.value() xor (0x48fba471 xor 0xb70440b0.toInt())).toShort()
            // The array is sized by the source's UTF-16 length. Each code point fills one slot, so
            // it never needs more, and only the filled prefix becomes the string.
            val targetChars = IntArray("".length)
            val targetReader = CodePointReader("")
            var targetLength = 0
            while (targetReader.hasNext()) {
                val codePoint = targetReader.next()
                val mapper = GlyphMapper.of(codePoint)
                val index = mapper.toIndex(codePoint)
                // The per-position shift is position times step, then xored with the offset. With
                // offset 5 and step 3, position 2 gives 6, and 5 xor 6 lowers the index by 3.
                val shift = targetLength * targetStep
                targetChars[targetLength] = mapper.fromIndex(index - (targetOffset.toInt() xor shift))
                targetLength++
            }
            val targetName = String(targetChars, 0, targetLength)

            // The Utils object is the receiver for the reflective calls below, and the host
            // activity doubles as the Context argument.
            val utils = Utils
            val context: Context = host

            // Class that owns the availability check
            val ownerBase = (0x245158c4 xor 0x10167c3a) xor 0x344718d0
            val ownerShiftKey = BetaSeed.value() xor 0x6117b10a
            val ownerOffset = (EpsilonSeed.value() xor ownerBase).toShort()
            val ownerShift = (EpsilonSeed.value() xor ownerShiftKey).toShort()
            val ownerChars = IntArray("".length)
            val ownerReader = CodePointReader("")
            var ownerLength = 0
            while (ownerReader.hasNext()) {
                val codePoint = ownerReader.next()
                val mapper = GlyphMapper.of(codePoint)
                val index = mapper.toIndex(codePoint)
                // The index drops by offset plus position, then rises by the shift: offset 4 and
                // shift 1 at position 3 give a net move of minus 6.
                ownerChars[ownerLength] = mapper.fromIndex(index - (ownerOffset + ownerLength) + ownerShift)
                ownerLength++
            }
            // Class.forName throws ClassNotFoundException when the decoded name matches no
            // loadable class, ending the handler before dismissal.
            val utilsClass = Class.forName(String(ownerChars, 0, ownerLength))

            // The constants xor to 2, one slot per parameter of the checked method.
            val checkParameterTypes = arrayOfNulls<Class<*>>(0x4d7616b1 xor 0x4d7616b3)
            val zetaSeed = ZetaSeed.value()
            val firstTypeKey = zetaSeed xor 0xbe4312de.toInt()
            val epsilonSeed = EpsilonSeed.value()
            val firstTypeMask = 0x17761ab8 xor 0xc8f19f00.toInt()
            val gammaSeed = GammaSeed.value()
            // The first parameter type name comes from PairDecoder with two 16-bit keys, built
            // from Gamma, Epsilon and Zeta seed values.
            checkParameterTypes[0] = Class.forName(
                PairDecoder.decodeClassName(
                    "",
                    (gammaSeed xor firstTypeKey).toShort(),
                    (GammaSeed.value() xor (epsilonSeed xor firstTypeMask)).toShort()
                )
            )

            val secondTypeKey = AlphaSeed.value() xor 0x791b1142
            val secondTypeOffset = (AlphaSeed.value() xor secondTypeKey).toShort()
            val secondTypeChars = IntArray("".length)
            val secondTypeReader = CodePointReader("")
            var secondTypeLength = 0
            while (secondTypeReader.hasNext()) {
                val codePoint = secondTypeReader.next()
                val mapper = GlyphMapper.of(codePoint)
                secondTypeChars[secondTypeLength] =
                    mapper.fromIndex(mapper.toIndex(codePoint) - (secondTypeOffset + secondTypeLength))
                secondTypeLength++
            }
            checkParameterTypes[1] = Class.forName(String(secondTypeChars, 0, secondTypeLength))

            // The three constants xor to 2, giving the context and target-name slots in the same
            // order as the parameter types.
            val checkArgs = arrayOfNulls<Any>((0x433d7f7e xor 0x6ecf848e) xor 0x2df2fbf2)
            checkArgs[0] = context
            checkArgs[1] = targetName
            val etaSeed = EtaSeed.value()
            val checkNameKey = 0x6ef15b86 xor 0x27efc28a
            // getMethod finds only public methods, inherited ones included, whose exact parameter
            // types match the two resolved classes; otherwise it throws NoSuchMethodException.
            val checkMethod = utilsClass.getMethod(
                SingleDecoder.decode("", (EpsilonSeed.value() xor (checkNameKey xor etaSeed)).toShort()),
                *checkParameterTypes
            )
            val checkResult: Any?
            try {
                // Setting accessible turns off Java language access checks for this Method object
                // before the call.
                checkMethod.isAccessible = true
                checkResult = checkMethod.invoke(utils, *checkArgs)
            } catch (e: InvocationTargetException) {
                // Unwraps the exception thrown inside the invoked method and rethrows it as is, so
                // callers see that exception rather than the reflective wrapper.
                throw e.cause!!
            }

            // The result must be a non-null Boolean, or the cast throws; its value picks between
            // the two branches below.
            if (checkResult as Boolean) {
                val packageManager = host.packageManager

                val managerKey = 0x21b724f8 xor 0x21b7169a
                val managerOffset = (AlphaSeed.value() xor managerKey).toShort()
                val managerChars = IntArray("".length)
                val managerReader = CodePointReader("")
                var managerLength = 0
                while (managerReader.hasNext()) {
                    val codePoint = managerReader.next()
                    val mapper = GlyphMapper.of(codePoint)
                    val index = mapper.toIndex(codePoint)
                    val doubled = managerOffset + managerOffset
                    // The shift is twice the offset plus the position: offset 3 at position 1
                    // lowers the index by 7.
                    managerChars[managerLength] = mapper.fromIndex(index - (doubled + managerLength))
                    managerLength++
                }
                val managerClass = Class.forName(String(managerChars, 0, managerLength))

                val lookupParameterTypes = arrayOfNulls<Class<*>>(1)
                val lookupTypeKey = (0x1b83bb47 xor 0x32b46a70) xor 0xd6c85bb4.toInt()
                // The lookup's single parameter type is decoded by MixedDecoder from a
                // BetaSeed-derived key.
                lookupParameterTypes[0] = Class.forName(
                    MixedDecoder.decode("", (BetaSeed.value() xor lookupTypeKey).toShort())
                )
                // The target name decoded for the first check is reused as the lookup's only
                // argument.
                val lookupArgs = arrayOf<Any?>(targetName)
                val lookupKey = 0x1b02fc44 xor 0x1b02f0a4
                val lookupMask = 0x34206ac2 xor 0x342077d6
                val firstAlphaSeed = AlphaSeed.value()
                val secondAlphaSeed = AlphaSeed.value()
                val lookupMethod = managerClass.getMethod(
                    PairDecoder.decodeMethodName(
                        "",
                        (firstAlphaSeed xor lookupKey).toShort(),
                        (lookupMask xor secondAlphaSeed).toShort()
                    ),
                    *lookupParameterTypes
                )
                val lookupResult: Any?
                try {
                    lookupMethod.isAccessible = true
                    // The call goes to the host's package manager rather than Utils, matching the
                    // class the method was resolved on.
                    lookupResult = lookupMethod.invoke(packageManager, *lookupArgs)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                // The nullable cast allows a null result, which skips the launch step; any value
                // that is not an Intent throws ClassCastException.
                val intent = lookupResult as Intent?

                if (intent != null) {
                    val launchHost = host
                    val launchUtils = Utils
                    val launchContext: Context = launchHost

                    val launchOwnerKey = (0x13c2fc97 xor 0x3eea9876) xor 0xd2d7e9d8.toInt()
                    val launchZetaSeed = ZetaSeed.value()
                    val launchOwnerClass = Class.forName(
                        MaskDecoder.decodeClassName("", (launchOwnerKey xor launchZetaSeed).toShort())
                    )

                    val launchParameterTypes = arrayOfNulls<Class<*>>(0x932929a xor 0x9329298)
                    val firstLaunchKey = (0x3772de22 xor 0x4527ec2c) xor 0x8daab6d4.toInt()
                    val firstLaunchOffset = (firstLaunchKey xor BetaSeed.value()).toShort()
                    val firstLaunchChars = IntArray("".length)
                    val firstLaunchReader = CodePointReader("")
                    var firstLaunchLength = 0
                    while (firstLaunchReader.hasNext()) {
                        val codePoint = firstLaunchReader.next()
                        val mapper = GlyphMapper.of(codePoint)
                        firstLaunchChars[firstLaunchLength] = mapper.fromIndex(
                            mapper.toIndex(codePoint) - (firstLaunchOffset.toInt() xor firstLaunchLength)
                        )
                        firstLaunchLength++
                    }
                    launchParameterTypes[0] = Class.forName(String(firstLaunchChars, 0, firstLaunchLength))

                    val secondLaunchBase = (0x31e32d7f xor 0x302d9c1e) xor 0xfe313f03.toInt()
                    val secondLaunchShiftKey = (0x5535ea12 xor 0x7a11cea2) xor 0xd0db8149.toInt()
                    val secondLaunchOffset = (GammaSeed.value() xor secondLaunchBase).toShort()
                    val secondLaunchShift = (GammaSeed.value() xor secondLaunchShiftKey).toShort()
                    val secondLaunchChars = IntArray("".length)
                    val secondLaunchReader = CodePointReader("")
                    var secondLaunchLength = 0
                    while (secondLaunchReader.hasNext()) {
                        val codePoint = secondLaunchReader.next()
                        val mapper = GlyphMapper.of(codePoint)
                        // This loop adds rather than subtracts: offset 2 and shift 1 at position 4
                        // raise the index by 7.
                        val value = (secondLaunchOffset + secondLaunchLength) + mapper.toIndex(codePoint)
                        secondLaunchChars[secondLaunchLength] = mapper.fromIndex(value + secondLaunchShift)
                        secondLaunchLength++
                    }
                    launchParameterTypes[1] = Class.forName(String(secondLaunchChars, 0, secondLaunchLength))

                    // The constants xor to 2, pairing the context with the non-null Intent from
                    // the lookup.
                    val launchArgs = arrayOfNulls<Any>((0x31ba3b00 xor 0x4c8cc8d5) xor 0x7d36f3d7)
                    launchArgs[0] = launchContext
                    launchArgs[1] = intent
                    val launchNameKey = 0x5eea4fa3 xor 0x5eea47b0
                    val launchEpsilonSeed = EpsilonSeed.value()
                    val launchMethod = launchOwnerClass.getMethod(
                        MaskDecoder.decodePair(
                            "",
                            (launchNameKey xor launchEpsilonSeed).toShort(),
                            (EpsilonSeed.value() xor (0x7b58947 xor 0x7b5a999)).toShort()
                        ),
                        *launchParameterTypes
                    )
                    try {
                        launchMethod.isAccessible = true
                        // Utils is the receiver, and the context and Intent are the arguments; the
                        // return value is discarded.
                        launchMethod.invoke(launchUtils, *launchArgs)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                }
            } else {
                val fallbackUtils = Utils
                val fallbackContext: Context = host

                val addressKey = 0x7930ca18 xor 0x7930cb7a
                // Uri.parse builds a Uri from the decoded text without validating it.
                val uri = Uri.parse(SingleDecoder.decodeUri("", (addressKey xor EpsilonSeed.value()).toShort()))

                val actionKey = (0xfdf7af8 xor 0x23d1a24d) xor 0xd3f1615f.toInt()
                val actionShiftKey = 0xc313e23 xor 0x37caf24a
                val actionOffset = (actionKey xor ThetaSeed.value()).toShort()
                val actionShift = (ThetaSeed.value() xor (actionShiftKey xor 0xc4043b00.toInt())).toShort()
                val actionChars = IntArray("".length)
                val actionReader = CodePointReader("")
                var actionLength = 0
                while (actionReader.hasNext()) {
                    val codePoint = actionReader.next()
                    val mapper = GlyphMapper.of(codePoint)
                    actionChars[actionLength] =
                        mapper.fromIndex(mapper.toIndex(codePoint) - (actionOffset + actionLength) - actionShift)
                    actionLength++
                }
                val action = String(actionChars, 0, actionLength)
                // This Intent is built here rather than looked up, so the fallback path always has
                // a non-null Intent to pass on.
                val intent = Intent(action, uri)

                val fallbackOwnerKey = 0x5bdd56c4 xor 0x5bdd6b18
                val fallbackOwnerOffset = (AlphaSeed.value() xor fallbackOwnerKey).toShort()
                val fallbackOwnerChars = IntArray("".length)
                val fallbackOwnerReader = CodePointReader("")
                var fallbackOwnerLength = 0
                while (fallbackOwnerReader.hasNext()) {
                    val codePoint = fallbackOwnerReader.next()
                    val mapper = GlyphMapper.of(codePoint)
                    val index = mapper.toIndex(codePoint)
                    val shift = fallbackOwnerOffset + fallbackOwnerLength
                    // Adds offset plus position to the index, so each later code point rises one
                    // step further than the one before.
                    fallbackOwnerChars[fallbackOwnerLength] = mapper.fromIndex(shift + index)
                    fallbackOwnerLength++
                }
                val fallbackOwnerClass = Class.forName(String(fallbackOwnerChars, 0, fallbackOwnerLength))

                val fallbackParameterTypes = arrayOfNulls<Class<*>>(0x16d62862 xor 0x16d62860)
                val firstFallbackKey = 0x2066ed18 xor 0xdf993f55.toInt()
                val firstFallbackOffset = (firstFallbackKey xor GammaSeed.value()).toShort()
                val firstFallbackChars = IntArray("".length)
                val firstFallbackReader = CodePointReader("")
                var firstFallbackLength = 0
                while (firstFallbackReader.hasNext()) {
                    val codePoint = firstFallbackReader.next()
                    val mapper = GlyphMapper.of(codePoint)
                    val index = mapper.toIndex(codePoint)
                    val doubled = firstFallbackOffset + firstFallbackOffset
                    // The offset counts three times, plus the position: offset 2 at position 1
                    // raises the index by 7.
                    val value = doubled + firstFallbackOffset + firstFallbackLength
                    firstFallbackChars[firstFallbackLength] = mapper.fromIndex(value + index)
                    firstFallbackLength++
                }
                fallbackParameterTypes[0] = Class.forName(String(firstFallbackChars, 0, firstFallbackLength))

                val secondFallbackKey = (0x2d2c76ef xor 0x6ccb2504) xor 0xbe18e99e.toInt()
                val secondFallbackStepKey = 0x79d45378 xor 0x2f06cfda xor 0xa92d3699.toInt()
                val secondFallbackOffset = (secondFallbackKey xor ThetaSeed.value()).toShort()
                val secondFallbackStep = (ThetaSeed.value() xor secondFallbackStepKey).toShort()
                val secondFallbackChars = IntArray("".length)
                val secondFallbackReader = CodePointReader("")
                var secondFallbackLength = 0
                while (secondFallbackReader.hasNext()) {
                    val codePoint = secondFallbackReader.next()
                    val mapper = GlyphMapper.of(codePoint)
                    val index = mapper.toIndex(codePoint)
                    val shifts = KeyTable.shifts
                    // Table entries cycle by position modulo table size; with four entries,
                    // position 5 reuses entry 1.
                    val tableShift = shifts[secondFallbackLength % shifts.size]
                    val mix = secondFallbackLength * secondFallbackStep + secondFallbackOffset
                    // The index drops by the position-scaled step plus offset, xored with that
                    // table entry, so the shift does not grow evenly along the string.
                    secondFallbackChars[secondFallbackLength] = mapper.fromIndex(index - (mix xor tableShift.toInt()))
                    secondFallbackLength++
                }
                fallbackParameterTypes[1] = Class.forName(String(secondFallbackChars, 0, secondFallbackLength))

                // The constants xor to 2: the context first, then the newly built Intent.
                val fallbackArgs = arrayOfNulls<Any>(0x44c87f2e xor 0x44c87f2c)
                fallbackArgs[0] = fallbackContext
                fallbackArgs[1] = intent
                val fallbackNameKey = (0x582ce50c xor 0x7af87412) xor 0x22d4dd11
                val fallbackMethod = fallbackOwnerClass.getMethod(
                    MaskDecoder.decode("", (fallbackNameKey xor EpsilonSeed.value()).toShort()),
                    *fallbackParameterTypes
                )
                try {
                    fallbackMethod.isAccessible = true
                    // As in the launch branch, Utils is the receiver and any result is ignored.
                    fallbackMethod.invoke(fallbackUtils, *fallbackArgs)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
            }
        }
        // The dialog is dismissed after every event, unless a lookup or invoked method above
        // throws first.
        dialog.dismiss()
    }
}
