/*
 * Reacts to the outcome of a User logout for a StartupActivity. Success hands off to
 * StartupActivity.callClearState. Failure runs a chain of reflective calls in which each result
 * feeds the next: a no-argument method on DialogProvider.Companion yields a DialogProvider, a
 * method of that provider taking the activity yields a Dialog, and a two-parameter method on Utils
 * receives the activity and that dialog. Every class and method name is produced at run time by
 * the String* decoders or by code point loops, and any failing lookup throws out of onFailed
 * before the later steps run.
 */
package app.ui

import android.app.Activity
import android.app.Dialog
import java.lang.reflect.InvocationTargetException
import tw.com.eldevan.www.familymark.util.User
import tw.com.eldevan.www.familymark.util.Utils

/**
 * Holds the activity that both callbacks act on.
 */
class LogoutDialogListener internal constructor(internal val owner: StartupActivity) : User.LogoutListener {
    override fun onSuccess() {
        StartupActivity.callClearState(owner)
    }

    override fun onFailed() {
        val utils = Utils
        val activity: Activity = owner
        // Receiver for the first reflective call; the method looked up below is invoked on this
        // object.
        val companion = DialogProvider.Companion
        val companionClass = Class.forName(
            StringScrambler.decode(
                "",
                (KeyPad.value() xor ((0x4fe6384a or 0xb019dd2f.toInt()) and (1340487754.inv() or (-1340482257).inv()))).toShort()
            )
        )
        val noTypes = arrayOf<Class<*>>()
        val noArguments = arrayOf<Any>()
        val instanceSeed = KeyBias.value()
        // Constant of the form (a or b) and (not a or not b), which is a xor b.
        val instanceKey = (0x1d296afe or 0xa36a2dd8.toInt()) and (489253630.inv() or (-1553322536).inv())
        val instanceStepSeed = KeyMask.value()
        // The name comes from decodePair with two 16-bit keys, each an exclusive or with
        // KeyBias.value.
        val instanceMethod = companionClass.getMethod(
            StringCipher.decodePair(
                "",
                (KeyBias.value() xor ((instanceSeed or instanceKey) and (instanceSeed.inv() or instanceKey.inv()))).toShort(),
                (KeyBias.value() xor (((-544751879).inv() and instanceStepSeed) or (instanceStepSeed.inv() and 0xdf87bef9.toInt()))).toShort()
            ),
            *noTypes
        )
        val instance = try {
            instanceMethod.isAccessible = true
            instanceMethod.invoke(companion, *noArguments)
        } catch (e: InvocationTargetException) {
            // Unwraps the invoked method's own exception; the same pattern follows each later
            // invoke.
            throw e.cause!!
        }
        // A null result stays null; a result that is not a DialogProvider throws
        // ClassCastException here.
        val provider = instance as DialogProvider?
        val providerKey = (0xf8389a5 or 0xf83fe60) and (260278693.inv() or 260308576.inv())
        val providerStep = (0x43b8ac2 or 0x1a79d787) and (71011010.inv() or 444192647.inv())
        val providerSeed = KeyShift.value()
        val providerClass = Class.forName(
            StringMask.decodePairShifted(
                "",
                ((providerSeed or providerKey) and (providerSeed.inv() or providerKey.inv())).toShort(),
                (KeyShift.value() xor ((providerStep or 0x1e42303a) and (providerStep.inv() or 507654202.inv()))).toShort()
            )
        )
        // One slot, filled next with the single parameter type the dialog method takes.
        val dialogTypes = arrayOfNulls<Class<*>>(1)
        val activityStep = (0x4e670319 or 0x4e6766cf) and (1315373849.inv() or 1315399375.inv())
        val activityOffset = (KeyShift.value() xor (0x1d1ceed3 xor 0x1bd34771 xor 0x6cfbe49)).toShort()
        val activitySeed = KeyShift.value()
        dialogTypes[0] = Class.forName(
            StringShuffler.decodePairShifted(
                "",
                activityOffset,
                ((activityStep.inv() and activitySeed) or (activitySeed.inv() and activityStep)).toShort()
            )
        )
        // Passes the owner as the activity argument matching that parameter type.
        val dialogArguments = arrayOf<Any?>(activity)
        val nameKey = 0x1f11359a xor 0x36eab91f
        val nameOffset = (KeyMask.value() xor ((nameKey or 0x29fb80f7) and (nameKey.inv() or 704348407.inv()))).toShort()
        val namePoints = IntArray("".length)
        val nameReader = CodePointReader("")
        var nameLength = 0
        while (nameReader.hasNextCodePoint()) {
            val codePoint = nameReader.nextCodePoint()
            val mapper = GlyphMapper.of(codePoint)
            val value = mapper.toValue(codePoint)
            // offset + length, added with carries
            var sum = nameOffset.toInt()
            var carry = nameLength
            while (carry != 0) {
                val partial = sum xor carry
                carry = (sum and carry) shl 1
                sum = partial
            }
            // Lowers each code point by offset plus index; for example, offset 4 at index 3
            // subtracts 7.
            namePoints[nameLength] = mapper.fromValue(value - sum)
            var increment = 1
            while (increment != 0) {
                val partial = nameLength xor increment
                increment = (nameLength and increment) shl 1
                nameLength = partial
            }
        }
        // Matches the parameter types exactly as resolved above; getMethod looks at public methods
        // only.
        val dialogMethod = providerClass.getMethod(String(namePoints, 0, nameLength), *dialogTypes)
        val dialogResult = try {
            dialogMethod.isAccessible = true
            dialogMethod.invoke(provider, *dialogArguments)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // Cast to Dialog?; it becomes the second argument of the final call.
        val dialog = dialogResult as Dialog?
        val utilsKey = (0xef46082 or 0x1bb0ed3e) and (250896514.inv() or 464579902.inv())
        val utilsMask = (356815071.inv() and utilsKey) or (utilsKey.inv() and 0x154490df)
        val utilsSeed = KeyShift.value()
        // toShort then toInt keeps the low 16 bits, sign-extended.
        val utilsOffset = ((utilsSeed or utilsMask) and (utilsSeed.inv() or utilsMask.inv())).toShort().toInt()
        val classPoints = IntArray("".length)
        val classReader = CodePointReader("")
        var classLength = 0
        while (classReader.hasNextCodePoint()) {
            val codePoint = classReader.nextCodePoint()
            val mapper = GlyphMapper.of(codePoint)
            val value = mapper.toValue(codePoint)
            // (a and a) + (a or a) is a + a, so sum starts at twice utilsOffset before the index
            // is added.
            var sum = (utilsOffset and utilsOffset) + (utilsOffset or utilsOffset)
            var carry = classLength
            while (carry != 0) {
                val partial = sum xor carry
                carry = (sum and carry) shl 1
                sum = partial
            }
            // (x and y) + (x or y) is x + y, so this loop raises code points; utilsOffset 3 at
            // index 2 adds 8.
            classPoints[classLength] = mapper.fromValue((sum and value) + (sum or value))
            var increment = 1
            while (increment != 0) {
                val partial = classLength xor increment
                increment = (classLength and increment) shl 1
                classLength = partial
            }
        }
        val utilsClass = Class.forName(String(classPoints, 0, classLength))
        // The constant reduces to 2, one slot for each parameter type set below.
        val showTypes = arrayOfNulls<Class<*>>((1417863310.inv() and 0x5482e08c) or (1417863308.inv() and 0x5482e08e))
        val firstTypeKey = ((2022797705.inv() and 0x1f74ca27) or (527747623.inv() and 0x78917189)) xor 0x981a7afa.toInt()
        val firstTypeSeed = KeyPad.value()
        showTypes[0] = Class.forName(
            StringCipher.decodeShifted("", ((firstTypeSeed or firstTypeKey) and (firstTypeSeed.inv() or firstTypeKey.inv())).toShort())
        )
        val secondTypeKey = (1429137678.inv() and 0x552ec714) or (1429128980.inv() and 0x552ee90e)
        val secondTypeSeed = KeyMask.value()
        showTypes[1] = Class.forName(
            StringCodec.decodeShifted("", ((secondTypeKey.inv() and secondTypeSeed) or (secondTypeSeed.inv() and secondTypeKey)).toShort())
        )
        // Also reduces to 2: the activity and the dialog, in the order of showTypes.
        val showArguments = arrayOfNulls<Any>(0x3c7a8899 xor 0x36cb89d8 xor 0xab10143)
        showArguments[0] = activity
        showArguments[1] = dialog
        val showKey = (0x472fea1f or 0x36a99fdf) and (1194322463.inv() or 917086175.inv())
        val showMask = ((-1904626311).inv() and showKey) or (showKey.inv() and 0x8e79b579.toInt())
        val showSeed = KeyTweak.value()
        val showMethod = utilsClass.getMethod(
            StringShuffler.decodePair(
                "",
                ((showSeed or showMask) and (showSeed.inv() or showMask.inv())).toShort(),
                (KeyTweak.value() xor (0x672ca27e xor 0x98d34095.toInt())).toShort()
            ),
            *showTypes
        )
        try {
            showMethod.isAccessible = true
            // Invoked with the Utils object as receiver, after the dialog has been obtained.
            showMethod.invoke(utils, *showArguments)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }
}
