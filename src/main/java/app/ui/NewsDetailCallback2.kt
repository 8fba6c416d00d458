/*
 * Loads one news item's detail and follows its redirect. The constructor casts the ApiInvoker to
 * Activity in the super call, and handleNewsDetail later casts it to Context, so it must be both.
 * onSuccessful casts the response to NewsDetailResp and calls a reflectively found method on this
 * instance. handleNewsDetail reads a RedirectData from the response through a reflective getter.
 * When that value is non-null, it passes the context and the data to a method on Utils. onFail
 * calls finish, and afterRefreshToken repeats the request with the parsed id and this callback.
 */
package app.ui

import android.app.Activity
import android.content.Context
import tw.com.eldevan.www.familymark.api.NewCommonCallback
import tw.com.eldevan.www.familymark.api.family.BaseResponse
import tw.com.eldevan.www.familymark.api.family.FamilyAPI
import tw.com.eldevan.www.familymark.api.family.RedirectData
import tw.com.eldevan.www.familymark.api.family.response.newresponse.NewsDetailResp
import tw.com.eldevan.www.familymark.util.Utils
import java.lang.reflect.InvocationTargetException

/**
 * An ApiInvoker that is not an Activity fails with ClassCastException while the object is being
 * constructed.
 */
class NewsDetailCallback2 internal constructor(
    internal val activity: ApiInvoker,
    internal val newsId: String
) : NewCommonCallback<BaseResponse>(
    activity as Activity,
    true,
    false
    // the fourth flag keeps its default value
) {

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    override fun onSuccessful(response: BaseResponse) {
        // Any response that is not a NewsDetailResp throws ClassCastException before any lookup
        // runs.
        val body = response as NewsDetailResp

        // The handler is looked up by reflection with encoded names.
        val targetClass = Class.forName(
            ClassNameCipher.decodeClassName("", (KeySeed.value() xor 0x8255).toShort())
        )
        val parameterKey = (MaskSeed.value() xor 0x409c).toShort().toInt()
        val parameterName = IntArray("".length)
        val parameterReader = CodePointReader("")
        var parameterLength = 0
        while (parameterReader.hasNext()) {
            val codePoint = parameterReader.next()
            val shifter = CharShifter.forCodePoint(codePoint)
            parameterName[parameterLength] =
                shifter.fromValue(shifter.toValue(codePoint) - (parameterLength xor parameterKey))
            parameterLength++
        }
        val parameterTypes = arrayOf<Class<*>>(Class.forName(String(parameterName, 0, parameterLength)))
        // The method name is decoded from two separate 16-bit keys, each taken from ShiftSeed
        // xored with its own constant.
        val method = targetClass.getMethod(
            MethodNameCipher.decodeMethodName(
                "",
                (ShiftSeed.value() xor 0x7213).toShort(),
                (ShiftSeed.value() xor 0x4dda).toShort()
            ),
            *parameterTypes
        )
        try {
            method.isAccessible = true
            method.invoke(this, body)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }

    /**
     * The method declares Throwable because it rethrows whatever the reflective callees throw,
     * unwrapped from InvocationTargetException.
     */
    @Throws(Throwable::class)
    fun handleNewsDetail(resp: NewsDetailResp) {
        // Reads the redirect data of the response by reflection.
        val responseKey = XorSeed.value() xor 0x665a6209
        // The XorSeed terms cancel, because responseKey already contains XorSeed, so the key is
        // the constant's low 16 bits whatever XorSeed returns.
        val responseClass = Class.forName(
            TypeNameCipher.decodeResponseClassName("", (responseKey xor XorSeed.value()).toShort())
        )
        val getter = responseClass.getMethod(
            MemberNameCipher.decodeMethodName(
                "",
                (SeedSource.getSeedInt() xor 0xcbf9).toShort(),
                (SeedSource.getSeedInt() xor 0xb4d1).toShort()
            )
        )
        // The getter takes no arguments, and its result is typed Any? until the cast below.
        val redirectData = try {
            getter.isAccessible = true
            getter.invoke(resp)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }

        (redirectData as RedirectData?)?.let { data ->
            val context = activity as Context

            // Hands the redirect to Utils by reflection.
            val utilsKey = (SaltSeed.value() xor 0xc06a).toShort().toInt()
            val utilsName = IntArray("".length)
            val utilsReader = CodePointReader("")
            var utilsLength = 0
            while (utilsReader.hasNext()) {
                val codePoint = utilsReader.next()
                val shifter = CharShifter.forCodePoint(codePoint)
                // This decoder adds rather than subtracts: it adds the key plus the position to
                // each code point.
                utilsName[utilsLength] = shifter.fromValue(utilsKey + utilsLength + shifter.toValue(codePoint))
                utilsLength++
            }
            val utilsClass = Class.forName(String(utilsName, 0, utilsLength))
            // The two type slots are filled in the same order as redirectArgs, context first and
            // then the redirect data.
            val redirectTypes = arrayOfNulls<Class<*>>(2)
            redirectTypes[0] = Class.forName(
                ClassNameCipher.decodeParameterClassName("", (XorSeed.value() xor 0xbffb).toShort())
            )
            redirectTypes[1] = Class.forName(
                MemberNameCipher.decodeParameterClassName(
                    "",
                    (SeedSource.getSeedInt() xor 0xa200).toShort(),
                    (SeedSource.getSeedInt() xor 0xf6f6).toShort()
                )
            )
            val redirectArgs = arrayOf<Any?>(context, data)
            val redirectKey = (KeySeed.value() xor 0xa867).toShort().toInt()
            val redirectName = IntArray("".length)
            val redirectReader = CodePointReader("")
            var redirectLength = 0
            while (redirectReader.hasNext()) {
                val codePoint = redirectReader.next()
                val shifter = CharShifter.forCodePoint(codePoint)
                val keys = KeyTable.keys
                // The table key repeats by position modulo the table size. An empty table would
                // throw ArithmeticException as soon as the loop runs.
                val tableKey = keys[redirectLength % keys.size].toInt()
                redirectName[redirectLength] =
                    shifter.fromValue(shifter.toValue(codePoint) - ((redirectKey + redirectLength) xor tableKey))
                redirectLength++
            }
            val redirectMethod = utilsClass.getMethod(String(redirectName, 0, redirectLength), *redirectTypes)
            try {
                redirectMethod.isAccessible = true
                // Utils is passed as the receiver, with the context and redirect data as the two
                // arguments.
                redirectMethod.invoke(Utils, *redirectArgs)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        }
    }

    override fun onFail(result: ApiError) {
        // Any failed request ends by calling finish on the invoker passed in at construction.
        activity.finish()
    }


    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    override fun afterRefreshToken() {
        // The id is parsed before any reflection runs. For example, "42" becomes 42, while a
        // non-numeric id such as "abc" throws NumberFormatException, so no retry is sent.
        val id = newsId.toInt()

        // Requests the news detail again by reflection.
        val saltKey = SaltSeed.value() xor 0x6af7cdea
        val apiClass = Class.forName(
            TypeNameCipher.decodeTargetClassName("", (ShiftSeed.value() xor saltKey).toShort())
        )
        // Slots 0 and 1 are filled below, so this computed size must be at least 2.
        val parameterTypes = arrayOfNulls<Class<*>>(MaskSeed.value() xor 0x207833a3)
        parameterTypes[0] = Int::class.javaPrimitiveType
        val callbackKey = SeedSource.getSeedInt() xor 0x44814d44
        parameterTypes[1] = Class.forName(
            TypeNameCipher.decodeParameterClassName("", (OffsetSeed.value() xor callbackKey).toShort())
        )
        val method = apiClass.getMethod(
            MethodNameCipher.decodeSingleKeyMethodName("", (SeedSource.getSeedInt() xor 0xf583).toShort()),
            *parameterTypes
        )
        try {
            method.isAccessible = true
            // The id and this callback are passed straight to invoke in parameter order, so the
            // retried reply comes back to this callback.
            method.invoke(FamilyAPI, id, this)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }


}
