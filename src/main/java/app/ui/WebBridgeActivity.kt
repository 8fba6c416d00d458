/*
 * Shows a web page inside a WebView and, depending on an intent extra, an ad. onCreate binds the
 * root layout, runs the base class's init steps and registers itself as the action callback. It
 * then attaches an ActionJsBridge built around this activity and posts a request to a URL from
 * FamilyUrl.getE7WebUrl, built from a session token read from User plus two intent extras when
 * extras exist. Class, method and key names come from per-character loops or decode calls at
 * runtime and are reached by reflection. run() loads two URLs, and the companion computes three
 * strings once, when the class initializes.
 */
package app.ui

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import java.lang.reflect.InvocationTargetException
import kotlin.text.Charsets
import tw.com.eldevan.www.familymark.util.FamilyUrl
import tw.com.eldevan.www.familymark.util.GoogleAdUtils
import tw.com.eldevan.www.familymark.util.User

class WebBridgeActivity : AuthPayloadEncoder(), ActionCallback {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = getViewBinding().content

        // The root layout of the content binding is looked up by reflection with obfuscated names
        val rootKey = (-0x1a79 xor MaskSource.nextInt()).toShort()
        // The array is sized by the source string's char count, which is never below its code
        // point count, so the write index cannot overrun. String(chars, 0, length) keeps only the
        // filled slots, so surrogate pairs yield a shorter result.
        val bindingClassChars = IntArray("".length)
        val bindingClassReader = CodePointReader("")
        var bindingClassLength = 0
        while (bindingClassReader.hasNext()) {
            val codePoint = bindingClassReader.next()
            val codec = GlyphCodec.forCodePoint(codePoint)
            val value = codec.toValue(codePoint)
            // Each output is codec.fromValue(2 * rootKey + index + value). Short plus Short gives
            // Int in Kotlin, so with rootKey 0x7000 the sum starts at 57344 and does not wrap at
            // 16 bits.
            bindingClassChars[bindingClassLength] = codec.fromValue(rootKey + rootKey + bindingClassLength + value)
            bindingClassLength++
        }
        val bindingClass = Class.forName(String(bindingClassChars, 0, bindingClassLength))
        val rootGetter = bindingClass.getMethod(StringCipher.decode("", (SaltSource.nextInt() xor 0x5069).toShort()))
        // Unwrapping InvocationTargetException rethrows the getter's own exception, so callers see
        // the real failure rather than the reflection wrapper.
        val rootObject: Any? = try {
            rootGetter.isAccessible = true
            rootGetter.invoke(content)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // The cast throws ClassCastException if the getter returns anything but a
        // ConstraintLayout, before setRootView is reached.
        val rootLayout = rootObject as ConstraintLayout
        setRootView(rootLayout)
        initViews()
        initListeners()
        initData()
        // Passes this activity as the ActionCallback it implements.
        setActionCallback(this)

        // The JavaScript bridge is created by reflection with this activity as its argument
        val webView = getWebBinding().webView
        val bridgeClassSeed = EntropySource.nextInt()
        val bridgeClass = Class.forName(
            ReflectiveLoader.decodeScaled(
                "",
                (-0x7081 xor bridgeClassSeed).toShort(),
                (EntropySource.nextInt() xor -0x2cac).toShort()
            )
        )
        // The constructor is looked up by a single parameter type resolved at runtime, and
        // newInstance receives this activity, so that type must accept a WebBridgeActivity.
        val bridgeConstructor = bridgeClass.getConstructor(
            Class.forName(NameCipher.decode("", (SaltSource.nextInt() xor 0x6782).toShort()))
        )
        val bridgeObject: Any? = try {
            bridgeConstructor.isAccessible = true
            bridgeConstructor.newInstance(this)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        val jsBridge = bridgeObject as ActionJsBridge
        // The bridge's exposed methods become visible to page script under the returned name. It
        // is added before any URL is loaded below, so the first page already sees it.
        webView.addJavascriptInterface(jsBridge, ReflectiveLoader.decodeShifted("", (SaltSource.nextInt() xor 0x7a8).toShort()))


        // apply returns the Bundle itself, so the run branch after the elvis operator runs only
        // when intent.extras is null, never after the apply block.
        intent.extras?.apply {
            val userClass = Class.forName(
                NameCipher.decodePair(
                    "",
                    (ShiftSource.nextInt() xor 0x3807).toShort(),
                    (ShiftSource.nextInt() xor 0x4028).toShort()
                )
            )
            val tokenKey = (RandomSource.nextInt() xor -0x419a).toShort()
            val tokenNameChars = IntArray("".length)
            val tokenNameReader = CodePointReader("")
            var tokenNameLength = 0
            while (tokenNameReader.hasNext()) {
                val codePoint = tokenNameReader.next()
                val codec = GlyphCodec.forCodePoint(codePoint)
                val value = codec.toValue(codePoint)
                // Table entries cycle with the index: with a table of 4 entries, index 5 uses
                // entry 1.
                val tableKey = KeyTable.table[tokenNameLength % KeyTable.table.size].toInt()
                // Each output is fromValue(((2 * tokenKey + index) xor tableEntry) + value).
                tokenNameChars[tokenNameLength] = codec.fromValue(((tokenKey + tokenKey + tokenNameLength) xor tableKey) + value)
                tokenNameLength++
            }
            val tokenGetter = userClass.getMethod(String(tokenNameChars, 0, tokenNameLength))
            val tokenObject: Any? = try {
                tokenGetter.isAccessible = true
                // User is passed as the receiver object of the reflected getter.
                tokenGetter.invoke(User)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            val sessionToken = tokenObject as String
            // getString with a default returns "" when the key is absent, so both extras are
            // non-null Strings.
            val firstExtra: String = getString(
                KeyCipher.decodePair(
                    "",
                    (SaltSource.nextInt() xor 0x4058).toShort(),
                    (SaltSource.nextInt() xor 0x11e2).toShort()
                ),
                ""
            )
            val secondExtra: String = getString(NameCipher.decodeShifted("", (SaltSource.nextInt() xor 0x27c6).toShort()), "")
            val pageKey = (NonceSource.nextInt() xor -0x691a).toShort()
            val pageChars = IntArray("".length)
            val pageReader = CodePointReader("")
            var pageLength = 0
            while (pageReader.hasNext()) {
                val codePoint = pageReader.next()
                val codec = GlyphCodec.forCodePoint(codePoint)
                val value = codec.toValue(codePoint)
                val tableKey = KeyTable.table[pageLength % KeyTable.table.size].toInt()
                // Each step subtracts (tableEntry xor (pageKey + index)). For example, pageKey 10,
                // index 2 and tableEntry 5 subtract 5 xor 12 = 9.
                pageChars[pageLength] = codec.fromValue(value - (tableKey xor (pageKey + pageLength)))
                pageLength++
            }
            // This path passes both extras, while the extras-null path below calls the
            // two-argument form.
            val e7Url = FamilyUrl.getE7WebUrl(sessionToken, String(pageChars, 0, pageLength), firstExtra, secondExtra)
            // e7Url must hold at least two entries: index 0 is the target URL and index 1 is sent
            // as the POST body, encoded as UTF-8 bytes.
            getWebBinding().webView.postUrl(e7Url[0], e7Url[1].toByteArray(Charsets.UTF_8))
        } ?: run {
            val userClassKey = (OffsetSource.nextInt() xor -0x48b2).toShort()
            val userClassStep = (-0xa3a xor OffsetSource.nextInt()).toShort()
            val userClassChars = IntArray("".length)
            val userClassReader = CodePointReader("")
            var userClassLength = 0
            while (userClassReader.hasNext()) {
                val codePoint = userClassReader.next()
                val codec = GlyphCodec.forCodePoint(codePoint)
                val value = codec.toValue(codePoint)
                // Each step subtracts key xor (index * step). For example, key 6, step 3 and index
                // 2 subtract 6 xor 6 = 0.
                userClassChars[userClassLength] = codec.fromValue(value - (userClassKey.toInt() xor (userClassLength * userClassStep)))
                userClassLength++
            }
            val userClass = Class.forName(String(userClassChars, 0, userClassLength))
            val tokenGetter = userClass.getMethod(
                KeyCipher.decodeSplit(
                    "",
                    (RandomSource.nextInt() xor -0x216d).toShort(),
                    (-0xdf5 xor RandomSource.nextInt()).toShort()
                )
            )
            val tokenObject: Any? = try {
                tokenGetter.isAccessible = true
                tokenGetter.invoke(User)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            val sessionToken = tokenObject as String
            val pageKey = (-0xce3 xor OffsetSource.nextInt()).toShort()
            val pageOffset = (-0x29c9 xor OffsetSource.nextInt()).toShort()
            val pageChars = IntArray("".length)
            val pageReader = CodePointReader("")
            var pageLength = 0
            while (pageReader.hasNext()) {
                val codePoint = pageReader.next()
                val codec = GlyphCodec.forCodePoint(codePoint)
                val value = codec.toValue(codePoint)
                // Each output is fromValue(pageKey + index + value - pageOffset). For example, key
                // 4, offset 1, index 2 and value 100 give fromValue(105).
                pageChars[pageLength] = codec.fromValue(pageKey + pageLength + value - pageOffset)
                pageLength++
            }
            val e7Url = FamilyUrl.getE7WebUrl(sessionToken, String(pageChars, 0, pageLength))
            getWebBinding().webView.postUrl(e7Url[0], e7Url[1].toByteArray(Charsets.UTF_8))
        }
        // With extras null the comparison is null == 0, which is false, so no ad loads.
        // Bundle.getInt returns 0 for a missing key, so an absent key does load the ad.
        if (intent.extras?.getInt(ReflectiveLoader.decodeMasked("", (OffsetSource.nextInt() xor -0x7906).toShort())) == 0) {
            val adClassKey = (NonceSource.nextInt() xor -0xd9f).toShort()
            val adClassChars = IntArray("".length)
            val adClassReader = CodePointReader("")
            var adClassLength = 0
            while (adClassReader.hasNext()) {
                val codePoint = adClassReader.next()
                val codec = GlyphCodec.forCodePoint(codePoint)
                val value = codec.toValue(codePoint)
                adClassChars[adClassLength] = codec.fromValue(adClassKey + adClassKey + adClassLength + value)
                adClassLength++
            }
            val adClass = Class.forName(String(adClassChars, 0, adClassLength))
            val adMethodKey = (EntropySource.nextInt() xor -0x4ff6).toShort()
            val adMethodChars = IntArray("".length)
            val adMethodReader = CodePointReader("")
            var adMethodLength = 0
            while (adMethodReader.hasNext()) {
                val codePoint = adMethodReader.next()
                val codec = GlyphCodec.forCodePoint(codePoint)
                val value = codec.toValue(codePoint)
                // This loop subtracts 2 * adMethodKey + index, where the class-name loop above
                // adds those terms.
                adMethodChars[adMethodLength] = codec.fromValue(value - (adMethodKey + adMethodKey + adMethodLength))
                adMethodLength++
            }
            val adGetter = adClass.getMethod(String(adMethodChars, 0, adMethodLength))
            val adObject: Any? = try {
                adGetter.isAccessible = true
                adGetter.invoke(GoogleAdUtils)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // The reflected getter's result must be a String, or the cast throws before loadAd
            // runs.
            loadAd(adObject as String)
        }
    }

    /**
     * Loads two URLs one after the other, and the web view is fetched from getWebBinding() again
     * for the second call.
     */
    override fun run() {
        val webView = getWebBinding().webView
        val firstSeed = MaskSource.nextInt() xor 0x665a5565
        // Kotlin evaluates left to right, so firstKey takes its NonceSource value before the
        // NonceSource call inside the argument list.
        val firstKey = (NonceSource.nextInt() xor -0x129).toShort()
        webView.loadUrl(
            ReflectiveLoader.decodeText(
                "",
                firstKey,
                (firstSeed xor NonceSource.nextInt()).toShort()
            )
        )
        val secondWebView = getWebBinding().webView
        val secondSeed = MaskSource.nextInt() xor 0x665a2724
        secondWebView.loadUrl(ReflectiveLoader.decodeMasked("", (RandomSource.nextInt() xor secondSeed).toShort()))
    }

    companion object {
        @JvmField
        val decodedStringA: String = run {
            val key = (EntropySource.nextInt() xor -0x37b4).toShort()
            val chars = IntArray("".length)
            val reader = CodePointReader("")
            var length = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = GlyphCodec.forCodePoint(codePoint)
                val value = codec.toValue(codePoint)
                val tableKey = KeyTable.table[length % KeyTable.table.size].toInt()
                chars[length] = codec.fromValue(value - (tableKey xor (key + length)))
                length++
            }
            String(chars, 0, length)
        }

        @JvmField
        val decodedStringB: String = run {
            val seed = SeedSource.nextInt() xor 0x448170ad
            val first = RandomSource.nextInt()
            val second = RandomSource.nextInt()
            // Both keys are cut to their low 16 bits by toShort() before decodePair receives them.
            StringCipher.decodePair("", (seed xor first).toShort(), (-0x786 xor second).toShort())
        }

        @JvmField
        val decodedStringC: String = run {
            val salt = SaltSource.nextInt()
            // A hex literal above Int.MAX_VALUE is a Long in Kotlin, so toInt() keeps its low 32
            // bits and yields a negative Int.
            val nonce = NonceSource.nextInt() xor 0x95081135.toInt()
            val key = (RandomSource.nextInt() xor (salt xor 0x86e4af80.toInt())).toShort()
            val offset = (RandomSource.nextInt() xor nonce).toShort()
            val chars = IntArray("".length)
            val reader = CodePointReader("")
            var length = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = GlyphCodec.forCodePoint(codePoint)
                // Each output is fromValue(value - (key + index) + offset). For example, key 3,
                // offset 7, index 1 and value 50 give fromValue(53).
                chars[length] = codec.fromValue(codec.toValue(codePoint) - (key + length) + offset)
                length++
            }
            String(chars, 0, length)
        }
    }
}
