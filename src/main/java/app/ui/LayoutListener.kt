/*
 * On a global layout pass, gets a FlowPagerBinding and a FlowAdapter from the host through
 * reflected getters. It reads an Int from the adapter and the view pager's current item, and
 * passes both to a two-int method on the binding's llNumpicker. It then gets the binding again and
 * unregisters itself from the view pager's ViewTreeObserver, so after a pass that completes it is
 * not called again. Each class and method name is rebuilt per code point with keys that mix
 * constants with values from SeedSource, EntropySource, SaltSource, OffsetSource, ShiftSource and
 * MixSource. If any step throws, the removal is skipped and the listener stays registered for the
 * next layout.
 */
package app.ui

import android.view.ViewTreeObserver
import java.lang.reflect.InvocationTargetException

/**
 * host receives the binding, adapter and removal getter calls; only the value and picker calls use
 * other receivers.
 */
class LayoutListener(private val host: FlowHolder) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Class and method names are decoded at run time and every call goes through reflection.
        val hostKey = SeedSource.nextSeed() xor ((0x54fef7ff or 0xeabda6d6.toInt()) and (1425995775.inv() or (-356669738).inv()))
        // The expression below equals hostKey xor hostEntropy; toShort().toInt() keeps the low 16
        // bits sign-extended, so 0x18000 becomes -32768.
        val hostEntropy = EntropySource.nextInt()
        val hostShift = ((hostKey.inv() and hostEntropy) or (hostEntropy.inv() and hostKey)).toShort().toInt()
        // Sized by the source's UTF-16 length, which is never below its code-point count, so one
        // slot per code point stays in bounds; String(codes, 0, length) reads only the filled
        // slots.
        val hostClassCodes = IntArray("".length)
        val hostClassReader = CodePointReader("")
        var hostClassLength = 0
        while (hostClassReader.hasMore()) {
            val code = hostClassReader.nextCodePoint()
            val codec = CodecStrategy.forCode(code)
            val encoded = codec.encode(code)
            // sum starts at 2*hostShift and the carry loop adds hostShift once more, giving
            // 3*hostShift; adding 3 to 5 steps through 6/2, 4/4, 0/8, 8/0 and ends at 8.
            var sum = hostShift + hostShift
            var carry = hostShift
            while (carry != 0) {
                val partial = sum xor carry
                carry = (sum and carry) shl 1
                sum = partial
            }
            // (a and b) + (a or b) equals a + b, so each code is raised by 3*hostShift plus its
            // index before decoding.
            hostClassCodes[hostClassLength] = codec.decode((sum and hostClassLength) + (sum or hostClassLength) + encoded)
            // (n and 1) + (n or 1) is n + 1: for n = 2 it is 0 + 3 = 3.
            hostClassLength = (hostClassLength and 1) + (hostClassLength or 1)
        }
        // Class.forName throws ClassNotFoundException if the rebuilt name does not resolve.
        val hostClass = Class.forName(String(hostClassCodes, 0, hostClassLength))
        val bindingParams = arrayOf<Class<*>>()
        val bindingArgs = arrayOf<Any?>()
        val saltSeed = SaltSource.nextSalt()
        val saltMask = 0x3af6bab1 xor 0xe5710778.toInt()
        // (a or b) and (a.inv() or b.inv()) is a xor b; stepKey, stepBase and stepFactor are each
        // such an xor, the last two cut to 16 bits.
        val stepKey = (saltSeed or saltMask) and (saltSeed.inv() or saltMask.inv())
        val stepMask = 0x778b0a5 xor 0xf88755c9.toInt()
        val stepEntropy = EntropySource.nextInt()
        val stepBase = ((stepEntropy or stepKey) and (stepEntropy.inv() or stepKey.inv())).toShort().toInt()
        val factorEntropy = EntropySource.nextInt()
        val stepFactor = ((factorEntropy or stepMask) and (factorEntropy.inv() or stepMask.inv())).toShort().toInt()
        val bindingMethodCodes = IntArray("".length)
        val bindingMethodReader = CodePointReader("")
        var bindingMethodLength = 0
        while (bindingMethodReader.hasMore()) {
            val code = bindingMethodReader.nextCodePoint()
            val codec = CodecStrategy.forCode(code)
            val encoded = codec.encode(code)
            val table = ShortTable.values
            // Cycles through ShortTable.values by index; % table.size throws ArithmeticException
            // if the table is empty.
            val tableKey = table[bindingMethodLength % table.size].toInt()
            val product = bindingMethodLength * stepFactor
            val key = (product and stepBase) + (product or stepBase)
            // Each code is lowered by (index*stepFactor + stepBase) xor the table entry for that
            // index.
            bindingMethodCodes[bindingMethodLength] = codec.decode(encoded - ((key.inv() and tableKey) or (tableKey.inv() and key)))
            var carry = 1
            // Adds one to the length with the same carry loop used above.
            while (carry != 0) {
                val partial = bindingMethodLength xor carry
                carry = (bindingMethodLength and carry) shl 1
                bindingMethodLength = partial
            }
        }
        // An empty parameter array makes getMethod look up a public no-argument method, inherited
        // ones included.
        val bindingMethod = hostClass.getMethod(String(bindingMethodCodes, 0, bindingMethodLength), *bindingParams)
        // Unwraps InvocationTargetException so the getter's own exception reaches the caller; a
        // null cause makes !! throw NullPointerException instead.
        val bindingResult: Any? = try {
            bindingMethod.isAccessible = true
            bindingMethod.invoke(host, *bindingArgs)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // The cast throws unless the getter returns a FlowPagerBinding; only its llNumpicker is
        // kept, as the picker call's receiver.
        val numpicker = (bindingResult as FlowPagerBinding).llNumpicker

        // The adapter host's class name comes from KeyedStringDecoder, keyed by a SeedGenerator2
        // value xored with a constant and cut to Short.
        val adapterHostClass = Class.forName(KeyedStringDecoder.decode("", (SeedGenerator2.nextInt2() xor (((-1945470623).inv() and 0x73f59b5c) or (1945475932.inv() and 0x8c0a7961.toInt()))).toShort()))
        val adapterParams = arrayOf<Class<*>>()
        val adapterArgs = arrayOf<Any?>()
        val offsetMask = (444878133.inv() and 0x26414379) or (641811321.inv() and 0x1a844d35)
        val offsetKey = (offsetMask or 0xc33ae5bc.toInt()) and (offsetMask.inv() or (-1019550276).inv())
        val factorMask = (1280389196.inv() and 0x33ef4d87) or (871320967.inv() and 0x4c51304c)
        val factorKey = (factorMask or 0x8041a800.toInt()) and (factorMask.inv() or (-2143180800).inv())
        val offsetSeed = OffsetSource.nextOffset()
        // adapterOffset and adapterFactor are separate OffsetSource values, each xored with its
        // own constant key and cut to 16 bits.
        val adapterOffset = ((offsetKey.inv() and offsetSeed) or (offsetSeed.inv() and offsetKey)).toShort().toInt()
        val factorSeed = OffsetSource.nextOffset()
        val adapterFactor = ((factorSeed or factorKey) and (factorSeed.inv() or factorKey.inv())).toShort().toInt()
        val adapterMethodCodes = IntArray("".length)
        val adapterMethodReader = CodePointReader("")
        var adapterMethodLength = 0
        while (adapterMethodReader.hasMore()) {
            val code = adapterMethodReader.nextCodePoint()
            val codec = CodecStrategy.forCode(code)
            // * binds tighter than infix xor, so each code drops by (index*adapterFactor) xor
            // adapterOffset; index 2, factor 3, offset 5 gives 6 xor 5 = 3.
            adapterMethodCodes[adapterMethodLength] = codec.decode(codec.encode(code) - (adapterMethodLength * adapterFactor xor adapterOffset))
            adapterMethodLength++
        }
        val adapterMethod = adapterHostClass.getMethod(String(adapterMethodCodes, 0, adapterMethodLength), *adapterParams)
        val adapterResult: Any? = try {
            adapterMethod.isAccessible = true
            // Invoked on host, so host must be an instance of adapterHostClass or Method.invoke
            // throws IllegalArgumentException.
            adapterMethod.invoke(host, *adapterArgs)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        val adapter = adapterResult as FlowAdapter

        val countKey = ((0x6ccde179 or 0x6ecf2aa6) and (1825431929.inv() or 1859070630.inv())) xor 0x202e1c2
        val countMask = (0x7de67842 or 0x5d862e66) and (2112256066.inv() or 1569074790.inv())
        val countBias = (countMask or 0x2060702d) and (countMask.inv() or 543191085.inv())
        val countSeed = ShiftSource.nextShift()
        // countShift and countOffset are two ShiftSource values, each xored with a constant key
        // and cut to 16 bits.
        val countShift = ((countKey.inv() and countSeed) or (countSeed.inv() and countKey)).toShort().toInt()
        val biasSeed = ShiftSource.nextShift()
        val countOffset = ((countBias.inv() and biasSeed) or (biasSeed.inv() and countBias)).toShort().toInt()
        val adapterTypeCodes = IntArray("".length)
        val adapterTypeReader = CodePointReader("")
        var adapterTypeLength = 0
        while (adapterTypeReader.hasMore()) {
            val code = adapterTypeReader.nextCodePoint()
            val codec = CodecStrategy.forCode(code)
            // Each code is moved by countOffset - (countShift + index) before decoding.
            adapterTypeCodes[adapterTypeLength] = codec.decode(codec.encode(code) - (countShift + adapterTypeLength) + countOffset)
            adapterTypeLength = (adapterTypeLength and 1) + (adapterTypeLength or 1)
        }
        val adapterType = Class.forName(String(adapterTypeCodes, 0, adapterTypeLength))
        val valueParams = arrayOf<Class<*>>()
        val valueArgs = arrayOf<Any?>()
        val valueMix = (MixSource.nextMix() xor (0x62af5eb3 xor 0x9d50d83e.toInt())).toShort().toInt()
        val valueSub = (MixSource.nextMix() xor (((0x75ce1fe5 or 0x1a464a0b) and (1976442853.inv() or 440814091.inv())) xor 0x90779fb5.toInt())).toShort().toInt()
        val valueMethodCodes = IntArray("".length)
        val valueMethodReader = CodePointReader("")
        var valueMethodLength = 0
        while (valueMethodReader.hasMore()) {
            val code = valueMethodReader.nextCodePoint()
            val codec = CodecStrategy.forCode(code)
            val encoded = codec.encode(code)
            val key = (valueMix and valueMethodLength) + (valueMix or valueMethodLength)
            // key is valueMix + index, and the add-by-and/or adds it to the encoded value before
            // valueSub is taken off.
            valueMethodCodes[valueMethodLength] = codec.decode((key and encoded) + (key or encoded) - valueSub)
            valueMethodLength++
        }
        val valueMethod = adapterType.getMethod(String(valueMethodCodes, 0, valueMethodLength), *valueParams)
        val valueResult: Any? = try {
            valueMethod.isAccessible = true
            // Called on the adapter rather than host; the result is unboxed as Int and becomes the
            // picker's first argument.
            valueMethod.invoke(adapter, *valueArgs)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        val adapterValue = valueResult as Int

        val pagerClassKey = (0x30d84b64 or 0x30d87485) and (819481444.inv() or 819491973.inv())
        val pagerSalt = SaltSource.nextSalt()
        // The pager host's class name comes from MaskedStringDecoder, keyed by a SaltSource value
        // xored with a constant.
        val pagerHostClass = Class.forName(MaskedStringDecoder.decode("", ((pagerSalt or pagerClassKey) and (pagerSalt.inv() or pagerClassKey.inv())).toShort()))
        val pagerParams = arrayOf<Class<*>>()
        val pagerArgs = arrayOf<Any?>()
        val pagerMethodMask = (0x70eb6572 or 0x1d1ad205) and (1894475122.inv() or 488296965.inv())
        val pagerMethodKey = (pagerMethodMask or 0x920e1737.toInt()) and (pagerMethodMask.inv() or (-1844570313).inv())
        val pagerSeed = SeedSource.nextSeed()
        val pagerMethod = pagerHostClass.getMethod(ShiftedStringDecoder.decode("", ((pagerMethodKey.inv() and pagerSeed) or (pagerSeed.inv() and pagerMethodKey)).toShort()), *pagerParams)
        val pagerResult: Any? = try {
            pagerMethod.isAccessible = true
            pagerMethod.invoke(host, *pagerArgs)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // Reads the view pager's current page index from a fresh binding lookup; it becomes the
        // picker's second argument.
        val currentItem = (pagerResult as FlowPagerBinding).viewPager.currentItem

        val pickerKey = 0x450ad25f xor 0xbaf577b4.toInt()
        val pickerSeed = SeedSource.nextSeed()
        val pickerShift = ((pickerKey.inv() and pickerSeed) or (pickerSeed.inv() and pickerKey)).toShort().toInt()
        val pickerClassCodes = IntArray("".length)
        val pickerClassReader = CodePointReader("")
        var pickerClassLength = 0
        while (pickerClassReader.hasMore()) {
            val code = pickerClassReader.nextCodePoint()
            val codec = CodecStrategy.forCode(code)
            val encoded = codec.encode(code)
            // sum is 2*pickerShift, then the loop adds the index; each code is lowered by that
            // total.
            var sum = pickerShift + pickerShift
            var carry = pickerClassLength
            while (carry != 0) {
                val partial = sum xor carry
                carry = (sum and carry) shl 1
                sum = partial
            }
            pickerClassCodes[pickerClassLength] = codec.decode(encoded - sum)
            pickerClassLength = (pickerClassLength and 1) + (pickerClassLength or 1)
        }
        val pickerClass = Class.forName(String(pickerClassCodes, 0, pickerClassLength))
        // Slots 0 and 1 hold the primitive int class, so getMethod matches a method whose two
        // parameters are ints, in pickerArgs order.
        val pickerParams = arrayOfNulls<Class<*>>(((146121909.inv() and 0x5bf60b91) or (1542851473.inv() and 0x8b5a4b5)) xor 0x5343af26)
        pickerParams[0] = Int::class.javaPrimitiveType
        pickerParams[1] = Int::class.javaPrimitiveType
        val pickerArgs = arrayOfNulls<Any>((0x6d1c5abc or 0x6d1c5abe) and (1830574780.inv() or 1830574782.inv()))
        // Order must match the parameters: the adapter value first, the current item second.
        pickerArgs[0] = adapterValue
        pickerArgs[1] = currentItem
        val pickerMethodKey = (0x443452c2 or 0x4434299a) and (1144279746.inv() or 1144269210.inv())
        val pickerMethodSeed = ShiftSource.nextShift()
        // The picker method name comes from ScrambledStringDecoder, keyed by a ShiftSource value
        // xored with a constant.
        val pickerMethod = pickerClass.getMethod(ScrambledStringDecoder.decode("", ((pickerMethodKey.inv() and pickerMethodSeed) or (pickerMethodSeed.inv() and pickerMethodKey)).toShort()), *pickerParams)
        try {
            pickerMethod.isAccessible = true
            // Invoked on llNumpicker, so its class must be pickerClass or a subclass.
            pickerMethod.invoke(numpicker, *pickerArgs)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }

        val removeKey = 0x4b7a9b3a xor 0x1e2043c2 xor 0xaaa5795d.toInt()
        val removeMask = 0x7b6d4d6c xor 0x5eb5365
        val removeFactorKey = (removeMask or 0x8179e0f9.toInt()) and (removeMask.inv() or (-2122718983).inv())
        val removeSeed = EntropySource.nextInt()
        val removeBase = ((removeSeed or removeKey) and (removeSeed.inv() or removeKey.inv())).toShort().toInt()
        val removeFactorSeed = EntropySource.nextInt()
        // removeBase and removeFactor are EntropySource values, each xored with a constant key and
        // cut to 16 bits.
        val removeFactor = ((removeFactorKey.inv() and removeFactorSeed) or (removeFactorSeed.inv() and removeFactorKey)).toShort().toInt()
        val removeClassCodes = IntArray("".length)
        val removeClassReader = CodePointReader("")
        var removeClassLength = 0
        while (removeClassReader.hasMore()) {
            val code = removeClassReader.nextCodePoint()
            val codec = CodecStrategy.forCode(code)
            var encoded = codec.encode(code)
            val product = removeClassLength * removeFactor
            // Starts from removeBase xor (index*removeFactor), then the loop adds the encoded
            // value, using encoded itself as the carry.
            var sum = (removeBase.inv() and product) or (product.inv() and removeBase)
            while (encoded != 0) {
                val partial = sum xor encoded
                encoded = (sum and encoded) shl 1
                sum = partial
            }
            removeClassCodes[removeClassLength] = codec.decode(sum)
            removeClassLength = (removeClassLength and 1) + (removeClassLength or 1)
        }
        val removeHostClass = Class.forName(String(removeClassCodes, 0, removeClassLength))
        val removeParams = arrayOf<Class<*>>()
        val removeArgs = arrayOf<Any?>()
        val removeMix = (MixSource.nextMix() xor ((0x3f1b2db5 or 0xc0e4f70f.toInt()) and (1058745781.inv() or (-1058736369).inv()))).toShort().toInt()
        val removeMethodCodes = IntArray("".length)
        val removeMethodReader = CodePointReader("")
        var removeMethodLength = 0
        while (removeMethodReader.hasMore()) {
            val code = removeMethodReader.nextCodePoint()
            val codec = CodecStrategy.forCode(code)
            val encoded = codec.encode(code)
            // Both carry loops add removeMix to a sum that starts at removeMix, giving
            // 3*removeMix; each code then drops by that plus its index.
            var sum = removeMix
            var carry = removeMix
            while (carry != 0) {
                val partial = sum xor carry
                carry = (sum and carry) shl 1
                sum = partial
            }
            var secondCarry = removeMix
            while (secondCarry != 0) {
                val partial = sum xor secondCarry
                secondCarry = (sum and secondCarry) shl 1
                sum = partial
            }
            removeMethodCodes[removeMethodLength] = codec.decode(encoded - ((sum and removeMethodLength) + (sum or removeMethodLength)))
            removeMethodLength = (removeMethodLength and 1) + (removeMethodLength or 1)
        }
        val removeMethod = removeHostClass.getMethod(String(removeMethodCodes, 0, removeMethodLength), *removeParams)
        val removeResult: Any? = try {
            removeMethod.isAccessible = true
            // Gets the binding once more and removes this listener from its view pager's observer;
            // as the last step, it runs only after the picker call succeeds.
            removeMethod.invoke(host, *removeArgs)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        (removeResult as FlowPagerBinding).viewPager.viewTreeObserver
            .removeOnGlobalLayoutListener(this)
    }
}
