/*
 * Sets up process-wide services when the Android process starts and exposes helpers that the rest
 * of the app reaches through the companion. attachBaseContext installs MultiDex and gives
 * PrefsDataSource its context. onCreate then runs a reflective static setup call, starts Firebase
 * and Crashlytics, publishes the instance and calls one of two reflective methods, chosen by a
 * boolean read from User. It then initializes WebView, Mobile Ads, JBUniMini, Realm and Insider in
 * that order. Most class and method names used by reflection are rebuilt at run time from
 * character codes and keys taken from sources such as KeySource and EntropySource. State shared
 * across calls is the initialized flag, the lazily built analytics, config and the companion's
 * instance.
 */
package app.ui

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.webkit.WebView
import androidx.multidex.MultiDex
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dorriza.unimini.JBUniMini
import com.dorriza.unimini.support.InitConfigListener
import com.useinsider.insider.Insider
import io.realm.Realm
import java.lang.reflect.InvocationTargetException
import tw.com.eldevan.www.familymark.jbunimini.UniPayModule
import tw.com.eldevan.www.familymark.jbunimini.location.UniLocationModule
import tw.com.eldevan.www.familymark.util.User
import tw.com.belveren.core.prefs.PrefsDataSource

class MainApplication : Application() {

    /**
     * Starts false. The only write shown is in onAdsInitialized, which sets it to true, and
     * nothing shown resets it.
     */
    var initialized = false

    // The initializer resolves its factory method on itself through encoded names.
    val analytics: FirebaseAnalytics by lazy(object : () -> FirebaseAnalytics {
        // Runs on the first read of analytics. Kotlin's lazy with no mode argument is
        // synchronized, so concurrent first reads run this once and later reads reuse the cached
        // value. If this throws, nothing is cached and the next read tries again.
        override fun invoke(): FirebaseAnalytics {
            // Each toShort keeps only the low 16 bits of the XOR of a source value with a fixed
            // mask, and the pair of shorts is the key TextDecoder.decodeKeyed uses to rebuild the
            // class name. Class.forName throws ClassNotFoundException if the result names no
            // loadable class.
            val targetClass = run {
                val base = (1327454305.inv() and 0x6e5c5752) or (1851545426.inv() and 0x4f1f5861)
                val mask = ((-558040835).inv() and base) or (base.inv() and 0xdebcf8fd.toInt())
                val seed = EntropySource.nextInt()
                Class.forName(TextDecoder.decodeKeyed("",
                    (seed xor mask).toShort(),
                    (EntropySource.nextInt() xor (((-376979277).inv() and 0x16782a7c) or (376973948.inv() and 0xe987c0b3.toInt()))).toShort()))
            }
            val base = 0x3f74f035 xor 0x78a22e08
            val keyMask = ((-1205264614).inv() and base) or (base.inv() and 0xb8291f1a.toInt())
            val seed = EntropySource.nextInt()
            val saltMask = (seed or 0x950809c6.toInt()) and (seed.inv() or (-1794635322).inv())
            val key = SaltSource.nextInt()
            val salt = SaltSource.nextInt()
            // getMethod with an empty parameter array matches only a public no-argument method,
            // declared or inherited, on targetClass.
            val method = targetClass.getMethod(SymbolDecoder.decodeKeyed("", (key xor keyMask).toShort(), (saltMask xor salt).toShort()), *arrayOf<Class<*>>())
            return try {
                method.setAccessible(true)
                // Here this is the anonymous initializer object, not the Application. invoke
                // therefore needs that object to be an instance of the class declaring the method,
                // or it throws IllegalArgumentException. A result that is not FirebaseAnalytics
                // fails the cast.
                method.invoke(this) as FirebaseAnalytics
            } catch (e: InvocationTargetException) {
                // Unwrapping the cause makes callers see the exception the target itself threw
                // rather than the reflective wrapper. Every reflective call below repeats this,
                // while lookup failures such as NoSuchMethodException pass through unchanged.
                throw e.cause!!
            }
        }

        // The qualified this@MainApplication is needed because a plain this here would mean the
        // initializer object. getInstance is given the Application as its context.
        fun createAnalytics(): FirebaseAnalytics = FirebaseAnalytics.getInstance(this@MainApplication)
    })


    /**
     * Has no initializer, so the init block at the end of the class must assign it. Property
     * initializers and init blocks run in source order during construction.
     */
    var config: BaseSingleton

    /**
     * Builds a dialog entirely through reflection. It constructs an instance of a resolved class
     * with the activity as its Context, applies a dimension with a generated label, sets a text
     * from a string resource, attaches a newly created listener, and returns the object cast to
     * Dialog. Any step whose lookup fails, or whose target throws, aborts the whole call with that
     * exception.
     */
    fun createDialog(activity: Activity): Dialog {
        val context: Context = activity
        val dialogClass = run {
            val mask = MaskSource.nextInt() xor 0x9ee84755.toInt()
            val key = (OffsetSource.nextInt() xor mask).toShort()
            // The buffer has one slot per char of the source string, so the reader must yield no
            // more codes than that. Each code is shifted up by 2*key + n, where n is its position:
            // with key 3, the code at position 2 gains 8. Only the first n slots become the class
            // name.
            val codes = IntArray("".length)
            val reader = CodeReader("")
            var n = 0
            while (reader.hasNext()) {
                val code = reader.next()
                val codec = CharCodec.forCode(code)
                codes[n] = codec.encode(key + key + n + codec.decode(code))
                n++
            }
            Class.forName(String(codes, 0, n))
        }
        val dialog = run {
            val seed = MaskSource.nextInt()
            val base = (0x2f5f6082 or 0xb1b76dc5.toInt()) and (794779778.inv() or (-1313378875).inv())
            val mask = base xor seed
            val key = (MaskSource.nextInt() xor mask).toShort()
            val codes = IntArray("".length)
            val reader = CodeReader("")
            var n = 0
            while (reader.hasNext()) {
                val code = reader.next()
                val codec = CharCodec.forCode(code)
                // This loop runs the opposite way, subtracting 2*key + n. With key 3 and position
                // 1, the decoded value drops by 7.
                codes[n] = codec.encode(codec.decode(code) - (key + key + n))
                n++
            }
            val params = arrayOf<Class<*>>(Class.forName(String(codes, 0, n)))
            val args = arrayOf<Any?>(context)
            // getConstructor finds only a public constructor whose single parameter type is the
            // class just resolved. The activity is passed as a Context, so that type must accept
            // it, or newInstance fails with IllegalArgumentException.
            val ctor = dialogClass.getConstructor(*params)
            try {
                ctor.setAccessible(true)
                ctor.newInstance(*args)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        }
        // getDimension returns the resource value already scaled to pixels for the current
        // display, as a float, which matches the Float parameter of the call below.
        val dimension = resources.getDimension(0x7f0705cd)
        val label = run {
            // Here the shift is key xor n rather than a sum: with key 5, the code at position 1
            // gains 4 and the one at position 2 gains 7.
            val key = (ShiftSource.nextInt() xor (0x62cf8f28 xor 0x62cf91f1)).toShort()
            val codes = IntArray("".length)
            val reader = CodeReader("")
            var n = 0
            while (reader.hasNext()) {
                val code = reader.next()
                val codec = CharCodec.forCode(code)
                codes[n] = codec.encode((key.toInt() xor n) + codec.decode(code))
                n++
            }
            String(codes, 0, n)
        }
        val styleClass = run {
            val low = 0x3e538fa8 xor 0x3e539eb7
            val base = (1108804833.inv() and 0x38a07454) or (950039636.inv() and 0x421704e1)
            val high = (base or 0x7ab74933) and (base.inv() or 2058832179.inv())
            val first = KeySource.nextInt()
            val second = KeySource.nextInt()
            Class.forName(ReflectiveLoader.decodeKeyed("", (low xor first).toShort(), (high xor second).toShort()))
        }
        run {
            val typeMask = ((-1083122161).inv() and 0x408f3853) or (1083127891.inv() and 0xbf70de0f.toInt())
            // The method takes a resolved type and then a primitive float, matching the order of
            // args. Invoking it on dialog requires dialog to be an instance of the class declaring
            // that method.
            val params = arrayOf<Class<*>>(Class.forName(LabelDecoder.decodeShifted("", (typeMask xor EntropySource.nextInt()).toShort())), Float::class.javaPrimitiveType!!)
            val args = arrayOf<Any?>(label, dimension)
            val nameMask = 0x4e541c9d xor 0x24d3cc42 xor 0x957838a8.toInt()
            val method = styleClass.getMethod(ReflectiveLoader.decodeShifted("", (nameMask xor EntropySource.nextInt()).toShort()), *params)
            try {
                method.setAccessible(true)
                method.invoke(dialog, *args)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        }
        run {
            // The text comes from a string resource and is passed as the single argument of the
            // method resolved below.
            val text: String = getString(0x7f13029e)
            val textClass = run {
                val base = (1027929877.inv() and 0x107fe05d) or (276815965.inv() and 0x3d44f715)
                val mixed = (0x4d95687f or 0x75a3e00b) and (1301637247.inv() or 1973673995.inv())
                Class.forName(LabelDecoder.decodeKeyed("",
                    (OffsetSource.nextInt() xor (((-758869474).inv() and base) or (base.inv() and 0xd2c4921e.toInt()))).toShort(),
                    (OffsetSource.nextInt() xor (((-943105495).inv() and mixed) or (mixed.inv() and 0xc7c95a29.toInt()))).toShort()))
            }
            val paramType = run {
                val base = (1159449478.inv() and 0x60d64a1e) or (1624656414.inv() and 0x451bcb86)
                val mask = (base or 0xda327bd2.toInt()) and (base.inv() or (-634225710).inv())
                val key = (mask xor SeedGenerator.nextInt()).toShort()
                val codes = IntArray("".length)
                val reader = CodeReader("")
                var n = 0
                while (reader.hasNext()) {
                    val code = reader.next()
                    val codec = CharCodec.forCode(code)
                    // Each position also XORs in an entry of ShortTable.VALUES, chosen cyclically
                    // by n % size: with four entries, position 5 uses entry 1. An empty table
                    // would make the modulo throw ArithmeticException as soon as one code is read.
                    val table = ShortTable.VALUES
                    codes[n] = codec.encode((table[n % table.size].toInt() xor (key + key + n)) + codec.decode(code))
                    n++
                }
                Class.forName(String(codes, 0, n))
            }
            val args = arrayOf<Any?>(text)
            val low = 0x5656da8f xor 0xa9a9665f.toInt()
            val high = (0x6086e250 or 0x9f7939be.toInt()) and (1619452496.inv() or (-1619445314).inv())
            val first = SaltSource.nextInt()
            val second = SaltSource.nextInt()
            val method = textClass.getMethod(SymbolDecoder.decodeMixed("", (first xor low).toShort(), (second xor high).toShort()), paramType)
            try {
                method.setAccessible(true)
                method.invoke(dialog, *args)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        }
        val listener = run {
            val base = 0x7c363147 xor 0x3702a069
            val mask = (base or 0x4b34cd06) and (base.inv() or 1261751558.inv())
            val listenerClass = Class.forName(TokenDecoder.decodeShifted("", (mask xor ShiftSource.nextInt()).toShort()))
            // getDeclaredConstructor finds a no-argument constructor of any visibility, and
            // setAccessible lets a private one be called.
            val ctor = listenerClass.getDeclaredConstructor()
            try {
                ctor.setAccessible(true)
                ctor.newInstance()
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        }
        // Throws ClassCastException unless the created instance implements CommonDialogListener.
        val onActionListener = listener as CommonDialogListener
        run {
            val ownerClass = run {
                val mask = ((1117507982.inv() and 0x63138948) or (1662224712.inv() and 0x429bd18e)) xor 0xde77d385.toInt()
                val key = (mask xor EntropySource.nextInt()).toShort()
                val codes = IntArray("".length)
                val reader = CodeReader("")
                var n = 0
                while (reader.hasNext()) {
                    val code = reader.next()
                    val codec = CharCodec.forCode(code)
                    // The shift here is 3*key + n: with key 2, position 0 gains 6.
                    codes[n] = codec.encode(key + key + key + n + codec.decode(code))
                    n++
                }
                Class.forName(String(codes, 0, n))
            }
            val low = 0x1a5b2365 xor 0xe5a4d004.toInt()
            val high = ((726760641.inv() and 0x32d4c15f) or (852803935.inv() and 0x2b517cc1)) xor 0xe67a6e15.toInt()
            val first = MaskSource.nextInt()
            val second = MaskSource.nextInt()
            val params = arrayOf<Class<*>>(Class.forName(SymbolDecoder.decodeSalted("", (first xor low).toShort(), (high xor second).toShort())))
            val args = arrayOf<Any?>(onActionListener)
            val nameMask = ((1766991810.inv() and 0x4a1e4ce8) or (1243499752.inv() and 0x695227c2)) xor 0xdcb3eef5.toInt()
            // The single parameter type is resolved by name, so the method must declare exactly
            // that type. The listener is passed as the one argument, and the call targets dialog.
            val method = ownerClass.getMethod(LabelDecoder.decodeMasked("", (nameMask xor NonceSource.nextInt()).toShort()), *params)
            try {
                method.setAccessible(true)
                method.invoke(dialog, *args)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        }
        // Throws ClassCastException if the constructed class is not a Dialog.
        return dialog as Dialog
    }

    /**
     * Runs before onCreate. super.attachBaseContext must come first so the base context exists for
     * MultiDex.install. PrefsDataSource.ctx is set here so code that runs before onCreate can
     * already use it.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)

        PrefsDataSource.ctx = this
    }

    override fun onCreate() {
        // Assigned before anything else in onCreate, so it is already set when the decoders and
        // the reflective setup call below run.
        ReflectiveLoader.appContext = this
        // Static setup call resolved from encoded names before the framework callback.
        run {
            val setupClass = run {
                val low = ((0x99eb1db or 0x655518d0) and (161395163.inv() or 1700075728.inv())) xor 0x6ccbdd08
                val high = 0x35fe06be xor 0x35fe228b
                val first = ShiftSource.nextInt()
                val second = ShiftSource.nextInt()
                Class.forName(TextDecoder.decodeKeyed("", (first xor low).toShort(), (second xor high).toShort()))
            }
            val setupName = run {
                val seed = SaltSource.nextInt()
                val mask = (0x72d06f5e xor 0x336c8168) xor seed
                val key = (KeySource.nextInt() xor mask).toShort()
                val salt = (KeySource.nextInt() xor ((0x36cea5c6 or 0x36cec6a3) and (919512518.inv() or 919520931.inv()))).toShort()
                val codes = IntArray("".length)
                val reader = CodeReader("")
                var n = 0
                while (reader.hasNext()) {
                    val code = reader.next()
                    val codec = CharCodec.forCode(code)
                    // Each code becomes decode - (key + n) + salt. With key 2 and salt 7, position
                    // 1 gains 4.
                    codes[n] = codec.encode(codec.decode(code) - (key + n) + salt)
                    n++
                }
                String(codes, 0, n)
            }
            // getDeclaredMethod looks only at methods declared on setupClass itself, of any
            // visibility, and not at inherited ones. invoke with a null receiver requires the
            // method to be static.
            val setupMethod = setupClass.getDeclaredMethod(setupName, *arrayOf<Class<*>>())
            try {
                setupMethod.setAccessible(true)
                setupMethod.invoke(null)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        }
        // super.onCreate is reached only if the setup call succeeds. An exception above stops the
        // rest of startup.
        super.onCreate()
        // The default FirebaseApp must exist before FirebaseCrashlytics.getInstance and
        // FirebaseAnalytics.getInstance are used.
        FirebaseApp.initializeApp(this)
        // This will enable crashlytics collection.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        // Until this assignment, getInstance and instanceOrNull return null. That includes any
        // caller running during attachBaseContext or the setup call above.
        instance = this

        // User is a Kotlin object, so this reads its single instance. The boolean comes from a
        // public no-argument method resolved by name on userClass.
        val user = User
        val userClass = run {
            val low = (1164957792.inv() and 0x456fc9e1) or (1164954081.inv() and 0x456fd860)
            val base = (0x40795433 or 0x42bad27) and (1081693235.inv() or 69971239.inv())
            val high = (base or 0x4452c934) and (base.inv() or 1146276148.inv())
            val first = KeySource.nextInt()
            val second = KeySource.nextInt()
            Class.forName(ReflectiveLoader.decodeMixed("", (low xor first).toShort(), (second xor high).toShort()))
        }
        val flagMethod = userClass.getMethod(ReflectiveLoader.decodeMasked("",
            (ShiftSource.nextInt() xor ((0x3fd02a02 or 0x3fd03984) and (1070606850.inv() or 1070610820.inv()))).toShort()))
        val flag = try {
            flagMethod.setAccessible(true)
            flagMethod.invoke(user)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }

        // The cast throws if the getter returned null or anything other than a Boolean. The chosen
        // branch decides whether the argument below comes from User or from a locally built
        // string.
        if (flag as Boolean) {
            // A second public no-argument getter on User supplies the string. A null or non-String
            // result fails the cast.
            val userValue = run {
                val base = 0x55ecdadf xor 0x7669608b
                val mask = (base or 0xdc7a4a57.toInt()) and (base.inv() or (-595965353).inv())
                val valueClass = Class.forName(TextDecoder.decodeShifted("", (mask xor EntropySource.nextInt()).toShort()))
                val nameMask = ((0x475c7fd6 or 0x8b4e973) and (1197244374.inv() or 146073971.inv())) xor 0x4fe8994c
                val valueMethod = valueClass.getMethod(TextDecoder.decodeMasked("", (ShiftSource.nextInt() xor nameMask).toShort()))
                try {
                    valueMethod.setAccessible(true)
                    valueMethod.invoke(user)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
            } as String
            val targetClass = run {
                val base = 0x280c9e0d xor 0x72c24f50
                val key = (SaltSource.nextInt() xor ((base or 0xa5314673.toInt()) and (base.inv() or (-1523497357).inv()))).toShort()
                val codes = IntArray("".length)
                val reader = CodeReader("")
                var n = 0
                while (reader.hasNext()) {
                    val code = reader.next()
                    val codec = CharCodec.forCode(code)
                    // The shift is n xor key: with key 6, position 3 gains 5.
                    codes[n] = codec.encode((n xor key.toInt()) + codec.decode(code))
                    n++
                }
                Class.forName(String(codes, 0, n))
            }
            val low = 0x4763afca xor 0xb89c555c.toInt()
            val high = 0x2af66196 xor 0xd5099a15.toInt()
            val first = OffsetSource.nextInt()
            val second = OffsetSource.nextInt()
            val params = arrayOf<Class<*>>(Class.forName(ReflectiveLoader.decodeKeyed("", (first xor low).toShort(), (high xor second).toShort())))
            val method = targetClass.getMethod(LabelDecoder.decodeShifted("",
                (ShiftSource.nextInt() xor (((392146775.inv() and 0xc535cdf) or (206789855.inv() and 0x175faf57)) xor 0x1b0cea3a)).toShort()), *params)
            try {
                method.setAccessible(true)
                // The method is invoked on the Application itself, so this must be an instance of
                // the class declaring it. Its single parameter type must accept userValue.
                method.invoke(this, userValue)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        } else {
            val fallback = run {
                val base = (1306739983.inv() and 0x4be11c03) or (1273043971.inv() and 0x4de3450f)
                val mask = ((-100800634).inv() and base) or (base.inv() and 0xf9fde786.toInt())
                val key = (mask xor MaskSource.nextInt()).toShort()
                val codes = IntArray("".length)
                val reader = CodeReader("")
                var n = 0
                while (reader.hasNext()) {
                    val code = reader.next()
                    val codec = CharCodec.forCode(code)
                    // Subtracts key xor n: with key 4, position 1 loses 5.
                    codes[n] = codec.encode(codec.decode(code) - (key.toInt() xor n))
                    n++
                }
                String(codes, 0, n)
            }
            val targetClass = run {
                val low = 0xc93e849 xor 0xf36c7c98.toInt()
                val key = (SeedGenerator.nextInt() xor low).toShort()
                val salt = (SeedGenerator.nextInt() xor (0x552a8296 xor 0xaad52ea5.toInt())).toShort()
                val codes = IntArray("".length)
                val reader = CodeReader("")
                var n = 0
                while (reader.hasNext()) {
                    val code = reader.next()
                    val codec = CharCodec.forCode(code)
                    // Adds key + n + salt: with key 1 and salt 2, position 3 gains 6.
                    codes[n] = codec.encode(key + n + codec.decode(code) + salt)
                    n++
                }
                Class.forName(String(codes, 0, n))
            }
            val mask = ((0x2ce01d46 or 0x757706d8) and (752885062.inv() or 1970734808.inv())) xor 0xa668e05c.toInt()
            val seed = EntropySource.nextInt()
            val params = arrayOf<Class<*>>(Class.forName(LabelDecoder.decodeKeyed("",
                (seed xor mask).toShort(),
                (EntropySource.nextInt() xor (((-1710904140).inv() and 0x65fa4306) or (1710899974.inv() and 0x9a05acb4.toInt()))).toShort())))
            val nameMask = ((0x51e0f463 or 0x4b5a2eca) and (1373697123.inv() or 1264201418.inv())) xor 0xe54535b6.toInt()
            val method = targetClass.getMethod(TextDecoder.decodeRotated("", (nameMask xor NonceSource.nextInt()).toShort()), *params)
            try {
                method.setAccessible(true)
                // This has the same shape of call as the other branch, on the Application, but
                // with fallback as the argument. The method name comes from a different decoder,
                // so the two branches can target different methods.
                method.invoke(this, fallback)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        }

        // From Android P, WebView does not let two processes of one app share a data directory.
        // The main process is named after the package, so only the other processes get a suffix.
        // This must happen before that process creates any WebView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = Application.getProcessName()
            if (packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this) { initializationStatus ->
            val targetClass = run {
                // This block runs when the ads SDK reports that initialization has finished, not
                // during onCreate itself. A failure here therefore surfaces from that callback.
                val base = 0x438d1caf xor 0x758594e6
                val mask = (base or 0x3608e0cd) and (base.inv() or 906551501.inv())
                Class.forName(TokenDecoder.decodeShifted("", (ShiftSource.nextInt() xor mask).toShort()))
            }
            val appType = run {
                val base = 0x64d79b4c xor 0xd35145f
                val mask = (base or 0x69e2ef1b) and (base.inv() or 1776480027.inv())
                val key = (mask xor KeySource.nextInt()).toShort()
                val codes = IntArray("".length)
                val reader = CodeReader("")
                var n = 0
                while (reader.hasNext()) {
                    val code = reader.next()
                    val codec = CharCodec.forCode(code)
                    // The shift is 3*key + n, the same form used for the dialog listener's owner
                    // class.
                    codes[n] = codec.encode(key + key + key + n + codec.decode(code))
                    n++
                }
                Class.forName(String(codes, 0, n))
            }
            val statusType = run {
                val low = 0x29296f34 xor 0x29293034
                val seed = SaltSource.nextInt()
                val high = (1102877162.inv() and seed) or (seed.inv() and 0x41bc91ea)
                val first = ShiftSource.nextInt()
                val second = ShiftSource.nextInt()
                Class.forName(SymbolDecoder.decodeSalted("", (first xor low).toShort(), (second xor high).toShort()))
            }
            // The argument order must match the parameter types passed to getDeclaredMethod: the
            // Application first, then the status.
            val args = arrayOf<Any?>(this@MainApplication, initializationStatus)
            val methodName = run {
                val seed = SaltSource.nextInt()
                val mask = ((-1102890917).inv() and seed) or (seed.inv() and 0xbe43385b.toInt())
                val key = (SaltSource.nextInt() xor mask).toShort()
                val codes = IntArray("".length)
                val reader = CodeReader("")
                var n = 0
                while (reader.hasNext()) {
                    val code = reader.next()
                    val codec = CharCodec.forCode(code)
                    val table = ShortTable.VALUES
                    // Subtracts a table entry xor (key + n), with the entry again picked
                    // cyclically by n % table size.
                    codes[n] = codec.encode(codec.decode(code) - (table[n % table.size].toInt() xor (key + n)))
                    n++
                }
                String(codes, 0, n)
            }
            val method = targetClass.getDeclaredMethod(methodName, appType, statusType)
            try {
                method.setAccessible(true)
                // A null receiver means the resolved method must be static and declared directly
                // on targetClass. A private one is reachable because setAccessible is called
                // first.
                method.invoke(null, *args)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        }

        val configListener = run {
            val low = ((1817162518.inv() and 0x20915796) or (546396054.inv() and 0x6c4fb316)) xor 0x4cdec07a
            val base = (1908374981.inv() and 0x67cb93ef) or (1741394927.inv() and 0x71bf7dc5)
            val high = (base or 0x1674d8b6) and (base.inv() or 376756406.inv())
            val key = (low xor KeySource.nextInt()).toShort()
            val salt = (high xor KeySource.nextInt()).toShort()
            val codes = IntArray("".length)
            val reader = CodeReader("")
            var n = 0
            while (reader.hasNext()) {
                val code = reader.next()
                val codec = CharCodec.forCode(code)
                // Subtracts key + n and then salt: with key 2 and salt 3, position 4 loses 9.
                codes[n] = codec.encode(codec.decode(code) - (key + n) - salt)
                n++
            }
            val listenerClass = Class.forName(String(codes, 0, n))
            val ctor = listenerClass.getDeclaredConstructor()
            try {
                ctor.setAccessible(true)
                ctor.newInstance()
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        }
        // The listener is created through its no-argument constructor and must implement
        // InitConfigListener, or the cast throws before JBUniMini.init runs.
        JBUniMini.init(this, configListener as InitConfigListener)
        // 註冊 JS Bridge modules
        JBUniMini.registerModule(UniLocationModule::class.java)
        // Registration passes the module classes themselves, not instances.
        JBUniMini.registerModule(UniPayModule::class.java)

        // Realm requires init before any Realm instance is opened in the process.
        Realm.init(this)

        // Initialize Insider
        val partnerName = run {
            // Adds key + n: with key 3, position 2 gains 5. The resulting string is the partner
            // name that Insider is started with.
            val base = (0x2c626f22 or 0x5eea171) and (744648482.inv() or 99524977.inv())
            val mask = (697078722.inv() and base) or (base.inv() and 0x298c93c2)
            val key = (KeySource.nextInt() xor mask).toShort()
            val codes = IntArray("".length)
            val reader = CodeReader("")
            var n = 0
            while (reader.hasNext()) {
                val code = reader.next()
                val codec = CharCodec.forCode(code)
                codes[n] = codec.encode(key + n + codec.decode(code))
                n++
            }
            String(codes, 0, n)
        }
        Insider.Instance.init(this, partnerName)
    }

    /**
     * Reaches FirebaseAnalytics through a public no-argument getter resolved by name and invoked
     * on this Application. It then sets the same id on both Analytics and Crashlytics. If the
     * getter returns something other than FirebaseAnalytics, the cast fails before either id is
     * set.
     */
    fun setUserId2(personName: String) {
        val ownerClass = run {
            val seed = MaskSource.nextInt()
            val low = (seed or 0x9ee87bee.toInt()) and (seed.inv() or (-1628931090).inv())
            val base = (1154180299.inv() and 0x1c597c34) or (475626548.inv() and 0x44cb64cb)
            val first = NonceSource.nextInt()
            Class.forName(SymbolDecoder.decodeSalted("",
                (first xor low).toShort(),
                (NonceSource.nextInt() xor (((-1485978951).inv() and base) or (base.inv() and 0xa76dc2b9.toInt()))).toShort()))
        }
        val nameMask = (0x6c751a7b or 0x938aa79c.toInt()) and (1819613819.inv() or (-1819629668).inv())
        val getter = ownerClass.getMethod(LabelDecoder.decodeMasked("", (OffsetSource.nextInt() xor nameMask).toShort()), *arrayOf<Class<*>>())
        val result = try {
            getter.setAccessible(true)
            getter.invoke(this)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        (result as FirebaseAnalytics).setUserId(personName)
        FirebaseCrashlytics.getInstance().setUserId(personName)
    }

    companion object {
        /**
         * Written only in onCreate, and nothing shown clears it.
         */
        private var instance: MainApplication? = null

        @JvmStatic
        val instanceOrNull: MainApplication?
            get() = instance

        @JvmStatic fun getInstance(): MainApplication? = instance

        /**
         * Returns the AppInstanceHolder object on each read and does not depend on instance being
         * set.
         */
        @JvmStatic val instanceHolder: AppInstanceHolder get() = AppInstanceHolder

        // Target of the reflective call made once the ads SDK has finished initializing.
        @JvmStatic
        private fun onAdsInitialized(app: MainApplication, status: InitializationStatus) {
            // @JvmStatic generates a static method on MainApplication for this, so a reflective
            // call with a null receiver can reach it. The status argument is not used.
            app.initialized = true
        }
    }

    init {
        // This runs during construction, before attachBaseContext, so config is set before any
        // lifecycle callback.
        config = DefaultTarget
    }
}
