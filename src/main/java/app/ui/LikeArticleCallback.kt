/*
 * Handles the reply to a like or unlike request for one article, with no activity attached,
 * because the super call passes null and three false flags. onSuccessful casts the response to
 * LikeArticleResp and calls a method looked up by reflection on this instance, passing the cast
 * body. afterRefreshToken builds a FamilyAPI call by reflection with articleId, like and this
 * callback as arguments. Each decoded class or method name comes from a short key mixed from seed
 * values and a constant. onFail does nothing.
 */
package app.ui

import tw.com.eldevan.www.familymark.api.NewCommonCallback
import tw.com.eldevan.www.familymark.api.family.BaseResponse
import tw.com.eldevan.www.familymark.api.family.FamilyAPI
import tw.com.eldevan.www.familymark.api.family.response.newresponse.LikeArticleResp
import java.lang.reflect.InvocationTargetException

class LikeArticleCallback internal constructor(
    internal val articleId: Int,
    internal val like: Boolean
) : NewCommonCallback<BaseResponse>(
    null,
    false,
    false,
    false
) {

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    override fun onSuccessful(response: BaseResponse) {
        // Any response that is not a LikeArticleResp throws ClassCastException here, before any
        // reflection runs.
        val body = response as LikeArticleResp

        // The handler is looked up by reflection with encoded names.
        val ownerKey = MaskSeed.value() xor 0xdf87885d.toInt()
        // The decode key is KeySeed xor MaskSeed xor a constant, cut to 16 bits, so changing
        // either seed changes the class that is loaded.
        val ownerClass = Class.forName(
            TypeNameCipher.decodeTargetClassName("", (KeySeed.value() xor ownerKey).toShort())
        )
        val parameterKey = KeySeed.value() xor 0xb6e16269.toInt()
        // The KeySeed terms cancel, because parameterKey already holds KeySeed, so the decode key
        // is just the constant's low 16 bits whatever KeySeed returns.
        val parameterTypes = arrayOf<Class<*>>(
            Class.forName(
                TypeNameCipher.decodeParameterClassName("", (KeySeed.value() xor parameterKey).toShort())
            )
        )
        val methodKey = (OffsetSeed.value() xor 0xd144).toShort().toInt()
        // The buffer is sized by the source's char count, and the loop writes one slot per code
        // point, so it can never overrun. methodLength records how many slots were filled.
        val methodName = IntArray("".length)
        val methodReader = CodePointReader("")
        var methodLength = 0
        while (methodReader.hasNext()) {
            val codePoint = methodReader.next()
            val shifter = CharShifter.forCodePoint(codePoint)
            // Each code point is shifted by the key xored with its position, so the same source
            // character decodes differently at positions 0 and 1.
            methodName[methodLength] = shifter.fromValue((methodKey xor methodLength) + shifter.toValue(codePoint))
            methodLength++
        }
        // getMethod finds only public methods, including inherited ones, and throws
        // NoSuchMethodException if no name and parameter list match.
        val method = ownerClass.getMethod(String(methodName, 0, methodLength), *parameterTypes)
        try {
            method.isAccessible = true
            method.invoke(this, body)
        } catch (e: InvocationTargetException) {
            // Rethrowing the cause lets the handler's own exception reach the caller in place of
            // the reflective wrapper. A null cause would raise NullPointerException instead.
            throw e.cause!!
        }
    }

    fun handleLikeArticle(resp: LikeArticleResp) {
        // The response needs no further handling.
    }

    override fun onFail(result: ApiError) {
        // Failures are ignored.
    }

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    override fun afterRefreshToken() {
        // Sends the like request again by reflection.
        val classKey = XorSeed.value() xor 0x665a6aec
        val stepKey = OffsetSeed.value() xor 0x9ee814ff.toInt()
        // toShort keeps only the low 16 bits and sign-extends them. For example, 0x00018000
        // becomes -32768, so the shift always lies within -32768..32767.
        val classShift = (SeedSource.getSeedInt() xor classKey).toShort().toInt()
        val classStep = (SeedSource.getSeedInt() xor stepKey).toShort().toInt()
        val className = IntArray("".length)
        val classReader = CodePointReader("")
        var classLength = 0
        while (classReader.hasNext()) {
            val codePoint = classReader.next()
            val shifter = CharShifter.forCodePoint(codePoint)
            // Unlike the method-name loop, the offset subtracted here grows with position: (index
            // times step) xored with shift.
            className[classLength] =
                shifter.fromValue(shifter.toValue(codePoint) - (classLength * classStep xor classShift))
            classLength++
        }
        val apiClass = Class.forName(String(className, 0, classLength))

        // Slots 0 to 2 are filled just below, so this computed size must be at least 3 or the
        // writes throw ArrayIndexOutOfBoundsException.
        val parameterTypes = arrayOfNulls<Class<*>>(SaltSeed.value() xor 0x6af7b65d)
        parameterTypes[0] = Int::class.javaPrimitiveType
        parameterTypes[1] = Boolean::class.javaPrimitiveType
        val callbackShift = SeedSource.getSeedInt() xor 0x44816e77
        val callbackOffset = (KeySeed.value() xor 0xe341).toShort().toInt()
        val callbackExtra = (KeySeed.value() xor callbackShift).toShort().toInt()
        val callbackName = IntArray("".length)
        val callbackReader = CodePointReader("")
        var callbackLength = 0
        while (callbackReader.hasNext()) {
            val codePoint = callbackReader.next()
            val shifter = CharShifter.forCodePoint(codePoint)
            // The offset here is linear: each code point loses callbackOffset plus its position
            // and gains callbackExtra.
            val value = shifter.toValue(codePoint) - (callbackOffset + callbackLength) + callbackExtra
            callbackName[callbackLength] = shifter.fromValue(value)
            callbackLength++
        }
        parameterTypes[2] = Class.forName(String(callbackName, 0, callbackLength))

        // The argument order must match parameterTypes: the Int is boxed for invoke, then the
        // Boolean, then this callback in the third, callback-typed slot.
        val arguments = arrayOf<Any?>(articleId, like, this)
        val nameKey = MaskSeed.value() xor 0xdf878e58.toInt()
        val saltKey = SaltSeed.value() xor 0x95080c58.toInt()
        val method = apiClass.getMethod(
            NameCipher.decodeMethodName(
                "",
                (PadSeed.value() xor nameKey).toShort(),
                (PadSeed.value() xor saltKey).toShort()
            ),
            *parameterTypes
        )
        try {
            method.isAccessible = true
            // FamilyAPI is passed as the receiver object, so the looked-up method is called on
            // that instance.
            method.invoke(FamilyAPI, *arguments)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }

}
