/*
 * Supplies DCloud SDK initialization settings to JBUniMini when the config callback fires. config
 * turns logging on and sets a base URL decoded from seeds. It then registers FirebaseStatistics as
 * the statistics class and sets two custom key-value parameters. Each decoded string is rebuilt
 * code point by code point with its own key formula. Each seed constant therefore has to stay
 * matched with the formula that uses it.
 */
package app.ui

import com.dorriza.unimini.JBUniMini
import com.dorriza.unimini.support.InitConfigListener
import io.dcloud.feature.sdk.DCSDKInitConfig

/**
 * 初始化 DCloud
 */
class UniMiniConfigurer : InitConfigListener {
    override fun config(builder: DCSDKInitConfig.Builder) {
        // 控制是否輸出日誌
        JBUniMini.setLoggerEnable(true)

        // 設定基礎 URL
        val urlSeed = ShiftSeed.value() xor 0x95080268.toInt()
        // Narrowed to 16 bits with sign extension, so the key combines OffsetSeed and ShiftSeed
        // within -32768..32767.
        val urlKey = (OffsetSeed.value() xor urlSeed).toShort().toInt()
        val encodedUrl = ""
        // Sized by UTF-16 length, which is never smaller than the code point count that urlLength
        // reaches.
        val urlChars = IntArray(encodedUrl.length)
        val urlCursor = StringCursor(encodedUrl)
        var urlLength = 0
        while (urlCursor.hasNextCodePoint()) {
            val codePoint = urlCursor.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            // The index wraps by modulus, so KeyTable.values must be non-empty; position 0 uses
            // entry 0, and the pattern repeats after one full table length.
            val tableKey = KeyTable.values[urlLength % KeyTable.values.size].toInt()
            // Subtracts the table entry XOR (urlKey + index); with entry 6, urlKey 1 and index 2,
            // that is 6 xor 3 = 5.
            urlChars[urlLength] = codec.encode(codec.decode(codePoint) - (tableKey xor (urlKey + urlLength)))
            urlLength++
        }
        JBUniMini.setBaseURL(String(urlChars, 0, urlLength))

        // 註冊統計實作
        JBUniMini.setUniStatistics(FirebaseStatistics::class.java)

        // 第一個自訂參數
        val firstKeySeed = BaseSeed.value() xor 0x665a5f7c
        val firstKeyBase = (SaltSeed.value() xor -28826).toShort().toInt()
        val firstKeyStep = (SaltSeed.value() xor firstKeySeed).toShort().toInt()
        val encodedFirstKey = ""
        val firstKeyChars = IntArray(encodedFirstKey.length)
        val firstKeyCursor = StringCursor(encodedFirstKey)
        var firstKeyLength = 0
        while (firstKeyCursor.hasNextCodePoint()) {
            val codePoint = firstKeyCursor.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            // Subtracts (index * firstKeyStep) XOR firstKeyBase; with step 2, base 1 and index 3,
            // that is 6 xor 1 = 7.
            firstKeyChars[firstKeyLength] = codec.encode(codec.decode(codePoint) - ((firstKeyLength * firstKeyStep) xor firstKeyBase))
            firstKeyLength++
        }
        val firstKey = String(firstKeyChars, 0, firstKeyLength)
        val firstValueSeed = BaseSeed.value() xor 0x665a2fa3
        val secondValueSeed = MixSeed.value() xor 0x44811cdc
        // The value comes from StringUnmasker, using two 16-bit keys made by combining MixSeed
        // with the two seeds computed just above.
        JBUniMini.setCustomParam(
            firstKey,
            StringUnmasker.decodePair(
                "",
                (MixSeed.value() xor firstValueSeed).toShort(),
                (MixSeed.value() xor secondValueSeed).toShort()
            )
        )

        // 第二個自訂參數
        val secondKeySeed = MixSeed.value() xor 0x44814845
        val secondKeyOffsetSeed = ShiftSeed.value() xor 0x950813fd.toInt()
        // Both terms of the second key's formula come from BaseSeed, each combined with a
        // different seed.
        val secondKeyBase = (BaseSeed.value() xor secondKeySeed).toShort().toInt()
        val secondKeyOffset = (BaseSeed.value() xor secondKeyOffsetSeed).toShort().toInt()
        val encodedSecondKey = ""
        val secondKeyChars = IntArray(encodedSecondKey.length)
        val secondKeyCursor = StringCursor(encodedSecondKey)
        var secondKeyLength = 0
        while (secondKeyCursor.hasNextCodePoint()) {
            val codePoint = secondKeyCursor.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            // Adds secondKeyBase plus the index minus secondKeyOffset; with base 10, offset 4 and
            // index 2, the value rises by 8.
            secondKeyChars[secondKeyLength] = codec.encode(secondKeyBase + secondKeyLength + codec.decode(codePoint) - secondKeyOffset)
            secondKeyLength++
        }
        val secondKey = String(secondKeyChars, 0, secondKeyLength)
        val secondValueKey = (SaltSeed.value() xor -2000).toShort().toInt()
        val encodedSecondValue = ""
        val secondValueChars = IntArray(encodedSecondValue.length)
        val secondValueCursor = StringCursor(encodedSecondValue)
        var secondValueLength = 0
        while (secondValueCursor.hasNextCodePoint()) {
            val codePoint = secondValueCursor.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            // Subtracts secondValueKey plus the index, so successive characters shift by amounts
            // that grow by one each step.
            secondValueChars[secondValueLength] = codec.encode(codec.decode(codePoint) - (secondValueKey + secondValueLength))
            secondValueLength++
        }
        // The second parameter is set after the first, and both use keys decoded in this method.
        JBUniMini.setCustomParam(secondKey, String(secondValueChars, 0, secondValueLength))
    }
}
