/*
 * Handles the news-list API response for a HomeActivity2 host, with both outcomes routed through
 * reflection. NewCommonCallback drives it. onSuccessful casts the response to NewsListResp and
 * passes it to a one-argument method of this callback, found by name at runtime. requestNewsList
 * builds a fresh adapter from the host and hands the response to a method on that adapter the same
 * way. onFail closes the host, and afterRefreshToken sends the same request again with this
 * callback.
 */
package app.ui

import retrofit2.Callback
import tw.com.eldevan.www.familymark.api.NewCommonCallback
import tw.com.eldevan.www.familymark.api.family.BaseResponse
import tw.com.eldevan.www.familymark.api.family.FamilyAPI
import tw.com.eldevan.www.familymark.api.family.response.NewsListResp
import java.lang.reflect.InvocationTargetException

/**
 * The host goes to NewCommonCallback with two true flags and is also kept here, because onFail and
 * requestNewsList need it.
 */
class NewsListCallback(host: HomeActivity2) : NewCommonCallback<BaseResponse>(
    host, true, true
) {

    private val host: HomeActivity2

    init {
        this.host = host
    }

    /**
     * The adapter is created anew on each call, and it must be an instance of the class resolved
     * below or invoke throws IllegalArgumentException.
     */
    fun requestNewsList(resp: NewsListResp) {
        val adapter = HomeActivity2.createAdapter(host)
        // toShort keeps only the low 16 bits of the mixed value as a signed key, so 0x0001FFFF
        // becomes -1.
        val classMask = SaltSource.get() xor (0x273f4988 xor 0x91de152c.toInt())
        val adapterClass = Class.forName(NameCipher.decodeName("", (classMask xor SeedSource.get()).toShort()))

        val paramMask = -1745288611 xor 1745285742
        val paramKey = (MixSource.get() xor paramMask).toShort().toInt()
        // There is one slot per UTF-16 unit of the input, which is never fewer than the values the
        // reader yields, and paramLength limits the String to the slots actually written.
        val paramCodes = IntArray("".length)
        val paramReader = CodePointIterator("")
        var paramLength = 0
        while (paramReader.hasNext()) {
            val codePoint = paramReader.next()
            val codec = CharCodec.of(codePoint)
            // Each value is shifted up by twice the key plus its index, so with key 3 the value at
            // index 2 gains 8.
            paramCodes[paramLength] = codec.fromValue(paramKey + paramKey + paramLength + codec.toValue(codePoint))
            paramLength++
        }
        val paramTypes = arrayOf<Class<*>>(Class.forName(String(paramCodes, 0, paramLength)))

        val nameKey = (SeedSource.get() xor (0x7eb19c2 xor 0xf8149947.toInt())).toShort().toInt()
        val nameCodes = IntArray("".length)
        val nameReader = CodePointIterator("")
        var nameLength = 0
        while (nameReader.hasNext()) {
            val codePoint = nameReader.next()
            val codec = CharCodec.of(codePoint)
            // Here the shift runs the other way: twice the key plus the index is subtracted.
            nameCodes[nameLength] = codec.fromValue(codec.toValue(codePoint) - (nameKey + nameKey + nameLength))
            nameLength++
        }
        // getMethod finds only public methods, including inherited ones.
        val method = adapterClass.getMethod(String(nameCodes, 0, nameLength), *paramTypes)
        try {
            method.isAccessible = true
            method.invoke(adapter, resp)
        } catch (e: InvocationTargetException) {
            // This rethrows what the target method itself threw, so callers see the real exception
            // instead of the reflection wrapper.
            throw e.cause!!
        }
    }

    /**
     * A response that is not a NewsListResp fails here with ClassCastException.
     */
    override fun onSuccessful(response: BaseResponse) {
        val result = response as NewsListResp
        val classMask = SaltSource.get() xor 0xb6e1345e.toInt()
        val targetClass = Class.forName(TextCipher.decodeClassName("", (OffsetSource.get() xor classMask).toShort()))

        val paramMask = ShiftSource.get() xor 0x665a6e04
        val paramSalt = -317135216 xor 317143114
        val firstKey = (SaltSource.get() xor paramMask).toShort()
        val secondKey = (SaltSource.get() xor paramSalt).toShort()
        val paramTypes = arrayOf<Class<*>>(Class.forName(PairCipher.decode("", firstKey, secondKey)))

        val nameMask = KeySource.get() xor (0x666ab209 xor 0xe08e61b8.toInt())
        val nameKey = (ShiftSource.get() xor nameMask).toShort().toInt()
        val nameOffset = (ShiftSource.get() xor (-1069624902 xor 1069637522)).toShort().toInt()
        val nameCodes = IntArray("".length)
        val nameReader = CodePointIterator("")
        var nameLength = 0
        while (nameReader.hasNext()) {
            val codePoint = nameReader.next()
            val codec = CharCodec.of(codePoint)
            // The index-dependent key is subtracted and a fixed offset is added back, so with key
            // 5 and offset 2 the value at index 1 drops by 4.
            nameCodes[nameLength] = codec.fromValue(codec.toValue(codePoint) - (nameKey + nameLength) + nameOffset)
            nameLength++
        }
        val method = targetClass.getMethod(String(nameCodes, 0, nameLength), *paramTypes)
        try {
            method.isAccessible = true
            // The receiver is this callback, so the resolved class must be one this object is an
            // instance of.
            method.invoke(this, result)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }

    override fun onFail(result: NewCommonCallback.ApiError) {
        // Any API error closes the host activity.
        host.finish()
    }

    @Suppress("UNCHECKED_CAST")
    override fun afterRefreshToken() {
        // After a token refresh, the request is sent again with this same callback, so the
        // response comes back through onSuccessful.
        FamilyAPI.getNewsList(
            this as Callback<NewsListResp>
        )
    }
}
