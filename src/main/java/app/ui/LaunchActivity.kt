/*
 * An activity that, on creation, gets the included layout's root ConstraintLayout by reflection
 * and passes it to showAndSelect, sets a string resource through setTextAndClick, calls
 * setupViews(null), and then reflectively invokes a declared no-argument method on itself. Each
 * reflective class and method name is rebuilt at runtime from encoded text with keys from several
 * int sources, and each InvocationTargetException is unwrapped to its cause. checkLoginAndRoute
 * reads a Boolean from User to choose between a reflective route and LoginActivity with request
 * code 100. onActivityResult finishes, calls a Utils method with a BannerLoader intent, or invokes
 * a handler, and loadFamilyUrl loads a string read from FamilyUrl into settings.webView.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import java.lang.reflect.InvocationTargetException
import tw.com.eldevan.www.familymark.util.FamilyUrl
import tw.com.eldevan.www.familymark.util.User
import tw.com.eldevan.www.familymark.util.Utils
import tw.com.eldevan.www.familymark.login.LoginActivity

class LaunchActivity : AuthPayloadEncoder() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // content is the receiver of the reflective root accessor invoked below.
        val content = binding.includeLayout

        // Class and method names below are stored encoded and resolved at runtime
        val layoutClassKey = MaskSource.nextInt() xor 0x491EAF4D
        val layoutClassShift = (KeySource.nextInt() xor layoutClassKey).toShort()
        val layoutClassCodes = IntArray("".length)
        val layoutClassCursor = StringCursor("")
        var layoutClassLength = 0
        while (layoutClassCursor.hasNext()) {
            val ch = layoutClassCursor.next()
            val codec = CharCodec.of(ch)
            layoutClassCodes[layoutClassLength] =
                codec.encode((layoutClassShift.toInt() xor layoutClassLength) + codec.decode(ch))
            layoutClassLength++
        }
        val layoutClass = Class.forName(String(layoutClassCodes, 0, layoutClassLength))

        val rootKey = MaskSource.nextInt() xor 0x491EF138
        val rootShift = (KeySource.nextInt() xor 0x41C9).toShort()
        val rootStep = (KeySource.nextInt() xor rootKey).toShort()
        val rootCodes = IntArray("".length)
        val rootCursor = StringCursor("")
        var rootLength = 0
        while (rootCursor.hasNext()) {
            val ch = rootCursor.next()
            val codec = CharCodec.of(ch)
            // The step scales the index before the XOR: with rootStep 2 and rootShift 1, index 3
            // is raised by (3 * 2) xor 1 = 7.
            val mixed = (rootLength * rootStep) xor rootShift.toInt()
            rootCodes[rootLength] = codec.encode(mixed + codec.decode(ch))
            rootLength++
        }
        // Without parameter types, only a public no-argument method matches.
        val rootMethod = layoutClass.getMethod(String(rootCodes, 0, rootLength))
        val root = try {
            rootMethod.isAccessible = true
            rootMethod.invoke(content)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        val layout = root as ConstraintLayout
        // These three calls run before the reflective call at the end, so the layout, text and
        // views are in place when it runs.
        showAndSelect(layout)
        // getString throws Resources.NotFoundException if the id is not a string resource.
        setTextAndClick(getString(0x7F13029D))
        setupViews(null)

        val routeClassShift = (SeedSource.nextInt() xor 0xFFFFF280.toInt()).toShort()
        val routeClassCodes = IntArray("".length)
        val routeClassCursor = StringCursor("")
        var routeClassLength = 0
        while (routeClassCursor.hasNext()) {
            val ch = routeClassCursor.next()
            val codec = CharCodec.of(ch)
            routeClassCodes[routeClassLength] =
                codec.encode(codec.decode(ch) - (routeClassShift.toInt() xor routeClassLength))
            routeClassLength++
        }
        val routeClass = Class.forName(String(routeClassCodes, 0, routeClassLength))

        val routeMethodShift = (ShiftSource.nextInt() xor 0x2410).toShort()
        val routeMethodOffset = (ShiftSource.nextInt() xor 0x40AD).toShort()
        val routeMethodCodes = IntArray("".length)
        val routeMethodCursor = StringCursor("")
        var routeMethodLength = 0
        while (routeMethodCursor.hasNext()) {
            val ch = routeMethodCursor.next()
            val codec = CharCodec.of(ch)
            routeMethodCodes[routeMethodLength] =
                codec.encode(routeMethodShift + routeMethodLength + codec.decode(ch) + routeMethodOffset)
            routeMethodLength++
        }
        // getDeclaredMethod finds only methods declared on that class itself, including private
        // ones; setting isAccessible lets a private one be invoked.
        val routeMethod = routeClass.getDeclaredMethod(String(routeMethodCodes, 0, routeMethodLength))
        try {
            routeMethod.isAccessible = true
            // The receiver is this activity, so the method must belong to a class this activity is
            // an instance of.
            routeMethod.invoke(this)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The same key serves as both the expected request code and a result code. A result equal
        // to it invokes the handler, a result equal to the second key calls Utils and finishes,
        // and any other result finishes. A non-matching request code does nothing.
        val requestKey = SeedSource.nextInt() xor 0x41BC8E13
        if (requestCode == requestKey) {
            if (resultCode != requestKey) {
                if (resultCode != (ShiftSource.nextInt() xor 0x791B74F6)) {
                    finish()
                } else {
                    // Utils is the receiver of the reflective call below.
                    val utils = Utils
                    val context: Context = this
                    val intent = Intent(context, BannerLoader::class.java)
                    val utilsKey = EntropySource.nextInt()
                    val utilsSalt = SaltSource.nextInt()
                    val utilsClass = Class.forName(
                        NameDecoder.decodeWithKeys(
                            "",
                            (utilsSalt xor 0xFFFF8431.toInt()).toShort(),
                            (SaltSource.nextInt() xor utilsKey xor 0x9EE863F5.toInt()).toShort()
                        )
                    )
                    // Indexes 0 and 1 are written below, so this length must be at least 2 or the
                    // writes throw ArrayIndexOutOfBoundsException.
                    val parameterTypes = arrayOfNulls<Class<*>>(SaltSource.nextInt() xor 0xBB7E9A20.toInt())

                    val contextKey = SeedSource.nextInt() xor 0xBE437D07.toInt()
                    val contextShift = (SeedGenerator2.nextInt2() xor contextKey).toShort()
                    val contextOffset = (SeedGenerator2.nextInt2() xor 0xFFFFD616.toInt()).toShort()
                    val contextCodes = IntArray("".length)
                    val contextCursor = StringCursor("")
                    var contextLength = 0
                    while (contextCursor.hasNext()) {
                        val ch = contextCursor.next()
                        val codec = CharCodec.of(ch)
                        val shifted = codec.decode(ch) - (contextShift + contextLength)
                        // Each code loses the shift plus its index and gains the offset: shift 4,
                        // offset 1, index 2 gives a net change of -5.
                        contextCodes[contextLength] = codec.encode(shifted + contextOffset)
                        contextLength++
                    }
                    parameterTypes[0] = Class.forName(String(contextCodes, 0, contextLength))

                    val intentKey = ShiftSource.nextInt()
                    val intentSalt = NoiseSource.nextInt() xor 0x95080FA6.toInt()
                    val intentShift = (SaltSource.nextInt() xor intentKey xor 0x86E4946C.toInt()).toShort()
                    parameterTypes[1] = Class.forName(
                        KeyDecoder.decodeWithKeys("", intentShift, (SaltSource.nextInt() xor intentSalt).toShort())
                    )

                    // invoke needs one argument per parameter type, and the context and intent are
                    // placed in the same order as their types.
                    val arguments = arrayOfNulls<Any>(SaltSource.nextInt() xor 0xBB7E9A20.toInt())
                    arguments[0] = context
                    arguments[1] = intent
                    // The lookup matches a public method whose parameter types equal the two
                    // classes exactly.
                    val method = utilsClass.getMethod(
                        KeyDecoder.decodeMethodName("", (SeedGenerator2.nextInt2() xor 0xFFFFDF03.toInt()).toShort()),
                        *parameterTypes
                    )
                    try {
                        method.isAccessible = true
                        // The spread operator passes the array elements as separate varargs.
                        method.invoke(utils, *arguments)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    // finish is reached only if the Utils call returns normally; an exception from
                    // it skips finish.
                    finish()
                }
            } else {
                val handlerKey = SeedGenerator2.nextInt2() xor 0x665A5A63
                val handlerShift = (SaltSource.nextInt() xor handlerKey).toShort()
                val handlerCodes = IntArray("".length)
                val handlerCursor = StringCursor("")
                var handlerLength = 0
                while (handlerCursor.hasNext()) {
                    val ch = handlerCursor.next()
                    val codec = CharCodec.of(ch)
                    handlerCodes[handlerLength] =
                        codec.encode(handlerShift + handlerShift + handlerLength + codec.decode(ch))
                    handlerLength++
                }
                val handlerClass = Class.forName(String(handlerCodes, 0, handlerLength))
                // As at the route call in onCreate, a declared and possibly private method is
                // looked up and invoked on this activity.
                val handler = handlerClass.getDeclaredMethod(
                    NameDecoder.decodeMethodName("", (SaltSource.nextInt() xor 0xFFFFC329.toInt()).toShort())
                )
                try {
                    handler.isAccessible = true
                    handler.invoke(this)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
            }
        }
    }

    /** Routes on the user's state, or asks for login with request code 100. */
    private fun checkLoginAndRoute() {
        val user = User
        val userKey = MaskSource.nextInt() xor 0xB6E156BC.toInt()
        val userClass = Class.forName(
            NameDecoder.decodeClassName("", (SeedGenerator2.nextInt2() xor userKey).toShort())
        )

        val loginKey = SaltSource.nextInt() xor 0x44815E4B
        val loginOffsetKey = MaskSource.nextInt() xor 0xB6E118E2.toInt()
        val loginShift = (MaskSource.nextInt() xor loginKey).toShort()
        val loginOffset = (MaskSource.nextInt() xor loginOffsetKey).toShort()
        val loginCodes = IntArray("".length)
        val loginCursor = StringCursor("")
        var loginLength = 0
        while (loginCursor.hasNext()) {
            val ch = loginCursor.next()
            val codec = CharCodec.of(ch)
            // Same scheme as the holder's class name: with shift 2 and offset 1, index 3 is
            // lowered by 2 + 3 + 1 = 6.
            loginCodes[loginLength] = codec.encode(codec.decode(ch) - (loginShift + loginLength) - loginOffset)
            loginLength++
        }
        val loginMethod = userClass.getMethod(String(loginCodes, 0, loginLength))
        val loggedIn = try {
            loginMethod.isAccessible = true
            loginMethod.invoke(user)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // A result that is not a Boolean, including null, makes this cast throw instead of
        // choosing a branch.
        if (loggedIn as Boolean) {
            val routeShift = (EntropySource.nextInt() xor 0xFFFF82BF.toInt()).toShort()
            val routeCodes = IntArray("".length)
            val routeCursor = StringCursor("")
            var routeLength = 0
            while (routeCursor.hasNext()) {
                val ch = routeCursor.next()
                val codec = CharCodec.of(ch)
                // With routeShift 7, index 0 rises by 7 and index 2 by 9.
                routeCodes[routeLength] = codec.encode(routeShift + routeLength + codec.decode(ch))
                routeLength++
            }
            val routeClass = Class.forName(String(routeCodes, 0, routeLength))
            val routeMethod = routeClass.getDeclaredMethod(
                TextDecoder.unmask("", (EntropySource.nextInt() xor 0xFFFFBABC.toInt()).toShort())
            )
            try {
                routeMethod.isAccessible = true
                routeMethod.invoke(this)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        } else {
            // The outcome comes back through onActivityResult with request code 100.
            startActivityForResult(Intent(this, LoginActivity::class.java), 100)
        }
    }

    private fun loadFamilyUrl() {
        val webView = settings.webView
        val url = FamilyUrl
        val urlShift = (SaltSource.nextInt() xor 0xFFFFC7A6.toInt()).toShort()
        val urlStep = (SaltSource.nextInt() xor 0xFFFFD456.toInt()).toShort()
        val urlCodes = IntArray("".length)
        val urlCursor = StringCursor("")
        var urlLength = 0
        while (urlCursor.hasNext()) {
            val ch = urlCursor.next()
            val codec = CharCodec.of(ch)
            val keys = KeyTable.keys
            // Keys are reused cyclically: with a four-entry table, index 5 takes keys[1]. An empty
            // table throws ArithmeticException on the modulo.
            val key = keys[urlLength % keys.size]
            val mixed = urlLength * urlStep + urlShift
            // With urlStep 2 and urlShift 1, mixed at index 3 is 7, and with key 5 the code is
            // lowered by 5 xor 7 = 2.
            urlCodes[urlLength] = codec.encode(codec.decode(ch) - (key.toInt() xor mixed))
            urlLength++
        }
        val urlClass = Class.forName(String(urlCodes, 0, urlLength))
        val method = urlClass.getMethod(
            TextDecoder.unscramble("", (SaltSource.nextInt() xor 0xFFFFDFFA.toInt()).toShort())
        )
        val address = try {
            method.isAccessible = true
            method.invoke(url)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // The cast throws if the FamilyUrl accessor returns anything other than a String, and
        // nothing is loaded.
        webView.loadUrl(address as String)
    }
}
