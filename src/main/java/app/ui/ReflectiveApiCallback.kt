/*
 * Handles the result of a FamilyAPI request made from an ApiInvoker screen. On success it reads a
 * BaseMessage from the response through reflection, then reads a Boolean flag from that message.
 * If the flag is true, it calls a method on the invoker's result handler, changes the status image
 * and disables the click target. If the message is null or the flag is false, it shows a long
 * toast instead. Class and method names come from decoder calls, keyed by values from number
 * sources mixed with constants. After a token refresh it finds an API method by reflection and
 * calls it again with itself as the callback argument.
 */
package app.ui

import android.content.Context
import android.widget.Toast
import java.lang.reflect.InvocationTargetException
import retrofit2.Callback
import tw.com.eldevan.www.familymark.api.NewCommonCallback
import tw.com.eldevan.www.familymark.api.family.BaseMessage
import tw.com.eldevan.www.familymark.api.family.BaseResponse
import tw.com.eldevan.www.familymark.api.family.FamilyAPI

/**
 * API 回應回呼，處理成功與失敗結果。
 */
class ReflectiveApiCallback internal constructor(private val activity: ApiInvoker) :
    NewCommonCallback<BaseResponse>() {

    /**
     * 成功回應：以反射取得 [BaseMessage]，結果成立時通知處理者並更新畫面，
     * 否則或無訊息時顯示錯誤提示。
     */
    override fun onSuccessful(response: BaseResponse) {
        // Each key passed to a decoder has the form (mask AND NOT seed) OR (NOT mask AND seed),
        // which is mask XOR seed, cut to 16 bits by toShort; for example 1100 and 1010 give 0110.
        val classMask = 0x778ce7e3 xor 0x24714c92 xor 0x53fddf09
        val classKeyMask = 0x3f973e33 xor 0x3f9714a5
        val classSeed = SeedGenerator.nextInt()
        val classKeySeed = SeedGenerator.nextInt()
        // A name that cannot be loaded makes Class.forName throw ClassNotFoundException, which
        // leaves onSuccessful without handling.
        val responseClass = Class.forName(
            TextDecoder.decodePair(
                "",
                ((classMask.inv() and classSeed) or (classSeed.inv() and classMask)).toShort(),
                ((classKeyMask.inv() and classKeySeed) or (classKeySeed.inv() and classKeyMask)).toShort()
            )
        )
        val getterMask = 0x40bf4a69 xor 0xbf4095a0.toInt()
        val getterSeed = SaltSource.nextInt()
        // Passing no parameter types finds only a public method that takes no arguments; otherwise
        // NoSuchMethodException is thrown.
        val messageGetter = responseClass.getMethod(
            StringDecoder.decodeName("", ((getterMask.inv() and getterSeed) or (getterSeed.inv() and getterMask)).toShort())
        )
        val result: Any?
        try {
            // Setting isAccessible lets the following invoke skip the Java access check on the
            // method.
            messageGetter.isAccessible = true
            result = messageGetter.invoke(response)
        } catch (e: InvocationTargetException) {
            // The unwrap rethrows the getter's own exception rather than the reflection wrapper; a
            // wrapper with no cause turns into a NullPointerException from the !! operator.
            throw e.cause!!
        }
        // A null result takes the toast branch below; a result of another type fails here with
        // ClassCastException.
        val message = result as BaseMessage?
        val textBase = (0x4a11484 or 0x5a50a034) and (77665412.inv() or 1515233332.inv())
        // (a OR b) AND (NOT a OR NOT b) is a XOR b, so textMask is textBase XOR the second
        // constant.
        val textMask = (textBase or 0xa10e6b85.toInt()) and (textBase.inv() or (-1592890491).inv())
        val textSeed = NonceSource.nextInt()
        // The error text is decoded before the null check so that both failure branches below show
        // the same string.
        val errorText = TextDecoder.decodeMessage("", ((textSeed or textMask) and (textSeed.inv() or textMask.inv())).toShort())
        if (message != null) {
            val flagClassMask = ((-161566877).inv() and 0x9a12398) or (161555352.inv() and 0xf65eaf63.toInt())
            val flagClassKeyMask = 0x4854ae2 xor 0xfb7a9598.toInt()
            val flagClassSeed = EntropySource.nextInt()
            val flagClassKeySeed = EntropySource.nextInt()
            val messageClass = Class.forName(
                NameDecoder.decode(
                    "",
                    ((flagClassMask.inv() and flagClassSeed) or (flagClassSeed.inv() and flagClassMask)).toShort(),
                    ((flagClassKeyMask.inv() and flagClassKeySeed) or (flagClassKeySeed.inv() and flagClassKeyMask)).toShort()
                )
            )
            val flagMask = 0x453f1eac xor 0x453f0c88
            val flagSeed = SeedGenerator.nextInt()
            val flagGetter = messageClass.getMethod(
                StringDecoder.decodeWithKeys(
                    "",
                    ((flagMask.inv() and flagSeed) or (flagSeed.inv() and flagMask)).toShort(),
                    (SeedGenerator.nextInt() xor ((1392894822.inv() and 0x5305a22e) or (1392878126.inv() and 0x5305e366))).toShort()
                )
            )
            val flag: Any?
            try {
                flagGetter.isAccessible = true
                flag = flagGetter.invoke(message)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // The cast throws if the getter returned null or a non-Boolean value.
            if (flag as Boolean) {
                val resultHandler = ApiInvoker.getResultHandler(activity)
                val handlerClassMask = ((-339511745).inv() and 0x143cbb83) or (339524483.inv() and 0xebc3763f.toInt())
                val handlerSeed = EntropySource.nextInt()
                val handlerKey = ((handlerClassMask.inv() and handlerSeed) or (handlerSeed.inv() and handlerClassMask)).toShort().toInt()
                val classCodes = IntArray("".length)
                val classCursor = StringCursor("")
                var classIndex = 0
                while (classCursor.hasNext()) {
                    val codePoint = classCursor.next()
                    val codec = CharCodec.getType(codePoint)
                    val value = codec.encode(codePoint)
                    val table = ShortTable.values
                    // Each character's key uses the table entry at index modulo the table size,
                    // XORed with twice handlerKey plus the index. With a table of 4 entries, index
                    // 5 uses entry 1.
                    classCodes[classIndex] = codec.decode((table[classIndex % table.size].toInt() xor (handlerKey + handlerKey + classIndex)) + value)
                    // adds one to the index without the plus operator
                    var carry = 1
                    // Tracing index 3 (binary 011): sum 010 with carry 010, then sum 000 with
                    // carry 100, then sum 100 with carry 0, which leaves 4.
                    while (carry != 0) {
                        val sum = classIndex xor carry
                        carry = (classIndex and carry) shl 1
                        classIndex = sum
                    }
                }
                // Only the first classIndex slots are read, so the count of decoded characters
                // sets the name length.
                val handlerClass = Class.forName(String(classCodes, 0, classIndex))
                val nameMask = ((-614676086).inv() and 0x24a306e4) or (614663908.inv() and 0xdb5cc98a.toInt())
                val nameShiftMask = 0x4477a3eb xor 0x2715afd8 xor 0x9c9d97c3.toInt()
                val nameSeed = MaskSource.nextInt()
                val nameKey = ((nameSeed or nameMask) and (nameSeed.inv() or nameMask.inv())).toShort().toInt()
                val shiftSeed = MaskSource.nextInt()
                val nameShift = ((shiftSeed or nameShiftMask) and (shiftSeed.inv() or nameShiftMask.inv())).toShort().toInt()
                val nameCodes = IntArray("".length)
                val nameCursor = StringCursor("")
                var nameIndex = 0
                while (nameCursor.hasNext()) {
                    val codePoint = nameCursor.next()
                    val codec = CharCodec.getType(codePoint)
                    // (k AND i) + (k OR i) equals k + i, so each character is shifted back by
                    // nameKey plus its index plus nameShift; for k=3 and i=5 this gives 1+7=8.
                    nameCodes[nameIndex] = codec.decode(codec.encode(codePoint) - ((nameKey and nameIndex) + (nameKey or nameIndex)) - nameShift)
                    // (i AND 1) + (i OR 1) is i + 1; for example, i=4 gives 0+5=5.
                    nameIndex = (nameIndex and 1) + (nameIndex or 1)
                }
                val handlerMethod = handlerClass.getMethod(String(nameCodes, 0, nameIndex))
                try {
                    handlerMethod.isAccessible = true
                    // The method found on the decoded class is called with no arguments on the
                    // handler taken from the invoker.
                    handlerMethod.invoke(resultHandler)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                // The image change and the disabled click run only after the handler call returns
                // without an exception.
                activity.getController().statusImage.setImageResource((700974864.inv() and 0x56c00451) or (1455424593.inv() and 0x29c80710))
                activity.getController().clickTarget.isClickable = false
            } else {
                // The flag was false, so the same error text used for a missing message is shown.
                Toast.makeText(
                    activity,
                    errorText,
                    Toast.LENGTH_LONG
                ).show()
            }
        } else {
            Toast.makeText(
                activity,
                errorText,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /** 失敗回應：顯示錯誤提示。 */
    override fun onFail(result: ApiError) {
        // ApiInvoker must also be a Context, or this cast throws ClassCastException.
        val context = activity as Context
        val nonce = NonceSource.nextInt()
        val maskBase = (0x7b26aeb8 or 0xe5ce8cfc.toInt()) and (2066132664.inv() or (-439448324).inv())
        // mask is maskBase XOR nonce, and the toast key below is salt XOR mask, cut to 16 bits.
        val mask = (maskBase.inv() and nonce) or (nonce.inv() and maskBase)
        val salt = SaltSource.nextInt()
        Toast.makeText(
            context,
            MessageDecoder.decodeMessage("", ((salt or mask) and (salt.inv() or mask.inv())).toShort()),
            Toast.LENGTH_LONG
        ).show()
    }

    /** Token 刷新後以反射重新呼叫 API。 */
    override fun afterRefreshToken() {
        val api = FamilyAPI
        // The upcast only compiles if NewCommonCallback implements Retrofit's Callback; it is
        // passed as the last argument so the repeated request reports back here.
        val callback: Callback<BaseResponse> = this
        val classMask = (0x29e49417 or 0xd61b3860.toInt()) and (702845975.inv() or (-702859168).inv())
        val classKeyMask = SaltSource.nextInt() xor ((0x4486f64a or 0x22dcbe13) and (1149695562.inv() or 584891923.inv()))
        val classSeed = KeySource.nextInt()
        val classKeySeed = KeySource.nextInt()
        val apiClass = Class.forName(
            MessageDecoder.decodePair(
                "",
                ((classMask.inv() and classSeed) or (classSeed.inv() and classMask)).toShort(),
                ((classKeyMask.inv() and classKeySeed) or (classKeySeed.inv() and classKeyMask)).toShort()
            )
        )
        // The size of the array comes from a source value XOR a constant, and it must cover every
        // slot written below. It must also match the target method's parameter count for getMethod
        // to find it.
        val parameterTypes = arrayOfNulls<Class<*>>(MaskSource.nextInt() xor ((1220279263.inv() and 0x90775ad) or (151483821.inv() and 0x48bbfbdf)))
        parameterTypes[0] = Int::class.javaPrimitiveType
        parameterTypes[1] = Int::class.javaPrimitiveType
        // Three of the slots are primitive int; the remaining two slots get types loaded by name.
        parameterTypes[KeySource.nextInt() xor ((521088517.inv() and 0x75f89859) or (1979226201.inv() and 0x1f0f2e05))] = Int::class.javaPrimitiveType
        val typeMask = (0x53456706 or 0x4e3f1a08) and (1397057286.inv() or 1312758280.inv())
        parameterTypes[0x67a97258 xor 0x67a9725b] = Class.forName(
            StringUnscrambler.decodeStringShift(
                "",
                (RandomSource.nextInt() xor ((0x720e57f or 0xf8df6050.toInt()) and (119596415.inv() or (-119578544).inv()))).toShort(),
                (RandomSource.nextInt() xor (((-494560022).inv() and typeMask) or (typeMask.inv() and 0xe2859cea.toInt()))).toShort()
            )
        )
        val slotSeed = SeedSource.nextInt()
        val callbackTypeBase = (0x5b44dbe0 or 0x24da8c98) and (1531239392.inv() or 618302616.inv())
        val callbackTypeMask = (callbackTypeBase or 0x8061c35f.toInt()) and (callbackTypeBase.inv() or (-2141076641).inv())
        val callbackTypeKey = (MaskSource.nextInt() xor ((0x130c49f8 or 0xecf39ef8.toInt()) and (319572472.inv() or (-319578376).inv()))).toShort()
        val callbackTypeSeed = MaskSource.nextInt()
        parameterTypes[(slotSeed or 0x791b7494) and (slotSeed.inv() or 2031842452.inv())] = Class.forName(
            TextDecoder.decodeText(
                "",
                callbackTypeKey,
                ((callbackTypeMask.inv() and callbackTypeSeed) or (callbackTypeSeed.inv() and callbackTypeMask)).toShort()
            )
        )
        // The argument array must have the same length and order as parameterTypes. The two are
        // filled slot by slot with matching kinds: zeros for the int slots, an empty string and
        // the callback.
        val arguments = arrayOfNulls<Any>((0x721b458e or 0x721b458b) and (1914389902.inv() or 1914389899.inv()))
        arguments[0] = 0
        arguments[1] = 0
        val argumentSeed = RandomSource.nextInt()
        val argumentMask = (0x6d7dc820 or 0x24630a93) and (1836959776.inv() or 610470547.inv())
        // The index is argumentSeed XOR argumentMask; it must point at the third int slot for the
        // boxed zero to match its int type.
        arguments[(argumentSeed or argumentMask) and (argumentSeed.inv() or argumentMask.inv())] = 0
        val textSeed = EntropySource.nextInt()
        val textMask = ((-1216411738).inv() and 0xc019d87) or (201432455.inv() and 0xb77f07a6.toInt())
        arguments[(textMask.inv() and textSeed) or (textSeed.inv() and textMask)] = ""
        arguments[0x454eeee xor 0x454eeea] = callback
        val methodBase = (1114635364.inv() and 0x10115a75) or (269572725.inv() and 0x426ffc64)
        val methodMask = (methodBase or 0xad810fce.toInt()) and (methodBase.inv() or (-1384050738).inv())
        val methodSeed = NonceSource.nextInt()
        val methodKey = ((methodMask.inv() and methodSeed) or (methodSeed.inv() and methodMask)).toShort().toInt()
        val codes = IntArray("".length)
        val cursor = StringCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.next()
            val codec = CharCodec.getType(codePoint)
            codes[index] = codec.decode(codec.encode(codePoint) - ((methodKey and index) + (methodKey or index)))
            // adds one to the index without the plus operator
            var carry = 1
            while (carry != 0) {
                val sum = index xor carry
                carry = (index and carry) shl 1
                index = sum
            }
        }
        // Lookup uses the decoded name plus the exact parameter types; any mismatch throws
        // NoSuchMethodException.
        val method = apiClass.getMethod(String(codes, 0, index), *parameterTypes)
        try {
            method.isAccessible = true
            // Reflection unboxes the Integer zeros for the int parameters; FamilyAPI is the
            // receiver.
            method.invoke(api, *arguments)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }
}
