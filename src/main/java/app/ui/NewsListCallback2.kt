/*
 * Handles the news-list API response for a BannerLoader screen, which also serves as the Activity
 * the base callback needs. On success the response is passed by reflection to a method resolved at
 * runtime and invoked on this callback. handleNewsList sets flag 1, reloads the screen, reads a
 * list from the response through a reflective getter and hands it to the screen's promoLoader. On
 * failure the same flag and reload happen and the loader gets a null argument instead; after a
 * token refresh the request is sent again with this callback.
 */
package app.ui

import android.app.Activity

import java.lang.reflect.InvocationTargetException

import retrofit2.Callback

import tw.com.eldevan.www.familymark.api.NewCommonCallback
import tw.com.eldevan.www.familymark.api.family.BaseResponse
import tw.com.eldevan.www.familymark.api.family.FamilyAPI
import tw.com.eldevan.www.familymark.api.family.response.NewsListResp

/**
 * The cast needs screen to be an Activity at runtime, or construction fails with
 * ClassCastException.
 */
class NewsListCallback2 internal constructor(private val screen: BannerLoader) : NewCommonCallback<BaseResponse>(
    screen as Activity
) {
    override fun onSuccessful(response: BaseResponse) {
        // Any successful response that is not a NewsListResp throws ClassCastException here.
        val resp = response as NewsListResp
        // Class, parameter type and method names are decoded at runtime from keyed strings
        val seed1 = SeedProvider.value()
        val classKey1 = 0x86e4af93.toInt() xor seed1
        val seed2 = SeedProvider.value()
        val classKey2 = seed2 xor 0x86e4c4f6.toInt()
        val salt1 = SaltProvider.value()
        val salt2 = SaltProvider.value()
        val cl1 = Class.forName(
            ReflectiveLoader.decodeScaled("", (classKey1 xor salt1).toShort(), (salt2 xor classKey2).toShort())
        )
        val pt1 = arrayOfNulls<Class<*>>(1)
        val typeSalt = SaltProvider.value()
        val typeKey = (0xfffff0a8.toInt() xor typeSalt).toShort()
        val ss1 = StringCursor("")
        val os1 = IntArray("".length)
        var i = 0
        while (ss1.hasNext()) {
            val c = ss1.nextChar()
            val codec = CodecStrategy.forCode(c)
            // Each char is shifted back by three times typeKey plus its index i.
            os1[i] = codec.decode(codec.encode(c) - (typeKey + typeKey + typeKey + i))
            i++
        }
        pt1[0] = Class.forName(String(os1, 0, i))
        val arg1 = arrayOf<Any?>(resp)
        val nonce = NonceProvider.value()
        val nameKey = (nonce xor 0xffff9d00.toInt()).toShort()
        val ss2 = StringCursor("")
        val os2 = IntArray("".length)
        var j = 0
        while (ss2.hasNext()) {
            val c = ss2.nextChar()
            val codec = CodecStrategy.forCode(c)
            // The key per char is nameKey XOR j, so it changes bit by bit with position rather
            // than growing with it.
            os2[j] = codec.decode(codec.encode(c) - (nameKey.toInt() xor j))
            j++
        }
        val method = cl1.getMethod(String(os2, 0, j), *pt1)
        try {
            method.isAccessible = true
            // The resolved method is invoked on this callback, not on screen, with the cast
            // response as its only argument.
            method.invoke(this, *arg1)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }

    fun handleNewsList(resp: NewsListResp) {
        // Flag 1 is set before reloadContent runs; onFail does the same, so the flag is raised on
        // either outcome.
        screen.getFlags()[1] = true
        screen.reloadContent()
        val mix1 = MixProvider.value()
        val pepper1 = PepperProvider.value()
        val classKey = pepper1 xor 0x41bc8322
        val s2 = (MaskProvider.value() xor (mix1 xor 0x6af793cf)).toShort()
        val mask1 = MaskProvider.value()
        val cn = Class.forName(StringDecoder.decodeClassName("", s2, (classKey xor mask1).toShort()))
        val pt = arrayOfNulls<Class<*>>(0)
        val arg = arrayOf<Any?>()
        val getterKey = PepperProvider.value() xor 0xbe437e78.toInt()
        val nonce = NonceProvider.value()
        // The getter takes no parameters, hence the empty type and argument arrays.
        val getter = cn.getMethod(SymbolDecoder.decodeMethodName("", (getterKey xor nonce).toShort()), *pt)
        val result: Any?
        try {
            getter.isAccessible = true
            result = getter.invoke(resp, *arg)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // A null result stays null through the nullable cast and is passed on; a value that is not
        // a List throws ClassCastException.
        val items = result as List<*>?
        val loader = screen.promoLoader

        val mix2 = MixProvider.value()
        val s3 = (mix2 xor 0xffff85a0.toInt()).toShort()
        val ss1 = StringCursor("")
        val os1 = IntArray("".length)
        var i = 0
        while (ss1.hasNext()) {
            val c = ss1.nextChar()
            val codec = CodecStrategy.forCode(c)
            // Here the key s3 + i is added to each encoded char instead of subtracted.
            os1[i] = codec.decode(s3 + i + codec.encode(c))
            i++
        }
        val cl1 = Class.forName(String(os1, 0, i))
        val pt1 = arrayOfNulls<Class<*>>(1)
        val s4 = (OffsetProvider.value() xor 0xffffc431.toInt()).toShort()
        val ss2 = StringCursor("")
        val os2 = IntArray("".length)
        var j = 0
        while (ss2.hasNext()) {
            val c = ss2.nextChar()
            val codec = CodecStrategy.forCode(c)
            // Three times s4 plus the index j is added to each encoded char.
            os2[j] = codec.decode(s4 + s4 + s4 + j + codec.encode(c))
            j++
        }
        pt1[0] = Class.forName(String(os2, 0, j))
        val arg1 = arrayOf<Any?>(items)
        val nameKey = 0xffffcfff.toInt()
        val s5 = (SaltProvider.value() xor 0xfffff2f8.toInt()).toShort()
        val salt = SaltProvider.value()
        val method = cl1.getMethod(
            MemberNameDecoder.decodeMethodName("", s5, (nameKey xor salt).toShort()), *pt1
        )
        try {
            method.isAccessible = true
            // The method runs on the screen's promoLoader and receives the item list, which may be
            // null.
            method.invoke(loader, *arg1)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }

    override fun onFail(result: NewCommonCallback.ApiError) {
        // Failure repeats the flag and reload steps of success, so the screen refreshes whatever
        // the outcome.
        screen.getFlags()[1] = true
        screen.reloadContent()
        val loader = screen.promoLoader

        val classKey = ShiftProvider.value() xor 0x448161a4
        val cn = Class.forName(SymbolDecoder.decodeClassName("", (NonceProvider.value() xor classKey).toShort()))
        val pt = arrayOfNulls<Class<*>>(1)
        pt[0] = Class.forName(
            SymbolDecoder.decodeTypeName("", (PepperProvider.value() xor 0xffffb32d.toInt()).toShort())
        )
        // One null argument is passed, while pt still declares one parameter so getMethod finds a
        // one-argument method.
        val arg = arrayOf<Any?>(null)
        val s1 = (MixProvider.value() xor 0xffff849e.toInt()).toShort()
        val ss = StringCursor("")
        val os = IntArray("".length)
        var i = 0
        while (ss.hasNext()) {
            val c = ss.nextChar()
            val codec = CodecStrategy.forCode(c)
            // The key per char is s1 XOR i, added to the encoded value.
            os[i] = codec.decode((s1.toInt() xor i) + codec.encode(c))
            i++
        }
        val method = cn.getMethod(String(os, 0, i), *pt)
        try {
            method.isAccessible = true
            method.invoke(loader, *arg)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }

    override fun afterRefreshToken() {
        // Repeats the request with this same callback; the unchecked cast works because Callback
        // generics are erased at runtime.
        FamilyAPI.getNewsList(this as Callback<NewsListResp>)
    }
}
