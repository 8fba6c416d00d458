/*
 * Screen whose onCreate calls a decoded no-argument method on the base content binding to get a
 * ConstraintLayout, passes it to showAndSelect, shows a warning string and sets up the toolbar. It
 * then builds a URL one code point at a time and loads it into the web view. super.onCreate runs
 * before any binding is read.
 */
package app.ui

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import java.lang.reflect.InvocationTargetException

class WebViewActivity4 : AuthPayloadEncoder() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val contentBinding = baseBinding().content

        val mask1 = ((-769448837).inv() and 0x2ddcda51) or (769448529.inv() and 0xd223247b.toInt())
        val seed1 = TokenSeed.nextInt()
        val mask2 = ((-1766208851).inv() and 0x3b1e6c0) or (61990592.inv() and 0x96b9caad.toInt())
        val seed2 = RandomSource.nextSeed()
        // The class name is decoded with two 16-bit keys, each mixing fresh seeds with a fixed
        // mask.
        val baseC2 = Class.forName(StringDecoder.decodeString("",
            ((seed2 or mask1) and (seed2.inv() or mask1.inv())).toShort(),
            (RandomSource.nextSeed() xor ((mask2.inv() and seed1) or (seed1.inv() and mask2))).toShort()))

        val seed3 = ExtraSeed.nextInt()
        val mask3 = (951232011.inv() and 0x18cab2e1) or (415937249.inv() and 0x38b2a60b)
        val key3 = (mask3.inv() and seed3) or (seed3.inv() and mask3)
        val seed4 = ExtraSeed.nextInt()
        val mBind = baseC2.getMethod(AssetExtractor.decodeStringXor("", ((key3.inv() and seed4) or (seed4.inv() and key3)).toShort()))

        // Invokes the method on the content binding and rethrows its own cause instead of
        // InvocationTargetException.
        val mBound = try { mBind.isAccessible = true; mBind.invoke(contentBinding) } catch (e: InvocationTargetException) { throw e.cause!! }

        // The cast fails with ClassCastException if the invoked method returns anything other than
        // a ConstraintLayout.
        showAndSelect(mBound as ConstraintLayout)

        // The resource id comes from combining constants, and getString throws
        // Resources.NotFoundException if no string has that id.
        showWarning(getString((0x3302b3e4 or 0x4c11b8c2) and (855815140.inv() or 1276229826.inv())))
        initToolbar()

        val webView = webBinding().webView
        val mask4 = (564548211.inv() and 0x4c7ad05c) or (1283117148.inv() and 0x21a65273)
        val mask5 = (mask4 or 0x6ddc92b3) and (mask4.inv() or 1843172019.inv())
        val mask6 = 0x633f7fe2 xor 0x633f686f
        val seed5 = SeedGenerator2.nextInt()
        val key5 = ((mask5.inv() and seed5) or (seed5.inv() and mask5)).toShort()
        val seed6 = SeedGenerator2.nextInt()
        val key6 = ((seed6 or mask6) and (seed6.inv() or mask6.inv())).toShort()
        val urlCodes = IntArray("".length)
        val urlCursor = CharCursor("")
        var urlLength = 0
        while (urlCursor.hasMore()) {
            val code = urlCursor.nextCode()
            val codec = CharCodec.forCode(code)
            val value = codec.toValue(code)
            // Each code point becomes value − (key5 + index) + key6, e.g. 100 − (3 + 2) + 4 = 99,
            // before being re-encoded by the same codec.
            urlCodes[urlLength] = codec.fromValue(value - (key5 + urlLength) + key6)
            urlLength++
        }
        webView.loadUrl(String(urlCodes, 0, urlLength))
    }


}
