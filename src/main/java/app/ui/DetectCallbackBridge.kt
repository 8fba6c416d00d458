package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.util.Base64
import android.webkit.WebView
import android.widget.Toast

import com.miterio.cgimagerecognitioncore.control.CGImage
import com.miterio.cgimagerecognitionsdk.sdk.DetectCallBack

import java.io.ByteArrayOutputStream
import java.lang.reflect.InvocationTargetException

internal class DetectCallbackBridge(private val host: AuthPayloadEncoder) : DetectCallBack {
    override fun detectResult(image: Array<CGImage>) {
        val outputStream = ByteArrayOutputStream()
        image[0].detectBitmap.compress(Bitmap.CompressFormat.JPEG, SeedSource.value() xor 0x6117ac05, outputStream)
        val bytes = outputStream.toByteArray()
        val encodedImage = Base64.encodeToString(bytes, Base64.DEFAULT)

        // Class that exposes the WebView holder
        val hostKey = PepperSource.value() xor 0xbe43738e.toInt()
        val hostMask = ((-1154276234).inv() and 0x44cca788) or (1154262920.inv() and 0xbb332476.toInt())
        val hostOffset = (SeedSource.value() xor hostKey).toShort().toInt()
        val hostShift = (SeedSource.value() xor hostMask).toShort().toInt()
        val hostChars = IntArray("".length)
        val hostReader = CodePointReader("")
        var hostLength = 0
        while (hostReader.hasNext()) {
            val codePoint = hostReader.next()
            val codec = GlyphCodec.of(codePoint)
            hostChars[hostLength] = codec.encode(hostOffset + hostLength + codec.decode(codePoint) - hostShift)
            hostLength++
        }
        val hostClass = Class.forName(String(hostChars, 0, hostLength))

        val webViewKey = SaltSource.value() xor (0x3ce8d057 xor 0x561f7e27)
        val webViewShift = (webViewKey xor OffsetSource.value()).toShort().toInt()
        val webViewChars = IntArray("".length)
        val webViewReader = CodePointReader("")
        var webViewLength = 0
        while (webViewReader.hasNext()) {
            val codePoint = webViewReader.next()
            val codec = GlyphCodec.of(codePoint)
            webViewChars[webViewLength] = codec.encode(codec.decode(codePoint) - (webViewShift + webViewLength))
            webViewLength++
        }
        val webViewHolderMethod = hostClass.getMethod(String(webViewChars, 0, webViewLength))
        val webViewHolderWrapper = try {
            webViewHolderMethod.isAccessible = true
            webViewHolderMethod.invoke(host)
        } catch (ex: InvocationTargetException) { throw ex.cause!! }
        val webView: WebView = (webViewHolderWrapper as WebViewHolder2).webView

        val sessionClassKey = ((2124401988.inv() and 0x639d70ac) or (1671262380.inv() and 0x7e9fcd44)) xor 0xe2fd6a8c.toInt()
        val sessionClass = Class.forName(TypeNameCipher.decode("", (sessionClassKey xor ShiftSource.value()).toShort()))
        val tokenKey = (0x8f58612 or 0xf70a1b0e.toInt()) and (150308370.inv() or (-150332658).inv())
        val tokenShift = (ShiftSource.value() xor tokenKey).toShort().toInt()
        val tokenChars = IntArray("".length)
        val tokenReader = CodePointReader("")
        var tokenLength = 0
        while (tokenReader.hasNext()) {
            val codePoint = tokenReader.next()
            val codec = GlyphCodec.of(codePoint)
            tokenChars[tokenLength] = codec.encode(codec.decode(codePoint) - (tokenShift + tokenShift + tokenLength))
            tokenLength++
        }
        val sessionIdMethod = sessionClass.getMethod(String(tokenChars, 0, tokenLength))
        val sessionData = try {
            sessionIdMethod.isAccessible = true
            sessionIdMethod.invoke(host)
        } catch (ex: InvocationTargetException) { throw ex.cause!! }
        val sessionToken = sessionData as String?
        val userAgent = AuthPayloadEncoder.getUserAgent(host)

        val builder = StringBuilder()
        val prefixSeed = (788881560.inv() and 0x47fe166b) or (1207834219.inv() and 0x2f056098)
        val prefixKey = ((-1761289100).inv() and prefixSeed) or (prefixSeed.inv() and 0x9704dc74.toInt())
        builder.append(MixedCipher.decode("", (prefixKey xor XorSource.value()).toShort())).append(sessionToken)

        val separatorKey = ((-587919528).inv() and 0x230a80c9) or (587890889.inv() and 0xdcf50f58.toInt())
        val separatorSeed = 0x39652aaa xor 0x36e962b2
        val separatorOffset = (separatorKey xor MaskSource.value()).toShort().toInt()
        val separatorStep = (MaskSource.value() xor
                (((-260847682).inv() and separatorSeed) or (separatorSeed.inv() and 0xf073c7be.toInt()))).toShort().toInt()
        val separatorChars = IntArray("".length)
        val separatorReader = CodePointReader("")
        var separatorLength = 0
        while (separatorReader.hasNext()) {
            val codePoint = separatorReader.next()
            val codec = GlyphCodec.of(codePoint)
            separatorChars[separatorLength] =
                codec.encode(((separatorLength * separatorStep) xor separatorOffset) + codec.decode(codePoint))
            separatorLength++
        }
        builder.append(String(separatorChars, 0, separatorLength)).append(userAgent)

        val suffixKey = (0x426f4f62 or 0xbd909bf1.toInt()) and (1114591074.inv() or (-1114596367).inv())
        builder.append(TextCipher.decodeWithOffset("", (suffixKey xor XorSource.value()).toShort())).append(encodedImage)

        val tailSeed = (1244830651.inv() and 0x3870746c) or (946893932.inv() and 0x4a329bbb)
        val tailKey = (1916968551.inv() and tailSeed) or (tailSeed.inv() and 0x72429e67)
        val tailShift = (OffsetSource.value() xor tailKey).toShort().toInt()
        val tailChars = IntArray("".length)
        val tailReader = CodePointReader("")
        var tailLength = 0
        while (tailReader.hasNext()) {
            val codePoint = tailReader.next()
            val codec = GlyphCodec.of(codePoint)
            tailChars[tailLength] = codec.encode(codec.decode(codePoint) - (tailShift xor tailLength))
            tailLength++
        }
        webView.loadUrl(builder.append(String(tailChars, 0, tailLength)).toString())
    }

    override fun error(errCode: Int, errMsg: String) {
        val codeStr = errCode.toString()

        // Tag passed to both reporting calls below
        val tagKey = 0x3b8e20ab xor 0x3b8e3e5d
        val tagMask = MaskSource.value() xor 0xbb7eefb0.toInt()
        val tagBase = (NonceSource.value() xor tagKey).toShort().toInt()
        val tagStep = (NonceSource.value() xor tagMask).toShort().toInt()
        val tagChars = IntArray("".length)
        val tagReader = CodePointReader("")
        var tagLength = 0
        while (tagReader.hasNext()) {
            val codePoint = tagReader.next()
            val codec = GlyphCodec.of(codePoint)
            val value = codec.decode(codePoint)
            val table = KeyTable.values
            val tableKey = table[tagLength % table.size].toInt()
            tagChars[tagLength] = codec.encode((tableKey xor (tagBase + tagBase + tagLength * tagStep)) + value)
            tagLength++
        }
        val tag = String(tagChars, 0, tagLength)

        val loggerKey = 0x59933546 xor 0x4638a77f xor 0xe0547d1f.toInt()
        val loggerClass = Class.forName(TypeNameCipher.decodeWithOffset("", (ShiftSource.value() xor loggerKey).toShort()))
        val logTypes = arrayOfNulls<Class<*>>(ShiftSource.value() xor (0xf847ec0 xor 0x469abc73))

        val firstTypeSeed = MaskSource.value()
        val firstTypeMask = (361754649.inv() and 0x510e8df6) or (1359908342.inv() and 0x158ff019)
        val firstTypeKey = firstTypeMask xor firstTypeSeed
        val firstTypeStep = (0x3119117b or 0x64af7edb) and (823726459.inv() or 1689222875.inv())
        val firstTypeOffset = (PepperSource.value() xor firstTypeKey).toShort().toInt()
        val firstTypeShift = (PepperSource.value() xor
                (((-1438014724).inv() and firstTypeStep) or (firstTypeStep.inv() and 0xaa49a2fc.toInt()))).toShort().toInt()
        val firstTypeChars = IntArray("".length)
        val firstTypeReader = CodePointReader("")
        var firstTypeLength = 0
        while (firstTypeReader.hasNext()) {
            val codePoint = firstTypeReader.next()
            val codec = GlyphCodec.of(codePoint)
            firstTypeChars[firstTypeLength] =
                codec.encode(codec.decode(codePoint) - (firstTypeOffset + firstTypeLength) - firstTypeShift)
            firstTypeLength++
        }
        logTypes[0] = Class.forName(String(firstTypeChars, 0, firstTypeLength))

        val secondTypeSeed = NonceSource.value()
        val secondTypeMask = 0x384fdc65 xor 0xbeab541e.toInt()
        val secondTypeKey = secondTypeMask xor secondTypeSeed
        val secondTypeOffset = (XorSource.value() xor secondTypeKey).toShort().toInt()
        val secondTypeChars = IntArray("".length)
        val secondTypeReader = CodePointReader("")
        var secondTypeLength = 0
        while (secondTypeReader.hasNext()) {
            val codePoint = secondTypeReader.next()
            val codec = GlyphCodec.of(codePoint)
            secondTypeChars[secondTypeLength] = codec.encode(secondTypeOffset + secondTypeLength + codec.decode(codePoint))
            secondTypeLength++
        }
        logTypes[1] = Class.forName(String(secondTypeChars, 0, secondTypeLength))

        val logArgs = arrayOfNulls<Any>(SeedSource.value() xor (0x64be4ca xor 0x675c48a9))
        logArgs[0] = tag
        logArgs[1] = codeStr
        val logMethodMask = 0x548ba3fb xor 0x6c9e9ada
        val exitReasonMethod = loggerClass.getDeclaredMethod(
            TextCipher.decodeWithStep("", (XorSource.value() xor
                    (((-940905712).inv() and logMethodMask) or (logMethodMask.inv() and 0xc7eaeb10.toInt()))).toShort()),
            *logTypes)
        try {
            exitReasonMethod.isAccessible = true
            exitReasonMethod.invoke(null, *logArgs)
        } catch (ex: InvocationTargetException) { throw ex.cause!! }

        val reporterBase = ((-503230777).inv() and 0x1dfeb0df) or (503230687.inv() and 0xe2014ec7.toInt())
        val reporterStepKey = 0x392b5422 xor 0x67e8503d xor 0xa13cfd52.toInt()
        val reporterOffset = (reporterBase xor SaltSource.value()).toShort().toInt()
        val reporterStep = (SaltSource.value() xor reporterStepKey).toShort().toInt()
        val reporterChars = IntArray("".length)
        val reporterReader = CodePointReader("")
        var reporterLength = 0
        while (reporterReader.hasNext()) {
            val codePoint = reporterReader.next()
            val codec = GlyphCodec.of(codePoint)
            val value = codec.decode(codePoint)
            val table = KeyTable.values
            val tableKey = table[reporterLength % table.size].toInt()
            reporterChars[reporterLength] =
                codec.encode(value - (tableKey xor (reporterLength * reporterStep + reporterOffset)))
            reporterLength++
        }
        val reporterClass = Class.forName(String(reporterChars, 0, reporterLength))
        val reportTypes = arrayOfNulls<Class<*>>(0x3d39ca4a xor 0x3d39ca48)
        reportTypes[0] = Class.forName(TextCipher.decode("", (XorSource.value() xor (0x1d6fb370 xor 0xe2905b4c.toInt())).toShort()))
        val reportKey = 0x13f55f62 xor 0x43dbabba
        val reportFirst = (reportKey or 0xafd11bb8.toInt()) and (reportKey.inv() or (-1345250376).inv())
        val reportSecond = (0x300a3f2d or 0x499fe68e) and (805977901.inv() or 1235216014.inv())
        reportTypes[1] = Class.forName(TypeNameCipher.decode("",
            (ShiftSource.value() xor reportFirst).toShort(),
            (ShiftSource.value() xor ((reportSecond or 0x866a44a2.toInt()) and (reportSecond.inv() or (-2039855966).inv()))).toShort()))
        val reportArgs = arrayOfNulls<Any>((771861670.inv() and 0x2e01aca4) or (771861668.inv() and 0x2e01aca6))
        reportArgs[0] = tag
        reportArgs[1] = errMsg
        val reportMethodKey = 0x33d889c2 xor 0x67042a36
        val reportMethodMask = ((-1423741899).inv() and reportMethodKey) or (reportMethodKey.inv() and 0xab236c35.toInt())
        val reportMethod = reporterClass.getDeclaredMethod(
            PairCipher.decode("",
                (XorSource.value() xor reportMethodMask).toShort(),
                (XorSource.value() xor (((138087907.inv() and 0x1036377f) or (271988607.inv() and 0x83b0de3)) xor 0xe7f2bdcc.toInt())).toShort()),
            *reportTypes)
        try {
            reportMethod.isAccessible = true
            reportMethod.invoke(null, *reportArgs)
            if (errCode == ((58122774.inv() and 0x37683d2) or (58098642.inv() and 0x376e216))) return
        } catch (ex: InvocationTargetException) { throw ex.cause!! }

        val context = host as Context
        val messageFirst = (0x483a820b or 0xb7c578c9.toInt()) and (1211793931.inv() or (-1211795255).inv())
        val messageSecond = ((-1295242390).inv() and 0x4d33eb37) or (1295248183.inv() and 0xb2cc2b6a.toInt())
        val messageFirstKey = MaskSource.value()
        val messageSecondKey = MaskSource.value()
        val message = MessageCipher.decode("",
            (messageFirstKey xor messageFirst).toShort(),
            (messageSecondKey xor messageSecond).toShort()) + errCode
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}
