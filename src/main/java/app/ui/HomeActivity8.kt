/*
 * Sets up a home screen that shows either the signed-in user's web page or a login flow. onCreate
 * derives a title and calls navigateTo. It then takes a ConstraintLayout from the binding's web
 * view holder through a reflective no-argument call and installs it with setContentLayout and
 * setupViews(null). Next it asks User, also by reflection, for a Boolean: when true, a String read
 * from User goes to a one-argument method on FamilyUrl and the returned address is loaded into the
 * settings' WebView; otherwise LoginActivity is started through startLauncher. Every class and
 * method name used by reflection is rebuilt at run time from key values and per-character loops,
 * so each lookup only succeeds when those values line up.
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
import tw.com.eldevan.www.familymark.util.FamilyUrl
import tw.com.eldevan.www.familymark.util.User
import tw.com.eldevan.www.familymark.util.Utils
import tw.com.eldevan.www.familymark.login.LoginActivity

/**
 * Activity that picks between loading a web page and starting login, and that reacts to the login
 * screen's result through a static companion handler.
 */
class HomeActivity8 : ApiHostActivity() {

    // The result is forwarded to a static handler that is looked up reflectively
    private val startLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val ringKey = KeyRing.value()
        // The AND/OR/NOT combination is a bitwise XOR of ringKey with the constant; the same
        // pattern recurs throughout this file.
        val ownerMask = ((-1226749833).inv() and ringKey) or (ringKey.inv() and 0xb6e14877.toInt())
        val maskKey = KeyMask.value()
        // (a or b) and (a.inv() or b.inv()) is also an XOR. toShort().toInt() keeps only the low
        // 16 bits, sign-extended: for example 0x00018000 becomes -32768.
        val ownerShift = ((maskKey or ownerMask) and (maskKey.inv() or ownerMask.inv())).toShort().toInt()
        // Decodes the owner class name one character at a time
        val ownerCodes = IntArray("".length)
        val ownerCursor = StringCursor("")
        var ownerIndex = 0
        while (ownerCursor.hasNext()) {
            val raw = ownerCursor.nextChar()
            val strategy = CodecStrategy.forCode(raw)
            val value = strategy.encode(raw)
            // Each code point is shifted by ownerShift plus its position: with ownerShift 3, index
            // 2 and an encoded value of 100, decode receives 105.
            ownerCodes[ownerIndex] = strategy.decode(ownerShift + ownerIndex + value)
            ownerIndex++
        }
        // Class.forName throws ClassNotFoundException when the rebuilt name matches no loadable
        // class.
        val owner = Class.forName(String(ownerCodes, 0, ownerIndex))
        // Indexes 0 and 1 are filled below, so this array must have at least two slots.
        val parameterTypes = arrayOfNulls<Class<*>>(0x79904b1c xor 0x79904b1e)
        val firstTypeKey = 0x6db6b20a xor 0x9249223c.toInt()
        val firstTypeSeed = KeyMask.value()
        parameterTypes[0] = Class.forName(TextCodec.decodeKeyed("", ((firstTypeKey.inv() and firstTypeSeed) or (firstTypeSeed.inv() and firstTypeKey)).toShort()))
        val secondTypeMask = (0x2ab62239 or 0xd54984ed.toInt()) and (716579385.inv() or (-716602131).inv())
        val secondTypeBase = (KeySeed.value() xor ((0x4a5bfb16 or 0xb5a46169.toInt()) and (1247542038.inv() or (-1247518359).inv()))).toShort().toInt()
        val seedKey = KeySeed.value()
        val secondTypeStep = ((secondTypeMask.inv() and seedKey) or (seedKey.inv() and secondTypeMask)).toShort().toInt()
        val typeCodes = IntArray("".length)
        val typeCursor = StringCursor("")
        var typeIndex = 0
        while (typeCursor.hasNext()) {
            val raw = typeCursor.nextChar()
            val strategy = CodecStrategy.forCode(raw)
            val value = strategy.encode(raw)
            // Keys repeat cyclically: with four keys, index 5 uses keys[1].
            val tableKey = KeyTable.keys[typeIndex % KeyTable.keys.size].toInt()
            val offset = typeIndex * secondTypeStep + secondTypeBase
            // The table key is XORed with a linear offset and the result is subtracted: with base
            // 4, step 3 and index 2 the offset is 10, and 10 xor key is removed from the encoded
            // value.
            typeCodes[typeIndex] = strategy.decode(value - ((offset.inv() and tableKey) or (tableKey.inv() and offset)))
            typeIndex++
        }
        parameterTypes[1] = Class.forName(String(typeCodes, 0, typeIndex))
        // The size comes from KeyBase at run time; if it yields fewer than two slots, the stores
        // to indexes 0 and 1 throw ArrayIndexOutOfBoundsException.
        val arguments = arrayOfNulls<Any>(KeyBase.value() xor 0xbb7e9a20.toInt())
        // The activity and the ActivityResult are passed in that order, so the target's parameter
        // types must match (activity type, result type).
        arguments[0] = this
        arguments[1] = result
        val nameKey = 0x13154395 xor 0xeceaab1b.toInt()
        val nameSeed = KeyRing.value()
        // getDeclaredMethod finds members declared on owner itself, private ones included, but not
        // inherited ones, and the parameter types must match exactly.
        val declaredMethod: Method = owner.getDeclaredMethod(TextCodec.decodeOffset("", ((nameSeed or nameKey) and (nameSeed.inv() or nameKey.inv())).toShort()), *parameterTypes)
        try {
            // Needed so a non-public method can be invoked; without it invoke throws
            // IllegalAccessException.
            declaredMethod.isAccessible = true
            // A null receiver only works for a static method; for an instance method invoke throws
            // NullPointerException.
            declaredMethod.invoke(null, *arguments)
        } catch (e: InvocationTargetException) {
            // Rethrows the invoked method's own exception rather than the reflection wrapper; if
            // the cause is null, the !! throws NullPointerException instead.
            throw e.cause!!
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Android requires super.onCreate to run; skipping it makes the framework throw.
        super.onCreate(savedInstanceState)
        val titleKey = KeySalt.value() xor ((0x421823eb or 0xc4fcae32.toInt()) and (1108878315.inv() or (-990073294).inv()))
        val titleStepKey = KeyMask.value() xor 0xbe434f29.toInt()
        val padSeed = KeyPad.value()
        val titleBase = ((titleKey.inv() and padSeed) or (padSeed.inv() and titleKey)).toShort().toInt()
        val stepSeed = KeyPad.value()
        val titleStep = ((stepSeed or titleStepKey) and (stepSeed.inv() or titleStepKey.inv())).toShort().toInt()
        val titleCodes = IntArray("".length)
        val titleCursor = StringCursor("")
        var titleIndex = 0
        while (titleCursor.hasNext()) {
            val raw = titleCursor.nextChar()
            val strategy = CodecStrategy.forCode(raw)
            val value = strategy.encode(raw)
            val tableKey = KeyTable.keys[titleIndex % KeyTable.keys.size].toInt()
            // The offset is twice titleBase plus a position step: with titleBase 4, titleStep 3
            // and index 2 it is 14. Unlike the launcher loop, the XORed value is added, not
            // subtracted.
            val offset = titleBase + titleBase + titleIndex * titleStep
            val mixed = (offset.inv() and tableKey) or (tableKey.inv() and offset)
            titleCodes[titleIndex] = strategy.decode(mixed + value)
            titleIndex++
        }
        val title = String(titleCodes, 0, titleIndex)
        val screenSeed = KeySalt.value()
        // The second argument is KeySalt XORed with a constant, so it varies with that key at run
        // time.
        navigateTo(title, (screenSeed or 0x61d74af) and (screenSeed.inv() or 102593711.inv()))
        val container = binding.webViewHolder
        val holderKey = KeySalt.value() xor 0x86e49d95.toInt()
        // The class that owns the root-view accessor is resolved from a key-derived name.
        val holderClass = Class.forName(TextCipher.decodeSingle("", (KeySeed.value() xor holderKey).toShort()))
        val rootTypes = arrayOfNulls<Class<*>>(0)
        val rootArguments = arrayOfNulls<Any>(0)
        val rootMask = (1748692211.inv() and 0x6be53294) or (1810182804.inv() and 0x683aecf3)
        val rootKey = (rootMask or 0x3dff68f) and (rootMask.inv() or 65009295.inv())
        val ringSeed = KeyRing.value()
        val saltSeed = KeySalt.value()
        // getMethod only finds public methods, including inherited ones; the empty rootTypes array
        // selects the no-argument overload.
        val method: Method = holderClass.getMethod(TextScrambler.decodeAffine("", ((saltSeed or rootKey) and (saltSeed.inv() or rootKey.inv())).toShort(),
                (KeySalt.value() xor ((ringSeed or 0x491ecbb7) and (ringSeed.inv() or 1226754999.inv()))).toShort()), *rootTypes)
        val views: Any?
        try {
            method.isAccessible = true
            // The web view holder from the binding is the receiver, so the accessor runs on that
            // instance.
            views = method.invoke(container, *rootArguments)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // The cast throws if the accessor returns null or anything other than a ConstraintLayout,
        // and that happens before any content is set.
        val layout = views as ConstraintLayout
        // The layout is installed before setupViews runs, so setupViews sees the new content.
        setContentLayout(layout)
        setupViews(null)
        val userKey = (0x4522f47d or 0xbadd352e.toInt()) and (1159918717.inv() or (-1159908050).inv())
        val userSeed = KeyRing.value()
        val userClass = Class.forName(TextCodec.decodeKeyed("",
                ((userKey.inv() and userSeed) or (userSeed.inv() and userKey)).toShort()))
        val statusTypes = arrayOfNulls<Class<*>>(0)
        val statusArguments = arrayOfNulls<Any>(0)
        val statusMask = (830482031.inv() and 0x38ca213b) or (952770875.inv() and 0x3180266f)
        val statusStepKey = 0x71768684 xor 0x8e89263f.toInt()
        val statusBase = (KeyBase.value() xor ((statusMask or 0xf6b58baa.toInt()) and (statusMask.inv() or (-155874390).inv()))).toShort()
        val baseSeed = KeyBase.value()
        // statusBase and the XOR of baseSeed with statusStepKey are both cut to 16 bits and given
        // as two separate parameters to decodeShifted.
        val statusMethod: Method = userClass.getMethod(TextScrambler.decodeShifted("", statusBase, ((baseSeed or statusStepKey) and (baseSeed.inv() or statusStepKey.inv())).toShort()), *statusTypes)
        val status: Any?
        try {
            statusMethod.isAccessible = true
            // The User object is the receiver, so this reads a property of the current user rather
            // than calling a static method.
            status = statusMethod.invoke(User, *statusArguments)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // The result must be a non-null Boolean; null or another type makes this cast throw before
        // either branch runs.
        if (status as Boolean) {
            val webView: WebView = getSettings().webView
            val url = FamilyUrl
            val user = User
            val userClassKey = 0x4fef6d4d xor 0xb01094a7.toInt()
            val userClassSeed = KeyRing.value()
            val userClassBase = ((userClassSeed or userClassKey) and (userClassSeed.inv() or userClassKey.inv())).toShort().toInt()
            val userClassCodes = IntArray("".length)
            val userClassCursor = StringCursor("")
            var userClassIndex = 0
            while (userClassCursor.hasNext()) {
                val raw = userClassCursor.nextChar()
                val strategy = CodecStrategy.forCode(raw)
                val value = strategy.encode(raw)
                val tableKey = KeyTable.keys[userClassIndex % KeyTable.keys.size].toInt()
                val offset = userClassBase + userClassIndex
                // The table key is XORed with base plus index and then subtracted; there is no
                // step multiplier here, so consecutive characters differ by one in the offset.
                userClassCodes[userClassIndex] = strategy.decode(value - ((tableKey or offset) and (tableKey.inv() or offset.inv())))
                userClassIndex++
            }
            val clazz0 = Class.forName(String(userClassCodes, 0, userClassIndex))
            val ticketTypes = arrayOfNulls<Class<*>>(0)
            val ticketArguments = arrayOfNulls<Any>(0)
            val ticketMask = 0x44218583 xor 0x6fd4c4e
            val ticketKey = (ticketMask or 0xbd236907.toInt()) and (ticketMask.inv() or (-1121752825).inv())
            val ticketStepKey = ((56853970.inv() and 0xda8af2d) or (229158701.inv() and 0x36385d2)) xor 0xf134a19d.toInt()
            val ticketSeed = KeyBase.value()
            val ticketBase = ((ticketSeed or ticketKey) and (ticketSeed.inv() or ticketKey.inv())).toShort().toInt()
            val ticketStepSeed = KeyBase.value()
            val ticketStep = ((ticketStepSeed or ticketStepKey) and (ticketStepSeed.inv() or ticketStepKey.inv())).toShort().toInt()
            val ticketCodes = IntArray("".length)
            val ticketCursor = StringCursor("")
            var ticketIndex = 0
            while (ticketCursor.hasNext()) {
                val raw = ticketCursor.nextChar()
                val strategy = CodecStrategy.forCode(raw)
                // The offset is (index * step) xor base: with step 2, base 5 and index 3, 6 xor 5
                // gives 3, which is subtracted from the encoded value.
                ticketCodes[ticketIndex] = strategy.decode(strategy.encode(raw) - ((ticketIndex * ticketStep) xor ticketBase))
                ticketIndex++
            }
            // Looked up with no parameter types, so only a public no-argument method on clazz0
            // matches.
            val ticketMethod: Method = clazz0.getMethod(String(ticketCodes, 0, ticketIndex), *ticketTypes)
            val ticketResult: Any?
            try {
                ticketMethod.isAccessible = true
                ticketResult = ticketMethod.invoke(user, *ticketArguments)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // The nullable cast lets a null ticket through; it is then passed on unchanged as the
            // URL method's argument.
            val ticket = ticketResult as String?
            val urlClassMask = (1778977295.inv() and 0x534fc2a) or (87358506.inv() and 0x6a090a0f)
            val urlClassBase = (KeySalt.value() xor ((1866328120.inv() and urlClassMask) or (urlClassMask.inv() and 0x6f3de838))).toShort().toInt()
            val urlClassShift = (KeySalt.value() xor (0x4aa34ac4 xor 0x4aa3676b)).toShort().toInt()
            val urlClassCodes = IntArray("".length)
            val urlClassCursor = StringCursor("")
            var urlClassIndex = 0
            while (urlClassCursor.hasNext()) {
                val raw = urlClassCursor.nextChar()
                val strategy = CodecStrategy.forCode(raw)
                // Each encoded value loses base plus index and gains a fixed shift: with base 10,
                // index 1 and shift 4 the value drops by 7.
                val value = strategy.encode(raw) - (urlClassBase + urlClassIndex) + urlClassShift
                urlClassCodes[urlClassIndex] = strategy.decode(value)
                urlClassIndex++
            }
            val clazz1 = Class.forName(String(urlClassCodes, 0, urlClassIndex))
            // The URL method takes exactly one parameter, whose type comes from a stepped decode
            // with two 16-bit keys.
            val urlTypes = arrayOf<Class<*>>(Class.forName(TextShifter.decodeStepped("",
                    (KeyPad.value() xor (0x7c43cc77 xor 0x83bc238c.toInt())).toShort(), (KeyPad.value() xor (0x665260ae xor 0x99add5be.toInt())).toShort())))
            // The ticket from User is the only argument and may be null.
            val urlArguments = arrayOf<Any?>(ticket)
            val urlKey = 0x289231c7 xor 0xd76da505.toInt()
            val urlSeed = KeySeed.value()
            val urlBase = ((urlSeed or urlKey) and (urlSeed.inv() or urlKey.inv())).toShort().toInt()
            val urlCodes = IntArray("".length)
            val urlCursor = StringCursor("")
            var urlIndex = 0
            while (urlCursor.hasNext()) {
                val raw = urlCursor.nextChar()
                val strategy = CodecStrategy.forCode(raw)
                val value = strategy.encode(raw)
                urlCodes[urlIndex] = strategy.decode(value - (urlBase + urlIndex))
                urlIndex++
            }
            val urlMethod: Method = clazz1.getMethod(String(urlCodes, 0, urlIndex), *urlTypes)
            val address: Any?
            try {
                urlMethod.isAccessible = true
                // FamilyUrl is the receiver, and the result is expected to be the address string.
                address = urlMethod.invoke(url, *urlArguments)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // A null or non-String result makes the cast throw before anything is loaded.
            webView.loadUrl(address as String)
        } else {
            // The login result comes back through startLauncher's callback rather than here, so
            // this branch does not finish the activity.
            startLauncher.launch(Intent(this, LoginActivity::class.java))
        }
    }

    companion object {
        @JvmStatic
        private fun handleResult(activity: HomeActivity8, result: ActivityResult) {
            // Three outcomes follow: one derived code loads the web page, a second calls Utils and
            // then finishes, and any other code finishes at once.
            val resultCode = result.resultCode
            val ringKey = KeyRing.value()
            // The compared value is ringKey XORed with a constant; a match goes to the final else,
            // which loads the page.
            if (resultCode != ((1226752725.inv() and ringKey) or (ringKey.inv() and 0x491ec2d5))) {
                // A match on this second code takes the Utils path; any other code, including
                // cancellation, just finishes the activity.
                if (resultCode != (KeyRing.value() xor 0x491ec2d7)) {
                    activity.finish()
                } else {
                    val utils = Utils
                    val context: Context = activity
                    // The activity acts as the Context both for the Intent and as the first
                    // argument of the Utils call.
                    val intent = Intent(context, BannerLoader::class.java)
                    val classMask = (1629506179.inv() and 0x484806c9) or (1212679881.inv() and 0x61204a83)
                    val classKey = ((-694687352).inv() and classMask) or (classMask.inv() and 0xd697e988.toInt())
                    val ringSeed = KeyRing.value()
                    val classShiftKey = ((-1226759047).inv() and ringSeed) or (ringSeed.inv() and 0xb6e12479.toInt())
                    val baseSeed = KeyMask.value()
                    val classBase = ((baseSeed or classKey) and (baseSeed.inv() or classKey.inv())).toShort().toInt()
                    val shiftSeed = KeyMask.value()
                    val classShift = ((shiftSeed or classShiftKey) and (shiftSeed.inv() or classShiftKey.inv())).toShort().toInt()
                    val classCodes = IntArray("".length)
                    val classCursor = StringCursor("")
                    var classIndex = 0
                    while (classCursor.hasNext()) {
                        val raw = classCursor.nextChar()
                        val strategy = CodecStrategy.forCode(raw)
                        val value = strategy.encode(raw)
                        // Unlike onCreate's loops, this subtracts a shift: with base 6, index 1,
                        // value 50 and shift 2, decode receives 55.
                        classCodes[classIndex] = strategy.decode(classBase + classIndex + value - classShift)
                        classIndex++
                    }
                    val utilsClass = Class.forName(String(classCodes, 0, classIndex))
                    // Indexes 0 and 1 are filled below, so this array must hold at least two
                    // entries.
                    val parameterTypes = arrayOfNulls<Class<*>>((0x25798b9a or 0x25798b98) and (628722586.inv() or 628722584.inv()))
                    val firstTypeKey = KeyOffset.value() xor 0x207821f3
                    val firstTypeSeed = KeySalt.value()
                    parameterTypes[0] = Class.forName(TextShifter.decode("",
                            ((firstTypeKey.inv() and firstTypeSeed) or (firstTypeSeed.inv() and firstTypeKey)).toShort()))
                    val secondTypeKey = (0x417f84b4 or 0x417fb00e) and (1098876084.inv() or 1098887182.inv())
                    val secondTypeSeed = KeyOffset.value()
                    val secondTypeBase = ((secondTypeKey.inv() and secondTypeSeed) or (secondTypeSeed.inv() and secondTypeKey)).toShort().toInt()
                    val typeCodes = IntArray("".length)
                    val typeCursor = StringCursor("")
                    var typeIndex = 0
                    while (typeCursor.hasNext()) {
                        val raw = typeCursor.nextChar()
                        val strategy = CodecStrategy.forCode(raw)
                        val value = strategy.encode(raw)
                        // The base is counted twice plus the position: with base 5 and index 3 the
                        // encoded value grows by 13.
                        typeCodes[typeIndex] = strategy.decode(secondTypeBase + secondTypeBase + typeIndex + value)
                        typeIndex++
                    }
                    parameterTypes[1] = Class.forName(String(typeCodes, 0, typeIndex))
                    val argumentMask = (1912174430.inv() and 0x55518d09) or (1431407881.inv() and 0x71f9775e)
                    // Filled at indexes 0 and 1 with the context and intent, so the derived size
                    // must be at least two.
                    val arguments = arrayOfNulls<Any>((615053909.inv() and argumentMask) or (argumentMask.inv() and 0x24a8fa55))
                    arguments[0] = context
                    arguments[1] = intent
                    val nameBase = (KeyShift.value() xor (((-1410854951).inv() and 0x5417b343) or (1410839363.inv() and 0xabe80fd9.toInt()))).toShort().toInt()
                    val nameCodes = IntArray("".length)
                    val nameCursor = StringCursor("")
                    var nameIndex = 0
                    while (nameCursor.hasNext()) {
                        val raw = nameCursor.nextChar()
                        val strategy = CodecStrategy.forCode(raw)
                        val value = strategy.encode(raw)
                        // The subtracted amount is twice nameBase plus the index: with nameBase 2
                        // and index 4 it is 8.
                        nameCodes[nameIndex] = strategy.decode(value - (nameBase + nameBase + nameIndex))
                        nameIndex++
                    }
                    val method: Method = utilsClass.getMethod(String(nameCodes, 0, nameIndex), *parameterTypes)
                    try {
                        method.isAccessible = true
                        // Utils is the receiver, and the method must be public since it was found
                        // with getMethod.
                        method.invoke(utils, *arguments)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    // Runs only if the Utils call returns normally; an exception from it skips
                    // finish.
                    activity.finish()
                }
            } else {
                // Repeats onCreate's signed-in path with its own keys and formulas, loading the
                // user's page without finishing the activity.
                val webView: WebView = activity.getSettings().webView
                val url = FamilyUrl
                val user = User
                val userClassKey = ((-817090374).inv() and 0x30b3cf13) or (817090323.inv() and 0xcf4c30ba.toInt())
                val userClassSeed = KeyMask.value()
                val userClassBase = ((userClassSeed or userClassKey) and (userClassSeed.inv() or userClassKey.inv())).toShort().toInt()
                val userClassCodes = IntArray("".length)
                val userClassCursor = StringCursor("")
                var userClassIndex = 0
                while (userClassCursor.hasNext()) {
                    val raw = userClassCursor.nextChar()
                    val strategy = CodecStrategy.forCode(raw)
                    val value = strategy.encode(raw)
                    // Here base XOR index is added: with base 6 and index 3, 6 xor 3 gives 5,
                    // added to the encoded value.
                    userClassCodes[userClassIndex] = strategy.decode((userClassBase xor userClassIndex) + value)
                    userClassIndex++
                }
                val clazz0 = Class.forName(String(userClassCodes, 0, userClassIndex))
                val ticketTypes = arrayOfNulls<Class<*>>(0)
                val ticketArguments = arrayOfNulls<Any>(0)
                val ticketKey = KeySeed.value() xor ((0x65bb2b6d or 0xf0b37bfd.toInt()) and (1706765165.inv() or (-256672771).inv()))
                val ticketStepKey = 0x6656da4c xor 0x99a913eb.toInt()
                val ticketSeed = KeySeed.value()
                val ticketBase = ((ticketKey.inv() and ticketSeed) or (ticketSeed.inv() and ticketKey)).toShort().toInt()
                val ticketStepSeed = KeySeed.value()
                val ticketStep = ((ticketStepKey.inv() and ticketStepSeed) or (ticketStepSeed.inv() and ticketStepKey)).toShort().toInt()
                val ticketCodes = IntArray("".length)
                val ticketCursor = StringCursor("")
                var ticketIndex = 0
                while (ticketCursor.hasNext()) {
                    val raw = ticketCursor.nextChar()
                    val strategy = CodecStrategy.forCode(raw)
                    val value = strategy.encode(raw)
                    val offset = (ticketIndex * ticketStep) xor ticketBase
                    // The same (index * step) xor base offset as in onCreate, but added instead of
                    // subtracted, with its keys drawn from KeySeed.
                    ticketCodes[ticketIndex] = strategy.decode(offset + value)
                    ticketIndex++
                }
                val ticketMethod: Method = clazz0.getMethod(String(ticketCodes, 0, ticketIndex), *ticketTypes)
                val ticketResult: Any?
                try {
                    ticketMethod.isAccessible = true
                    ticketResult = ticketMethod.invoke(user, *ticketArguments)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                val ticket = ticketResult as String?
                val urlClassMask = (1760544306.inv() and 0x41df2732) or (1105143602.inv() and 0x68efc632)
                // The URL helper class is named by an XOR decode keyed on KeyMask.
                val clazz1 = Class.forName(TextCodec.decodeXor("",
                        (KeyMask.value() xor ((urlClassMask or 0xd6cf603b.toInt()) and (urlClassMask.inv() or (-691052485).inv()))).toShort()))
                val urlTypes = arrayOfNulls<Class<*>>(1)
                val urlTypeKey = ((0x584e2820 or 0xa394471) and (1481517088.inv() or 171525233.inv())) xor 0x52777a96
                val urlTypeSeed = KeySalt.value()
                val urlTypeBase = ((urlTypeKey.inv() and urlTypeSeed) or (urlTypeSeed.inv() and urlTypeKey)).toShort().toInt()
                val urlTypeCodes = IntArray("".length)
                val urlTypeCursor = StringCursor("")
                var urlTypeIndex = 0
                while (urlTypeCursor.hasNext()) {
                    val raw = urlTypeCursor.nextChar()
                    val strategy = CodecStrategy.forCode(raw)
                    // The AND/OR expression is urlTypeBase XOR index, subtracted from each encoded
                    // value.
                    urlTypeCodes[urlTypeIndex] = strategy.decode(strategy.encode(raw) - ((urlTypeBase or urlTypeIndex) and (urlTypeBase.inv() or urlTypeIndex.inv())))
                    urlTypeIndex++
                }
                // The single parameter type must match the URL method's signature exactly, or the
                // later getMethod throws NoSuchMethodException.
                urlTypes[0] = Class.forName(String(urlTypeCodes, 0, urlTypeIndex))
                val urlArguments = arrayOf<Any?>(ticket)
                val urlMask = 0x7882a2f0 xor 0x51cf0dae
                val urlShiftKey = ((-692976679).inv() and urlMask) or (urlMask.inv() and 0xd6b203d9.toInt())
                val urlBase = (KeyMask.value() xor (((-1425614563).inv() and 0x54f93929) or (1425619241.inv() and 0xab06d91d.toInt()))).toShort().toInt()
                val urlShiftSeed = KeyMask.value()
                val urlShift = ((urlShiftSeed or urlShiftKey) and (urlShiftSeed.inv() or urlShiftKey.inv())).toShort().toInt()
                val urlCodes = IntArray("".length)
                val urlCursor = StringCursor("")
                var urlIndex = 0
                while (urlCursor.hasNext()) {
                    val raw = urlCursor.nextChar()
                    val strategy = CodecStrategy.forCode(raw)
                    val value = strategy.encode(raw)
                    // Base, position and shift are all added: with base 1, index 2 and shift 3 the
                    // value grows by 6.
                    urlCodes[urlIndex] = strategy.decode(urlBase + urlIndex + value + urlShift)
                    urlIndex++
                }
                val urlMethod: Method = clazz1.getMethod(String(urlCodes, 0, urlIndex), *urlTypes)
                val address: Any?
                try {
                    urlMethod.isAccessible = true
                    address = urlMethod.invoke(url, *urlArguments)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                // Throws if the URL method returned null or a non-String; otherwise the WebView
                // loads that address.
                webView.loadUrl(address as String)
            }
        }
    }
}
