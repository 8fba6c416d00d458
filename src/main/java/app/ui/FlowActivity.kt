/*
 * Shows a WebView page chosen from the launch intent, or sends the user to LoginActivity first.
 * onCreate attaches a ConstraintLayout root taken from a view holder, then calls a no-argument
 * routing method on the activity. routeByCode reads an integer code and a string extra, then
 * either asks FamilyUrl for a URL built from a User string, the code and the extra, or checks a
 * User Boolean and falls back to a login screen. The login outcome returns through resultLauncher,
 * which hands it to a static handler. handleActivityResult then reloads the page, passes a
 * ResultActivity intent to Utils, or finishes, depending on the result code.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.util.FamilyUrl
import tw.com.eldevan.www.familymark.util.User
import tw.com.eldevan.www.familymark.util.Utils
import tw.com.eldevan.www.familymark.login.LoginActivity

// Class and method names used here are decoded at runtime and called through reflection.
class FlowActivity : AuthPayloadEncoder() {
    /**
     * These codes are compared against the intent's integer extra in routeByCode; only A, D and E
     * are matched explicitly there, and every other value takes the fallback branch.
     */
    companion object {
        const val URL_CODE_A = 972
        const val URL_CODE_B = 976
        const val URL_CODE_C = 975
        const val URL_CODE_D = 974
        const val URL_CODE_E = 973
        const val ACTION_CODE_A = 971
        const val ACTION_CODE_B = 970

        /**
         * Computed once, when the companion is initialized. Two successive seed reads, each masked
         * with a constant and cut to 16 bits, become the two keys passed with the text to
         * decodeStringB.
         */
        @JvmField
        val labelPrimary: String = run {
            val firstSeed = SeedSource.getSeedInt()
            val secondSeed = SeedSource.getSeedInt()
            StringDecoderA.decodeStringB(
                "",
                (firstSeed xor (0x7e002eca xor 0x81ffaf0b.toInt())).toShort(),
                (secondSeed xor (0x4d9fa9b4 xor 0xb26012c6.toInt())).toShort()
            )
        }

        /**
         * Built by a local loop: each item from the cursor goes through its codec, is added to a
         * table value mixed with a position-dependent offset, and is mapped back. The table is
         * indexed modulo its size, so it repeats and must be non-empty as soon as any item is
         * read.
         */
        @JvmField
        val labelSecondary: String = run {
            val seed = SeedGenerator2.nextInt2()
            val stepMask = 0x2b4fc3f1 xor 0xd4b06e4d.toInt()
            // toShort().toInt() keeps only the low 16 bits and sign-extends them, so key and step
            // lie in -32768..32767; for example 0x18000 becomes -32768.
            val key = (SeedProvider.nextSeedValue() xor (seed xor 0x665a6ffe)).toShort().toInt()
            val step = (stepMask xor SeedProvider.nextSeedValue()).toShort().toInt()
            // codes is sized by the string's char length and only the first index slots are
            // filled. String(codes, 0, index) therefore drops any unused trailing slots when the
            // cursor yields fewer items than chars.
            val codes = IntArray("".length)
            val cursor = StringCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.next()
                val codec = CodecStrategy.forCode(codePoint)
                val value = codec.encode(codePoint)
                val tableValue = ShortTable.values[index % ShortTable.values.size].toInt()
                // Worked example: key 2, step 3 and index 1 give offset 2 + 2 + 3 = 7. With table
                // value 10 that is 10 xor 7 = 13, so an encoded value of 100 becomes
                // codec.decode(113).
                val offset = key + key + index * step
                codes[index] = codec.decode((tableValue xor offset) + value)
                index++
            }
            String(codes, 0, index)
        }

        /**
         * Static, so it can be invoked with a null receiver. One result code reloads the WebView
         * with a freshly built URL, a second one hands a ResultActivity intent to a Utils method
         * and then finishes, and any other code just finishes the activity.
         */
        @JvmStatic
        private fun handleActivityResult(activity: FlowActivity, result: ActivityResult) {
            val resultCode = result.resultCode
            // The outer comparison uses a fixed value. The inner one compares against a value
            // taken from MaskSource.nextInt() at call time.
            if (resultCode != (0x21ca4be8 xor 0x21ca4b8c)) {
                if (resultCode != (MaskSource.nextInt() xor 0x6af7b638)) {
                    activity.finish()
                } else {
                    val utils = Utils
                    val context: Context = activity
                    val intent = Intent(context, ResultActivity::class.java)
                    val utilsClass = Class.forName(
                        AppUtils.decodeKeyed(
                            "",
                            (SeedSource.getSeedInt() xor (0x775b4b21 xor 0x88a4977a.toInt())).toShort()
                        )
                    )
                    // The array length comes from a seed read, but slots 0 and 1 are written right
                    // after. A length below 2 throws ArrayIndexOutOfBoundsException, and a longer
                    // one would leave null parameter types for getMethod.
                    val paramTypes = arrayOfNulls<Class<*>>(SeedProvider.nextSeedValue() xor 0x41bc8e75)
                    paramTypes[0] = Class.forName(run {
                        val contextKey = SaltSource.nextInt() xor (0x1b755e4b xor 0xc4f29130.toInt())
                        val first = (SeedSource.getSeedInt() xor contextKey).toShort().toInt()
                        val second = (SeedSource.getSeedInt() xor (0x0aa81bef xor 0xf557a547.toInt())).toShort().toInt()
                        val codes = IntArray("".length)
                        val cursor = StringCursor("")
                        var index = 0
                        while (cursor.hasNext()) {
                            val codePoint = cursor.next()
                            val codec = CodecStrategy.forCode(codePoint)
                            // Each item is shifted down by its position: encoded value minus
                            // (first + index) minus second. With first 5, second 1 and index 2, an
                            // encoded 120 becomes decode(112).
                            codes[index] = codec.decode(codec.encode(codePoint) - (first + index) - second)
                            index++
                        }
                        String(codes, 0, index)
                    })
                    paramTypes[1] = Class.forName(run {
                        val intentKey = (0x78f55521 xor 0x4d4c086b) xor 0xca4681db.toInt()
                        val shift = (SeedSource.getSeedInt() xor intentKey).toShort().toInt()
                        val codes = IntArray("".length)
                        val cursor = StringCursor("")
                        var index = 0
                        while (cursor.hasNext()) {
                            val codePoint = cursor.next()
                            val codec = CodecStrategy.forCode(codePoint)
                            // Adds shift plus position: shift -3 at index 4 turns an encoded 100
                            // into decode(101).
                            codes[index] = codec.decode(shift + index + codec.encode(codePoint))
                            index++
                        }
                        String(codes, 0, index)
                    })
                    // Method.invoke matches arguments by position, so the context must sit first
                    // and the intent second, the same order as paramTypes.
                    val args = arrayOfNulls<Any>(2)
                    args[0] = context
                    args[1] = intent
                    val methodName = run {
                        val methodSeed = OffsetSource.nextSeed()
                        val key = (SeedGenerator2.nextInt2() xor (methodSeed xor 0xb6e13df8.toInt())).toShort().toInt()
                        val codes = IntArray("".length)
                        val cursor = StringCursor("")
                        var index = 0
                        while (cursor.hasNext()) {
                            val codePoint = cursor.next()
                            val codec = CodecStrategy.forCode(codePoint)
                            // The key is added three times plus the index: key 4 at index 2 adds
                            // 14 to the encoded value.
                            codes[index] = codec.decode(key + key + key + index + codec.encode(codePoint))
                            index++
                        }
                        String(codes, 0, index)
                    }
                    // getMethod finds only public methods, inherited ones included, whose name and
                    // parameter types match exactly; otherwise it throws NoSuchMethodException.
                    val method: Method = utilsClass.getMethod(methodName, *paramTypes)
                    try {
                        method.isAccessible = true
                        method.invoke(utils, *args)
                    } catch (e: InvocationTargetException) {
                        // InvocationTargetException wraps whatever the called method threw.
                        // Rethrowing its cause lets callers see the original exception; if the
                        // cause is null, !! throws NullPointerException instead.
                        throw e.cause!!
                    }
                    // Reached only when invoke returns normally. If the invoked method throws, the
                    // exception propagates and the activity is not finished here.
                    activity.finish()
                }
            } else {
                // The WebView comes from the base class's getSettings(). Its URL is produced by a
                // three-parameter method on FamilyUrl, fed with a User string plus the intent's
                // integer and string extras.
                val webView: WebView = activity.getSettings().webView
                val url = FamilyUrl
                val user = User
                val userKey = SaltSource.nextInt() xor (0x5cc5bbf9 xor 0x7cbdfd75)
                val userClass = Class.forName(
                    CipherUtils.decodeMasked(
                        "",
                        (KeySource.nextInt() xor userKey).toShort(),
                        (KeySource.nextInt() xor (0x79bb3d8b xor 0x79bb40ea)).toShort()
                    )
                )
                val nameKey = OffsetSource.nextSeed() xor (0x7b6e8ae0 xor 0xcd8fc66b.toInt())
                val userMethod: Method = userClass.getMethod(
                    TextDecoder.decodeLabel("", (SeedProvider.nextSeedValue() xor nameKey).toShort())
                )
                val userValue = try {
                    userMethod.isAccessible = true
                    userMethod.invoke(user)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                // The cast fails if the User method returned null or anything other than a String.
                val baseUrl = userValue as String
                val intent = activity.intent
                val codeMask = 0x17444cb xor 0x1744fe7
                val codeShift = 0x7bc7ccfa xor 0x7bc7cf69
                val firstSeed = SaltSource.nextInt()
                val secondSeed = SaltSource.nextInt()
                // When the extra is absent, the constant default computed here is used instead.
                val intExtra = intent.getIntExtra(
                    AppUtils.decodeShifted("", (codeMask xor firstSeed).toShort(), (secondSeed xor codeShift).toShort()),
                    0x2b6fc21e xor 0x2b6fc1d4
                )
                val intent1 = activity.intent
                val extraKey = run {
                    val extraMask = 0x17b26228 xor 0x08c11e24
                    val offset = (KeySource.nextInt() xor (0x157762e0 xor 0x15774ad2)).toShort().toInt()
                    val shift = (KeySource.nextInt() xor (extraMask xor 0x1f7346f6)).toShort().toInt()
                    val codes = IntArray("".length)
                    val cursor = StringCursor("")
                    var index = 0
                    while (cursor.hasNext()) {
                        val codePoint = cursor.next()
                        val codec = CodecStrategy.forCode(codePoint)
                        val shifted = codec.encode(codePoint) - (offset + index)
                        codes[index] = codec.decode(shifted + shift)
                        index++
                    }
                    String(codes, 0, index)
                }
                // A missing string extra becomes an empty string, so the third URL argument is
                // never null.
                val stringExtra = intent1.getStringExtra(extraKey) ?: ""
                val urlKey = 0x293c6854 xor 0x63019020 xor 0xb5c2502e.toInt()
                val urlShift = 0x58a6b267 xor 0xa7596afb.toInt()
                val urlFirst = (OffsetSource.nextSeed() xor urlKey).toShort()
                val urlClass = Class.forName(
                    CryptoUtils.decryptStringB("", urlFirst, (OffsetSource.nextSeed() xor urlShift).toShort())
                )
                val urlParamTypes = arrayOfNulls<Class<*>>(3)
                urlParamTypes[0] = Class.forName(
                    CryptoUtils.decryptString(
                        "",
                        ((0x237d2e01 xor 0xdc82d2ac.toInt()) xor SeedProvider.nextSeedValue()).toShort()
                    )
                )
                // javaPrimitiveType yields int.class, so getMethod matches a primitive int
                // parameter. The boxed intExtra in urlArgs is unboxed by invoke.
                urlParamTypes[1] = Int::class.javaPrimitiveType
                urlParamTypes[2] = Class.forName(run {
                    val typeKey = (((0x376c0157 xor 0x47a472e8) xor 0x8f378ba3.toInt()) xor OffsetSource.nextSeed()).toShort().toInt()
                    val codes = IntArray("".length)
                    val cursor = StringCursor("")
                    var index = 0
                    while (cursor.hasNext()) {
                        val codePoint = cursor.next()
                        val codec = CodecStrategy.forCode(codePoint)
                        // Twice the key plus the index: key 3 at index 1 adds 7 to the encoded
                        // value.
                        codes[index] = codec.decode(typeKey + typeKey + index + codec.encode(codePoint))
                        index++
                    }
                    String(codes, 0, index)
                })
                val urlArgs = arrayOfNulls<Any>(3)
                urlArgs[0] = baseUrl
                urlArgs[1] = intExtra
                urlArgs[2] = stringExtra
                val urlMethod: Method = urlClass.getMethod(
                    AppUtils.decodeOffset(
                        "",
                        (SeedSource.getSeedInt() xor (0x0da00c17 xor 0xf25fd482.toInt())).toShort()
                    ),
                    *urlParamTypes
                )
                val urlValue = try {
                    urlMethod.isAccessible = true
                    urlMethod.invoke(url, *urlArgs)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                // loadUrl receives whatever string the URL method returned; the cast fails on null
                // or another type.
                webView.loadUrl(urlValue as String)
            }
        }
    }

    /**
     * Registered in a property initializer so it exists before the activity reaches STARTED, which
     * AndroidX requires of registerForActivityResult. Each result is passed, together with this
     * activity, to a static method looked up on a class whose name is resolved at run time.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val handlerSeed = SeedGenerator.nextInt()
            val handlerClass = Class.forName(
                StringDecoderA.decodeStringA(
                    "",
                    (KeySource.nextInt() xor (handlerSeed xor (0x2120e4f7 xor 0x40375c36))).toShort()
                )
            )
            val paramTypes = arrayOfNulls<Class<*>>(2)
            val activityMask = 0x1789bd17 xor 0x59133484
            val activityShift = SeedGenerator2.nextInt2() xor (0x4ba34b07 xor 0x2df92e4a)
            val activityFirst = (SeedGenerator.nextInt() xor (activityMask xor 0xb1656aa2.toInt())).toShort()
            paramTypes[0] = Class.forName(
                CryptoUtils.decryptStringA("", activityFirst, (SeedGenerator.nextInt() xor activityShift).toShort())
            )
            val resultKey = (0x78079de4 xor 0x2f3ec0a0) xor 0xa8c6feaa.toInt()
            paramTypes[1] = Class.forName(
                TextDecoder.decodeText("", (resultKey xor SeedSource.getSeedInt()).toShort())
            )
            // The length again comes from a seed read while slots 0 and 1 are written, so it must
            // be at least 2.
            val args = arrayOfNulls<Any>(SeedGenerator2.nextInt2() xor (0x2c8d59dc xor 0xb528e9b5.toInt()))
            args[0] = this
            args[1] = result
            val methodName = run {
                val key = ((0x650adac2 xor 0x4a87378e xor 0x2f8dd11c) xor KeySource.nextInt()).toShort().toInt()
                val codes = IntArray("".length)
                val cursor = StringCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val codePoint = cursor.next()
                    val codec = CodecStrategy.forCode(codePoint)
                    // Subtracts key xor index: key 6 at index 3 gives 6 xor 3 = 5, so an encoded
                    // 105 becomes decode(100).
                    codes[index] = codec.decode(codec.encode(codePoint) - (key xor index))
                    index++
                }
                String(codes, 0, index)
            }
            // getDeclaredMethod also finds private methods, but only ones declared directly on
            // that class. isAccessible = true allows calling a private one, and the null receiver
            // below requires it to be static.
            val handlerMethod: Method = handlerClass.getDeclaredMethod(methodName, *paramTypes)
            try {
                handlerMethod.isAccessible = true
                handlerMethod.invoke(null, *args)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        }

    /**
     * Gets a holder from getWebHolder().baseUrl and calls a no-argument method on it to obtain the
     * root view. It then attaches that view, sets up the back action, and finally invokes a
     * declared no-argument method on this activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = getWebHolder().baseUrl
        val bindingKey = (0x020b0f07 xor 0x4be8cbb1) xor 0xb61c6cac.toInt()
        val bindingClass = Class.forName(
            StringDecoderA.decodeStringA("", (SeedSource.getSeedInt() xor bindingKey).toShort())
        )
        val rootKey = OffsetSource.nextSeed() xor (0x635c4702 xor 0xd5bd640d.toInt())
        val maskSeed = MaskSource.nextInt()
        val rootSeed = SeedGenerator.nextInt()
        val rootMethod: Method = bindingClass.getMethod(
            CryptoUtils.decryptStringA(
                "",
                (rootKey xor rootSeed).toShort(),
                (SeedGenerator.nextInt() xor (maskSeed xor 0x95081978.toInt())).toShort()
            )
        )
        val root = try {
            rootMethod.isAccessible = true
            rootMethod.invoke(binding)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // Throws ClassCastException unless the returned root is a ConstraintLayout.
        val layout = root as ConstraintLayout
        attachContent(layout)
        registerAction(getString(R.string.back))
        removeAction()
        // The route method is looked up with getDeclaredMethod and no parameter types, so it may
        // be private but must take no arguments. It is invoked on this activity, after the layout
        // is attached.
        val routeClass = Class.forName(run {
            val key = (KeySource.nextInt() xor ((0x38aa949f xor 0x7b55a696) xor 0x43ff14cc)).toShort().toInt()
            val codes = IntArray("".length)
            val cursor = StringCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.next()
                val codec = CodecStrategy.forCode(codePoint)
                codes[index] = codec.decode(codec.encode(codePoint) - (key xor index))
                index++
            }
            String(codes, 0, index)
        })
        val nameKey = 0x03e241fd xor 0x03e216b1
        val nameShift = (0x449ad6bc xor 0x37cadccd) xor 0x7350401a
        val firstSeed = KeySource.nextInt()
        val secondSeed = KeySource.nextInt()
        val routeMethod: Method = routeClass.getDeclaredMethod(
            StringDecoderA.decodeStringB("", (firstSeed xor nameKey).toShort(), (nameShift xor secondSeed).toShort())
        )
        try {
            routeMethod.isAccessible = true
            routeMethod.invoke(this)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }

    /**
     * Picks what to show from the launch intent. Codes A, D and E always build and load a URL. Any
     * other code first asks User for a Boolean: true loads a URL the same way, and false starts
     * LoginActivity through resultLauncher.
     */
    private fun routeByCode() {
        val startIntent = intent
        val codeKey = run {
            val firstSeed = SeedSource.getSeedInt()
            val secondSeed = SeedGenerator2.nextInt2()
            val codeMask = secondSeed xor (0x15fbb815 xor 0x8c5e261d.toInt())
            val offset = (KeySource.nextInt() xor (firstSeed xor 0xbb7e82fe.toInt())).toShort().toInt()
            val shift = (codeMask xor KeySource.nextInt()).toShort().toInt()
            val codes = IntArray("".length)
            val cursor = StringCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.next()
                val codec = CodecStrategy.forCode(codePoint)
                // Example: offset 4, shift 2 and index 1 turn an encoded 110 into 110 - 5 - 2,
                // giving decode(103).
                codes[index] = codec.decode(codec.encode(codePoint) - (offset + index) - shift)
                index++
            }
            String(codes, 0, index)
        }
        // The default for a missing code is derived from a seed read, so whether an absent code
        // matches A, D or E depends on that value.
        val intExtra: Int = startIntent.getIntExtra(codeKey, SeedGenerator.nextInt() xor 0x6117afab)
        // Stays empty unless a string extra under extraKey is present; only the URL-building
        // branches read it.
        var extraValue = ""
        val extraKey = run {
            val extraSeed = OffsetSource.nextSeed() xor (0x5d74b41e xor 0xeb95fa4d.toInt())
            val offset = (SeedGenerator.nextInt() xor extraSeed).toShort().toInt()
            val codes = IntArray("".length)
            val cursor = StringCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.next()
                val codec = CodecStrategy.forCode(codePoint)
                codes[index] = codec.decode(offset + index + codec.encode(codePoint))
                index++
            }
            String(codes, 0, index)
        }

        when (intExtra) {
            // B, C and both action codes are not listed, so they reach the else branch like any
            // unmatched value.
            URL_CODE_A, URL_CODE_E, URL_CODE_D -> {
                val webView: WebView = getSettings().webView
                val url = FamilyUrl
                val user = User
                val classKey = 0x30e6863c xor 0xcf196e1e.toInt()
                val classShift = (0x711a39f7 xor 0xc7fb6a6d.toInt()) xor OffsetSource.nextSeed()
                val classFirst = SeedGenerator.nextInt()
                val classSecond = SeedGenerator.nextInt()
                val userClass = Class.forName(
                    CipherUtils.decodePair("", (classFirst xor classKey).toShort(), (classShift xor classSecond).toShort())
                )
                val nameMask = 0x77fa510a xor 0x2c022bbf
                val nameShift = MaskSource.nextInt() xor 0x950829f5.toInt()
                val nameFirst = (SeedProvider.nextSeedValue() xor (nameMask xor 0xa407f5d3.toInt())).toShort()
                val userMethod: Method = userClass.getMethod(
                    CryptoUtils.decryptStringB("", nameFirst, (SeedProvider.nextSeedValue() xor nameShift).toShort())
                )
                val userValue = try {
                    userMethod.isAccessible = true
                    userMethod.invoke(user)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                val baseUrl = userValue as String
                val stringExtra = getIntent().getStringExtra(extraKey)
                // A null extra leaves extraValue as the empty string set above.
                if (stringExtra != null) {
                    extraValue = stringExtra
                }
                val urlClass = Class.forName(run {
                    val key = (MaskSource.nextInt() xor ((0x4a9731dd xor 0x1870a4ae) xor 0xad1840fa.toInt())).toShort().toInt()
                    val codes = IntArray("".length)
                    val cursor = StringCursor("")
                    var index = 0
                    while (cursor.hasNext()) {
                        val codePoint = cursor.next()
                        val codec = CodecStrategy.forCode(codePoint)
                        // Subtracts key plus position: key 10 at index 2 turns an encoded 100 into
                        // decode(88).
                        codes[index] = codec.decode(codec.encode(codePoint) - (key + index))
                        index++
                    }
                    String(codes, 0, index)
                })
                val urlParamTypes = arrayOfNulls<Class<*>>(3)
                urlParamTypes[0] = Class.forName(run {
                    val typeKey = (((0x697565ae xor 0x7d1cc75b) xor 0xeb960b95.toInt()) xor SeedSource.getSeedInt()).toShort().toInt()
                    val codes = IntArray("".length)
                    val cursor = StringCursor("")
                    var index = 0
                    while (cursor.hasNext()) {
                        val codePoint = cursor.next()
                        val codec = CodecStrategy.forCode(codePoint)
                        codes[index] = codec.decode(typeKey + typeKey + index + codec.encode(codePoint))
                        index++
                    }
                    String(codes, 0, index)
                })
                urlParamTypes[1] = Int::class.javaPrimitiveType
                urlParamTypes[2] = Class.forName(
                    AppUtils.decodeOffset(
                        "",
                        (OffsetSource.nextSeed() xor (0x2c8f580e xor 0xd370d73f.toInt())).toShort()
                    )
                )
                val urlArgs = arrayOfNulls<Any>(3)
                urlArgs[0] = baseUrl
                urlArgs[1] = intExtra
                urlArgs[2] = extraValue
                val methodName = run {
                    val key = (SeedGenerator2.nextInt2() xor (0x5fa1e011 xor 0xa05e22cc.toInt())).toShort().toInt()
                    val codes = IntArray("".length)
                    val cursor = StringCursor("")
                    var index = 0
                    while (cursor.hasNext()) {
                        val codePoint = cursor.next()
                        val codec = CodecStrategy.forCode(codePoint)
                        // Adds key xor index: key 5 at index 1 adds 4 to the encoded value.
                        codes[index] = codec.decode((key xor index) + codec.encode(codePoint))
                        index++
                    }
                    String(codes, 0, index)
                }
                val urlMethod: Method = urlClass.getMethod(methodName, *urlParamTypes)
                val urlValue = try {
                    urlMethod.isAccessible = true
                    urlMethod.invoke(url, *urlArgs)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                webView.loadUrl(urlValue as String)
            }

            else -> {
                // Fallback for every code other than A, D and E. A no-argument Boolean method on
                // User decides between loading a page and asking for login.
                val user = User
                val userClass = Class.forName(run {
                    val stateSeed = SaltSource.nextInt() xor (0x3a3dfcd1 xor 0xe5ba0732.toInt())
                    val key = (stateSeed xor OffsetSource.nextSeed()).toShort().toInt()
                    val codes = IntArray("".length)
                    val cursor = StringCursor("")
                    var index = 0
                    while (cursor.hasNext()) {
                        val codePoint = cursor.next()
                        val codec = CodecStrategy.forCode(codePoint)
                        codes[index] = codec.decode(key + key + key + index + codec.encode(codePoint))
                        index++
                    }
                    String(codes, 0, index)
                })
                val firstMask = KeySource.nextInt() xor (0x3934f9c1 xor 0x402fa01a)
                val secondMask = (0x72f13c0c xor 0x3bb3902f) xor 0x4942d699
                val firstSeed = KeySource.nextInt()
                val secondSeed = KeySource.nextInt()
                val stateMethod: Method = userClass.getMethod(
                    CipherUtils.decodeMasked("", (firstMask xor firstSeed).toShort(), (secondSeed xor secondMask).toShort())
                )
                val state = try {
                    stateMethod.isAccessible = true
                    stateMethod.invoke(user)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                // The result must be a non-null Boolean, or the cast throws. When true, the page
                // is built with the same three arguments as the first branch.
                if (state as Boolean) {
                    val webView: WebView = getSettings().webView
                    val url = FamilyUrl
                    val user1 = User
                    val userClass1 = Class.forName(run {
                        val key = (KeySource.nextInt() xor ((0x53e2545a xor 0x5daba062) xor 0x0e49eff0)).toShort().toInt()
                        val codes = IntArray("".length)
                        val cursor = StringCursor("")
                        var index = 0
                        while (cursor.hasNext()) {
                            val codePoint = cursor.next()
                            val codec = CodecStrategy.forCode(codePoint)
                            // The table is cycled by index modulo its size, so it must be
                            // non-empty. Example: table value 9, key 2 and index 1 give 9 xor 3 =
                            // 10, so an encoded 110 becomes decode(100).
                            val tableValue = ShortTable.values[index % ShortTable.values.size].toInt()
                            codes[index] = codec.decode(codec.encode(codePoint) - (tableValue xor (key + index)))
                            index++
                        }
                        String(codes, 0, index)
                    })
                    val nameSeed = SaltSource.nextInt()
                    val userMethod: Method = userClass1.getMethod(
                        AppUtils.decodeShifted(
                            "",
                            (nameSeed xor ((0x34baf46d xor 0x57f760b4) xor 0x634d8b68)).toShort(),
                            (SaltSource.nextInt() xor (0x512691b3 xor 0x5126c7a8)).toShort()
                        )
                    )
                    val userValue = try {
                        userMethod.isAccessible = true
                        userMethod.invoke(user1)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    val baseUrl = userValue as String
                    val stringExtra = getIntent().getStringExtra(extraKey)
                    if (stringExtra != null) {
                        extraValue = stringExtra
                    }
                    val urlClass = Class.forName(run {
                        val urlMask = (0x7f5c8c9d xor 0x53069649) xor 0x2c5a1ef8
                        val urlStep = 0x4a869ee3 xor 0x4a86e87f
                        val offset = (urlMask xor KeySource.nextInt()).toShort().toInt()
                        val multiplier = (KeySource.nextInt() xor urlStep).toShort().toInt()
                        val codes = IntArray("".length)
                        val cursor = StringCursor("")
                        var index = 0
                        while (cursor.hasNext()) {
                            val codePoint = cursor.next()
                            val codec = CodecStrategy.forCode(codePoint)
                            // Example: offset 6, multiplier 3 and index 2 give 6 xor 6 = 0, which
                            // leaves the encoded value unchanged.
                            codes[index] = codec.decode((offset xor (index * multiplier)) + codec.encode(codePoint))
                            index++
                        }
                        String(codes, 0, index)
                    })
                    val urlParamTypes = arrayOfNulls<Class<*>>(3)
                    urlParamTypes[0] = Class.forName(run {
                        val typeKey = (((0x19a2a523 xor 0x79677112) xor 0x9f3a6070.toInt()) xor SeedProvider.nextSeedValue()).toShort().toInt()
                        val codes = IntArray("".length)
                        val cursor = StringCursor("")
                        var index = 0
                        while (cursor.hasNext()) {
                            val codePoint = cursor.next()
                            val codec = CodecStrategy.forCode(codePoint)
                            // Subtracts three times the key plus the index: key 2 at index 1
                            // subtracts 7.
                            codes[index] = codec.decode(codec.encode(codePoint) - (typeKey + typeKey + typeKey + index))
                            index++
                        }
                        String(codes, 0, index)
                    })
                    urlParamTypes[1] = Int::class.javaPrimitiveType
                    urlParamTypes[2] = Class.forName(run {
                        val typeKey = (SeedProvider.nextSeedValue() xor (0x358c7387 xor 0x68f01731 xor 0xa283bac8.toInt())).toShort().toInt()
                        val codes = IntArray("".length)
                        val cursor = StringCursor("")
                        var index = 0
                        while (cursor.hasNext()) {
                            val codePoint = cursor.next()
                            val codec = CodecStrategy.forCode(codePoint)
                            codes[index] = codec.decode(codec.encode(codePoint) - (typeKey xor index))
                            index++
                        }
                        String(codes, 0, index)
                    })
                    val urlArgs = arrayOfNulls<Any>(3)
                    urlArgs[0] = baseUrl
                    urlArgs[1] = intExtra
                    urlArgs[2] = extraValue
                    val methodName = run {
                        val offset = (MaskSource.nextInt() xor (0x278b48d5 xor 0xd874951e.toInt())).toShort().toInt()
                        val shift = (((0x27cc88d9 xor 0x7c537a46) xor 0xa4607d63.toInt()) xor MaskSource.nextInt()).toShort().toInt()
                        val codes = IntArray("".length)
                        val cursor = StringCursor("")
                        var index = 0
                        while (cursor.hasNext()) {
                            val codePoint = cursor.next()
                            val codec = CodecStrategy.forCode(codePoint)
                            // Adds offset, shift and position: offset 1, shift 2 and index 3 add 6
                            // to the encoded value.
                            codes[index] = codec.decode(offset + index + codec.encode(codePoint) + shift)
                            index++
                        }
                        String(codes, 0, index)
                    }
                    val urlMethod: Method = urlClass.getMethod(methodName, *urlParamTypes)
                    val urlValue = try {
                        urlMethod.isAccessible = true
                        urlMethod.invoke(url, *urlArgs)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    webView.loadUrl(urlValue as String)
                } else {
                    // Started for a result rather than directly, so the login outcome is delivered
                    // to the resultLauncher callback registered at construction.
                    resultLauncher.launch(Intent(this, LoginActivity::class.java))
                }
            }
        }
    }
}
