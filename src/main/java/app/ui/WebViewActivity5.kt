/*
 * Shows a web page in a WebView when a Boolean read from User is true, and otherwise opens
 * LoginActivity through an activity-result launcher. onCreate attaches a layout taken from a
 * binding, calls initViews, and passes a Callback built around this activity to a request method
 * on FamilyAPI. The page address comes from a FamilyUrl method, fed with a target built from
 * intent extras and a token read from User. Login outcomes are handled by code that either loads
 * the page, opens HomeActivity through Utils, or finishes the activity. Nearly every class, method
 * and parameter type reached by reflection is named by a string decoded at run time from
 * seed-derived keys, and each reflective call unwraps InvocationTargetException.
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
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import retrofit2.Callback
import tw.com.eldevan.www.familymark.api.family.FamilyAPI
import tw.com.eldevan.www.familymark.util.FamilyUrl
import tw.com.eldevan.www.familymark.util.User
import tw.com.eldevan.www.familymark.util.Utils
import tw.com.eldevan.www.familymark.login.LoginActivity

/**
 * An activity whose login results arrive two ways: through the resultLauncher callback for
 * launches made with it, and through onActivityResult for a request code that is computed at run
 * time.
 */
class WebViewActivity5 : AuthPayloadEncoder() {

    /**
     * Registered in a property initializer, so registration happens while the activity is
     * constructed. androidx requires registerForActivityResult to run before the activity reaches
     * STARTED, and moving it into a later callback would throw IllegalStateException. The
     * LoginActivity launch in loadOrLogin is the only place that uses it.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        // Hands the result to handleLoginResult, resolved by reflection
        val handlerClass = Class.forName(
            ReflectiveLoader.decodeShifted(
                "",
                (SeedSource.nextInt() xor ((1716251816.inv() and 0x664bfc22) or (1716255778.inv() and 0x664beca8))).toShort()
            )
        )
        // Holds the handler's two parameter types, filled at slots 0 and 1 below.
        // getDeclaredMethod matches exact types in this order, so the order must agree with the
        // arguments array.
        val parameterTypes = arrayOfNulls<Class<*>>((1370014319.inv() and 0x51a8c26d) or (1370014317.inv() and 0x51a8c26f))
        val ownerTypeName = run {
            val mask = ((-1469190632).inv() and 0x57924f82) or (1469206402.inv() and 0xa86dee18.toInt())
            val seed = ShiftSeed.nextInt()
            // (mask.inv() and seed) or (seed.inv() and mask) is mask xor seed. With 6 and 3, the
            // first term is 1, the second is 4, and their or is 5, which equals 6 xor 3.
            // toShort().toInt() then sign-extends the low 16 bits, so 0x18000 becomes -32768.
            val key = ((mask.inv() and seed) or (seed.inv() and mask)).toShort().toInt()
            // Has one slot per character of the encoded text. index counts the slots actually
            // filled, and String(decoded, 0, index) uses only that prefix, reading the entries as
            // code points.
            val decoded = IntArray("".length)
            val cursor = CharCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.next()
                // The codec is picked per code point, so the same strategy both encodes the input
                // and decodes the shifted value.
                val codec = CodecStrategy.forCode(codePoint)
                var encoded = codec.encode(codePoint)
                // These three loops add key twice, then index, then encoded. The value handed to
                // decode is therefore 2 * key + index + encoded, with Int wraparound.
                var acc = key
                var addend = key
                // This is a carry loop: xor adds without carries, and-then-shift moves the carries
                // one bit left, and the loop stops when no carry is left. For 5 + 3 the steps give
                // 6 with carry 2, then 4 with carry 4, then 0 with carry 8, then 8 with carry 0,
                // so the result is 8.
                while (addend != 0) {
                    val sum = acc xor addend
                    addend = (acc and addend) shl 1
                    acc = sum
                }
                var offset = index
                while (offset != 0) {
                    val sum = acc xor offset
                    offset = (acc and offset) shl 1
                    acc = sum
                }
                while (encoded != 0) {
                    val sum = acc xor encoded
                    encoded = (acc and encoded) shl 1
                    acc = sum
                }
                decoded[index] = codec.decode(acc)
                // Adds 1 to index with the same carry loop. From 3, the steps give 2 with carry 2,
                // then 0 with carry 4, then 4 with no carry, so the next slot is 4.
                var carry = 1
                while (carry != 0) {
                    val next = index xor carry
                    carry = (index and carry) shl 1
                    index = next
                }
            }
            // String(IntArray, offset, length) treats the entries as code points and throws
            // IllegalArgumentException if any decoded value is not a valid code point.
            String(decoded, 0, index)
        }
        // Class.forName throws ClassNotFoundException if the decoded name does not match a
        // loadable class. Slot 0 must match the activity passed at arguments[0].
        parameterTypes[0] = Class.forName(ownerTypeName)
        parameterTypes[1] = Class.forName(
            AppCodec.decodeLiteral(
                "",
                (PadSeed.nextInt() xor (((884078790.inv() and 0x2245d643) or (575002179.inv() and 0x34b1f8c6)) xor 0xe90bb122.toInt())).toShort()
            )
        )
        // The arguments line up with parameterTypes: slot 0 is this activity and slot 1 is the
        // ActivityResult delivered by the contract.
        val arguments = arrayOfNulls<Any>(0x68fc4b98 xor 0x68fc4b9a)
        arguments[0] = this@WebViewActivity5
        arguments[1] = result
        // Each character becomes decode((key xor index) + encoded). index advances by (index and
        // 1) + (index or 1), which equals index + 1 because a + b = (a and b) + (a or b); for 2
        // that is 0 + 3 = 3.
        val handlerName = run {
            val mask = SeedSourceVk.nextInt() xor 0xbe4330aa.toInt()
            val seed = SeedSourceVk.nextInt()
            val key = ((mask.inv() and seed) or (seed.inv() and mask)).toShort().toInt()
            val decoded = IntArray("".length)
            val cursor = CharCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.next()
                val codec = CodecStrategy.forCode(codePoint)
                decoded[index] = codec.decode((key xor index) + codec.encode(codePoint))
                index = (index and 1) + (index or 1)
            }
            String(decoded, 0, index)
        }
        // getDeclaredMethod finds private methods, but only on handlerClass itself and not on its
        // superclasses. It matches the name and both parameter types exactly.
        val handler: Method = handlerClass.getDeclaredMethod(handlerName, *parameterTypes)
        try {
            // isAccessible lifts the private access check. invoke with a null receiver works only
            // for a static method, such as a @JvmStatic companion function compiled onto its outer
            // class.
            handler.isAccessible = true
            handler.invoke(null, *arguments)
        } catch (e: InvocationTargetException) {
            // InvocationTargetException wraps whatever the invoked method threw, and throwing its
            // cause lets that exception reach the caller. The !! turns a missing cause into a
            // NullPointerException.
            throw e.cause!!
        }
    }

    /**
     * The order matters. super.onCreate runs first, then the layout is attached before initViews
     * so the views it touches exist, and only then is the request issued with a callback that
     * holds this activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // content comes from baseBinding. A no-argument getter, found by name on a decoded binding
        // class, is invoked on it below.
        val content = baseBinding().content
        // Each character becomes decode(encoded - (key + index) - offset). key is thirdSeed xor
        // mixed, written as (a or b) and (a.inv() or b.inv()), which keeps the bits set in exactly
        // one operand; for 6 and 3 that is 7 masked to 5.
        val bindingClassName = run {
            val seed = OffsetSeed.nextSeed()
            val mask = (0x74c322b0 or 0xc222354c.toInt()) and (1958945456.inv() or (-1037945524).inv())
            val mixed = (mask.inv() and seed) or (seed.inv() and mask)
            val secondSeed = SeedGenerator2.nextInt()
            val thirdSeed = SeedSourceVk.nextInt()
            val key = ((thirdSeed or mixed) and (thirdSeed.inv() or mixed.inv())).toShort().toInt()
            // offset combines a second SeedSourceVk value with secondSeed xor a constant. Both key
            // and offset are cut to 16 bits and sign-extended before use.
            val offset = (SeedSourceVk.nextInt() xor ((secondSeed or 0x665a5e0c) and (secondSeed.inv() or 1717198348.inv()))).toShort().toInt()
            val decoded = IntArray("".length)
            val cursor = CharCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.next()
                val codec = CodecStrategy.forCode(codePoint)
                decoded[index] = codec.decode(codec.encode(codePoint) - (key + index) - offset)
                var carry = 1
                while (carry != 0) {
                    val next = index xor carry
                    carry = (index and carry) shl 1
                    index = next
                }
            }
            String(decoded, 0, index)
        }
        val bindingClass = Class.forName(bindingClassName)
        val rootMask = OffsetSeed.nextSeed() xor 0xb6e16d35.toInt()
        // getMethod finds only public methods, including inherited ones. The getter is looked up
        // with no parameter types.
        val rootGetter: Method = bindingClass.getMethod(
            AssetExtractor.decodeString("", (SeedGenerator.nextInt() xor rootMask).toShort())
        )
        // The getter is called on content with no arguments. Its result is cast below and attached
        // as the screen's layout.
        val root = try {
            rootGetter.isAccessible = true
            rootGetter.invoke(content)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // The cast throws ClassCastException if the returned object is not a ConstraintLayout.
        val layout = root as ConstraintLayout
        attachLayout(layout)
        initViews()
        // FamilyAPI is a Kotlin object, and its single instance becomes the receiver of the
        // request method invoked at the end of onCreate.
        val api = FamilyAPI
        // Each character becomes decode(encoded - (acc xor tableValue)), with acc = index * step +
        // key. The table entry is picked by index % table.size, so with four entries index 5 uses
        // entry 1; an empty table would throw ArithmeticException.
        val callbackClassName = run {
            val base = (541485482.inv() and 0x32f38079) or (854818937.inv() and 0x204669aa)
            val mask = (base or 0xed4a3d8f.toInt()) and (base.inv() or (-313901681).inv())
            val key = (SeedSourceVk.nextInt() xor ((0x39fa2669 or 0xc605d315.toInt()) and (972695145.inv() or (-972696811).inv()))).toShort().toInt()
            val seed = SeedSourceVk.nextInt()
            val step = ((mask.inv() and seed) or (seed.inv() and mask)).toShort().toInt()
            val decoded = IntArray("".length)
            val cursor = CharCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.next()
                val codec = CodecStrategy.forCode(codePoint)
                val encoded = codec.encode(codePoint)
                val table = KeyTable.table
                val tableValue = table[index % table.size].toInt()
                var acc = index * step
                var addend = key
                while (addend != 0) {
                    val sum = acc xor addend
                    addend = (acc and addend) shl 1
                    acc = sum
                }
                // ((acc.inv() and tableValue) or (tableValue.inv() and acc)) is acc xor
                // tableValue, the same identity used for the keys.
                decoded[index] = codec.decode(encoded - ((acc.inv() and tableValue) or (tableValue.inv() and acc)))
                index = (index and 1) + (index or 1)
            }
            String(decoded, 0, index)
        }
        // The callback class is instantiated through its constructor, so each onCreate creates a
        // fresh callback holding this activity.
        val callbackClass = Class.forName(callbackClassName)
        val constructorTypes = arrayOfNulls<Class<*>>(1)
        val ownerBase = 0x24e3ab91 xor 0x1b81e001
        val ownerMask = ((-1063418414).inv() and ownerBase) or (ownerBase.inv() and 0xc09d85d2.toInt())
        val ownerSeed = SeedSourceVk.nextInt()
        // ZipDecoder.decodeMasked names the single constructor parameter type. This activity must
        // be assignable to that type, or newInstance throws IllegalArgumentException.
        constructorTypes[0] = Class.forName(
            ZipDecoder.decodeMasked("", ((ownerSeed or ownerMask) and (ownerSeed.inv() or ownerMask.inv())).toShort())
        )
        val constructorArgs = arrayOf<Any?>(this)
        // getDeclaredConstructor also returns a non-public constructor, which isAccessible then
        // opens. It matches the one parameter type exactly.
        val constructor: Constructor<*> = callbackClass.getDeclaredConstructor(*constructorTypes)
        val callbackInstance = try {
            constructor.isAccessible = true
            constructor.newInstance(*constructorArgs)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // The instance must implement retrofit2.Callback, or the cast throws ClassCastException.
        // It is the request method's only argument.
        val callback = callbackInstance as Callback<*>
        val apiMask = 0x788ba087 xor 0x3d64c6c4 xor 0x45ef41ba
        val apiBase = 0x3d3b4f37 xor 0x7df6d55e
        val apiSeed = SeedSource.nextInt()
        // AppCodec.decodeU32 names the class declaring the request method. It takes two 16-bit
        // keys, each a SeedSource value xor a constant.
        val apiClass = Class.forName(
            AppCodec.decodeU32(
                "",
                ((apiSeed or apiMask) and (apiSeed.inv() or apiMask.inv())).toShort(),
                (SeedSource.nextInt() xor ((1087236166.inv() and apiBase) or (apiBase.inv() and 0x40cde846))).toShort()
            )
        )
        // There is one parameter type, so the request method must take exactly one argument, the
        // callback.
        val requestTypes = arrayOfNulls<Class<*>>(1)
        val callbackMask = ((-1526769465).inv() and 0x5b00a32f) or (1526768431.inv() and 0xa4ff58c7.toInt())
        val callbackSeed = SeedGenerator2.nextInt()
        requestTypes[0] = Class.forName(
            TypeSafePathResolver.resolveOffset(
                "",
                ((callbackSeed or callbackMask) and (callbackSeed.inv() or callbackMask.inv())).toShort(),
                (SeedGenerator2.nextInt() xor (((-1770982402).inv() and 0x698f07ec) or (1770981356.inv() and 0x9670f3fe.toInt()))).toShort()
            )
        )
        val requestArgs = arrayOf<Any?>(callback)
        // Each character becomes decode(key + index + encoded - offset). Unlike most of the other
        // loops, index advances with a plain increment.
        val requestName = run {
            val base = (0x224849a3 or 0x2309cd95) and (575162787.inv() or 587845013.inv())
            val mask = 0x1204b701 xor 0x2839a59f xor 0xc5c2ebc2.toInt()
            val key = (ShiftSeed.nextInt() xor (((-21101703).inv() and base) or (base.inv() and 0xfebe0379.toInt()))).toShort().toInt()
            val seed = ShiftSeed.nextInt()
            val offset = ((seed or mask) and (seed.inv() or mask.inv())).toShort().toInt()
            val decoded = IntArray("".length)
            val cursor = CharCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.next()
                val codec = CodecStrategy.forCode(codePoint)
                val encoded = codec.encode(codePoint)
                var acc = key
                var addend = index
                while (addend != 0) {
                    val sum = acc xor addend
                    addend = (acc and addend) shl 1
                    acc = sum
                }
                decoded[index] = codec.decode(acc + encoded - offset)
                index++
            }
            String(decoded, 0, index)
        }
        // getMethod requires the request method to be public. It is invoked on the FamilyAPI
        // instance with the callback as its sole argument.
        val requestMethod: Method = apiClass.getMethod(requestName, *requestTypes)
        try {
            requestMethod.isAccessible = true
            requestMethod.invoke(api, *requestArgs)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }

    /**
     * Handles results delivered through the startActivityForResult path, separately from
     * resultLauncher. Only a requestCode equal to the run-time value computed below is acted on;
     * any other code goes only to super.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // super is called first, so the base class sees every result whatever the request code.
        super.onActivityResult(
            requestCode,
            resultCode,
            data
        )
        val requestSeed = SeedSource.nextInt()
        // The expected request code is requestSeed xor a constant, computed fresh on each call, so
        // it is known only at run time.
        if (requestCode == ((544748450.inv() and requestSeed) or (requestSeed.inv() and 0x207833a2))) {
            val okSeed = OffsetSeed.nextSeed()
            val okMask = 0x243b6ea9 xor 0x6d25ac7c
            // There are three outcomes. A resultCode equal to the first run-time value runs the
            // loader method below, one equal to the second opens HomeActivity and finishes, and
            // any other value just finishes.
            if (resultCode != ((okMask.inv() and okSeed) or (okSeed.inv() and okMask))) {
                val otherSeed = PadSeed.nextInt()
                val otherMask = ((-1412119027).inv() and 0x10aa5c49) or (279600201.inv() and 0xabd4c60d.toInt())
                if (resultCode != ((otherMask.inv() and otherSeed) or (otherSeed.inv() and otherMask))) {
                    // Any result code that matches neither value closes this activity.
                    finish()
                } else {
                    // Utils is an object whose instance is the receiver for the start method. That
                    // method takes the context and an Intent aimed at HomeActivity.
                    val utils = Utils
                    val context: Context = this
                    val intent = Intent(context, HomeActivity::class.java)
                    val utilsBase = (0x481429dd or 0x33c9a5ca) and (1209280989.inv() or 868853194.inv())
                    val utilsMask = ((-2078128451).inv() and utilsBase) or (utilsBase.inv() and 0x842246bd.toInt())
                    val utilsKey = (OffsetSeed.nextSeed() xor (0x78b56d10 xor 0x874aadf7.toInt())).toShort()
                    val utilsSeed = OffsetSeed.nextSeed()
                    // ReflectiveLoader.decodePaired takes two 16-bit keys. The first is utilsKey,
                    // an OffsetSeed value xor a constant; the second is utilsSeed xor utilsMask in
                    // the (a or b) and (a.inv() or b.inv()) form.
                    val utilsClass = Class.forName(
                        ReflectiveLoader.decodePaired(
                            "",
                            utilsKey, ((utilsSeed or utilsMask) and (utilsSeed.inv() or utilsMask.inv())).toShort()
                        )
                    )
                    val sizeMask = 0x79ed9e02 xor 0x29c8a3ba
                    // The array size is a constant expression. Slots 0 and 1 are filled below, one
                    // for each parameter of the start method.
                    val parameterTypes = arrayOfNulls<Class<*>>((1344617914.inv() and sizeMask) or (sizeMask.inv() and 0x50253dba))
                    val contextSeed = SeedGenerator2.nextInt()
                    val contextMask = (1717177551.inv() and contextSeed) or (contextSeed.inv() and 0x665a0ccf)
                    val contextShift = ShiftSeed.nextInt()
                    // This is the type of the first parameter and must match the Context argument
                    // at slot 0.
                    parameterTypes[0] = Class.forName(
                        ZipDecoder.decodeShifted(
                            "",
                            ((contextMask.inv() and contextShift) or (contextShift.inv() and contextMask)).toShort()
                        )
                    )
                    val intentMask = OffsetSeed.nextSeed() xor (((-1136399473).inv() and 0xaa2a828) or (178432040.inv() and 0xbc43eb8f.toInt()))
                    val intentSeed = SeedGenerator2.nextInt()
                    // This is the type of the second parameter and must match the Intent argument
                    // at slot 1.
                    parameterTypes[1] = Class.forName(
                        ReflectiveLoader.decodeXored(
                            "",
                            ((intentMask.inv() and intentSeed) or (intentSeed.inv() and intentMask)).toShort()
                        )
                    )
                    val arguments = arrayOfNulls<Any>((1250153462.inv() and 0x4a83d3f4) or (1250153460.inv() and 0x4a83d3f6))
                    arguments[0] = context
                    arguments[1] = intent
                    val padSeed = PadSeed.nextInt()
                    // firstKey is padSeed xor a constant, written in the or-and form. Together
                    // with secondKey it supplies the two keys that
                    // AssetExtractor.decodeStringScaled uses to name the start method.
                    val firstKey = (padSeed or 0xbb7e9775.toInt()) and (padSeed.inv() or (-1149331595).inv())
                    val secondBase = (77904784.inv() and 0x3c895462) or (1015632994.inv() and 0x4a4bb90)
                    val secondKey = (942524971.inv() and secondBase) or (secondBase.inv() and 0x382dca2b)
                    val firstSeed = SeedSource.nextInt()
                    val secondSeed = SeedSource.nextInt()
                    val startMethod: Method = utilsClass.getMethod(
                        AssetExtractor.decodeStringScaled(
                            "",
                            ((firstSeed or firstKey) and (firstSeed.inv() or firstKey.inv())).toShort(),
                            ((secondSeed or secondKey) and (secondSeed.inv() or secondKey.inv())).toShort()
                        ),
                        *parameterTypes
                    )
                    try {
                        startMethod.isAccessible = true
                        startMethod.invoke(utils, *arguments)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    // finish runs only after the start call returns normally. If that call throws,
                    // the rethrow skips finish and this activity stays open.
                    finish()
                }
            } else {
                // Each character becomes decode((tableValue xor (2 * key + index * step)) +
                // encoded). The carry loop doubles key, so with key 5, index 2 and step 3 the
                // value before the xor is 10 + 6 = 16.
                val loaderClassName = run {
                    val mask = ((-214033701).inv() and 0xcc1d830) or (214030384.inv() and 0xf33e1adb.toInt())
                    val seed = SeedGenerator2.nextInt()
                    val stepMask = 0x1404c88a xor 0x725ea106
                    val vkSeed = SeedSourceVk.nextInt()
                    val key = ((vkSeed or mask) and (vkSeed.inv() or mask.inv())).toShort().toInt()
                    val step = (SeedSourceVk.nextInt() xor ((seed or stepMask) and (seed.inv() or stepMask.inv()))).toShort().toInt()
                    val decoded = IntArray("".length)
                    val cursor = CharCursor("")
                    var index = 0
                    while (cursor.hasNext()) {
                        val codePoint = cursor.next()
                        val codec = CodecStrategy.forCode(codePoint)
                        var encoded = codec.encode(codePoint)
                        val table = KeyTable.table
                        val tableValue = table[index % table.size].toInt()
                        var doubled = key
                        var addend = key
                        while (addend != 0) {
                            val sum = doubled xor addend
                            addend = (doubled and addend) shl 1
                            doubled = sum
                        }
                        val shifted = doubled + index * step
                        // The same xor identity, in (a or b) and (a.inv() or b.inv()) form, mixes
                        // the table entry into the shifted value.
                        var acc = (tableValue or shifted) and (tableValue.inv() or shifted.inv())
                        // Adds encoded with the carry loop, so acc ends as the xor result plus the
                        // encoded code point.
                        while (encoded != 0) {
                            val sum = acc xor encoded
                            encoded = (acc and encoded) shl 1
                            acc = sum
                        }
                        decoded[index] = codec.decode(acc)
                        index = (index and 1) + (index or 1)
                    }
                    String(decoded, 0, index)
                }
                // The loader class is resolved only in the branch where resultCode matches the
                // first value.
                val loaderClass = Class.forName(loaderClassName)
                val loaderMethodName = run {
                    val key = (OffsetSeed.nextSeed() xor ((0x82b302 or 0xff7d4513.toInt()) and (8565506.inv() or (-8567533).inv()))).toShort().toInt()
                    val decoded = IntArray("".length)
                    val cursor = CharCursor("")
                    var index = 0
                    while (cursor.hasNext()) {
                        val codePoint = cursor.next()
                        val codec = CodecStrategy.forCode(codePoint)
                        val encoded = codec.encode(codePoint)
                        val table = KeyTable.table
                        val tableValue = table[index % table.size].toInt()
                        // (key and key) + (key or key) + index is key + key + index, since x and x
                        // and x or x both equal x. With key 7 at index 2 this gives 16.
                        val mixed = (key and key) + (key or key) + index
                        val shift = (mixed.inv() and tableValue) or (tableValue.inv() and mixed)
                        // (shift and encoded) + (shift or encoded) equals shift + encoded, where
                        // shift is mixed xor the table entry.
                        decoded[index] = codec.decode((shift and encoded) + (shift or encoded))
                        index++
                    }
                    String(decoded, 0, index)
                }
                // There are no parameter types, so the loader must take no arguments.
                // getDeclaredMethod also finds it if it is private.
                val loaderMethod: Method = loaderClass.getDeclaredMethod(loaderMethodName)
                try {
                    loaderMethod.isAccessible = true
                    // invoke on this requires the activity to be an instance of the loader's
                    // declaring class; otherwise it throws IllegalArgumentException.
                    loaderMethod.invoke(this)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
            }
        }
    }

    // Loads the page when the user is logged in, otherwise opens the login screen
    private fun loadOrLogin() {
        // The User object is the receiver for the login-state method below.
        val user = User
        // Each character becomes decode((tableValue xor (2 * key + index)) + encoded), with the
        // table entry chosen by index % table.size.
        val loginStateClassName = run {
            val key = (OffsetSeed.nextSeed() xor ((0x364f5f63 or 0xc9b0dd37.toInt()) and (911171427.inv() or (-911155913).inv()))).toShort().toInt()
            val decoded = IntArray("".length)
            val cursor = CharCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.next()
                val codec = CodecStrategy.forCode(codePoint)
                val encoded = codec.encode(codePoint)
                val table = KeyTable.table
                val tableValue = table[index % table.size].toInt()
                var doubled = key
                var addend = key
                while (addend != 0) {
                    val sum = doubled xor addend
                    addend = (doubled and addend) shl 1
                    doubled = sum
                }
                // shift is the table entry xor (doubled + index). With doubled 10, index 1 and
                // entry 3 that is 3 xor 11 = 8.
                val shift = tableValue xor (doubled + index)
                decoded[index] = codec.decode((shift and encoded) + (shift or encoded))
                index++
            }
            String(decoded, 0, index)
        }
        val loginStateClass = Class.forName(loginStateClassName)
        // Each character becomes decode(encoded - (key + index) - offset). key and offset each
        // come from a PadSeed value xor a mask and are cut to 16 bits.
        val loginStateName = run {
            val mask = ((945464278.inv() and 0x43b25158) or (1135759704.inv() and 0x385aa3d6)) xor 0x841778f4.toInt()
            val vkSeed = SeedSourceVk.nextInt()
            val base = ((-468773686).inv() and 0x5a4c0a4d) or (1514932813.inv() and 0xe40f14ca.toInt())
            val mixed = (base.inv() and vkSeed) or (vkSeed.inv() and base)
            val firstSeed = PadSeed.nextInt()
            val key = ((mask.inv() and firstSeed) or (firstSeed.inv() and mask)).toShort().toInt()
            val secondSeed = PadSeed.nextInt()
            val offset = ((mixed.inv() and secondSeed) or (secondSeed.inv() and mixed)).toShort().toInt()
            val decoded = IntArray("".length)
            val cursor = CharCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.next()
                val codec = CodecStrategy.forCode(codePoint)
                decoded[index] = codec.decode(codec.encode(codePoint) - (key + index) - offset)
                index = (index and 1) + (index or 1)
            }
            String(decoded, 0, index)
        }
        // The login-state method is looked up with no parameter types and must be public.
        val loginStateMethod: Method = loginStateClass.getMethod(loginStateName)
        val loggedIn = try {
            loginStateMethod.isAccessible = true
            loginStateMethod.invoke(user)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // The cast throws if the method returns null or a non-Boolean. true loads the page and
        // false opens LoginActivity.
        if (loggedIn as Boolean) {
            // The WebView comes from webBinding and is touched only in this branch.
            val webView: WebView = webBinding().webView
            val url = FamilyUrl
            val intent = getIntent()
            val extraMask = ((-1631858191).inv() and 0x61443010) or (1631858704.inv() and 0x9ebbd1f1.toInt())
            val extraSeed = PadSeed.nextInt()
            // AssetExtractor.decodeString derives extraKey from a PadSeed-based key. It names the
            // intent extra checked next.
            val extraKey = AssetExtractor.decodeString("", ((extraMask.inv() and extraSeed) or (extraSeed.inv() and extraMask)).toShort())
            // An intent carrying this extra supplies the target directly. Otherwise the target is
            // built from the prefix, the separator and the path extra.
            val hasExtra = intent.hasExtra(extraKey)
            // In the direct branch, target keeps this initial value when the extra maps to null.
            var target = ""
            if (hasExtra) {
                val stringExtra = getIntent().getStringExtra(extraKey)
                if (stringExtra != null) {
                    target = stringExtra
                }
            } else {
                // StringConstants3 is the receiver for the prefix getter.
                val constants = StringConstants3
                val prefixMask = 0xffc54c5 xor 0x7c49667e
                // ZipDecoder.decodeRotated names prefixClass using a SeedSource-based key. Its
                // getter must be public and take no arguments.
                val prefixClass = Class.forName(
                    ZipDecoder.decodeRotated(
                        "",
                        (SeedSource.nextInt() xor ((1941248889.inv() and prefixMask) or (prefixMask.inv() and 0x73b51b79))).toShort()
                    )
                )
                val prefixKey = ((0x3947767a or 0x332985a7) and (960984698.inv() or 858359207.inv())) xor 0xf5917059.toInt()
                val prefixSeed = PadSeed.nextInt()
                val prefixGetter: Method = prefixClass.getMethod(
                    TypeSafePathResolver.resolve(
                        "",
                        ((prefixSeed or prefixKey) and (prefixSeed.inv() or prefixKey.inv())).toShort(),
                        (PadSeed.nextInt() xor (((-1215102018).inv() and 0x486ce9a1) or (1215097249.inv() and 0xb79303be.toInt()))).toShort()
                    )
                )
                val prefixValue = try {
                    prefixGetter.isAccessible = true
                    prefixGetter.invoke(constants)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                // A null prefix is allowed. StringBuilder.append then writes the four characters
                // "null" ahead of the separator.
                val prefix = prefixValue as String?
                val pathIntent = getIntent()
                // Each character becomes decode(encoded - (tableValue xor (key + index))).
                val pathExtraKey = run {
                    val mask = (1982285163.inv() and 0x762726ea) or (1982277354.inv() and 0x7627456b)
                    val seed = MaskSeed.nextInt()
                    val key = ((mask.inv() and seed) or (seed.inv() and mask)).toShort().toInt()
                    val decoded = IntArray("".length)
                    val cursor = CharCursor("")
                    var index = 0
                    while (cursor.hasNext()) {
                        val codePoint = cursor.next()
                        val codec = CodecStrategy.forCode(codePoint)
                        val encoded = codec.encode(codePoint)
                        val table = KeyTable.table
                        decoded[index] = codec.decode(encoded - (table[index % table.size].toInt() xor (key + index)))
                        index++
                    }
                    String(decoded, 0, index)
                }
                // The path extra replaces the initial target only when it is present and non-null.
                val stringExtra = pathIntent.getStringExtra(pathExtraKey)
                if (stringExtra != null) {
                    target = stringExtra
                }
                val builder = StringBuilder().append(prefix)
                // Each character becomes decode(encoded - (index * step xor key)), with index
                // advanced by the carry loop.
                val separator = run {
                    val mask = ((-876246659).inv() and 0x343a4335) or (876233525.inv() and 0xcbc5897d.toInt())
                    val base = (910057966.inv() and 0x60ee0cdf) or (1626213599.inv() and 0x363e61ee)
                    val stepMask = ((-1456477388).inv() and base) or (base.inv() and 0xa92feb34.toInt())
                    val firstSeed = PadSeed.nextInt()
                    val key = ((firstSeed or mask) and (firstSeed.inv() or mask.inv())).toShort().toInt()
                    val secondSeed = PadSeed.nextInt()
                    val step = ((stepMask.inv() and secondSeed) or (secondSeed.inv() and stepMask)).toShort().toInt()
                    val decoded = IntArray("".length)
                    val cursor = CharCursor("")
                    var index = 0
                    while (cursor.hasNext()) {
                        val codePoint = cursor.next()
                        val codec = CodecStrategy.forCode(codePoint)
                        val encoded = codec.encode(codePoint)
                        val scaled = index * step
                        decoded[index] = codec.decode(encoded - ((scaled or key) and (scaled.inv() or key.inv())))
                        var carry = 1
                        while (carry != 0) {
                            val next = index xor carry
                            carry = (index and carry) shl 1
                            index = next
                        }
                    }
                    String(decoded, 0, index)
                }
                // target becomes the prefix, then the separator, then the path extra. With prefix
                // "A", separator "B" and extra "C" the result is "ABC".
                target = builder.append(separator).append(target).toString()
            }
            // The token is read from the User object through a getter on a decoded class, with
            // both the class and the getter resolved by name.
            val tokenOwner = User
            // Each character becomes decode(key + index + encoded - offset), where key and offset
            // are each a SeedSource value xor a constant.
            val tokenClassName = run {
                val mask = (1810571810.inv() and 0x6beb3a25) or (1810577957.inv() and 0x6beb2222)
                val offsetBase = 0x76d4cad4 xor 0x46d6bb04
                val firstSeed = SeedSource.nextInt()
                val key = ((firstSeed or mask) and (firstSeed.inv() or mask.inv())).toShort().toInt()
                val offset = (SeedSource.nextInt() xor ((805453422.inv() and offsetBase) or (offsetBase.inv() and 0x30023e6e))).toShort().toInt()
                val decoded = IntArray("".length)
                val cursor = CharCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val codePoint = cursor.next()
                    val codec = CodecStrategy.forCode(codePoint)
                    val encoded = codec.encode(codePoint)
                    var acc = key
                    var addend = index
                    while (addend != 0) {
                        val sum = acc xor addend
                        addend = (acc and addend) shl 1
                        acc = sum
                    }
                    decoded[index] = codec.decode(acc + encoded - offset)
                    var carry = 1
                    while (carry != 0) {
                        val next = index xor carry
                        carry = (index and carry) shl 1
                        index = next
                    }
                }
                String(decoded, 0, index)
            }
            val tokenClass = Class.forName(tokenClassName)
            val tokenMask = 0x60c0292 xor 0x70bcb266 xor 0x894f4c30.toInt()
            val tokenSeed = ShiftSeed.nextInt()
            val tokenGetter: Method = tokenClass.getMethod(
                ReflectiveLoader.decodeShifted(
                    "",
                    ((tokenMask.inv() and tokenSeed) or (tokenSeed.inv() and tokenMask)).toShort()
                )
            )
            val tokenValue = try {
                tokenGetter.isAccessible = true
                tokenGetter.invoke(tokenOwner)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // The token may be null. It is passed unchanged as the URL builder's second argument.
            val token = tokenValue as String?
            val urlClassName = run {
                val mask = 0xc46d7b9 xor 0xc46a273
                val seed = MaskSeed.nextInt()
                val key = ((mask.inv() and seed) or (seed.inv() and mask)).toShort().toInt()
                val decoded = IntArray("".length)
                val cursor = CharCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val codePoint = cursor.next()
                    val codec = CodecStrategy.forCode(codePoint)
                    var encoded = codec.encode(codePoint)
                    var acc = (key and key) + (key or key) + index
                    while (encoded != 0) {
                        val sum = acc xor encoded
                        encoded = (acc and encoded) shl 1
                        acc = sum
                    }
                    decoded[index] = codec.decode(acc)
                    index++
                }
                String(decoded, 0, index)
            }
            val urlClass = Class.forName(urlClassName)
            // Holds the URL builder's two parameter types, filled at slots 0 and 1.
            val urlParameterTypes = arrayOfNulls<Class<*>>((0x34019ecd or 0x34019ecf) and (872521421.inv() or 872521423.inv()))
            // Each character becomes decode(encoded - (2 * key + index)).
            val firstParamTypeName = run {
                val base = 0x74bdb6fa xor 0x10ebb27d
                val mask = (base or 0x645640b8) and (base.inv() or 1683374264.inv())
                val seed = SeedSource.nextInt()
                val key = ((mask.inv() and seed) or (seed.inv() and mask)).toShort().toInt()
                val decoded = IntArray("".length)
                val cursor = CharCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val codePoint = cursor.next()
                    val codec = CodecStrategy.forCode(codePoint)
                    val encoded = codec.encode(codePoint)
                    var acc = key + key
                    var addend = index
                    while (addend != 0) {
                        val sum = acc xor addend
                        addend = (acc and addend) shl 1
                        acc = sum
                    }
                    decoded[index] = codec.decode(encoded - acc)
                    var carry = 1
                    while (carry != 0) {
                        val next = index xor carry
                        carry = (index and carry) shl 1
                        index = next
                    }
                }
                String(decoded, 0, index)
            }
            urlParameterTypes[0] = Class.forName(firstParamTypeName)
            val secondParamMask = 0x5666ef36 xor 0xa9994e04.toInt()
            val secondParamSeed = SeedGenerator.nextInt()
            urlParameterTypes[1] = Class.forName(
                AssetExtractor.decodeStringRotated(
                    "",
                    ((secondParamMask.inv() and secondParamSeed) or (secondParamSeed.inv() and secondParamMask)).toShort()
                )
            )
            // The arguments must follow the order of urlParameterTypes: target first, token
            // second.
            val urlArguments = arrayOfNulls<Any>(0x35583513 xor 0x35583511)
            urlArguments[0] = target
            urlArguments[1] = token
            val urlBase = (0x10c624ee or 0x7e5d9a1d) and (281421038.inv() or 2120063517.inv())
            val urlFirstKey = (urlBase or 0x6e9bee72) and (urlBase.inv() or 1855712882.inv())
            val urlSecondKey = (0x63fffcd0 or 0x63ffeccf) and (1677720784.inv() or 1677716687.inv())
            val urlFirstSeed = SeedSource.nextInt()
            val urlSecondSeed = SeedSource.nextInt()
            // ReflectiveLoader.decodePaired receives two 16-bit keys, each a SeedSource value xor
            // a constant. The method must be public and take exactly the two resolved parameter
            // types.
            val urlBuilder: Method = urlClass.getMethod(
                ReflectiveLoader.decodePaired(
                    "",
                    ((urlFirstKey.inv() and urlFirstSeed) or (urlFirstSeed.inv() and urlFirstKey)).toShort(),
                    ((urlSecondKey.inv() and urlSecondSeed) or (urlSecondSeed.inv() and urlSecondKey)).toShort()
                ),
                *urlParameterTypes
            )
            val pageUrl = try {
                urlBuilder.isAccessible = true
                // The builder runs on the FamilyUrl object with the target and the token.
                urlBuilder.invoke(url, *urlArguments)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // The cast throws if the builder returns null or a non-String. Otherwise the WebView
            // loads the returned address.
            webView.loadUrl(pageUrl as String)
        } else {
            // The result of this launch arrives in the resultLauncher callback, which forwards it
            // together with this activity to a static handler resolved by name.
            resultLauncher.launch(
                Intent(
                    this@WebViewActivity5,
                    LoginActivity::class.java
                )
            )
        }
    }

    companion object {

        @JvmField
        val KEY_FIRST: String

        @JvmField
        val KEY_SECOND: String

        /**
         * Runs once, when the class is initialized and before either key can be read. Neither val
         * has an initializer, so both must be set here.
         */
        init {
            val base = 0x26bd0abf xor 0x2acae4fe
            val mask = (base or 0xf38839c5.toInt()) and (base.inv() or (-209176123).inv())
            val firstSeed = SeedSource.nextInt()
            val secondSeed = SeedGenerator.nextInt()
            val key = ((mask.inv() and secondSeed) or (secondSeed.inv() and mask)).toShort().toInt()
            // step is a SeedGenerator value xor (firstSeed xor a constant), cut to 16 bits. Each
            // character then becomes decode((key xor index * step) + encoded).
            val step = (SeedGenerator.nextInt() xor ((firstSeed or 0xdf87d1bd.toInt()) and (firstSeed.inv() or (-544747075).inv()))).toShort().toInt()
            val decoded = IntArray("".length)
            val cursor = CharCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.next()
                val codec = CodecStrategy.forCode(codePoint)
                var encoded = codec.encode(codePoint)
                val scaled = index * step
                // (key.inv() and scaled) or (scaled.inv() and key) is key xor scaled. With key 6
                // and scaled 3 this gives 5.
                var acc = (key.inv() and scaled) or (scaled.inv() and key)
                while (encoded != 0) {
                    val sum = acc xor encoded
                    encoded = (acc and encoded) shl 1
                    acc = sum
                }
                decoded[index] = codec.decode(acc)
                var carry = 1
                while (carry != 0) {
                    val next = index xor carry
                    carry = (index and carry) shl 1
                    index = next
                }
            }
            KEY_FIRST = String(decoded, 0, index)
            val secondMask = 0x6cc12c5c xor 0x6cc144a2
            val maskSeed = MaskSeed.nextInt()
            // ZipDecoder.decodeShifted decodes the second key using a MaskSeed-based 16-bit key.
            KEY_SECOND = ZipDecoder.decodeShifted("", ((maskSeed or secondMask) and (maskSeed.inv() or secondMask.inv())).toShort())
        }

        // Calls the activity's loading routine, resolved by reflection
        @JvmStatic
        fun startLoading(activity: WebViewActivity5) {
            // ownerMask and ownerSeed form the first key for AssetExtractor.decodeStringScaled,
            // which names the class declaring the loading routine.
            val ownerMask = ((-65531657).inv() and 0x3e78642) or (65504834.inv() and 0xfc1810f7.toInt())
            val ownerSeed = ShiftSeed.nextInt()
            val ownerClass = Class.forName(
                AssetExtractor.decodeStringScaled(
                    "",
                    ((ownerMask.inv() and ownerSeed) or (ownerSeed.inv() and ownerMask)).toShort(),
                    (ShiftSeed.nextInt() xor (((-116662795).inv() and 0x6f44237) or (116671031.inv() and 0xf90bddf5.toInt()))).toShort()
                )
            )
            val firstKey = 0x75d5de15 xor 0x8a2a0208.toInt()
            val secondKey = 0x40581547 xor 0xbfa7c98d.toInt()
            val firstSeed = SeedSourceVk.nextInt()
            val secondSeed = SeedSourceVk.nextInt()
            // The routine is looked up with no parameter types, so it must take no arguments.
            // getDeclaredMethod finds it even if private, but only on that class.
            val loader: Method = ownerClass.getDeclaredMethod(
                ZipDecoder.decodeScaled(
                    "",
                    ((firstSeed or firstKey) and (firstSeed.inv() or firstKey.inv())).toShort(),
                    ((secondSeed or secondKey) and (secondSeed.inv() or secondKey.inv())).toShort()
                )
            )
            try {
                loader.isAccessible = true
                // invoke needs activity to be an instance of the declaring class; otherwise it
                // throws IllegalArgumentException.
                loader.invoke(activity)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        }

        @JvmStatic
        private fun handleLoginResult(activity: WebViewActivity5, result: ActivityResult) {
            val resultCode = result.resultCode
            // The first comparison is against a constant, not a seed. An equal resultCode loads
            // the page; any other code is compared with an OffsetSeed-based value, which opens
            // HomeActivity on a match and finishes otherwise.
            if (resultCode != ((0x39135060 or 0x39135004) and (957567072.inv() or 957566980.inv()))) {
                val cancelSeed = OffsetSeed.nextSeed()
                if (resultCode != ((1226752727.inv() and cancelSeed) or (cancelSeed.inv() and 0x491ec2d7))) {
                    // Any result code that matches neither value closes the activity.
                    activity.finish()
                } else {
                    val utils = Utils
                    val context: Context = activity
                    val intent = Intent(context, HomeActivity::class.java)
                    val utilsBase = 0x622922b2 xor 0x15e89c16
                    val utilsMask = ((-2009188752).inv() and utilsBase) or (utilsBase.inv() and 0x883e3670.toInt())
                    val utilsSeed = SeedSourceVk.nextInt()
                    // ReflectiveLoader.decodeXored names utilsClass using a SeedSourceVk-based
                    // key.
                    val utilsClass = Class.forName(
                        ReflectiveLoader.decodeXored(
                            "",
                            ((utilsMask.inv() and utilsSeed) or (utilsSeed.inv() and utilsMask)).toShort()
                        )
                    )
                    // The parameter-type array size is a constant expression, and both slots are
                    // filled below.
                    val parameterTypes = arrayOfNulls<Class<*>>(0x4064ea55 xor 0x7e5636f2 xor 0x3e32dca5)
                    // Each character becomes decode(base + index + encoded + shift). The carry
                    // loop adds index, and the two (a and b) + (a or b) sums add encoded and
                    // shift.
                    val contextTypeName = run {
                        val mask = (274889715.inv() and 0x10623c48) or (274873416.inv() and 0x10627bf3)
                        val base = (SeedSource.nextInt() xor ((0x6a9b295d or 0x6a9b1d20) and (1788553565.inv() or 1788550432.inv()))).toShort().toInt()
                        val seed = SeedSource.nextInt()
                        val shift = ((mask.inv() and seed) or (seed.inv() and mask)).toShort().toInt()
                        val decoded = IntArray("".length)
                        val cursor = CharCursor("")
                        var index = 0
                        while (cursor.hasNext()) {
                            val codePoint = cursor.next()
                            val codec = CodecStrategy.forCode(codePoint)
                            val encoded = codec.encode(codePoint)
                            var acc = base
                            var addend = index
                            while (addend != 0) {
                                val sum = acc xor addend
                                addend = (acc and addend) shl 1
                                acc = sum
                            }
                            val total = (acc and encoded) + (acc or encoded)
                            decoded[index] = codec.decode((total and shift) + (total or shift))
                            index++
                        }
                        String(decoded, 0, index)
                    }
                    parameterTypes[0] = Class.forName(contextTypeName)
                    val intentBase = 0x1de8bf8e xor 0x6c5faaf6
                    val intentMask = (intentBase or 0x8e48d72f.toInt()) and (intentBase.inv() or (-1907828945).inv())
                    val intentKey = (SeedGenerator.nextInt() xor ((0x57027b14 or 0xa8fdee1c.toInt()) and (1459780372.inv() or (-1459753444).inv()))).toShort()
                    val intentSeed = SeedGenerator.nextInt()
                    parameterTypes[1] = Class.forName(
                        ZipDecoder.decodeScaled(
                            "", intentKey,
                            ((intentMask.inv() and intentSeed) or (intentSeed.inv() and intentMask)).toShort()
                        )
                    )
                    val padSeed = PadSeed.nextInt()
                    // The size comes from padSeed at run time, while slots 0 and 1 are written
                    // below. invoke needs exactly as many arguments as parameterTypes has entries,
                    // so the computed size must be two.
                    val arguments = arrayOfNulls<Any>((padSeed or 0xbb7e9a20.toInt()) and (padSeed.inv() or (-1149330912).inv()))
                    arguments[0] = context
                    arguments[1] = intent
                    // Each character becomes decode(((2 * key + index) xor tableValue) + encoded).
                    val startMethodName = run {
                        val key = (SeedGenerator.nextInt() xor (0x7b3d1915 xor 0x1dc9d42e xor 0x990b5765.toInt())).toShort().toInt()
                        val decoded = IntArray("".length)
                        val cursor = CharCursor("")
                        var index = 0
                        while (cursor.hasNext()) {
                            val codePoint = cursor.next()
                            val codec = CodecStrategy.forCode(codePoint)
                            val encoded = codec.encode(codePoint)
                            val table = KeyTable.table
                            val tableValue = table[index % table.size].toInt()
                            val mixed = (key and key) + (key or key) + index
                            decoded[index] = codec.decode(((mixed.inv() and tableValue) or (tableValue.inv() and mixed)) + encoded)
                            index = (index and 1) + (index or 1)
                        }
                        String(decoded, 0, index)
                    }
                    val startMethod: Method = utilsClass.getMethod(startMethodName, *parameterTypes)
                    try {
                        startMethod.isAccessible = true
                        startMethod.invoke(utils, *arguments)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    // finish runs only if the start call returned normally.
                    activity.finish()
                }
            } else {
                // This branch repeats loadOrLogin's page-loading steps but reads the extras from
                // activity.intent.
                val webView: WebView = activity.webBinding().webView
                val url = FamilyUrl
                val intent = activity.intent
                // Each character becomes decode(encoded - (key + index) - offset).
                val extraKey = run {
                    val mask = ((-841591695).inv() and 0x3229e4c3) or (841606339.inv() and 0xcdd65471.toInt())
                    val maskSeed = MaskSeed.nextInt()
                    val offsetMask = ((-2109590911).inv() and 0x4a6e4bd) or (78046397.inv() and 0x82423281.toInt())
                    val seed = SeedGenerator.nextInt()
                    val key = ((mask.inv() and seed) or (seed.inv() and mask)).toShort().toInt()
                    val offset = (SeedGenerator.nextInt() xor ((offsetMask.inv() and maskSeed) or (maskSeed.inv() and offsetMask))).toShort().toInt()
                    val decoded = IntArray("".length)
                    val cursor = CharCursor("")
                    var index = 0
                    while (cursor.hasNext()) {
                        val codePoint = cursor.next()
                        val codec = CodecStrategy.forCode(codePoint)
                        val encoded = codec.encode(codePoint)
                        var acc = key
                        var addend = index
                        while (addend != 0) {
                            val sum = acc xor addend
                            addend = (acc and addend) shl 1
                            acc = sum
                        }
                        decoded[index] = codec.decode(encoded - acc - offset)
                        index++
                    }
                    String(decoded, 0, index)
                }
                // This is the same choice as in loadOrLogin. A present extra gives the target;
                // otherwise the prefix, separator and path extra are joined.
                val hasExtra = intent.hasExtra(extraKey)
                var target = ""
                if (hasExtra) {
                    val stringExtra = activity.intent.getStringExtra(extraKey)
                    if (stringExtra != null) {
                        target = stringExtra
                    }
                } else {
                    val constants = StringConstants3
                    // Each character becomes decode(key + index + encoded).
                    val prefixClassName = run {
                        val base = (598224361.inv() and 0x115a9d7b) or (291151227.inv() and 0x23a82de9)
                        val mask = (base or 0xcd0d54dd.toInt()) and (base.inv() or (-854764323).inv())
                        val seed = SeedSourceVk.nextInt()
                        val key = ((mask.inv() and seed) or (seed.inv() and mask)).toShort().toInt()
                        val decoded = IntArray("".length)
                        val cursor = CharCursor("")
                        var index = 0
                        while (cursor.hasNext()) {
                            val codePoint = cursor.next()
                            val codec = CodecStrategy.forCode(codePoint)
                            val encoded = codec.encode(codePoint)
                            var acc = key
                            var addend = index
                            while (addend != 0) {
                                val sum = acc xor addend
                                addend = (acc and addend) shl 1
                                acc = sum
                            }
                            decoded[index] = codec.decode(acc + encoded)
                            var carry = 1
                            while (carry != 0) {
                                val next = index xor carry
                                carry = (index and carry) shl 1
                                index = next
                            }
                        }
                        String(decoded, 0, index)
                    }
                    val prefixClass = Class.forName(prefixClassName)
                    // prefixMask folds a first SeedGenerator value into the constant, and a second
                    // SeedGenerator value is xored with it to form the 16-bit key.
                    val prefixMask = SeedGenerator.nextInt() xor ((0x7fde72f or 0x9915fcce.toInt()) and (134080303.inv() or (-1726612274).inv()))
                    val prefixGetter: Method = prefixClass.getMethod(
                        ZipDecoder.decodeRotated("", (SeedGenerator.nextInt() xor prefixMask).toShort())
                    )
                    val prefixValue = try {
                        prefixGetter.isAccessible = true
                        prefixGetter.invoke(constants)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    val prefix = prefixValue as String?
                    val pathIntent = activity.intent
                    // Each character becomes decode(encoded - (tableValue xor (index * step +
                    // key))).
                    val pathExtraKey = run {
                        val mask = ((0x41fcb9d6 or 0x24cd0a50) and (1107081686.inv() or 617417296.inv())) xor 0x9ace4b80.toInt()
                        val stepMask = ((-192313827).inv() and 0xb765e4c) or (192306764.inv() and 0xf489861d.toInt())
                        val firstSeed = PadSeed.nextInt()
                        val key = ((mask.inv() and firstSeed) or (firstSeed.inv() and mask)).toShort().toInt()
                        val secondSeed = PadSeed.nextInt()
                        val step = ((stepMask.inv() and secondSeed) or (secondSeed.inv() and stepMask)).toShort().toInt()
                        val decoded = IntArray("".length)
                        val cursor = CharCursor("")
                        var index = 0
                        while (cursor.hasNext()) {
                            val codePoint = cursor.next()
                            val codec = CodecStrategy.forCode(codePoint)
                            val encoded = codec.encode(codePoint)
                            val table = KeyTable.table
                            val tableValue = table[index % table.size].toInt()
                            var acc = index * step
                            var addend = key
                            while (addend != 0) {
                                val sum = acc xor addend
                                addend = (acc and addend) shl 1
                                acc = sum
                            }
                            decoded[index] = codec.decode(encoded - ((tableValue or acc) and (tableValue.inv() or acc.inv())))
                            index = (index and 1) + (index or 1)
                        }
                        String(decoded, 0, index)
                    }
                    val stringExtra = pathIntent.getStringExtra(pathExtraKey)
                    if (stringExtra != null) {
                        target = stringExtra
                    }
                    val separatorMask = ((-1827922800).inv() and 0x6cf39588) or (1827902856.inv() and 0x930c1c90.toInt())
                    val separatorSeed = SeedGenerator.nextInt()
                    // Kotlin string concatenation turns a null prefix into "null", as the
                    // StringBuilder path in loadOrLogin does. With "A", "B" and "C" the target is
                    // "ABC".
                    target = prefix + ZipDecoder.decodeMasked(
                        "",
                        ((separatorMask.inv() and separatorSeed) or (separatorSeed.inv() and separatorMask)).toShort()
                    ) + target
                }
                val user = User
                // Each character becomes decode(encoded - (key + index) + offset), with the carry
                // loop adding offset.
                val tokenClassName = run {
                    val mask = ((-1631917654).inv() and 0x61455a5a) or (1631935066.inv() and 0x9ebae9aa.toInt())
                    val offsetBase = 0x69c0a49a xor 0x627ee3b2
                    val seed = SeedGenerator.nextInt()
                    val key = ((seed or mask) and (seed.inv() or mask.inv())).toShort().toInt()
                    val offset = (SeedGenerator.nextInt() xor ((offsetBase or 0xf441fc48.toInt()) and (offsetBase.inv() or (-197002168).inv()))).toShort().toInt()
                    val decoded = IntArray("".length)
                    val cursor = CharCursor("")
                    var index = 0
                    while (cursor.hasNext()) {
                        val codePoint = cursor.next()
                        val codec = CodecStrategy.forCode(codePoint)
                        var acc = codec.encode(codePoint) - (key + index)
                        var addend = offset
                        while (addend != 0) {
                            val sum = acc xor addend
                            addend = (acc and addend) shl 1
                            acc = sum
                        }
                        decoded[index] = codec.decode(acc)
                        index++
                    }
                    String(decoded, 0, index)
                }
                val tokenClass = Class.forName(tokenClassName)
                // Each character becomes decode(key + index + encoded - offset).
                val tokenGetterName = run {
                    val base = (914868850.inv() and 0x6e0dd4dc) or (1846400220.inv() and 0x3687ca72)
                    val mask = (base or 0xa775b401.toInt()) and (base.inv() or (-1485458431).inv())
                    val seed = SeedGenerator.nextInt()
                    val key = ((mask.inv() and seed) or (seed.inv() and mask)).toShort().toInt()
                    val offset = (SeedGenerator.nextInt() xor (0x5035db5d xor 0xafca5364.toInt())).toShort().toInt()
                    val decoded = IntArray("".length)
                    val cursor = CharCursor("")
                    var index = 0
                    while (cursor.hasNext()) {
                        val codePoint = cursor.next()
                        val codec = CodecStrategy.forCode(codePoint)
                        val encoded = codec.encode(codePoint)
                        val shifted = key + index
                        decoded[index] = codec.decode((shifted and encoded) + (shifted or encoded) - offset)
                        index++
                    }
                    String(decoded, 0, index)
                }
                val tokenGetter: Method = tokenClass.getMethod(tokenGetterName)
                val tokenValue = try {
                    tokenGetter.isAccessible = true
                    tokenGetter.invoke(user)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                val token = tokenValue as String?
                val urlClassName = run {
                    val base = (2032706897.inv() and 0x2ea58514) or (782599444.inv() and 0x7928a551)
                    val key = (SeedSource.nextInt() xor ((1468881472.inv() and base) or (base.inv() and 0x578d5a40))).toShort().toInt()
                    val decoded = IntArray("".length)
                    val cursor = CharCursor("")
                    var index = 0
                    while (cursor.hasNext()) {
                        val codePoint = cursor.next()
                        val codec = CodecStrategy.forCode(codePoint)
                        val encoded = codec.encode(codePoint)
                        var acc = key
                        var addend = index
                        while (addend != 0) {
                            val sum = acc xor addend
                            addend = (acc and addend) shl 1
                            acc = sum
                        }
                        decoded[index] = codec.decode(encoded - acc)
                        index = (index and 1) + (index or 1)
                    }
                    String(decoded, 0, index)
                }
                val urlClass = Class.forName(urlClassName)
                val sizeBase = (0x32ec0adb or 0x3b58429b) and (854330075.inv() or 995639963.inv())
                // The size is a constant expression, and slots 0 and 1 are filled below.
                val urlParameterTypes = arrayOfNulls<Class<*>>((162809922.inv() and sizeBase) or (sizeBase.inv() and 0x9b44842))
                val firstTypeMask = ((-828481077).inv() and 0x3161b876) or (828487798.inv() and 0xce9e61cb.toInt())
                val firstTypeSeed = PadSeed.nextInt()
                // AppCodec.decodeReversed names the first parameter type using a PadSeed-based
                // key.
                urlParameterTypes[0] = Class.forName(
                    AppCodec.decodeReversed(
                        "",
                        ((firstTypeMask.inv() and firstTypeSeed) or (firstTypeSeed.inv() and firstTypeMask)).toShort()
                    )
                )
                // Each character becomes decode(encoded - (2 * key + index)).
                val secondTypeName = run {
                    val base = (0x197b82be or 0x146e7f49) and (427524798.inv() or 342785865.inv())
                    val key = (SeedSource.nextInt() xor ((base or 0xd159319) and (base.inv() or 219517721.inv()))).toShort().toInt()
                    val decoded = IntArray("".length)
                    val cursor = CharCursor("")
                    var index = 0
                    while (cursor.hasNext()) {
                        val codePoint = cursor.next()
                        val codec = CodecStrategy.forCode(codePoint)
                        val encoded = codec.encode(codePoint)
                        val doubled = key + key
                        decoded[index] = codec.decode(encoded - ((doubled and index) + (doubled or index)))
                        index = (index and 1) + (index or 1)
                    }
                    String(decoded, 0, index)
                }
                urlParameterTypes[1] = Class.forName(secondTypeName)
                val urlArguments = arrayOfNulls<Any>(0x43ee8384 xor 0x43ee8386)
                urlArguments[0] = target
                urlArguments[1] = token
                // Each character becomes decode((key xor index) + encoded).
                val urlMethodName = run {
                    val key = (SeedGenerator.nextInt() xor ((0x4ba368d2 or 0xb45cef28.toInt()) and (1269000402.inv() or (-1268977880).inv()))).toShort().toInt()
                    val decoded = IntArray("".length)
                    val cursor = CharCursor("")
                    var index = 0
                    while (cursor.hasNext()) {
                        val codePoint = cursor.next()
                        val codec = CodecStrategy.forCode(codePoint)
                        var encoded = codec.encode(codePoint)
                        var acc = key xor index
                        while (encoded != 0) {
                            val sum = acc xor encoded
                            encoded = (acc and encoded) shl 1
                            acc = sum
                        }
                        decoded[index] = codec.decode(acc)
                        var carry = 1
                        while (carry != 0) {
                            val next = index xor carry
                            carry = (index and carry) shl 1
                            index = next
                        }
                    }
                    String(decoded, 0, index)
                }
                val urlBuilder: Method = urlClass.getMethod(urlMethodName, *urlParameterTypes)
                val pageUrl = try {
                    urlBuilder.isAccessible = true
                    urlBuilder.invoke(url, *urlArguments)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                // As in loadOrLogin, the cast throws unless the builder returns a String.
                webView.loadUrl(pageUrl as String)
            }
        }
    }
}
