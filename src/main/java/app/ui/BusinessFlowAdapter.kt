/*
 * Supplies a RecyclerView with one row per BusinessFlow and keeps the list, an optional handler
 * and an enabled flag as plain mutable state. The RecyclerView callbacks do no row work directly:
 * onCreateViewHolder and onBindViewHolder each build a class name and a method name at run time,
 * look the method up by reflection and invoke it on this adapter with the original arguments.
 * createFlowViewHolder and bindFlowViewHolder do the row work in the same way: they inflate an
 * item binding through a static factory, construct the holder from (adapter, binding) and hand the
 * flow at a position to the holder. Every reflective call unwraps InvocationTargetException, so
 * callers see the target's own exception.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import tw.com.eldevan.www.familymark.api.family.response.newresponse.BusinessFlow

class BusinessFlowAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list that getItemCount and bindFlowViewHolder read; it starts empty, so the adapter
     * reports zero rows until setFlows is called.
     */
    private var flows: List<BusinessFlow> = emptyList<BusinessFlow>()
    /**
     * Optional handler that is null by default; this class only stores it and hands it out through
     * getListener.
     */
    private var listener: BusinessFlowHandler? = null
    /**
     * False until setEnabled(true) is called; this class only reads it back through isEnabled.
     */
    private var enabled: Boolean = false

    /**
     * Stores the reference as given, without copying, so later changes to a mutable list passed
     * here show up in getItemCount and bindFlowViewHolder.
     */
    fun setFlows(flows: List<BusinessFlow>) {
        this.flows = flows
    }

    fun setListener(listener: BusinessFlowHandler?) {
        this.listener = listener
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Decodes the target class and method names, then invokes the resolved method reflectively.
        val classKey = MaskKey.value() xor 0xb6e10da2.toInt()
        val saltValue = SaltKey.value()
        val stepMask = (0x5849cf5 or 0x9b6ca925.toInt()) and (92577013.inv() or (-1687377627).inv())
        val stepKey = saltValue xor stepMask
        // toShort keeps only the low 16 bits, and the Short is sign-extended when the loop uses it
        // again, so a base above 0x7FFF acts as a negative offset.
        val classBase = (PadKey.value() xor classKey).toShort()
        val classStep = (PadKey.value() xor stepKey).toShort()
        // The buffer is sized by the source string's length in UTF-16 units, which is never less
        // than its code-point count, so the loop cannot write past the end.
        val classCodes = IntArray("".length)
        val classReader = CodePointReader("")
        var classLength = 0
        while (classReader.hasNext()) {
            val codePoint = classReader.next()
            val codec = GlyphCodec.of(codePoint)
            val code = codec.decode(codePoint)
            // The mix at each position is (index × classStep) xor classBase: index 0 gives
            // classBase alone and index 1 gives classStep xor classBase. Here the mix is added to
            // the decoded code, while the other loops in this class subtract theirs.
            val mix = (classLength * classStep) xor classBase.toInt()
            classCodes[classLength] = codec.encode(mix + code)
            classLength++
        }
        // Class.forName throws ClassNotFoundException if the decoded name matches no class that
        // can be loaded.
        val targetClass = Class.forName(String(classCodes, 0, classLength))
        val sizeKey = 0x72b8d226 xor 0x3b66a114
        // Slots 0 and 1 are both written below, so the computed size must be at least two or an
        // ArrayIndexOutOfBoundsException follows.
        val parameterTypes = arrayOfNulls<Class<*>>((1239315248.inv() and sizeKey) or (sizeKey.inv() and 0x49de7330))
        val typeKey = 0x52dda165 xor 0xad220a71.toInt()
        val typeBase = (PadKey.value() xor typeKey).toShort()
        val typeCodes = IntArray("".length)
        val typeReader = CodePointReader("")
        var typeLength = 0
        while (typeReader.hasNext()) {
            val codePoint = typeReader.next()
            val codec = GlyphCodec.of(codePoint)
            val code = codec.decode(codePoint)
            // The shift is three times typeBase plus the index, so with a base of 5 the code at
            // position 2 is shifted by 17.
            val shift = typeBase + typeBase + typeBase + typeLength
            typeCodes[typeLength] = codec.encode(code - shift)
            typeLength++
        }
        parameterTypes[0] = Class.forName(String(typeCodes, 0, typeLength))
        parameterTypes[1] = Int::class.javaPrimitiveType
        val arguments = arrayOfNulls<Any>(0x4448e8c7 xor 0x4448e8c5)
        arguments[0] = parent
        arguments[1] = viewType
        val nameKey = SeedKey.value() xor (0x465ad054 xor 0x3f4183b5)
        // getMethod finds only public methods, inherited ones included, whose parameter types
        // match the array exactly and in order.
        val method: Method = targetClass.getMethod(
            NameDecoder.decodeSimple("", (nameKey xor SeedKey.value()).toShort()),
            *parameterTypes
        )
        val created = try {
            method.isAccessible = true
            // The method is invoked on this adapter, so it must belong to a class that this
            // adapter is an instance of; otherwise invoke throws IllegalArgumentException.
            method.invoke(this, *arguments)
        } catch (e: InvocationTargetException) {
            // Rethrowing the cause exposes the target's own exception, and a missing cause becomes
            // a NullPointerException through !!.
            throw e.cause!!
        }
        // Throws ClassCastException if the invoked method returns anything other than a
        // FlowViewHolder, and a null return also fails this cast.
        return created as FlowViewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Decodes the target class and method names, then invokes the resolved method reflectively.
        val flowHolder = holder as FlowViewHolder
        val rotation = RotationKey.value()
        val classMask = (296176842.inv() and 0x552653e8) or (1428575208.inv() and 0x11a74cca)
        val shift = ShiftKey.value()
        val stepMask = (0x2db37d83 or 0xb8bb4da2.toInt()) and (766737795.inv() or (-1195684446).inv())
        val stepKey = shift xor stepMask
        val classBase = (MaskKey.value() xor (classMask xor rotation)).toShort()
        val classStep = (MaskKey.value() xor stepKey).toShort()
        val classCodes = IntArray("".length)
        val classReader = CodePointReader("")
        var classLength = 0
        while (classReader.hasNext()) {
            val codePoint = classReader.next()
            val codec = GlyphCodec.of(codePoint)
            val code = codec.decode(codePoint)
            val step = classLength * classStep
            // Unlike the loop in onCreateViewHolder, this one subtracts the mix (index ×
            // classStep) xor classBase from each code.
            classCodes[classLength] = codec.encode(code - (step xor classBase.toInt()))
            classLength++
        }
        val targetClass = Class.forName(String(classCodes, 0, classLength))
        val sizeSalt = SaltKey.value()
        // Both argument slots are filled below, so this size, derived from SaltKey, must come out
        // at two or more.
        val parameterTypes = arrayOfNulls<Class<*>>((1628941411.inv() and sizeSalt) or (sizeSalt.inv() and 0x6117ac63))
        val firstSalt = SaltKey.value()
        val firstMask = ((-1628958629).inv() and firstSalt) or (firstSalt.inv() and 0x9ee8105b.toInt())
        val secondBase = (941883169.inv() and 0x278718c2) or (663165122.inv() and 0x3823ff21)
        val secondMask = ((-530885231).inv() and secondBase) or (secondBase.inv() and 0xe05b5591.toInt())
        val firstKey = SaltKey.value()
        val secondKey = SaltKey.value()
        parameterTypes[0] = Class.forName(
            StringDecoder.decodeStepped("", (firstKey xor firstMask).toShort(), (secondKey xor secondMask).toShort())
        )
        parameterTypes[1] = Int::class.javaPrimitiveType
        val countKey = RotationKey.value()
        val arguments = arrayOfNulls<Any>(((-1149330912).inv() and countKey) or (countKey.inv() and 0xbb7e9a20.toInt()))
        arguments[0] = flowHolder
        arguments[1] = position
        val nameMask = BiasKey.value() xor ((0x41c38e23 or 0xff80de1c.toInt()) and (1103334947.inv() or (-8331748).inv()))
        val nameStep = 0x4e3d6523 xor 0xb1c2a8aa.toInt()
        val nameKey = RotationKey.value()
        val stepValue = RotationKey.value()
        val method: Method = targetClass.getMethod(
            NameDecoder.decodeStepped("", (nameMask xor nameKey).toShort(), (stepValue xor nameStep).toShort()),
            *parameterTypes
        )
        try {
            method.isAccessible = true
            // Any value returned by the invoked method is discarded.
            method.invoke(this, *arguments)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }

    fun createFlowViewHolder(parent: ViewGroup, viewType: Int): FlowViewHolder {
        // The inflater comes from the parent's context and becomes the first argument to the
        // binding factory.
        val inflater = LayoutInflater.from(parent.getContext())
        // Inflates the item binding through its static factory method, resolved by reflection.
        val classKey = MaskKey.value() xor 0xb6e14524.toInt()
        val seedValue = SeedKey.value()
        val saltValue = SaltKey.value()
        val bindingClass = Class.forName(
            TokenDecoder.decodeStepped(
                "",
                (saltValue xor classKey).toShort(),
                (SaltKey.value() xor ((seedValue or 0x86e4a391.toInt()) and (seedValue.inv() or (-2031836271).inv()))).toShort()
            )
        )
        val parameterTypes = arrayOfNulls<Class<*>>(
            ((0x7af46872 or 0x9832451) and (2062837874.inv() or 159589457.inv())) xor 0x73774c20
        )
        val inflaterKey = SeedKey.value() xor 0x86e4b3e5.toInt()
        parameterTypes[0] = Class.forName(SymbolDecoder.decodeSimple("", (RotationKey.value() xor inflaterKey).toShort()))
        val parentBase = 0xea9853d xor 0x2882dac9
        val parentMask = (parentBase or 0xd9d4ee4c.toInt()) and (parentBase.inv() or (-640356788).inv())
        val parentStep = BiasKey.value() xor ((0x76c6805b or 0xc885b95f.toInt()) and (1992720475.inv() or (-930760353).inv()))
        val padValue = PadKey.value()
        parameterTypes[1] = Class.forName(
            StringDecoder.decodeOffset("", (parentMask xor padValue).toShort(), (PadKey.value() xor parentStep).toShort())
        )
        val flagSeed = SeedKey.value()
        // The Boolean parameter's slot comes from an index derived from SeedKey, while the false
        // argument's slot comes from a constant-derived index below. Both must resolve to the same
        // position so that the types and the arguments line up.
        parameterTypes[(flagSeed or 0x791b7492) and (flagSeed.inv() or 2031842450.inv())] = Boolean::class.javaPrimitiveType
        val arguments = arrayOfNulls<Any>(0x6af6e1e6 xor 0x6af6e1e5)
        arguments[0] = inflater
        arguments[1] = parent
        val flagIndex = 0x195ddb7 xor 0x325357d0
        arguments[(868649573.inv() and flagIndex) or (flagIndex.inv() and 0x33c68a65)] = false
        val inflateKey = ((0x600c9936 or 0x548a5217) and (1611438390.inv() or 1418351127.inv())) xor 0x34868a45
        // getDeclaredMethod searches only the binding class's own methods, not inherited ones, and
        // invoke(null) requires the method to be static.
        val inflateMethod: Method = bindingClass.getDeclaredMethod(
            LabelDecoder.decodeSimple("", (SeedKey.value() xor inflateKey).toShort()),
            *parameterTypes
        )
        val inflated = try {
            inflateMethod.isAccessible = true
            inflateMethod.invoke(null, *arguments)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        val binding = inflated as FlowItemBinding

        // Builds the view holder through its (adapter, binding) constructor, resolved by reflection.
        val holderMask = (790302081.inv() and 0x2f1b7c3e) or (790330430.inv() and 0x2f1b0d81)
        val holderBase = (SeedKey.value() xor (0x2d9f24d9 xor 0x2d9f39dd)).toShort()
        val holderStep = (SeedKey.value() xor holderMask).toShort()
        val holderCodes = IntArray("".length)
        val holderReader = CodePointReader("")
        var holderLength = 0
        while (holderReader.hasNext()) {
            val codePoint = holderReader.next()
            val codec = GlyphCodec.of(codePoint)
            val code = codec.decode(codePoint)
            // Keys repeat with the index modulo the table size, so a table of 4 keys uses KEYS[0]
            // again at index 4; an empty table would make % throw ArithmeticException.
            val tableKey = KeyTable.KEYS[holderLength % KeyTable.KEYS.size]
            // With holderBase 3 and holderStep 2, index 2 has offset 7, which is xored with that
            // position's table key before it is subtracted.
            val offset = holderLength * holderStep + holderBase
            holderCodes[holderLength] = codec.encode(code - (offset xor tableKey.toInt()))
            holderLength++
        }
        val holderClass = Class.forName(String(holderCodes, 0, holderLength))
        val countMask = (48287182.inv() and 0x62f88d80) or (1660456320.inv() and 0x2e0cdce)
        val constructorTypes = arrayOfNulls<Class<*>>((countMask or 0x6018404c) and (countMask.inv() or 1612202060.inv()))
        val ownerMask = ((-656660235).inv() and 0x27238bad) or (656640941.inv() and 0xd8dc28f5.toInt())
        val ownerBase = (BiasKey.value() xor ownerMask).toShort()
        val ownerCodes = IntArray("".length)
        val ownerReader = CodePointReader("")
        var ownerLength = 0
        while (ownerReader.hasNext()) {
            val codePoint = ownerReader.next()
            val codec = GlyphCodec.of(codePoint)
            val code = codec.decode(codePoint)
            val tableKey = KeyTable.KEYS[ownerLength % KeyTable.KEYS.size]
            // Here the table key is xored with ownerBase plus the index, with no multiplier on the
            // index.
            ownerCodes[ownerLength] = codec.encode(code - (tableKey.toInt() xor (ownerBase + ownerLength)))
            ownerLength++
        }
        constructorTypes[0] = Class.forName(String(ownerCodes, 0, ownerLength))
        val bindingBase = (0x4c8fb6ad or 0x407ce04c) and (1284486829.inv() or 1081925708.inv())
        val bindingMask = (bindingBase or 0xcf35fa3) and (bindingBase.inv() or 217276323.inv())
        val bindingStepKey = 0x6b45b767 xor 0x6b459474
        val bindingTypeBase = (TweakKey.value() xor bindingMask).toShort()
        val bindingTypeStep = (TweakKey.value() xor bindingStepKey).toShort()
        val bindingCodes = IntArray("".length)
        val bindingReader = CodePointReader("")
        var bindingLength = 0
        while (bindingReader.hasNext()) {
            val codePoint = bindingReader.next()
            val codec = GlyphCodec.of(codePoint)
            val code = codec.decode(codePoint)
            val step = bindingLength * bindingTypeStep
            bindingCodes[bindingLength] = codec.encode(code - (step xor bindingTypeBase.toInt()))
            bindingLength++
        }
        constructorTypes[1] = Class.forName(String(bindingCodes, 0, bindingLength))
        // Slot 0 takes this adapter and slot 1 takes the binding, in the same order as
        // constructorTypes.
        val constructorArguments = arrayOfNulls<Any>((0x70ddc005 or 0x70ddc007) and (1893580805.inv() or 1893580807.inv()))
        constructorArguments[0] = this
        constructorArguments[1] = binding
        // getConstructor finds only public constructors whose parameter types match the array
        // exactly.
        val constructor: Constructor<*> = holderClass.getConstructor(*constructorTypes)
        val created = try {
            constructor.isAccessible = true
            constructor.newInstance(*constructorArguments)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        return created as FlowViewHolder
    }

    fun bindFlowViewHolder(holder: FlowViewHolder, position: Int) {
        // get throws IndexOutOfBoundsException for a position outside flows, and getItemCount
        // reports flows.size to keep positions within range.
        val flow = flows.get(position)
        // Passes the flow and its position to the holder through a method resolved by reflection.
        val holderClass = Class.forName(
            SymbolDecoder.decodeMasked("", (RotationKey.value() xor (0x61a8eb75 xor 0x9e57495a.toInt())).toShort())
        )
        val parameterTypes = arrayOfNulls<Class<*>>(RotationKey.value() xor (0x4dbdc212 xor 0xf6c35832.toInt()))
        val rotation = RotationKey.value()
        val flowMask = (1597167056.inv() and 0x1bb3bae3) or (464763619.inv() and 0x5f32d5d0)
        val flowBase = (MaskKey.value() xor (flowMask xor rotation)).toShort()
        val flowCodes = IntArray("".length)
        val flowReader = CodePointReader("")
        var flowLength = 0
        while (flowReader.hasNext()) {
            val codePoint = flowReader.next()
            val codec = GlyphCodec.of(codePoint)
            val code = codec.decode(codePoint)
            // The shift is twice flowBase plus the index, so with a base of 4 the code at position
            // 3 is shifted by 11.
            val shift = flowBase + flowBase + flowLength
            flowCodes[flowLength] = codec.encode(code - shift)
            flowLength++
        }
        parameterTypes[0] = Class.forName(String(flowCodes, 0, flowLength))
        parameterTypes[1] = Int::class.javaPrimitiveType
        val arguments = arrayOfNulls<Any>(((0x3d2afb3b or 0x74414e48) and (1026227003.inv() or 1950436936.inv())) xor 0x496bb571)
        arguments[0] = flow
        arguments[1] = position
        val method: Method = holderClass.getMethod(
            LabelDecoder.decodeMasked("", (ShiftKey.value() xor (0x2b180af4 xor 0xd4e79028.toInt())).toShort()),
            *parameterTypes
        )
        try {
            method.isAccessible = true
            // Unlike the other calls, this one invokes the method on the holder passed in, so the
            // resolved class must match that holder's runtime type.
            method.invoke(holder, *arguments)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }

    /**
     * The count follows whatever list is current, so it changes as soon as setFlows stores another
     * list.
     */
    override fun getItemCount(): Int {
        return flows.size
    }

    fun getFlows(): List<BusinessFlow> {
        return flows
    }

    fun getListener(): BusinessFlowHandler? {
        return listener
    }

    fun isEnabled(): Boolean {
        return enabled
    }
}
