/*
 * Runs a WebView screen. onCreate installs a layout taken from the view binding, runs the base
 * class setup steps, and gives the WebView a JavaScript interface object and the webClient built
 * at construction. It then invokes a no-argument loader method on this activity and hands the base
 * class an ad URL. Class, method and extra-key names are built at runtime by decoder helpers or
 * per-code-point loops and then resolved by reflection; each reflective invoke or constructor call
 * rethrows the cause of an InvocationTargetException. A logged-in user gets a badge update and a
 * URL built from their mobile value and optional launch extras, which is posted to the WebView;
 * otherwise LoginActivity is started for a result, which onActivityResult handles the same way.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import java.lang.reflect.InvocationTargetException
import retrofit2.Callback
import tw.com.eldevan.www.familymark.api.family.FamilyAPI
import tw.com.eldevan.www.familymark.api.family.request.UpdateMemberIconBadgeReq
import tw.com.eldevan.www.familymark.util.FamilyUrl
import tw.com.eldevan.www.familymark.util.GoogleAdUtils
import tw.com.eldevan.www.familymark.util.User
import tw.com.eldevan.www.familymark.util.Utils
import tw.com.eldevan.www.familymark.login.LoginActivity

// Class, member and key names are kept encoded and resolved at runtime through reflection.
class WebActivity : ApiHostActivity(), ActionCallback {

    /**
     * Request-code constants and key strings shared with other classes; the keys are computed
     * once, when the companion is first loaded.
     */
    companion object {
        /**
         * The request-code comparisons in this file use values computed from xor terms, not these
         * constants, so a change here does not by itself change those comparisons.
         */
        const val REQUEST_CODE_PERMISSION = 9436
        const val REQUEST_CODE_OPEN_URL = 9437

        @JvmField
        val PAGE_KEY: String = TextDecoder.decodePair(
            "",
            (AlphaSeed.value() xor 0x3ee83433 xor 0x859697bd.toInt() xor BetaSeed.value()).toShort(),
            (BetaSeed.value() xor 0x267d6bb9 xor 0x267d59de).toShort()
        )

        /**
         * Built by decodeShift, which takes a single Short key, unlike the two-key decodePair used
         * for PAGE_KEY.
         */
        @JvmField
        val QUERY_KEY: String = NameDecoder.decodeShift(
            "",
            (AlphaSeed.value() xor 0x44815f1f xor GammaSeed.value()).toShort()
        )

        /**
         * Both Short keys depend on DeltaSeed.value(), and the second also on BetaSeed.value(), so
         * the result depends on those seeds' values at the time the companion is loaded.
         */
        @JvmField
        val SOURCE_KEY: String = LabelDecoder.decodePair(
            "",
            (DeltaSeed.value() xor 0x323ccae xor 0xfcdc4ceb.toInt()).toShort(),
            (DeltaSeed.value() xor BetaSeed.value() xor 0x7a9488bb xor 0xa5136ae8.toInt()).toShort()
        )

        /**
         * javaClass is evaluated inside the companion object, so this is the simple name of the
         * companion's class. It is a var, and it is read as the log tag when opening the stored
         * URL fails.
         */
        var TAG = javaClass.simpleName
    }

    /**
     * Created during instance construction, before onCreate runs, so the class it names must be
     * loadable then. It is passed the activity itself, and it is cast first to UrlInterceptClient
     * and later to WebViewClient, so the instance must satisfy both types or a ClassCastException
     * follows.
     */
    private val webClient: UrlInterceptClient = run {
        val clientClass = Class.forName(
            KeyDecoder.decodeShift(
                "",
                (EpsilonSeed.value() xor 0x50b2b48c xor 0xe653f840.toInt() xor AlphaSeed.value()).toShort()
            )
        )
        // Truncates to Short and widens back to Int, which sign-extends bit 15. A low half of
        // 0x8001 therefore yields key -32767, not 32769.
        val key = (EpsilonSeed.value() xor 0x16cdf10a xor 0xa02cee8b.toInt() xor AlphaSeed.value()).toShort().toInt()
        // Sized by UTF-16 length. A string never holds more code points than chars, so n stays
        // within bounds, and String(codes, 0, n) reads only the filled prefix.
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var n = 0
        while (reader.hasNext()) {
            val point = reader.next()
            val mapper = CharMapper.forCodePoint(point)
            // Each output code point is the mapped input plus three times the key plus its index.
            // With key 2 and a mapped value of 100, index 0 gives 106 and index 1 gives 107.
            codes[n] = mapper.encode(key + key + key + n + mapper.decode(point))
            n++
        }
        // getDeclaredConstructor also finds non-public constructors, which is why accessibility is
        // forced before newInstance. The single parameter type is the class named by the loop
        // above.
        val constructor = clientClass.getDeclaredConstructor(Class.forName(String(codes, 0, n)))
        try {
            constructor.isAccessible = true
            constructor.newInstance(this) as UrlInterceptClient
        } catch (e: InvocationTargetException) {
            // Rethrowing the cause means callers see the constructor's own exception rather than
            // the reflection wrapper. A null cause would instead raise a NullPointerException
            // here.
            throw e.cause!!
        }
    }
    /**
     * Target of the ACTION intent started after a permission grant. It is only read there, so
     * setUrl must run before that callback for a non-empty URI to be opened.
     */
    private var url: String = ""

    fun setUrl(value: String) {
        url = value
    }

    fun getUrl(): String = url

    /**
     * Order matters here. The content layout is installed before the base view setup, and the
     * WebView gets its interface and client before the loader method runs, so anything loaded then
     * already sees both.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = viewBinding().content
        // The class whose getter is called on binding.content; content must be an instance of it,
        // or invoke throws IllegalArgumentException.
        val contentClass = Class.forName(run {
            val key = (AlphaSeed.value() xor 0x392a6e10 xor 0xc6d5e7a7.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var n = 0
            while (reader.hasNext()) {
                val point = reader.next()
                val mapper = CharMapper.forCodePoint(point)
                // Adds twice the key plus the index. With key 3, index 0 adds 6 and index 2 adds
                // 8.
                codes[n] = mapper.encode(key + key + n + mapper.decode(point))
                n++
            }
            String(codes, 0, n)
        })
        // getMethod finds only public methods, inherited ones included, with no parameters here.
        val rootGetter = contentClass.getMethod(run {
            val key = (DeltaSeed.value() xor 0x1e5eb08a xor 0xa01dfdd7.toInt() xor GammaSeed.value()).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var n = 0
            while (reader.hasNext()) {
                val point = reader.next()
                val mapper = CharMapper.forCodePoint(point)
                // Subtracts twice the key plus the index from each mapped value. With key 4 and
                // mapped value 50, index 1 gives 41.
                codes[n] = mapper.encode(mapper.decode(point) - (key + key + n))
                n++
            }
            String(codes, 0, n)
        })
        val layout = try {
            rootGetter.isAccessible = true
            // The result must be a ConstraintLayout, because the cast fails otherwise before
            // setContentLayout is reached.
            rootGetter.invoke(content) as ConstraintLayout
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        setContentLayout(layout)
        initViews()
        setupRecyclerView()
        bindViews()
        // Registers this activity as its own ActionCallback, which is how the base class can reach
        // the run override at the bottom.
        setActionCallback(this)

        // The JavaScript bridge class. Its public constructor takes one parameter of the type
        // named by decodeShift below and receives this activity.
        val interfaceClass = Class.forName(
            TokenDecoder.decodePair(
                "",
                (ZetaSeed.value() xor 0x172a537d xor 0x70a36f51 xor 0x67895889).toShort(),
                (ZetaSeed.value() xor 0x1ac41b04 xor 0x4efcc517 xor 0x5438b93f).toShort()
            )
        )
        val interfaceConstructor = interfaceClass.getConstructor(
            Class.forName(
                TextDecoder.decodeShift(
                    "",
                    (EtaSeed.value() xor 0xa7dee1e xor 0x76d5594d xor 0x835731e3.toInt()).toShort()
                )
            )
        )
        val jsInterface = try {
            interfaceConstructor.isAccessible = true
            interfaceConstructor.newInstance(this)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // WebView exposes the object's methods to page scripts under the name built in the block
        // below; on current Android versions, only methods annotated with @JavascriptInterface are
        // reachable.
        binding().webView.addJavascriptInterface(
            jsInterface,
            run {
                val key = (EtaSeed.value() xor 0xf7d10f4 xor 0xf082ee75.toInt()).toShort().toInt()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var n = 0
                while (reader.hasNext()) {
                    val point = reader.next()
                    val mapper = CharMapper.forCodePoint(point)
                    // The amount subtracted is the index xor the key. With key 5, indexes 0, 1 and
                    // 2 subtract 5, 4 and 7.
                    codes[n] = mapper.encode(mapper.decode(point) - (n xor key))
                    n++
                }
                String(codes, 0, n)
            }
        )
        // Replaces any WebViewClient set by the base class setup, so URL handling now goes through
        // webClient.
        binding().webView.webViewClient = webClient as WebViewClient

        val loaderClass = Class.forName(
            KeyDecoder.decodePair(
                "",
                (BetaSeed.value() xor 0x3365334e xor 0x33656402).toShort(),
                (BetaSeed.value() xor 0x55f528d1 xor 0x55f52918).toShort()
            )
        )
        // getDeclaredMethod with no parameter types finds only a zero-argument method declared
        // directly on loaderClass. Because it is invoked with this as receiver, loaderClass must
        // be WebActivity or one of its supertypes.
        val loader = loaderClass.getDeclaredMethod(
            TextDecoder.decodePair(
                "",
                (DeltaSeed.value() xor 0xd2c3dbb xor 0x7bf1ce20 xor 0x8922752d.toInt()).toShort(),
                (DeltaSeed.value() xor 0x44a20b8f xor 0x7ec72b91 xor 0xc59aeb15.toInt()).toShort()
            )
        )
        try {
            loader.isAccessible = true
            loader.invoke(this)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }

        val adClass = Class.forName(
            NameDecoder.decodeShift("", (GammaSeed.value() xor 0x5ad7e706 xor 0xa528163d.toInt()).toShort())
        )
        val adGetter = adClass.getMethod(
            LabelDecoder.decodePair(
                "",
                (GammaSeed.value() xor 0x2c6ba229 xor 0x476b69f0 xor 0x94ff583e.toInt()).toShort(),
                (GammaSeed.value() xor 0x2745dc4e xor 0x2b59b545 xor 0xf3e3f21e.toInt()).toShort()
            )
        )
        val adUrl = try {
            adGetter.isAccessible = true
            // GoogleAdUtils is passed as the receiver, so the getter is an instance method on that
            // Kotlin object; its result must be a String.
            adGetter.invoke(GoogleAdUtils) as String
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        setAdUrl(adUrl)
    }

    /**
     * Only one request code is handled. Inside it, the result-code branches are values computed
     * from ThetaSeed at runtime, the first match wins, and any unmatched code finishes the
     * activity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == (0x148d50cc xor 0x68b93d97 xor 0x7c344987)) {
            when (resultCode) {
                // This branch updates the badge and then loads the web page, with or without
                // extras. It mirrors the logged-in path of checkLoginAndLoad.
                ThetaSeed.value() xor 0x27df61be xor 0x46c8cdbb -> {
                    val func: UpdateMemberIconBadgeReq.Func = UpdateMemberIconBadgeReq.Func.Stamp
                    val hostClass = Class.forName(run {
                        val key = (ThetaSeed.value() xor 0x77dfd0a6 xor 0x75784edf xor 0xfd581914.toInt()).toShort().toInt()
                        val codes = IntArray("".length)
                        val reader = CodePointReader("")
                        var n = 0
                        while (reader.hasNext()) {
                            val point = reader.next()
                            val mapper = CharMapper.forCodePoint(point)
                            // Subtracts three times the key plus the index. With key 1, index 0
                            // subtracts 3 and index 4 subtracts 7.
                            codes[n] = mapper.encode(mapper.decode(point) - (key + key + key + n))
                            n++
                        }
                        String(codes, 0, n)
                    })
                    val funcClass = Class.forName(
                        TokenDecoder.decodeShift(
                            "",
                            (ZetaSeed.value() xor 0x542ab366 xor 0x5347d8b0 xor 0x76d4b11).toShort()
                        )
                    )
                    // Looks up a declared method on hostClass taking one parameter of funcClass,
                    // then invokes it on this with Func.Stamp. hostClass must therefore be a type
                    // this activity belongs to.
                    val updateMethod = hostClass.getDeclaredMethod(run {
                        val first = (ThetaSeed.value() xor EpsilonSeed.value() xor 0xb6e15d8e.toInt()).toShort().toInt()
                        // ThetaSeed xor ThetaSeed is always 0, so this key depends only on the two
                        // literals.
                        val second = (ThetaSeed.value() xor ThetaSeed.value() xor 0xaf477d2 xor 0x941c6187.toInt()).toShort().toInt()
                        val codes = IntArray("".length)
                        val reader = CodePointReader("")
                        var n = 0
                        while (reader.hasNext()) {
                            val point = reader.next()
                            val mapper = CharMapper.forCodePoint(point)
                            // Adds both keys and the index. With first 2 and second 3, index 1
                            // adds 6.
                            codes[n] = mapper.encode(first + n + mapper.decode(point) + second)
                            n++
                        }
                        String(codes, 0, n)
                    }, funcClass)
                    try {
                        updateMethod.isAccessible = true
                        updateMethod.invoke(this, func)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    // Reads the extras of the Intent that launched this activity, not the result
                    // data passed to this callback.
                    val extras = intent.getExtras()
                    if (extras != null) {
                        val userClass = Class.forName(
                            NameDecoder.decodeShift(
                                "",
                                (ThetaSeed.value() xor 0x1c8a5a2c xor 0x266bd19d xor 0xc51e7ebe.toInt()).toShort()
                            )
                        )
                        val mobileGetter = userClass.getMethod(
                            LabelDecoder.decodePair(
                                "",
                                (AlphaSeed.value() xor 0x517de77b xor 0xae822f5c.toInt()).toShort(),
                                (AlphaSeed.value() xor 0x735bbbe4 xor 0x8ca46c8f.toInt()).toShort()
                            )
                        )
                        val mobile = try {
                            mobileGetter.isAccessible = true
                            // Invoked on the User object. The String cast fails if the getter
                            // returns something else, and a null result would also fail the cast.
                            mobileGetter.invoke(User) as String
                        } catch (e: InvocationTargetException) {
                            throw e.cause!!
                        }
                        // The default of "" means a missing key yields an empty string rather than
                        // null, so getE7WebUrl gets a String either way.
                        val firstValue = extras.getString(run {
                            val key = (ZetaSeed.value() xor 0x2407c9d2 xor 0x2407adde).toShort().toInt()
                            val codes = IntArray("".length)
                            val reader = CodePointReader("")
                            var n = 0
                            while (reader.hasNext()) {
                                val point = reader.next()
                                val mapper = CharMapper.forCodePoint(point)
                                codes[n] = mapper.encode(key + n + mapper.decode(point))
                                n++
                            }
                            String(codes, 0, n)
                        }, "")
                        val secondValue = extras.getString(
                            LabelDecoder.decodeCross(
                                "",
                                (BetaSeed.value() xor 0x64cbac12 xor 0x64cb8765).toShort(),
                                (BetaSeed.value() xor 0x6e84a8a8 xor 0x6e84f2fa).toShort()
                            ),
                            ""
                        )
                        val page = run {
                            val key = (BetaSeed.value() xor 0x40f97170 xor 0xb815b44 xor 0x4b787af7).toShort().toInt()
                            val step = (BetaSeed.value() xor 0x53895852 xor 0x53893ecf).toShort().toInt()
                            val codes = IntArray("".length)
                            val reader = CodePointReader("")
                            var n = 0
                            while (reader.hasNext()) {
                                val point = reader.next()
                                val mapper = CharMapper.forCodePoint(point)
                                // Subtracts (index times step) xor key. With step 3 and key 1,
                                // indexes 0, 1 and 2 subtract 1, 2 and 7.
                                codes[n] = mapper.encode(mapper.decode(point) - ((n * step) xor key))
                                n++
                            }
                            String(codes, 0, n)
                        }
                        // The result is indexed as a pair. Element 0 is the target URL, and
                        // element 1 is the POST body, which toByteArray turns into UTF-8 bytes.
                        val url = FamilyUrl.getE7WebUrl(mobile, page, firstValue, secondValue)
                        binding().webView.postUrl(url[0], url[1].toByteArray())
                    } else {
                        val userClass = Class.forName(run {
                            val key = (ZetaSeed.value() xor 0x40d0b710 xor 0x4018554b xor 0xc8d936).toShort().toInt()
                            val offset = (ZetaSeed.value() xor 0x28601660 xor 0x28603365).toShort().toInt()
                            val codes = IntArray("".length)
                            val reader = CodePointReader("")
                            var n = 0
                            while (reader.hasNext()) {
                                val point = reader.next()
                                val mapper = CharMapper.forCodePoint(point)
                                // Subtracts key plus index, then adds offset. With key 10 and
                                // offset 4, index 0 lowers each value by 6.
                                codes[n] = mapper.encode(mapper.decode(point) - (key + n) + offset)
                                n++
                            }
                            String(codes, 0, n)
                        })
                        val mobileGetter = userClass.getMethod(
                            TokenDecoder.decodeCross(
                                "",
                                (ZetaSeed.value() xor 0x30567515 xor 0x2e5cc1db xor 0x1e0a8e1a).toShort(),
                                (ZetaSeed.value() xor 0x1b848d75 xor 0x1b84dffd).toShort()
                            )
                        )
                        val mobile = try {
                            mobileGetter.isAccessible = true
                            mobileGetter.invoke(User) as String
                        } catch (e: InvocationTargetException) {
                            throw e.cause!!
                        }
                        val page = run {
                            val key = (BetaSeed.value() xor 0x8306a0e xor 0x6c23c33 xor 0xef25a2d).toShort().toInt()
                            val codes = IntArray("".length)
                            val reader = CodePointReader("")
                            var n = 0
                            while (reader.hasNext()) {
                                val point = reader.next()
                                val mapper = CharMapper.forCodePoint(point)
                                codes[n] = mapper.encode(mapper.decode(point) - (key + n))
                                n++
                            }
                            String(codes, 0, n)
                        }
                        // The two-argument overload, used when the launching intent carried no
                        // extras.
                        val url = FamilyUrl.getE7WebUrl(mobile, page)
                        binding().webView.postUrl(url[0], url[1].toByteArray())
                    }
                }
                // The second handled result code. It opens ActivityHost through a Utils method and
                // then closes this screen.
                ThetaSeed.value() xor 0x302d7193 xor 0x513add94 -> {
                    val context: Context = this
                    val hostIntent = Intent(context, ActivityHost::class.java)
                    val utilsClass = Class.forName(
                        NameDecoder.decodeMask(
                            "",
                            (ZetaSeed.value() xor 0x319d081c xor 0x2697b997 xor 0x170ac7a3).toShort()
                        )
                    )
                    // Sized from a seed value at runtime. It must hold at least two slots for the
                    // writes below, and getMethod then matches only a method with exactly that
                    // many parameters.
                    val paramTypes = arrayOfNulls<Class<*>>(EpsilonSeed.value() xor 0x491ec2b3)
                    paramTypes[0] = Class.forName(
                        NameDecoder.decodeStep(
                            "",
                            (EpsilonSeed.value() xor 0x458559bc xor 0x163ecb xor 0xba6cc93b.toInt()).toShort()
                        )
                    )
                    paramTypes[1] = Class.forName(run {
                        val key = (ThetaSeed.value() xor 0x7e4d14d xor 0xf81b4df0.toInt()).toShort().toInt()
                        val codes = IntArray("".length)
                        val reader = CodePointReader("")
                        var n = 0
                        while (reader.hasNext()) {
                            val point = reader.next()
                            val mapper = CharMapper.forCodePoint(point)
                            // Adds index xor key. With key 6, indexes 0 and 1 add 6 and 7.
                            codes[n] = mapper.encode((key xor n) + mapper.decode(point))
                            n++
                        }
                        String(codes, 0, n)
                    })
                    // Must match the length of paramTypes; any slot beyond index 1 is passed as
                    // null.
                    val args = arrayOfNulls<Any>(BetaSeed.value() xor 0x207833a3)
                    args[0] = context
                    args[1] = hostIntent
                    val openMethod = utilsClass.getMethod(
                        TokenDecoder.decodePair(
                            "",
                            (DeltaSeed.value() xor 0x3e57951 xor 0x6dcd5076 xor 0x91d7af67.toInt()).toShort(),
                            (DeltaSeed.value() xor 0x333f965d xor 0x30fbcf54 xor 0xfc3bc6ee.toInt()).toShort()
                        ),
                        *paramTypes
                    )
                    try {
                        openMethod.isAccessible = true
                        // Utils is the receiver, so the method is an instance method on that
                        // object. finish runs only if the call returns normally.
                        openMethod.invoke(Utils, *args)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    finish()
                }
                else -> finish()
            }
        }
    }

    /**
     * Acts only on the matching request code and only when the first grant result is
     * PERMISSION_GRANTED. An empty result array, which Android delivers when the request is
     * cancelled, is skipped by the isNotEmpty check.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == (ThetaSeed.value() xor 0x611788bc) && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            val action = run {
                val key = (AlphaSeed.value() xor 0xa418660 xor 0xa7fc1a4 xor 0xffc1bb50.toInt()).toShort().toInt()
                val step = (AlphaSeed.value() xor 0x5a549e87 xor 0x6e7dc7bb xor 0xcbd681ab.toInt()).toShort().toInt()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var n = 0
                while (reader.hasNext()) {
                    val point = reader.next()
                    val mapper = CharMapper.forCodePoint(point)
                    // Cycles through KeyTable.keys by index modulo its size, so with four keys,
                    // index 5 uses entry 1. The table must be non-empty whenever a code point is
                    // read.
                    val tableKey = KeyTable.keys[n % KeyTable.keys.size].toInt()
                    // Subtracts (index times step plus key) xor the table entry, so the shift
                    // varies both by position and by table entry.
                    codes[n] = mapper.encode(mapper.decode(point) - ((n * step + key) xor tableKey))
                    n++
                }
                String(codes, 0, n)
            }
            try {
                // Any exception from startActivity, such as no activity handling the intent, is
                // caught and logged instead of crashing the screen.
                startActivity(
                    Intent(
                        action,
                        Uri.parse(url)
                    )
                )
            } catch (exception: Exception) {
                val tag = TAG
                val message = exception.toString()
                val logClass = Class.forName(
                    NameDecoder.decodePair(
                        "",
                        (ZetaSeed.value() xor 0x9e0a3e9 xor 0x9e0ff07).toShort(),
                        (ZetaSeed.value() xor 0x398acd04 xor 0x398a885a).toShort()
                    )
                )
                val firstType = Class.forName(run {
                    val key = (ThetaSeed.value() xor 0x5c74696a xor 0xa38be762.toInt()).toShort().toInt()
                    val offset = (ThetaSeed.value() xor 0x2609d620 xor 0x6e22bc0 xor 0xdf1435c3.toInt()).toShort().toInt()
                    val codes = IntArray("".length)
                    val reader = CodePointReader("")
                    var n = 0
                    while (reader.hasNext()) {
                        val point = reader.next()
                        val mapper = CharMapper.forCodePoint(point)
                        codes[n] = mapper.encode(mapper.decode(point) - (key + n) + offset)
                        n++
                    }
                    String(codes, 0, n)
                })
                val secondType = Class.forName(
                    TokenDecoder.decodeCross(
                        "",
                        (ZetaSeed.value() xor 0x48491a0c xor 0x48497ae9).toShort(),
                        (ZetaSeed.value() xor 0x73c38475 xor 0x3c456b84 xor 0x4f86f7f0).toShort()
                    )
                )
                val logMethod = logClass.getDeclaredMethod(
                    TokenDecoder.decodeMask("", (EpsilonSeed.value() xor 0x4b426e89 xor 0xb4bdab31.toInt()).toShort()),
                    firstType,
                    secondType
                )
                try {
                    logMethod.isAccessible = true
                    // A null receiver means the log method must be static, and its two parameters
                    // receive TAG and the exception's string form.
                    logMethod.invoke(null, tag, message)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
            }
        }
    }

    /**
     * If the user is logged in, the badge is updated and the page is posted; otherwise
     * LoginActivity is launched for a result, and onActivityResult continues once the login result
     * matches its request code.
     */
    private fun checkLoginAndLoad() {
        val userClass = Class.forName(run {
            val key = (BetaSeed.value() xor 0x776bf4e2 xor 0x776ba159).toShort().toInt()
            val step = (EpsilonSeed.value() xor 0x3ebea7c8 xor 0x77a0585d xor BetaSeed.value()).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var n = 0
            while (reader.hasNext()) {
                val point = reader.next()
                val mapper = CharMapper.forCodePoint(point)
                val tableKey = KeyTable.keys[n % KeyTable.keys.size].toInt()
                // Same position-and-table shift as the permission action: (index times step plus
                // key) xor the cycled table entry is subtracted.
                codes[n] = mapper.encode(mapper.decode(point) - ((n * step + key) xor tableKey))
                n++
            }
            String(codes, 0, n)
        })
        val loginCheck = userClass.getMethod(
            TextDecoder.decodeStep("", (AlphaSeed.value() xor 0x47dde83 xor 0xfb82297e.toInt()).toShort())
        )
        val loggedIn = try {
            loginCheck.isAccessible = true
            // The login check takes no arguments, is called on User, and must return a Boolean, or
            // the cast throws.
            loginCheck.invoke(User) as Boolean
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        if (loggedIn) {
            val func: UpdateMemberIconBadgeReq.Func = UpdateMemberIconBadgeReq.Func.Stamp
            val hostClass = Class.forName(
                NameDecoder.decodePair(
                    "",
                    (GammaSeed.value() xor 0x5da5301d xor 0xa25ac4de.toInt()).toShort(),
                    (GammaSeed.value() xor 0x6a2e66bd xor 0x5cb32a1e xor 0xc962bbbb.toInt()).toShort()
                )
            )
            val funcClass = Class.forName(run {
                val key = (BetaSeed.value() xor 0x584514b5 xor 0x336402ba xor 0x6b2132ac).toShort().toInt()
                val offset = (BetaSeed.value() xor 0x3cb7bc3b xor 0x3cb7973a).toShort().toInt()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var n = 0
                while (reader.hasNext()) {
                    val point = reader.next()
                    val mapper = CharMapper.forCodePoint(point)
                    // Subtracts key plus index, then adds offset, as in the no-extras class lookup
                    // of onActivityResult.
                    codes[n] = mapper.encode(mapper.decode(point) - (key + n) + offset)
                    n++
                }
                String(codes, 0, n)
            })
            val updateMethod = hostClass.getDeclaredMethod(
                TokenDecoder.decodeCross(
                    "",
                    (EpsilonSeed.value() xor 0x630a4522 xor 0x782fbbc7 xor 0xe4da61ce.toInt()).toShort(),
                    (EpsilonSeed.value() xor 0x3c763b59 xor 0xc389cc56.toInt()).toShort()
                ),
                funcClass
            )
            try {
                updateMethod.isAccessible = true
                // The badge update runs before the page load, so its exceptions stop the page from
                // loading.
                updateMethod.invoke(this, func)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            val extras = intent.getExtras()
            if (extras != null) {
                val userClassWithExtras = Class.forName(
                    NameDecoder.decodeMask(
                        "",
                        (ThetaSeed.value() xor 0x6b653a18 xor 0x54cc9a22 xor 0xc0562678.toInt()).toShort()
                    )
                )
                val mobileGetter = userClassWithExtras.getMethod(run {
                    val key = (ThetaSeed.value() xor 0x579a05e xor 0xfa867c84.toInt()).toShort().toInt()
                    val codes = IntArray("".length)
                    val reader = CodePointReader("")
                    var n = 0
                    while (reader.hasNext()) {
                        val point = reader.next()
                        val mapper = CharMapper.forCodePoint(point)
                        // Subtracts twice the key plus the index.
                        codes[n] = mapper.encode(mapper.decode(point) - (key + key + n))
                        n++
                    }
                    String(codes, 0, n)
                })
                val mobile = try {
                    mobileGetter.isAccessible = true
                    mobileGetter.invoke(User) as String
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                val firstValue = extras.getString(run {
                    val key = (EtaSeed.value() xor 0x56406683 xor 0x3424d5cd xor 0x9d9b5bf3.toInt()).toShort().toInt()
                    val codes = IntArray("".length)
                    val reader = CodePointReader("")
                    var n = 0
                    while (reader.hasNext()) {
                        val point = reader.next()
                        val mapper = CharMapper.forCodePoint(point)
                        // Adds index xor key.
                        codes[n] = mapper.encode((key xor n) + mapper.decode(point))
                        n++
                    }
                    String(codes, 0, n)
                }, "")
                val secondValue = extras.getString(
                    TextDecoder.decodeShift(
                        "",
                        (EpsilonSeed.value() xor 0xa6ce7dc xor 0x32a39201 xor 0xc73097c2.toInt()).toShort()
                    ),
                    ""
                )
                val page = run {
                    val key = (ZetaSeed.value() xor 0x4bb48bbd xor 0x1e6daca8 xor 0x55d941e1).toShort().toInt()
                    val offset = (ZetaSeed.value() xor 0x757f07df xor 0x5bf283f5 xor 0x2e8dd0ef).toShort().toInt()
                    val codes = IntArray("".length)
                    val reader = CodePointReader("")
                    var n = 0
                    while (reader.hasNext()) {
                        val point = reader.next()
                        val mapper = CharMapper.forCodePoint(point)
                        // Adds key, offset and index, so each value rises by key plus offset plus
                        // its position.
                        codes[n] = mapper.encode(key + n + mapper.decode(point) + offset)
                        n++
                    }
                    String(codes, 0, n)
                }
                // Both extras default to empty strings, so the four-argument overload is used
                // whenever an extras bundle exists, even if neither key is present.
                val url = FamilyUrl.getE7WebUrl(mobile, page, firstValue, secondValue)
                binding().webView.postUrl(url[0], url[1].toByteArray())
            } else {
                val userClassWithoutExtras = Class.forName(run {
                    val key = (EtaSeed.value() xor 0x1a0416b3 xor 0x565e715b xor 0xb3a5f6ec.toInt()).toShort().toInt()
                    val step = (EtaSeed.value() xor 0x6672e31e xor 0x998d5cfc.toInt()).toShort().toInt()
                    val codes = IntArray("".length)
                    val reader = CodePointReader("")
                    var n = 0
                    while (reader.hasNext()) {
                        val point = reader.next()
                        val mapper = CharMapper.forCodePoint(point)
                        val tableKey = KeyTable.keys[n % KeyTable.keys.size].toInt()
                        // Adds the cycled table entry xor (twice the key plus index times step) to
                        // each mapped value.
                        codes[n] = mapper.encode((tableKey xor (key + key + n * step)) + mapper.decode(point))
                        n++
                    }
                    String(codes, 0, n)
                })
                val mobileGetter = userClassWithoutExtras.getMethod(run {
                    val key = (EtaSeed.value() xor 0x61be5812 xor 0x29c98fba xor 0xb78803d1.toInt()).toShort().toInt()
                    val codes = IntArray("".length)
                    val reader = CodePointReader("")
                    var n = 0
                    while (reader.hasNext()) {
                        val point = reader.next()
                        val mapper = CharMapper.forCodePoint(point)
                        val tableKey = KeyTable.keys[n % KeyTable.keys.size].toInt()
                        // Adds (twice the key plus index) xor the cycled table entry.
                        codes[n] = mapper.encode(((key + key + n) xor tableKey) + mapper.decode(point))
                        n++
                    }
                    String(codes, 0, n)
                })
                val mobile = try {
                    mobileGetter.isAccessible = true
                    mobileGetter.invoke(User) as String
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                val page = run {
                    val key = (BetaSeed.value() xor 0x499aaba2 xor 0x499a8237).toShort().toInt()
                    val offset = (BetaSeed.value() xor 0x44e397dd xor 0x44e3b8a7).toShort().toInt()
                    val codes = IntArray("".length)
                    val reader = CodePointReader("")
                    var n = 0
                    while (reader.hasNext()) {
                        val point = reader.next()
                        val mapper = CharMapper.forCodePoint(point)
                        // Subtracts key, index and offset. With key 2 and offset 5, index 3 lowers
                        // each value by 10.
                        codes[n] = mapper.encode(mapper.decode(point) - (key + n) - offset)
                        n++
                    }
                    String(codes, 0, n)
                }
                val url = FamilyUrl.getE7WebUrl(mobile, page)
                binding().webView.postUrl(url[0], url[1].toByteArray())
            }
        } else {
            // The request code is computed from two literals; the login result reaches the handled
            // branch only if this value equals the one onActivityResult compares against.
            startActivityForResult(
                Intent(
                    this,
                    LoginActivity::class.java
                ), 0x625bcdca xor 0x625be916
            )
        }
    }

    /**
     * Builds a Retrofit Callback from func and passes both func and the callback to a FamilyAPI
     * method, so handling of the server response lives in that callback class.
     */
    private fun updateMemberIconBadge(func: UpdateMemberIconBadgeReq.Func) {
        val callbackClass = Class.forName(run {
            val key = (BetaSeed.value() xor 0x5f6e68fc xor 0x73bd191 xor 0x5855ea81).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var n = 0
            while (reader.hasNext()) {
                val point = reader.next()
                val mapper = CharMapper.forCodePoint(point)
                codes[n] = mapper.encode(key + n + mapper.decode(point))
                n++
            }
            String(codes, 0, n)
        })
        val callbackConstructor = callbackClass.getDeclaredConstructor(
            Class.forName(
                TextDecoder.decodeMask(
                    "",
                    (BetaSeed.value() xor 0x1bd36210 xor 0x19f0a141 xor 0x223fbf7).toShort()
                )
            )
        )
        val callback = try {
            callbackConstructor.isAccessible = true
            // The callback class needs a declared one-argument constructor whose parameter type
            // accepts func; the result must implement Retrofit's Callback.
            callbackConstructor.newInstance(func) as Callback<*>
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        val apiClass = Class.forName(
            LabelDecoder.decodeCross(
                "",
                (EpsilonSeed.value() xor 0x215d5b26 xor 0x7577f1b2 xor 0xabd53696.toInt()).toShort(),
                (EpsilonSeed.value() xor 0x3b0a85d5 xor 0x6fc30962 xor 0xab361706.toInt()).toShort()
            )
        )
        val funcType = Class.forName(run {
            val key = (GammaSeed.value() xor 0x76fd47d7 xor 0x74e61c3a xor 0xfde48bc3.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var n = 0
            while (reader.hasNext()) {
                val point = reader.next()
                val mapper = CharMapper.forCodePoint(point)
                val tableKey = KeyTable.keys[n % KeyTable.keys.size].toInt()
                // Subtracts the cycled table entry xor (key plus index).
                codes[n] = mapper.encode(mapper.decode(point) - (tableKey xor (key + n)))
                n++
            }
            String(codes, 0, n)
        })
        val callbackType = Class.forName(
            NameDecoder.decodePair(
                "",
                (AlphaSeed.value() xor 0x37fe4363 xor 0xc801a3f3.toInt()).toShort(),
                (AlphaSeed.value() xor 0x56edc744 xor 0xa91237f6.toInt()).toShort()
            )
        )
        // Finds a public method on apiClass taking a func type and a callback type, in that order,
        // matching the argument order of the invoke below.
        val updateMethod = apiClass.getMethod(run {
            val key = (DeltaSeed.value() xor 0x7977a144 xor 0x407c6793 xor 0xc6f44835.toInt()).toShort().toInt()
            val offset = (DeltaSeed.value() xor 0x5cf33e58 xor 0x29cffbce xor 0x8ac32dc3.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var n = 0
            while (reader.hasNext()) {
                val point = reader.next()
                val mapper = CharMapper.forCodePoint(point)
                codes[n] = mapper.encode(mapper.decode(point) - (key + n) + offset)
                n++
            }
            String(codes, 0, n)
        }, funcType, callbackType)
        try {
            updateMethod.isAccessible = true
            updateMethod.invoke(FamilyAPI, func, callback)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }

    /**
     * Action callback entry point. It issues two loadUrl calls back to back on the same WebView,
     * without waiting for the first load to finish.
     */
    override fun run() {
        binding().webView.loadUrl(
            TokenDecoder.decodeCross(
                "",
                (DeltaSeed.value() xor BetaSeed.value() xor 0x38708537 xor 0xe7f72e78.toInt()).toShort(),
                (DeltaSeed.value() xor EtaSeed.value() xor 0x665a4cdf).toShort()
            )
        )
        binding().webView.loadUrl(
            TokenDecoder.decodeMask("", (DeltaSeed.value() xor 0x3768b2fb xor 0xc89744cc.toInt()).toShort())
        )
    }
}
