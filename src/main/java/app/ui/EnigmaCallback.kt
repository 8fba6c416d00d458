/*
 * Handles the reply to a network call made during startup. A successful reply is cast to
 * EnigmaResp and handed, through a method looked up by reflection, to a handler invoked on this
 * callback; a failure either shows a message and a dialog or closes the activity. Every class and
 * method name resolved by reflection is rebuilt at runtime by xoring constants with Key* values
 * and passing the result to a decoder or an inline code-point loop. saveEnigma stores the
 * response's Enigma as JSON in SharedPreferences, then reads a string and picks
 * StartupActivity.callRelease or callDispose from it. Exceptions thrown inside reflective targets
 * are unwrapped from InvocationTargetException and rethrown.
 */
package app.ui

import android.app.Activity
import android.app.Dialog
import android.content.SharedPreferences

import com.google.gson.Gson

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

import tw.com.eldevan.www.familymark.api.NewCommonCallback
import tw.com.eldevan.www.familymark.api.family.BaseResponse
import tw.com.eldevan.www.familymark.api.family.response.newresponse.Enigma
import tw.com.eldevan.www.familymark.api.family.response.newresponse.EnigmaResp
import tw.com.eldevan.www.familymark.util.Utils

/**
 * Passes loading = true and showLoadingDialog = true to the base callback. The activity is kept
 * typed as StartupActivity because its companion helpers fetchHomeNavigator, callRelease and
 * callDispose are called with it.
 */
class EnigmaCallback(private val activity: StartupActivity) : NewCommonCallback<BaseResponse>(activity, loading = true, showLoadingDialog = true) {
    /**
     * Left empty, so a token refresh triggers no extra work in this callback.
     */
    override fun afterRefreshToken() {}

    override fun onSuccessful(response: BaseResponse) {
        // The cast throws ClassCastException if the base callback delivers any other BaseResponse
        // subtype.
        val enigmaResp = response as EnigmaResp
        // Class and method names are decoded at runtime and resolved by reflection
        val classMask = ((113956622.inv() and 0x6f784cc8) or (1870154952.inv() and 0x6cad70e)) xor 0x964d55a2.toInt()
        val classSeed = KeyRing.value()
        // The expression (a or b) and (a.inv() or b.inv()) equals a xor b, so the shift is seed
        // xor mask. toShort().toInt() then keeps the low 16 bits with sign extension, e.g.
        // 0x00018000 becomes -32768.
        val classShift = ((classSeed or classMask) and (classSeed.inv() or classMask.inv())).toShort().toInt()
        // The buffer is sized in UTF-16 chars, and a string never holds more code points than
        // chars, so every decoded code point fits. classLength ends as the count actually written.
        val classCodes = IntArray("".length)
        val classReader = CodePointReader("")
        var classLength = 0
        while (classReader.hasNext()) {
            val codePoint = classReader.next()
            val codec = CodecStrategy.forCode(codePoint)
            var carry = codec.encode(codePoint)
            var sum = classShift + classLength
            // Adds carry to sum without the + operator: xor gives the bitwise sum and the shifted
            // and gives the carries. Example 5 + 3: the pairs go (6, 2), (4, 4), (0, 8), (8, 0),
            // ending at 8. Carries move left each round, so the loop ends within 32 rounds and
            // wraps like ordinary Int addition.
            while (carry != 0) {
                val partial = sum xor carry
                carry = (sum and carry) shl 1
                sum = partial
            }
            // Each code is decode(encode(codePoint) + classShift + index), so the shift grows by
            // one per position and repeated characters get different codes.
            classCodes[classLength] = codec.decode(sum)
            var increment = 1
            // The same carry loop with an increment of 1, so this only advances classLength by
            // one.
            while (increment != 0) {
                val partial = classLength xor increment
                increment = (classLength and increment) shl 1
                classLength = partial
            }
        }
        // Class.forName throws ClassNotFoundException if the rebuilt name matches no loadable
        // class. This String constructor takes code points, not chars.
        val targetClass = Class.forName(String(classCodes, 0, classLength))
        // getMethod matches exact parameter types, so this single entry must be the declared type
        // of the target's only parameter; args below supplies the EnigmaResp for it.
        val parameterTypes = arrayOfNulls<Class<*>>(1)
        val typeBase = (0x33b896e4 or 0x342d0717) and (867735268.inv() or 875366167.inv())
        val typeMask = ((-127267581).inv() and typeBase) or (typeBase.inv() and 0xf86a0d03.toInt())
        val typeSeed = KeyBox.value()
        parameterTypes[0] = Class.forName(
            TextDecoder.restore("", ((typeMask.inv() and typeSeed) or (typeSeed.inv() and typeMask)).toShort())
        )
        val args = arrayOf<Any?>(enigmaResp)
        val firstSeed = KeyVault.value()
        val secondSeed = KeyRing.value()
        // Each short key is a KeyPool value xored with a seed-derived xor, cut to 16 bits.
        // getMethod finds only public methods, inherited ones included.
        val method: Method = targetClass.getMethod(
            StringDecoder.restore(
                "",
                (KeyPool.value() xor ((1794615295.inv() and firstSeed) or (firstSeed.inv() and 0x6af7a7ff))).toShort(),
                (KeyPool.value() xor ((secondSeed or 0x491ed67f) and (secondSeed.inv() or 1226757759.inv()))).toShort()
            ),
            *parameterTypes
        )
        try {
            method.isAccessible = true
            // The receiver is this callback, so the resolved method must belong to a class this
            // instance is part of; otherwise invoke throws IllegalArgumentException. Setting
            // isAccessible first skips the access check.
            method.invoke(this, *args)
        } catch (e: InvocationTargetException) {
            // Unwrapping lets the target's own exception propagate to the base callback; if the
            // wrapper has no cause, !! throws NullPointerException instead.
            throw e.cause!!
        }
    }

    /**
     * Runs its reflective steps in order: get SharedPreferences and the preference key from Utils,
     * read the Enigma from resp and store it as JSON, then read a string by a decoded name and
     * choose the next StartupActivity step from it. Each step rebuilds its names before the
     * lookup, so an unresolvable name ends the method with a reflection exception before later
     * steps run.
     */
    fun saveEnigma(resp: EnigmaResp) {
        val prefsSeed = KeyCell.value()
        val prefsBase = (1390825015.inv() and 0x16671a2b) or (375855659.inv() and 0x52e64e37)
        val prefsMask = (prefsSeed or prefsBase) and (prefsSeed.inv() or prefsBase.inv())
        val prefsStepMask = KeyBank.value() xor 0x665a5bf3
        val prefsOffsetSeed = KeyRing.value()
        // prefsOffset is prefsMask xor a KeyRing value, and prefsStep is a KeyRing value xor
        // prefsStepMask; both are cut to signed 16 bits.
        val prefsOffset = ((prefsMask.inv() and prefsOffsetSeed) or (prefsOffsetSeed.inv() and prefsMask)).toShort().toInt()
        val prefsStep = (KeyRing.value() xor prefsStepMask).toShort().toInt()
        val prefsClassCodes = IntArray("".length)
        val prefsClassReader = CodePointReader("")
        var prefsClassLength = 0
        while (prefsClassReader.hasNext()) {
            val codePoint = prefsClassReader.next()
            val codec = CodecStrategy.forCode(codePoint)
            prefsClassCodes[prefsClassLength] =
                codec.decode(codec.encode(codePoint) - ((prefsClassLength * prefsStep) xor prefsOffset))
            prefsClassLength++
        }
        val prefsClass = Class.forName(String(prefsClassCodes, 0, prefsClassLength))
        val prefsNameMask = 0x6d12a31a xor 0x72ab2c1e xor 0xe04619c3.toInt()
        val prefsNameSeed = KeyPool.value()
        val prefsNameKey = (prefsNameSeed or 0x86e4f3a3.toInt()) and (prefsNameSeed.inv() or (-2031815773).inv())
        val prefsFirstSeed = KeyCell.value()
        val prefsSecondSeed = KeyCell.value()
        // The reveal call takes the source text and two 16-bit keys, each a KeyCell value xored
        // with a fixed mask. No parameter types are passed, so the resolved method must take no
        // arguments.
        val prefsMethod: Method = prefsClass.getMethod(
            StringDecoder.reveal(
                "",
                ((prefsNameMask.inv() and prefsFirstSeed) or (prefsFirstSeed.inv() and prefsNameMask)).toShort(),
                ((prefsSecondSeed or prefsNameKey) and (prefsSecondSeed.inv() or prefsNameKey.inv())).toShort()
            )
        )
        val prefs = try {
            prefsMethod.isAccessible = true
            // Called with Utils as receiver and no arguments. The result is cast to
            // SharedPreferences below, so any other return type throws ClassCastException.
            prefsMethod.invoke(Utils)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // A single editor is created here; it is only applied after the Enigma has been written
        // into it.
        val editor = (prefs as SharedPreferences).edit()

        val keyClassMask = ((-1088014618).inv() and 0x40d9a4c6) or (1088005318.inv() and 0xbf2636e6.toInt())
        val keyClassKey = (0x5318ba7d or 0xace74128.toInt()) and (1394129533.inv() or (-1394130648).inv())
        val keyFirstSeed = KeyRing.value()
        val keySecondSeed = KeyRing.value()
        val keyClass = Class.forName(
            SymbolDecoder.restore(
                "",
                ((keyClassMask.inv() and keyFirstSeed) or (keyFirstSeed.inv() and keyClassMask)).toShort(),
                ((keyClassKey.inv() and keySecondSeed) or (keySecondSeed.inv() and keyClassKey)).toShort()
            )
        )
        val keyShift = (KeyRing.value() xor (0x7ec1da8d xor 0x813e3671.toInt())).toShort().toInt()
        val keyCodes = IntArray("".length)
        val keyReader = CodePointReader("")
        var keyLength = 0
        while (keyReader.hasNext()) {
            val codePoint = keyReader.next()
            val codec = CodecStrategy.forCode(codePoint)
            // (a and b) + (a or b) equals a + b, so each code is decode(encode(codePoint) -
            // (keyShift + index)).
            keyCodes[keyLength] = codec.decode(codec.encode(codePoint) - ((keyShift and keyLength) + (keyShift or keyLength)))
            // The same identity with 1, so this is keyLength + 1.
            keyLength = (keyLength and 1) + (keyLength or 1)
        }
        val keyMethod: Method = keyClass.getMethod(String(keyCodes, 0, keyLength))
        val keyResult = try {
            keyMethod.isAccessible = true
            keyMethod.invoke(Utils)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // The cast to String? lets a null result through as a null key. A non-String result throws
        // ClassCastException.
        val preferenceKey = keyResult as String?

        val gson = Gson()
        val enigmaClassShift = (KeyVault.value() xor (((-1252150705).inv() and 0x4aa23cd3) or (1252146387.inv() and 0xb55db24f.toInt()))).toShort().toInt()
        val enigmaClassCodes = IntArray("".length)
        val enigmaClassReader = CodePointReader("")
        var enigmaClassLength = 0
        while (enigmaClassReader.hasNext()) {
            val codePoint = enigmaClassReader.next()
            val codec = CodecStrategy.forCode(codePoint)
            val encoded = codec.encode(codePoint)
            // Starting the carry loop with sum and carry both equal to the shift doubles it, e.g.
            // 7 becomes 14. Each code is therefore decode(2 * shift + index + encoded).
            var sum = enigmaClassShift
            var carry = enigmaClassShift
            while (carry != 0) {
                val partial = sum xor carry
                carry = (sum and carry) shl 1
                sum = partial
            }
            enigmaClassCodes[enigmaClassLength] = codec.decode(sum + enigmaClassLength + encoded)
            var increment = 1
            while (increment != 0) {
                val partial = enigmaClassLength xor increment
                increment = (enigmaClassLength and increment) shl 1
                enigmaClassLength = partial
            }
        }
        val enigmaClass = Class.forName(String(enigmaClassCodes, 0, enigmaClassLength))
        val enigmaNameMask = 0x980230c xor 0xf67fbc64.toInt()
        val enigmaNameSeed = KeyHolder.value()
        val enigmaNameShift = ((enigmaNameMask.inv() and enigmaNameSeed) or (enigmaNameSeed.inv() and enigmaNameMask)).toShort().toInt()
        val enigmaNameCodes = IntArray("".length)
        val enigmaNameReader = CodePointReader("")
        var enigmaNameLength = 0
        while (enigmaNameReader.hasNext()) {
            val codePoint = enigmaNameReader.next()
            val codec = CodecStrategy.forCode(codePoint)
            enigmaNameCodes[enigmaNameLength] =
                codec.decode(codec.encode(codePoint) - (enigmaNameShift + enigmaNameShift + enigmaNameLength))
            enigmaNameLength = (enigmaNameLength and 1) + (enigmaNameLength or 1)
        }
        val enigmaMethod: Method = enigmaClass.getMethod(String(enigmaNameCodes, 0, enigmaNameLength))
        val enigma = try {
            enigmaMethod.isAccessible = true
            // Invoked on resp with no arguments; the result is treated as the Enigma to store.
            enigmaMethod.invoke(resp)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // Gson serialises the Enigma to JSON. apply() updates the in-memory preferences at once
        // and queues the disk write asynchronously.
        editor.putString(preferenceKey, gson.toJson(enigma as Enigma?)).apply()

        val lookupMask = 0x2773e764 xor 0x772dc79a
        // lookupName becomes the first argument of the reader call further down.
        val lookupName = LiteralDecoder.reveal(
            "",
            (KeyHolder.value() xor ((lookupMask or 0xafa1cad0.toInt()) and (lookupMask.inv() or (-1348351280).inv()))).toShort()
        )
        val readerClassBase = 0x5d388f8 xor 0x5a0ba776
        val readerClassMask = ((-1608013197).inv() and readerClassBase) or (readerClassBase.inv() and 0xa027aa73.toInt())
        val readerClassSeed = KeyRing.value()
        val readerClassOffset = ((readerClassSeed or readerClassMask) and (readerClassSeed.inv() or readerClassMask.inv())).toShort().toInt()
        val readerClassStep = (KeyRing.value() xor (((-1747641522).inv() and 0x682af42c) or (1747645484.inv() and 0x97d51b4e.toInt()))).toShort().toInt()
        val readerClassCodes = IntArray("".length)
        val readerClassReader = CodePointReader("")
        var readerClassLength = 0
        while (readerClassReader.hasNext()) {
            val codePoint = readerClassReader.next()
            val codec = CodecStrategy.forCode(codePoint)
            val encoded = codec.encode(codePoint)
            val product = readerClassLength * readerClassStep
            readerClassCodes[readerClassLength] =
                codec.decode(((product or readerClassOffset) and (product.inv() or readerClassOffset.inv())) + encoded)
            var increment = 1
            while (increment != 0) {
                val partial = readerClassLength xor increment
                increment = (readerClassLength and increment) shl 1
                readerClassLength = partial
            }
        }
        val readerClass = Class.forName(String(readerClassCodes, 0, readerClassLength))
        // Indices 0 and 1 are assigned below, so the computed length must be at least two or those
        // assignments throw.
        val readerTypes = arrayOfNulls<Class<*>>(((1294572027.inv() and 0x3de9b530) or (1038726448.inv() and 0x4d2999fb)) xor 0x70c02cc9)
        val firstTypeMask = (343818973.inv() and 0x147e0f44) or (343805764.inv() and 0x147e42dd)
        val firstTypeSeed = KeyPool.value()
        val firstTypeShift = ((firstTypeMask.inv() and firstTypeSeed) or (firstTypeSeed.inv() and firstTypeMask)).toShort().toInt()
        val firstTypeCodes = IntArray("".length)
        val firstTypeReader = CodePointReader("")
        var firstTypeLength = 0
        while (firstTypeReader.hasNext()) {
            val codePoint = firstTypeReader.next()
            val codec = CodecStrategy.forCode(codePoint)
            val encoded = codec.encode(codePoint)
            // sum starts at 2 * firstTypeShift, and (sum and shift) + (sum or shift) adds the
            // shift once more. Each code is decode(encoded - (3 * shift + index)); shift 2 at
            // index 1 subtracts 7.
            var sum = firstTypeShift
            var carry = firstTypeShift
            while (carry != 0) {
                val partial = sum xor carry
                carry = (sum and carry) shl 1
                sum = partial
            }
            firstTypeCodes[firstTypeLength] =
                codec.decode(encoded - ((sum and firstTypeShift) + (sum or firstTypeShift) + firstTypeLength))
            firstTypeLength++
        }
        readerTypes[0] = Class.forName(String(firstTypeCodes, 0, firstTypeLength))
        val secondTypeBase = 0x2e943480 xor 0x7893e3cb
        val secondTypeMask = (secondTypeBase or 0xa9f85fbb.toInt()) and (secondTypeBase.inv() or (-1443340357).inv())
        val secondTypeSeed = KeyBank.value()
        readerTypes[1] = Class.forName(
            SymbolDecoder.reveal("", ((secondTypeMask.inv() and secondTypeSeed) or (secondTypeSeed.inv() and secondTypeMask)).toShort())
        )
        // The two arguments follow readerTypes in order: lookupName first, then a string literal.
        val readerArgs = arrayOfNulls<Any>(((0x7d659904 or 0x61a35f42) and (2103810308.inv() or 1638096706.inv())) xor 0x1cc6c644)
        readerArgs[0] = lookupName
        readerArgs[1] = ""
        val readerNameMask = ((849224624.inv() and 0x45cee3be) or (1171186622.inv() and 0x329e23b0)) xor 0x88af4e4e.toInt()
        val readerNameShift = (KeyVault.value() xor (0x2836bb95 xor 0xd7c972ea.toInt())).toShort().toInt()
        val readerNameSeed = KeyVault.value()
        val readerNameOffset = ((readerNameSeed or readerNameMask) and (readerNameSeed.inv() or readerNameMask.inv())).toShort().toInt()
        val readerNameCodes = IntArray("".length)
        val readerNameReader = CodePointReader("")
        var readerNameLength = 0
        while (readerNameReader.hasNext()) {
            val codePoint = readerNameReader.next()
            val codec = CodecStrategy.forCode(codePoint)
            val encoded = codec.encode(codePoint)
            // base is shift + index by the and/or identity, sum adds the encoded value, and the
            // carry loop adds the offset. Each code is decode(encoded + shift + index + offset).
            val base = (readerNameShift and readerNameLength) + (readerNameShift or readerNameLength)
            var sum = (base and encoded) + (base or encoded)
            var carry = readerNameOffset
            while (carry != 0) {
                val partial = sum xor carry
                carry = (sum and carry) shl 1
                sum = partial
            }
            readerNameCodes[readerNameLength] = codec.decode(sum)
            var increment = 1
            while (increment != 0) {
                val partial = readerNameLength xor increment
                increment = (readerNameLength and increment) shl 1
                readerNameLength = partial
            }
        }
        val readerMethod: Method = readerClass.getMethod(String(readerNameCodes, 0, readerNameLength), *readerTypes)
        val storedValue = try {
            readerMethod.isAccessible = true
            // Invoked on Utils with both arguments; the returned value decides the branch below.
            readerMethod.invoke(Utils, *readerArgs)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // The cast to non-null String throws if the lookup returned null. An empty result calls
        // callRelease; any other value calls callDispose.
        if ((storedValue as String).isEmpty()) {
            StartupActivity.callRelease(this@EnigmaCallback.activity)
        } else {
            StartupActivity.callDispose(this@EnigmaCallback.activity)
        }
    }

    /**
     * Only NormalError gets user feedback: a message shown through the home navigator, then a
     * reflective Utils call with the activity and the navigator as a Dialog. Any other ApiError
     * closes the activity.
     */
    override fun onFail(result: NewCommonCallback.ApiError) {
        when (result) {
            is NewCommonCallback.ApiError.NormalError -> {
                val navigator = StartupActivity.fetchHomeNavigator(activity)
                // The resource id is a KeyPool value xored with a constant. getDimension returns a
                // Float in pixels and throws Resources.NotFoundException for an unknown id.
                val resTextSize = activity.resources.getDimension(KeyPool.value() xor (0x572c73ba xor 0x513002e7))
                val messageSeed = KeyRing.value()
                val message = LiteralDecoder.reveal(
                    "",
                    (KeyRing.value() xor ((messageSeed or 0xb6e16b0e.toInt()) and (messageSeed.inv() or (-1226740978).inv()))).toShort()
                )
                val showClassSeed = KeyBank.value()
                val showClassMask = (showClassSeed or 0x665a4a80) and (showClassSeed.inv() or 1717193344.inv())
                val showClassBase = (1852388079.inv() and 0x71c797fc) or (1908905980.inv() and 0x6e6932ef)
                val showClassKey = (showClassBase or 0xe051597e.toInt()) and (showClassBase.inv() or (-531539586).inv())
                val showFirstSeed = KeyBank.value()
                val showSecondSeed = KeyBank.value()
                val showClass = Class.forName(
                    SymbolDecoder.unpack(
                        "",
                        ((showClassMask.inv() and showFirstSeed) or (showFirstSeed.inv() and showClassMask)).toShort(),
                        ((showClassKey.inv() and showSecondSeed) or (showSecondSeed.inv() and showClassKey)).toShort()
                    )
                )
                val showCountSeed = KeyHolder.value()
                val showCountMask = 0x2b736417 xor 0x4a64c874
                // The array length is a KeyHolder value xored with a mask; indices 0 and 1 are
                // filled below.
                val showTypes = arrayOfNulls<Class<*>>((showCountSeed or showCountMask) and (showCountSeed.inv() or showCountMask.inv()))
                val showTypeSeed = KeyBox.value()
                val showTypeBase = ((-399153663).inv() and 0x56766900) or (1450600704.inv() and 0xe8356601.toInt())
                val showTypeMask = (showTypeSeed or showTypeBase) and (showTypeSeed.inv() or showTypeBase.inv())
                val showTypeKey = KeyBox.value()
                showTypes[0] = Class.forName(
                    TextDecoder.unpack("", ((showTypeKey or showTypeMask) and (showTypeKey.inv() or showTypeMask.inv())).toShort())
                )
                // getMethod needs the primitive float class to match a method declared with a
                // Kotlin Float parameter. invoke unboxes the boxed resTextSize into that
                // parameter.
                showTypes[1] = Float::class.javaPrimitiveType
                val showArgCountSeed = KeyRing.value()
                val showArgs = arrayOfNulls<Any>((showArgCountSeed or 0x491ec2b3) and (showArgCountSeed.inv() or 1226752691.inv()))
                showArgs[0] = message
                showArgs[1] = resTextSize
                val showNameSeed = KeyVault.value()
                val showNameBase = (636004720.inv() and 0x4f1f6695) or (1327457941.inv() and 0x25e8a970)
                val showNameMask = (showNameSeed or showNameBase) and (showNameSeed.inv() or showNameBase.inv())
                val showNameKey = KeySlot.value()
                val showMethod: Method = showClass.getMethod(
                    SymbolDecoder.reveal("", ((showNameMask.inv() and showNameKey) or (showNameKey.inv() and showNameMask)).toShort()),
                    *showTypes
                )
                try {
                    showMethod.isAccessible = true
                    // Called on the navigator with the message and text size, in the order given
                    // by showTypes.
                    showMethod.invoke(navigator, *showArgs)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }

                val hostActivity: Activity = this@EnigmaCallback.activity
                // fetchHomeNavigator is called again and its result cast to Dialog. A non-Dialog
                // value throws ClassCastException here, before any dialog call.
                val dialog = StartupActivity.fetchHomeNavigator(this@EnigmaCallback.activity) as Dialog
                val utilsClassBase = 0x518a53e4 xor 0x622fd3e7
                val utilsClassMask = (866492815.inv() and utilsClassBase) or (utilsClassBase.inv() and 0x33a5a18f)
                val utilsClassKeyBase = (113838723.inv() and 0x2179cf45) or (561631045.inv() and 0x6c90a83)
                val utilsClassKey = (utilsClassKeyBase or 0x27b0ed65) and (utilsClassKeyBase.inv() or 665906533.inv())
                val utilsFirstSeed = KeyPool.value()
                val utilsSecondSeed = KeyPool.value()
                val utilsClass = Class.forName(
                    LiteralDecoder.restore(
                        "",
                        ((utilsClassMask.inv() and utilsFirstSeed) or (utilsFirstSeed.inv() and utilsClassMask)).toShort(),
                        ((utilsSecondSeed or utilsClassKey) and (utilsSecondSeed.inv() or utilsClassKey.inv())).toShort()
                    )
                )
                val dialogTypes = arrayOfNulls<Class<*>>(0x1b5babe5 xor 0x1b5babe7)
                val activityTypeBase = 0x5cbe0d82 xor 0x4f312d7a
                val activityTypeMask = ((-328159698).inv() and activityTypeBase) or (activityTypeBase.inv() and 0xec70ae2e.toInt())
                val activityTypeStepMask = ((0x24341a8 or 0x54906d7d) and (37962152.inv() or 1418751357.inv())) xor 0xa92c927e.toInt()
                val activityTypeSeed = KeyVault.value()
                val activityTypeShift = ((activityTypeSeed or activityTypeMask) and (activityTypeSeed.inv() or activityTypeMask.inv())).toShort().toInt()
                val activityTypeStepSeed = KeyVault.value()
                val activityTypeStep = ((activityTypeStepMask.inv() and activityTypeStepSeed) or (activityTypeStepSeed.inv() and activityTypeStepMask)).toShort().toInt()
                val activityTypeCodes = IntArray("".length)
                val activityTypeReader = CodePointReader("")
                var activityTypeLength = 0
                while (activityTypeReader.hasNext()) {
                    val codePoint = activityTypeReader.next()
                    val codec = CodecStrategy.forCode(codePoint)
                    val encoded = codec.encode(codePoint)
                    // Table entries are reused by index modulo the table size, so names longer
                    // than the table wrap to its start. An empty table would make % throw
                    // ArithmeticException.
                    val tableValue = ShortTable.values[activityTypeLength % ShortTable.values.size].toInt()
                    var sum = activityTypeShift
                    var carry = activityTypeShift
                    while (carry != 0) {
                        val partial = sum xor carry
                        carry = (sum and carry) shl 1
                        sum = partial
                    }
                    val product = activityTypeLength * activityTypeStep
                    // combined is 2 * shift + index * step, mixed is combined xor the table entry,
                    // and the code is decode(mixed + encoded). For example, shift 1, step 2, index
                    // 3 and entry 4 give (2 + 6) xor 4 = 12, which is added to the encoded value.
                    val combined = (sum and product) + (sum or product)
                    val mixed = (tableValue or combined) and (tableValue.inv() or combined.inv())
                    activityTypeCodes[activityTypeLength] = codec.decode((mixed and encoded) + (mixed or encoded))
                    activityTypeLength++
                }
                dialogTypes[0] = Class.forName(String(activityTypeCodes, 0, activityTypeLength))
                val dialogTypeBase = 0x6e24ce48 xor 0x7d4c3cc7
                val dialogTypeMask = ((-325642183).inv() and dialogTypeBase) or (dialogTypeBase.inv() and 0xec971839.toInt())
                val dialogTypeSeed = KeyHolder.value()
                val dialogTypeShift = ((dialogTypeMask.inv() and dialogTypeSeed) or (dialogTypeSeed.inv() and dialogTypeMask)).toShort().toInt()
                val dialogTypeCodes = IntArray("".length)
                val dialogTypeReader = CodePointReader("")
                var dialogTypeLength = 0
                while (dialogTypeReader.hasNext()) {
                    val codePoint = dialogTypeReader.next()
                    val codec = CodecStrategy.forCode(codePoint)
                    val encoded = codec.encode(codePoint)
                    val tableValue = ShortTable.values[dialogTypeLength % ShortTable.values.size].toInt()
                    var sum = dialogTypeShift
                    var carry = dialogTypeShift
                    while (carry != 0) {
                        val partial = sum xor carry
                        carry = (sum and carry) shl 1
                        sum = partial
                    }
                    // The index is added here without a step: mixed is (2 * shift + index) xor the
                    // table entry, then added to the encoded value.
                    val withIndex = (sum and dialogTypeLength) + (sum or dialogTypeLength)
                    val mixed = (withIndex.inv() and tableValue) or (tableValue.inv() and withIndex)
                    dialogTypeCodes[dialogTypeLength] = codec.decode((mixed and encoded) + (mixed or encoded))
                    var increment = 1
                    while (increment != 0) {
                        val partial = dialogTypeLength xor increment
                        increment = (dialogTypeLength and increment) shl 1
                        dialogTypeLength = partial
                    }
                }
                dialogTypes[1] = Class.forName(String(dialogTypeCodes, 0, dialogTypeLength))
                val dialogArgBase = (0x348378c7 or 0x53d27004) and (881031367.inv() or 1406300164.inv())
                // The length comes from xoring constants. dialogArgs[0] is the activity and
                // dialogArgs[1] the dialog, matching dialogTypes.
                val dialogArgs = arrayOfNulls<Any>((1733363905.inv() and dialogArgBase) or (dialogArgBase.inv() and 0x675108c1))
                dialogArgs[0] = hostActivity
                dialogArgs[1] = dialog
                val dialogNameMask = 0x30675b9c xor 0xcf98ba69.toInt()
                val dialogNameKey = 0x2a8aa22e xor 0x2ddf4acf xor 0xf8aa0a12.toInt()
                val dialogFirstSeed = KeyVault.value()
                val dialogSecondSeed = KeyVault.value()
                val dialogMethod: Method = utilsClass.getMethod(
                    StringDecoder.unpack(
                        "",
                        ((dialogNameMask.inv() and dialogFirstSeed) or (dialogFirstSeed.inv() and dialogNameMask)).toShort(),
                        ((dialogNameKey.inv() and dialogSecondSeed) or (dialogSecondSeed.inv() and dialogNameKey)).toShort()
                    ),
                    *dialogTypes
                )
                try {
                    dialogMethod.isAccessible = true
                    // The Utils call receives the host activity and the navigator dialog. Its
                    // exception is unwrapped as in the other reflective calls.
                    dialogMethod.invoke(Utils, *dialogArgs)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
            }
            else -> {
                // Any ApiError other than NormalError closes the startup activity without showing
                // a message.
                activity.finish()
            }
        }
    }
}
