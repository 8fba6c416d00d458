/*
 * Picks what to show from an action string carried in the starting intent, then either loads a
 * page into the web view or asks the user to log in first. onCreate reads the action, shows a
 * label and colour for three known actions, starts the session and then calls a no-argument method
 * on this class looked up by name. When login is needed, LoginActivity is started for a result
 * under REQUEST_CODE_LOGIN, and onActivityResult either repeats that lookup, hands off to a
 * serial-loading screen or finishes. Extra, class and method names are rebuilt at run time by
 * per-character loops keyed by seed values.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import tw.com.eldevan.www.familymark.util.FamilyUrl
import tw.com.eldevan.www.familymark.util.User
import tw.com.eldevan.www.familymark.util.Utils
import tw.com.eldevan.www.familymark.login.LoginActivity

class LaunchActivity3 : ApiHostActivity() {
    companion object {
        /**
         * Matched against the request code in onActivityResult, so the login result is told apart
         * from any other result this activity receives.
         */
        const val REQUEST_CODE_LOGIN: Int = 2757

        /**
         * Computed once when the class is initialised, from a literal and a seed value, so it
         * depends on MaskSeed being usable at that point.
         */
        @JvmField
        val TAG: String = TextDecoder.decode("", (MaskSeed.value() xor 0x7e29).toShort())

        @JvmField
        val EXTRA_NAME: String = run {
            val shift = (ShiftSeed.value() xor 0xffffbf39.toInt()).toShort()
            val base = (ShiftSeed.value() xor 0xffffcd9f.toInt()).toShort()
            // The array is sized by the literal's char count, which is never smaller than its code
            // point count, so index cannot overrun it, and String(codes, 0, index) keeps only the
            // filled slots.
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val mapper = GlyphMapper.of(codePoint)
                // Each code point is turned into a value, moved by shift + index + base and turned
                // back, so the offset grows by one per position; with shift 3 and base 1, a value
                // of 10 at index 2 becomes 16.
                codes[index] = mapper.fromValue(shift + index + mapper.toValue(codePoint) + base)
                index++
            }
            String(codes, 0, index)
        }

        @JvmField
        val METHOD_NAME: String = run {
            val salt = SaltSeed.value() xor 0x665a41cf
            val shift = (SaltSeed.value() xor 0xfffff582.toInt()).toShort()
            val step = (SaltSeed.value() xor salt).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val mapper = GlyphMapper.of(codePoint)
                val value = mapper.toValue(codePoint)
                // Rolling key taken from the shared key table
                val table = KeyTable.table
                // The key cycles through the table by position, wrapping with the modulo; an empty
                // table would make the modulo throw.
                val key = table[index % table.size]
                // With shift 4, step 3 and index 2 this gives 8 + 6 = 14, which is XORed with the
                // key before the character's own value is added.
                val mixed = shift + shift + index * step
                codes[index] = mapper.fromValue((key.toInt() xor mixed) + value)
                index++
            }
            String(codes, 0, index)
        }

        @JvmField
        val EMPTY_LABEL: String = run {
            val salt = SaltSeed.value()
            NameDecoder.decode("", (OffsetSeed.value() xor (salt xor 0x665a5b16)).toShort())
        }
    }

    /**
     * Set in onCreate from the intent extra, null when that extra is absent, and later passed as
     * the first argument of the URL-building call.
     */
    private var action: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intent = getIntent()
        // Decode the name of the intent extra that carries the requested action
        val extraKey = ShiftSeed.value() xor 0xb6e155e3.toInt()
        val extraShift = (ShiftSeed.value() xor extraKey).toShort()
        val extraCodes = IntArray("".length)
        val extraReader = CodePointReader("")
        var extraIndex = 0
        while (extraReader.hasNext()) {
            val codePoint = extraReader.next()
            val mapper = GlyphMapper.of(codePoint)
            // Here each value is reduced by index XOR shift, so with shift 5 the first character
            // drops by 5 and the second by 4.
            extraCodes[extraIndex] = mapper.fromValue(mapper.toValue(codePoint) - (extraIndex xor extraShift.toInt()))
            extraIndex++
        }
        action = intent.getStringExtra(String(extraCodes, 0, extraIndex))
        // A missing or empty extra makes the activity finish.
        if (action.isNullOrEmpty()) {
            finish()
        } else {
            // Shared by all three branches, so only the label text differs between the known
            // actions.
            val colorRes = 0x7f06003f
            // The branches are compared in order and the first equal string wins; an action
            // matching none of them shows no label.
            when (action) {
                NameDecoder.decode("", (ShiftSeed.value() xor 0xffffb5ac.toInt()).toShort()) -> {
                    showAction(getString(0x7f1303ad), colorRes)
                }
                run {
                    val first = MaskSeed.value() xor 0xdf87f01e.toInt()
                    val second = TweakSeed.value() xor 0x44813242
                    CodeDecoder.decodePair("", (PadSeed.value() xor first).toShort(), (PadSeed.value() xor second).toShort())
                } -> {
                    showAction(getString(SaltSeed.value() xor 0xe6b6b3c8.toInt()), colorRes)
                }
                run {
                    val second = OffsetSeed.value() xor 0xbe436485.toInt()
                    val firstKey = OffsetSeed.value()
                    val secondKey = OffsetSeed.value()
                    KeyDecoder.decodePair("", (firstKey xor 0xffff9a61.toInt()).toShort(), (secondKey xor second).toShort())
                } -> {
                    showAction(getString(BiasSeed.value() xor 0x15e4b5f4), colorRes)
                }
            }
        }

        // Runs whether or not the action matched a branch.
        startSession(null)

        // Look up the start-page method reflectively and run it on this activity
        val pageClass = Class.forName(
            SymbolDecoder.decodePair("", (PadSeed.value() xor 0xffff8dd8.toInt()).toShort(), (PadSeed.value() xor 0xffffe59c.toInt()).toShort())
        )
        val nameKey = CipherSeed.value() xor 0x86e4c4aa.toInt()
        val nameShift = (BiasSeed.value() xor nameKey).toShort()
        val nameCodes = IntArray("".length)
        val nameReader = CodePointReader("")
        var nameIndex = 0
        while (nameReader.hasNext()) {
            val codePoint = nameReader.next()
            val mapper = GlyphMapper.of(codePoint)
            // Each value is raised by nameShift plus its position before being turned back into a
            // character.
            nameCodes[nameIndex] = mapper.fromValue(nameShift + nameIndex + mapper.toValue(codePoint))
            nameIndex++
        }
        // getDeclaredMethod with no parameter types finds a no-argument method declared on that
        // class itself, private ones included, which is why setAccessible is called before
        // invoking it.
        val method: Method = pageClass.getDeclaredMethod(String(nameCodes, 0, nameIndex))
        try {
            method.setAccessible(true)
            method.invoke(this)
        } catch (e: InvocationTargetException) {
            // Rethrows the exception raised inside the invoked method rather than the reflection
            // wrapper; a wrapper with no cause would make the !! throw instead.
            throw e.cause!!
        }
    }

    // Invoked reflectively from onCreate and onActivityResult
    private fun loadStartPage() {
        // The User object is the receiver for the reflective boolean call below.
        val user = User
        val userClass = Class.forName(
            SymbolDecoder.decodePair("", (BiasSeed.value() xor 0xffffcafc.toInt()).toShort(), (BiasSeed.value() xor 0xffff81ab.toInt()).toShort())
        )
        // getMethod with no parameter types only matches a public no-argument method.
        val method1: Method = userClass.getMethod(KeyDecoder.decode("", (SaltSeed.value() xor 0xffffad58.toInt()).toShort()))
        val result = try {
            method1.setAccessible(true)
            method1.invoke(user)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // The boolean result picks the path: true loads a page, false sends the user to login.
        if (result as Boolean) {
            val webView: WebView = binding.webView
            val familyUrl = FamilyUrl
            val page = action
            val account = User

            val accountClass = Class.forName(CodeDecoder.decode("", (BiasSeed.value() xor 0xffff8994.toInt()).toShort()))
            val method2: Method = accountClass.getMethod(
                SymbolDecoder.unscramblePair("", (TweakSeed.value() xor 0xfffffb2f.toInt()).toShort(), (TweakSeed.value() xor 0xffffdfe6.toInt()).toShort())
            )
            val result2 = try {
                method2.setAccessible(true)
                // The invoked method's result is cast to a nullable String and becomes the second
                // argument of the URL-building call.
                method2.invoke(account)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            } as String?

            val urlClass = Class.forName(CodeDecoder.unscramble("", (TweakSeed.value() xor 0xffffdddc.toInt()).toShort()))
            // The lookup below needs exactly these two parameter types, in this order, so both
            // slots must be resolved before calling getMethod.
            val argTypes = arrayOfNulls<Class<*>>(2)
            argTypes[0] = Class.forName(
                NameDecoder.decodePair("", (BiasSeed.value() xor 0xffffc1c3.toInt()).toShort(), (BiasSeed.value() xor 0xffffa623.toInt()).toShort())
            )
            val typeShift = (PadSeed.value() xor 0xffffaf05.toInt()).toShort()
            val typeBase = (PadSeed.value() xor 0xffff989f.toInt()).toShort()
            val typeCodes = IntArray("".length)
            val typeReader = CodePointReader("")
            var typeIndex = 0
            while (typeReader.hasNext()) {
                val codePoint = typeReader.next()
                val mapper = GlyphMapper.of(codePoint)
                val offset = mapper.toValue(codePoint) - (typeShift + typeIndex)
                // With typeShift 4 and typeBase 9, a value of 20 at index 1 becomes 20 - 5 + 9 =
                // 24.
                typeCodes[typeIndex] = mapper.fromValue(offset + typeBase)
                typeIndex++
            }
            argTypes[1] = Class.forName(String(typeCodes, 0, typeIndex))
            // The order must match argTypes: the action first, the string from the account call
            // second.
            val args = arrayOf<Any?>(page, result2)

            val method3: Method = urlClass.getMethod(
                TextDecoder.decodePair("", (MaskSeed.value() xor 0x7d8).toShort(), (MaskSeed.value() xor 0x4009).toShort()),
                *argTypes
            )
            val resultUrl = try {
                method3.setAccessible(true)
                method3.invoke(familyUrl, *args)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }

            // The URL call's result is cast to String; a null or non-String result makes the cast
            // throw before anything is loaded.
            webView.loadUrl(resultUrl as String)
        } else startActivityForResult(Intent(this, LoginActivity::class.java), REQUEST_CODE_LOGIN)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for any other request code are ignored here.
        if (requestCode == REQUEST_CODE_LOGIN) {
            when (resultCode) {
                // The expected result code is computed from a seed at each call, not fixed at
                // compile time.
                MaskSeed.value() xor 0x207833c5 -> {
                    // Run the start-page method again now that login finished
                    val salt = ShiftSeed.value()
                    val classBase = (BiasSeed.value() xor 0xffffc970.toInt()).toShort()
                    val classStep = (BiasSeed.value() xor (salt xor 0xb6e103b5.toInt())).toShort()
                    val classCodes = IntArray("".length)
                    val classReader = CodePointReader("")
                    var classIndex = 0
                    while (classReader.hasNext()) {
                        val codePoint = classReader.next()
                        val mapper = GlyphMapper.of(codePoint)
                        // Position times step is XORed with the base before the character's value
                        // is added; with base 5, step 2 and index 1 the offset is 2 XOR 5 = 7.
                        var value = (classIndex * classStep) xor classBase.toInt()
                        value += mapper.toValue(codePoint)
                        classCodes[classIndex] = mapper.fromValue(value)
                        classIndex++
                    }
                    val pageClass = Class.forName(String(classCodes, 0, classIndex))

                    val nameKey = ShiftSeed.value() xor 0xb6e1752d.toInt()
                    val nameShift = (TweakSeed.value() xor nameKey).toShort()
                    val nameCodes = IntArray("".length)
                    val nameReader = CodePointReader("")
                    var nameIndex = 0
                    while (nameReader.hasNext()) {
                        val codePoint = nameReader.next()
                        val mapper = GlyphMapper.of(codePoint)
                        val tripled = nameShift + nameShift + nameShift
                        // Subtracts three times nameShift plus the position; with nameShift 2 the
                        // character at index 1 drops by 7.
                        nameCodes[nameIndex] = mapper.fromValue(mapper.toValue(codePoint) - (tripled + nameIndex))
                        nameIndex++
                    }
                    val method: Method = pageClass.getDeclaredMethod(String(nameCodes, 0, nameIndex))
                    try {
                        method.setAccessible(true)
                        method.invoke(this)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                }
                // This result code sends the user on to LoadMachineSerialActivity through a Utils
                // method instead of reloading the page.
                102 -> {
                    val utils = Utils
                    val context: Context = this
                    val intent = Intent(context, LoadMachineSerialActivity::class.java)

                    val classShift = (TweakSeed.value() xor 0xffff9f50.toInt()).toShort()
                    val classCodes = IntArray("".length)
                    val classReader = CodePointReader("")
                    var classIndex = 0
                    while (classReader.hasNext()) {
                        val codePoint = classReader.next()
                        val mapper = GlyphMapper.of(codePoint)
                        // Each value is reduced by classShift plus its position, so the reduction
                        // grows by one per character.
                        classCodes[classIndex] = mapper.fromValue(mapper.toValue(codePoint) - (classShift + classIndex))
                        classIndex++
                    }
                    val utilsClass = Class.forName(String(classCodes, 0, classIndex))

                    val argTypes = arrayOfNulls<Class<*>>(2)
                    val contextKey = MaskSeed.value() xor 0xdf878932.toInt()
                    val contextShift = (PadSeed.value() xor contextKey).toShort()
                    val typeCodes = IntArray("".length)
                    val typeReader = CodePointReader("")
                    var typeIndex = 0
                    while (typeReader.hasNext()) {
                        val codePoint = typeReader.next()
                        val mapper = GlyphMapper.of(codePoint)
                        val value = mapper.toValue(codePoint)
                        val doubled = contextShift + contextShift
                        // Adds twice contextShift plus the position to each value before turning
                        // it back into a character.
                        typeCodes[typeIndex] = mapper.fromValue(doubled + typeIndex + value)
                        typeIndex++
                    }
                    argTypes[0] = Class.forName(String(typeCodes, 0, typeIndex))
                    argTypes[1] = Class.forName(NameDecoder.unscramble("", (BiasSeed.value() xor 0xffffcf2e.toInt()).toShort()))
                    // The order must match argTypes: the context first, then the prepared intent.
                    val args = arrayOf<Any?>(context, intent)

                    val method: Method = utilsClass.getMethod(
                        KeyDecoder.unscramble("", (BiasSeed.value() xor 0xffff8010.toInt()).toShort()),
                        *argTypes
                    )
                    try {
                        method.setAccessible(true)
                        method.invoke(utils, *args)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    // Closes this activity once the hand-off call returns; if that call throws,
                    // finish is not reached.
                    finish()
                }
                else -> finish()
            }
        }
    }
}
