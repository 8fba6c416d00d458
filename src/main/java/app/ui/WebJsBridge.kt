/*
 * A JavaScript bridge that turns calls from a WebActivity3 page into work on the host. memberCheck
 * and reloadWeb switch to the UI thread, load a class and a static method by reflection, with the
 * method's one parameter type also loaded by name, and call it with the host. scanRaffleQRCode
 * starts the barcode scanner through the host's result launcher, and openNewWebView passes a URL
 * to Utils.startWebActivity.
 */
package app.ui

import android.content.Intent
import android.webkit.JavascriptInterface
import com.cysario.familyCamSDK.FeatureType
import com.cysario.familyCamSDK.scan.BarcodeScanningActivity
import java.io.Serializable
import java.lang.reflect.InvocationTargetException
import tw.com.eldevan.www.familymark.util.Utils

class WebJsBridge(private val host: WebActivity3) :
    BaseJsBridge(host) {
    @JavascriptInterface
    fun memberCheck() {
        // Bridge methods are called off the main thread, so the work is posted through the WebView
        // to run on the UI thread.
        host.webSettings.webView.post {
            // Resolves a static method taking the host reflectively and calls it.
            val seed = (PadSource.value() xor 0xfffff2f8.toInt()).toShort().toInt()
            val offset = (0xffffb49a.toInt() xor PadSource.value()).toShort().toInt()
            val classCodes = IntArray("".length)
            val classReader = CodePointReader("")
            var classIndex = 0
            while (classReader.hasMore()) {
                val codePoint = classReader.nextCodePoint()
                val codec = CharCodec.of(codePoint)
                // Each code point becomes seed + index + code - offset; with seed 10, offset 4 and
                // index 2 a code of 100 turns into 108.
                classCodes[classIndex] = codec.write(seed + classIndex + codec.read(codePoint) - offset)
                classIndex++
            }
            val targetClass = Class.forName(String(classCodes, 0, classIndex))
            // The method is matched on this exact parameter type, and host must be an instance of
            // it, or invoke fails.
            val parameterTypes = arrayOf<Class<*>>(
                Class.forName(NameCipher.decode("", (0xffff901a.toInt() xor SaltSource.value()).toShort()))
            )
            val arguments = arrayOf<Any>(host)
            val nameSeed = (KeySource.value() xor 0x3827).toShort().toInt()
            val nameCodes = IntArray("".length)
            val nameReader = CodePointReader("")
            var nameIndex = 0
            while (nameReader.hasMore()) {
                val codePoint = nameReader.nextCodePoint()
                val codec = CharCodec.of(codePoint)
                // Adds twice nameSeed plus the index, so nameSeed 3 at index 1 adds 7.
                nameCodes[nameIndex] = codec.write(nameSeed + nameSeed + nameIndex + codec.read(codePoint))
                nameIndex++
            }
            // getDeclaredMethod looks only in that class but also returns non-public methods,
            // which is why accessibility is set before the call.
            val method = targetClass.getDeclaredMethod(String(nameCodes, 0, nameIndex), *parameterTypes)
            try {
                method.isAccessible = true
                // A null receiver works only for a static method.
                method.invoke(null, *arguments)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        }
    }

    @JavascriptInterface
    fun scanRaffleQRCode() {
            val seed = (0xffffec56.toInt() xor PadSource.value()).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasMore()) {
                val codePoint = reader.nextCodePoint()
                val codec = CharCodec.of(codePoint)
                // The extra's key is built by subtracting seed xor index from each code point.
                codes[index] = codec.write(codec.read(codePoint) - (seed xor index))
                index++
            }
            // The scanner's result comes back through host.resultLauncher, and the raffle feature
            // type goes along as a Serializable extra.
            host.resultLauncher.launch(
                Intent(host, BarcodeScanningActivity::class.java).putExtra(
                    String(codes, 0, index),
                    FeatureType.RAFFLE as Serializable
                )
            )
    }

    @JavascriptInterface
    fun openNewWebView(url: String) {
        // Opens the URL in a new web activity, with the host as the context.
        Utils.startWebActivity(
            host,
            "",
            url
        )
    }

    @JavascriptInterface
    fun reloadWeb() =
        host.runOnUiThread {
            // Resolves a static method taking the host reflectively and calls it.
            val seed = (0x06fb xor MaskSource.value()).toShort().toInt()
            val classCodes = IntArray("".length)
            val classReader = CodePointReader("")
            var classIndex = 0
            while (classReader.hasMore()) {
                val codePoint = classReader.nextCodePoint()
                val codec = CharCodec.of(codePoint)
                val table = KeyTable.values
                val tableKey = table[classIndex % table.size]
                val shifted = seed + classIndex
                // Subtracts (seed + index) xor the cycled KeyTable entry; with seed 4, index 1 and
                // key 6 that is 5 xor 6 = 3.
                classCodes[classIndex] = codec.write(codec.read(codePoint) - (shifted xor tableKey.toInt()))
                classIndex++
            }
            val targetClass = Class.forName(String(classCodes, 0, classIndex))
            val typeSeed = SeedSource.value() xor 0x665a3afe
            val typeKey = (NonceSource.value() xor 0xffff92bf.toInt()).toShort()
            val typeStep = (typeSeed xor NonceSource.value()).toShort()
            val parameterTypes = arrayOf<Class<*>>(
                Class.forName(StringCipher.decodePair("", typeKey, typeStep))
            )
            val arguments = arrayOf<Any>(host)
            val nameSeed = SeedSource.value()
            val nameOffset = OffsetSource.value()
            // The method name is decoded with two 16-bit keys taken from OffsetSource and
            // SeedSource.
            val method = targetClass.getDeclaredMethod(
                CodeCipher.decodePair(
                    "",
                    (nameOffset xor 0xffffff75.toInt()).toShort(),
                    (OffsetSource.value() xor (nameSeed xor 0x665a5a3f)).toShort()
                ),
                *parameterTypes
            )
            try {
                method.isAccessible = true
                method.invoke(null, *arguments)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        }

    companion object {
        @JvmStatic
        private fun evaluateScript(host: WebActivity3) {
            val webView = host.webSettings.webView
            val keyPart = KeySource.value() xor 0x86e4ae88.toInt()
            val key = (OffsetSource.value() xor keyPart).toShort()
            // The callback is null, so the script's result is discarded.
            webView.evaluateJavascript(TextCipher.decode("", key), null)
        }

        @JvmStatic
        private fun reloadHost(host: WebActivity3) {
            // Hands the same host to WebActivity3's static reload.
            WebActivity3.reload(host)
        }
    }
}
