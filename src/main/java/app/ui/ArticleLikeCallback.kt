/*
 * Handles the result of an article-like request and the retry after a token refresh, finding its
 * classes, methods and parameter types by name at run time. Each name is rebuilt from an encoded
 * string by shifting its code points with a 16-bit key mixed from seed providers, and reflection
 * then looks up and invokes the target. On success the like response is handed to a method
 * resolved on this callback. After a token refresh, an integer read from the article's content and
 * the host's checkbox state go to an API method, with this object as the callback.
 */
package app.ui

import java.lang.reflect.InvocationTargetException
import retrofit2.Callback
import tw.com.eldevan.www.familymark.api.NewCommonCallback
import tw.com.eldevan.www.familymark.api.family.BaseResponse
import tw.com.eldevan.www.familymark.api.family.FamilyAPI
import tw.com.eldevan.www.familymark.api.family.response.newresponse.ArticleContent
import tw.com.eldevan.www.familymark.api.family.response.newresponse.ArticleResult
import tw.com.eldevan.www.familymark.api.family.response.newresponse.LikeArticleResp

/**
 * Holds the article that supplies the count and the activity whose checkbox supplies the flag;
 * both are read only in afterRefreshToken.
 */
class ArticleLikeCallback(
    private val article: ArticleResult,
    private val host: ArticleActivity
) : NewCommonCallback<BaseResponse>() {

    /**
     * The cast fails with ClassCastException for any response that is not a LikeArticleResp,
     * before any lookup runs; otherwise a one-parameter method is resolved and called on this
     * callback with the response.
     */
    override fun onSuccessful(result: BaseResponse) {
        val resp = result as LikeArticleResp

        // XOR of two seeds and a constant, cut to 16 bits and sign-extended by toShort().toInt(),
        // so the key lies in -32768..32767.
        val classKey = (KeySource.seed() xor 0x9ee86735.toInt() xor RandomGenerator.seed()).toShort().toInt()
        val classCodes = IntArray("".length)
        val classReader = CodePointReader("")
        var classIndex = 0
        while (classReader.hasNext()) {
            val codePoint = classReader.next()
            val mapper = GlyphMapper.forCodePoint(codePoint)
            // Each code point moves down by key plus position: with key 5 the character at index 2
            // drops by 7, so equal characters encode differently at different positions.
            classCodes[classIndex] = mapper.fromValue(mapper.toValue(codePoint) - (classKey + classIndex))
            classIndex++
        }
        val targetClass = Class.forName(String(classCodes, 0, classIndex))

        val parameterTypes = arrayOfNulls<Class<*>>(1)
        // The exact parameter class must match the declared method, or getMethod throws
        // NoSuchMethodException.
        parameterTypes[0] = Class.forName(
            ShortKeyDecoder.decodeOffset("", (RandomSource.seed() xor 0x1e75).toShort())
        )
        val arguments = arrayOf<Any?>(resp)

        val nameKey = (SeedSource.seed() xor 0x99a5c62f.toInt() xor SaltProvider.seed()).toShort().toInt()
        val nameCodes = IntArray("".length)
        val nameReader = CodePointReader("")
        var nameIndex = 0
        while (nameReader.hasNext()) {
            val codePoint = nameReader.next()
            val mapper = GlyphMapper.forCodePoint(codePoint)
            // The key is added twice here, so a key of 5 shifts index 2 down by 12.
            nameCodes[nameIndex] = mapper.fromValue(mapper.toValue(codePoint) - (nameKey + nameKey + nameIndex))
            nameIndex++
        }
        // getMethod finds only public methods, inherited ones included, matching the name and the
        // single parameter type.
        val method = targetClass.getMethod(String(nameCodes, 0, nameIndex), *parameterTypes)
        try {
            method.isAccessible = true
            method.invoke(this, *arguments)
        } catch (e: InvocationTargetException) {
            // Rethrows the invoked method's own exception instead of the reflection wrapper.
            throw e.cause!!
        }
    }

    /** A successful like response needs no further handling. */
    fun validateResponse(resp: LikeArticleResp) {}

    /** Failures are ignored. */
    override fun onFail(result: NewCommonCallback.ApiError) {}

    /**
     * Reissues the like request once the token is renewed, building the call's arguments from the
     * article and the host at that moment.
     */
    override fun afterRefreshToken() {
        val api = FamilyAPI

        // Read the article's content object reflectively.
        val randomSeed = RandomSource.seed()
        val resultMask = 0x86e4c7dc.toInt() xor randomSeed
        val resultKey = (resultMask xor RandomGenerator.seed()).toShort().toInt()
        val resultCodes = IntArray("".length)
        val resultReader = CodePointReader("")
        var resultIndex = 0
        while (resultReader.hasNext()) {
            val codePoint = resultReader.next()
            val mapper = GlyphMapper.forCodePoint(codePoint)
            val value = mapper.toValue(codePoint)
            val table = KeyTable.values
            val tableKey = table[resultIndex % table.size].toInt()
            // The shift is added and mixed with a table entry that cycles by index modulo table
            // size: key 3, index 1 and entry 4 give (7 xor 4) = 3.
            resultCodes[resultIndex] = mapper.fromValue(((resultKey + resultKey + resultIndex) xor tableKey) + value)
            resultIndex++
        }
        val resultClass = Class.forName(String(resultCodes, 0, resultIndex))

        val saltMask = SaltSource.seed() xor 0xbb7e9045.toInt()
        val firstSalt = SaltProvider.seed()
        val secondSalt = SaltProvider.seed()
        // No-argument getter whose name is decoded with two 16-bit keys, each mixing its own
        // SaltProvider seed.
        val contentGetter = resultClass.getMethod(
            PairDecoder.decodeShifted(
                "",
                (firstSalt xor saltMask).toShort(),
                (0x77ae xor secondSalt).toShort()
            )
        )
        val contentResult: Any?
        try {
            contentGetter.isAccessible = true
            contentResult = contentGetter.invoke(article)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // A nullable cast, so a null result reaches the default below instead of failing.
        val content = contentResult as ArticleContent?

        // Read an integer from the content, defaulting to 0.
        val count: Int
        // A null content object and a null getter result both give a count of 0.
        if (content != null) {
            val contentKey = (KeySource.seed() xor 0xffffb443.toInt()).toShort().toInt()
            val contentCodes = IntArray("".length)
            val contentReader = CodePointReader("")
            var contentIndex = 0
            while (contentReader.hasNext()) {
                val codePoint = contentReader.next()
                val mapper = GlyphMapper.forCodePoint(codePoint)
                // Adds key plus index with no table, so key 2 raises index 3 by 5.
                contentCodes[contentIndex] = mapper.fromValue(contentKey + contentIndex + mapper.toValue(codePoint))
                contentIndex++
            }
            val contentClass = Class.forName(String(contentCodes, 0, contentIndex))
            val countGetter = contentClass.getMethod(
                SingleKeyDecoder.decode("", (KeyProvider.seed() xor 0xffffd670.toInt()).toShort())
            )
            val countResult: Any?
            try {
                countGetter.isAccessible = true
                countResult = countGetter.invoke(content)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // The boxed cast accepts null, but a non-Integer result throws ClassCastException.
            val boxedCount = countResult as Int?
            count = boxedCount ?: 0
        } else {
            count = 0
        }

        // Read when the retry runs, so it reflects the checkbox at that moment.
        val checked = host.presenter.checkBox.isChecked
        @Suppress("UNCHECKED_CAST")
        val callback = this as Callback<LikeArticleResp>

        // Call the API method with (int, boolean, callback) reflectively.
        val apiKey = (SeedGenerator.seed() xor -257).toShort().toInt()
        val apiCodes = IntArray("".length)
        val apiReader = CodePointReader("")
        var apiIndex = 0
        while (apiReader.hasNext()) {
            val codePoint = apiReader.next()
            val mapper = GlyphMapper.forCodePoint(codePoint)
            val value = mapper.toValue(codePoint)
            val table = KeyTable.values
            val tableKey = table[apiIndex % table.size].toInt()
            val sum = apiKey + apiIndex
            // Subtracts (key + index) xor the cycling table entry: key 10, index 2 and entry 1
            // give 12 xor 1 = 13.
            apiCodes[apiIndex] = mapper.fromValue(value - (sum xor tableKey))
            apiIndex++
        }
        val apiClass = Class.forName(String(apiCodes, 0, apiIndex))

        val parameterTypes = arrayOfNulls<Class<*>>(3)
        // Primitive int and boolean classes are required; the boxed Integer and Boolean classes
        // would not match the signature.
        parameterTypes[0] = Int::class.javaPrimitiveType
        parameterTypes[1] = Boolean::class.javaPrimitiveType
        val offsetKey = (RandomSource.seed() xor 0x09f7).toShort().toInt()
        val stepKey = (RandomSource.seed() xor 0x59c1).toShort().toInt()
        val typeCodes = IntArray("".length)
        val typeReader = CodePointReader("")
        var typeIndex = 0
        while (typeReader.hasNext()) {
            val codePoint = typeReader.next()
            val mapper = GlyphMapper.forCodePoint(codePoint)
            val value = mapper.toValue(codePoint)
            // The shift is offset xor (index times step): offset 6, step 3 and index 1 give 6 xor
            // 3 = 5.
            typeCodes[typeIndex] = mapper.fromValue(value - (offsetKey xor (typeIndex * stepKey)))
            typeIndex++
        }
        parameterTypes[2] = Class.forName(String(typeCodes, 0, typeIndex))

        val arguments = arrayOfNulls<Any>(3)
        // Boxed here and unboxed by reflection into the int parameter.
        arguments[0] = count
        arguments[1] = checked
        arguments[2] = callback

        val firstSeed = RandomSource.seed()
        val secondSeed = RandomSource.seed()
        val apiMethod = apiClass.getMethod(
            PairDecoder.decode(
                "",
                (firstSeed xor 0x0721).toShort(),
                (secondSeed xor 0x377f).toShort()
            ),
            *parameterTypes
        )
        try {
            apiMethod.isAccessible = true
            // The FamilyAPI object is the receiver of the call.
            apiMethod.invoke(api, *arguments)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }
}
