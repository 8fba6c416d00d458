/*
 * Keeps one list row that shows a web page: a RecyclerView holder whose item view is the root
 * ConstraintLayout of an ArticleItemBinding, with a WebView placed inside the binding's pageLazy
 * container. bind drives the main path: it discards any previous WebView, creates a fresh one,
 * registers it with ZoomHelper, loads a URL read from the MediaContent, installs a WebViewClient
 * built from the listener and position, and sets a touch handler on the binding's listener view.
 * Class, method and URL names are rebuilt at runtime by per-character loops over CharMapper and
 * the key sources, and the resolved members are called through reflection that rethrows the
 * callee's own exception. scheduleLoad and scheduleClear defer static calls that take this holder
 * to the WebView's message queue, while loadPage and clearPage flip pageLoaded, which callers read
 * through isPageLoaded.
 */
package app.ui

import android.view.MotionEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.aghajari.zoomhelper.ZoomHelper

import java.lang.reflect.InvocationTargetException

import tw.com.eldevan.www.familymark.api.family.response.newresponse.MediaContent

/**
 * The host binding is resolved into its root view before the superclass constructor runs, so a
 * binding whose getter does not return a ConstraintLayout fails construction with a
 * ClassCastException.
 */
class WebPageHolder(private var host: ArticleItemBinding) : RecyclerView.ViewHolder(createHostView(host)) {

    /**
     * Null until bind or setWebView assigns it; bind replaces and destroys the previous instance,
     * so code still holding an older reference may see a destroyed view.
     */
    private var webView: WebView? = null
    /**
     * Set true by loadPage and false by clearPage even when no WebView is attached, so it records
     * the last request rather than whether a page actually finished loading.
     */
    private var pageLoaded: Boolean = false

    /**
     * The JvmStatic helpers take the holder as a parameter instead of using this, so they read its
     * fields at the moment they are called.
     */
    companion object {
        // Resolves the host's root layout through a reflective getter
        private fun createHostView(host: ArticleItemBinding): View = run {
            // Builds the class name one code point at a time: each character is decoded by the
            // CharMapper chosen for it, shifted by twice the 16-bit classKey plus its index XORed
            // with a rotating KeyTable entry, and re-encoded.
            val classSeed = 0x4afb5e8b xor 0xb504e541.toInt()
            // toShort keeps only the low 16 bits, so the key falls between -32768 and 32767 before
            // being widened back to Int in the arithmetic below.
            val classKey = (KeySource.value() xor classSeed).toShort()
            val classChars = IntArray("".length)
            val classReader = CodePointReader("")
            var classLength = 0
            while (classReader.hasNext()) {
                val codePoint = classReader.next()
                val mapper = CharMapper.forCodePoint(codePoint)
                val decoded = mapper.decode(codePoint)
                val keys = KeyTable.keys
                // Rotates through the table by position, so with three keys the positions 0, 1, 2
                // and 3 use entries 0, 1, 2 and then 0 again.
                val tableKey = keys[classLength % keys.size]
                val offset = classKey + classKey + classLength
                classChars[classLength] = mapper.encode((offset xor tableKey.toInt()) + decoded)
                classLength++
            }
            // Only the first classLength slots form the name; Class.forName throws
            // ClassNotFoundException if the rebuilt name does not resolve.
            val hostClass = Class.forName(String(classChars, 0, classLength))

            val mixA = (0x7d051e38 or 0x1e215169) and (2097487416.inv() or 505500009.inv())
            val mixB = (1663333594.inv() and mixA) or (mixA.inv() and 0x632474da)
            val mixC = (0x7843b213 or 0x42a31b7b) and (2017702419.inv() or 1117985659.inv())
            // Both the name key and a separate step come from PadSource; each character is moved
            // down by the key plus its index and then by the step.
            val nameKey = (PadSource.value() xor mixB).toShort()
            val nameStep = (PadSource.value() xor ((987813609.inv() and mixC) or (mixC.inv() and 0x3ae0d6e9))).toShort()
            val nameChars = IntArray("".length)
            val nameReader = CodePointReader("")
            var nameLength = 0
            while (nameReader.hasNext()) {
                val codePoint = nameReader.next()
                val mapper = CharMapper.forCodePoint(codePoint)
                nameChars[nameLength] = mapper.encode(mapper.decode(codePoint) - (nameKey + nameLength) - nameStep)
                nameLength++
            }
            // getMethod with no parameter types finds only a public no-argument method, searching
            // inherited public members as well.
            val rootGetter = hostClass.getMethod(String(nameChars, 0, nameLength))
            // Accessibility is forced before invoking; an exception thrown inside the getter
            // arrives wrapped in InvocationTargetException and is unwrapped below so callers see
            // the original type.
            val root = try {
                rootGetter.isAccessible = true
                rootGetter.invoke(host)
            } catch (e: InvocationTargetException) {
                // The non-null assertion turns a wrapper without a cause into a
                // NullPointerException.
                throw e.cause!!
            }
            // The cast fixes the item view's type; any other root type stops construction here.
            root as ConstraintLayout
        }

        /**
         * Rebuilds a URL from a key and step derived from OffsetSource and loads it into the
         * holder's current WebView; with no WebView the load is skipped.
         */
        @JvmStatic
        private fun loadPage(holder: WebPageHolder) = run {
            // Reads the field once into a local so the null check and the loadUrl call see the
            // same instance.
            val view = holder.webView
            if (view != null) {
                val offsetValue = OffsetSource.value()
                val mixA = (0x33be7560 or 0x855f5927.toInt()) and (868119904.inv() or (-2057348825).inv())
                val keySeed = offsetValue xor mixA
                val mixB = (277579876.inv() and 0x388af77e) or (948631422.inv() and 0x108b8864)
                val stepSeed = ((-671164588).inv() and mixB) or (mixB.inv() and 0xd7fed754.toInt())
                val urlKey = (keySeed xor OffsetSource.value()).toShort()
                val urlStep = (stepSeed xor OffsetSource.value()).toShort()
                val urlChars = IntArray("".length)
                val urlReader = CodePointReader("")
                var urlLength = 0
                while (urlReader.hasNext()) {
                    val codePoint = urlReader.next()
                    val mapper = CharMapper.forCodePoint(codePoint)
                    // Each character is moved down by the key plus its position and then up by the
                    // step, so the net shift changes by one per position: with key 10 and step 3,
                    // positions 0 and 1 shift by -7 and -8.
                    val shifted = mapper.decode(codePoint) - (urlKey + urlLength)
                    urlChars[urlLength] = mapper.encode(shifted + urlStep)
                    urlLength++
                }
                view.loadUrl(String(urlChars, 0, urlLength))
            }
            // Set after the optional load, so it is true on return even when the WebView was null.
            holder.pageLoaded = true
        }

        /**
         * Mirror of loadPage: loads a URL decoded by StringTable with a key from NonceSource and
         * PadSource, then clears pageLoaded whether or not a WebView was present.
         */
        @JvmStatic
        private fun clearPage(v: WebPageHolder) = run {
            val view = v.webView
            if (view != null) {
                val urlSeed = NonceSource.value() xor (0x415726a0 xor 0x612f0db9)
                val padValue = PadSource.value()
                view.loadUrl(StringTable.decode("", (padValue xor urlSeed).toShort()))
            }
            v.pageLoaded = false
        }

        /**
         * Forwards a touch by calling a reflectively named single-int method on the listener with
         * position i, then performs a click on the view and returns false, so the touch is
         * reported as not consumed and later handlers still see it.
         */
        @JvmStatic
        private fun handleTouch(listener: ItemActionListener?, i: Int, view: View, event: MotionEvent): Boolean = run {
            // With a null listener the callback is skipped but performClick still runs.
            if (listener != null) {
                val classKey = (KeySource.value() xor (((-1124917403).inv() and 0x430cf02c) or (1124921388.inv() and 0xbcf31f65.toInt()))).toShort()
                val classChars = IntArray("".length)
                val classReader = CodePointReader("")
                var classLength = 0
                while (classReader.hasNext()) {
                    val codePoint = classReader.next()
                    val mapper = CharMapper.forCodePoint(codePoint)
                    val decoded = mapper.decode(codePoint)
                    // Each character is moved up by the key plus its position.
                    classChars[classLength] = mapper.encode(classKey + classLength + decoded)
                    classLength++
                }
                val listenerClass = Class.forName(String(classChars, 0, classLength))
                // The lookup signature is exactly one primitive int, matching the single boxed
                // position passed as the argument; a method taking Integer would not be found.
                val parameterTypes = arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                val arguments = arrayOf<Any?>(i)
                val mixA = 0x657d55fb xor 0x3cb4cc84
                val mixB = (mixA or 0x59c9d9f2) and (mixA.inv() or 1506400754.inv())
                val padValue = PadSource.value()
                val nameKey = (mixB xor padValue).toShort()
                val nameChars = IntArray("".length)
                val nameReader = CodePointReader("")
                var nameLength = 0
                while (nameReader.hasNext()) {
                    val codePoint = nameReader.next()
                    val mapper = CharMapper.forCodePoint(codePoint)
                    val decoded = mapper.decode(codePoint)
                    // The key is added three times plus the position; the sums are Int, so they do
                    // not wrap at 16 bits before encode.
                    nameChars[nameLength] = mapper.encode(nameKey + nameKey + nameKey + nameLength + decoded)
                    nameLength++
                }
                // The method is invoked on listener itself, so listener must be an instance of the
                // resolved class or invoke throws IllegalArgumentException.
                val callback = listenerClass.getMethod(String(nameChars, 0, nameLength), *parameterTypes)
                try {
                    callback.isAccessible = true
                    callback.invoke(listener, *arguments)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
            }
            // performClick runs for every event passed in, including moves, so a click is reported
            // once per event rather than once per gesture.
            view.performClick()
            false
        }
    }

    /**
     * Replaces the binding reference only; the item view given to the superclass and any WebView
     * already added to the old binding's pageLazy stay as they were.
     */
    fun setHost(host: ArticleItemBinding) = run {
        this.host = host
    }

    fun getHost() = run {
        host
    }

    /**
     * Reports the flag that loadPage and clearPage maintain; setPageLoaded can overwrite it
     * directly.
     */
    fun isPageLoaded() = run {
        pageLoaded
    }

    fun setPageLoaded(loaded: Boolean) = run {
        pageLoaded = loaded
    }

    fun getWebView() = run {
        webView
    }

    /**
     * Assigning here does not add the view to pageLazy, register it with ZoomHelper or destroy the
     * previous one; only bind does that.
     */
    fun setWebView(view: WebView?) = run {
        webView = view
    }

    /**
     * Posts a reflective static call, taking this holder as its only argument, to the WebView's
     * message queue; with no WebView nothing is scheduled and no error is raised.
     */
    fun scheduleLoad() {
        // The block runs later on the view's thread, so names are resolved and the target called
        // only then; exceptions thrown there surface from the message loop, not from scheduleLoad.
        webView?.post {
            val classSeed = PadSource.value() xor ((0x2f454718 or 0xa9a1c7f9.toInt()) and (793069336.inv() or (-1449015303).inv()))
            val classKey = (ShiftSource.value() xor classSeed).toShort()
            val classChars = IntArray("".length)
            val classReader = CodePointReader("")
            var classLength = 0
            while (classReader.hasNext()) {
                val codePoint = classReader.next()
                val mapper = CharMapper.forCodePoint(codePoint)
                val decoded = mapper.decode(codePoint)
                // Each character is moved down by twice the key plus its position.
                classChars[classLength] = mapper.encode(decoded - (classKey + classKey + classLength))
                classLength++
            }
            val targetClass = Class.forName(String(classChars, 0, classLength))
            // The single parameter slot, filled with a class decoded by StringVault, must match
            // the target's declared parameter type exactly for getDeclaredMethod to find it.
            val parameterTypes = arrayOfNulls<Class<*>>(1)
            val typeSeed = 0x3fb5b2c3 xor 0xc04a7570.toInt()
            val shiftValue = ShiftSource.value()
            parameterTypes[0] = Class.forName(StringVault.decode("", (typeSeed xor shiftValue).toShort()))
            val arguments = arrayOf<Any?>(this@WebPageHolder)
            val mixA = (33372827.inv() and 0x3fccba24) or (1070381604.inv() and 0x1fd3a9b)
            val mixB = (1137121933.inv() and 0x48db3278) or (1222324856.inv() and 0x43c71a8d)
            val mixC = (mixB or 0xf4e38c08.toInt()) and (mixB.inv() or (-186414072).inv())
            val nameBase = (KeySource.value() xor ((mixA or 0xc1ce7edb.toInt()) and (mixA.inv() or (-1043431717).inv()))).toShort()
            val keyValue = KeySource.value()
            val nameStep = (keyValue xor mixC).toShort()
            val nameChars = IntArray("".length)
            val nameReader = CodePointReader("")
            var nameLength = 0
            while (nameReader.hasNext()) {
                val codePoint = nameReader.next()
                val mapper = CharMapper.forCodePoint(codePoint)
                val decoded = mapper.decode(codePoint)
                // The position is multiplied by the step and XORed with the base before being
                // added: with step 3 and base 5, position 2 gives 6 xor 5, so 3 is added.
                val masked = (nameLength * nameStep) xor nameBase.toInt()
                nameChars[nameLength] = mapper.encode(masked + decoded)
                nameLength++
            }
            // getDeclaredMethod looks only at methods declared on targetClass itself, private ones
            // included, which is why accessibility is forced before the call.
            val target = targetClass.getDeclaredMethod(String(nameChars, 0, nameLength), *parameterTypes)
            try {
                target.isAccessible = true
                // The null receiver means the target must be static; an instance method would fail
                // with NullPointerException.
                target.invoke(null, *arguments)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        }
    }

    /**
     * Same deferred pattern as scheduleLoad with different decoding: the class loop subtracts
     * three times the key plus the position, the parameter type loop subtracts the key XORed with
     * the position, and the method name comes from StringVault.decodePair.
     */
    fun scheduleClear() {
        webView?.post {
            val classSeed = TweakSource.value() xor 0x665a1d33
            val classKey = (classSeed xor KeySource.value()).toShort()
            val classChars = IntArray("".length)
            val classReader = CodePointReader("")
            var classLength = 0
            while (classReader.hasNext()) {
                val codePoint = classReader.next()
                val mapper = CharMapper.forCodePoint(codePoint)
                val decoded = mapper.decode(codePoint)
                classChars[classLength] = mapper.encode(decoded - (classKey + classKey + classKey + classLength))
                classLength++
            }
            val targetClass = Class.forName(String(classChars, 0, classLength))
            val parameterTypes = arrayOfNulls<Class<*>>(1)
            val typeKey = (OffsetSource.value() xor ((0x4b664b22 or 0xb499b79e.toInt()) and (1264995106.inv() or (-1264994402).inv()))).toShort()
            val typeChars = IntArray("".length)
            val typeReader = CodePointReader("")
            var typeLength = 0
            while (typeReader.hasNext()) {
                val codePoint = typeReader.next()
                val mapper = CharMapper.forCodePoint(codePoint)
                // Here the position is XORed with the key rather than added: with key 8, positions
                // 0 and 1 subtract 8 and 9, while position 8 subtracts 0.
                typeChars[typeLength] = mapper.encode(mapper.decode(codePoint) - (typeKey.toInt() xor typeLength))
                typeLength++
            }
            parameterTypes[0] = Class.forName(String(typeChars, 0, typeLength))
            val arguments = arrayOf<Any?>(this@WebPageHolder)
            val shiftValue = ShiftSource.value()
            val nameSeed = TweakSource.value() xor 0x665a386a
            val nameKey = (OffsetSource.value() xor (((-1628931333).inv() and shiftValue) or (shiftValue.inv() and 0x9ee87afb.toInt()))).toShort()
            val offsetValue = OffsetSource.value()
            val target = targetClass.getDeclaredMethod(
                StringVault.decodePair("", nameKey, (offsetValue xor nameSeed).toShort()),
                *parameterTypes
            )
            try {
                target.isAccessible = true
                target.invoke(null, *arguments)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        }
    }

    /**
     * Computes two keys and passes them to StringTable.decodeAlt and StringPool.decodeIndexed;
     * neither result is kept and no field of the holder changes.
     */
    fun release() {
        val mixA = (444361904.inv() and 0x765c8963) or (1985775971.inv() and 0x1a7c6cb0)
        val mixB = ((-1814098201).inv() and mixA) or (mixA.inv() and 0x93df0ee7.toInt())
        val firstKey = KeySource.value()
        StringTable.decodeAlt("", (firstKey xor mixB).toShort())
        val padValue = PadSource.value()
        val mixC = ((-209222997).inv() and 0x75631512) or (1969427730.inv() and 0xf38782ab.toInt())
        val secondSeed = padValue xor mixC
        val secondKey = KeySource.value()
        StringPool.decodeIndexed("", (secondKey xor secondSeed).toShort())
    }

    /**
     * Rebuilds the row's WebView for position i; each call replaces the previous view, so a
     * recycled holder never carries page state from an earlier bind.
     */
    fun bind(i: Int, content: MediaContent?, listener: ItemActionListener?) = run {
        val fill = 0xc7a322d xor 0xf385cdd2.toInt()
        // One computed value is used for both width and height, so the two dimensions always
        // agree.
        val params = LinearLayout.LayoutParams(fill, fill)

        val currentHost = host
        val offsetValue = OffsetSource.value()
        val mixA = (1628731076.inv() and 0x280aaa98) or (671787672.inv() and 0x611476c4)
        val classKey = offsetValue xor mixA
        val classStep = MaskSource.value() xor (0x2913eda xor 0xb9efca70.toInt())
        val nonceValue = NonceSource.value()
        // The host class name comes from StringPool.decodeOffset with a key and step both derived
        // through NonceSource, and its root getter name from StringPool.decode.
        val hostClass = Class.forName(
            StringPool.decodeOffset(
                "",
                (nonceValue xor classKey).toShort(),
                (NonceSource.value() xor classStep).toShort()
            )
        )
        val methodSeed = OffsetSource.value()
        val mixB = (0x1afbe530 or 0xac1aee8b.toInt()) and (452715824.inv() or (-1407521141).inv())
        val rootGetter = hostClass.getMethod(
            StringPool.decode("", (KeySource.value() xor (methodSeed xor mixB)).toShort())
        )
        val root = try {
            rootGetter.isAccessible = true
            // The getter runs on currentHost, the binding read at the start of bind.
            rootGetter.invoke(currentHost)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // The root is used only for its Context, from which the new WebView is built.
        val context = (root as ConstraintLayout).context
        val view = WebView(context)
        // The old view is unregistered from ZoomHelper, removed from pageLazy and destroyed before
        // the replacement is added, so no destroyed WebView stays attached or zoomable.
        webView?.let { old ->
            ZoomHelper.removeZoomableView(old)
            host.pageLazy.removeView(old)
            old.destroy()
        }
        // The field now holds the freshly created view, so the null check on page below passes on
        // this path.
        webView = view
        host.pageLazy.addView(webView, params)

        val page = webView
        if (page != null) {
            // Registered for zoom before a URL loads, matching the removal performed on the
            // previous view.
            ZoomHelper.addZoomableView(page)
            val url: String
            // The URL getter is found on a class decoded from contentKey and invoked on content; a
            // missing content or a null result both give an empty URL, so loadUrl always runs.
            if (content != null) {
                val contentSeed = ((-753859548).inv() and 0x2ceeacca) or (753839306.inv() and 0xd3110424.toInt())
                val contentKey = (ShiftSource.value() xor contentSeed).toShort()
                val contentChars = IntArray("".length)
                val contentReader = CodePointReader("")
                var contentLength = 0
                while (contentReader.hasNext()) {
                    val codePoint = contentReader.next()
                    val mapper = CharMapper.forCodePoint(codePoint)
                    val decoded = mapper.decode(codePoint)
                    // Each character is moved up by twice the key plus its position.
                    contentChars[contentLength] = mapper.encode(contentKey + contentKey + contentLength + decoded)
                    contentLength++
                }
                val contentClass = Class.forName(String(contentChars, 0, contentLength))
                val urlGetter = contentClass.getMethod(
                    StringBank.decode(
                        "",
                        (SaltSource.value() xor ((0x3777b96f or 0xc8887a0a.toInt()) and (930593135.inv() or (-930579958).inv()))).toShort()
                    )
                )
                val result = try {
                    urlGetter.isAccessible = true
                    urlGetter.invoke(content)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                // The String? cast accepts null, which the Elvis operator replaces; any non-String
                // result throws ClassCastException.
                url = result as String? ?: ""
            } else {
                url = ""
            }
            page.loadUrl(url)

            val clientSeed = 0xe117591 xor 0x1e23d7da xor 0xefcd7ffe.toInt()
            val tweakValue = TweakSource.value()
            // The WebViewClient class and its first constructor parameter type are decoded from
            // separate tables; the second parameter is primitive int, and the arguments are the
            // listener and position i in that order.
            val clientClass = Class.forName(StringVault.decode("", (tweakValue xor clientSeed).toShort()))
            // Both array sizes are computed at runtime; the writes to indices 0 and 1 below need
            // at least two slots or they throw ArrayIndexOutOfBoundsException.
            val clientTypes = arrayOfNulls<Class<*>>(
                ((1569799214.inv() and 0x11dabd06) or (299547910.inv() and 0x5d913c2e)) xor 0x4c4b812a
            )
            val typeKey = ((873035518.inv() and 0x365ff2c0) or (912257728.inv() and 0x340976fe)) xor 0xfda9374b.toInt()
            val typeMix = 0x5c48dd77 xor 0x7750b09c
            val typeStep = ((-723006546).inv() and typeMix) or (typeMix.inv() and 0xd4e7cbae.toInt())
            val firstMask = MaskSource.value()
            val secondMask = MaskSource.value()
            clientTypes[0] = Class.forName(
                StringPool.decodeMasked("", (firstMask xor typeKey).toShort(), (secondMask xor typeStep).toShort())
            )
            clientTypes[1] = Int::class.javaPrimitiveType
            val clientArgs = arrayOfNulls<Any>(
                ((1424272497.inv() and 0x24f75c75) or (620190837.inv() and 0x54e4ac71)) xor 0x7013f006
            )
            clientArgs[0] = listener
            clientArgs[1] = i
            // getDeclaredConstructor also finds non-public constructors, which are made accessible
            // before use.
            val clientConstructor = clientClass.getDeclaredConstructor(*clientTypes)
            val client = try {
                clientConstructor.isAccessible = true
                clientConstructor.newInstance(*clientArgs)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // The cast requires the constructed object to extend WebViewClient; a plain
            // WebChromeClient is installed alongside it.
            page.webViewClient = client as WebViewClient
            page.webChromeClient = WebChromeClient()
        }

        // Set on the binding's listener view on every bind, replacing the earlier listener; it
        // returns whatever the reflectively called static handler returns, so that handler decides
        // whether the touch is consumed.
        host.listener.setOnTouchListener { touchedView, event ->
            val classMixA = (296388326.inv() and 0x45b6d90) or (73100688.inv() and 0x11aa86e6)
            val classMixB = (classMixA or 0xea0e3b30.toInt()) and (classMixA.inv() or (-368166096).inv())
            val handlerKey = (ShiftSource.value() xor (((0x12090522 or 0x2bc00da2) and (302581026.inv() or 734006690.inv())) xor 0xc636df9e.toInt())).toShort()
            val shiftValue = ShiftSource.value()
            val handlerClass = Class.forName(
                StringBank.decodePair("", handlerKey, (classMixB xor shiftValue).toShort())
            )
            val saltValue = SaltSource.value()
            // The array length and two slot indices below come from SaltSource, KeySource and
            // constants at runtime; an index outside the length throws
            // ArrayIndexOutOfBoundsException inside the touch callback.
            val handlerTypes = arrayOfNulls<Class<*>>((1102876275.inv() and saltValue) or (saltValue.inv() and 0x41bc8e73))
            val listenerSeed = SaltSource.value() xor 0xbe4370f9.toInt()
            val listenerMix = (0x70ec9b10 or 0x8f130293.toInt()) and (1894554384.inv() or (-1894579565).inv())
            val listenerKey = (OffsetSource.value() xor listenerSeed).toShort()
            val listenerOffset = OffsetSource.value()
            handlerTypes[0] = Class.forName(
                StringStore.decodeOffset("", listenerKey, (listenerOffset xor listenerMix).toShort())
            )
            handlerTypes[1] = Int::class.javaPrimitiveType
            val keyValue = KeySource.value()
            val viewSlot = (1794618972.inv() and keyValue) or (keyValue.inv() and 0x6af7b65c)
            val viewSeed = MaskSource.value() xor 0xbb7e85ed.toInt()
            val viewMix = TweakSource.value() xor ((0x24c97f77 or 0xbd6c8c5d.toInt()) and (617185143.inv() or (-1116959651).inv()))
            val viewKey = (NonceSource.value() xor viewSeed).toShort()
            val viewNonce = NonceSource.value()
            val viewStep = (viewMix xor viewNonce).toShort()
            val viewChars = IntArray("".length)
            val viewReader = CodePointReader("")
            var viewLength = 0
            while (viewReader.hasNext()) {
                val codePoint = viewReader.next()
                val mapper = CharMapper.forCodePoint(codePoint)
                // Each character is moved by the key plus its position minus the step.
                viewChars[viewLength] = mapper.encode(viewKey + viewLength + mapper.decode(codePoint) - viewStep)
                viewLength++
            }
            handlerTypes[viewSlot] = Class.forName(String(viewChars, 0, viewLength))
            val eventSeed = PadSource.value() xor ((0x6d73939c or 0xeb970bb9.toInt()) and (1836290972.inv() or (-342422599).inv()))
            val eventOffset = OffsetSource.value()
            handlerTypes[(0x66265d24 or 0x66265d27) and (1713790244.inv() or 1713790247.inv())] =
                Class.forName(StringPool.decode("", (eventSeed xor eventOffset).toShort()))
            val argSalt = SaltSource.value()
            val argMix = 0x2679d3c7 xor 0x67c55db4
            // The arguments are the listener, the position, the touched view and the MotionEvent;
            // they must line up with handlerTypes slot for slot, since lookup and invoke pair
            // types and values by index.
            val handlerArgs = arrayOfNulls<Any>(argMix xor argSalt)
            handlerArgs[0] = listener
            handlerArgs[1] = i
            val viewIndexMix = 0x287f67e5 xor 0x103ca28b
            handlerArgs[(943965548.inv() and viewIndexMix) or (viewIndexMix.inv() and 0x3843c56c)] = touchedView
            // The event's slot index is computed from a fresh SaltSource read rather than reusing
            // saltValue.
            handlerArgs[SaltSource.value() xor 0x41bc8e74] = event
            val nameMix = (4730934.inv() and 0x3822afd6) or (941797334.inv() and 0x483036)
            val nameKey = (OffsetSource.value() xor (((-946514729).inv() and nameMix) or (nameMix.inv() and 0xc79554d7.toInt()))).toShort()
            val nameChars = IntArray("".length)
            val nameReader = CodePointReader("")
            var nameLength = 0
            while (nameReader.hasNext()) {
                val codePoint = nameReader.next()
                val mapper = CharMapper.forCodePoint(codePoint)
                val decoded = mapper.decode(codePoint)
                nameChars[nameLength] = mapper.encode(nameKey + nameKey + nameLength + decoded)
                nameLength++
            }
            // A declared static method is required, because invoke below receives a null target.
            val handler = handlerClass.getDeclaredMethod(String(nameChars, 0, nameLength), *handlerTypes)
            val handled = try {
                handler.isAccessible = true
                handler.invoke(null, *handlerArgs)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // The cast fails if the handler returns null or any non-Boolean value, and the
            // exception leaves the touch callback.
            handled as Boolean
        }
    }
}
