/*
 * Shows a list of Store records in a RecyclerView and passes a tapped store on to a StoreHandler.
 * RecyclerView calls onCreateViewHolder and onBindViewHolder. Neither does the work itself: each
 * builds a class name and a method name from 16-bit keys at run time and invokes that method by
 * reflection. createHolder and bindHolder have the matching parameter shapes, and inside them
 * every class, accessor and getter is reached the same way. The shared state is the stores list
 * and the listener: rows appear only after setStores, and a tap does something only after
 * setListener. Every reflective call unwraps InvocationTargetException, so callers see the
 * target's own exception.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import java.lang.reflect.InvocationTargetException

import tw.com.eldevan.www.familymark.api.family.response.Store

class StoreListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setStores runs; while it is null getItemCount reports 0 and bindHolder sets
     * nothing.
     */
    private var stores: List<Store>? = null
    /**
     * Null until setListener runs; dispatchStoreClick ignores taps while it is null.
     */
    private var listener: StoreHandler? = null

    // Forwards to bindHolder through reflection.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders from this adapter's create path are cast to ConstraintViewHolder, so the cast
        // holds for them; any other holder type fails here with ClassCastException.
        val storeHolder = holder as ConstraintViewHolder
        // The form (~a & b) | (~b & a) is a xor b, so this line folds literals into one constant,
        // which is then xored with SeedMask's value to give the class-name key.
        val classMask = ((1717344758.inv() and 0x1af33027) or (452145191.inv() and 0x665c99f6)) xor 0x835014e3.toInt()
        val seed = SeedMask.value()
        // toShort keeps only the low 16 bits of the key; a name that does not resolve to a
        // loadable class throws ClassNotFoundException here, before anything is bound.
        val adapterClass = Class.forName(StringCipher.decode("", ((classMask.inv() and seed) or (seed.inv() and classMask)).toShort()))
        val salt = SaltMask.value()
        val countMask = 0x28783897 xor 0x69c4b6e2
        // The array length comes from salt xor countMask and must equal the target method's
        // parameter count, because getMethod matches the parameter list exactly; slots 0 and 1 are
        // filled below.
        val parameterTypes = arrayOfNulls<Class<*>>((countMask.inv() and salt) or (salt.inv() and countMask))
        val nonce = NonceMask.value()
        val typeStepMask = (1149331423.inv() and nonce) or (nonce.inv() and 0x448167df)
        // The key and the step come from PadMask xored with different constants. When
        // PadMask.value() returns the same value on each call, both depend only on that value and
        // the literals.
        val typeKey = (PadMask.value() xor (0x7d5c0270 xor 0x82a3e6e9.toInt())).toShort()
        val pad = PadMask.value()
        parameterTypes[0] = Class.forName(TextCipher.decodeStepped("", typeKey, ((pad or typeStepMask) and (pad.inv() or typeStepMask.inv())).toShort()))
        // Int::class.javaPrimitiveType is the primitive int class, so the lookup matches a
        // parameter declared as Kotlin Int, not a boxed Integer.
        parameterTypes[1] = Int::class.javaPrimitiveType
        // The form (a | b) & (~a | ~b) is a xor b; the args array must have the same length and
        // order as parameterTypes, or invoke throws IllegalArgumentException.
        val args = arrayOfNulls<Any>((0x525ca059 or 0x525ca05b) and (1381802073.inv() or 1381802075.inv()))
        args[0] = storeHolder
        args[1] = position
        val padForName = PadMask.value()
        val nameMask = ((-1794611624).inv() and padForName) or (padForName.inv() and 0x95086658.toInt())
        val tweak = TweakMask.value()
        // toShort().toInt() keeps the low 16 bits and sign-extends them: 0x18003 becomes 0x8003,
        // which reads back as -32765.
        val nameKey = ((tweak or nameMask) and (tweak.inv() or nameMask.inv())).toShort().toInt()
        // The array is sized by the source's char count; a string never holds more code points
        // than chars, so length stays within bounds.
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var length = 0
        // Each code point is turned into a value by a codec chosen for that code point, shifted by
        // an offset that grows with its position, and encoded back with the same codec.
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CharCodec.of(codePoint)
            val value = codec.decode(codePoint)
            var sum = nameKey
            var carry = nameKey
            // The loop adds carry into sum without +: sum=5 and carry=3 give 6 with carry 2, then
            // 4 with carry 4, then 0 with carry 8, then 8 with carry 0. Both start at nameKey
            // here, so the result is 2*nameKey.
            while (carry != 0) {
                val partial = sum xor carry
                carry = (sum and carry) shl 1
                sum = partial
            }
            // (a & b) + (a | b) equals a + b, so total is 3*nameKey; with nameKey 4, sum is 8 and
            // (8 & 4) + (8 | 4) = 0 + 12 = 12.
            val total = (sum and nameKey) + (sum or nameKey)
            // The subtracted offset is total plus the position, so with nameKey 4 the first code
            // point loses 12, the second 13, and so on.
            codePoints[length] = codec.encode(value - ((total and length) + (total or length)))
            length++
        }
        // getMethod sees only public methods, inherited ones included, whose parameter types match
        // exactly; otherwise it throws NoSuchMethodException.
        val method = adapterClass.getMethod(String(codePoints, 0, length), *parameterTypes)
        try {
            method.isAccessible = true
            // Invoked on this adapter; position is boxed into args, and the int parameter type
            // unboxes it again.
            method.invoke(this, *args)
        } catch (e: InvocationTargetException) {
            // Rethrowing the cause means RecyclerView's caller gets the exception the bound method
            // raised, not the reflective wrapper around it.
            throw e.cause!!
        }
    }

    // Forwards to createHolder through reflection.
    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The form (a | b) & (~a | ~b) is a xor b of the two literals; the class key is
        // TweakMask's value xored with this mask and one more literal.
        val classMask = (0x8ce39d6 or 0x78e6ebe9) and (147732950.inv() or 2028399593.inv())
        val adapterClass = Class.forName(NameCipher.decode("",
                (TweakMask.value() xor ((classMask or 0x8fd77c1b.toInt()) and (classMask.inv() or (-1881703397).inv()))).toShort()))
        val tweak = TweakMask.value()
        // This length is TweakMask's value xored with 0x99a5b069, the same as the args length on
        // the args line below; the two arrays agree only while TweakMask.value() returns the same
        // value on both calls.
        val parameterTypes = arrayOfNulls<Class<*>>((tweak or 0x99a5b069.toInt()) and (tweak.inv() or (-1717194647).inv()))
        // typeMask carries SeedMask's value, and the key below xors it with SeedMask's value
        // again. When both calls return the same value they cancel, and the key depends only on
        // the literals.
        val typeMask = SeedMask.value() xor (0x474168d5 xor 0xf1a01818.toInt())
        val seed = SeedMask.value()
        parameterTypes[0] = Class.forName(TextCipher.decode("",
                ((seed or typeMask) and (seed.inv() or typeMask.inv())).toShort()))
        // The view type goes in as primitive int, matching createHolder's Int parameter shape.
        parameterTypes[1] = Int::class.javaPrimitiveType
        val args = arrayOfNulls<Any>(TweakMask.value() xor 0x99a5b069.toInt())
        args[0] = group
        args[1] = viewType
        val nameMask = 0x6420109e xor 0x9bdf804d.toInt()
        val nameStepMask = ((-687323240).inv() and 0x28f79a0f) or (687315471.inv() and 0xd7084798.toInt())
        val pad = PadMask.value()
        val padForStep = PadMask.value()
        // The method name is decoded from two 16-bit values, a key and a step, each built from
        // PadMask's value and a mask.
        val method = adapterClass.getMethod(StringCipher.decodeStepped("", ((nameMask.inv() and pad) or (pad.inv() and nameMask)).toShort(), ((nameStepMask.inv() and padForStep) or (padForStep.inv() and nameStepMask)).toShort()),
                *parameterTypes)
        val created = try {
            method.isAccessible = true
            // Invoked on this adapter with the parent group and the view type in the order of
            // parameterTypes.
            method.invoke(this, *args)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // A target that returns anything other than a ConstraintViewHolder fails here with
        // ClassCastException.
        return created as ConstraintViewHolder
    }

    fun createHolder(group: ViewGroup, viewType: Int): ConstraintViewHolder {
        // The inflater comes from the parent's context, so the row is built with the theme of the
        // RecyclerView's context.
        val inflater = LayoutInflater.from(group.context)
        val bindingClassBase = (1204131481.inv() and 0x4da796a5) or (1302828709.inv() and 0x47c59699)
        val bindingClassMask = (bindingClassBase or 0xf59dac10.toInt()) and (bindingClassBase.inv() or (-174216176).inv())
        val nonce = NonceMask.value()
        // The class key is NonceMask's value xored with a mask folded from literals, kept to 16
        // bits and sign-extended.
        val bindingClassKey = ((bindingClassMask.inv() and nonce) or (nonce.inv() and bindingClassMask)).toShort().toInt()
        val bindingClassCodePoints = IntArray("".length)
        val bindingClassReader = CodePointReader("")
        var bindingClassLength = 0
        while (bindingClassReader.hasNext()) {
            val codePoint = bindingClassReader.next()
            val codec = CharCodec.of(codePoint)
            val value = codec.decode(codePoint)
            val keys = KeyTable.key
            // The table key cycles through KeyTable.key by position; shift is twice the key plus
            // the position. With key 3, position 2 and table value 5, shift is 8 and mixed is 5
            // xor 8 = 13.
            val tableKey = keys[bindingClassLength % keys.size].toInt()
            val shift = bindingClassKey + bindingClassKey + bindingClassLength
            val mixed = (tableKey or shift) and (tableKey.inv() or shift.inv())
            // (a & b) + (a | b) is a + b, so each value is raised by mixed: 13 in the example
            // above.
            bindingClassCodePoints[bindingClassLength] = codec.encode((mixed and value) + (mixed or value))
            bindingClassLength++
        }
        val bindingClass = Class.forName(String(bindingClassCodePoints, 0, bindingClassLength))
        // The parameter count is the xor of the literal pairs, written in the (~a & b) | (~b & a)
        // form.
        val parameterTypes = arrayOfNulls<Class<*>>((1266939476.inv() and 0x4b83f657) or (1266939479.inv() and 0x4b83f654))
        val inflaterTypeMask = NonceMask.value() xor 0x4481402d
        val inflaterTypeStepMask = ((-1356578045).inv() and 0x50db9648) or (1356568136.inv() and 0xaf244303.toInt())
        // inflaterTypeMask already holds NonceMask's value, so xoring NonceMask in again cancels
        // it when both calls agree, leaving a key that depends only on the literal.
        val inflaterTypeKey = (NonceMask.value() xor inflaterTypeMask).toShort().toInt()
        val nonceForStep = NonceMask.value()
        val inflaterTypeStep = ((inflaterTypeStepMask.inv() and nonceForStep) or (nonceForStep.inv() and inflaterTypeStepMask)).toShort().toInt()
        val inflaterTypeCodePoints = IntArray("".length)
        val inflaterTypeReader = CodePointReader("")
        var inflaterTypeLength = 0
        while (inflaterTypeReader.hasNext()) {
            val codePoint = inflaterTypeReader.next()
            val codec = CharCodec.of(codePoint)
            // Each value loses (key + position), written as (k & i) + (k | i), plus the step; with
            // key 2 and step 5, position 3 loses 10.
            inflaterTypeCodePoints[inflaterTypeLength] = codec.encode(codec.decode(codePoint) - ((inflaterTypeKey and inflaterTypeLength) + (inflaterTypeKey or inflaterTypeLength)) - inflaterTypeStep)
            inflaterTypeLength++
        }
        parameterTypes[0] = Class.forName(String(inflaterTypeCodePoints, 0, inflaterTypeLength))
        val groupTypeMask = ((-356308456).inv() and 0x153cd86e) or (356309102.inv() and 0xeac32a18.toInt())
        val salt = SaltMask.value()
        // Salt xor mask gives the key, kept to 16 bits.
        val groupTypeKey = ((groupTypeMask.inv() and salt) or (salt.inv() and groupTypeMask)).toShort().toInt()
        val groupTypeCodePoints = IntArray("".length)
        val groupTypeReader = CodePointReader("")
        var groupTypeLength = 0
        while (groupTypeReader.hasNext()) {
            val codePoint = groupTypeReader.next()
            val codec = CharCodec.of(codePoint)
            // Here the offset is added: key plus position plus the decoded value.
            groupTypeCodePoints[groupTypeLength] = codec.encode(groupTypeKey + groupTypeLength + codec.decode(codePoint))
            groupTypeLength++
        }
        parameterTypes[1] = Class.forName(String(groupTypeCodePoints, 0, groupTypeLength))
        val saltForIndex = SaltMask.value()
        // The slot index comes from SaltMask's value; it must be the same position the args slot
        // set to false uses below, and it takes primitive boolean to match a Boolean attach flag.
        parameterTypes[(1102876277.inv() and saltForIndex) or (saltForIndex.inv() and 0x41bc8e75)] = Boolean::class.javaPrimitiveType
        // The args length comes from SeedMask's value and must equal the parameterTypes length
        // above for invoke to accept it.
        val args = arrayOfNulls<Any>(SeedMask.value() xor ((678363038.inv() and 0x61703d2c) or (1634745644.inv() and 0x286eff9e)))
        args[0] = inflater
        args[1] = group
        val attachIndexMask = (0x7e9f368 or 0x6eb34297) and (132772712.inv() or 1857241751.inv())
        // The attach flag is false because RecyclerView adds item views to itself; passing group
        // still lets the inflater give the row layout params for that parent.
        args[(1767551485.inv() and attachIndexMask) or (attachIndexMask.inv() and 0x695ab1fd)] = false
        val inflateNameMask = ((0x516d6132 or 0x60669022) and (1366122802.inv() or 1617334306.inv())) xor 0x310bc127
        val offset = OffsetMask.value()
        // getDeclaredMethod looks only at methods declared on bindingClass itself, non-public ones
        // included, and not at inherited ones.
        val inflateMethod = bindingClass.getDeclaredMethod(NameCipher.decodeRotated("", ((inflateNameMask.inv() and offset) or (offset.inv() and inflateNameMask)).toShort()), *parameterTypes)
        val inflated = try {
            inflateMethod.isAccessible = true
            // A null receiver works only for a static method; ConstraintItem's @JvmStatic
            // companion functions are emitted as static methods of ConstraintItem.
            inflateMethod.invoke(null, *args)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // The result must be a ConstraintItem or the cast throws; the holder is built around this
        // binding.
        val binding = inflated as ConstraintItem
        val holderClassMask = 0x710a0813 xor 0x8ef59bc7.toInt()
        val seed = SeedMask.value()
        // The holder class name uses its own 16-bit key from SeedMask's value and a literal mask.
        val holderClass = Class.forName(NameCipher.decodeShifted("", ((holderClassMask.inv() and seed) or (seed.inv() and holderClassMask)).toShort()))
        val constructorTypes = arrayOfNulls<Class<*>>(1)
        val bindingTypeMask = 0x7032141 xor 0xf8fc9b67.toInt()
        val bindingTypeStepMask = 0x8625de xor 0x44936e4b
        val tweak = TweakMask.value()
        val bindingTypeKey = ((bindingTypeMask.inv() and tweak) or (tweak.inv() and bindingTypeMask)).toShort().toInt()
        // The step is TweakMask's value xored with a mask folded from literals, then kept to 16
        // bits.
        val bindingTypeStep = (TweakMask.value() xor (((-1142250875).inv() and bindingTypeStepMask) or (bindingTypeStepMask.inv() and 0xbbeaa285.toInt()))).toShort().toInt()
        val bindingTypeCodePoints = IntArray("".length)
        val bindingTypeReader = CodePointReader("")
        var bindingTypeLength = 0
        while (bindingTypeReader.hasNext()) {
            val codePoint = bindingTypeReader.next()
            val codec = CharCodec.of(codePoint)
            val value = codec.decode(codePoint)
            val product = bindingTypeLength * bindingTypeStep
            // Each value loses (position * step) xor key; with step 2 and key 1, position 3 loses
            // 6 xor 1 = 7.
            bindingTypeCodePoints[bindingTypeLength] = codec.encode(value - ((product or bindingTypeKey) and (product.inv() or bindingTypeKey.inv())))
            bindingTypeLength++
        }
        constructorTypes[0] = Class.forName(String(bindingTypeCodePoints, 0, bindingTypeLength))
        val constructorArgs = arrayOf<Any?>(binding)
        // getConstructor finds only a public constructor whose single parameter type matches the
        // decoded binding type exactly.
        val holderConstructor = holderClass.getConstructor(*constructorTypes)
        val holder = try {
            holderConstructor.isAccessible = true
            // newInstance receives the binding as the only argument; a constructor that throws
            // surfaces through InvocationTargetException and is unwrapped below.
            holderConstructor.newInstance(*constructorArgs)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // A holder class that is not a ConstraintViewHolder fails this cast.
        return holder as ConstraintViewHolder
    }

    /**
     * Zero rows while no list is set; otherwise the row count follows the list's current size.
     */
    override fun getItemCount(): Int = stores?.size ?: 0

    fun bindHolder(holder: ConstraintViewHolder, position: Int) {
        // With no list, or a null element, the row's views and click listener keep what an earlier
        // bind gave them; a position past the list's end throws from get.
        val store = stores?.get(position)
        if (store != null) {
            // Binding that holds the name view
            val nameBindingClassMask = (0x69efadfb or 0x6d8c433e) and (1777315323.inv() or 1837908798.inv())
            val nameBindingClassStepMask = ((-1657706178).inv() and 0x62ce86e1) or (1657702113.inv() and 0x9d31693e.toInt())
            // The class key is NonceMask's value xored with a literal mask, and the step is
            // NonceMask's value xored with another, each truncated to 16 bits.
            val nameBindingClassKey = (NonceMask.value() xor ((nameBindingClassMask or 0xfb9c56a9.toInt()) and (nameBindingClassMask.inv() or (-73640279).inv()))).toShort()
            val nameBindingNonce = NonceMask.value()
            val nameBindingClass = Class.forName(StringCipher.decodeStepped("", nameBindingClassKey, ((nameBindingClassStepMask.inv() and nameBindingNonce) or (nameBindingNonce.inv() and nameBindingClassStepMask)).toShort()))
            // Empty types and args arrays mean a public no-argument method, such as a property
            // getter, is looked up.
            val nameBindingTypes = arrayOfNulls<Class<*>>(0)
            val nameBindingArgs = arrayOfNulls<Any>(0)
            val nameBindingMethodMask = ((0xe0598e7 or 0x38f4548f) and (235247847.inv() or 955536527.inv())) xor 0xc90e24d8.toInt()
            val nameBindingMethodStepMask = (0x3b4544bc or 0x15b8171f) and (994395324.inv() or 364386079.inv())
            val nameBindingBias = BiasMask.value()
            val nameBindingMethodKey = ((nameBindingBias or nameBindingMethodMask) and (nameBindingBias.inv() or nameBindingMethodMask.inv())).toShort().toInt()
            val nameBindingMethodStep = (BiasMask.value() xor ((nameBindingMethodStepMask or 0xd1028692.toInt()) and (nameBindingMethodStepMask.inv() or (-788363630).inv()))).toShort().toInt()
            val nameBindingCodePoints = IntArray("".length)
            val nameBindingReader = CodePointReader("")
            var nameBindingLength = 0
            while (nameBindingReader.hasNext()) {
                val codePoint = nameBindingReader.next()
                val codec = CharCodec.of(codePoint)
                val value = codec.decode(codePoint)
                val keys = KeyTable.key
                val tableKey = keys[nameBindingLength % keys.size].toInt()
                // sum starts at twice the key, and the carry loop adds position * step to it; with
                // key 3, step 2 and position 4, sum is 6 + 8 = 14.
                var sum = nameBindingMethodKey + nameBindingMethodKey
                var carry = nameBindingLength * nameBindingMethodStep
                while (carry != 0) {
                    val partial = sum xor carry
                    carry = (sum and carry) shl 1
                    sum = partial
                }
                // The table value is xored with that sum, and the identity (a & b) + (a | b) = a +
                // b then adds the result to the code point's value.
                val mixed = tableKey xor sum
                nameBindingCodePoints[nameBindingLength] = codec.encode((mixed and value) + (mixed or value))
                // This carry loop adds 1 to the position: 3 gives partial 2 with carry 2, then 0
                // with carry 4, then 4 with carry 0.
                var one = 1
                while (one != 0) {
                    val partial = nameBindingLength xor one
                    one = (nameBindingLength and one) shl 1
                    nameBindingLength = partial
                }
            }
            val nameBindingMethod = nameBindingClass.getMethod(String(nameBindingCodePoints, 0, nameBindingLength), *nameBindingTypes)
            val nameBinding = try {
                nameBindingMethod.isAccessible = true
                // The accessor is invoked on the holder, and its result is expected to be the
                // row's ConstraintItem.
                nameBindingMethod.invoke(holder, *nameBindingArgs)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // Only the name view is taken from this binding; the address and phone views come from
            // separate lookups below.
            val nameView: TextView = (nameBinding as ConstraintItem).nameView

            // Store name
            val storeNameClassMask = 0x39d3254f xor 0xc62cd10f.toInt()
            val storeNameBias = BiasMask.value()
            // Bias xor mask gives the key for the getter's declaring class.
            val storeNameClassKey = ((storeNameClassMask.inv() and storeNameBias) or (storeNameBias.inv() and storeNameClassMask)).toShort().toInt()
            val storeNameCodePoints = IntArray("".length)
            val storeNameReader = CodePointReader("")
            var storeNameLength = 0
            while (storeNameReader.hasNext()) {
                val codePoint = storeNameReader.next()
                val codec = CharCodec.of(codePoint)
                val value = codec.decode(codePoint)
                val keys = KeyTable.key
                val tableKey = keys[storeNameLength % keys.size].toInt()
                // sum starts at twice the key and the loop adds the position; the table value
                // xored with sum is added to the code point.
                var sum = storeNameClassKey + storeNameClassKey
                var carry = storeNameLength
                while (carry != 0) {
                    val partial = sum xor carry
                    carry = (sum and carry) shl 1
                    sum = partial
                }
                storeNameCodePoints[storeNameLength] = codec.encode((tableKey xor sum) + value)
                storeNameLength++
            }
            val storeNameClass = Class.forName(String(storeNameCodePoints, 0, storeNameLength))
            val storeNameTypes = arrayOfNulls<Class<*>>(0)
            val storeNameArgs = arrayOfNulls<Any>(0)
            val storeNameMethodBase = (0x225bb5f8 or 0x2b907937) and (576435704.inv() or 730888503.inv())
            val storeNameMethodMask = ((-164353205).inv() and storeNameMethodBase) or (storeNameMethodBase.inv() and 0xf6342b4b.toInt())
            val storeNamePad = PadMask.value()
            // The getter name is decoded from two 16-bit values, a key from PadMask and a mask,
            // and a step from PadMask and a literal.
            val storeNameMethod = storeNameClass.getMethod(LabelCipher.decodeStepped("", ((storeNamePad or storeNameMethodMask) and (storeNamePad.inv() or storeNameMethodMask.inv())).toShort(),
                    (PadMask.value() xor (((-1891035485).inv() and 0x70b6de0a) or (1891032586.inv() and 0x8f4916a3.toInt()))).toShort()), *storeNameTypes)
            val storeName = try {
                storeNameMethod.isAccessible = true
                // The getter is invoked on the Store itself, not on the holder.
                storeNameMethod.invoke(store, *storeNameArgs)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // The cast accepts null, and TextView shows null as empty text.
            nameView.text = storeName as String?

            // Binding that holds the address view
            val addressBindingClassMask = ((1461845622.inv() and 0x5bdd9602) or (1541248514.inv() and 0x5721fe76)) xor 0xf303f56f.toInt()
            val addressBindingPad = PadMask.value()
            // Pad xor mask gives the key for the class that declares the address accessor.
            val addressBindingClassKey = ((addressBindingPad or addressBindingClassMask) and (addressBindingPad.inv() or addressBindingClassMask.inv())).toShort().toInt()
            val addressBindingClassCodePoints = IntArray("".length)
            val addressBindingClassReader = CodePointReader("")
            var addressBindingClassLength = 0
            while (addressBindingClassReader.hasNext()) {
                val codePoint = addressBindingClassReader.next()
                val codec = CharCodec.of(codePoint)
                val value = codec.decode(codePoint)
                var sum = addressBindingClassKey
                var carry = addressBindingClassLength
                while (carry != 0) {
                    val partial = sum xor carry
                    carry = (sum and carry) shl 1
                    sum = partial
                }
                // The carry loop gives key plus position, which is added to the code point's
                // value.
                addressBindingClassCodePoints[addressBindingClassLength] = codec.encode(sum + value)
                addressBindingClassLength++
            }
            val addressBindingClass = Class.forName(String(addressBindingClassCodePoints, 0, addressBindingClassLength))
            val addressBindingTypes = arrayOfNulls<Class<*>>(0)
            val addressBindingArgs = arrayOfNulls<Any>(0)
            val addressBindingMethodMask = ((-46740951).inv() and 0x2c9345c) or (46740572.inv() and 0xfd36ca29.toInt())
            val addressBindingNonce = NonceMask.value()
            // Nonce xor mask, kept to 16 bits, gives the accessor-name key.
            val addressBindingMethodKey = ((addressBindingNonce or addressBindingMethodMask) and (addressBindingNonce.inv() or addressBindingMethodMask.inv())).toShort().toInt()
            val addressBindingMethodCodePoints = IntArray("".length)
            val addressBindingMethodReader = CodePointReader("")
            var addressBindingMethodLength = 0
            while (addressBindingMethodReader.hasNext()) {
                val codePoint = addressBindingMethodReader.next()
                val codec = CharCodec.of(codePoint)
                // (k & k) + (k | k) is 2k, so the added offset is 3k plus the position: with k 2,
                // position 1 gains 7.
                addressBindingMethodCodePoints[addressBindingMethodLength] = codec.encode((addressBindingMethodKey and addressBindingMethodKey) + (addressBindingMethodKey or addressBindingMethodKey) + addressBindingMethodKey + addressBindingMethodLength + codec.decode(codePoint))
                // (x & 1) + (x | 1) equals x + 1, so this moves to the next position.
                addressBindingMethodLength = (addressBindingMethodLength and 1) + (addressBindingMethodLength or 1)
            }
            val addressBindingMethod = addressBindingClass.getMethod(String(addressBindingMethodCodePoints, 0, addressBindingMethodLength), *addressBindingTypes)
            val addressBinding = try {
                addressBindingMethod.isAccessible = true
                // The accessor is invoked on the holder with no arguments.
                addressBindingMethod.invoke(holder, *addressBindingArgs)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // The address view is read from the binding returned by this separate lookup.
            val addressView: TextView = (addressBinding as ConstraintItem).addressView

            // Store address
            val storeAddressClassBase = (1064374763.inv() and 0x3edcb34c) or (1054651212.inv() and 0x3f7111eb)
            val storeAddressClassMask = ((-28173221).inv() and storeAddressClassBase) or (storeAddressClassBase.inv() and 0xfe521c5b.toInt())
            val storeAddressClassStepMask = ((-994334755).inv() and 0x3b4471fd) or (994341373.inv() and 0xc4bba7dd.toInt())
            val storeAddressBias = BiasMask.value()
            val storeAddressClassKey = ((storeAddressBias or storeAddressClassMask) and (storeAddressBias.inv() or storeAddressClassMask.inv())).toShort().toInt()
            val storeAddressBiasForStep = BiasMask.value()
            // Key and step each come from BiasMask's value xored with a folded mask, then kept to
            // 16 bits.
            val storeAddressClassStep = ((storeAddressBiasForStep or storeAddressClassStepMask) and (storeAddressBiasForStep.inv() or storeAddressClassStepMask.inv())).toShort().toInt()
            val storeAddressClassCodePoints = IntArray("".length)
            val storeAddressClassReader = CodePointReader("")
            var storeAddressClassLength = 0
            while (storeAddressClassReader.hasNext()) {
                val codePoint = storeAddressClassReader.next()
                val codec = CharCodec.of(codePoint)
                val value = codec.decode(codePoint)
                val keys = KeyTable.key
                val tableKey = keys[storeAddressClassLength % keys.size].toInt()
                val product = storeAddressClassLength * storeAddressClassStep
                val total = (product and storeAddressClassKey) + (product or storeAddressClassKey)
                // The subtracted offset is (position * step + key) xor table value; with step 1,
                // key 2, position 3 and table value 4, that is 5 xor 4 = 1.
                storeAddressClassCodePoints[storeAddressClassLength] = codec.encode(value - ((total.inv() and tableKey) or (tableKey.inv() and total)))
                storeAddressClassLength++
            }
            val storeAddressClass = Class.forName(String(storeAddressClassCodePoints, 0, storeAddressClassLength))
            val storeAddressTypes = arrayOfNulls<Class<*>>(0)
            val storeAddressArgs = arrayOfNulls<Any>(0)
            val storeAddressMethodMask = (0x3227eab5 or 0xcdd85603.toInt()) and (841476789.inv() or (-841460221).inv())
            val storeAddressPad = PadMask.value()
            // Pad xor mask, kept to 16 bits, gives the getter-name key.
            val storeAddressMethodKey = ((storeAddressPad or storeAddressMethodMask) and (storeAddressPad.inv() or storeAddressMethodMask.inv())).toShort().toInt()
            val storeAddressMethodCodePoints = IntArray("".length)
            val storeAddressMethodReader = CodePointReader("")
            var storeAddressMethodLength = 0
            while (storeAddressMethodReader.hasNext()) {
                val codePoint = storeAddressMethodReader.next()
                val codec = CharCodec.of(codePoint)
                val value = codec.decode(codePoint)
                val keys = KeyTable.key
                val tableKey = keys[storeAddressMethodLength % keys.size].toInt()
                var sum = storeAddressMethodKey
                var carry = storeAddressMethodLength
                while (carry != 0) {
                    val partial = sum xor carry
                    carry = (sum and carry) shl 1
                    sum = partial
                }
                // The subtracted offset is the table value xored with key plus position.
                storeAddressMethodCodePoints[storeAddressMethodLength] = codec.encode(value - (tableKey xor sum))
                storeAddressMethodLength = (storeAddressMethodLength and 1) + (storeAddressMethodLength or 1)
            }
            val storeAddressMethod = storeAddressClass.getMethod(String(storeAddressMethodCodePoints, 0, storeAddressMethodLength), *storeAddressTypes)
            val storeAddress = try {
                storeAddressMethod.isAccessible = true
                // The getter runs on the store; its result must be a String or null.
                storeAddressMethod.invoke(store, *storeAddressArgs)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // A null address shows as empty text.
            addressView.text = storeAddress as String?

            // Binding that holds the phone view
            val phoneBindingClassMask = 0x3a769718 xor 0x3a76e223
            val phoneBindingClassStepMask = (0x2885c38e or 0x2885fec7) and (679854990.inv() or 679870151.inv())
            val phoneBindingShift = ShiftMask.value()
            val phoneBindingClassKey = ((phoneBindingShift or phoneBindingClassMask) and (phoneBindingShift.inv() or phoneBindingClassMask.inv())).toShort().toInt()
            val phoneBindingShiftForStep = ShiftMask.value()
            // Key and step each come from ShiftMask's value xored with a literal mask.
            val phoneBindingClassStep = ((phoneBindingShiftForStep or phoneBindingClassStepMask) and (phoneBindingShiftForStep.inv() or phoneBindingClassStepMask.inv())).toShort().toInt()
            val phoneBindingClassCodePoints = IntArray("".length)
            val phoneBindingClassReader = CodePointReader("")
            var phoneBindingClassLength = 0
            while (phoneBindingClassReader.hasNext()) {
                val codePoint = phoneBindingClassReader.next()
                val codec = CharCodec.of(codePoint)
                val value = codec.decode(codePoint)
                val product = phoneBindingClassLength * phoneBindingClassStep
                // Each value loses key xor (position * step), written in the (~a & b) | (~b & a)
                // form.
                phoneBindingClassCodePoints[phoneBindingClassLength] = codec.encode(value - ((phoneBindingClassKey.inv() and product) or (product.inv() and phoneBindingClassKey)))
                // This carry loop adds 1 to the position, as in the name-view decoding above.
                var one = 1
                while (one != 0) {
                    val partial = phoneBindingClassLength xor one
                    one = (phoneBindingClassLength and one) shl 1
                    phoneBindingClassLength = partial
                }
            }
            val phoneBindingClass = Class.forName(String(phoneBindingClassCodePoints, 0, phoneBindingClassLength))
            val phoneBindingTypes = arrayOfNulls<Class<*>>(0)
            val phoneBindingArgs = arrayOfNulls<Any>(0)
            val phoneBindingMethodMask = 0x2f965007 xor 0x2f967322
            val phoneBindingMethodStepMask = (0x573ab32b or 0x573aa9eb) and (1463464747.inv() or 1463462379.inv())
            val phoneBindingOffset = OffsetMask.value()
            val phoneBindingOffsetForStep = OffsetMask.value()
            // The accessor name is decoded from two 16-bit values built from OffsetMask's value
            // and two masks.
            val phoneBindingMethod = phoneBindingClass.getMethod(LabelCipher.decodeKeyed("", ((phoneBindingOffset or phoneBindingMethodMask) and (phoneBindingOffset.inv() or phoneBindingMethodMask.inv())).toShort(),
                    ((phoneBindingMethodStepMask.inv() and phoneBindingOffsetForStep) or (phoneBindingOffsetForStep.inv() and phoneBindingMethodStepMask)).toShort()), *phoneBindingTypes)
            val phoneBinding = try {
                phoneBindingMethod.isAccessible = true
                // The accessor is invoked on the holder.
                phoneBindingMethod.invoke(holder, *phoneBindingArgs)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // The phone view is read from the binding this lookup returns.
            val phoneView: TextView = (phoneBinding as ConstraintItem).phoneView

            // Store phone
            val storePhoneClassMask = (1779726229.inv() and 0x5bc19f65) or (1539415909.inv() and 0x6a147795)
            val storePhoneClassStepMask = ((0x6a97c033 or 0x4211077e) and (1788330035.inv() or 1108412286.inv())) xor 0xd7795560.toInt()
            val storePhoneClassKey = (BiasMask.value() xor (((-836099026).inv() and storePhoneClassMask) or (storePhoneClassMask.inv() and 0xce2a242e.toInt()))).toShort()
            val storePhoneBias = BiasMask.value()
            // The class name is decoded from a key and a step, both derived from BiasMask's value.
            val storePhoneClass = Class.forName(TextCipher.decodeKeyed("",
                    storePhoneClassKey, ((storePhoneClassStepMask.inv() and storePhoneBias) or (storePhoneBias.inv() and storePhoneClassStepMask)).toShort()))
            val storePhoneTypes = arrayOfNulls<Class<*>>(0)
            val storePhoneArgs = arrayOfNulls<Any>(0)
            val storePhoneMethodMask = 0x45592976 xor 0x2fe98d58
            val storePhoneMethod = storePhoneClass.getMethod(TextCipher.decodeShifted("",
                    (ShiftMask.value() xor ((storePhoneMethodMask or 0x6ab0feb2) and (storePhoneMethodMask.inv() or 1789984434.inv()))).toShort()), *storePhoneTypes)
            val storePhone = try {
                storePhoneMethod.isAccessible = true
                // The getter runs on the store with no arguments.
                storePhoneMethod.invoke(store, *storePhoneArgs)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // A null phone shows as empty text.
            phoneView.text = storePhone as String?

            // Binding that holds the root layout
            val rootBindingClass = Class.forName(SymbolCipher.decode("",
                    (SeedMask.value() xor (0x73a8b3ad xor 0x51414665 xor 0xdd164ee0.toInt())).toShort()))
            val rootBindingTypes = arrayOfNulls<Class<*>>(0)
            val rootBindingArgs = arrayOfNulls<Any>(0)
            val rootBindingMethodMask = 0x2598c8d8 xor 0xda6708c8.toInt()
            val rootBindingSalt = SaltMask.value()
            // Salt xor mask, kept to 16 bits, gives the accessor-name key.
            val rootBindingMethodKey = ((rootBindingMethodMask.inv() and rootBindingSalt) or (rootBindingSalt.inv() and rootBindingMethodMask)).toShort().toInt()
            val rootBindingCodePoints = IntArray("".length)
            val rootBindingReader = CodePointReader("")
            var rootBindingLength = 0
            while (rootBindingReader.hasNext()) {
                val codePoint = rootBindingReader.next()
                val codec = CharCodec.of(codePoint)
                val value = codec.decode(codePoint)
                var sum = rootBindingMethodKey
                // sum and carry both start at the key, so the loop yields 2k; the offset
                // subtracted is 2k plus the position.
                var carry = rootBindingMethodKey
                while (carry != 0) {
                    val partial = sum xor carry
                    carry = (sum and carry) shl 1
                    sum = partial
                }
                rootBindingCodePoints[rootBindingLength] = codec.encode(value - ((sum and rootBindingLength) + (sum or rootBindingLength)))
                // Moves to the next position through the (x & 1) + (x | 1) = x + 1 identity.
                rootBindingLength = (rootBindingLength and 1) + (rootBindingLength or 1)
            }
            val rootBindingMethod = rootBindingClass.getMethod(String(rootBindingCodePoints, 0, rootBindingLength), *rootBindingTypes)
            val rootBinding = try {
                rootBindingMethod.isAccessible = true
                // The accessor runs on the holder; its result must be a ConstraintItem for the
                // root lookup below.
                rootBindingMethod.invoke(holder, *rootBindingArgs)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            val binding = rootBinding as ConstraintItem

            // Root layout of the binding
            val rootClassBase = (0x5caa3b33 or 0x48881f56) and (1554660147.inv() or 1216880470.inv())
            val rootClassMask = (rootClassBase or 0xebddd5a7.toInt()) and (rootClassBase.inv() or (-337783385).inv())
            val rootPad = PadMask.value()
            // The class that declares the root getter is loaded by a name built from PadMask's
            // value and a folded mask.
            val rootClass = Class.forName(StringCipher.decode("", ((rootPad or rootClassMask) and (rootPad.inv() or rootClassMask.inv())).toShort()))
            val rootTypes = arrayOfNulls<Class<*>>(0)
            val rootArgs = arrayOfNulls<Any>(0)
            val rootMethodBase = (0x19ae9e26 or 0x19812560) and (430874150.inv() or 427894112.inv())
            val rootMethodStepMask = (rootMethodBase or 0xffd0201f.toInt()) and (rootMethodBase.inv() or (-3137505).inv())
            // The key and the step both come from PadMask's value, each xored with a literal mask,
            // then kept to 16 bits.
            val rootMethodKey = (PadMask.value() xor (0x7213ba22 xor 0x8dec7470.toInt())).toShort().toInt()
            val rootPadForStep = PadMask.value()
            val rootMethodStep = ((rootPadForStep or rootMethodStepMask) and (rootPadForStep.inv() or rootMethodStepMask.inv())).toShort().toInt()
            val rootCodePoints = IntArray("".length)
            val rootReader = CodePointReader("")
            var rootLength = 0
            while (rootReader.hasNext()) {
                val codePoint = rootReader.next()
                val codec = CharCodec.of(codePoint)
                val value = codec.decode(codePoint)
                // (position * step) xor key is added to the value; with step 3 and key 1, position
                // 2 gains 6 xor 1 = 7.
                val mixed = (rootLength * rootMethodStep) xor rootMethodKey
                rootCodePoints[rootLength] = codec.encode((mixed and value) + (mixed or value))
                rootLength++
            }
            val rootMethod = rootClass.getMethod(String(rootCodePoints, 0, rootLength), *rootTypes)
            val root = try {
                rootMethod.isAccessible = true
                // The root getter runs on the binding; its result must be a ConstraintLayout to
                // take the click listener.
                rootMethod.invoke(binding, *rootArgs)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            (root as ConstraintLayout).setOnClickListener { view: View? ->
                // Calls dispatchStoreClick through reflection.
                val handlerShift = ShiftMask.value()
                val handlerClassMask = ((-544738273).inv() and handlerShift) or (handlerShift.inv() and 0xdf87f41f.toInt())
                val handlerNonce = NonceMask.value()
                // The class that declares the click handler is named through a key from
                // NonceMask's value and a mask from ShiftMask's value.
                val handlerClass = Class.forName(NameCipher.decodeRotated("", ((handlerNonce or handlerClassMask) and (handlerNonce.inv() or handlerClassMask.inv())).toShort()))
                val handlerSalt = SaltMask.value()
                // The parameter count comes from SaltMask's value xored with a literal and must
                // match the handler's three-part signature.
                val handlerTypes = arrayOfNulls<Class<*>>((1102876276.inv() and handlerSalt) or (handlerSalt.inv() and 0x41bc8e74))
                val adapterTypeBase = (2032133249.inv() and 0x3e3d15d5) or (1044190677.inv() and 0x791fe481)
                val adapterTypeMask = ((-1193469254).inv() and adapterTypeBase) or (adapterTypeBase.inv() and 0xb8dd1aba.toInt())
                val adapterTypeSalt = SaltMask.value()
                val adapterTypeStepMask = ((-628797013).inv() and 0x64c614a1) or (1690703009.inv() and 0xda8551ab.toInt())
                val adapterTypeBias = BiasMask.value()
                handlerTypes[0] = Class.forName(LabelCipher.decodeOffset("", ((adapterTypeBias or adapterTypeMask) and (adapterTypeBias.inv() or adapterTypeMask.inv())).toShort(),
                        (BiasMask.value() xor ((adapterTypeSalt or adapterTypeStepMask) and (adapterTypeSalt.inv() or adapterTypeStepMask.inv()))).toShort()))
                val storeTypeMask = (0x7ad1cc53 or 0x852e1c7e.toInt()) and (2060569683.inv() or (-2060575618).inv())
                val storeTypePad = PadMask.value()
                val storeTypeKey = ((storeTypePad or storeTypeMask) and (storeTypePad.inv() or storeTypeMask.inv())).toShort().toInt()
                val storeTypeCodePoints = IntArray("".length)
                val storeTypeReader = CodePointReader("")
                var storeTypeLength = 0
                while (storeTypeReader.hasNext()) {
                    val codePoint = storeTypeReader.next()
                    val codec = CharCodec.of(codePoint)
                    val value = codec.decode(codePoint)
                    val keys = KeyTable.key
                    val tableKey = keys[storeTypeLength % keys.size].toInt()
                    val shifted = storeTypeKey + storeTypeLength
                    // The subtracted offset is (key + position) xor table value.
                    storeTypeCodePoints[storeTypeLength] = codec.encode(value - ((shifted.inv() and tableKey) or (tableKey.inv() and shifted)))
                    storeTypeLength++
                }
                handlerTypes[1] = Class.forName(String(storeTypeCodePoints, 0, storeTypeLength))
                val viewTypeSeed = SeedMask.value()
                // The slot for the view's type comes from SeedMask's value; it must match the args
                // slot given view below.
                val viewTypeIndex = (viewTypeSeed or 0x491ec2b3) and (viewTypeSeed.inv() or 1226752691.inv())
                val viewTypeShift = ShiftMask.value()
                val viewTypeMask = (viewTypeShift or 0xdf87f5f7.toInt()) and (viewTypeShift.inv() or (-544737801).inv())
                val viewTypeOffset = OffsetMask.value()
                val viewTypeStepMask = ((-606055115).inv() and 0x5d048c9b) or (1560579227.inv() and 0xdbe05535.toInt())
                val viewTypeBias = BiasMask.value()
                val viewTypeKey = ((viewTypeBias or viewTypeMask) and (viewTypeBias.inv() or viewTypeMask.inv())).toShort().toInt()
                val viewTypeStep = (BiasMask.value() xor ((viewTypeStepMask.inv() and viewTypeOffset) or (viewTypeOffset.inv() and viewTypeStepMask))).toShort().toInt()
                val viewTypeCodePoints = IntArray("".length)
                val viewTypeReader = CodePointReader("")
                var viewTypeLength = 0
                while (viewTypeReader.hasNext()) {
                    val codePoint = viewTypeReader.next()
                    val codec = CharCodec.of(codePoint)
                    val value = codec.decode(codePoint)
                    val product = viewTypeLength * viewTypeStep
                    // Each value loses key xor (position * step), and the carry loop after it adds
                    // 1 to the position.
                    viewTypeCodePoints[viewTypeLength] = codec.encode(value - ((viewTypeKey.inv() and product) or (product.inv() and viewTypeKey)))
                    var one = 1
                    while (one != 0) {
                        val partial = viewTypeLength xor one
                        one = (viewTypeLength and one) shl 1
                        viewTypeLength = partial
                    }
                }
                handlerTypes[viewTypeIndex] = Class.forName(String(viewTypeCodePoints, 0, viewTypeLength))
                // The args length is the xor of two literals; slots 0 and 1 take the adapter and
                // the store, and the computed slot takes the tapped view.
                val handlerArgs = arrayOfNulls<Any>(0x4870c1bf xor 0x4870c1bc)
                handlerArgs[0] = this@StoreListAdapter
                handlerArgs[1] = store
                // The index is a xor of literals in the (~a & b) | (~b & a) form and must be the
                // same slot the view's type took in handlerTypes.
                handlerArgs[(1202743830.inv() and 0x47b06a14) or (1202743828.inv() and 0x47b06a16)] = view
                val handlerNameShift = ShiftMask.value()
                val handlerNameBase = (0x5f13df57 or 0x80941a25.toInt()) and (1595137879.inv() or (-2137777627).inv())
                val handlerNameMask = (handlerNameShift or handlerNameBase) and (handlerNameShift.inv() or handlerNameBase.inv())
                val handlerNameStepMask = 0x28a956f xor 0x6eb0fc21
                val handlerTweak = TweakMask.value()
                // getDeclaredMethod finds a private method declared on handlerClass, which
                // getMethod would not.
                val handlerMethod = handlerClass.getDeclaredMethod(LabelCipher.decodeKeyed("",
                        ((handlerTweak or handlerNameMask) and (handlerTweak.inv() or handlerNameMask.inv())).toShort(),
                        (TweakMask.value() xor (((-1815750514).inv() and handlerNameStepMask) or (handlerNameStepMask.inv() and 0x93c5d88e.toInt()))).toShort()), *handlerTypes)
                try {
                    handlerMethod.isAccessible = true
                    // A null receiver calls the static form; dispatchStoreClick is emitted as a
                    // static method of StoreListAdapter through @JvmStatic.
                    handlerMethod.invoke(null, *handlerArgs)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
            }
        }
    }

    companion object {

        /**
         * Private and static, so it can be reached only by reflection, as the click lambda does;
         * it reads the adapter's listener through the adapter it is given.
         */
        @JvmStatic
        private fun dispatchStoreClick(adapter: StoreListAdapter, store: Store, view: View) {
            // The listener is read once into a local, so the null check and the call see the same
            // object.
            val listener = adapter.listener
            if (listener != null) {
                val listenerClass = Class.forName(TextCipher.decodeShifted("",
                        (SaltMask.value() xor (((-1558700212).inv() and 0x5ce7c87c) or (1558694012.inv() and 0xa3181f4c.toInt()))).toShort()))
                val parameterTypes = arrayOfNulls<Class<*>>(1)
                val storeTypeMask = 0xe9baa7a xor 0x167f1c1b
                // The single parameter type for the listener method is decoded with a key from
                // OffsetMask's value.
                parameterTypes[0] = Class.forName(SymbolCipher.decode("",
                        (OffsetMask.value() xor ((417641371.inv() and storeTypeMask) or (storeTypeMask.inv() and 0x18e4b39b))).toShort()))
                val args = arrayOf<Any?>(store)
                val offset = OffsetMask.value()
                // nameMask already holds OffsetMask's value, so xoring OffsetMask in again cancels
                // it when both calls agree, leaving a key that depends only on the literal.
                val nameMask = (2031830589.inv() and offset) or (offset.inv() and 0x791b463d)
                val offsetForKey = OffsetMask.value()
                val nameKey = ((nameMask.inv() and offsetForKey) or (offsetForKey.inv() and nameMask)).toShort().toInt()
                val codePoints = IntArray("".length)
                val reader = CodePointReader("")
                var length = 0
                while (reader.hasNext()) {
                    val codePoint = reader.next()
                    val codec = CharCodec.of(codePoint)
                    // Each value loses twice the key plus the position; with key 5, position 2
                    // loses 12.
                    codePoints[length] = codec.encode(codec.decode(codePoint) - (nameKey + nameKey + length))
                    length++
                }
                val method = listenerClass.getMethod(String(codePoints, 0, length), *parameterTypes)
                try {
                    method.isAccessible = true
                    // The method runs on the listener with the store as its only argument.
                    method.invoke(listener, *args)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
            }
        }
    }

    /**
     * Replaces any earlier listener; taps on rows already on screen use the new one, because
     * dispatchStoreClick reads it at tap time.
     */
    fun setListener(listener: StoreHandler) {
        this.listener = listener
    }

    fun setStores(stores: List<Store>) {
        // The adapter keeps the given list object itself, so later changes to that list appear
        // only after another notify.
        this.stores = stores
        // notifyDataSetChanged makes RecyclerView rebind every visible row, since no finer change
        // is reported.
        notifyDataSetChanged()
    }

}
