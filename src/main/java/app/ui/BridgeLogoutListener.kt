/*
 * Reacts to the result of a User logout request and closes the given dialog on both paths. On
 * success it clears the host's bridge and starts LoginActivity for a result, with the bridge type
 * as a Parcelable extra. On failure it gets the application object and asks it for a dialog bound
 * to the host activity. It then passes the activity and that dialog to a method on Utils. Every
 * class name, method name and extra key is built at run time from key values, and each reflective
 * call rethrows the called method's own exception.
 */
package app.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import java.lang.reflect.InvocationTargetException
import tw.com.eldevan.www.familymark.util.User
import tw.com.eldevan.www.familymark.util.Utils
import tw.com.eldevan.www.familymark.login.LoginActivity

/**
 * host must also be an Activity and bridgeType a Parcelable, because both are cast where they are
 * used and a failed cast throws ClassCastException.
 */
class BridgeLogoutListener internal constructor(
    private val host: BannerLoader,
    private val bridgeType: BannerLoader.BridgeType,
    private val dialog: Dialog
) : User.LogoutListener {

    /**
     * Reflective lookups below can throw these exceptions; the annotation declares them for Java
     * callers, since Kotlin has no checked exceptions.
     */
    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class
    )
    override fun onSuccess() {
        host.clearBridge()
        val intent = Intent(host, LoginActivity::class.java)
        // This cast runs before any activity is started, so a bridge type that does not implement
        // Parcelable fails here with nothing launched.
        val parcelable = bridgeType as Parcelable

        // Decode the extra key
        val extraKey = (ShiftSource.value() xor ((0x4fa598fb or 0x90223535.toInt()) and (1336252667.inv() or (-1876806347).inv())) xor TweakSource.value()).toShort().toInt()
        // The toShort().toInt() above keeps only the low 16 bits, sign-extended, so extraKey lies
        // in -32768..32767. The array is sized by the UTF-16 length, which is never less than the
        // code point count, so keyLength cannot overrun it.
        val keyChars = IntArray("".length)
        val keyReader = CodePointReader("")
        var keyLength = 0
        while (keyReader.hasMore()) {
            val codePoint = keyReader.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            // Each code point moves up by three times extraKey plus its position; with extraKey 2,
            // code point 100 at position 1 becomes 100 + 6 + 1 = 107.
            keyChars[keyLength] = codec.fromValue(codec.toValue(codePoint) + extraKey + extraKey + extraKey + keyLength)
            keyLength++
        }
        // String(IntArray, offset, count) turns the first keyLength collected code points back
        // into the extra's key.
        val extraIntent = intent.putExtra(String(keyChars, 0, keyLength), parcelable)
        // 0x7daa1f50 xor 0x5dd23176 is 0x20782E26, so the request code is ShiftSource.value() xor
        // 0x20782E26, and the host's onActivityResult sees the login result under that code.
        val requestCode = ShiftSource.value() xor (0x7daa1f50 xor 0x5dd23176)
        host.startActivityForResult(extraIntent, requestCode)
        // The dialog closes only after the login activity has been requested, so a throw in any
        // earlier step leaves it showing.
        dialog.dismiss()
    }

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class
    )
    /**
     * Here the dialog is closed first, so it is gone even if one of the reflective steps below
     * throws.
     */
    override fun onFailed() {
        dialog.dismiss()
        val utils = Utils
        val activity = host as Activity
        val instanceHolder: AppInstanceHolder = MainApplication.instanceHolder

        // Fetch the application instance through its holder
        val holderClassMask = OffsetSource.value() xor (((-1375707410).inv() and 0x18e17c82) or (417430658.inv() and 0xae005eee.toInt()))
        val holderClass = Class.forName(StringDecoder.decode("", (MaskSource.value() xor holderClassMask).toShort()))
        // Empty type and argument arrays select and call a no-argument getter, invoked with the
        // holder as its receiver.
        val noTypes = arrayOfNulls<Class<*>>(0)
        val noArgs = arrayOfNulls<Any>(0)
        val getterValue = ShiftSource.value()
        val getterMask = (getterValue or 0xdf87a886.toInt()) and (getterValue.inv() or (-544757626).inv())
        val getterFirstKey = (TweakSource.value() xor (((0x452d09b8 or 0x2db9fff4) and (1160579512.inv() or 767164404.inv())) xor 0x976b3a2e.toInt())).toShort()
        val getter = holderClass.getMethod(PairDecoder.decode("", getterFirstKey, (TweakSource.value() xor getterMask).toShort()), *noTypes)
        val application = try {
            getter.isAccessible = true
            getter.invoke(instanceHolder, *noArgs)
        } catch (e: InvocationTargetException) {
            // InvocationTargetException wraps whatever the invoked method threw; rethrowing its
            // cause lets callers see the original exception type.
            throw e.cause!!
        }
        // A nullable cast: a null result passes through as null, while a non-null object of
        // another type throws ClassCastException.
        val app = application as MainApplication?

        // Ask the application for a dialog bound to the activity
        val ownerActivity = host as Activity
        val dialogClassMask = ((-1527620667).inv() and 0x5b0d8c85) or (1527614597.inv() and 0xa4f25bc5.toInt())
        val dialogFactoryClass = Class.forName(TextDecoder.decode("", (dialogClassMask xor NonceSource.value()).toShort()))
        val dialogParamTypes = arrayOfNulls<Class<*>>(1)
        // Like extraKey, this key keeps only its low 16 bits, sign-extended.
        val activityTypeKey = ((0x479d95e0 xor 0x5865d5cd xor 0x1ff80837) xor PadSource.value()).toShort().toInt()
        val typeChars = IntArray("".length)
        val typeReader = CodePointReader("")
        var typeLength = 0
        while (typeReader.hasMore()) {
            val codePoint = typeReader.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            // Each code point is lowered by its position xor the key; with key 3, position 1
            // subtracts 1 xor 3 = 2, so 100 becomes 98.
            typeChars[typeLength] = codec.fromValue(codec.toValue(codePoint) - (typeLength xor activityTypeKey))
            typeLength++
        }
        // The class built here is the single parameter type used to pick the dialog method on the
        // application.
        dialogParamTypes[0] = Class.forName(String(typeChars, 0, typeLength))
        val dialogArgs = arrayOf<Any?>(ownerActivity)
        val dialogNameFirstMask = ((-1901461899).inv() and 0x715646a8) or (1901479592.inv() and 0x8ea9fe75.toInt())
        val dialogNameSecondMask = (0x5c7ed77d or 0xa38140d6.toInt()) and (1551816573.inv() or (-1551810346).inv())
        val dialogMethod = dialogFactoryClass.getMethod(
            StringDecoder.decodePair("", (dialogNameFirstMask xor OffsetSource.value()).toShort(), (OffsetSource.value() xor dialogNameSecondMask).toShort()),
            *dialogParamTypes
        )
        val dialogResult = try {
            dialogMethod.isAccessible = true
            // The method is called on app; for an instance method, a null app makes invoke throw
            // NullPointerException.
            dialogMethod.invoke(app, *dialogArgs)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // A null dialog is not rejected here and is passed on to Utils as null.
        val failureDialog = dialogResult as Dialog?

        // Hand the activity and the dialog to Utils
        val showClassFirstMask = 0x2b8d6b30 xor 0xd4729fa7.toInt()
        val showClassBase = (1239407053.inv() and 0x1078537f) or (276321151.inv() and 0x49dfd9cd)
        // (a or b) and (a.inv() or b.inv()) equals a xor b, an identity that recurs in these mask
        // computations, so showClassSecondMask is showClassBase xor 0xa658463d.
        val showClassSecondMask = (showClassBase or 0xa658463d.toInt()) and (showClassBase.inv() or (-1504164291).inv())
        val showClass = Class.forName(
            TextDecoder.decodePair("", (showClassFirstMask xor KeySource.value()).toShort(), (showClassSecondMask xor KeySource.value()).toShort())
        )
        // 0x63475d04 xor 0x63475d06 is 2, matching the two parameter types filled below.
        val showParamTypes = arrayOfNulls<Class<*>>(0x63475d04 xor 0x63475d06)
        val firstParamBase = (165493774.inv() and 0x57118bd2) or (1460767698.inv() and 0x9dd3c0e)
        val firstParamMask = (firstParamBase or 0xa1336f8f.toInt()) and (firstParamBase.inv() or (-1590464625).inv())
        showParamTypes[0] = Class.forName(NameDecoder.decode("", (OffsetSource.value() xor firstParamMask).toShort()))
        val secondParamFirstMask = (96888676.inv() and 0x5c60ac0) or (96864960.inv() and 0x5c66764)
        val secondParamBase = (0x5e7a93e6 or 0x4d3b5d4) and (1585091558.inv() or 80983508.inv())
        val secondParamSecondMask = (1521031064.inv() and secondParamBase) or (secondParamBase.inv() and 0x5aa91798)
        showParamTypes[1] = Class.forName(
            KeyedDecoder.decode("", (secondParamFirstMask xor ShiftSource.value()).toShort(), (ShiftSource.value() xor secondParamSecondMask).toShort())
        )
        val argCountBase = (0x2f02ea4c or 0x2df502ce) and (788720204.inv() or 771031758.inv())
        // argCountBase reduces to 0x2F02EA4C xor 0x2DF502CE = 0x02F7E882, and xor with 0x2F7E880
        // leaves 2, so the array holds exactly the activity and the dialog.
        val showArgs = arrayOfNulls<Any>((argCountBase or 0x2f7e880) and (argCountBase.inv() or 49801344.inv()))
        showArgs[0] = activity
        showArgs[1] = failureDialog
        val showNameMask = 0x4c94086f xor 0x4c940c5c
        val showMethod = showClass.getMethod(StringDecoder.decodeVariant("", (ShiftSource.value() xor showNameMask).toShort()), *showParamTypes)
        try {
            showMethod.isAccessible = true
            // Utils is a Kotlin object, so its single instance is the receiver of this call.
            showMethod.invoke(utils, *showArgs)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }
}
