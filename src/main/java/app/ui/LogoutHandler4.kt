/*
 * Reacts to the outcome of a logout request for an AccountActivity, doing its follow-up work
 * through reflection on names computed at runtime. On success it calls applyState on the activity,
 * then resolves a class and a declared no-argument method and invokes that method on the same
 * activity. On failure it chains three reflective calls: a getter on MainApplication.Companion
 * yields the MainApplication, a one-parameter method on it is called with the activity and must
 * return a Dialog, and a two-parameter method is called on Utils with the activity and that
 * Dialog. Each reflective call unwraps InvocationTargetException, so the target's own exception
 * reaches the caller.
 */
package app.ui

import android.app.Activity
import android.app.Dialog
import tw.com.eldevan.www.familymark.util.User
import tw.com.eldevan.www.familymark.util.Utils
import java.lang.reflect.InvocationTargetException

/**
 * The activity is the receiver of the success call and the argument of the failure calls.
 */
class LogoutHandler4 internal constructor(internal val target: AccountActivity) : User.LogoutListener {

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    override fun onSuccess() {
        // applyState runs first, so its effects are in place before the reflectively resolved
        // method runs.
        target.applyState()
        val activity = target
        val classKey = 0x6af7ab76 xor KeySeed.next()
        // The key passed to decryptString is classKey XORed with a MaskSeed value and narrowed to
        // Short.
        val activityClass = Class.forName(CryptoUtils.decryptString("", (classKey xor MaskSeed.next()).toShort()))
        val noParams = arrayOf<Class<*>>()
        val noArgs = arrayOf<Any?>()
        val methodKey = 0xbe437d6d.toInt() xor ShiftSeed.next()
        // getDeclaredMethod also finds private methods but not inherited ones; setting
        // isAccessible below lets a private one be invoked.
        val method = activityClass.getDeclaredMethod(
            AssetExtractor.decodeStringOffset("", (methodKey xor KeySeed.next()).toShort()), *noParams)
        try {
            method.isAccessible = true
            method.invoke(activity, *noArgs)
        } catch (ex: InvocationTargetException) {
            throw ex.cause!!
        }
    }

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    override fun onFailed() {
        val utils = Utils
        val activity: Activity = target
        // The companion object is the receiver of the first getter, so that getter must be
        // callable on it.
        val companion = MainApplication.Companion

        // Each name is decoded one code point at a time with keys mixed from the runtime seeds
        val holderKey = (-13960 xor RandomSource.nextSeed()).toShort().toInt()
        val holderName = IntArray("".length)
        val holderReader = CodePointReader("")
        var holderLength = 0
        while (holderReader.hasNext()) {
            val codePoint = holderReader.next()
            val codec = CharCodec.of(codePoint)
            // Each code point drops by twice holderKey plus its index; with holderKey 4, index 3
            // subtracts 11.
            holderName[holderLength] = codec.fromCode(codec.toCode(codePoint) - (holderKey + holderKey + holderLength))
            holderLength++
        }
        val holderClass = Class.forName(String(holderName, 0, holderLength))
        val noParams = arrayOf<Class<*>>()
        val noArgs = arrayOf<Any?>()
        val getterKey = (MaskSeed.next() xor 0x2827).toShort().toInt()
        val getterName = IntArray("".length)
        val getterReader = CodePointReader("")
        var getterLength = 0
        while (getterReader.hasNext()) {
            val codePoint = getterReader.next()
            val codec = CharCodec.of(codePoint)
            // Here the index is XORed with the key and added; with getterKey 6, index 1 adds 1 xor
            // 6 = 7.
            getterName[getterLength] = codec.fromCode(codec.toCode(codePoint) + (getterLength xor getterKey))
            getterLength++
        }
        val getter = holderClass.getMethod(String(getterName, 0, getterLength), *noParams)
        val instance = try {
            getter.isAccessible = true
            getter.invoke(companion, *noArgs)
        } catch (ex: InvocationTargetException) {
            throw ex.cause!!
        }
        // The getter must return a MainApplication, or this cast throws ClassCastException.
        val application = instance as MainApplication

        val dialogOwner: Activity = target
        val applicationKey = (RandomSource.nextSeed() xor -16298).toShort().toInt()
        val applicationStep = (RandomSource.nextSeed() xor -28161).toShort().toInt()
        val applicationName = IntArray("".length)
        val applicationReader = CodePointReader("")
        var applicationLength = 0
        while (applicationReader.hasNext()) {
            val codePoint = applicationReader.next()
            val codec = CharCodec.of(codePoint)
            applicationName[applicationLength] =
                codec.fromCode(codec.toCode(codePoint) + ((applicationLength * applicationStep) xor applicationKey))
            applicationLength++
        }
        val applicationClass = Class.forName(String(applicationName, 0, applicationLength))
        // The single parameter type comes from AssetExtractor.decodeString, and getMethod matches
        // only a method declaring exactly that type.
        val dialogParams = arrayOf<Class<*>>(
            Class.forName(AssetExtractor.decodeString("", (-12599 xor SaltSeed.next()).toShort())))
        // The activity is the only argument, so it must be an instance of that parameter type.
        val dialogArgs = arrayOf<Any?>(dialogOwner)
        val dialogKey = (KeySeed.next() xor -4593).toShort().toInt()
        val dialogName = IntArray("".length)
        val dialogReader = CodePointReader("")
        var dialogLength = 0
        while (dialogReader.hasNext()) {
            val codePoint = dialogReader.next()
            val codec = CharCodec.of(codePoint)
            // The subtracted offset is index xor key; with key 2, index 3 subtracts 1.
            dialogName[dialogLength] = codec.fromCode(codec.toCode(codePoint) - (dialogLength xor dialogKey))
            dialogLength++
        }
        val dialogMethod = applicationClass.getMethod(String(dialogName, 0, dialogLength), *dialogParams)
        val dialogResult = try {
            dialogMethod.isAccessible = true
            dialogMethod.invoke(application, *dialogArgs)
        } catch (ex: InvocationTargetException) {
            throw ex.cause!!
        }
        // The returned Dialog becomes the second argument of the Utils call below.
        val dialog = dialogResult as Dialog

        // The class name depends on two 16-bit keys, each an EntropySource value XORed with a
        // constant.
        val utilsClass = Class.forName(CryptoUtils.decryptStringPair("",
            (-28386 xor EntropySource.next()).toShort(), (-27157 xor EntropySource.next()).toShort()))
        // Both slots of this nullable array are filled before getMethod reads it.
        val utilsParams = arrayOfNulls<Class<*>>(2)
        val firstTypeKey = (SaltSeed.next() xor -1983).toShort()
        utilsParams[0] = Class.forName(AssetExtractor.decodeStringPair("", firstTypeKey,
            (SaltSeed.next() xor -13496).toShort()))
        val secondTypeKey = (ShiftSeed.next() xor -27191).toShort().toInt()
        val secondTypeName = IntArray("".length)
        val secondTypeReader = CodePointReader("")
        var secondTypeLength = 0
        while (secondTypeReader.hasNext()) {
            val codePoint = secondTypeReader.next()
            val codec = CharCodec.of(codePoint)
            val table = KeyTable.values
            // Table entries cycle by index modulo the table size, so with four entries index 4
            // reuses the first.
            val tableKey = table[secondTypeLength % table.size]
            secondTypeName[secondTypeLength] = codec.fromCode(
                codec.toCode(codePoint) + (tableKey.toInt() xor (secondTypeKey + secondTypeKey + secondTypeLength)))
            secondTypeLength++
        }
        utilsParams[1] = Class.forName(String(secondTypeName, 0, secondTypeLength))
        // Argument order matches utilsParams: the activity first, then the Dialog.
        val utilsArgs = arrayOf<Any?>(activity, dialog)
        val methodKey = (ShiftSeed.next() xor -22794).toShort().toInt()
        val methodOffset = (ShiftSeed.next() xor -25497).toShort().toInt()
        val methodName = IntArray("".length)
        val methodReader = CodePointReader("")
        var methodLength = 0
        while (methodReader.hasNext()) {
            val codePoint = methodReader.next()
            val codec = CharCodec.of(codePoint)
            // Both methodKey plus the index and methodOffset are subtracted; with key 2, offset 3
            // and index 1, the code point drops by 6.
            methodName[methodLength] = codec.fromCode(codec.toCode(codePoint) - (methodKey + methodLength) - methodOffset)
            methodLength++
        }
        val utilsMethod = utilsClass.getMethod(String(methodName, 0, methodLength), *utilsParams)
        try {
            utilsMethod.isAccessible = true
            // For an instance method, Utils must be an instance of utilsClass, or invoke throws
            // IllegalArgumentException.
            utilsMethod.invoke(utils, *utilsArgs)
        } catch (ex: InvocationTargetException) {
            throw ex.cause!!
        }
    }
}
