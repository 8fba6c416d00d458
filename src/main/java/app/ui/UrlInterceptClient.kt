/*
 * Intercepts WebView navigation for a WebActivity and turns URLs with one decoded prefix into
 * native actions, while other URLs load normally. For a matching URL, the URL is first passed to a
 * host method found by reflection. Then a permission name is decoded: if it is denied it is
 * requested with code 9437, and otherwise a URI string from the host is opened with an Intent
 * whose action is decoded. Any failure in finding or starting that Intent goes, together with a
 * string from the WebActivity companion, to a static method resolved by reflection. Main-frame
 * load failures reveal the host's error view.
 */
package app.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * Holds the WebActivity that serves as Context, as receiver of the reflected host methods and as
 * owner of the error view; the internal constructor limits creation to this module.
 */
class UrlInterceptClient internal constructor(private val host: WebActivity) : WebViewClient() {

    /**
     * Returns true when the URL was consumed here, so the WebView does not load it, and false
     * otherwise; a null URL makes url?.startsWith yield null, which is not equal to true, so it
     * returns false.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // The superclass result is discarded, so only the prefix check below decides the return
        // value.
        super.shouldOverrideUrlLoading(view, url)
        if (url?.startsWith(
                ReflectiveLoader.decodeScaled(
                    "",
                    (KeySeed.value() xor 0x86e4d858.toInt() xor KeyShift.value()).toShort(),
                    (KeyShift.value() xor 0xFFFFB57F.toInt()).toShort()
                )
            ) == true
        ) {
            // The class and its parameter type are both resolved by name, so getMethod matches the
            // exact public overload that takes one argument of that type.
            val javascriptInterfaceClass = Class.forName(
                AssetExtractor.decodeString("", (KeyMask.value() xor 0x20782f02 xor KeyMask.value()).toShort())
            )
            val parameterClass = Class.forName(
                ReflectiveLoader.decodeSingle("", (KeyOffset.value() xor 0xFFFF98ED.toInt()).toShort())
            )

            // Decode the name of the method that receives the URL.
            val nameSeed = KeySeed.value() xor 0x86E4C7DB.toInt()
            // Each code point c at index i becomes c + nameShift + i + nameOffset, so the added
            // amount grows by one per character; index 3 gets 3 more than index 0.
            val nameShift = (KeyBase.value() xor 0xFFFFD9B1.toInt()).toShort().toInt()
            val nameOffset = (KeyBase.value() xor nameSeed).toShort().toInt()
            val nameCodes = IntArray("".length)
            val nameReader = CodePointReader("")
            // nameLength counts the filled slots, so String(nameCodes, 0, nameLength) uses only
            // written entries.
            var nameLength = 0
            while (nameReader.hasNext()) {
                val codePoint = nameReader.next()
                val mapper = CharMapper.forCodePoint(codePoint)
                nameCodes[nameLength] =
                    mapper.fromCode(mapper.toCode(codePoint) + nameShift + nameLength + nameOffset)
                nameLength++
            }
            val javascriptInterfaceMethod: Method =
                javascriptInterfaceClass.getMethod(String(nameCodes, 0, nameLength), parameterClass)
            try {
                javascriptInterfaceMethod.isAccessible = true
                // The host is the receiver, so the method must be an instance member of a type the
                // host belongs to, or invoke throws IllegalArgumentException.
                javascriptInterfaceMethod.invoke(host, url)
            } catch (e: InvocationTargetException) {
                // Rethrowing the cause surfaces the called method's own exception instead of the
                // reflection wrapper.
                throw e.cause!!
            }

            // The host activity acts as the Context for the permission check below.
            val permission = host
            val permissionBase = (KeyFactor.value() xor 0xFFFF89CD.toInt()).toShort().toInt()
            val permissionStep = (KeyFactor.value() xor 0xFFFFCB1C.toInt()).toShort().toInt()
            val permissionCodes = IntArray("".length)
            val permissionReader = CodePointReader("")
            var permissionLength = 0
            while (permissionReader.hasNext()) {
                val codePoint = permissionReader.next()
                val mapper = CharMapper.forCodePoint(codePoint)
                val code = mapper.toCode(codePoint)
                val table = KeyTable.values
                val mask = table[permissionLength % table.size].toInt()
                // The key is 2 * permissionBase + i * permissionStep, XORed with the table entry
                // at i modulo the table size, and the result is added to the code point; with a
                // 4-entry table, index 5 uses entry 1.
                val key = permissionBase + permissionBase + permissionLength * permissionStep
                permissionCodes[permissionLength] = mapper.fromCode((mask xor key) + code)
                permissionLength++
            }
            val permission1 = String(permissionCodes, 0, permissionLength)

            // Ask for the permission while it is denied, otherwise open the target URI.
            if (ContextCompat.checkSelfPermission(
                    permission,
                    permission1
                ) == PackageManager.PERMISSION_DENIED
            ) {
                // The request is asynchronous: the answer reaches the host activity's permission
                // result callback under code 9437, while this navigation is still reported as
                // handled.
                ActivityCompat.requestPermissions(
                    this.host, arrayOf(permission1),
                    9437
                )
            } else {
                // This branch runs only once the permission is granted; the Intent action uses key
                // 2 * actionBase + i, XORed with the cycled table entry.
                val actionBase = (KeyPad.value() xor 0xFFFFD467.toInt()).toShort().toInt()
                val actionCodes = IntArray("".length)
                val actionReader = CodePointReader("")
                var actionLength = 0
                while (actionReader.hasNext()) {
                    val codePoint = actionReader.next()
                    val mapper = CharMapper.forCodePoint(codePoint)
                    val code = mapper.toCode(codePoint)
                    val table = KeyTable.values
                    val mask = table[actionLength % table.size].toInt()
                    val key = actionBase + actionBase + actionLength
                    actionCodes[actionLength] = mapper.fromCode((key xor mask) + code)
                    actionLength++
                }
                val message = String(actionCodes, 0, actionLength)

                // The class name is rebuilt by subtracting classShift + i + classOffset from each
                // code point.
                val classShift = (KeyMask.value() xor 0x326E).toShort().toInt()
                val classOffset = (KeyMask.value() xor 0x54EE).toShort().toInt()
                val classCodes = IntArray("".length)
                val classReader = CodePointReader("")
                var classLength = 0
                while (classReader.hasNext()) {
                    val codePoint = classReader.next()
                    val mapper = CharMapper.forCodePoint(codePoint)
                    classCodes[classLength] =
                        mapper.fromCode(mapper.toCode(codePoint) - (classShift + classLength) - classOffset)
                    classLength++
                }
                val className = String(classCodes, 0, classLength)

                // failure holds either the class-lookup error or, once the class loads, an error
                // from the getter, the cast, parsing or startActivity; at most one of these is
                // recorded, because a failed lookup skips the block below.
                var failure: Exception? = null
                val intentClass = try {
                    Class.forName(className)
                } catch (e: Exception) {
                    failure = e
                    null
                }
                if (intentClass != null) {
                    val intentMethodName =
                        ScrambleDecoder.decode("", (KeySeed.value() xor 0x2822).toShort())
                    try {
                        val intentMethod = intentClass.getMethod(intentMethodName)
                        // The getter runs on the host with no arguments, and a null or non-String
                        // result makes the cast below throw, which is recorded as the failure.
                        val parsePath: Any? = try {
                            intentMethod.isAccessible = true
                            intentMethod.invoke(host)
                        } catch (e: InvocationTargetException) {
                            throw e.cause!!
                        }
                        val uri = Uri.parse(parsePath as String)
                        val intent = Intent(message, uri)
                        // startActivity throws ActivityNotFoundException when nothing handles this
                        // action and URI, and the catch below records it.
                        this.host.startActivity(intent)
                    } catch (e: Exception) {
                        // Exceptions, including those unwrapped from the getter, are stored rather
                        // than propagated; a cause that is an Error is not caught here.
                        failure = e
                    }
                }

                // Report the failure through a static method resolved by reflection.
                if (failure != null) {
                    // The companion object is the receiver for a no-argument getter on a class
                    // loaded by name, and its result must be a String or the cast below throws.
                    val companionInstance = WebActivity.Companion
                    val companionClass = Class.forName(
                        AssetExtractor.decodeReverse("", (KeyFactor.value() xor 0xFFFFFF93.toInt()).toShort())
                    )
                    val getInstanceMethodName = GetterMarker.decodeBitwise(
                        "",
                        (KeyBase.value() xor 0xFFFFD4B4.toInt()).toShort(),
                        (KeyBase.value() xor 0xFFFFA578.toInt()).toShort()
                    )
                    val getInstanceMethod = companionClass.getMethod(getInstanceMethodName)
                    val singletonInstance = try {
                        getInstanceMethod.isAccessible = true
                        getInstanceMethod.invoke(companionInstance)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    val encryptedMyHouse = singletonInstance as String
                    // The failure is sent as its toString text, which carries the exception class
                    // name and its message.
                    val encryptedData = failure.toString()

                    // Each code point has (i * dataClassStep) XOR dataClassKey subtracted, so at i
                    // = 0 only dataClassKey is taken off.
                    val dataClassKey = (KeyOffset.value() xor 0xFFFFF2A1.toInt()).toShort().toInt()
                    val dataClassStep = (KeyOffset.value() xor 0xFFFFDF99.toInt()).toShort().toInt()
                    val dataClassCodes = IntArray("".length)
                    val dataClassReader = CodePointReader("")
                    var dataClassLength = 0
                    while (dataClassReader.hasNext()) {
                        val codePoint = dataClassReader.next()
                        val mapper = CharMapper.forCodePoint(codePoint)
                        dataClassCodes[dataClassLength] = mapper.fromCode(
                            mapper.toCode(codePoint) - ((dataClassLength * dataClassStep) xor dataClassKey)
                        )
                        dataClassLength++
                    }
                    val dataClass = Class.forName(String(dataClassCodes, 0, dataClassLength))

                    // The type name is rebuilt by subtracting firstTypeShift + i from each code
                    // point and adding firstTypeOffset.
                    val firstTypeShift = (KeyBias.value() xor 0xFFFFA55F.toInt()).toShort().toInt()
                    val firstTypeOffset = (KeyBias.value() xor 0xFFFF84F0.toInt()).toShort().toInt()
                    val firstTypeCodes = IntArray("".length)
                    val firstTypeReader = CodePointReader("")
                    var firstTypeLength = 0
                    while (firstTypeReader.hasNext()) {
                        val codePoint = firstTypeReader.next()
                        val mapper = CharMapper.forCodePoint(codePoint)
                        firstTypeCodes[firstTypeLength] = mapper.fromCode(
                            mapper.toCode(codePoint) - (firstTypeShift + firstTypeLength) + firstTypeOffset
                        )
                        firstTypeLength++
                    }
                    val firstParameterClass = Class.forName(String(firstTypeCodes, 0, firstTypeLength))
                    val secondParameterClass = Class.forName(
                        ReflectiveLoader.decodeSwapped(
                            "",
                            (KeyFactor.value() xor 0xFFFF9590.toInt()).toShort(),
                            (KeyFactor.value() xor 0xFFFF875D.toInt()).toShort()
                        )
                    )

                    // The method name is rebuilt by subtracting dataMethodShift + i from each code
                    // point.
                    val dataMethodShift = (KeyMask.value() xor 0x2A0E).toShort().toInt()
                    val dataMethodCodes = IntArray("".length)
                    val dataMethodReader = CodePointReader("")
                    var dataMethodLength = 0
                    while (dataMethodReader.hasNext()) {
                        val codePoint = dataMethodReader.next()
                        val mapper = CharMapper.forCodePoint(codePoint)
                        dataMethodCodes[dataMethodLength] =
                            mapper.fromCode(mapper.toCode(codePoint) - (dataMethodShift + dataMethodLength))
                        dataMethodLength++
                    }
                    // getDeclaredMethod also finds non-public methods, and setting isAccessible
                    // before invoke lets such a method be called.
                    val dataMethod = dataClass.getDeclaredMethod(
                        String(dataMethodCodes, 0, dataMethodLength),
                        firstParameterClass,
                        secondParameterClass
                    )

                    try {
                        dataMethod.isAccessible = true
                        // A null receiver requires the method to be static; its two arguments are
                        // the companion's string and the failure text.
                        dataMethod.invoke(
                            null,
                            encryptedMyHouse,
                            encryptedData
                        )
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                }
            }
            // Every matching URL returns true, whether the permission was requested, the Intent
            // was started or a failure was reported.
            return true
        }
        // Returning false lets the WebView load every non-matching URL itself.
        return false
    }

    /**
     * This variant checks the request, so failures of subresources such as images never show the
     * error view.
     */
    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        if (error != null && request?.isForMainFrame == true) {
            // One accepted code is derived from key values and the other is ERROR_TIMEOUT; any
            // other code leaves the view unchanged.
            if (error.errorCode == (KeyShift.value() xor 0x950849A0.toInt())
                || error.errorCode == WebViewClient.ERROR_TIMEOUT
            ) {
                // The view is only ever made visible here, and nothing in this class hides it
                // again.
                host.binding.errorView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * This deprecated callback shows the error view for timeout or host-lookup failures, with no
     * frame check.
     */
    @Suppress("OVERRIDE_DEPRECATION")
    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        if (errorCode == WebViewClient.ERROR_TIMEOUT || errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
            host.binding.errorView.visibility = View.VISIBLE
        }
    }
}
