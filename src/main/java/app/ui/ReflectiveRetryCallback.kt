/*
 * Repeats a paged request once a token refresh finishes, with the same page, page size, type and
 * keyword it was built with. The success and failure handlers do nothing, so only
 * afterRefreshToken acts. It resolves an API class, the keyword parameter's type and the callback
 * parameter's type from names decoded at runtime. It then looks up a method taking three ints, the
 * keyword and a callback, and invokes it on FamilyAPI. This instance is passed as that callback.
 */
package app.ui

import java.lang.reflect.InvocationTargetException

import tw.com.eldevan.www.familymark.api.NewCommonCallback
import tw.com.eldevan.www.familymark.api.family.BaseResponse
import tw.com.eldevan.www.familymark.api.family.FamilyAPI

class ReflectiveRetryCallback internal constructor(
    private val page: Int,
    private val pageSize: Int,
    private val type: Int,
    private val keyword: String,
) : NewCommonCallback<BaseResponse>() {

    /**
     * Both result handlers are empty, so the outcome of the repeated request is discarded here.
     */
    override fun onSuccessful(response: BaseResponse) {}

    override fun onFail(result: NewCommonCallback.ApiError) {}

    override fun afterRefreshToken() {
        // Decode the name of the API class
        val classShift = (BuildSeed.value() xor 0xffff8a04.toInt()).toShort()
        val classCodes = IntArray("".length)
        val classCursor = CodePointCursor("")
        var classLength = 0
        while (classCursor.hasNext()) {
            val codePoint = classCursor.next()
            val codec = GlyphCodec.of(codePoint)
            // Adds the shift plus the index, so with shift 2 index 0 gains 2 and index 3 gains 5.
            classCodes[classLength] = codec.encode(classShift + classLength + codec.decode(codePoint))
            classLength++
        }
        val clazz = Class.forName(String(classCodes, 0, classLength))

        // Decode the type of the fourth parameter
        val keywordShift = (LayoutSeed.value() xor 0xffffc26c.toInt()).toShort()
        val keywordCodes = IntArray("".length)
        val keywordCursor = CodePointCursor("")
        var keywordLength = 0
        while (keywordCursor.hasNext()) {
            val codePoint = keywordCursor.next()
            val codec = GlyphCodec.of(codePoint)
            keywordCodes[keywordLength] =
                codec.encode(keywordShift + keywordShift + keywordShift + keywordLength + codec.decode(codePoint))
            keywordLength++
        }
        val keywordClass = Class.forName(String(keywordCodes, 0, keywordLength))

        // Decode the type of the callback parameter
        val callbackMask = EntrySeed.value() xor 0xdf87e4e2.toInt()
        val callbackOffset = (StateSeed.value() xor 0xffff9879.toInt()).toShort()
        val callbackStep = (callbackMask xor StateSeed.value()).toShort()
        val callbackCodes = IntArray("".length)
        val callbackCursor = CodePointCursor("")
        var callbackLength = 0
        while (callbackCursor.hasNext()) {
            val codePoint = callbackCursor.next()
            val codec = GlyphCodec.of(codePoint)
            val key = CipherKey.shorts[callbackLength % CipherKey.shorts.size]
            callbackCodes[callbackLength] = codec.encode(
                codec.decode(codePoint) - (key.toInt() xor (callbackLength * callbackStep + callbackOffset))
            )
            callbackLength++
        }
        val callbackClass = Class.forName(String(callbackCodes, 0, callbackLength))

        val method = clazz.getMethod(
            CipherText.decodeKeyed("", (EntrySeed.value() xor 0x291b).toShort()),
            Int::class.javaPrimitiveType!!,
            Int::class.javaPrimitiveType!!,
            Int::class.javaPrimitiveType!!,
            keywordClass,
            callbackClass
        )
        try {
            method.isAccessible = true
            // The three Int values are boxed for invoke and unboxed to fit the int parameters, and
            // this instance is the callback.
            method.invoke(FamilyAPI, page, pageSize, type, keyword, this)
        } catch (e: InvocationTargetException) {
            // Rethrows the invoked method's own exception; the !! throws NullPointerException if
            // it has no cause.
            throw e.cause!!
        }
    }
}
