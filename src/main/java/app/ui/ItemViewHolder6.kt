/*
 * A RecyclerView view holder that keeps a PagerLayout found in its item view and, on each bind,
 * passes that layout a list of strings and the adapter's selected index, then registers a listener
 * on it. Every class name, method name and view id used is computed at run time from fixed masks
 * and the values of the Source objects, and is then resolved through reflection. The listener is
 * built once in init from the adapter and reused by every bind, so bindItems relies on
 * construction having finished.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.InvocationTargetException

/**
 * ViewHolder，持有 PagerLayout，並以反射將清單、選取位置與監聽器交給它。
 */
class ItemViewHolder6(
    private val adapter: DealsAdapter,
    view: View
) : RecyclerView.ViewHolder(view) {

    private val contentView: PagerLayout = view.findViewById(ShiftSource.value() xor 0x5f723e88)
    
    /**
     * Assigned once in init; the cast fails with ClassCastException if the reflectively built
     * instance does not implement PositionListener.
     */
    private val presenter: PositionListener

    init {
        // 以反射建立監聽器，建構參數為 adapter
        val listenerMask = NonceSource.value() xor 0x665a0ea3
        val listenerShiftSeed = ShiftSource.value()
        val listenerShiftMask = 0x41827438 xor 0x9e05fd39.toInt()
        val listenerOffset = (BiasSource.value() xor listenerMask).toShort().toInt()
        val listenerStep = (BiasSource.value() xor (listenerShiftSeed xor listenerShiftMask)).toShort().toInt()
        // Offset and step are narrowed to 16-bit signed values first. Then (index * step) xor
        // offset is subtracted from each character before the class is looked up by name.
        val listenerClass = Class.forName(decodeText("") { value, index ->
            value - ((index * listenerStep) xor listenerOffset)
        })
        val argumentMask = NonceSource.value() xor 0x665a73e7
        val argumentSeed = OffsetSource.value()
        val argumentOffset = (argumentMask xor MaskSource.value()).toShort().toInt()
        val argumentShift = (MaskSource.value() xor (argumentSeed xor 0x44812c8f)).toShort().toInt()
        val argumentType = Class.forName(decodeText("") { value, index ->
            value - (argumentOffset + index) + argumentShift
        })
        // The class needs a declared constructor with exactly one parameter of argumentType,
        // otherwise NoSuchMethodException is thrown; setting isAccessible lets a non-public
        // constructor be called with the adapter.
        val constructor = listenerClass.getDeclaredConstructor(argumentType)
        val instance = try {
            constructor.isAccessible = true
            constructor.newInstance(adapter)
        } catch (reason: InvocationTargetException) {
            // Rethrows the exception raised inside the constructor instead of the reflection
            // wrapper around it.
            throw reason.cause!!
        }
        presenter = instance as PositionListener
    }

    /**
     * 取得內容元件
     */
    fun getContentView(): PagerLayout = contentView

    /**
     * 將清單與 adapter 的選取位置交給內容元件，並設定監聽器
     */
    fun bindItems(imageUrls: List<String>) {
        val pager = contentView
        // Read on every bind, so the pager gets the adapter's selection as it is now, not as it
        // was when the holder was created.
        val selectedIndex = DealsAdapter.getSelectedIndex(adapter)
        val pagerMask = NonceSource.value() xor 0x665a6f6c
        val pagerClass = Class.forName(StringUnmasker.decode("", (MaskSource.value() xor pagerMask).toShort()))
        // The two parameter types, a class resolved by name and primitive int, must line up in
        // order with the two arguments stored below.
        val itemTypes = arrayOfNulls<Class<*>>(2)
        val listTypeMask = PadSource.value() xor 0x86e4ac5e.toInt()
        itemTypes[0] = Class.forName(SymbolDecoder.decode("", (SaltSource.value() xor listTypeMask).toShort()))
        itemTypes[1] = Int::class.java
        // The computed size must be at least 2 for the two stores below. It must also equal the
        // method's parameter count, or invoke throws IllegalArgumentException.
        val itemArgs = arrayOfNulls<Any>(MaskSource.value() xor 0x6af7b65c)
        itemArgs[0] = imageUrls
        itemArgs[1] = selectedIndex
        val itemsNameMask = NonceSource.value() xor (0x401afa02 xor 0xd9bf465e.toInt())
        val itemsNameOffset = (PadSource.value() xor itemsNameMask).toShort().toInt()
        // Twice the offset plus the index is subtracted from each character. getMethod only finds
        // public methods, inherited ones included.
        val itemsMethod = pagerClass.getMethod(decodeText("") { value, index ->
            value - (itemsNameOffset + itemsNameOffset + index)
        }, *itemTypes)
        try {
            itemsMethod.isAccessible = true
            itemsMethod.invoke(pager, *itemArgs)
        } catch (reason: InvocationTargetException) {
            throw reason.cause!!
        }
        val listenerTarget = contentView
        val listener = presenter
        val ownerMask = (0x0520b513 xor 0x7b8fc39e) xor 0x8150b472.toInt()
        val ownerOffset = (TweakSource.value() xor ownerMask).toShort().toInt()
        // The setter is looked up on ownerClass but invoked on contentView, so contentView must be
        // an instance of that class.
        val ownerClass = Class.forName(decodeText("") { value, index -> (ownerOffset xor index) + value })
        val listenerTypeMask = (0x3501d409 xor 0x318b3b1e) xor 0xfb751d26.toInt()
        val listenerStepMask = 0x64cee7c7 xor 0x16986c72
        val listenerTypeOffset = (BiasSource.value() xor listenerTypeMask).toShort().toInt()
        val listenerTypeStep = (BiasSource.value() xor (listenerStepMask xor 0x8da933a1.toInt())).toShort().toInt()
        val listenerType = Class.forName(decodeText("") { value, index ->
            ((index * listenerTypeStep) xor listenerTypeOffset) + value
        })
        val listenerMethodMask = 0x2bd89278 xor 0xd42743c8.toInt()
        // The setter takes one parameter of listenerType, and presenter must be assignable to it
        // for invoke to succeed.
        val listenerMethod = ownerClass.getMethod(
            LabelDecoder.decode("", (OffsetSource.value() xor listenerMethodMask).toShort()),
            listenerType
        )
        try {
            listenerMethod.isAccessible = true
            listenerMethod.invoke(listenerTarget, listener)
        } catch (reason: InvocationTargetException) {
            throw reason.cause!!
        }
    }
}

/** 逐一轉換字串的 code point 後重組為字串。 */
private inline fun decodeText(source: String, transform: (value: Int, index: Int) -> Int): String {
    // One slot per UTF-16 unit is always enough, since a code point takes one or two units; only
    // the first index slots become the result.
    val codePoints = IntArray(source.length)
    val reader = CodePointReader(source)
    var index = 0
    while (reader.hasNext()) {
        val codePoint = reader.next()
        val codec = CharCodec.of(codePoint)
        // transform works on the value from codec.toValue, and codec.fromValue maps it back. index
        // counts code points, so a source of three code points yields indexes 0, 1 and 2.
        codePoints[index] = codec.fromValue(transform(codec.toValue(codePoint), index))
        index++
    }
    return String(codePoints, 0, index)
}
