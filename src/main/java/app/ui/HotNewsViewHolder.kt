/*
 * Binds a list of HotNews items to a NewsCarouselView inside a RecyclerView row, and finds every
 * class and method it uses by name at runtime. Construction finds the carousel view and builds a
 * HotNewsPresenter around the owning DealsAdapter. bindHotNews then uses reflection to pass the
 * list to the view's item setter and to register that presenter as the view's listener. Each name
 * is rebuilt by shifting code points with keys derived from the *Source values. Exceptions thrown
 * inside reflective calls are unwrapped and rethrown as their original cause.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import tw.com.eldevan.www.familymark.api.family.response.HotNews

class HotNewsViewHolder(
    dealsAdapter: DealsAdapter,
    view: View
) : RecyclerView.ViewHolder(view) {

    /**
     * The view id is BiasSource.value() XORed with a constant, so findViewById succeeds only when
     * that source yields the expected id.
     */
    private val newsView: NewsCarouselView =
        view.findViewById(BiasSource.value() xor (0x2cab2508 xor 0x73d91b8e))

    // The presenter is created reflectively from class names decoded at runtime
    private val presenter: HotNewsPresenter = run {
        val classKey = ShiftSource.value() xor (0x2d45c7be xor 0x4b1fc802)
        // nameShift and nameOffset are cut to 16 bits by toShort, so only the low 16 bits of each
        // XOR affect the decoding.
        val nameShift = (SaltSource.value() xor classKey).toShort()
        val nameOffset =
            (SaltSource.value() xor (0x646130a5 xor 0x549a4ef4 xor 0xcf048eed.toInt())).toShort()
        val classCodePoints = IntArray("".length)
        val classReader = CodePointReader("")
        var classLength = 0
        // Each output code point is the input minus nameShift, its index and nameOffset, in the
        // mapper's value space, so the shift grows by one per character; index 2 is moved down by
        // nameShift + 2 + nameOffset.
        while (classReader.hasNext()) {
            val codePoint = classReader.next()
            val mapper = CharMapper.forCodePoint(codePoint)
            classCodePoints[classLength] =
                mapper.fromValue(mapper.toValue(codePoint) - (nameShift + classLength) - nameOffset)
            classLength++
        }
        val presenterClass = Class.forName(String(classCodePoints, 0, classLength))

        val saltMask = SaltSource.value()
        // SaltSource is read once into saltMask, and the result is truncated to 16 bits.
        val paramShift = (SeedSource.value() xor (0x41bceb67 xor saltMask)).toShort()
        val paramCodePoints = IntArray("".length)
        val paramReader = CodePointReader("")
        var paramLength = 0
        // Unlike the loop above, this one adds to each code point: position i moves up by
        // paramShift + i.
        while (paramReader.hasNext()) {
            val codePoint = paramReader.next()
            val mapper = CharMapper.forCodePoint(codePoint)
            paramCodePoints[paramLength] =
                mapper.fromValue((paramShift + paramLength) + mapper.toValue(codePoint))
            paramLength++
        }
        val adapterClass = Class.forName(String(paramCodePoints, 0, paramLength))

        // The presenter class must declare a constructor whose single parameter is exactly
        // adapterClass, or NoSuchMethodException is thrown; setting isAccessible allows a
        // non-public constructor to be called.
        val presenterConstructor: Constructor<*> = presenterClass.getDeclaredConstructor(adapterClass)
        val instance = try {
            presenterConstructor.isAccessible = true
            presenterConstructor.newInstance(dealsAdapter)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // Throws ClassCastException if the loaded class is not a HotNewsPresenter.
        instance as HotNewsPresenter
    }

    fun bindHotNews(hotNews: List<HotNews>) {
        val viewClass = Class.forName(
            SingleKeyCodec.decodeMasked(
                "",
                (SaltSource.value() xor (0x3d0d37d6 xor 0x834e78ac.toInt()) xor ShiftSource.value()).toShort()
            )
        )

        val tweak = TweakSource.value()
        val padMask = PadSource.value() xor 0x4481020e
        // listOffset and listStep are 16-bit values that feed the per-character key in the loop
        // below.
        val listOffset = (ShiftSource.value() xor (tweak xor 0x950843fc.toInt())).toShort()
        val listStep = (ShiftSource.value() xor padMask).toShort()
        val listCodePoints = IntArray("".length)
        val listReader = CodePointReader("")
        var listLength = 0
        // Each character subtracts a KeyTable entry, chosen by index modulo the table size, XORed
        // with index * listStep + listOffset; index 3 uses keys[3 % size] xor (3 * listStep +
        // listOffset).
        while (listReader.hasNext()) {
            val codePoint = listReader.next()
            val mapper = CharMapper.forCodePoint(codePoint)
            val keyShort = KeyTable.keys[listLength % KeyTable.keys.size]
            listCodePoints[listLength] = mapper.fromValue(
                mapper.toValue(codePoint) - (keyShort.toInt() xor (listLength * listStep + listOffset))
            )
            listLength++
        }
        val listClass = Class.forName(String(listCodePoints, 0, listLength))

        val setterName = SingleKeyCodec.decodeRotated(
            "",
            ((0x590e05a3 xor 0x79c6194f xor 0xdf37f2a0.toInt()) xor MaskSource.value()).toShort()
        )
        // getMethod finds only public methods, inherited ones included, whose one parameter type
        // is exactly listClass.
        val setItemsMethod: Method = viewClass.getMethod(setterName, listClass)
        try {
            setItemsMethod.isAccessible = true
            setItemsMethod.invoke(newsView, hotNews)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }

        val listenerOffset =
            (BiasSource.value() xor (0x1aaeeeb1 xor 0x4e810fcf xor 0x542f8541)).toShort()
        val listenerStep =
            (BiasSource.value() xor (0x1654d9b5 xor 0x52646258 xor 0x4430c0ec)).toShort()
        val ownerCodePoints = IntArray("".length)
        val ownerReader = CodePointReader("")
        var ownerLength = 0
        // Here the key has no table lookup: each code point is reduced by listenerOffset XOR
        // (index * listenerStep).
        while (ownerReader.hasNext()) {
            val codePoint = ownerReader.next()
            val mapper = CharMapper.forCodePoint(codePoint)
            ownerCodePoints[ownerLength] = mapper.fromValue(
                mapper.toValue(codePoint) - (listenerOffset.toInt() xor (ownerLength * listenerStep))
            )
            ownerLength++
        }
        // The listener setter is looked up on this class rather than on viewClass, yet it is
        // invoked on newsView, so newsView must be an instance of it or invoke throws
        // IllegalArgumentException.
        val listenerOwnerClass = Class.forName(String(ownerCodePoints, 0, ownerLength))

        val listenerMask = 0x2c31220b xor 0x546c49d
        // Both 16-bit keys for DoubleKeyCodec combine OffsetSource with fixed arithmetic, so
        // changing that source changes the resolved listener type.
        val listenerClass = Class.forName(
            DoubleKeyCodec.decodeMixed(
                "",
                (OffsetSource.value() xor (listenerMask xor 0xd6882f40.toInt())).toShort(),
                (OffsetSource.value() xor
                    ((-1993657528).inv() and 0x76d4d4c1 or (1993659585.inv() and 0x892b3348.toInt()))).toShort()
            )
        )

        // Both keys for the setter name derive from BiasSource, and the setter's single parameter
        // must be exactly listenerClass.
        val setListenerMethod: Method = listenerOwnerClass.getMethod(
            KeyPairCodec.decodePaired(
                "",
                (BiasSource.value() xor (0x1ec69bbe xor 0x2499b1c xor 0x1c8f473b)).toShort(),
                ((0x22ce530b xor 0x22ce5aab) xor BiasSource.value()).toShort()
            ),
            listenerClass
        )
        try {
            setListenerMethod.isAccessible = true
            // presenter must be an instance of listenerClass, or invoke throws
            // IllegalArgumentException.
            setListenerMethod.invoke(newsView, presenter)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }

}
