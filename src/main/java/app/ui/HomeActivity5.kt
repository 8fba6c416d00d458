/*
 * An activity that, on creation, picks one of two binding layouts based on a boolean intent extra,
 * attaches it, and then either loads a web page or opens LoginActivity, depending on a boolean
 * returned by a method looked up on User. Every class and method name used with reflection is
 * rebuilt at run time, one character at a time, from key values such as KeyShift and KeySalt, then
 * resolved with Class.forName and getMethod. Each reflective call rethrows the callee's own
 * exception instead of InvocationTargetException. When the login screen returns, onActivityResult
 * loads the page for result 100, passes a MainActivity intent to a Utils method and finishes for
 * result 102, and finishes for any other result.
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
import tw.com.eldevan.www.familymark.main.MainActivity

/**
 * binding, showMessage, addView, setupViews and setting are used unqualified here and are not
 * declared in this class.
 */
class HomeActivity5 : AuthPayloadEncoder() {

    /**
     * The order is fixed: pick and attach the layout, call setupViews, then branch on the User
     * check. The branch either loads a URL or starts the login screen with RESULT_CODE.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The message comes from a string resource. The second argument is computed from KeyOffset
        // at run time.
        showMessage(getString(0x7f1303a6), KeyOffset.value() xor 0xc4789a1d.toInt())
        var useAlternateLayout = false
        // With no extras, useAlternateLayout stays false and the default layout is used.
        if (intent.extras != null) {
            val extras = intent.extras!!
            // Decode the key of the boolean extra
            val stepMask = KeyMix.value() xor 0x9ee849d3.toInt()
            // keyStart and keyStep are both derived from KeyShift, and keyStep goes through
            // stepMask first.
            val keyStart = (KeyShift.value() xor 0xffff833c.toInt()).toShort()
            val keyStep = (KeyShift.value() xor stepMask).toShort()
            val keyChars = IntArray("".length)
            val keyCursor = CharCursor("")
            var keyLength = 0
            while (keyCursor.hasNext()) {
                val ch = keyCursor.next()
                val codec = CharCodec.of(ch)
                val keys = KeyTable.KEYS
                // Each output character is the input code value minus KEYS[i mod size] xor (i *
                // keyStep + keyStart). For example, with keyStart 4 and keyStep 2, index 3
                // subtracts KEYS[3 % size] xor 10. The modulo lets the index wrap around KEYS; an
                // empty KEYS table would make the % throw ArithmeticException.
                keyChars[keyLength] = codec.fromValue(codec.toValue(ch) -
                        (keys[keyLength % keys.size].toInt() xor (keyLength * keyStep.toInt() + keyStart.toInt())))
                keyLength++
            }
            // Only the first keyLength entries form the key. A missing extra reads as false.
            useAlternateLayout = extras.getBoolean(String(keyChars, 0, keyLength), false)
        }
        if (useAlternateLayout) {
            // This path takes the alternate binding's layout instead of the default one.
            val alternateBinding = binding.alternateLayout
            val classMask = KeyShift.value() xor 0xb6e169d2.toInt()
            val classStart = (KeyShift.value() xor classMask).toShort()
            val classChars = IntArray("".length)
            val classCursor = CharCursor("")
            var classLength = 0
            while (classCursor.hasNext()) {
                val ch = classCursor.next()
                val codec = CharCodec.of(ch)
                val keys = KeyTable.KEYS
                classChars[classLength] = codec.fromValue(codec.toValue(ch) -
                        (keys[classLength % keys.size].toInt() xor (classStart.toInt() + classLength)))
                classLength++
            }
            // Class.forName throws ClassNotFoundException if the rebuilt name matches no class.
            val llNotLoginHome5Class = Class.forName(String(classChars, 0, classLength))

            val methodMask = KeySalt.value() xor 0x86e4eeff.toInt()
            val methodSeed = (KeyOffset.value() xor methodMask).toShort()
            val methodStep = (KeyOffset.value() xor 0xffffbabc.toInt()).toShort()
            val methodChars = IntArray("".length)
            val methodCursor = CharCursor("")
            var methodLength = 0
            while (methodCursor.hasNext()) {
                val ch = methodCursor.next()
                val codec = CharCodec.of(ch)
                methodChars[methodLength] = codec.fromValue(codec.toValue(ch) -
                        ((methodLength * methodStep.toInt()) xor methodSeed.toInt()))
                methodLength++
            }

            // getMethod with an empty type list finds a public method with no parameters. It is
            // invoked on alternateBinding, and the cast throws ClassCastException unless the
            // result is a ConstraintLayout.
            val llNotLoginHome5 = llNotLoginHome5Class.getMethod(String(methodChars, 0, methodLength), *arrayOf()).let{
                it.isAccessible = true
                 try{
                     it.invoke(alternateBinding, *arrayOf())
                 }catch(e: InvocationTargetException){
                     // The wrapped cause is rethrown; if the cause is null, the !! throws
                     // NullPointerException instead.
                     throw e.cause!!
                 }
            } as ConstraintLayout

            addView(llNotLoginHome5)
        } else {
            val defaultBinding = binding.defaultLayout
            val offsetMask = KeySeed.value() xor 0x41bc9ad7
            val classStart = (KeySalt.value() xor 0x15a4).toShort()
            val classOffset = (KeySalt.value() xor offsetMask).toShort()
            val classChars = IntArray("".length)
            val classCursor = CharCursor("")
            var classLength = 0
            while (classCursor.hasNext()) {
                val ch = classCursor.next()
                val codec = CharCodec.of(ch)
                classChars[classLength] = codec.fromValue(
                        classStart.toInt() + classLength + codec.toValue(ch) - classOffset.toInt())
                classLength++
            }
            val ll_5Class = Class.forName(String(classChars, 0, classLength))

            val methodMask = KeyStep.value() xor 0x6af7b50c
            // Here the method name comes from NameDecoder.decodeMethodName with a single key
            // instead of an inline loop.
            val ll_5 = ll_5Class.getMethod(NameDecoder.decodeMethodName("",
                    (KeySalt.value() xor methodMask).toShort()),
                *arrayOf()
            ).let{
                it.isAccessible = true
                try{
                    it.invoke(defaultBinding, *arrayOf())
                }catch(e: InvocationTargetException){
                    throw e.cause!!
                }
            } as ConstraintLayout

            addView(ll_5)
        }

        // setupViews runs only after one of the two layouts has been added.
        setupViews(null)
        // The User object is the receiver for the reflective check below.
        val user = User
        val userStart = (KeyOffset.value() xor 0xffffa1df.toInt()).toShort()
        val userChars = IntArray("".length)
        val userCursor = CharCursor("")
        var userLength = 0
        while (userCursor.hasNext()) {
            val ch = userCursor.next()
            val codec = CharCodec.of(ch)
            userChars[userLength] = codec.fromValue(codec.toValue(ch) -
                    (userStart.toInt() + userStart.toInt() + userLength))
            userLength++
        }
        val helperClass = Class.forName(String(userChars, 0, userLength))

        val checkMask = (KeyShift.value() xor 0xffffe0d7.toInt()).toShort()
        val checkChars = IntArray("".length)
        val checkCursor = CharCursor("")
        var checkLength = 0
        while (checkCursor.hasNext()) {
            val ch = checkCursor.next()
            val codec = CharCodec.of(ch)
            // The shift is added here, not subtracted: (i xor checkMask). For example, with
            // checkMask 8, index 1 adds 9.
            checkChars[checkLength] = codec.fromValue((checkLength xor checkMask.toInt()) + codec.toValue(ch))
            checkLength++
        }

        // The method is invoked on User, and its result is cast to Boolean. True loads the web
        // page; false opens LoginActivity.
        if(helperClass.getMethod(String(checkChars, 0, checkLength),
          *arrayOf()).let{
              it.isAccessible = true
              try{
                  it.invoke(user, *arrayOf())
              }catch(e: InvocationTargetException){
                  throw e.cause!!
              }
          } as Boolean){
            val webView = setting().webView
            val url = FamilyUrl
            val urlUser = User
            val ownerStart = (KeyBase.value() xor 0x5bc4).toShort()
            val ownerStep = (KeyBase.value() xor 0x2248).toShort()
            val ownerChars = IntArray("".length)
            val ownerCursor = CharCursor("")
            var ownerLength = 0
            while (ownerCursor.hasNext()) {
                val ch = ownerCursor.next()
                val codec = CharCodec.of(ch)
                ownerChars[ownerLength] = codec.fromValue(
                        (ownerStart.toInt() xor (ownerLength * ownerStep.toInt())) + codec.toValue(ch))
                ownerLength++
            }
            val insNtxhelperClass = Class.forName(String(ownerChars, 0, ownerLength))

            val valueMask = (KeySalt.value() xor 0x6ff5).toShort()
            val valueChars = IntArray("".length)
            val valueCursor = CharCursor("")
            var valueLength = 0
            while (valueCursor.hasNext()) {
                val ch = valueCursor.next()
                val codec = CharCodec.of(ch)
                valueChars[valueLength] = codec.fromValue(codec.toValue(ch) -
                        (valueMask.toInt() + valueMask.toInt() + valueMask.toInt() + valueLength))
                valueLength++
            }

            // The result is nullable and is passed on as-is as the argument to the URL method.
            val userValue = insNtxhelperClass.getMethod(String(valueChars, 0, valueLength),
                *arrayOf()
            ).let{
                it.isAccessible = true
                try{
                    it.invoke(urlUser, *arrayOf())
                }catch(e: InvocationTargetException){
                    throw e.cause!!
                }
            } as String?

            val urlMask = (KeyMix.value() xor 0xffffbb45.toInt()).toShort()
            val urlChars = IntArray("".length)
            val urlCursor = CharCursor("")
            var urlLength = 0
            while (urlCursor.hasNext()) {
                val ch = urlCursor.next()
                val codec = CharCodec.of(ch)
                // The shift is urlMask xor i, so consecutive characters differ only in the low
                // bits of the shift.
                urlChars[urlLength] = codec.fromValue(codec.toValue(ch) - (urlMask.toInt() xor urlLength))
                urlLength++
            }
            val familyUrlClass = Class.forName(String(urlChars, 0, urlLength))
            // The single parameter type for the URL method is itself resolved by name, using two
            // keys derived from KeyOffset.
            val parameterType = Class.forName(ClassNameDecoder.decode("",
                    (KeyOffset.value() xor 0xfffffe0e.toInt()).toShort(),
                    (KeyOffset.value() xor 0xffffa810.toInt()).toShort()))

            // The method found by name and parameterType is invoked on FamilyUrl with userValue.
            // Its result must be a non-null String, or the cast throws before loadUrl runs.
            webView.loadUrl(familyUrlClass.getMethod(TextDecoder.decode("",
                    (KeySalt.value() xor 0x958).toShort(),
                    (KeySalt.value() xor 0x68da).toShort()),
                parameterType
            ).let{
                it.isAccessible = true
                try{
                    it.invoke(url, userValue)
                }catch(e: InvocationTargetException){
                    throw e.cause!!
                }
            } as String)
        }else{
            // RESULT_CODE is the request code, and onActivityResult checks it when the login
            // screen returns.
            startActivityForResult(Intent(this, LoginActivity::class.java), RESULT_CODE)
        }
    }

    /**
     * Only results whose request code matches the computed value are handled. Anything else
     * reaches only the superclass.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // The expected request code is computed from KeyPad rather than read from RESULT_CODE.
        if (requestCode == (KeyPad.value() xor 0x99a5abfc.toInt())) {
            // Result 100 reloads the web view the same way onCreate does for the true branch, but
            // the names are built with different formulas.
            if (resultCode == 100) {
                val webView = setting().webView
                val url = FamilyUrl
                val user = User
                val classMask = KeyBase.value() xor 0xdf87dcb8.toInt()
                val userClass = Class.forName(TextDecoder.decode("",
                        (KeyPad.value() xor 0xffff99a8.toInt()).toShort(),
                        (KeyPad.value() xor classMask).toShort()))

                val methodMask = KeyPad.value() xor 0x99a5f126.toInt()
                val methodStart = (KeySalt.value() xor methodMask).toShort()
                val methodChars = IntArray("".length)
                val methodCursor = CharCursor("")
                var methodLength = 0
                while (methodCursor.hasNext()) {
                    val ch = methodCursor.next()
                    val codec = CharCodec.of(ch)
                    val keys = KeyTable.KEYS
                    val shift = keys[methodLength % keys.size].toInt() xor
                            (methodStart.toInt() + methodStart.toInt() + methodLength)
                    // shift is KEYS[i mod size] xor (2 * methodStart + i) and is added to each
                    // character's value.
                    methodChars[methodLength] = codec.fromValue(shift + codec.toValue(ch))
                    methodLength++
                }
                val userValue = userClass.getMethod(String(methodChars, 0, methodLength),
                    *arrayOf()
                ).let{
                    it.isAccessible = true
                    try{
                        it.invoke(user, *arrayOf())
                    }catch(e: InvocationTargetException){
                        throw e.cause!!
                    }
                } as String?

                val urlStart = (KeyStep.value() xor 0xffffd66e.toInt()).toShort()
                val urlOffset = (KeyStep.value() xor 0xffffc2a0.toInt()).toShort()
                val urlChars = IntArray("".length)
                val urlCursor = CharCursor("")
                var urlLength = 0
                while (urlCursor.hasNext()) {
                    val ch = urlCursor.next()
                    val codec = CharCodec.of(ch)
                    urlChars[urlLength] = codec.fromValue(codec.toValue(ch) -
                            (urlStart.toInt() + urlLength) - urlOffset.toInt())
                    urlLength++
                }
                val familyUrlClass = Class.forName(String(urlChars, 0, urlLength))

                val typeStart = (KeyShift.value() xor 0xffffbf09.toInt()).toShort()
                val typeChars = IntArray("".length)
                val typeCursor = CharCursor("")
                var typeLength = 0
                while (typeCursor.hasNext()) {
                    val ch = typeCursor.next()
                    val codec = CharCodec.of(ch)
                    // Each character gains typeStart + i, so the shift rises by one per position.
                    typeChars[typeLength] = codec.fromValue(typeStart.toInt() + typeLength + codec.toValue(ch))
                    typeLength++
                }
                val parameterType = Class.forName(String(typeChars, 0, typeLength))

                // As in onCreate, the call goes to FamilyUrl with userValue, and the cast to
                // String throws on a null result.
                webView.loadUrl(familyUrlClass.getMethod(TextDecoder.decodeMethodName("",
                        (KeyBase.value() xor 0x4315).toShort()),
                    parameterType
                ).let{
                    it.isAccessible = true
                    try{
                        it.invoke(url, userValue)
                    }catch(e: InvocationTargetException){
                        throw e.cause!!
                    }
                } as String)
            } else if (resultCode == 102) {
                // Result 102 passes this context and a MainActivity intent to a method on Utils,
                // then closes this screen.
                val utils = Utils
                val context: Context = this
                val nextIntent = Intent(context, MainActivity::class.java)
                val classStart = (KeyBase.value() xor 0x6a74).toShort()
                val classStep = (KeyBase.value() xor 0x225b).toShort()
                val classChars = IntArray("".length)
                val classCursor = CharCursor("")
                var classLength = 0
                while (classCursor.hasNext()) {
                    val ch = classCursor.next()
                    val codec = CharCodec.of(ch)
                    classChars[classLength] = codec.fromValue(
                            ((classLength * classStep.toInt()) xor classStart.toInt()) + codec.toValue(ch))
                    classLength++
                }
                val utilsClass = Class.forName(String(classChars, 0, classLength))

                // The two parameter types line up with arguments: the first for the context, the
                // second for the intent.
                val parameterTypes = arrayOfNulls<Class<*>>(2)
                parameterTypes[0] = Class.forName(TextDecoder.decodeClassName("",
                        (KeyMix.value() xor 0xffffabda.toInt()).toShort()))
                val secondMask = KeySeed.value() xor 0xbe436d08.toInt()
                parameterTypes[1] = Class.forName(NameDecoder.decodeClassName("",
                        (KeyStep.value() xor secondMask).toShort()))
                val arguments = arrayOfNulls<Any>(2)
                arguments[0] = context
                arguments[1] = nextIntent

                val methodStart = (KeyMix.value() xor 0xfffffef7.toInt()).toShort()
                val methodOffset = (KeyMix.value() xor 0xffff8b86.toInt()).toShort()
                val methodChars = IntArray("".length)
                val methodCursor = CharCursor("")
                var methodLength = 0
                while (methodCursor.hasNext()) {
                    val ch = methodCursor.next()
                    val codec = CharCodec.of(ch)
                    methodChars[methodLength] = codec.fromValue(
                            methodStart.toInt() + methodLength + codec.toValue(ch) + methodOffset.toInt())
                    methodLength++
                }

                // The method's return value is discarded, and exceptions are unwrapped as
                // elsewhere.
                utilsClass.getMethod(String(methodChars, 0, methodLength), *parameterTypes).let{
                    it.isAccessible = true
                    try{
                        it.invoke(utils, *arguments)
                    }catch(e: InvocationTargetException){
                        throw e.cause!!
                    }
                }
                // finish runs only after the Utils call returns normally; an exception from it
                // skips finish.
                finish()
            } else {
                // Any other result code for this request just closes the activity.
                finish()
            }
        }
    }
        companion object {
            /**
             * This is the request code passed with the LoginActivity intent in onCreate.
             */
            const val RESULT_CODE = 7063

            @JvmField
            val LABEL: String

            init {
                val mask = (KeyBase.value() xor 0x3a11).toShort()
                val labelChars = IntArray("".length)
                val labelCursor = CharCursor("")
                var labelLength = 0
                while (labelCursor.hasNext()) {
                    val ch = labelCursor.next()
                    val codec = CharCodec.of(ch)
                    // Each character gains (mask xor i), and the first labelLength entries become
                    // LABEL.
                    labelChars[labelLength] = codec.fromValue(codec.toValue(ch) + (mask.toInt() xor labelLength))
                    labelLength++
                }
                LABEL = String(labelChars, 0, labelLength)
            }
        }
}
