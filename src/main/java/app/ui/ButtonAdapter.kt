/*
 * Shows a nullable list of IconManageButton items in a RecyclerView, with every holder step done
 * through reflection. onCreateViewHolder and onBindViewHolder each load a class and a method from
 * names decoded at runtime and invoke that method on this adapter. createItemHolder inflates a
 * binding through a static method and builds a holder from it in the same way. bindItemHolder
 * passes one button to a method on the holder. Renaming a class or member therefore fails at
 * runtime, not at compile time. Every reflective call unwraps InvocationTargetException so that
 * callers see the exception the target threw.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.InvocationTargetException
import tw.com.eldevan.www.familymark.api.family.response.newresponse.IconManageButton

class ButtonAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts as an empty list, not null. getItemCount treats null as zero items, but
     * bindItemHolder indexes the list with get, so a position past its end throws
     * IndexOutOfBoundsException.
     */
    private var buttons: List<IconManageButton>? = emptyList()
    private var listener: IconButtonHandler? = null
    /**
     * Never null. It holds the shared DefaultCallback object until setCallback replaces it.
     */
    private var callback: PrivateConstructorBase = DefaultCallback

    /**
     * Only swaps the reference and does not call notifyDataSetChanged, so callers must notify the
     * adapter themselves. Later changes to a mutable list passed in here show through directly.
     */
    fun setButtons(list: List<IconManageButton>?) {
        buttons = list
    }

    fun getButtons(): List<IconManageButton>? = buttons

    /**
     * A null list counts as zero items. For example, after setButtons(null) the count is 0 and
     * RecyclerView requests no bindings.
     */
    override fun getItemCount(): Int = buttons?.size ?: 0

    /**
     * Builds the parameter types (a class from a decoded name, then primitive int) to match the
     * (parent, viewType) arguments. It then looks up a public method with those types on the
     * decoded owner class and invokes it on this adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Owner class, parameter type and method name are decoded at runtime and called reflectively
        val ownerFirstBase = BetaSeed.value() xor 0x95087fb6.toInt()
        val ownerSecondBase = DeltaSeed.value() xor 0x86e4dbf6.toInt()
        val ownerFirstSeed = EpsilonSeed.value()
        val ownerSecondSeed = EpsilonSeed.value()
        val ownerClass = Class.forName(
            SymbolDecoder.decodeDual(
                "",
                (ownerFirstBase xor ownerFirstSeed).toShort(),
                (ownerSecondBase xor ownerSecondSeed).toShort()
            )
        )
        // The array size comes from a seed XOR. Indexes 0 and 1 are assigned below, so the size
        // must be at least 2 or those writes throw.
        val parameterTypes = arrayOfNulls<Class<*>>(GammaSeed.value() xor 0x99a5b069.toInt())
        val parentBase = ZetaSeed.value() xor 0xdf87ccbb.toInt()
        val parentStep = 0xffff876b.toInt()
        val parentBaseKey = (AlphaSeed.value() xor parentBase).toShort()
        val parentStepKey = (AlphaSeed.value() xor parentStep).toShort()
        // For each source code point, the loop decodes it with its CharCodec and adds the
        // CipherTable entry for that position, XORed with a shift. The table index uses modulo so
        // names of any length work. The shift is twice the base key plus the index times the step
        // key; for example, position 3 uses table[3 % size] and a shift of 2*base + 3*step.
        val parentChars = IntArray("".length)
        val parentCursor = CodePointCursor("")
        var parentLength = 0
        while (parentCursor.hasNext()) {
            val point = parentCursor.next()
            val codec = CharCodec.forCodePoint(point)
            val decoded = codec.decode(point)
            val table = CipherTable.keys
            val tableKey = table[parentLength % table.size]
            val shift = parentBaseKey + parentBaseKey + parentLength * parentStepKey
            parentChars[parentLength] = codec.encode((tableKey.toInt() xor shift) + decoded)
            parentLength++
        }
        // Only the first parentLength slots hold decoded points, so the String is built from that
        // prefix alone.
        parameterTypes[0] = Class.forName(String(parentChars, 0, parentLength))
        parameterTypes[1] = Int::class.javaPrimitiveType
        val arguments = arrayOfNulls<Any>(2)
        arguments[0] = parent
        arguments[1] = viewType
        val methodBase = EpsilonSeed.value() xor 0x44812d40
        val methodKey = (AlphaSeed.value() xor methodBase).toShort()
        val methodChars = IntArray("".length)
        val methodCursor = CodePointCursor("")
        var methodLength = 0
        while (methodCursor.hasNext()) {
            val point = methodCursor.next()
            val codec = CharCodec.forCodePoint(point)
            val decoded = codec.decode(point)
            val table = CipherTable.keys
            val tableKey = table[methodLength % table.size]
            // Unlike the parent loop, the shift here adds the index itself, not the index times a
            // step key.
            val shift = methodKey + methodKey + methodLength
            methodChars[methodLength] = codec.encode((tableKey.toInt() xor shift) + decoded)
            methodLength++
        }
        val method = ownerClass.getMethod(String(methodChars, 0, methodLength), *parameterTypes)
        // InvocationTargetException wraps whatever the target threw. Rethrowing its cause lets the
        // original exception reach RecyclerView unchanged.
        val result = try {
            method.isAccessible = true
            method.invoke(this, *arguments)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // A target method that returns anything other than an ItemViewHolder fails here with
        // ClassCastException.
        return result as ItemViewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders come from onCreateViewHolder, which only returns ItemViewHolder, so this cast
        // holds while that method is their only source.
        val h = holder as ItemViewHolder
        // Owner class, parameter type and method name are decoded at runtime and called reflectively
        val ownerKey = (0xffffb68c.toInt() xor AlphaSeed.value()).toShort()
        val ownerClass = Class.forName(NameDecoder.decodeClass("", ownerKey))
        val parameterTypes = arrayOfNulls<Class<*>>(BetaSeed.value() xor 0x6af7b65c)
        val holderKey = (0xffffc304.toInt() xor GammaSeed.value()).toShort()
        val holderChars = IntArray("".length)
        val holderCursor = CodePointCursor("")
        var holderLength = 0
        while (holderCursor.hasNext()) {
            val point = holderCursor.next()
            val codec = CharCodec.forCodePoint(point)
            val decoded = codec.decode(point)
            // This loop uses no table lookup. Each point is offset by twice the key plus its
            // index; for example, index 2 gets 2*key + 2.
            holderChars[holderLength] = codec.encode(holderKey + holderKey + holderLength + decoded)
            holderLength++
        }
        parameterTypes[0] = Class.forName(String(holderChars, 0, holderLength))
        parameterTypes[1] = Int::class.javaPrimitiveType
        val arguments = arrayOfNulls<Any>(2)
        arguments[0] = h
        arguments[1] = position
        val methodKey = (BetaSeed.value() xor 0xffff8236.toInt()).toShort()
        val method = ownerClass.getMethod(MethodNameDecoder.decode("", methodKey), *parameterTypes)
        try {
            method.isAccessible = true
            // Any return value is discarded. The target method is called on this adapter with the
            // holder and its position.
            method.invoke(this, *arguments)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }

    fun setCallback(callback: PrivateConstructorBase) {
        this.callback = callback
    }

    fun getCallback(): PrivateConstructorBase = callback

    fun setListener(handler: IconButtonHandler?) {
        this.listener = handler
    }

    fun getListener(): IconButtonHandler? = listener

    fun createItemHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // The inflater comes from the parent's context, so the views it inflates use that
        // context's theme.
        val inflater = LayoutInflater.from(parent.context)
        // The binding class and its static inflate method are resolved reflectively
        val bindingBase = EpsilonSeed.value() xor 0x44815e87
        val bindingClass = Class.forName(
            SymbolDecoder.decodeClass("", (BetaSeed.value() xor bindingBase).toShort())
        )
        // Slots 0 and 1 are set explicitly. The index derived from a seed below must land on 2 to
        // fill the last slot with the boolean type.
        val inflateTypes = arrayOfNulls<Class<*>>(3)
        val inflaterKey = (0xfffffac4.toInt() xor AlphaSeed.value()).toShort()
        val inflaterChars = IntArray("".length)
        val inflaterCursor = CodePointCursor("")
        var inflaterLength = 0
        while (inflaterCursor.hasNext()) {
            val point = inflaterCursor.next()
            val codec = CharCodec.forCodePoint(point)
            val decoded = codec.decode(point)
            inflaterChars[inflaterLength] =
                codec.encode(inflaterKey + inflaterKey + inflaterKey + inflaterLength + decoded)
            inflaterLength++
        }
        inflateTypes[0] = Class.forName(String(inflaterChars, 0, inflaterLength))
        val parentBaseKey = (BetaSeed.value() xor 0xffff951d.toInt()).toShort()
        val parentStepKey = (BetaSeed.value() xor 0xffffd089.toInt()).toShort()
        val parentChars = IntArray("".length)
        val parentCursor = CodePointCursor("")
        var parentLength = 0
        while (parentCursor.hasNext()) {
            val point = parentCursor.next()
            val codec = CharCodec.forCodePoint(point)
            val decoded = codec.decode(point)
            val table = CipherTable.keys
            val tableKey = table[parentLength % table.size]
            val shift = parentLength * parentStepKey + parentBaseKey
            // This loop subtracts the keyed shift (index times step, plus base) from each decoded
            // point, whereas the other loops add it.
            parentChars[parentLength] = codec.encode(decoded - (tableKey.toInt() xor shift))
            parentLength++
        }
        inflateTypes[1] = Class.forName(String(parentChars, 0, parentLength))
        inflateTypes[EpsilonSeed.value() xor 0xbb7e9a20.toInt()] = Boolean::class.javaPrimitiveType
        // The argument count comes from a seed XOR and must be at least 3, because indexes 0 to 2
        // are written. false fills the primitive boolean parameter.
        val inflateArguments = arrayOfNulls<Any>(EtaSeed.value() xor 0x6117ac62)
        inflateArguments[0] = inflater
        inflateArguments[1] = parent
        inflateArguments[2] = false
        val inflateBase = DeltaSeed.value() xor 0x86e48c26.toInt()
        val inflateMethod = bindingClass.getDeclaredMethod(
            MemberDecoder.decodeMethod("", (GammaSeed.value() xor inflateBase).toShort()),
            *inflateTypes
        )
        val inflated = try {
            inflateMethod.isAccessible = true
            // The receiver is null, so the resolved method must be static, or invoke throws
            // NullPointerException.
            inflateMethod.invoke(null, *inflateArguments)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        val binding = inflated as IconButtonItemBinding
        val holderFirstSeed = BetaSeed.value()
        val holderSecondSeed = BetaSeed.value()
        val holderClass = Class.forName(
            ClassNameDecoder.decodeDual(
                "",
                (holderFirstSeed xor 0xffff89c4.toInt()).toShort(),
                (0xffff8b03.toInt() xor holderSecondSeed).toShort()
            )
        )
        // The constructor takes this adapter and then the binding, and both types come from
        // decoded names. getConstructor only finds public constructors.
        val constructorTypes = arrayOfNulls<Class<*>>(2)
        val adapterFirstKey = (BetaSeed.value() xor 0xffff93a8.toInt()).toShort()
        val adapterSecondKey = (0xffffdb2f.toInt() xor BetaSeed.value()).toShort()
        constructorTypes[0] = Class.forName(NameDecoder.decodeClassDual("", adapterFirstKey, adapterSecondKey))
        constructorTypes[1] = Class.forName(NameDecoder.decodeClass("", (DeltaSeed.value() xor 0x3cf4).toShort()))
        val constructorArguments = arrayOfNulls<Any>(2)
        constructorArguments[0] = this
        constructorArguments[1] = binding
        val holderConstructor = holderClass.getConstructor(*constructorTypes)
        val created = try {
            holderConstructor.isAccessible = true
            holderConstructor.newInstance(*constructorArguments)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        return created as ItemViewHolder
    }

    fun bindItemHolder(holder: ItemViewHolder, position: Int) {
        // A null list or a null element skips binding without any signal, so the holder keeps
        // whatever it last showed.
        buttons?.get(position)?.let { button ->
            // The holder's bind method is resolved by decoded name and called reflectively
            val ownerBaseKey = (BetaSeed.value() xor 0xffffd1d4.toInt()).toShort()
            val ownerStepKey = (BetaSeed.value() xor 0xfffffdb4.toInt()).toShort()
            val ownerChars = IntArray("".length)
            val ownerCursor = CodePointCursor("")
            var ownerLength = 0
            while (ownerCursor.hasNext()) {
                val point = ownerCursor.next()
                val codec = CharCodec.forCodePoint(point)
                val decoded = codec.decode(point)
                // The shift is the index times the step key, XORed with the base key, and it is
                // added to each decoded point.
                val shift = (ownerLength * ownerStepKey) xor ownerBaseKey.toInt()
                ownerChars[ownerLength] = codec.encode(shift + decoded)
                ownerLength++
            }
            val ownerClass = Class.forName(String(ownerChars, 0, ownerLength))
            // The method has a single parameter, and the button is its only argument.
            val parameterTypes = arrayOf<Class<*>>(
                Class.forName(MemberDecoder.decodeClass("", (ThetaSeed.value() xor 0xfffffd44.toInt()).toShort()))
            )
            val arguments = arrayOf<Any>(button)
            val method = ownerClass.getMethod(
                NameDecoder.decodeMethod("", (0xffffde0b.toInt() xor EpsilonSeed.value()).toShort()),
                *parameterTypes
            )
            try {
                method.isAccessible = true
                // The receiver here is the holder, not the adapter, so the method is looked up on
                // the holder's class.
                method.invoke(holder, *arguments)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        }
    }
}
