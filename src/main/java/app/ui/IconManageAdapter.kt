/*
 * Displays a list of icon buttons in a RecyclerView, reaching the binding, holder and content
 * classes through reflection. updateContent pulls the button list out of an IconContent, stores it
 * with the new state and redraws every row. onCreateViewHolder inflates a binding and builds a
 * holder around this adapter and that binding. onBindViewHolder then calls a one-int method on the
 * holder, passing the row position. Until updateContent has run, buttonList is null and the
 * adapter reports zero rows.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.lang.reflect.InvocationTargetException

import tw.com.eldevan.www.familymark.api.family.response.newresponse.IconContent
import tw.com.eldevan.www.familymark.api.family.response.newresponse.IconManageButtonList

class IconManageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until updateContent runs; getItemCount counts null as empty.
     */
    var buttonList: List<IconManageButtonList>? = null

    var listener: IconButtonHandler? = null

    /**
     * Starts as InitialState and is replaced on every updateContent call.
     */
    var state: PrivateConstructorBase = InitialState

    @Suppress("UNCHECKED_CAST")
    @Throws(Throwable::class)
    fun updateContent(state: PrivateConstructorBase, buttonState: IconContent?) {
        val list: List<IconManageButtonList>
        // A null buttonState leaves the adapter with an empty list rather than the previous one.
        if (buttonState != null) {
            // The button list is read reflectively; class and member names are decoded at runtime
            val classKey = ((PadSeed.value() xor -1794634020) xor MaskSeed.value()).toShort()
            val classChars = IntArray("".length)
            val classCursor = CharCursor("")
            var classLength = 0
            while (classCursor.hasMore()) {
                val c = classCursor.nextChar()
                val codec = CharCodec.forChar(c)
                val code = codec.toCode(c)
                // Each output code is the input code plus twice the key plus the index; for key 3,
                // index 2 and code 100 this gives 108.
                classChars[classLength] = codec.fromCode(classKey + classKey + classLength + code)
                classLength++
            }
            val contentClass = Class.forName(String(classChars, 0, classLength))
            val method = contentClass.getMethod(
                ShiftDecoder.unshift("", (-30142 xor ShiftSeed.value()).toShort())
            )
            val result: Any?
            try {
                method.isAccessible = true
                // Called with no arguments, so the method found above must take no parameters.
                result = method.invoke(buttonState)
            } catch (e: InvocationTargetException) {
                // Unwrapping the cause means callers see the exception the getter threw, not the
                // reflection wrapper.
                throw e.cause!!
            }
            // The cast is unchecked, so element types are not verified here, and a null result
            // becomes an empty list.
            list = (result as List<IconManageButtonList>?) ?: emptyList()
        } else {
            list = emptyList()
        }
        // The list and state are stored before notifyDataSetChanged, so any rebind it starts reads
        // the new values.
        this.buttonList = list
        this.state = state
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Binding class: inflated through its static (LayoutInflater, ViewGroup, boolean) method
        val bindingSeed = KeySeed.value() xor -2031813380
        val bindingFirst = (bindingSeed xor SaltSeed.value()).toShort()
        val bindingSecond = (SaltSeed.value() xor -25096).toShort()
        val bindingChars = IntArray("".length)
        val bindingCursor = CharCursor("")
        var bindingLength = 0
        while (bindingCursor.hasMore()) {
            val c = bindingCursor.nextChar()
            val codec = CharCodec.forChar(c)
            bindingChars[bindingLength] =
                codec.fromCode(codec.toCode(c) - (bindingFirst + bindingLength) - bindingSecond)
            bindingLength++
        }
        val bindingClass = Class.forName(String(bindingChars, 0, bindingLength))
        val inflateTypes = arrayOfNulls<Class<*>>(3)
        inflateTypes[0] = Class.forName(ShortKeyDecoder.reveal("", (MaskSeed.value() xor -12621).toShort()))
        val paramSeed = KeySeed.value()
        inflateTypes[1] = Class.forName(
            MaskDecoder.unmask("", (KeySeed.value() xor (paramSeed xor 0x791b4288)).toShort())
        )
        inflateTypes[2] = Boolean::class.javaPrimitiveType
        // The length comes from a seed, and the three writes below need it to be at least three.
        val inflateArgs = arrayOfNulls<Any>(SizeSeed.value() xor 0x491ec2b2)
        inflateArgs[0] = inflater
        inflateArgs[1] = parent
        // False keeps the inflated view detached from parent, because RecyclerView attaches item
        // views itself.
        inflateArgs[2] = false
        val inflateMethod = bindingClass.getDeclaredMethod(
            OffsetDecoder.restorePair(
                "",
                (SizeSeed.value() xor -19892).toShort(),
                (SizeSeed.value() xor -13410).toShort()
            ),
            *inflateTypes
        )
        val inflated: Any?
        try {
            inflateMethod.isAccessible = true
            // The receiver is null, so the inflate method must be static.
            inflated = inflateMethod.invoke(null, *inflateArgs)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // A result that is not an IconItemBinding throws ClassCastException here.
        val binding = inflated as IconItemBinding

        // Holder class: built from (adapter, binding)
        val holderClass = Class.forName(
            ShiftDecoder.unshiftPair(
                "",
                (OffsetSeed.value() xor 25967).toShort(),
                (OffsetSeed.value() xor 4487).toShort()
            )
        )
        val holderTypes = arrayOfNulls<Class<*>>(2)
        // These two keys drive the loop below: each code has the first key plus its index
        // subtracted, then the second key added.
        val adapterFirst = (SaltSeed.value() xor -27397).toShort()
        val adapterSecond = (SaltSeed.value() xor -13317).toShort()
        val adapterChars = IntArray("".length)
        val adapterCursor = CharCursor("")
        var adapterLength = 0
        while (adapterCursor.hasMore()) {
            val c = adapterCursor.nextChar()
            val codec = CharCodec.forChar(c)
            val shifted = codec.toCode(c) - (adapterFirst + adapterLength)
            adapterChars[adapterLength] = codec.fromCode(shifted + adapterSecond)
            adapterLength++
        }
        holderTypes[0] = Class.forName(String(adapterChars, 0, adapterLength))
        holderTypes[1] = Class.forName(
            PairKeyDecoder.unpackPair(
                "",
                (SizeSeed.value() xor -2135).toShort(),
                (SizeSeed.value() xor -11868).toShort()
            )
        )
        val holderArgs = arrayOfNulls<Any>(2)
        // The holder receives this adapter as its first constructor argument and the fresh binding
        // as its second.
        holderArgs[0] = this
        holderArgs[1] = binding
        // getConstructor matches only public constructors, and the parameter types must match
        // holderTypes exactly.
        val constructor = holderClass.getConstructor(*holderTypes)
        val holder: Any?
        try {
            constructor.isAccessible = true
            holder = constructor.newInstance(*holderArgs)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        return holder as RecyclerView.ViewHolder
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        return buttonList?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder of any other type throws ClassCastException before any reflection is done.
        val iconHolder = holder as IconViewHolder
        val classFirst = (KeySeed.value() xor 23550).toShort()
        val holderClass = Class.forName(
            ShortKeyDecoder.revealPair("", classFirst, (KeySeed.value() xor 25145).toShort())
        )
        // The primitive int type is needed so that the lookup matches a method declared with an
        // int parameter, not Integer.
        val bindTypes = arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
        val bindArgs = arrayOf<Any?>(position)
        val methodFirst = (KeySeed.value() xor 25846).toShort()
        val method = holderClass.getMethod(
            MaskDecoder.unmaskPair("", methodFirst, (KeySeed.value() xor 7397).toShort()),
            *bindTypes
        )
        try {
            method.isAccessible = true
            // The row position is boxed into bindArgs and unboxed again when the method is
            // invoked.
            method.invoke(iconHolder, *bindArgs)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }
}
