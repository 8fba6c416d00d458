/*
 * Handles a click on a common dialog shown from AccountActivity, acting only when the dialog id
 * matches a key-derived value. It builds a target name and asks a Utils method, via reflection,
 * whether to take the first branch. On true it asks the PackageManager, through a reflected
 * method, for an Intent for that name and, if one comes back, hands the context and Intent to a
 * reflected launch method. On false it builds an Intent from a Uri and an action string and hands
 * it with the context to another reflected method. Every string is produced by the same loop: read
 * code points, decode each with CharCodec, shift by a key-derived amount, re-encode.
 */
package app.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import tw.com.eldevan.www.familymark.util.Utils
import java.lang.reflect.InvocationTargetException

// Class names, method names and arguments are decoded at runtime and resolved through reflection.
class DialogClickHandler8 internal constructor(internal val context: AccountActivity) : CommonDialogListener {
    /**
     * Every InvocationTargetException is unwrapped and its cause rethrown, so a failure inside any
     * invoked method escapes this call and dialog.dismiss() at the end is then skipped.
     */
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    override fun onCommonDialogClick(commonDialogId: Int, dialog: Dialog) {
        // Any other id skips all the work and goes straight to dismissing the dialog.
        if (commonDialogId == (EventKey.value() xor 1149330909)) {
            // Name passed to Utils and to the PackageManager lookup
            val targetShift = ((EventKey.value() xor 1149306594) xor BaseKey.value()).toShort().toInt()
            val targetCodes = IntArray("".length)
            val targetReader = CodePointReader("")
            // The counter is both the write index and the KeyTable position; taking it modulo
            // keys.size cycles the table, so with 4 keys position 5 uses keys[1]. Example: key 3,
            // targetShift 10, index 0 gives 3 xor 10 = 9, so code point 100 becomes 91.
            var targetLength = 0
            while (targetReader.hasNext()) {
                val point = targetReader.next()
                val codec = CharCodec.of(point)
                val decoded = codec.decode(point)
                val keys = KeyTable.keys
                targetCodes[targetLength] = codec.encode(
                    decoded - (keys[targetLength % keys.size].toInt() xor (targetShift + targetLength))
                )
                targetLength++
            }
            // Only the first targetLength code points are used to build the string.
            val targetName = String(targetCodes, 0, targetLength)
            // The Utils object is the receiver later passed to invoke.
            val utils = Utils
            val activityContext: Context = context

            // toShort().toInt() keeps the low 16 bits, sign-extended; for example 0x18000 becomes
            // -32768.
            val classShift = (-12882 xor ClassKey.value()).toShort().toInt()
            val classStep = (ClassKey.value() xor -19313).toShort().toInt()
            val classCodes = IntArray("".length)
            val classReader = CodePointReader("")
            var classLength = 0
            while (classReader.hasNext()) {
                val point = classReader.next()
                val codec = CharCodec.of(point)
                val decoded = codec.decode(point)
                // The subtracted amount is classShift xor (index * classStep); with shift 5, step
                // 3, index 2 that is 5 xor 6 = 3.
                classCodes[classLength] = codec.encode(decoded - (classShift xor (classLength * classStep)))
                classLength++
            }
            // Class.forName throws ClassNotFoundException when the name does not resolve, one of
            // the exceptions declared above.
            val utilsClass = Class.forName(String(classCodes, 0, classLength))

            // Slots 0 and 1 are filled below, so the size this expression yields must be at least
            // 2.
            val checkTypes = arrayOfNulls<Class<*>>(EventKey.value() xor -1149330912)
            val firstTypeKey = ParamKey.value() xor -1102880963
            val firstTypeBase = BaseKey.value() xor -1226754423
            val firstTypeShift = (firstTypeKey xor OffsetKey.value()).toShort().toInt()
            val firstTypeOffset = (firstTypeBase xor OffsetKey.value()).toShort().toInt()
            val firstTypeCodes = IntArray("".length)
            val firstTypeReader = CodePointReader("")
            var firstTypeLength = 0
            while (firstTypeReader.hasNext()) {
                val point = firstTypeReader.next()
                val codec = CharCodec.of(point)
                val shifted = codec.decode(point) - (firstTypeShift + firstTypeLength)
                // Each code point loses firstTypeShift plus its index, then gains firstTypeOffset;
                // shift 4, offset 1, index 2 turns 100 into 95.
                firstTypeCodes[firstTypeLength] = codec.encode(shifted + firstTypeOffset)
                firstTypeLength++
            }
            checkTypes[0] = Class.forName(String(firstTypeCodes, 0, firstTypeLength))

            val secondTypeKey = EventKey.value() xor -1149329105
            val secondTypeShift = (ShiftKey.value() xor secondTypeKey).toShort().toInt()
            val secondTypeOffset = (ShiftKey.value() xor 29754).toShort().toInt()
            val secondTypeCodes = IntArray("".length)
            val secondTypeReader = CodePointReader("")
            var secondTypeLength = 0
            while (secondTypeReader.hasNext()) {
                val point = secondTypeReader.next()
                val codec = CharCodec.of(point)
                val decoded = codec.decode(point)
                val shift = secondTypeShift + secondTypeLength
                // Mirror of the previous loop: adds shift plus index and subtracts the offset, so
                // shift 4, offset 1, index 2 turns 100 into 105.
                secondTypeCodes[secondTypeLength] = codec.encode(shift + decoded - secondTypeOffset)
                secondTypeLength++
            }
            checkTypes[1] = Class.forName(String(secondTypeCodes, 0, secondTypeLength))

            // Argument order must match checkTypes: the context first, then the target name.
            val checkArgs = arrayOfNulls<Any>(2)
            checkArgs[0] = activityContext
            checkArgs[1] = targetName
            // getMethod only finds public methods, inherited ones included, and throws
            // NoSuchMethodException when the name and parameter types match none.
            val checkMethod = utilsClass.getMethod(
                NameDecoder.decode("", (EventKey.value() xor -22432).toShort()),
                *checkTypes
            )
            // Unwrapping the cause lets callers see the target method's own exception instead of
            // the reflection wrapper.
            val checkResult = try {
                checkMethod.isAccessible = true
                checkMethod.invoke(utils, *checkArgs)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }

            // The cast throws if the reflected call returned null or anything other than a
            // Boolean.
            if (checkResult as Boolean) {
                val packageManager: PackageManager = context.packageManager
                val managerShift = (TypeKey.value() xor -8267).toShort().toInt()
                val managerCodes = IntArray("".length)
                val managerReader = CodePointReader("")
                var managerLength = 0
                while (managerReader.hasNext()) {
                    val point = managerReader.next()
                    val codec = CharCodec.of(point)
                    val decoded = codec.decode(point)
                    // The added amount is twice managerShift plus the index; shift 3 at index 1
                    // adds 7.
                    val shift = managerShift + managerShift + managerLength
                    managerCodes[managerLength] = codec.encode(shift + decoded)
                    managerLength++
                }
                val managerClass = Class.forName(String(managerCodes, 0, managerLength))

                val lookupTypes = arrayOfNulls<Class<*>>(1)
                val lookupTypeShift = (BaseKey.value() xor -12013).toShort().toInt()
                val lookupTypeCodes = IntArray("".length)
                val lookupTypeReader = CodePointReader("")
                var lookupTypeLength = 0
                while (lookupTypeReader.hasNext()) {
                    val point = lookupTypeReader.next()
                    val codec = CharCodec.of(point)
                    val decoded = codec.decode(point)
                    val shift = lookupTypeShift + lookupTypeShift
                    // Subtracts twice lookupTypeShift plus the index; shift 3 at index 2 subtracts
                    // 8.
                    lookupTypeCodes[lookupTypeLength] = codec.encode(decoded - (shift + lookupTypeLength))
                    lookupTypeLength++
                }
                lookupTypes[0] = Class.forName(String(lookupTypeCodes, 0, lookupTypeLength))
                // The lookup receives the same target name that the check was run against.
                val lookupArgs = arrayOf<Any?>(targetName)

                val lookupNameShift = (31385 xor ShiftKey.value()).toShort().toInt()
                val lookupNameCodes = IntArray("".length)
                val lookupNameReader = CodePointReader("")
                var lookupNameLength = 0
                while (lookupNameReader.hasNext()) {
                    val point = lookupNameReader.next()
                    val codec = CharCodec.of(point)
                    val decoded = codec.decode(point)
                    // The shift is the index xor lookupNameShift, so with shift 6 indexes 0, 1 and
                    // 2 add 6, 7 and 4.
                    val shift = lookupNameLength xor lookupNameShift
                    lookupNameCodes[lookupNameLength] = codec.encode(shift + decoded)
                    lookupNameLength++
                }
                val lookupMethod = managerClass.getMethod(String(lookupNameCodes, 0, lookupNameLength), *lookupTypes)
                // The cast to Intent? lets a null result through but throws ClassCastException for
                // any other type.
                val launchIntent = try {
                    lookupMethod.isAccessible = true
                    lookupMethod.invoke(packageManager, *lookupArgs)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                } as Intent?

                if (launchIntent != null) {
                    // Reached only when the lookup produced an Intent; on null nothing is
                    // launched, but the dialog is still dismissed.
                    val launchUtils = Utils
                    val launchContext: Context = context
                    val launcherKey = -20006 xor ParamKey.value()
                    // The class name comes from the two-key variant of NameDecoder, using keys
                    // derived from ParamKey.
                    val launcherClass = Class.forName(
                        NameDecoder.decodeWithKey(
                            "",
                            launcherKey.toShort(),
                            (ParamKey.value() xor -12350).toShort()
                        )
                    )
                    val launchTypes = arrayOfNulls<Class<*>>(2)
                    val launchTypeShift = (QualifierKey.value() xor 16801).toShort().toInt()
                    val launchTypeCodes = IntArray("".length)
                    val launchTypeReader = CodePointReader("")
                    var launchTypeLength = 0
                    while (launchTypeReader.hasNext()) {
                        val point = launchTypeReader.next()
                        val codec = CharCodec.of(point)
                        launchTypeCodes[launchTypeLength] = codec.encode(
                            codec.decode(point) - (launchTypeShift + launchTypeShift + launchTypeShift + launchTypeLength)
                        )
                        launchTypeLength++
                    }
                    launchTypes[0] = Class.forName(String(launchTypeCodes, 0, launchTypeLength))
                    launchTypes[1] = Class.forName(
                        NameDecoder.decodeOffset("", (OffsetKey.value() xor -26815).toShort())
                    )
                    // Argument order must match launchTypes: the context, then the Intent from the
                    // lookup.
                    val launchArgs = arrayOfNulls<Any>(2)
                    launchArgs[0] = launchContext
                    launchArgs[1] = launchIntent
                    val launchNameShift = (EventKey.value() xor -22121).toShort()
                    // launchNameStep is narrowed to Short only at the call below, so only its low
                    // 16 bits reach the decoder.
                    val launchNameStep = EventKey.value() xor -14834
                    val launchMethod = launcherClass.getMethod(
                        MethodNameDecoder.decode("", launchNameShift, launchNameStep.toShort()),
                        *launchTypes
                    )
                    // The invoked method's return value is discarded.
                    try {
                        launchMethod.isAccessible = true
                        // For a static method the Utils receiver is ignored; for an instance
                        // method it must be an instance of launcherClass, or invoke throws
                        // IllegalArgumentException.
                        launchMethod.invoke(launchUtils, *launchArgs)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                }
            } else {
                // Taken when the Utils check returned false; no PackageManager lookup happens on
                // this path.
                val openUtils = Utils
                val openContext: Context = context
                val uriBase = (BaseKey.value() xor -18626).toShort().toInt()
                val uriStep = (BaseKey.value() xor -3750).toShort().toInt()
                val uriCodes = IntArray("".length)
                val uriReader = CodePointReader("")
                var uriLength = 0
                while (uriReader.hasNext()) {
                    val point = uriReader.next()
                    val codec = CharCodec.of(point)
                    val decoded = codec.decode(point)
                    val keys = KeyTable.keys
                    val key = keys[uriLength % keys.size].toInt()
                    // The shift is (2 * uriBase + index * uriStep) xor key; base 5, step 2, index
                    // 3, key 1 gives 16 xor 1 = 17.
                    val shift = (uriBase + uriBase + uriLength * uriStep) xor key
                    uriCodes[uriLength] = codec.encode(shift + decoded)
                    uriLength++
                }
                val uri = Uri.parse(String(uriCodes, 0, uriLength))

                val actionShift = (OffsetKey.value() xor -11418).toShort().toInt()
                val actionCodes = IntArray("".length)
                val actionReader = CodePointReader("")
                var actionLength = 0
                while (actionReader.hasNext()) {
                    val point = actionReader.next()
                    val codec = CharCodec.of(point)
                    val decoded = codec.decode(point)
                    val keys = KeyTable.keys
                    val key = keys[actionLength % keys.size].toInt()
                    // The shift is (2 * actionShift + index) xor key; shift 4, index 1, key 2
                    // gives 9 xor 2 = 11.
                    val shift = (actionShift + actionShift + actionLength) xor key
                    actionCodes[actionLength] = codec.encode(shift + decoded)
                    actionLength++
                }
                val action = String(actionCodes, 0, actionLength)
                // The Intent carries the action string plus the Uri as its data.
                val intent = Intent(action, uri)

                val openerShift = (ClassKey.value() xor -4363).toShort()
                val openerStep = -10994 xor ClassKey.value()
                // The opener class name comes from TextDecoder, using a shift and step both
                // derived from ClassKey.
                val openerClass = Class.forName(TextDecoder.decode("", openerShift, openerStep.toShort()))
                val openTypes = arrayOfNulls<Class<*>>(2)
                val openFirstShift = (11988 xor QualifierKey.value()).toShort().toInt()
                val openFirstCodes = IntArray("".length)
                val openFirstReader = CodePointReader("")
                var openFirstLength = 0
                while (openFirstReader.hasNext()) {
                    val point = openFirstReader.next()
                    val codec = CharCodec.of(point)
                    val decoded = codec.decode(point)
                    // Adds openFirstShift plus the index to each code point.
                    openFirstCodes[openFirstLength] = codec.encode(openFirstShift + openFirstLength + decoded)
                    openFirstLength++
                }
                openTypes[0] = Class.forName(String(openFirstCodes, 0, openFirstLength))

                val openSecondShift = (ClassKey.value() xor -16941).toShort().toInt()
                val openSecondCodes = IntArray("".length)
                val openSecondReader = CodePointReader("")
                var openSecondLength = 0
                while (openSecondReader.hasNext()) {
                    val point = openSecondReader.next()
                    val codec = CharCodec.of(point)
                    val decoded = codec.decode(point)
                    // Adds three times openSecondShift plus the index; shift 2 at index 1 adds 7.
                    val shift = openSecondShift + openSecondShift + openSecondShift + openSecondLength
                    openSecondCodes[openSecondLength] = codec.encode(shift + decoded)
                    openSecondLength++
                }
                openTypes[1] = Class.forName(String(openSecondCodes, 0, openSecondLength))

                // Argument order must match openTypes: the context, then the Intent built above.
                val openArgs = arrayOfNulls<Any>(2)
                openArgs[0] = openContext
                openArgs[1] = intent
                val openNameBase = (QualifierKey.value() xor 28411).toShort().toInt()
                val openNameStep = (QualifierKey.value() xor 22437).toShort().toInt()
                val openNameCodes = IntArray("".length)
                val openNameReader = CodePointReader("")
                var openNameLength = 0
                while (openNameReader.hasNext()) {
                    val point = openNameReader.next()
                    val codec = CharCodec.of(point)
                    val decoded = codec.decode(point)
                    val keys = KeyTable.keys
                    val key = keys[openNameLength % keys.size].toInt()
                    val shift = openNameLength * openNameStep + openNameBase
                    // Subtracts (index * openNameStep + openNameBase) xor key; step 2, base 3,
                    // index 1, key 4 gives 5 xor 4 = 1.
                    openNameCodes[openNameLength] = codec.encode(decoded - (shift xor key))
                    openNameLength++
                }
                val openMethod = openerClass.getMethod(String(openNameCodes, 0, openNameLength), *openTypes)
                try {
                    openMethod.isAccessible = true
                    // The same receiver rule applies: an instance method needs openUtils to be an
                    // openerClass instance.
                    openMethod.invoke(openUtils, *openArgs)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
            }
        }
        // Runs for a non-matching id and after either branch finishes normally; an exception
        // thrown above skips it.
        dialog.dismiss()
    }
}
