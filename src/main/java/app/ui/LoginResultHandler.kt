/*
 * Handles a login result by rebuilding two strings code point by code point and then opening a
 * page through JBUniMini with them. The code and msg arguments are never read, so every callback
 * runs the same steps. Each rebuild walks a CodePointCursor and maps every code point through
 * CharCodec. It then adjusts the value with keys derived from RoundKey, ShiftKey, BaseKey and
 * ShortKeyTable, and collects the results in an IntArray.
 */
package app.ui

import androidx.fragment.app.FragmentActivity

import com.dorriza.unimini.JBUniMini
import com.dorriza.unimini.support.LoginCallback

class LoginResultHandler internal constructor(private val host: MainActivity2) : LoginCallback {
    override fun callback(code: Int, msg: String) {
        // openUniPage takes a FragmentActivity, so a host that is not one fails here with
        // ClassCastException.
        val activity = host as FragmentActivity

        // Decodes the first page argument
        val targetMask = ((-1822660101).inv() and 0x6ca3abe9) or (1822665705.inv() and 0x935c69fb.toInt())
        val targetSeed = RoundKey.value()
        // (a or b) and (not a or not b) equals a xor b, so the key is seed xor mask cut to 16
        // bits.
        val targetKey = ((targetSeed or targetMask) and (targetSeed.inv() or targetMask.inv())).toShort()
        val targetCodes = IntArray("".length)
        val targetCursor = CodePointCursor("")
        var targetLength = 0
        while (targetCursor.hasNext()) {
            val codePoint = targetCursor.next()
            val codec = CharCodec.forCodePoint(codePoint)
            var value = codec.read(codePoint)
            val doubled = (targetKey.toInt() and targetKey.toInt()) + (targetKey.toInt() or targetKey.toInt())
            // (d and k)+(d or k) equals d+k, so sum becomes three times the key; key 5 gives 10,
            // then 15.
            var sum = (doubled and targetKey.toInt()) + (doubled or targetKey.toInt())
            var carry = targetLength
            // Adds the index to sum by xor and shifted carry until no carry bit remains.
            while (carry != 0) {
                val next = sum xor carry
                carry = (sum and carry) shl 1
                sum = next
            }
            while (value != 0) {
                val next = sum xor value
                value = (sum and value) shl 1
                sum = next
            }
            targetCodes[targetLength] = codec.write(sum)
            var step = 1
            // Adds 1 to targetLength the same way, so each code point takes the next slot.
            while (step != 0) {
                val next = targetLength xor step
                step = (targetLength and step) shl 1
                targetLength = next
            }
        }
        val target = String(targetCodes, 0, targetLength)

        // Decodes the second page argument
        val pageSeed = ShiftKey.value()
        val pageMask = (1628948540.inv() and pageSeed) or (pageSeed.inv() and 0x6117c83c)
        val stepBase = (0x6b0a3fea or 0x4a8c6d00) and (1795833834.inv() or 1250716928.inv())
        val stepMask = (stepBase or 0x21863209) and (stepBase.inv() or 562442761.inv())
        val offsetSeed = BaseKey.value()
        val offsetKey = ((offsetSeed or pageMask) and (offsetSeed.inv() or pageMask.inv())).toShort()
        val stepSeed = BaseKey.value()
        val stepKey = ((stepMask.inv() and stepSeed) or (stepSeed.inv() and stepMask)).toShort()
        val pageCodes = IntArray("".length)
        val pageCursor = CodePointCursor("")
        var pageLength = 0
        while (pageCursor.hasNext()) {
            val codePoint = pageCursor.next()
            val codec = CharCodec.forCodePoint(codePoint)
            val value = codec.read(codePoint)
            val keys = ShortKeyTable.keys
            val tableKey = keys[pageLength % keys.size]
            var mixed = pageLength * stepKey.toInt()
            var carry = offsetKey.toInt()
            while (carry != 0) {
                val next = mixed xor carry
                carry = (mixed and carry) shl 1
                mixed = next
            }
            // Subtracts the table key xor (index times stepKey plus offsetKey); for index 2, step
            // 3 and offset 4, mixed is 10.
            pageCodes[pageLength] = codec.write(value - (tableKey.toInt() xor mixed))
            // (n and 1)+(n or 1) equals n+1.
            pageLength = (pageLength and 1) + (pageLength or 1)
        }
        val page = String(pageCodes, 0, pageLength)
        JBUniMini.openUniPage(activity, target, page)
    }
}
