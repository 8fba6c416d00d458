/*
 * Shows a web page whose address, title, mode and request details arrive as intent extras.
 * Depending on the mode, it either loads the page at once or sends the user to LoginActivity first
 * and builds the final address when that screen returns. onCreate reads the extras into the
 * fields, and onActivityResult later reads only those fields to pick a branch, so it depends on
 * onCreate having run. Extra names, class names and method names are built at run time by decoder
 * helpers fed with Key* values. The helpers on Utils, FamilyUrl and User are reached through
 * reflection under those names. The companion computes EXTRA_* names the same way when the class
 * loads.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.ValueCallback
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import tw.com.eldevan.www.familymark.util.FamilyUrl
import tw.com.eldevan.www.familymark.util.User
import tw.com.eldevan.www.familymark.util.Utils
import tw.com.eldevan.www.familymark.login.LoginActivity

/**
 * Subclass of AuthPayloadEncoder. Every page load in this class goes through getBinding().webView,
 * and all decisions made in onCreate reach onActivityResult only through the fields below.
 */
class WebViewActivity3 : AuthPayloadEncoder() {

    /**
     * Chooses the branch in both onCreate and onActivityResult. It stays MODE_DEFAULT until
     * onCreate replaces it with the intent's value.
     */
    private var mode: Int = MODE_DEFAULT
    /**
     * Request kind, read only in MODE_DEFAULT. onActivityResult acts on 2, 3 and 5, and only kind
     * 5 causes onCreate to read extraKey and extraValue.
     */
    private var requestType: Int = 0
    /**
     * Key and value forwarded with url to a three-argument FamilyUrl method, for request type 5
     * and for the matching MODE_EXTRA actions. They stay empty when the intent lacks them or when
     * the checks in onCreate do not match.
     */
    private var extraKey: String = ""
    private var extraValue: String = ""
    private var filePathCallback2: ValueCallback<Array<Uri>>? = null
    /**
     * Assigned on every pass through onCreate, with an empty-string fallback, so onActivityResult
     * can read it without any initialisation check.
     */
    private lateinit var url: String
    /**
     * Assigned only in the MODE_EXTRA branch of onCreate. Reading it in any other mode would throw
     * UninitializedPropertyAccessException, which is why onActivityResult touches it only under
     * MODE_EXTRA.
     */
    private lateinit var action: String

    /**
     * Reads every extra, then branches once. When mode differs from defaultMode, the page waits
     * for LoginActivity. Otherwise url is loaded, posted, or handed to Utils at once. Each extra
     * name is rebuilt here on every call from 16-bit seeds, made by XOR-ing Key* values with
     * literals.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Captured once, so the same KeyEpsilon value is used on both sides of the bitwise select
        // in the first seed below.
        val titleSeed = KeyEpsilon.value()
        // The shape (a or b) and (a.inv() or b.inv()) keeps the bits set in exactly one operand,
        // so it equals a xor b. The same shape, and the select form (x.inv() and y) or (y.inv()
        // and z), recur throughout this class as ways of writing an XOR.
        val titleMask = (0x7da52f06 or 0x657263a9) and (2107977478.inv() or 1701995433.inv())
        // A missing title extra yields an empty toolbar title rather than null. Each .toShort()
        // keeps only the low 16 bits, read as signed: 0x12348765 becomes 0x8765, which is -30875.
        val title = intent.getStringExtra(
            TextDecoder.unpackPair(
                "",
                (KeyEpsilon.value() xor ((1717202490.inv() and titleSeed) or (titleSeed.inv() and 0x665a6e3a))).toShort(),
                (KeyEpsilon.value() xor (titleMask xor 0xe7288e71.toInt())).toShort()
            )
        )
        // The toolbar and the web view are set up before any branch below can load into
        // getBinding().webView.
        initToolbar(title ?: "")
        initWebView()

        // Two literal seeds. Each is XOR-ed again with KeyEpsilon and a further literal before
        // truncation to a short.
        val urlFirst = 0xf1d194a xor 0x2b134e1f
        val urlSecond = 0x2129deb9 xor 0x1a50b796
        // A missing url extra becomes an empty string, so the later startsWith, Uri.parse and
        // replace calls never receive null.
        url = intent.getStringExtra(
            CharDecoder.decodeForward(
                "",
                (KeyEpsilon.value() xor (urlFirst xor 0xdbf1d88e.toInt())).toShort(),
                (KeyEpsilon.value() xor (urlSecond xor 0xc486e0eb.toInt())).toShort()
            )
        ) ?: ""

        // Reduces to the XOR of its two literals, as explained above. It is then XOR-ed with a
        // KeyZeta value to form the first seed of the mode extra name.
        val modeMask = (0x1e67e5ec or 0xe19835cc.toInt()) and (510125548.inv() or (-510118452).inv())
        val modeSeed = KeyAlpha.value()
        val modeFirst = KeyZeta.value()
        val modeKey = StringUnmasker.unmaskPair(
            "",
            (modeMask xor modeFirst).toShort(),
            (KeyZeta.value() xor (modeSeed xor 0xbe435efe.toInt())).toShort()
        )
        // Fallback for the mode extra and, in MODE_DEFAULT, for requestType. It is also the value
        // mode is compared with to decide whether login comes first.
        val defaultMode = KeyBeta.value() xor (0x7e4df94d xor 0xc8acc403.toInt())
        mode = intent.getIntExtra(modeKey, defaultMode)

        // Builds a name one code point at a time, lowering each code point by key plus its
        // position. With key 3, code 104 at index 0 becomes 101, and the same code at index 2
        // becomes 99.
        val valueKey = run {
            // Truncating to a short and widening back keeps the key between -32768 and 32767
            // before it enters the per-character arithmetic.
            val key = (KeyDelta.value() xor (((808643007.inv() and 0x65ddee9a) or (1709043354.inv() and 0x3032e9bf)) xor 0xaa10cbbe.toInt())).toShort().toInt()
            // The buffer is sized by the source string's length, and String(codes, 0, index) keeps
            // only the entries the loop actually wrote.
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val c = reader.next()
                // CharCodec.of chooses a codec for each code point. The shift is applied between
                // that codec's toCode and fromCode, not to the raw character value.
                val codec = CharCodec.of(c)
                codes[index] = codec.fromCode(codec.toCode(c) - (key + index))
                index++
            }
            String(codes, 0, index)
        }
        // Extra name under which extraKey is read. valueKey above names the extra that fills
        // extraValue.
        val keyKey = run {
            val gamma = KeyGamma.value()
            val mask = (0x18df8962 or 0x9e3b7204.toInt()) and (417302882.inv() or (-1640271356).inv())
            TextDecoder.unpackRotated("", (KeyAlpha.value() xor (gamma xor mask)).toShort())
        }
        // One extra name read two ways: as an Int request type in MODE_DEFAULT, and as a String
        // action in MODE_EXTRA.
        val typeKey = TextDecoder.unpackPlain("", (KeyGamma.value() xor (0x7ddeee5d xor 0x7ddeecb6)).toShort())

        // Only the two declared modes are handled. Any other mode leaves requestType at 0,
        // extraKey and extraValue empty, and action uninitialised.
        when (mode) {
            MODE_DEFAULT -> {
                // A missing type extra falls back to defaultMode, the same value used as the mode
                // fallback.
                requestType = intent.getIntExtra(typeKey, defaultMode)
                // Only type 5 reads the key/value pair. For types 2 and 3, extraKey and extraValue
                // stay empty.
                if (requestType == 5) {
                    extraKey = intent.getStringExtra(keyKey) ?: ""
                    extraValue = intent.getStringExtra(valueKey) ?: ""
                }
            }
            MODE_EXTRA -> {
                // If the intent stores a non-String under this name, getStringExtra returns null,
                // and action becomes empty and matches neither name below.
                action = intent.getStringExtra(typeKey) ?: ""
                val theta = KeyTheta.value()
                val firstSeed = theta xor (0x8b6f718 xor 0xd73176ce.toInt())
                val alpha = KeyAlpha.value()
                // A case-insensitive match against either of two decoded names makes the key/value
                // pair available to onActivityResult. Any other action leaves both empty.
                if (action.equals(
                        StringUnmasker.unmaskMixed(
                            "",
                            (alpha xor firstSeed).toShort(),
                            (KeyAlpha.value() xor (0x49b73a2a xor 0x5b742b00 xor 0xed3cc19f.toInt())).toShort()
                        ),
                        ignoreCase = true
                    )
                    || action.equals(
                        run {
                            val secondAlpha = KeyAlpha.value()
                            KeyedDecoder.decodeKeyed("", (KeyEta.value() xor (secondAlpha xor 0xbe430172.toInt())).toShort())
                        },
                        ignoreCase = true
                    )
                ) {
                    extraKey = intent.getStringExtra(keyKey) ?: ""
                    extraValue = intent.getStringExtra(valueKey) ?: ""
                }
            }
        }

        // Any mode other than the default one goes through the login screen first
        if (mode != defaultMode) {
            // Request code 100 is the code onActivityResult checks. The page is not loaded here,
            // and nothing is shown until the login screen returns.
            startActivityForResult(Intent(this@WebViewActivity3, LoginActivity::class.java), 100)
        } else {
            // Prefix that decides between loading in this view and handing off to Utils. Both
            // seeds mix literals with KeyZeta.
            val prefixFirst = ((-728169177).inv() and 0x2b66af19) or (728149785.inv() and 0xd4990527.toInt())
            val prefixMask = (0x24ee9caf or 0x37b399e4) and (619617455.inv() or 934517220.inv())
            val prefixSecond = prefixMask xor 0xeca284ab.toInt()
            val prefix = ShiftDecoder.shiftPair(
                "",
                (prefixFirst xor KeyZeta.value()).toShort(),
                (KeyZeta.value() xor prefixSecond).toShort()
            )
            // URLs carrying the decoded prefix stay in this web view. Any other url, including an
            // empty one, takes the reflective hand-off branch.
            if (url.startsWith(prefix)) {
                val postFirst = KeyZeta.value() xor ((192550531.inv() and 0x618d91fc) or (1636667900.inv() and 0xb7a1683))
                val postSecond = KeyZeta.value() xor 0x6af7b028
                // POST is chosen only when the decoded boolean extra is present and true. A
                // missing extra falls back to false, which means a plain loadUrl.
                val isPost = intent.getBooleanExtra(
                    KeyedDecoder.decodeKeyedPair(
                        "",
                        (postFirst xor KeyGamma.value()).toShort(),
                        (postSecond xor KeyGamma.value()).toShort()
                    ),
                    false
                )
                if (isPost) {
                    val dataMask = (0x22032e09 or 0x7513c7cd) and (570633737.inv() or 1964230605.inv())
                    // postUrl sends the byte array as the request body. A missing data extra posts
                    // an empty body instead of failing.
                    getBinding().webView.postUrl(
                        url,
                        intent.getByteArrayExtra(
                            TextDecoder.unpackMixed("", (KeyGamma.value() xor (dataMask xor 0x5710fe45)).toShort())
                        ) ?: ByteArray(0)
                    )
                } else {
                    getBinding().webView.loadUrl(url)
                }
            } else {
                // Action for the Intent below. Each code point is lowered by first plus its index,
                // then by second. With first 2 and second 1, code 100 at index 3 becomes 94.
                val actionName = run {
                    val mask = (0x1825a4bd or 0x717dd0a2) and (405120189.inv() or 1904070818.inv())
                    val firstSeed = mask xor 0x96a7bdb3.toInt()
                    val secondSeed = (0x33fcc670 or 0xcc034cba.toInt()) and (872203888.inv() or (-872198982).inv())
                    val first = (firstSeed xor KeyEta.value()).toShort().toInt()
                    val second = (KeyEta.value() xor secondSeed).toShort().toInt()
                    val codes = IntArray("".length)
                    val reader = CodePointReader("")
                    var index = 0
                    while (reader.hasNext()) {
                        val c = reader.next()
                        val codec = CharCodec.of(c)
                        codes[index] = codec.fromCode(codec.toCode(c) - (first + index) - second)
                        index++
                    }
                    String(codes, 0, index)
                }
                // Here the shift is added: key plus index plus the code. Key -4, index 1 and code
                // 70 give 67.
                val className = run {
                    val key = (KeyDelta.value() xor ((0x720e2e55 or 0x8df1be50.toInt()) and (1913531989.inv() or (-1913536944).inv()))).toShort().toInt()
                    val codes = IntArray("".length)
                    val reader = CodePointReader("")
                    var index = 0
                    while (reader.hasNext()) {
                        val c = reader.next()
                        val codec = CharCodec.of(c)
                        codes[index] = codec.fromCode(key + index + codec.toCode(c))
                        index++
                    }
                    String(codes, 0, index)
                }
                // The key counts three times before index is added. Key 2 at index 0 raises code
                // 65 to 71.
                val firstParamName = run {
                    val key = (KeyBeta.value() xor (0x13772857 xor 0xec88f5e2.toInt())).toShort().toInt()
                    val codes = IntArray("".length)
                    val reader = CodePointReader("")
                    var index = 0
                    while (reader.hasNext()) {
                        val c = reader.next()
                        val codec = CharCodec.of(c)
                        codes[index] = codec.fromCode(key + key + key + index + codec.toCode(c))
                        index++
                    }
                    String(codes, 0, index)
                }
                val secondParamSeed = 0x11d08c9b xor 0xee2f0548.toInt()
                // Second parameter type of the looked-up method. The args array passes the
                // activity first and viewIntent second, so the two decoded types must accept them
                // in that order.
                val secondParamName = CharDecoder.decodeBackward(
                    "",
                    (secondParamSeed xor KeyAlpha.value()).toShort(),
                    (KeyAlpha.value() xor (((-1317273138).inv() and 0x4e83c1d3) or (1317257683.inv() and 0xb17c01ce.toInt()))).toShort()
                )
                val methodSeed = ((0x566b5984 or 0x7d4dc9f9) and (1449875844.inv() or 2102249977.inv())) xor 0xd4d97c81.toInt()
                val methodName = KeyedDecoder.decodeName("", (KeyZeta.value() xor methodSeed).toShort())
                // Hand the URL to Utils; close the screen if that fails
                try {
                    // Uri.parse does not validate its input. A malformed url only causes trouble
                    // when the invoked method uses the intent, which still ends in the catch
                    // below.
                    val viewIntent = Intent(actionName, Uri.parse(url))
                    // An unknown class name makes Class.forName throw ClassNotFoundException,
                    // which the outer catch turns into finish().
                    val target = Class.forName(className)
                    val parameterTypes = arrayOfNulls<Class<*>>(2)
                    parameterTypes[0] = Class.forName(firstParamName)
                    parameterTypes[1] = Class.forName(secondParamName)
                    val args = arrayOf<Any?>(this@WebViewActivity3, viewIntent)
                    // getMethod finds only public methods, inherited ones included, whose
                    // parameter types match exactly. NoSuchMethodException also ends in finish().
                    val method: Method = target.getMethod(methodName, *parameterTypes)
                    try {
                        // invoke runs the method with the Utils object as receiver and the
                        // activity and viewIntent as arguments.
                        method.isAccessible = true
                        method.invoke(Utils, *args)
                    } catch (e: InvocationTargetException) {
                        // Unwraps the reflective wrapper so that the outer catch sees the method's
                        // own exception. The !! raises NullPointerException when there is no
                        // cause, and the outer catch handles that too.
                        throw e.cause!!
                    }
                } catch (e: Exception) {
                    // Any failure in the lookups or in the call closes the activity rather than
                    // leaving an empty page on screen.
                    finish()
                }
            }
        }
    }

    /**
     * Only request code 100, the login screen, is handled. Result 100 builds pageUrl and loads it.
     * Result 102 passes a BannerLoader intent to a Utils method and then finishes. Any other
     * result code leaves the activity open with nothing loaded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) {
            if (resultCode != 100) {
                if (resultCode == 102) {
                    // Built here but not started directly. It is passed as the second argument to
                    // the Utils method found below.
                    val bannerIntent = Intent(this@WebViewActivity3, BannerLoader::class.java)
                    // Each code point is lowered by three times key plus its index. Key 1, index 2
                    // and code 80 give 75.
                    val className = run {
                        val beta = KeyBeta.value()
                        val seed = beta xor (0x73acb20e xor 0x3ab2434b)
                        val key = (seed xor KeyGamma.value()).toShort().toInt()
                        val codes = IntArray("".length)
                        val reader = CodePointReader("")
                        var index = 0
                        while (reader.hasNext()) {
                            val c = reader.next()
                            val codec = CharCodec.of(c)
                            codes[index] = codec.fromCode(codec.toCode(c) - (key + key + key + index))
                            index++
                        }
                        String(codes, 0, index)
                    }
                    val target = Class.forName(className)
                    // The array size comes from a KeyEta value at run time. Slots 0 and 1 are
                    // written below, so the size must be at least 2, or an
                    // ArrayIndexOutOfBoundsException follows.
                    val parameterTypes = arrayOfNulls<Class<*>>(KeyEta.value() xor (0x4f7c444 xor 0xbf895e64.toInt()))
                    parameterTypes[0] = Class.forName(run {
                        // This shift is index XOR key, not a sum. With key 5, index 3 subtracts 6,
                        // so code 90 becomes 84.
                        val seed = ((273304004.inv() and 0x4ad5bf70) or (1255522160.inv() and 0x104a49c4)) xor 0xa5605628.toInt()
                        val key = (seed xor KeyAlpha.value()).toShort().toInt()
                        val codes = IntArray("".length)
                        val reader = CodePointReader("")
                        var index = 0
                        while (reader.hasNext()) {
                            val c = reader.next()
                            val codec = CharCodec.of(c)
                            codes[index] = codec.fromCode(codec.toCode(c) - (index xor key))
                            index++
                        }
                        String(codes, 0, index)
                    })
                    parameterTypes[1] = Class.forName(run {
                        val epsilon = KeyEpsilon.value()
                        // first, index and second are all added to the code. With first 1, second
                        // 2 and index 0, code 60 becomes 63.
                        val first = (KeyZeta.value() xor (epsilon xor 0x665a6f03)).toShort().toInt()
                        val second = (KeyZeta.value() xor (0x8d08ed9 xor 0xf72f18f4.toInt())).toShort().toInt()
                        val codes = IntArray("".length)
                        val reader = CodePointReader("")
                        var index = 0
                        while (reader.hasNext()) {
                            val c = reader.next()
                            val codec = CharCodec.of(c)
                            codes[index] = codec.fromCode(first + index + codec.toCode(c) + second)
                            index++
                        }
                        String(codes, 0, index)
                    })
                    // Sized at run time the same way as parameterTypes. It must hold at least the
                    // activity in slot 0 and bannerIntent in slot 1.
                    val args = arrayOfNulls<Any>(KeyBeta.value() xor ((0x55a7413a or 0x1cb98389) and (1437024570.inv() or 481919881.inv())))
                    args[0] = this@WebViewActivity3
                    args[1] = bannerIntent
                    // The shift cycles through KeyTable.values: (first + first + index * second)
                    // XOR table[index mod size] is added to each code. With first 1, second 2,
                    // index 1 and entry 3, 4 xor 3 = 7 is added. An empty table would make index %
                    // table.size throw ArithmeticException.
                    val methodName = run {
                        val beta = KeyBeta.value()
                        val first = (KeyEpsilon.value() xor (((-53573288).inv() and 0x331007d) or (53543037.inv() and 0xfcce8958.toInt()))).toShort().toInt()
                        val second = (KeyEpsilon.value() xor (beta xor 0xb6e13014.toInt())).toShort().toInt()
                        val table = KeyTable.values
                        val codes = IntArray("".length)
                        val reader = CodePointReader("")
                        var index = 0
                        while (reader.hasNext()) {
                            val c = reader.next()
                            val codec = CharCodec.of(c)
                            val entry = table[index % table.size].toInt()
                            codes[index] = codec.fromCode(((first + first + index * second) xor entry) + codec.toCode(c))
                            index++
                        }
                        String(codes, 0, index)
                    }
                    val method: Method = target.getMethod(methodName, *parameterTypes)
                    // Unlike onCreate, nothing in this method catches a failure. An exception from
                    // the lookup or the call leaves onActivityResult, and finish() is skipped.
                    try {
                        method.isAccessible = true
                        method.invoke(Utils, *args)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    // Reached only when the invoked method returns normally.
                    finish()
                }
            } else {
                // Each matching branch below overwrites pageUrl. A request type or action that
                // matches no branch keeps the initial value, and loadUrl still runs with it.
                var pageUrl = ""
                when (mode) {
                    // Types 2 and 3 pass only url to a one-argument FamilyUrl method. Type 5 adds
                    // extraKey and extraValue as the second and third arguments.
                    MODE_DEFAULT -> when (requestType) {
                        2 -> {
                            // Lowered by key plus index, the same rule as valueKey in onCreate,
                            // but with a key mixed from KeyTheta and KeyAlpha.
                            val className = run {
                                val theta = KeyTheta.value()
                                val key = ((theta xor 0xdf87c7a0.toInt()) xor KeyAlpha.value()).toShort().toInt()
                                val codes = IntArray("".length)
                                val reader = CodePointReader("")
                                var index = 0
                                while (reader.hasNext()) {
                                    val c = reader.next()
                                    val codec = CharCodec.of(c)
                                    codes[index] = codec.fromCode(codec.toCode(c) - (key + index))
                                    index++
                                }
                                String(codes, 0, index)
                            }
                            val target = Class.forName(className)
                            val parameterTypes = arrayOfNulls<Class<*>>(1)
                            parameterTypes[0] = Class.forName(run {
                                // The key counts twice before index is added. Key 4 at index 1
                                // raises code 50 to 59.
                                val key = (KeyDelta.value() xor (((0x21238245 or 0x70f1dd5c) and (555975237.inv() or 1894899036.inv())) xor 0xae2da899.toInt())).toShort().toInt()
                                val codes = IntArray("".length)
                                val reader = CodePointReader("")
                                var index = 0
                                while (reader.hasNext()) {
                                    val c = reader.next()
                                    val codec = CharCodec.of(c)
                                    codes[index] = codec.fromCode(key + key + index + codec.toCode(c))
                                    index++
                                }
                                String(codes, 0, index)
                            })
                            val args = arrayOf<Any?>(url)
                            val eta = KeyEta.value()
                            val method: Method = target.getMethod(
                                TextDecoder.unpackPlain("", (KeyGamma.value() xor (eta xor 0xbb7ede08.toInt())).toShort()),
                                *parameterTypes
                            )
                            // Exceptions from inside the FamilyUrl method are unwrapped and
                            // rethrown. This method does not catch them.
                            val result = try {
                                method.isAccessible = true
                                method.invoke(FamilyUrl, *args)
                            } catch (e: InvocationTargetException) {
                                throw e.cause!!
                            }
                            // A null or non-String result makes this cast throw before pageUrl
                            // changes.
                            pageUrl = result as String
                        }
                        3 -> {
                            // Both class seeds reduce to XORs of literals, and each is then XOR-ed
                            // with KeyGamma before truncation.
                            val classFirst = (0x7c6a422a or 0x7c6a0ef0) and (2087338538.inv() or 2087325424.inv())
                            val classSecond = 0x1b71ee72 xor 0x1b71f93d
                            val target = Class.forName(
                                TextDecoder.unpackPair(
                                    "",
                                    (KeyGamma.value() xor classFirst).toShort(),
                                    (KeyGamma.value() xor classSecond).toShort()
                                )
                            )
                            val parameterTypes = arrayOfNulls<Class<*>>(1)
                            parameterTypes[0] = Class.forName(run {
                                val delta = KeyDelta.value()
                                // first and index are subtracted, then second is added back. With
                                // first 5, second 2 and index 1, code 70 becomes 66.
                                val first = (KeyGamma.value() xor ((0x4dcfd8c xor 0x65cb0e20) xor delta)).toShort().toInt()
                                val second = (KeyGamma.value() xor ((0x4b7d0e9c or 0x4b7d6c67) and (1266486940.inv() or 1266510951.inv()))).toShort().toInt()
                                val codes = IntArray("".length)
                                val reader = CodePointReader("")
                                var index = 0
                                while (reader.hasNext()) {
                                    val c = reader.next()
                                    val codec = CharCodec.of(c)
                                    codes[index] = codec.fromCode(codec.toCode(c) - (first + index) + second)
                                    index++
                                }
                                String(codes, 0, index)
                            })
                            val args = arrayOf<Any?>(url)
                            // Name of the one-argument method: the code plus first plus index,
                            // minus second. For example, 60 + 3 + 0 - 1 = 62.
                            val methodName = run {
                                val firstSeed = (1178523557.inv() and 0x463e8f47) or (1178505031.inv() and 0x463ed7a5)
                                val secondSeed = KeyEta.value() xor (0x270ee39c xor 0x9c7011c7.toInt())
                                val first = (firstSeed xor KeyGamma.value()).toShort().toInt()
                                val second = (KeyGamma.value() xor secondSeed).toShort().toInt()
                                val codes = IntArray("".length)
                                val reader = CodePointReader("")
                                var index = 0
                                while (reader.hasNext()) {
                                    val c = reader.next()
                                    val codec = CharCodec.of(c)
                                    codes[index] = codec.fromCode(first + index + codec.toCode(c) - second)
                                    index++
                                }
                                String(codes, 0, index)
                            }
                            val method: Method = target.getMethod(methodName, *parameterTypes)
                            val result = try {
                                method.isAccessible = true
                                method.invoke(FamilyUrl, *args)
                            } catch (e: InvocationTargetException) {
                                throw e.cause!!
                            }
                            pageUrl = result as String
                        }
                        // Needs a three-parameter method. The decoded type names must match the
                        // order url, extraKey, extraValue used in args.
                        5 -> {
                            val beta = KeyBeta.value()
                            val classFirst = beta xor (((-2027528217).inv() and 0x31c77c58) or (835157080.inv() and 0x87265fe7.toInt()))
                            val classSecond = 0x53cb5a70 xor 0x2a5b7ea4 xor 0x866f8631.toInt()
                            val target = Class.forName(
                                CharDecoder.decodeStepped(
                                    "",
                                    (classFirst xor KeyZeta.value()).toShort(),
                                    (KeyZeta.value() xor classSecond).toShort()
                                )
                            )
                            // A fixed size of three, matching the three arguments passed below.
                            val parameterTypes = arrayOfNulls<Class<*>>(3)
                            val alpha = KeyAlpha.value()
                            parameterTypes[0] = Class.forName(
                                ShiftDecoder.shiftSingle("", (KeyEpsilon.value() xor (alpha xor 0xbe432913.toInt())).toShort())
                            )
                            val secondBeta = KeyBeta.value()
                            parameterTypes[1] = Class.forName(
                                KeyedDecoder.decodeIndexed("", (KeyGamma.value() xor (secondBeta xor (0x466019bb xor 0xf7e97ed))).toShort())
                            )
                            val thirdFirst = 0x6ff4750 xor 0xf9009336.toInt()
                            val delta = KeyDelta.value()
                            val thirdSecond = ((-553426724).inv() and 0x41eb4871) or (1105938545.inv() and 0xdf0360dc.toInt())
                            parameterTypes[2] = Class.forName(
                                CharDecoder.decodeBackward(
                                    "",
                                    (KeyEta.value() xor thirdFirst).toShort(),
                                    (KeyEta.value() xor (delta xor thirdSecond)).toShort()
                                )
                            )
                            val args = arrayOf<Any?>(url, extraKey, extraValue)
                            // Each code point is lowered by the table entry XOR (key + index). Key
                            // 2, index 1 and entry 6 give 6 xor 3 = 5 taken away.
                            val methodName = run {
                                val seed = ((-1400684710).inv() and 0x537cbc7f) or (1400683647.inv() and 0xac833f5a.toInt())
                                val key = (seed xor KeyBeta.value()).toShort().toInt()
                                val table = KeyTable.values
                                val codes = IntArray("".length)
                                val reader = CodePointReader("")
                                var index = 0
                                while (reader.hasNext()) {
                                    val c = reader.next()
                                    val codec = CharCodec.of(c)
                                    val entry = table[index % table.size].toInt()
                                    codes[index] = codec.fromCode(codec.toCode(c) - (entry xor (key + index)))
                                    index++
                                }
                                String(codes, 0, index)
                            }
                            val method: Method = target.getMethod(methodName, *parameterTypes)
                            val result = try {
                                method.isAccessible = true
                                method.invoke(FamilyUrl, *args)
                            } catch (e: InvocationTargetException) {
                                throw e.cause!!
                            }
                            pageUrl = result as String
                        }
                    }
                    // Three outcomes by action. One name fills a placeholder in url with a value
                    // from User. Two other names call FamilyUrl with url and the stored pair. Any
                    // other action leaves pageUrl unchanged.
                    MODE_EXTRA -> {
                        val userFirst = (0x59bd945f or 0xa642633d.toInt()) and (1505596511.inv() or (-1505598659).inv())
                        val theta = KeyTheta.value()
                        val userSecond = (0x3a265a36 or 0xe5a18a7c.toInt()) and (975591990.inv() or (-442398084).inv())
                        if (action.equals(
                                StringUnmasker.unmaskMixed(
                                    "",
                                    (KeyDelta.value() xor userFirst).toShort(),
                                    (KeyDelta.value() xor (theta xor userSecond)).toShort()
                                ),
                                ignoreCase = true
                            )
                        ) {
                            // Class whose no-argument method supplies the value that replaces the
                            // placeholder in url.
                            val className = run {
                                val seed = KeyZeta.value() xor 0x6af7fd43
                                val key = (seed xor KeyGamma.value()).toShort().toInt()
                                val codes = IntArray("".length)
                                val reader = CodePointReader("")
                                var index = 0
                                while (reader.hasNext()) {
                                    val c = reader.next()
                                    val codec = CharCodec.of(c)
                                    codes[index] = codec.fromCode(codec.toCode(c) - (key + key + key + index))
                                    index++
                                }
                                String(codes, 0, index)
                            }
                            val target = Class.forName(className)
                            // Empty parameter and argument arrays select the no-argument method,
                            // and User is its receiver.
                            val parameterTypes = arrayOfNulls<Class<*>>(0)
                            val args = arrayOfNulls<Any>(0)
                            val nameSeed = (0x478372b5 or 0x478364fd) and (1199796917.inv() or 1199793405.inv())
                            val method: Method = target.getMethod(
                                StringUnmasker.unmaskShort("", (KeyTheta.value() xor nameSeed).toShort()),
                                *parameterTypes
                            )
                            val result = try {
                                method.isAccessible = true
                                method.invoke(User, *args)
                            } catch (e: InvocationTargetException) {
                                throw e.cause!!
                            }
                            // A null or non-String result makes this cast throw before url is
                            // touched.
                            val userValue = result as String
                            val placeholderFirst = ((567499860.inv() and 0x660fa5ec) or (1712301548.inv() and 0x21d35c54)) xor 0xb8237819.toInt()
                            val placeholderSecond = ((-11504750).inv() and 0xaf91db) or (11506139.inv() and 0xaf8c6d.inv())
                            // The placeholder text searched for in url is decoded from two seeds
                            // mixing literals with KeyEpsilon.
                            val placeholder = ShiftDecoder.shiftPair(
                                "",
                                (placeholderFirst xor KeyEpsilon.value()).toShort(),
                                (KeyEpsilon.value() xor placeholderSecond).toShort()
                            )
                            // replace substitutes every occurrence of the placeholder. When url
                            // contains none, pageUrl ends up equal to url.
                            pageUrl = url.replace(placeholder, userValue)
                        } else {
                            val secondTheta = KeyTheta.value()
                            val first = secondTheta xor 0xdf87d9a7.toInt()
                            val second = KeyGamma.value() xor (((-1233718366).inv() and 0x309234a4) or (814888100.inv() and 0xb676f3a2.toInt()))
                            val key = (first xor KeyZeta.value()).toShort().toInt()
                            val step = (KeyZeta.value() xor second).toShort().toInt()
                            // The value added to each code is the table entry XOR (2 * key + index
                            // * step). With key 1, step 3, index 2 and entry 4, that is 4 xor 8 =
                            // 12.
                            val alternateAction = run {
                                val table = KeyTable.values
                                val codes = IntArray("".length)
                                val reader = CodePointReader("")
                                var index = 0
                                while (reader.hasNext()) {
                                    val c = reader.next()
                                    val codec = CharCodec.of(c)
                                    val entry = table[index % table.size].toInt()
                                    codes[index] = codec.fromCode((entry xor (key + key + index * step)) + codec.toCode(c))
                                    index++
                                }
                                String(codes, 0, index)
                            }
                            // Matching either name sends url plus the stored extraKey and
                            // extraValue to FamilyUrl. Those hold whatever onCreate read, or empty
                            // strings if its own action check did not match.
                            if (action.equals(alternateAction, ignoreCase = true)
                                || action.equals(
                                    run {
                                        val seed = KeyZeta.value() xor (0x6948f915 xor 0xfc40e60c.toInt())
                                        TextDecoder.unpackMixed("", (KeyBeta.value() xor seed).toShort())
                                    },
                                    ignoreCase = true
                                )
                            ) {
                                val classSeed = KeyGamma.value() xor 0x86e4be1a.toInt()
                                val classKey = (KeyBeta.value() xor (0x11561dd8 xor 0xeea98fb7.toInt())).toShort().toInt()
                                val classShift = (classSeed xor KeyBeta.value()).toShort().toInt()
                                // Lowered by classKey plus index, then by classShift. For example,
                                // 90 - (4 + 0) - 1 = 85.
                                val className = run {
                                    val codes = IntArray("".length)
                                    val reader = CodePointReader("")
                                    var index = 0
                                    while (reader.hasNext()) {
                                        val c = reader.next()
                                        val codec = CharCodec.of(c)
                                        codes[index] = codec.fromCode(codec.toCode(c) - (classKey + index) - classShift)
                                        index++
                                    }
                                    String(codes, 0, index)
                                }
                                val target = Class.forName(className)
                                // Sized from a KeyBeta value at run time. Three slots are filled
                                // below, so the size must be at least 3.
                                val parameterTypes = arrayOfNulls<Class<*>>(KeyBeta.value() xor 0x491ec2b2)
                                val firstParamSeed = (428577503.inv() and 0x198bff8b) or (428605323.inv() and 0x198b92df)
                                parameterTypes[0] = Class.forName(
                                    ShiftDecoder.shiftSingle("", (KeyGamma.value() xor firstParamSeed).toShort())
                                )
                                parameterTypes[1] = Class.forName(run {
                                    val paramKey = (KeyEpsilon.value() xor (0x303fa02a xor 0xcfc072b2.toInt())).toShort().toInt()
                                    val codes = IntArray("".length)
                                    val reader = CodePointReader("")
                                    var index = 0
                                    while (reader.hasNext()) {
                                        val c = reader.next()
                                        val codec = CharCodec.of(c)
                                        // paramKey counts three times, plus index. With paramKey 1
                                        // and index 2, code 40 becomes 45.
                                        codes[index] = codec.fromCode(paramKey + paramKey + paramKey + index + codec.toCode(c))
                                        index++
                                    }
                                    String(codes, 0, index)
                                })
                                parameterTypes[2] = Class.forName(run {
                                    val zeta = KeyZeta.value()
                                    val delta = KeyDelta.value()
                                    val deltaSeed = delta xor 0x9ee86bc0.toInt()
                                    // Each code point is lowered by the table entry XOR (index *
                                    // paramStep + offset). With offset 1, step 2, index 1 and
                                    // entry 5, that is 5 xor 3 = 6.
                                    val offset = (KeyEpsilon.value() xor (zeta xor 0x95084f61.toInt())).toShort().toInt()
                                    val paramStep = (KeyEpsilon.value() xor deltaSeed).toShort().toInt()
                                    val table = KeyTable.values
                                    val codes = IntArray("".length)
                                    val reader = CodePointReader("")
                                    var index = 0
                                    while (reader.hasNext()) {
                                        val c = reader.next()
                                        val codec = CharCodec.of(c)
                                        val entry = table[index % table.size].toInt()
                                        codes[index] = codec.fromCode(codec.toCode(c) - (entry xor (index * paramStep + offset)))
                                        index++
                                    }
                                    String(codes, 0, index)
                                })
                                // Arguments follow the order of the three parameter types, url,
                                // extraKey, extraValue, so the run-time size must be at least
                                // three.
                                val args = arrayOfNulls<Any>(KeyDelta.value() xor (0x76d74678 xor 0x17c0ea1a))
                                args[0] = url
                                args[1] = extraKey
                                args[2] = extraValue
                                val nameTheta = KeyTheta.value()
                                val nameSeed = nameTheta xor ((0x79946929 or 0xa613958c.toInt()) and (2039769385.inv() or (-1508665972).inv()))
                                val method: Method = target.getMethod(
                                    KeyedDecoder.decodeName("", (nameSeed xor KeyAlpha.value()).toShort()),
                                    *parameterTypes
                                )
                                val result = try {
                                    method.isAccessible = true
                                    method.invoke(FamilyUrl, *args)
                                } catch (e: InvocationTargetException) {
                                    throw e.cause!!
                                }
                                pageUrl = result as String
                            }
                        }
                    }
                }
                // Loads whatever the selected branch produced, always through loadUrl. The POST
                // flag read in onCreate is not consulted on this path.
                getBinding().webView.loadUrl(pageUrl)
            }
        }
    }

    /**
     * Names computed once, at class initialisation, from Key* values and the same decoder helpers
     * used in onCreate.
     */
    companion object {

        /**
         * Selects the request-type branches in onCreate and onActivityResult.
         */
        const val MODE_DEFAULT = 0

        /**
         * Selects the action branches, where the type extra is read as a String and kept in
         * action.
         */
        const val MODE_EXTRA = 1

        @JvmField
        val EXTRA_TITLE: String = run {
            val seed = KeyAlpha.value() xor ((420002418.inv() and 0x58b461ba) or (1488216506.inv() and 0x1908ba72))
            val mask = KeyBeta.value() xor (0x30ae6e72 xor 0x79b0c4db)
            TextDecoder.unpackPair("", (KeyGamma.value() xor seed).toShort(), (mask xor KeyGamma.value()).toShort())
        }

        @JvmField
        val EXTRA_URL: String = run {
            // Lowered by offset plus index, then raised by shift. For example, 100 - (3 + 1) + 2 =
            // 98.
            val firstSeed = KeyBeta.value() xor 0xb6e13935.toInt()
            val secondSeed = ((-221768693).inv() and 0xd37e256) or (221766230.inv() and 0xf2c8140b.toInt())
            val offset = (KeyAlpha.value() xor firstSeed).toShort().toInt()
            val shift = (KeyAlpha.value() xor secondSeed).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val c = reader.next()
                val codec = CharCodec.of(c)
                codes[index] = codec.fromCode(codec.toCode(c) - (offset + index) + shift)
                index++
            }
            String(codes, 0, index)
        }

        @JvmField
        val EXTRA_MODE: String = run {
            val first = 0x8483458 xor 0xf7b7f357.toInt()
            // Reduces to the XOR of its two literals before being mixed with KeyDelta for
            // unmaskPair.
            val second = (0xbce25e3 or 0xf431cd1d.toInt()) and (198059491.inv() or (-198062819).inv())
            StringUnmasker.unmaskPair("", (KeyDelta.value() xor first).toShort(), (KeyDelta.value() xor second).toShort())
        }

        @JvmField
        val EXTRA_TYPE: String = run {
            val seed = ((-1451165074).inv() and 0x567f6f03) or (1451192067.inv() and 0xa980fa6e.toInt())
            StringUnmasker.unmaskSingle("", (KeyEpsilon.value() xor seed).toShort())
        }

        @JvmField
        val EXTRA_KEY: String = run {
            val seed = (0x4d99efc5 xor 0x1a70df47) xor 0xa816ced1.toInt()
            TextDecoder.unpackRotated("", (KeyAlpha.value() xor seed).toShort())
        }

        @JvmField
        val EXTRA_VALUE: String = run {
            // The key counts twice, plus index. Key 3 at index 0 lowers code 70 to 64.
            val seed = ((-574044355).inv() and 0x22376b14) or (574057236.inv() and 0xddc8c73d.toInt())
            val key = (KeyZeta.value() xor seed).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val c = reader.next()
                val codec = CharCodec.of(c)
                codes[index] = codec.fromCode(codec.toCode(c) - (key + key + index))
                index++
            }
            String(codes, 0, index)
        }

        @JvmField
        val EXTRA_IS_POST: String = run {
            val delta = KeyDelta.value()
            // The bitwise select equals delta XOR 0x6117ac1b, because the complemented literal has
            // the same value as the other one.
            val seed = (1628941339.inv() and delta) or (delta.inv() and 0x6117ac1b)
            val key = (KeyGamma.value() xor seed).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val c = reader.next()
                val codec = CharCodec.of(c)
                // Adds key XOR index to each code. With key 6 and index 1 that adds 7, so code 60
                // becomes 67.
                codes[index] = codec.fromCode((key xor index) + codec.toCode(c))
                index++
            }
            String(codes, 0, index)
        }

        @JvmField
        val EXTRA_POST_DATA: String = run {
            // Both seeds come from literal pairs and are XOR-ed with KeyGamma before unmaskMixed
            // turns them into the name.
            val first = (579247863.inv() and 0x2286919b) or (579244443.inv() and 0x22869ef7)
            val second = KeyZeta.value() xor ((0x7c32d12f or 0x16c51a3f) and (2083705135.inv() or 382016063.inv()))
            StringUnmasker.unmaskMixed("", (KeyGamma.value() xor first).toShort(), (KeyGamma.value() xor second).toShort())
        }
    }
}
