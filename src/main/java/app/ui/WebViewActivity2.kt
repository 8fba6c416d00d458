/*
 * Shows a URL from an intent extra in a WebView. Construction builds the web-view client delegate
 * through a constructor taking this activity. onCreate reads the extra and finishes if it is
 * missing or empty. Otherwise it creates a bridge object, registers it as a JavaScript interface
 * and loads the URL. The companion computes its string once, when the class is initialized.
 */
package app.ui

import android.os.Bundle
import android.text.TextUtils
import java.lang.reflect.InvocationTargetException

class WebViewActivity2 : AuthPayloadEncoder() {
    /**
     * url starts empty, so without the extra the emptiness check below ends the activity.
     */
    private var url = ""
    /**
     * This is set only in init, and the cast there fails with ClassCastException if the created
     * object is not an ErrorAwareWebViewClient.
     */
    private val delegate2: ErrorAwareWebViewClient


    companion object {
        @JvmField
        val emptyString: String

        /**
         * This runs once, on class initialization, before any instance exists.
         */
        init {
            val keyMask = OffsetSource.get() xor (0x1e6e6a90 xor 0x80864e93.toInt())
            val key = (XorSource.get() xor keyMask).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointIterator("")
            var length = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = CharCodec.of(codePoint)
                // Twice the key plus the index is subtracted from each value.
                codes[length] = codec.fromValue(codec.toValue(codePoint) - (key + key + length))
                length++
            }
            emptyString = String(codes, 0, length)
        }
    }


    init {
        val classKey = (SaltSource.get() xor (0x389e6ffe xor 0xc7619f33.toInt())).toShort().toInt()
        val classCodes = IntArray("".length)
        val classReader = CodePointIterator("")
        var classLength = 0
        while (classReader.hasNext()) {
            val codePoint = classReader.next()
            val codec = CharCodec.of(codePoint)
            // The offset is classKey XORed with the index rather than added to it, so key 6 at
            // index 3 adds 5.
            classCodes[classLength] = codec.fromValue((classKey xor classLength) + codec.toValue(codePoint))
            classLength++
        }
        val delegateClass = Class.forName(String(classCodes, 0, classLength))

        val paramMask = ShiftSource.get() xor (2502627 xor 1719430799)
        val paramKey = (XorSource.get() xor paramMask).toShort().toInt()
        val paramStep = (XorSource.get() xor (-1072022617 xor 1072013466)).toShort().toInt()
        val paramCodes = IntArray("".length)
        val paramReader = CodePointIterator("")
        var paramLength = 0
        while (paramReader.hasNext()) {
            val codePoint = paramReader.next()
            val codec = CharCodec.of(codePoint)
            // The offset is paramKey XORed with index times step, so key 8 with step 2 at index 1
            // adds 10.
            paramCodes[paramLength] = codec.fromValue((paramKey xor (paramLength * paramStep)) + codec.toValue(codePoint))
            paramLength++
        }
        val paramTypes = arrayOf<Class<*>>(Class.forName(String(paramCodes, 0, paramLength)))

        val constructor = delegateClass.getDeclaredConstructor(*paramTypes)
        val created = try {
            constructor.isAccessible = true
            // The delegate receives this activity during construction, before onCreate has run.
            constructor.newInstance(this)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        delegate2 = created as ErrorAwareWebViewClient
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        invokeWithValue()
        applyLayoutMode(false)
        val intent = getIntent()
        val keyMask = MixSource.get() xor -1794620921
        val key = TextCipher.decodeExtraKey("", (keyMask xor ShiftSource.get()).toShort())
        // finish() does not stop this method, so without the extra url stays empty and the next
        // check finishes again and skips loading.
        if (intent.hasExtra(key)) {
            val stringExtra = getIntent().getStringExtra(key)
            // A null extra becomes an empty url, which the next check treats as missing.
            url = stringExtra ?: ""
        } else {
            finish()
        }
        if (TextUtils.isEmpty(url)) {
            finish()
        } else {
            val webView = getSettings().webView
            val classMask = (0x324abefe xor 0x3fff57bf) xor -230009356
            val bridgeClass = Class.forName(NameCipher.decodeClassName("", (XorSource.get() xor classMask).toShort()))

            val firstMask = KeySource.get()
            val secondMask = BiasSource.get() xor (0x7a62b3ec xor 0xa5e5094b.toInt())
            val firstKey = (MixSource.get() xor (firstMask xor 0x86e4fb19.toInt())).toShort()
            val secondKey = (MixSource.get() xor secondMask).toShort()
            val paramTypes = arrayOf<Class<*>>(Class.forName(KeyCipher.decode("", firstKey, secondKey)))

            // getConstructor needs a public constructor whose parameter accepts this activity.
            val constructor = bridgeClass.getConstructor(*paramTypes)
            val bridge = try {
                constructor.isAccessible = true
                constructor.newInstance(this)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }

            val nameKey = (XorSource.get() xor (0x6e09ab6c xor 0x91f61df9.toInt())).toShort().toInt()
            val nameStep = (XorSource.get() xor ((1725709121 xor 1223672035) xor 0xd1cc41c0.toInt())).toShort().toInt()
            val nameCodes = IntArray("".length)
            val nameReader = CodePointIterator("")
            var nameLength = 0
            while (nameReader.hasNext()) {
                val codePoint = nameReader.next()
                val codec = CharCodec.of(codePoint)
                val keys = KeyTable.keys
                val tableKey = keys[nameLength % keys.size].toInt()
                // The table key is XORed with twice nameKey plus index times step, so key 1 and
                // step 3 at index 2 give 8 XOR the table key.
                val mixed = tableKey xor (nameKey + nameKey + nameLength * nameStep)
                nameCodes[nameLength] = codec.fromValue(mixed + codec.toValue(codePoint))
                nameLength++
            }
            // The bridge is registered before loadUrl because WebView exposes a JavaScript
            // interface only to pages loaded after it is added.
            webView.addJavascriptInterface(
                bridge,
                String(nameCodes, 0, nameLength)
            )
            getSettings().webView.loadUrl(url)
        }
    }

}
