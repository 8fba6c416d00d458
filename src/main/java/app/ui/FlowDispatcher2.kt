/*
 * Forwards a BusinessFlow to a HomeListener, picking one of two lookup paths from a yes/no answer
 * given by the view holder's adapter. handleBusinessFlow reads an adapter from the holder through
 * a reflected getter and calls a no-argument Boolean method on it. In either branch it reads a
 * listener from the HomeAdapter and, when that listener is non-null, calls a one-argument method
 * on it with the flow. Each class and member name comes from a per-character transform keyed by
 * nextKey() results mixed with constant masks. Exceptions thrown inside the reflected calls reach
 * the caller unwrapped.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView

import tw.com.eldevan.www.familymark.api.family.response.newresponse.BusinessFlow
import tw.com.eldevan.www.familymark.adapter.HomeAdapter

/**
 * Both the holder and the adapter are fixed at construction and never reassigned, so every
 * dispatch goes through the same pair; the class keeps no other state.
 */
class FlowDispatcher2 internal constructor(val source: FlowViewHolder2, val handler: HomeAdapter) : BusinessFlowHandler {
    /**
     * Class.forName and getMethod raise these checked exceptions; NoSuchMethodException means a
     * decoded name matched no public method with the requested parameter types.
     */
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    override fun handleBusinessFlow(flow: BusinessFlow) {
        val holder = source
        // Class and member names are decoded at run time and every call goes through reflection.
        val sourceClass = Class.forName(run {
            val mask = (0x7e1adbb6 or 0x81e532fb.toInt()) and (2115689398.inv() or (-2115685637).inv())
            val seed = MersenneRandom.nextKey()
            // The key is seed xor mask, written with and/or/inv; toShort keeps only the low 16
            // bits, and toInt below sign-extends them back.
            val key = ((seed or mask) and (seed.inv() or mask.inv())).toShort()
            val offset = (MersenneRandom.nextKey() xor ((0x1523b84b or 0xeadc2dc4.toInt()) and (354662475.inv() or (-354669116).inv()))).toShort()
            // The array is sized by char count while the loop advances once per code point, so
            // there are never more writes than slots.
            val codePoints = IntArray("".length)
            val iterator = CodePointIterator("")
            var index = 0
            while (iterator.hasNext()) {
                val codePoint = iterator.next()
                val mapper = CharMapper.of(codePoint)
                val code = mapper.toCode(codePoint)
                var sum = key.toInt()
                // This loop adds index to the key without using +: with key 5 and index 3 it goes
                // 6 carry 2, then 4 carry 4, then 0 carry 8, then 8 carry 0, giving 8.
                var carry = index
                while (carry != 0) {
                    val partial = sum xor carry
                    carry = (sum and carry) shl 1
                    sum = partial
                }
                // (sum and code) + (sum or code) equals sum + code, for example 6 and 3 give 2 + 7
                // = 9, so each output is code + key + index + offset.
                codePoints[index] = mapper.fromCode((sum and code) + (sum or code) + offset)
                index++
            }
            // Only the first index entries are used, so unfilled slots never reach the name.
            String(codePoints, 0, index)
        })
        val methodMask = (0x1fd014a2 or 0x1cd9b87) and (533730466.inv() or 30251911.inv())
        val methodSeed = SeedSource.nextKey()
        val adapterGetterName = AssetExtractor.decodeStringScaled("", (SeedGenerator.nextKey() xor ((505267214.inv() and methodMask) or (methodMask.inv() and 0x1e1dc40e))).toShort(), (SeedGenerator.nextKey() xor ((1102879260.inv() and methodSeed) or (methodSeed.inv() and 0x41bc9a1c))).toShort())
        // getMethod with an empty type array matches only a public no-argument method, inherited
        // ones included.
        val adapterGetter = sourceClass.getMethod(adapterGetterName, *arrayOfNulls<Class<*>>(0))
        val adapterResult: Any?
        try {
            // Access checks are turned off before invoke so that the call is not refused on access
            // grounds.
            adapterGetter.isAccessible = true
            // The holder must be an instance of sourceClass, or invoke throws
            // IllegalArgumentException.
            adapterResult = adapterGetter.invoke(holder, *arrayOfNulls<Any>(0))
        } catch (ite: java.lang.reflect.InvocationTargetException) {
            // The getter's own exception is rethrown in place of the reflection wrapper; a wrapper
            // with no cause ends in a NullPointerException from the non-null assertion.
            throw ite.cause!!
        }
        // The first cast accepts null, but the second one to a non-null type fails if the getter
        // returned null or some other adapter type.
        val ad = adapterResult as RecyclerView.Adapter<*>?
        val listAdapter = ad as BusinessFlowAdapter
        val adapterClass = Class.forName(run {
            val mask = (0x3fd438a4 or 0x19e311f9) and (1070872740.inv() or 434311673.inv())
            val salt = ((0x33944f6e or 0x205c4296) and (865357678.inv() or 542917270.inv())) xor 0x13c8393f
            // Key and offset are each one nextKey() result xor a mask, and they are truncated to
            // 16 bits the same way as above.
            val key = (EntropySource.nextKey() xor ((mask or 0x26371c16) and (mask.inv() or 641145878.inv()))).toShort()
            val seed = EntropySource.nextKey()
            val offset = ((salt.inv() and seed) or (seed.inv() and salt)).toShort()
            val codePoints = IntArray("".length)
            val iterator = CodePointIterator("")
            var index = 0
            while (iterator.hasNext()) {
                val codePoint = iterator.next()
                val mapper = CharMapper.of(codePoint)
                val code = mapper.toCode(codePoint)
                var sum = key.toInt()
                var carry = index
                while (carry != 0) {
                    val partial = sum xor carry
                    carry = (sum and carry) shl 1
                    sum = partial
                }
                // This transform subtracts instead: each output is code - (key + index) - offset.
                codePoints[index] = mapper.fromCode(code - sum - offset)
                // (index and 1) + (index or 1) equals index + 1, for example 4 gives 0 + 5 = 5.
                index = (index and 1) + (index or 1)
            }
            String(codePoints, 0, index)
        })
        val checkName = run {
            val mask = ((-854198909).inv() and 0x32ea61d1) or (854221265.inv() and 0xcd15f583.toInt())
            val seed = MersenneRandom.nextKey()
            val key = ((mask.inv() and seed) or (seed.inv() and mask)).toShort()
            val codePoints = IntArray("".length)
            val iterator = CodePointIterator("")
            var index = 0
            while (iterator.hasNext()) {
                val codePoint = iterator.next()
                val mapper = CharMapper.of(codePoint)
                val code = mapper.toCode(codePoint)
                val sum = key + index
                // Short plus Int yields Int, so this is code + key + index, with no offset.
                codePoints[index] = mapper.fromCode((sum and code) + (sum or code))
                // The carry loop adds one to index: starting from 3 it goes 2 carry 2, then 0
                // carry 4, then 4 carry 0.
                var carry = 1
                while (carry != 0) {
                    val next = index xor carry
                    carry = (index and carry) shl 1
                    index = next
                }
            }
            String(codePoints, 0, index)
        }
        val checkMethod = adapterClass.getMethod(checkName, *arrayOfNulls<Class<*>>(0))
        val checkResult: Any?
        try {
            checkMethod.isAccessible = true
            // The check runs on the same object that the holder's getter returned.
            checkResult = checkMethod.invoke(listAdapter, *arrayOfNulls<Any>(0))
        } catch (ite: java.lang.reflect.InvocationTargetException) {
            throw ite.cause!!
        }
        // The result must be a non-null Boolean, or the cast throws before either branch runs.
        if (checkResult as Boolean) {
            val homeAdapter = handler
            val handlerMask = (1441836188.inv() and 0x67a09c61) or (1738579041.inv() and 0x55f0ac9c)
            // This decoder takes the encoded text and a single key; the mask mixes with the
            // nextKey() result through the xor identity.
            val handlerClass = Class.forName(AssetExtractor.decodeStringOffset("", (EntropySource.nextKey() xor ((handlerMask or 0x32501dee) and (handlerMask.inv() or 844111342.inv()))).toShort()))
            val listenerGetterName = run {
                val mask = 0x40f284ca xor 0x40f29e70
                val factorMask = (0x76328167 or 0x7632cc40) and (1983021415.inv() or 1983040576.inv())
                val seed = EntropySource.nextKey()
                val key = ((seed or mask) and (seed.inv() or mask.inv())).toShort()
                val factorSeed = EntropySource.nextKey()
                val factor = ((factorSeed or factorMask) and (factorSeed.inv() or factorMask.inv())).toShort()
                val codePoints = IntArray("".length)
                val iterator = CodePointIterator("")
                var index = 0
                while (iterator.hasNext()) {
                    val codePoint = iterator.next()
                    val mapper = CharMapper.of(codePoint)
                    val code = mapper.toCode(codePoint)
                    val table = KeyTable.values
                    // The per-position key cycles through KeyTable.values, so position 0 uses
                    // entry 0 and a table of 4 entries wraps back to entry 0 at position 4.
                    val tableKey = table[index % table.size].toInt()
                    val product = index * factor
                    // sum is index * factor + key; each output subtracts sum xor tableKey from the
                    // code.
                    val sum = (product and key.toInt()) + (product or key.toInt())
                    codePoints[index] = mapper.fromCode(code - ((sum.inv() and tableKey) or (tableKey.inv() and sum)))
                    var carry = 1
                    while (carry != 0) {
                        val next = index xor carry
                        carry = (index and carry) shl 1
                        index = next
                    }
                }
                String(codePoints, 0, index)
            }
            val listenerGetter = handlerClass.getMethod(listenerGetterName, *arrayOfNulls<Class<*>>(0))
            val listenerResult: Any?
            try {
                listenerGetter.isAccessible = true
                listenerResult = listenerGetter.invoke(homeAdapter, *arrayOfNulls<Any>(0))
            } catch (ite: java.lang.reflect.InvocationTargetException) {
                throw ite.cause!!
            }
            // A null listener is allowed and simply means nothing is dispatched on this branch.
            val listener = listenerResult as HomeListener?

            if (listener != null) {
                val listenerMask = ((1819945624.inv() and 0x1bf80aea) or (469240554.inv() and 0x6c7a2a98)) xor 0x887dc66b.toInt()
                val listenerSeed = RandomSource.nextKey()
                val listenerClass = Class.forName(AssetExtractor.decodeStringPadded("", ((listenerMask.inv() and listenerSeed) or (listenerSeed.inv() and listenerMask)).toShort()))
                // getMethod matches the parameter type exactly, so the listener method must
                // declare this one class as its only parameter.
                val parameterTypes = arrayOfNulls<Class<*>>(1)
                parameterTypes[0] = Class.forName(run {
                    val base = (0x3c7ac629 or 0x46d604f2) and (1014679081.inv() or 1188431090.inv())
                    val mask = (base or 0x7aaccdff) and (base.inv() or 2058145279.inv())
                    val factorMask = (0x4782a63c or 0x4782fd35) and (1199744572.inv() or 1199766837.inv())
                    val seed = EntropySource.nextKey()
                    val key = ((mask.inv() and seed) or (seed.inv() and mask)).toShort()
                    val factorSeed = EntropySource.nextKey()
                    val factor = ((factorMask.inv() and factorSeed) or (factorSeed.inv() and factorMask)).toShort()
                    val codePoints = IntArray("".length)
                    val iterator = CodePointIterator("")
                    var index = 0
                    while (iterator.hasNext()) {
                        val codePoint = iterator.next()
                        val mapper = CharMapper.of(codePoint)
                        val code = mapper.toCode(codePoint)
                        val product = index * factor
                        // Each output is code - (key xor index * factor); the Short factor is
                        // widened to Int before the multiply.
                        codePoints[index] = mapper.fromCode(code - ((key.toInt().inv() and product) or (product.inv() and key.toInt())))
                        index++
                    }
                    String(codePoints, 0, index)
                })
                val handleName = run {
                    val base = (0x282e5151 or 0x4767b127) and (674124113.inv() or 1197977895.inv())
                    val mask = ((-1867096329).inv() and base) or (base.inv() and 0x90b65ef7.toInt())
                    val offsetMask = 0x3862efd6 xor 0xc79d69bc.toInt()
                    val seed = RandomSource.nextKey()
                    val key = ((mask.inv() and seed) or (seed.inv() and mask)).toShort()
                    val offsetSeed = RandomSource.nextKey()
                    val offset = ((offsetMask.inv() and offsetSeed) or (offsetSeed.inv() and offsetMask)).toShort()
                    val codePoints = IntArray("".length)
                    val iterator = CodePointIterator("")
                    var index = 0
                    while (iterator.hasNext()) {
                        val codePoint = iterator.next()
                        val mapper = CharMapper.of(codePoint)
                        // Subtracting (key and index) + (key or index) takes off key + index, and
                        // the next line adds offset back through the same identity.
                        val shifted = mapper.toCode(codePoint) - ((key.toInt() and index) + (key.toInt() or index))
                        codePoints[index] = mapper.fromCode((shifted and offset.toInt()) + (shifted or offset.toInt()))
                        index++
                    }
                    String(codePoints, 0, index)
                }
                val handleMethod = listenerClass.getMethod(handleName, *parameterTypes)
                try {
                    handleMethod.isAccessible = true
                    // The flow is the only argument, matching the single parameter type looked up
                    // above.
                    handleMethod.invoke(listener, *arrayOf<Any?>(flow))
                } catch (ite: java.lang.reflect.InvocationTargetException) {
                    throw ite.cause!!
                }
            }
        } else {
            // This branch runs the same getter, listener and handler sequence as the one above,
            // but with names decoded by separate keys and transforms.
            val homeAdapter = handler
            val handlerClass = Class.forName(run {
                val base = (0x92264d2 or 0x5da656d8) and (153248978.inv() or 1571182296.inv())
                val mask = (base or 0xab7ba1ec.toInt()) and (base.inv() or (-1417960980).inv())
                val offsetBase = (0x4b7dfcd or 0x157b53af) and (79159245.inv() or 360403887.inv())
                val offsetMask = ((-298637524).inv() and offsetBase) or (offsetBase.inv() and 0xee33272c.toInt())
                val seed = NoiseSource.nextKey()
                val key = ((mask.inv() and seed) or (seed.inv() and mask)).toShort()
                val offsetSeed = NoiseSource.nextKey()
                val offset = ((offsetMask.inv() and offsetSeed) or (offsetSeed.inv() and offsetMask)).toShort()
                val codePoints = IntArray("".length)
                val iterator = CodePointIterator("")
                var index = 0
                while (iterator.hasNext()) {
                    val codePoint = iterator.next()
                    val mapper = CharMapper.of(codePoint)
                    val code = mapper.toCode(codePoint)
                    var sum = key.toInt()
                    var carry = index
                    while (carry != 0) {
                        val partial = sum xor carry
                        carry = (sum and carry) shl 1
                        sum = partial
                    }
                    // Each output is key + index + code - offset, with index advanced by the carry
                    // loop below.
                    codePoints[index] = mapper.fromCode((sum and code) + (sum or code) - offset)
                    var step = 1
                    while (step != 0) {
                        val next = index xor step
                        step = (index and step) shl 1
                        index = next
                    }
                }
                String(codePoints, 0, index)
            })
            val listenerGetterName = run {
                val base = (0x12a68c06 or 0x697ccaeb) and (312904710.inv() or 1769786091.inv())
                val mask = ((-2077908869).inv() and base) or (base.inv() and 0x8425a07b.toInt())
                val seed = SeedSource.nextKey()
                val key = ((mask.inv() and seed) or (seed.inv() and mask)).toShort()
                val codePoints = IntArray("".length)
                val iterator = CodePointIterator("")
                var index = 0
                while (iterator.hasNext()) {
                    val codePoint = iterator.next()
                    val mapper = CharMapper.of(codePoint)
                    val code = mapper.toCode(codePoint)
                    var sum = key.toInt()
                    var carry = index
                    while (carry != 0) {
                        val partial = sum xor carry
                        carry = (sum and carry) shl 1
                        sum = partial
                    }
                    // Each output is code - (key + index), with no offset.
                    codePoints[index] = mapper.fromCode(code - sum)
                    index = (index and 1) + (index or 1)
                }
                String(codePoints, 0, index)
            }
            val listenerGetter = handlerClass.getMethod(listenerGetterName, *arrayOfNulls<Class<*>>(0))
            val listenerResult: Any?
            try {
                listenerGetter.isAccessible = true
                listenerResult = listenerGetter.invoke(homeAdapter, *arrayOfNulls<Any>(0))
            } catch (ite: java.lang.reflect.InvocationTargetException) {
                throw ite.cause!!
            }
            val listener = listenerResult as HomeListener?
            if (listener != null) {
                val listenerClass = Class.forName(run {
                    val key = (SaltSource.nextKey() xor (0x7f156439 xor 0x80eac29b.toInt())).toShort()
                    val codePoints = IntArray("".length)
                    val iterator = CodePointIterator("")
                    var index = 0
                    while (iterator.hasNext()) {
                        val codePoint = iterator.next()
                        val mapper = CharMapper.of(codePoint)
                        val code = mapper.toCode(codePoint)
                        // key + key doubles the key, so each output is code + 2 * key + index.
                        val doubled = key + key
                        val sum = (doubled and index) + (doubled or index)
                        codePoints[index] = mapper.fromCode((sum and code) + (sum or code))
                        index++
                    }
                    String(codePoints, 0, index)
                })
                val parameterTypes = arrayOfNulls<Class<*>>(1)
                val typeMask = (478905478.inv() and 0x1c8bbdc1) or (478920129.inv() and 0x1c8b8486)
                val typeSeed = EntropySource.nextKey()
                // The parameter type name comes from a shared decoder given the encoded text and
                // one key.
                parameterTypes[0] = Class.forName(NameDecoder.decodeName("", ((typeMask.inv() and typeSeed) or (typeSeed.inv() and typeMask)).toShort()))
                val handleName = run {
                    val base = (0x4174dd6b or 0xc337364) and (1098177899.inv() or 204698468.inv())
                    val key = (RandomSource.nextKey() xor ((base or 0xb2b87c34.toInt()) and (base.inv() or (-1296532428).inv()))).toShort()
                    val codePoints = IntArray("".length)
                    val iterator = CodePointIterator("")
                    var index = 0
                    while (iterator.hasNext()) {
                        val codePoint = iterator.next()
                        val mapper = CharMapper.of(codePoint)
                        var code = mapper.toCode(codePoint)
                        // sum starts as index xor key, and the loop then adds code to it by
                        // carrying, so each output is code + (index xor key).
                        var sum = (index.inv() and key.toInt()) or (key.toInt().inv() and index)
                        while (code != 0) {
                            val partial = sum xor code
                            code = (sum and code) shl 1
                            sum = partial
                        }
                        codePoints[index] = mapper.fromCode(sum)
                        var step = 1
                        while (step != 0) {
                            val next = index xor step
                            step = (index and step) shl 1
                            index = next
                        }
                    }
                    String(codePoints, 0, index)
                }
                val handleMethod = listenerClass.getMethod(handleName, *parameterTypes)
                try {
                    handleMethod.isAccessible = true
                    // As in the first branch, the flow is passed to the listener and any exception
                    // it throws is rethrown unwrapped.
                    handleMethod.invoke(listener, *arrayOf<Any?>(flow))
                } catch (ite: java.lang.reflect.InvocationTargetException) {
                    throw ite.cause!!
                }
            }
        }
    }
}
