/*
 * Intercepts every navigation in the API pages' WebView and sends it out of the page. It builds an
 * Intent whose action is decoded at run time and whose data is the URL. It then looks up a method
 * by a decoded class name, method name and parameter types, and invokes it on the Utils object
 * with the activity and that intent. Every decoder argument is a key-provider value combined with
 * constant masks through bitwise identities. The method always returns true, so the WebView never
 * loads the URL itself.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient

import java.lang.reflect.InvocationTargetException

import tw.com.eldevan.www.familymark.util.Utils

class ApiHostWebViewClient internal constructor(private val host: ApiHostActivity) : WebViewClient() {

    // Hands the URL to a reflectively resolved Utils method instead of loading it in the WebView
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        val utils = Utils
        val context = host as Context
        // A null URL becomes an empty string, so Uri.parse never receives null.
        val uri = Uri.parse(url ?: "")
        val actionMask = (0x57ba8917 or 0x57bae611) and (1471842583.inv() or 1471866385.inv())
        val actionSeed = BaseKey.value()
        val action = TextDecoder.decode("", ((actionSeed or actionMask) and (actionSeed.inv() or actionMask.inv())).toShort())
        val intent = Intent(action, uri)
        val classMask1 = OffsetKey.value() xor (0x26afbf2e xor 0x904e81a4.toInt())
        val classMask2 = (0x28f0690d or 0xd70ffcce.toInt()) and (686844173.inv() or (-686818098).inv())
        val classSeed1 = ShiftKey.value()
        val classSeed2 = ShiftKey.value()
        // ((m.inv() and s) or (s.inv() and m)) is another spelling of s xor m, so both class-name
        // shorts are key values xored with masks.
        val clazz = Class.forName(NameDecoder.decode("",
            ((classMask1.inv() and classSeed1) or (classSeed1.inv() and classMask1)).toShort(),
            ((classSeed2 or classMask2) and (classSeed2.inv() or classMask2.inv())).toShort()))
        val paramCountMask = (1097644276.inv() and 0x25b0e9fd) or (632351229.inv() and 0x416cb8f4)
        // The array length comes from the masked arithmetic. Slots 0 and 1 then receive the
        // decoded types that getMethod matches, position by position, against args.
        val params = arrayOfNulls<Class<*>>((paramCountMask or 0x64dc510b) and (paramCountMask.inv() or 1692160267.inv()))
        val firstParamMask1 = ((335339033.inv() and 0x7542a8a2) or (1967302818.inv() and 0x13fcde19)) xor 0x9941b065.toInt()
        val firstParamMask2 = 0xaaf0eb8 xor 0xf550ba64.toInt()
        val firstParamSeed1 = SaltKey.value()
        val firstParamSeed2 = SaltKey.value()
        params[0] = Class.forName(TypeDecoder.decode("",
            ((firstParamMask1.inv() and firstParamSeed1) or (firstParamSeed1.inv() and firstParamMask1)).toShort(),
            ((firstParamMask2.inv() and firstParamSeed2) or (firstParamSeed2.inv() and firstParamMask2)).toShort()))
        val secondParamSeed1 = MaskKey.value()
        val secondParamMask = (secondParamSeed1 or 0x95082d90.toInt()) and (secondParamSeed1.inv() or (-1794626160).inv())
        val secondParamSeed2 = PadKey.value()
        params[1] = Class.forName(LabelDecoder.decode("",
            ((secondParamMask.inv() and secondParamSeed2) or (secondParamSeed2.inv() and secondParamMask)).toShort()))
        // This array is sized the same way. args[0] is the activity seen as a Context and args[1]
        // is the intent built above, in the order of the params slots.
        val args = arrayOfNulls<Any>(((0x23b48214 or 0x1f506451) and (599032340.inv() or 525362257.inv())) xor 0x3ce4e647)
        args[0] = context
        args[1] = intent
        val nameBase = 0x5765e34 xor 0xbbc2472
        val nameMask = (nameBase or 0xf135fb0f.toInt()) and (nameBase.inv() or (-248120561).inv())
        val nameSeed = PadKey.value()
        // getMethod finds only public methods, inherited ones included. When the decoded name or
        // types do not match, NoSuchMethodException leaves shouldOverrideUrlLoading unhandled.
        val m = clazz.getMethod(SymbolDecoder.decode("",
            ((nameSeed or nameMask) and (nameSeed.inv() or nameMask.inv())).toShort(),
            (PadKey.value() xor ((0x465ad88d or 0xb9a55191.toInt()) and (1180358797.inv() or (-1180348015).inv()))).toShort()), *params)
        return try {
            // The InvocationTargetException wrapper is removed so the target's own exception
            // reaches the WebView caller. ClassNotFound and other reflection errors thrown earlier
            // pass through unchanged.
            m.isAccessible = true
            m.invoke(utils, *args)
            // True tells the WebView that the host has handled the URL, so the page does not
            // navigate to it.
            true
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }
}
