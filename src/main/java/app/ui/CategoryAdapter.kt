/*
 * Supplies RecyclerView rows for a list of Category items in one of two layouts, chosen by
 * isCompactMode. To create a holder, it looks up a binding class, a static factory method and a
 * holder class by names built at run time. It calls the factory with the inflater, the parent and
 * false, then passes the adapter and the resulting binding to the holder's public two-argument
 * constructor. Binding a row looks up a public method that takes an Int on a class resolved at run
 * time and calls it on the holder with the position. Replacing categories redraws every row, while
 * moving selectedPosition redraws only the old and new rows, and only in compact mode.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.InvocationTargetException
import tw.com.eldevan.www.familymark.api.family.response.newresponse.Category

class CategoryAdapter(
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list redraws every row, because no per-item comparison is made; changing the
     * contents of the same list object never reaches this setter, so it sends no notification.
     */
    var categories: List<Category> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Both onCreateViewHolder and onBindViewHolder read this value, and it has no setter logic, so
     * the casts in onBindViewHolder rely on existing holders having been created under the same
     * value.
     */
    var isCompactMode: Boolean = false

    var listener: CategoryCallback? = null

    /**
     * In compact mode the previous and the new row are both redrawn; for example, moving from 2 to
     * 5 calls notifyItemChanged(2) and then notifyItemChanged(5). In grid mode the value is only
     * stored.
     */
    var selectedPosition: Int = 0
        set(value) {
            if(isCompactMode){
                // The old value is captured before assignment so that its row can still be
                // notified after the field changes.
                val oldPosition = field
                field = value
                notifyItemChanged(oldPosition)
                notifyItemChanged(value)
            }else {
                field = value
            }
        }

    // Inflates the item binding and builds the holder through reflection on encoded class and method names.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored, so the layout depends only on isCompactMode when the holder is
        // created.
        return if(isCompactMode) {
            val inflater = LayoutInflater.from(parent.context)
            val verticalClassName =
                OffsetText.decodeOffset("", (BridgeKey.value() xor 0xffffe1c8.toInt()).toShort())
            val verticalClass = Class.forName(verticalClassName)

            // Parameter types and arguments are filled in the same order (two classes, then a
            // primitive boolean), so both arrays must reach at least index 2.
            val classParams = arrayOfNulls<Class<*>>(AnchorKey.value() xor 0x41bc8e74)
            val firstSeed = AnchorKey.value() xor 0xbe43167d.toInt()
            val firstMask = FlareKey.value() xor 0x9ee822e6.toInt()
            // toShort().toInt() keeps only the low 16 bits and sign-extends them; for example,
            // 0x12348001 becomes -32767.
            val firstBase = (DriftKey.value() xor firstSeed).toShort().toInt()
            val firstStep = (DriftKey.value() xor firstMask).toShort().toInt()
            classParams[0] = Class.forName(decodeCodePoints("") { value, index ->
                value - (firstBase + index) - firstStep
            })
            val secondMask = EchoKey.value() xor 0xdf87eef3.toInt()
            val secondBase = (FlareKey.value() xor secondMask).toShort().toInt()
            classParams[1] = Class.forName(decodeCodePoints("") { value, index ->
                secondBase + index + value
            })
            classParams[GroveKey.value() xor 0x791b7492] = Boolean::class.javaPrimitiveType!!

            val params = arrayOfNulls<Any>(AnchorKey.value() xor 0x41bc8e74)
            params[0] = inflater
            params[1] = parent
            params[2] = false

            val methodMask = CrestKey.value() xor 0x44816811
            val methodBase = (CrestKey.value() xor methodMask).toShort().toInt()
            val methodName = decodeCodePoints("") { value, index ->
                methodBase + methodBase + methodBase + index + value
            }
            // getDeclaredMethod matches only a method declared on that class itself with exactly
            // these parameter types, and invoke gets null as its receiver, so the target has to be
            // static.
            val verticalMethod = verticalClass.getDeclaredMethod(methodName, *classParams)
            val binding = (try {
                verticalMethod.isAccessible = true
                verticalMethod.invoke(null, *params)
            } catch (e: InvocationTargetException) {
                // Unwrapping InvocationTargetException rethrows whatever the invoked method threw,
                // so callers see the same exception a direct call would raise.
                throw e.cause!!
            }) as VerticalItemBinding

            val holderOffset = (EchoKey.value() xor 0x17c5).toShort().toInt()
            val holderStep = (EchoKey.value() xor 0x7398).toShort().toInt()
            val holderClass = Class.forName(decodeCodePoints("") { value, index ->
                val keys = KeyTable.keys
                value - (keys[index % keys.size].toInt() xor (index * holderStep + holderOffset))
            })

            // The holder constructor takes the adapter first and the binding second, matching the
            // order of constructorArgs below.
            val constructorParams = arrayOfNulls<Class<*>>(2)
            constructorParams[0] = Class.forName(
                KeyedText.decodeInline("", (AnchorKey.value() xor 0xffffa098.toInt()).toShort())
            )
            val ownerKey = (HarborKey.value() xor 0xfffffdb3.toInt()).toShort().toInt()
            val ownerStep = (HarborKey.value() xor 0xffffeda1.toInt()).toShort().toInt()
            constructorParams[1] = Class.forName(decodeCodePoints("") { value, index ->
                value - ((index * ownerStep) xor ownerKey)
            })
            val constructorArgs = arrayOf<Any?>(this, binding)
            // getConstructor returns only a public constructor whose declared parameter types
            // equal constructorParams exactly; a failed lookup throws NoSuchMethodException out of
            // onCreateViewHolder.
            val constructor = holderClass.getConstructor(*constructorParams)
            val verticalHolder = (try {
                constructor.isAccessible = true
                constructor.newInstance(*constructorArgs)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }) as VerticalViewHolder
            verticalHolder as RecyclerView.ViewHolder

        } else {
            val inflater = LayoutInflater.from(parent.context)
            val gridClassKey = GroveKey.value() xor 0x86e49887.toInt()
            // In grid mode the class name comes from a two-key string decoder instead of the
            // single-key one used in compact mode.
            val gridClassname = ShiftText.decodeStringShift(
                "",
                (AnchorKey.value() xor 0xffff8a34.toInt()).toShort(),
                (AnchorKey.value() xor gridClassKey).toShort()
            )
            val gridClass = Class.forName(gridClassname)

            val classParams = arrayOfNulls<Class<*>>(3)
            val firstMask = EchoKey.value() xor 0xdf8792d9.toInt()
            val firstBase = (HarborKey.value() xor firstMask).toShort().toInt()
            val firstStep = (HarborKey.value() xor 0xffffa208.toInt()).toShort().toInt()
            classParams[0] = Class.forName(decodeCodePoints("") { value, index ->
                firstBase + index + value - firstStep
            })
            val secondMask = AnchorKey.value() xor 0xbe431998.toInt()
            val secondBase = (BridgeKey.value() xor secondMask).toShort().toInt()
            classParams[1] = Class.forName(decodeCodePoints("") { value, index ->
                value - (secondBase + index)
            })
            // The primitive boolean type is used here so the lookup matches a parameter declared
            // as boolean rather than Boolean.
            classParams[2] = Boolean::class.javaPrimitiveType!!

            val params = arrayOfNulls<Any>(EchoKey.value() xor 0x207833a2)
            params[0] = LayoutInflater.from(parent.context).let { inflater }
            params[1] = parent
            params[DriftKey.value() xor 0x6af7b65c] = false

            val nameMask = HarborKey.value() xor 0xb6e143d1.toInt()
            val methodParamPart1_3 = OffsetText.decodeSimple("", (DriftKey.value() xor nameMask).toShort())
            // As in the compact path, this needs a static method declared on gridClass itself,
            // since invoke below passes null as its receiver.
            val method = gridClass.getDeclaredMethod(methodParamPart1_3, *classParams)
            val binding = (try {
                method.isAccessible = true
                method.invoke(null, *params)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }) as GridItemBinding

            val holderBase = (EchoKey.value() xor 0x3fa3).toShort().toInt()
            val holderClass = Class.forName(decodeCodePoints("") { value, index ->
                value - (holderBase + holderBase + index)
            })

            val constructorParams = arrayOfNulls<Class<*>>(2)
            val ownerBase = (EchoKey.value() xor 0x1768).toShort().toInt()
            constructorParams[0] = Class.forName(decodeCodePoints("") { value, index ->
                (ownerBase xor index) + value
            })
            val bindingKey = (BridgeKey.value() xor 0xffffac9d.toInt()).toShort().toInt()
            val bindingStep = (BridgeKey.value() xor 0xffffc06c.toInt()).toShort().toInt()
            constructorParams[1] = Class.forName(decodeCodePoints("") { value, index ->
                ((index * bindingStep) xor bindingKey) + value
            })
            val constructorArgs = arrayOf<Any?>(this, binding)
            val constructor = holderClass.getConstructor(*constructorParams)
            (try {
                constructor.isAccessible = true
                constructor.newInstance(*constructorArgs)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }) as RecyclerView.ViewHolder
        }
    }

    // Calls the holder's bind method, resolved by reflection from encoded names.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(isCompactMode){
            // This cast succeeds only for holders created while isCompactMode was true.
            val listHolder = holder as VerticalViewHolder
            val classMask = DriftKey.value() xor 0x950810ed.toInt()
            val classKey = (HarborKey.value() xor classMask).toShort().toInt()
            val listClassName = decodeCodePoints("") { value, index -> (classKey xor index) + value }
            val listClass = Class.forName(listClassName)

            // The declared parameter type is the primitive int, and the position in methodArgs is
            // boxed and unboxed again by invoke.
            val params = arrayOf(Int::class.java)
            val methodArgs = arrayOf(position)

            val nameMask = AnchorKey.value() xor 0xbe434cf6.toInt()
            val nameBase = (FlareKey.value() xor nameMask).toShort().toInt()
            val nameStep = (FlareKey.value() xor 0xffffbef4.toInt()).toShort().toInt()
            val methodName = decodeCodePoints("") { value, index ->
                ((index * nameStep) xor nameBase) + value
            }
            // Unlike getDeclaredMethod, getMethod finds public methods, including inherited ones,
            // so the method may be declared on a superclass of listClass.
            val method = listClass.getMethod(methodName, *params)
            try {
                method.isAccessible = true
                method.invoke(listHolder, *methodArgs)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        }else {
            // This cast succeeds only for holders created while isCompactMode was false.
            val gridHolder = holder as GridViewHolder
            val listClassName = KeyedText.decodeKeyed("", (CrestKey.value() xor 0xffffffd6.toInt()).toShort())
            val listClass = Class.forName(listClassName)

            val params = arrayOf(Int::class.java)
            val methodArgs = arrayOf(position)

            val nameMask = HarborKey.value() xor 0x491ec708
            val nameKey = (EchoKey.value() xor nameMask).toShort().toInt()
            // Each code point is offset by its index XORed with nameKey, so the same encoded
            // character can decode differently at different positions.
            val methodName = decodeCodePoints("") { value, index -> value - (index xor nameKey) }
            val method = listClass.getMethod(methodName, *params)
            try {
                method.isAccessible = true
                method.invoke(gridHolder, *methodArgs)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        }
    }

    override fun getItemCount(): Int {
        // The row count follows the current categories list, whichever layout is active.
        return categories.size
    }

    // Maps every code point of the encoded text through the given transform of its value and position.
    private inline fun decodeCodePoints(text: String, transform: (value: Int, index: Int) -> Int): String {
        // text.length counts UTF-16 units, which is never fewer than the number of code points, so
        // this array can never overflow.
        val codes = IntArray(text.length)
        val reader = CodePointReader(text)
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CharCodec.forCodePoint(codePoint)
            // Each code point is turned into a numeric value by its codec, transformed together
            // with its code-point index (not its UTF-16 index), and converted back by the same
            // codec.
            codes[count] = codec.fromValue(transform(codec.toValue(codePoint), count))
            count++
        }
        // Only the first count entries are used, so input with surrogate pairs decodes to fewer
        // code points than text.length; for example, three chars that form two code points give a
        // two-code-point string.
        return String(codes, 0, count)
    }

}
