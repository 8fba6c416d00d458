/*
 * Routes WebView navigation and page events for the owning AuthPayloadEncoder screen.
 * shouldOverrideUrlLoading first tests the url against three decoded markers and a decoded query
 * parameter. It then either calls AuthPayloadEncoder.handleInternalUrl or shows a reflectively
 * built UrlDialog and stops, and otherwise sorts the url by prefix into WebView loading,
 * openSchemeUrl or an outside intent. The page callbacks report keyword matches, notify the owner,
 * reveal the binding's errorView, or clear cookies and reload after a 400. Classes and methods
 * reached by reflection are named by strings from decodeString or the cipher helpers, and every
 * reflective call unwraps InvocationTargetException so the callee's own exception propagates.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import tw.com.eldevan.www.familymark.util.FamilyUrl
import tw.com.eldevan.www.familymark.util.Utils
import java.lang.reflect.InvocationTargetException
import java.util.Locale

/**
 * The activity parameter is assigned to Context and its resources are read, so AuthPayloadEncoder
 * has to be a Context subtype. The same instance serves as the owner argument or receiver in the
 * reflective calls below.
 */
class FamilyWebViewClient internal constructor(internal val activity: AuthPayloadEncoder) : WebViewClient() {
    override fun shouldOverrideUrlLoading(
        view: WebView,
        url: String,
    ): Boolean {
        // Stays true, which tells WebView not to load the url itself, on every path except the
        // web-prefix branch, where the base class decides. The dialog path returns true before
        // reaching the routing.
        var result = true
        // Each key is an XOR fold of a shared key value with constants, narrowed to a signed
        // 16-bit value by asShortKey, so the decoded marker depends on those key values at
        // runtime.
        val firstMarkerKey =
            (FlintKey.value() xor (0x7894ea8e xor 0xe67ce0b2.toInt()) xor GraniteKey.value()).asShortKey()
        val firstMarker = decodeString("") { value, index -> value + (firstMarkerKey xor index) }
        // The markers are tested in order. A url containing one calls handleInternalUrl in that
        // marker's else branch and then still falls through to the prefix routing below.
        if (!url.contains(firstMarker)) {
            val secondOffset = BasaltKey.value() xor (0x3efd68fd xor 0x77e3fedf)
            val secondStep = MarbleKey.value() xor (0x67424975 xor 0xdb5ad1d)
            val secondBase = (SlateKey.value() xor secondOffset).asShortKey()
            val secondFactor = (SlateKey.value() xor secondStep).asShortKey()
            val secondMarker = decodeString("") { value, index -> value + ((index * secondFactor) xor secondBase) }
            if (!url.contains(secondMarker)) {
                val thirdKey = (SlateKey.value() xor ((0x63c173d7 xor 0x3c72f442) xor 0x5fb389ba)).asShortKey()
                val thirdMarker = decodeString("") { value, index -> value - (3 * thirdKey + index) }
                if (!url.contains(thirdMarker)) {
                    val dialogKey =
                        (GraniteKey.value() xor (0x58dc8fee xor 0x1c5df7c8) xor GraniteKey.value()).asShortKey()
                    val dialogParameter = decodeString("") { value, index -> value - (index xor dialogKey) }
                    // This is reached only when none of the three markers occur. The name is
                    // tested as a substring of the whole url first, so a hit outside the query
                    // string leads to a null query value and no dialog.
                    if (url.contains(dialogParameter)) {
                        val queryParameter = Uri.parse(url).getQueryParameter(dialogParameter)
                        val expectedFirst = 0x2f34a62d xor 0x2f34cb00
                        val expectedSecond = MarbleKey.value() xor (0x766ba5b9 xor 0x1c9c0853)
                        val expectedValue = ShiftCipher.shiftPair(
                            "",
                            (expectedFirst xor QuartzKey.value()).toShort(),
                            (QuartzKey.value() xor expectedSecond).toShort(),
                        )
                        // Only an exact match builds the dialog. A different or null value skips
                        // both the dialog and handleInternalUrl and goes on to the prefix routing.
                        if (queryParameter == expectedValue) {
                            val context: Context = activity
                            val owner = activity

                            // Builds the dialog action from the owner and the url
                            val actionClassFirst = OpalKey.value() xor 0x665a2909
                            val actionClassSecond = 0x64bec38f xor 0x9b410458.toInt()
                            // The action class is looked up by decoded name, and its constructor
                            // is matched against two parameter types built below, in the order
                            // owner type, then url type.
                            val actionClass = Class.forName(
                                TableCipher.tablePair(
                                    "",
                                    (GraniteKey.value() xor actionClassFirst).toShort(),
                                    (actionClassSecond xor GraniteKey.value()).toShort(),
                                ),
                            )
                            val actionTypes = arrayOfNulls<Class<*>>(2)
                            val ownerTypeKey =
                                (SlateKey.value() xor ((0xdefa801 xor 0x4001380d) xor 0x4deebcd9)).asShortKey()
                            actionTypes[0] = Class.forName(
                                decodeString("") { value, index ->
                                    value + (tableKey(index) xor (2 * ownerTypeKey + index))
                                },
                            )
                            val urlTypeFirst = 0x335ea692 xor 0xcca164a2.toInt()
                            val urlTypeSecond = FlintKey.value() xor 0x9ee839f9.toInt()
                            actionTypes[1] = Class.forName(
                                PairCipher.mixPair(
                                    "",
                                    (JasperKey.value() xor urlTypeFirst).toShort(),
                                    (urlTypeSecond xor JasperKey.value()).toShort(),
                                ),
                            )
                            // The array size is computed from a key value, and it has to come out
                            // as at least 2 for the two stores below. Any smaller size throws
                            // ArrayIndexOutOfBoundsException.
                            val actionArgs = arrayOfNulls<Any>(BasaltKey.value() xor (0x3b26ab19 xor 0x723869aa))
                            actionArgs[0] = owner
                            actionArgs[1] = url
                            // getDeclaredConstructor also finds non-public constructors, which is
                            // why isAccessible is set before newInstance.
                            val actionConstructor = actionClass.getDeclaredConstructor(*actionTypes)
                            val actionInstance = try {
                                actionConstructor.isAccessible = true
                                actionConstructor.newInstance(*actionArgs)
                            } catch (e: InvocationTargetException) {
                                // Rethrowing the cause surfaces the exception the constructor
                                // itself raised instead of the reflection wrapper. The same
                                // unwrapping follows each reflective call in this class.
                                throw e.cause!!
                            }
                            // The cast throws ClassCastException if the resolved class is not a
                            // DialogAction.
                            val action = actionInstance as DialogAction

                            // Builds the dialog itself
                            val dialogClassKey = (QuartzKey.value() xor (0x1bfd3095 xor 0x1bfd3883)).asShortKey()
                            // The dialog class is resolved the same way. Its constructor takes a
                            // Context and the action in that order, matching dialogArgs.
                            val dialogClass = Class.forName(
                                decodeString("") { value, index -> dialogClassKey + index + value },
                            )
                            val dialogTypes = arrayOfNulls<Class<*>>(2)
                            dialogTypes[0] = Class.forName(
                                TableCipher.tableForward(
                                    "",
                                    (JasperKey.value() xor (0x5005fc0c xor 0x2e6e984c xor 0x8194f24b.toInt())).toShort(),
                                ),
                            )
                            val actionTypeBase =
                                (GraniteKey.value() xor (0x4a5ef193 xor 0xb5a149ae.toInt())).asShortKey()
                            val actionTypeFactor =
                                (GraniteKey.value() xor ((0x5e4d0038 xor 0x1cb9c8ab) xor 0xbd0b790d.toInt())).asShortKey()
                            dialogTypes[1] = Class.forName(
                                decodeString("") { value, index ->
                                    value - (tableKey(index) xor (index * actionTypeFactor + actionTypeBase))
                                },
                            )
                            val dialogArgs = arrayOfNulls<Any>(2)
                            dialogArgs[0] = context
                            dialogArgs[1] = action
                            // getConstructor sees only public constructors, unlike the declared
                            // lookup used for the action.
                            val dialogConstructor = dialogClass.getConstructor(*dialogTypes)
                            val dialogInstance = try {
                                dialogConstructor.isAccessible = true
                                dialogConstructor.newInstance(*dialogArgs)
                            } catch (e: InvocationTargetException) {
                                throw e.cause!!
                            }
                            // Title, message and button text are each set on this instance through
                            // separate reflective setters before it is shown.
                            val dialog = dialogInstance as UrlDialog

                            // Title text and size
                            val title: String = activity.resources.getString(0x7f1303d8)
                            // getDimension returns a Float in pixels, which is why titleTypes ends
                            // with the primitive float type.
                            val titleSize = activity.resources.getDimension(0x7f0705cd)
                            val titleClassFirst =
                                (QuartzKey.value() xor (0x261be9be xor (0x21e9f25b xor 0x7f258e9))).toShort()
                            val titleClassSecond = (QuartzKey.value() xor (0x5bc7bd5e xor 0x5bc7e560)).toShort()
                            val titleClass = Class.forName(XorCipher.xorPair("", titleClassFirst, titleClassSecond))
                            val titleTypes = arrayOfNulls<Class<*>>(2)
                            titleTypes[0] = Class.forName(
                                PairCipher.mixIndexed(
                                    "",
                                    (GraniteKey.value() xor ((0x740e2933 xor 0x4ece6470) xor 0xc53fb24b.toInt())).toShort(),
                                    (GraniteKey.value() xor (0x789157b1 xor 0x876eba70.toInt())).toShort(),
                                ),
                            )
                            // javaPrimitiveType is float.class rather than the boxed Float class,
                            // so getMethod matches only a setter whose second parameter is a
                            // primitive float. The boxed titleSize is unboxed on invoke.
                            titleTypes[1] = Float::class.javaPrimitiveType
                            val titleArgs = arrayOfNulls<Any>(2)
                            titleArgs[0] = title
                            titleArgs[1] = titleSize
                            val titleMethodBase =
                                (JasperKey.value() xor ((0x7200516b xor 0x45514137) xor 0xc8aef5af.toInt())).asShortKey()
                            val titleMethodOffset =
                                (JasperKey.value() xor (0x310d6cc3 xor 0x608bdc70 xor 0xae7960ad.toInt())).asShortKey()
                            // getMethod finds public methods, including inherited ones. The method
                            // is invoked on dialog, so titleClass must be the dialog's class or a
                            // supertype, or invoke throws IllegalArgumentException.
                            val titleMethod = titleClass.getMethod(
                                decodeString("") { value, index -> titleMethodBase + index + value - titleMethodOffset },
                                *titleTypes,
                            )
                            try {
                                titleMethod.isAccessible = true
                                titleMethod.invoke(dialog, *titleArgs)
                            } catch (e: InvocationTargetException) {
                                throw e.cause!!
                            }

                            // Message text
                            val message: String = activity.resources.getString(0x7f13029e)
                            val messageClassKey =
                                (MarbleKey.value() xor ((0xf30acb2 xor 0x1fabeb79) xor 0xef649c2d.toInt())).asShortKey()
                            // The message setter's declaring class is resolved separately from the
                            // dialog class and only needs to be a type that dialog is an instance
                            // of.
                            val messageClass = Class.forName(
                                decodeString("") { value, index -> 2 * messageClassKey + index + value },
                            )
                            val messageTypes = arrayOfNulls<Class<*>>(1)
                            val messageTypeKey =
                                (MarbleKey.value() xor (0x47479fef xor 0x25eddb20 xor 0x9d55b271.toInt())).asShortKey()
                            messageTypes[0] = Class.forName(
                                decodeString("") { value, index -> value - (2 * messageTypeKey + index) },
                            )
                            val messageArgs = arrayOf<Any?>(message)
                            // The setter name comes from ShiftCipher and the single parameter type
                            // from messageTypes, so the lookup needs a public one-argument method.
                            val messageMethod = messageClass.getMethod(
                                ShiftCipher.shiftForward(
                                    "",
                                    (OpalKey.value() xor (0x711f85b3 xor 0x8ee047ac.toInt())).toShort(),
                                ),
                                *messageTypes,
                            )
                            try {
                                messageMethod.isAccessible = true
                                messageMethod.invoke(dialog, *messageArgs)
                            } catch (e: InvocationTargetException) {
                                throw e.cause!!
                            }

                            // Button text
                            val buttonText: String = activity.resources.getString(0x7f1300e1)
                            // The button setter follows the same one-argument lookup and
                            // invocation as the message setter, with buttonText as its only
                            // argument.
                            val buttonClass = Class.forName(
                                TableCipher.tableIndexed(
                                    "",
                                    (GraniteKey.value() xor ((0x56816523 xor 0x6fe9d62c) xor 0xc69751cb.toInt())).toShort(),
                                ),
                            )
                            val buttonTypes = arrayOfNulls<Class<*>>(1)
                            val buttonTypeKey = (0xbdf142af.toInt() xor 0x420eec43 xor GraniteKey.value()).asShortKey()
                            buttonTypes[0] = Class.forName(
                                decodeString("") { value, index -> value - (buttonTypeKey xor index) },
                            )
                            val buttonArgs = arrayOf<Any?>(buttonText)
                            val buttonMethodBase =
                                (GraniteKey.value() xor ((0x79294c53 xor 0x518a3f18) xor 0xd75c831d.toInt())).asShortKey()
                            val buttonMethodOffset =
                                (GraniteKey.value() xor (0x12574e79 xor 0xeda891c7.toInt())).asShortKey()
                            val buttonMethod = buttonClass.getMethod(
                                decodeString("") { value, index -> buttonMethodBase + index + value + buttonMethodOffset },
                                *buttonTypes,
                            )
                            try {
                                buttonMethod.isAccessible = true
                                buttonMethod.invoke(dialog, *buttonArgs)
                            } catch (e: InvocationTargetException) {
                                throw e.cause!!
                            }
                            // The dialog is shown only after all three setters succeed. Returning
                            // true here skips handleInternalUrl and the prefix routing for this
                            // url.
                            dialog.show()
                            return true
                        }
                    }
                } else {
                    // The third marker matched.
                    AuthPayloadEncoder.handleInternalUrl(activity)
                }
            } else {
                // The second marker matched.
                AuthPayloadEncoder.handleInternalUrl(activity)
            }
        } else {
            // The first marker matched.
            AuthPayloadEncoder.handleInternalUrl(activity)
        }

        val schemeFirst = QuartzKey.value() xor (0xe68de0cf.toInt() xor 0x390a70f3)
        val schemeSecond = 0x5387f78c xor 0xac785860.toInt()
        // The decoded prefix is built from two XOR-folded shorts. A url with this prefix goes to
        // the base implementation instead of being handled here.
        val webPrefix = TableCipher.tablePair(
            "",
            (schemeFirst xor GraniteKey.value()).toShort(),
            (schemeSecond xor GraniteKey.value()).toShort(),
        )
        if (url.startsWith(webPrefix)) {
            // The base WebViewClient returns false by default, so WebView then loads the url in
            // place.
            result = super.shouldOverrideUrlLoading(view, url)
        } else {
            val appSchemeKey = FlintKey.value() xor 0x9ee8230d.toInt()
            // A url starting with this second prefix is passed unchanged to openSchemeUrl, and
            // result stays true.
            if (url.startsWith(XorCipher.xorIndexed("", (OpalKey.value() xor appSchemeKey).toShort()))) {
                AuthPayloadEncoder.openSchemeUrl(activity, url)
            } else {
                // Hands the url to another app through Utils
                val utils = Utils
                val context: Context = activity
                val uri = Uri.parse(url)
                val actionBase = (FlintKey.value() xor (0x464e4cd1 xor 0xb9b1e0d1.toInt())).asShortKey()
                val actionOffset = (FlintKey.value() xor (0x354d6ac0 xor 0xcab2999c.toInt())).asShortKey()
                // The intent action string is decoded with a base and offset both derived from
                // FlintKey, subtracting actionBase + index + actionOffset from each code point.
                val intentAction = decodeString("") { value, index -> value - (actionBase + index) - actionOffset }
                // The whole url, parsed as a Uri, becomes the intent data, so the receiving app
                // gets the original scheme and query.
                val intent = Intent(intentAction, uri)
                val launcherClass = Class.forName(
                    ShiftCipher.shiftBackward(
                        "",
                        (MarbleKey.value() xor (0x296df1fb xor 0xd6921fe7.toInt())).toShort(),
                    ),
                )
                // The size is computed from MarbleKey, and it has to come out as at least 2 for
                // the context and intent types stored below.
                val launcherTypes = arrayOfNulls<Class<*>>(MarbleKey.value() xor 0x6af7b65c)
                val contextTypeKey =
                    (FlintKey.value() xor ((0x4027604c xor 0x1db588e1) xor 0xa26d658d.toInt())).asShortKey()
                launcherTypes[0] = Class.forName(
                    decodeString("") { value, index -> 3 * contextTypeKey + index + value },
                )
                val intentTypeMask = OpalKey.value() xor (0x2c4f7854 xor 0xb5eaa9f7.toInt())
                val intentTypeSeed = QuartzKey.value() xor (0x35b9ee07 xor 0x15c1afe4)
                val intentTypeBase = (intentTypeMask xor SlateKey.value()).asShortKey()
                val intentTypeFactor = (SlateKey.value() xor intentTypeSeed).asShortKey()
                launcherTypes[1] = Class.forName(
                    decodeString("") { value, index ->
                        value - ((index * intentTypeFactor + intentTypeBase) xor tableKey(index))
                    },
                )
                // The argument array sized from SlateKey has to match launcherTypes in length, or
                // invoke throws IllegalArgumentException.
                val launcherArgs = arrayOfNulls<Any>(SlateKey.value() xor 0x791b7492)
                launcherArgs[0] = context
                launcherArgs[1] = intent
                val launcherKey = QuartzKey.value() xor (0x20add44e xor 0xff2a71a4.toInt())
                val launcherMethod = launcherClass.getMethod(
                    TableCipher.tableBackward("", (JasperKey.value() xor launcherKey).toShort()),
                    *launcherTypes,
                )
                try {
                    launcherMethod.isAccessible = true
                    // The launcher is invoked on the Utils object with the context and intent, so
                    // it must be an instance method of Utils or one of its supertypes. Any
                    // exception it throws propagates out of shouldOverrideUrlLoading.
                    launcherMethod.invoke(utils, *launcherArgs)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
            }
        }
        // The result is true unless the web-prefix branch returned otherwise.
        return result
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // A null url skips the keyword check entirely, so updateKeywordState is not called for
        // that page.
        if (url != null) {
            val owner = activity
            val keywordProvider = AuthPayloadEncoder.keywordProvider
            val providerBase = (SlateKey.value() xor (0x6d570e3b xor 0x6d570a3c)).asShortKey()
            val providerFactor = (SlateKey.value() xor (0xa34c451 xor 0xa348019)).asShortKey()
            // The provider class name is decoded by adding tableKey(index) XOR (2 * providerBase +
            // index * providerFactor) to each code point.
            val providerClass = Class.forName(
                decodeString("") { value, index ->
                    (tableKey(index) xor (2 * providerBase + index * providerFactor)) + value
                },
            )
            val keywordsMask = FlintKey.value() xor 0x6117dda1
            val keywordsKey = (SlateKey.value() xor keywordsMask).asShortKey()
            val keywordsMethod = providerClass.getMethod(
                decodeString("") { value, index ->
                    value + (tableKey(index) xor (2 * keywordsKey + index))
                },
            )
            val keywordsResult = try {
                keywordsMethod.isAccessible = true
                // The keyword method is invoked with no arguments on the shared keywordProvider.
                keywordsMethod.invoke(keywordProvider)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // The unchecked cast trusts the invoked method to return an Array<String>. Any other
            // array type fails here with ClassCastException.
            @Suppress("UNCHECKED_CAST")
            val keywords = keywordsResult as Array<String>
            // True only when the lowercased url contains none of the keywords
            val noKeywordMatched = keywords.none { keyword ->
                val locale = Locale.getDefault()
                url.lowercase(locale).contains(keyword)
            }
            // The owner receives true when no keyword matched and false on the first match.
            owner.updateKeywordState(noKeywordMatched)
        }
    }

    override fun onPageFinished(view: WebView, url: String) {
        val owner = activity
        val ownerClassMask = (0xf38284b3.toInt() xor 0x6d6ad40f) xor FlintKey.value()
        // The owner's class is resolved by name. The method found on it is invoked with owner as
        // receiver, so owner must be an instance of that class.
        val ownerClass = Class.forName(
            TableCipher.tableIndexed("", (JasperKey.value() xor ownerClassMask).toShort()),
        )
        val viewTypes = arrayOfNulls<Class<*>>(1)
        val viewTypeKey =
            (FlintKey.value() xor ((0x5bf86d09 xor 0x11dc44d2) xor 0xb5db901a.toInt())).asShortKey()
        // The single parameter type must accept the WebView passed in args.
        viewTypes[0] = Class.forName(
            decodeString("") { value, index -> value - (viewTypeKey xor index) },
        )
        val args = arrayOf<Any?>(view)
        val nameFirst = SlateKey.value() xor 0x86e4eca7.toInt()
        val nameSecond = GraniteKey.value() xor (0x681beaa9 xor 0x2c9aa0e0)
        val method = ownerClass.getMethod(
            ShiftCipher.shiftPair(
                "",
                (nameFirst xor GraniteKey.value()).toShort(),
                (GraniteKey.value() xor nameSecond).toShort(),
            ),
            *viewTypes,
        )
        try {
            method.isAccessible = true
            method.invoke(owner, *args)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // The owner is notified before the base implementation runs, and an exception from the
        // owner's method skips the super call.
        super.onPageFinished(view, url)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        // Only main-frame failures with a non-null error are handled. Subresource errors leave the
        // page as it is.
        if (error != null && request?.isForMainFrame == true) {
            val owner = activity
            // The two accepted error codes are derived from key values, and any other code is
            // ignored.
            if (error.errorCode == (SlateKey.value() xor (0x24a69068 xor 0xa2421b06.toInt())) ||
                error.errorCode == (FlintKey.value() xor 0x9ee85399.toInt())
            ) {
                val ownerClassKey =
                    (GraniteKey.value() xor ((0x7240ac50 xor 0x3b590fad) xor 0xb6e64580.toInt())).asShortKey()
                val ownerClass = Class.forName(
                    decodeString("") { value, index ->
                        value - (tableKey(index) xor (ownerClassKey + index))
                    },
                )
                val getterFirst = 0x7f327a8 xor 0xf80cdcaa.toInt()
                val getterSecond = FlintKey.value() xor 0x9ee866d9.toInt()
                // A no-argument getter on the owner's class returns the view binding. Its name
                // comes from XorCipher fed with two FlintKey-based shorts.
                val bindingGetter = ownerClass.getMethod(
                    XorCipher.xorPair(
                        "",
                        (getterFirst xor FlintKey.value()).toShort(),
                        (FlintKey.value() xor getterSecond).toShort(),
                    ),
                )
                val binding = try {
                    bindingGetter.isAccessible = true
                    bindingGetter.invoke(owner)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                (binding as WebPageBinding).errorView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * This older callback handles one key-derived error code plus ERROR_HOST_LOOKUP, and it shows
     * errorView the same way as the request-based handler.
     */
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        if (errorCode == (FlintKey.value() xor (0x5d1b0806 xor 0xc3f35b9f.toInt())) ||
            errorCode == WebViewClient.ERROR_HOST_LOOKUP
        ) {
            val owner = activity
            val ownerClass = Class.forName(
                TableCipher.tableForward(
                    "",
                    (MarbleKey.value() xor (0x6fecec89 xor 0x901360f6.toInt())).toShort(),
                ),
            )
            val getterMask = FlintKey.value() xor 0x9ee82897.toInt()
            val getterBase = (GraniteKey.value() xor getterMask).asShortKey()
            val getterFactor = (GraniteKey.value() xor (0x1bf4d20 xor 0xfe40f06c.toInt())).asShortKey()
            // The getter name is decoded by subtracting tableKey(index) XOR (index * getterFactor
            // + getterBase) from each code point.
            val bindingGetter = ownerClass.getMethod(
                decodeString("") { value, index ->
                    value - (tableKey(index) xor (index * getterFactor + getterBase))
                },
            )
            val binding = try {
                bindingGetter.isAccessible = true
                bindingGetter.invoke(owner)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            (binding as WebPageBinding).errorView.visibility = View.VISIBLE
        }
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?,
    ) {
        if (errorResponse != null) {
            val owner = activity
            // Only status 400 is handled; any other HTTP error status is ignored.
            val statusCode = errorResponse.statusCode
            // 400 Bad Request
            if (statusCode == 400) {
                // The non-empty check matters because contains with an empty string is always
                // true, which would make every request url match.
                if (AuthPayloadEncoder.getTrackedUrl(owner).isNotEmpty()) {
                    val requestUrl = request?.url?.toString()
                    // A null request or url counts as no match, so cookies are kept.
                    val matches = requestUrl != null && requestUrl.contains(AuthPayloadEncoder.getTrackedUrl(owner))
                    if (matches) {
                        // removeAllCookies is given no callback, so nothing waits for the removal
                        // to finish before the reload starts.
                        CookieManager.getInstance().removeAllCookies(null)
                        if (view != null) {
                            val familyUrl = FamilyUrl
                            val urlClassFirst = (0x4ebf250 xor 0x566a7bc6) xor 0xad7e6e34.toInt()
                            val urlClass = Class.forName(
                                PairCipher.mixIndexed(
                                    "",
                                    (FlintKey.value() xor urlClassFirst).toShort(),
                                    (FlintKey.value() xor (0xcab5dda1.toInt() xor 0x354a7f58)).toShort(),
                                ),
                            )
                            // This size also comes from a key value and must resolve to 2, for an
                            // int type and the type decoded by MaskCipher.
                            val urlTypes = arrayOfNulls<Class<*>>(FlintKey.value() xor (0x72f39222 xor 0x13e43e41))
                            urlTypes[0] = Int::class.javaPrimitiveType
                            val stringTypeMask = (0x46eded18 xor 0x26cb0de) xor GraniteKey.value()
                            urlTypes[1] = Class.forName(
                                MaskCipher.maskIndexed(
                                    "",
                                    (BasaltKey.value() xor stringTypeMask).toShort(),
                                    (BasaltKey.value() xor (0x34c778cc xor 0xcb38baf6.toInt())).toShort(),
                                ),
                            )
                            val urlArgs = arrayOfNulls<Any>(2)
                            // The fixed arguments 0 and an empty string are passed to the
                            // FamilyUrl method, whose returned value becomes the reload target.
                            urlArgs[0] = 0
                            urlArgs[1] = ""
                            val urlMethodKey = (MarbleKey.value() xor (0x13ddd6ec xor 0xec22049c.toInt())).asShortKey()
                            val urlMethod = urlClass.getMethod(
                                decodeString("") { value, index -> value - (urlMethodKey + index) },
                                *urlTypes,
                            )
                            val reloadUrl = try {
                                urlMethod.isAccessible = true
                                urlMethod.invoke(familyUrl, *urlArgs)
                            } catch (e: InvocationTargetException) {
                                throw e.cause!!
                            }
                            // The cast requires the invoked method to return a String. A null
                            // return makes the cast throw NullPointerException.
                            view.loadUrl(reloadUrl as String)
                        }
                    }
                }
            }
        }
    }

    /**
     * Decodes an obfuscated string code point by code point, applying [transform]
     * to each decoded value together with its index.
     */
    private inline fun decodeString(encoded: String, transform: (value: Int, index: Int) -> Int): String {
        // The array is sized by UTF-16 length, which is at least the code point count, so it
        // always has room. For example, three chars holding one surrogate pair give size 3 but
        // only 2 code points.
        val codePoints = IntArray(encoded.length)
        val reader = CodePointReader(encoded)
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            // A codec is picked for each code point, and the value is decoded, passed to transform
            // with its index, then re-encoded.
            val codec = CharCodec.forChar(codePoint)
            codePoints[index] = codec.encode(transform(codec.decode(codePoint), index))
            index++
        }
        // Only the first index entries are used, which trims the slack left by surrogate pairs.
        return String(codePoints, 0, index)
    }

    private fun tableKey(index: Int): Int {
        val table = KeyTable.values
        // The index wraps modulo the table size; with 4 entries, index 6 reads entry 2. The index
        // never goes negative because callers count up from 0.
        return table[index % table.size].toInt()
    }

    /**
     * Keeps the low 16 bits as a signed value. For example, 0x12345 becomes 0x2345 and 0x18000
     * becomes -32768.
     */
    private fun Int.asShortKey(): Int = toShort().toInt()
}
