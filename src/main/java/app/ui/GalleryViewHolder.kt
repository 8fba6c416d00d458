/*
 * Binds one gallery cell: for a non-null content item it reads an integer through an accessor
 * found by reflection, and when that integer is 0 it makes the image zoomable and loads into it,
 * with Glide, a string read the same way. Each class and method name used is computed at runtime
 * by the cipher helpers from seed values XORed with constant keys, then looked up with reflection.
 * The constructor gets the root view through rootView before the instance exists. A click on the
 * image invokes a static three-argument method found by reflection, a shape dispatchClick shares,
 * and dispatchClick forwards the position to the listener.
 */
package app.ui

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.aghajari.zoomhelper.ZoomHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import tw.com.eldevan.www.familymark.api.family.response.newresponse.MediaContent

/**
 * The root view is fetched inside the superclass constructor call, so rootView has to be a
 * companion function. It throws ClassCastException if the accessor returns anything but a
 * ConstraintLayout.
 */
class GalleryViewHolder(private var binding: GalleryItemBinding) : RecyclerView.ViewHolder(rootView(binding)) {
    fun getBinding(): GalleryItemBinding {
        return this.binding
    }

    /**
     * Replacing the binding only affects later bind calls; itemView keeps the root taken from the
     * constructor's binding.
     */
    fun setBinding(binding: GalleryItemBinding) {
        this.binding = binding
    }

    /**
     * Null content changes nothing, so a recycled holder keeps its previous image and click
     * listener. The position i and the listener are not stored; the click closure captures them.
     */
    fun bind(i: Int, mediaContent: MediaContent?, itemActionListener: ItemActionListener?) {
        if (mediaContent != null) {
            // Media type lookup through an encoded accessor
            val fieldSeed = FieldSeed.value()
            // Each key is a seed XORed with a constant, and the Int result is cut to a Short
            // before reaching a decoder, so only its low 16 bits take effect.
            val typeKey = fieldSeed xor 0x44812daf
            val methodSeed = MethodSeed.value()
            val contentClass = Class.forName(SymbolCipher.decodeBackward("",
                (methodSeed xor typeKey).toShort(),
                (MethodSeed.value() xor 0xfffffcfc.toInt()).toShort()))
            val valueSeed = ValueSeed.value()
            val typeNameKey = LabelSeed.value() xor 0x99a5b462.toInt()
            val typeFirstKey = (ValueSeed.value() xor (valueSeed xor 0x791b5e90)).toShort()
            val typeSecondSeed = ValueSeed.value()
            val typeMethod: Method = contentClass.getMethod(LiteralCipher.decodePair("", typeFirstKey,
                (typeSecondSeed xor typeNameKey).toShort()), *arrayOf<Class<*>>())
            val type: Any?
            try {
                // Setting isAccessible lets the call go through even when the accessor is not
                // visible to this class. An InvocationTargetException is unwrapped so the
                // accessor's own exception reaches the caller.
                typeMethod.isAccessible = true
                type = typeMethod.invoke(mediaContent, *arrayOf<Any?>())
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // A non-Int result throws ClassCastException. Null or any value other than 0 skips
            // zooming and loading, leaving only the click listener.
            val mediaType = type as Int?
            if (mediaType != null && mediaType == 0) {
                ZoomHelper.addZoomableView(binding.image)
                val rootClass = Class.forName(TokenCipher.decodeMasked("",
                    (ClassSeed.value() xor 0xffffcc3e.toInt()).toShort()))
                val rootKey = 0xffff82f2.toInt()
                val rootSeed = LabelSeed.value()
                val rootMethod: Method = rootClass.getMethod(TokenCipher.decodeShifted("",
                    (rootSeed xor rootKey).toShort()), *arrayOf<Class<*>>())
                val root: Any?
                try {
                    rootMethod.isAccessible = true
                    root = rootMethod.invoke(binding, *arrayOf<Any?>())
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                // The request manager is tied to the context of the binding's root layout, which
                // is fetched again here rather than taken from itemView.
                val manager: RequestManager = Glide.with((root as ConstraintLayout).context)
                val sourceClassKey = (LabelSeed.value() xor 0xffffc5a3.toInt()).toShort()
                val sourceClassCodes = IntArray("".length)
                val sourceClassReader = CodePointReader("")
                var sourceClassIndex = 0
                while (sourceClassReader.hasNext()) {
                    val codePoint = sourceClassReader.next()
                    val codec = CharCodec.forCodePoint(codePoint)
                    val value = codec.decode(codePoint)
                    // Each code point is decoded by the codec chosen for it, shifted by the key
                    // XORed with its index, and then re-encoded. For example, key 0x10 at index 3
                    // gives a shift of 0x13.
                    sourceClassCodes[sourceClassIndex] = codec.encode((sourceClassKey.toInt() xor sourceClassIndex) + value)
                    sourceClassIndex++
                }
                val sourceClass = Class.forName(String(sourceClassCodes, 0, sourceClassIndex))
                val sourceFirstKey = 0xffffdd8b.toInt()
                val sourceSecondKey = 0xffffa088.toInt()
                val sourceFirstSeed = LabelSeed.value()
                val sourceSecondSeed = LabelSeed.value()
                val sourceMethod: Method = sourceClass.getMethod(LiteralCipher.decodeMixed("",
                    (sourceFirstSeed xor sourceFirstKey).toShort(),
                    (sourceSecondSeed xor sourceSecondKey).toShort()), *arrayOf<Class<*>>())
                val source: Any?
                try {
                    sourceMethod.isAccessible = true
                    source = sourceMethod.invoke(mediaContent, *arrayOf<Any?>())
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                // A null string is replaced with an empty one before loading, so Glide always
                // receives a non-null model.
                val sourceValue = source as String?
                manager.load(sourceValue ?: "").into(binding.image)
            }
            // Click handling is routed to a static handler resolved by reflection
            binding.image.setOnClickListener { view ->
                val ownerBaseKey = (MethodSeed.value() xor 0xffffb92c.toInt()).toShort()
                val ownerOffsetKey = (MethodSeed.value() xor 0xffff96c3.toInt()).toShort()
                val ownerCodes = IntArray("".length)
                val ownerReader = CodePointReader("")
                var ownerIndex = 0
                while (ownerReader.hasNext()) {
                    val codePoint = ownerReader.next()
                    val codec = CharCodec.forCodePoint(codePoint)
                    val value = codec.decode(codePoint)
                    // The shift here is base key plus offset key plus index, so consecutive
                    // characters get shifts that differ by one.
                    ownerCodes[ownerIndex] = codec.encode(ownerBaseKey + ownerIndex + value + ownerOffsetKey)
                    ownerIndex++
                }
                val ownerClass = Class.forName(String(ownerCodes, 0, ownerIndex))
                // getDeclaredMethod needs these three types to match the target's parameters
                // exactly: a listener type, a primitive int and a view type.
                val parameterTypes = arrayOfNulls<Class<*>>(3)
                val listenerMethodSeed = MethodSeed.value()
                val listenerTypeKey = listenerMethodSeed xor 0xb6e14d45.toInt()
                val listenerLabelSeed = LabelSeed.value()
                val listenerNameKey = listenerLabelSeed xor 0x665a4280
                val listenerFirstSeed = ClassSeed.value()
                val listenerSecondSeed = ClassSeed.value()
                parameterTypes[0] = Class.forName(TextCipher.decodePair("",
                    (listenerFirstSeed xor listenerTypeKey).toShort(),
                    (listenerSecondSeed xor listenerNameKey).toShort()))
                // javaPrimitiveType yields int rather than Integer, so the target must take a
                // primitive position.
                parameterTypes[1] = Int::class.javaPrimitiveType
                val viewTypeKey = (MethodSeed.value() xor 0xffff9272.toInt()).toShort()
                val viewTypeCodes = IntArray("".length)
                val viewTypeReader = CodePointReader("")
                var viewTypeIndex = 0
                while (viewTypeReader.hasNext()) {
                    val codePoint = viewTypeReader.next()
                    val codec = CharCodec.forCodePoint(codePoint)
                    val value = codec.decode(codePoint)
                    val keys = KeyTable.keys
                    val key = keys[viewTypeIndex % keys.size]
                    val doubledKey = viewTypeKey + viewTypeKey
                    // The table key repeats by index modulo the table size and is XORed with twice
                    // the view key plus the index. For example, table key 5 with a doubled key of
                    // 0x20 at index 2 gives 5 xor 0x22 = 0x27.
                    val mixed = key.toInt() xor (doubledKey + viewTypeIndex)
                    viewTypeCodes[viewTypeIndex] = codec.encode(mixed + value)
                    viewTypeIndex++
                }
                parameterTypes[2] = Class.forName(String(viewTypeCodes, 0, viewTypeIndex))
                val arguments = arrayOfNulls<Any>(3)
                arguments[0] = itemActionListener
                arguments[1] = i
                arguments[2] = view
                val handlerSeed = ValueSeed.value()
                // Unlike getMethod, getDeclaredMethod also finds non-public methods, but only
                // those declared on the owner class itself.
                val handlerMethod: Method = ownerClass.getDeclaredMethod(SymbolCipher.decodeMixed("\t\n",
                    (handlerSeed xor 0x17d4).toShort(),
                    (ValueSeed.value() xor 0x134).toShort()), *parameterTypes)
                try {
                    handlerMethod.isAccessible = true
                    // The receiver is null, so the resolved method must be static; for an instance
                    // method, invoke would throw NullPointerException.
                    handlerMethod.invoke(null, *arguments)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
            }
        }
    }

    companion object {
        @JvmStatic
        private fun dispatchClick(itemActionListener: ItemActionListener?, i: Int, view: View) {
            if (itemActionListener != null) {
                val nameSeed = NameSeed.value()
                val ownerKey = nameSeed xor 0x9508066b.toInt()
                val methodSeed = MethodSeed.value()
                val ownerClass = Class.forName(TextCipher.decodeShifted("", (methodSeed xor ownerKey).toShort()))
                val parameterTypes = arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                val arguments = arrayOf<Any?>(i)
                val nameKey = MethodSeed.value() xor 0xb6e16163.toInt()
                val keySeed = MethodSeed.value()
                // getMethod finds only public methods, inherited ones included, so the listener's
                // target has to be public.
                val method: Method = ownerClass.getMethod(TokenCipher.decodePair("",
                    (TypeSeed.value() xor nameKey).toShort(),
                    (TypeSeed.value() xor (keySeed xor 0xb6e15062.toInt())).toShort()), *parameterTypes)
                try {
                    method.isAccessible = true
                    method.invoke(itemActionListener, *arguments)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
            }
        }

        // Resolves the binding's root layout through an encoded accessor
        private fun rootView(binding: GalleryItemBinding): View {
            val typeSeed = TypeSeed.value()
            val bindingClass = Class.forName(TextCipher.decodeMasked("",
                (TypeSeed.value() xor (typeSeed xor 0x9ee84c23.toInt())).toShort()))
            val nameKey = MethodSeed.value() xor 0xb6e16c6d.toInt()
            val fieldSeed = FieldSeed.value()
            val shiftKey = 0x44816f98
            val nameSeed = NameSeed.value()
            // The accessor takes no arguments and is looked up among the public methods of the
            // resolved binding class.
            val method: Method = bindingClass.getMethod(SymbolCipher.decodeForward("",
                (nameSeed xor nameKey).toShort(),
                (NameSeed.value() xor (shiftKey xor fieldSeed)).toShort()), *arrayOf<Class<*>>())
            val root: Any?
            try {
                method.isAccessible = true
                root = method.invoke(binding, *arrayOf<Any?>())
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            return root as ConstraintLayout
        }
    }
}
