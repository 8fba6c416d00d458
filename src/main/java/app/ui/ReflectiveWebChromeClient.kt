/*
 * Handles WebView browser-chrome events for an ApiHostActivity host: page progress, geolocation
 * prompts, popup windows and file choosers. On progress, it reaches the host's progress bar and a
 * host callback through reflection. Each class and method name is rebuilt at run time from a
 * source string, a per-character codec and keys drawn from random-number sources before lookup.
 * Geolocation answers come from a CommonDialog. Popups get a new WebView whose client is
 * constructed reflectively with the host. File choosing hands the intent and callback to the host.
 * Exceptions thrown inside reflectively invoked code are rethrown as their cause.
 */
package app.ui

import android.app.Dialog
import android.content.DialogInterface
import android.net.Uri
import android.os.Message
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import java.lang.reflect.InvocationTargetException
import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.view.CommonDialog

/**
 * Holds the host activity for its whole life; strings, dialogs, bindings and activity launches
 * below all resolve against it.
 */
class ReflectiveWebChromeClient internal constructor(private val host: ApiHostActivity) : WebChromeClient() {

    /**
     * In order, it sets the bar's progress through one reflective getter, sets its visibility
     * through a second getter, calls the superclass, then invokes a host method that takes the web
     * view.
     */
    override fun onProgressChanged(webView: WebView?, prog: Int) {
        // Look up the host's binding getter by its decoded name and update the progress bar
        val hostSeed = SeedGenerator.nextInt()
        val hostMask = 0x26a554c5 xor 0xb3ad1237.toInt()
        // (~m & s) | (~s & m) is s XOR m, so the key is the seed XOR the mask.
        val hostKey = (hostMask.inv() and hostSeed) or (hostSeed.inv() and hostMask)
        val hostSalt = RandomSource.nextInt()
        // (a | b) & (~a | ~b) is also a XOR b, so the decoder receives the salt XOR the key, cut
        // to 16 bits.
        val hostClass = Class.forName(
            TextDecoder.decodeClassName("", ((hostSalt or hostKey) and (hostSalt.inv() or hostKey.inv())).toShort())
        )
        val getterMask = 0x3a6c0229 xor 0x3ead97ef
        val getterStepMask = (0x728d6663 or 0x8d72c8c4.toInt()) and (1921869411.inv() or (-1921857340).inv())
        // toShort().toInt() keeps the low 16 bits and sign-extends, so offset and step both lie in
        // -32768..32767.
        val getterOffset = (SeedGenerator.nextInt() xor
            (((-79792620).inv() and getterMask) or (getterMask.inv() and 0xfb3e7614.toInt()))).toShort().toInt()
        val stepSeed = SeedGenerator.nextInt()
        val getterStep = ((getterStepMask.inv() and stepSeed) or (stepSeed.inv() and getterStepMask)).toShort().toInt()
        val getterCodes = IntArray("".length)
        val getterChars = CodePointIterator("")
        var getterLength = 0
        while (getterChars.hasNext()) {
            val codePoint = getterChars.next()
            val codec = CharCodec.forCodePoint(codePoint)
            val decoded = codec.decode(codePoint)
            // Each character is decoded by the codec that matched it, lowered by the offset XOR
            // its index times the step, and re-encoded with that same codec.
            val shift = getterLength * getterStep
            getterCodes[getterLength] = codec.encode(decoded - ((getterOffset.inv() and shift) or (shift.inv() and getterOffset)))
            // Increment by one through carry propagation
            var carry = 1
            // Ends once no carry bit remains; for example, 3 + 1 gives sum 2 carry 2, then sum 0
            // carry 4, then sum 4 carry 0.
            while (carry != 0) {
                val sum = getterLength xor carry
                carry = (getterLength and carry) shl 1
                getterLength = sum
            }
        }
        // getMethod finds only public, parameterless methods, inherited ones included; an unknown
        // name throws NoSuchMethodException.
        val bindingGetter = hostClass.getMethod(String(getterCodes, 0, getterLength))
        val binding = try {
            bindingGetter.isAccessible = true
            bindingGetter.invoke(host)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        (binding as WebViewHolder2).progressBar.setProgress(prog)

        val ownerStepMask = (0x66ff7e72 or 0x990080de.toInt()) and (1728020082.inv() or (-1728020258).inv())
        val ownerSeed = NonceSource.nextInt()
        // The offset is the seed XOR the mask, limited to 16 bits.
        val ownerOffset = ((ownerStepMask.inv() and ownerSeed) or (ownerSeed.inv() and ownerStepMask)).toShort().toInt()
        val ownerShift = (NonceSource.nextInt() xor
            (((-770020513).inv() and 0x2de58bcc) or (770018252.inv() and 0xd21a6b5f.toInt()))).toShort().toInt()
        val ownerCodes = IntArray("".length)
        val ownerChars = CodePointIterator("")
        var ownerLength = 0
        while (ownerChars.hasNext()) {
            val codePoint = ownerChars.next()
            val codec = CharCodec.forCodePoint(codePoint)
            // Each character drops by the offset plus its index, then ownerShift is added back
            // through the carry loop below.
            var value = codec.decode(codePoint) - (ownerOffset + ownerLength)
            // Add the shift through carry propagation
            var carry = ownerShift
            while (carry != 0) {
                val sum = value xor carry
                carry = (value and carry) shl 1
                value = sum
            }
            ownerCodes[ownerLength] = codec.encode(value)
            // (a and 1) + (a or 1) equals a + 1: for 4 it is 0 + 5, for 5 it is 1 + 5.
            ownerLength = (ownerLength and 1) + (ownerLength or 1)
        }
        val ownerClass = Class.forName(String(ownerCodes, 0, ownerLength))
        val accessorOffset = (EntropyPool.nextInt() xor
            ((0x2e86ce2c or 0xd1795190.toInt()) and (780586540.inv() or (-780578416).inv()))).toShort().toInt()
        val accessorShift = (EntropyPool.nextInt() xor
            (((-861827181).inv() and 0x335e2414) or (861807636.inv() and 0xcca18f93.toInt()))).toShort().toInt()
        val accessorCodes = IntArray("".length)
        val accessorChars = CodePointIterator("")
        var accessorLength = 0
        while (accessorChars.hasNext()) {
            val codePoint = accessorChars.next()
            val codec = CharCodec.forCodePoint(codePoint)
            val decoded = codec.decode(codePoint)
            val base = accessorOffset + accessorLength
            // (base and d) + (base or d) equals base + d, so the code is decoded plus offset plus
            // index minus shift; base 3 and d 5 give 1 + 7 = 8.
            accessorCodes[accessorLength] = codec.encode((base and decoded) + (base or decoded) - accessorShift)
            var carry = 1
            while (carry != 0) {
                val sum = accessorLength xor carry
                carry = (accessorLength and carry) shl 1
                accessorLength = sum
            }
        }
        val accessor = ownerClass.getMethod(String(accessorCodes, 0, accessorLength))
        val sameBinding = try {
            accessor.isAccessible = true
            // invoke is called on the host, which must be an instance of ownerClass or
            // IllegalArgumentException is thrown.
            accessor.invoke(host)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // The bar comes from this second call's result, not from the first binding.
        val bar = (sameBinding as WebViewHolder2).progressBar
        // Visible while loading, gone once complete
        val visibility = if (prog < (0x553493d2 xor 0x553493b6)) {
            // 0 is View.VISIBLE.
            0
        } else {
            // The gone value comes from the same XOR-shaped mask expression as the keys.
            val goneMask = (0x4c528d43 or 0x77b661f6) and (1280478531.inv() or 2008441334.inv())
            (goneMask or 0x3be4ecbd) and (goneMask.inv() or 1004858557.inv())
        }
        bar.setVisibility(visibility)
        // The superclass runs after the bar is updated and before the host hook fires.
        super.onProgressChanged(webView, prog)

        // Notify the host reflectively with the current web view
        val hookMask = (1174249477.inv() and 0x7df1666c) or (2112972396.inv() and 0x45fda005)
        val hookOffset = (SeedSource.nextInt() xor
            (((-940344770).inv() and hookMask) or (hookMask.inv() and 0xc7f37a3e.toInt()))).toShort().toInt()
        val hookCodes = IntArray("".length)
        val hookChars = CodePointIterator("")
        var hookLength = 0
        while (hookChars.hasNext()) {
            val codePoint = hookChars.next()
            val codec = CharCodec.forCodePoint(codePoint)
            // Each character is lowered by the offset plus its index, and the index steps by one
            // through the and/or sum.
            hookCodes[hookLength] = codec.encode(codec.decode(codePoint) - (hookOffset + hookLength))
            hookLength = (hookLength and 1) + (hookLength or 1)
        }
        val hookClass = Class.forName(String(hookCodes, 0, hookLength))
        val parameterMask = (1885141181.inv() and 0x24d2004d) or (617742413.inv() and 0x705cf8bd)
        // The parameter type name is rebuilt from a 16-bit key: a random value XOR a fixed mask.
        val parameterType = Class.forName(
            StringDecoder.decodeClassName(
                "",
                (RandomSource.nextInt() xor
                    ((parameterMask or 0xab7112e7.toInt()) and (parameterMask.inv() or (-1418652953).inv()))).toShort()
            )
        )
        val methodMask = (142644690.inv() and 0x513d287e) or (1362962558.inv() and 0x88095d2)
        // The hook must be a public method taking exactly parameterType.
        val hookMethod = hookClass.getMethod(
            StringDecoder.decodeMethodName(
                "",
                (KeySource.nextInt() xor
                    ((methodMask or 0x59bda687) and (methodMask.inv() or 1505601159.inv()))).toShort()
            ),
            parameterType
        )
        try {
            hookMethod.isAccessible = true
            // webView is passed as received, even when null.
            hookMethod.invoke(host, webView)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }

    override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
        // The superclass runs first; then the dialog collects the user's answer.
        super.onGeolocationPermissionsShowPrompt(origin, callback)
        CommonDialog(host, object : CommonDialog.OnClick {
            override fun onCommonDialogClick(event: Int, dialog: Dialog) {
                dialog.dismiss()
                // Only the positive button grants; any other event denies, and retain false keeps
                // the choice from being remembered.
                callback?.invoke(origin, event == DialogInterface.BUTTON_POSITIVE, false)
            }
        }).apply {
            // The message embeds the requesting origin and uses an explicit text size.
            setMessage(host.getString(R.string.web_location_prompt, origin), host.resources.getDimension(R.dimen.common_dialog_tv_size2))
            setPositiveButton(host.getString(R.string.enter))
            setNegativeButton(host.getString(R.string.cancel))
            show()
        }
    }

    /**
     * With a message, a fresh WebView goes back through its transport and true is returned;
     * without one the superclass decides.
     */
    override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
        if (resultMsg != null) {
            // Throws ClassCastException unless obj holds a WebViewTransport.
            val transport = resultMsg.obj as WebView.WebViewTransport
            val popupWebView = WebView(host)
            // Build the popup's client reflectively, passing the host to its constructor
            val clientMask = ((0x64f9e90d or 0x38ea485b) and (1694099725.inv() or 954878043.inv())) xor 0x5c139a72
            val clientSeed = SaltSource.nextInt()
            val clientOffset = ((clientSeed or clientMask) and (clientSeed.inv() or clientMask.inv())).toShort().toInt()
            val clientCodes = IntArray("".length)
            val clientChars = CodePointIterator("")
            var clientLength = 0
            while (clientChars.hasNext()) {
                val codePoint = clientChars.next()
                val codec = CharCodec.forCodePoint(codePoint)
                val decoded = codec.decode(codePoint)
                val doubled = clientOffset + clientOffset
                val base = (doubled and clientOffset) + (doubled or clientOffset) + clientLength
                // doubled is twice the offset, and (x and y) + (x or y) is x + y, so base is three
                // times the offset plus the index; offset 2 at index 1 gives 6 + 1 = 7.
                clientCodes[clientLength] = codec.encode((base and decoded) + (base or decoded))
                var carry = 1
                while (carry != 0) {
                    val sum = clientLength xor carry
                    carry = (clientLength and carry) shl 1
                    clientLength = sum
                }
            }
            val clientClass = Class.forName(String(clientCodes, 0, clientLength))
            val firstSeed = RandomSource.nextInt()
            val firstMask = 0x29a42b13 xor 0x4ffe4a38
            val firstKey = (firstMask.inv() and firstSeed) or (firstSeed.inv() and firstMask)
            val secondSeed = SaltSource.nextInt()
            val secondMask = (0x7213993f or 0xad940236.toInt()) and (1913887039.inv() or (-1382809034).inv())
            // Both keys are a seed XOR a mask, like the single keys above.
            val secondKey = (secondSeed or secondMask) and (secondSeed.inv() or secondMask.inv())
            val firstSalt = EntropySource.nextInt()
            val secondSalt = EntropySource.nextInt()
            // The host type name comes from two 16-bit keys, each a salt XOR one of those keys.
            val hostType = Class.forName(
                PairDecoder.decodeClassName(
                    "",
                    ((firstKey.inv() and firstSalt) or (firstSalt.inv() and firstKey)).toShort(),
                    ((secondKey.inv() and secondSalt) or (secondSalt.inv() and secondKey)).toShort()
                )
            )
            // getDeclaredConstructor also finds non-public constructors, which the isAccessible
            // line then opens.
            val clientConstructor = clientClass.getDeclaredConstructor(hostType)
            val client = try {
                clientConstructor.isAccessible = true
                clientConstructor.newInstance(host)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // Throws ClassCastException unless the built client extends WebViewClient.
            popupWebView.webViewClient = client as WebViewClient
            transport.webView = popupWebView
            // Sending the message completes the handoff so the parent WebView adopts the popup.
            resultMsg.sendToTarget()
            return true
        }
        return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
    }

    /**
     * Returning true tells WebView the callback will be answered later; with no params or no
     * intent the superclass handles it.
     */
    override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
        if (fileChooserParams != null) {
            val intent = fileChooserParams.createIntent()
            if (intent != null) {
                val requestSeed = EntropySource.nextInt()
                val requestMask = (0x7a8281b8 or 0x1b9534fd) and (2055373240.inv() or 462763261.inv())
                // The request code is an entropy value XOR a fixed mask.
                host.startActivityForResult(intent, (requestMask.inv() and requestSeed) or (requestSeed.inv() and requestMask))
                // The callback goes to the host only after the chooser has been started.
                ApiHostActivity.setFileChooserCallback(host, filePathCallback)
                return true
            }
        }
        return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
    }
}
