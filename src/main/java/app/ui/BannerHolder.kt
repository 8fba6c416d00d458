/*
 * A RecyclerView view holder for a banner row. Its constructor resolves the binding's root view,
 * builds a BannerViewAdapter that wraps the HomeAdapter, installs it on the binding's bannerView,
 * and switches one boolean option on. setBanners passes a non-null list and 0 to the banner view;
 * for a null list it sets the view's visibility instead. refreshView calls a no-argument method on
 * the view. Every class and method name is rebuilt at run time from literals with codec helpers
 * and seed values, then called by reflection.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.InvocationTargetException
import tw.com.eldevan.www.familymark.api.family.response.BannerData
import tw.com.eldevan.www.familymark.adapter.HomeAdapter

/**
 * rootOf is evaluated as the superclass constructor argument, so it runs before this init block
 * and can use only the binding parameter.
 */
class BannerHolder(
    private val adapter: HomeAdapter,
    private val binding: BannerItemBinding
) : RecyclerView.ViewHolder(rootOf(binding)) {

    init {
        val bannerView = binding.bannerView

        // Create the banner view's adapter around the home adapter and attach it by reflection
        val adapterMask = 0x380347a0 xor 0x4e8de133
        // The class name comes from ClassNameDecoder, keyed by XorSeed and fixed masks. The class
        // must declare a constructor that takes the owner class resolved below.
        val adapterClass = Class.forName(
            ClassNameDecoder.unwrap(
                "",
                (XorSeed.value() xor ((1989078166.inv() and adapterMask) or (adapterMask.inv() and 0x768eec96))).toShort()
            )
        )
        val ownerMask = ((-2014166581).inv() and 0x780d9234) or (2014155316.inv() and 0x87f241cb.toInt())
        val ownerKey = (SaltSeed.value() xor ownerMask).toShort()
        val ownerName = IntArray("".length)
        val ownerReader = CodePointReader("")
        var ownerLength = 0
        while (ownerReader.hasNext()) {
            val codePoint = ownerReader.next()
            val codec = CharCodec.forCodePoint(codePoint)
            val value = codec.toValue(codePoint)
            // Each code point is raised by three times ownerKey plus its position. At position 2,
            // for example, the shift is 3·ownerKey + 2.
            val shift = ownerKey + ownerKey + ownerKey + ownerLength
            ownerName[ownerLength] = codec.fromValue(shift + value)
            ownerLength++
        }
        val ownerClass = Class.forName(String(ownerName, 0, ownerLength))
        // getDeclaredConstructor also finds non-public constructors. Setting isAccessible lets
        // newInstance call them.
        val adapterConstructor = adapterClass.getDeclaredConstructor(ownerClass)
        val created = try {
            adapterConstructor.isAccessible = true
            adapterConstructor.newInstance(adapter)
        } catch (e: InvocationTargetException) {
            // Rethrows the constructor's own exception rather than the reflective wrapper, so
            // callers see the real failure. The later catch blocks do the same.
            throw e.cause!!
        }
        // The new instance must be a BannerViewAdapter, or the cast throws ClassCastException.
        val viewAdapter = created as BannerViewAdapter

        val setterMask = 0x86d59db xor 0xf792f59b.toInt()
        val setterSeed = CipherSeed.value()
        val setterOwner = Class.forName(
            KeyPairCodec.restore(
                "",
                (setterMask xor setterSeed).toShort(),
                (CipherSeed.value() xor (0x584d8cf4 xor 0xa7b255a0.toInt())).toShort()
            )
        )
        val paramBase = (879158277.inv() and 0x159ed162) or (362729826.inv() and 0x3466e405)
        val paramMask = (paramBase or 0x21f86fce) and (paramBase.inv() or 569929678.inv())
        val paramType = Class.forName(StringCodec.decodeWithKey("", (XorSeed.value() xor paramMask).toShort()))
        // Looks up a public one-argument method whose parameter is paramType and calls it on
        // bannerView with the adapter. paramType must therefore accept a BannerViewAdapter.
        val setter = setterOwner.getMethod(
            TextCodec.unmaskWithKeys(
                "",
                (KeySeed.value() xor ((0x324a5289 or 0xcdb58c2e.toInt()) and (843731593.inv() or (-843740114).inv()))).toShort(),
                (KeySeed.value() xor (((1191813873.inv() and 0x585446c3) or (1481918147.inv() and 0x4709a2f1)) xor 0xe0a230b5.toInt())).toShort()
            ),
            paramType
        )
        try {
            setter.isAccessible = true
            setter.invoke(bannerView, viewAdapter)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }

        // Switch a boolean option of the banner view on
        val flagBase = (0x3e1e10df or 0x6b346c52) and (1042157791.inv() or 1798597714.inv())
        val flagMask = ((-1428831066).inv() and flagBase) or (flagBase.inv() and 0xaad5c4a6.toInt())
        val flagSecondMask = (0x652bcd8a or 0x9ad425d4.toInt()) and (1697369482.inv() or (-1697372716).inv())
        val flagSeed = MixSeed.value()
        val flagSecondSeed = MixSeed.value()
        val flagOwner = Class.forName(
            KeyPairCodec.recover(
                "",
                (flagSeed xor flagMask).toShort(),
                (flagSecondMask xor flagSecondSeed).toShort()
            )
        )
        val flagKeyBase = (0x76d0a9b1 or 0x74c3134a) and (1993386417.inv() or 1958941514.inv())
        val flagNameMask = ((-114885271).inv() and 0x6d94a6e) or (114903662.inv() and 0xf926fd69.toInt())
        val flagOffset = (KeySeed.value() xor ((flagKeyBase or 0xfdec60f8.toInt()) and (flagKeyBase.inv() or (-34840328).inv()))).toShort()
        val flagShift = (KeySeed.value() xor flagNameMask).toShort()
        val flagName = IntArray("".length)
        val flagReader = CodePointReader("")
        var flagLength = 0
        while (flagReader.hasNext()) {
            val codePoint = flagReader.next()
            val codec = CharCodec.forCodePoint(codePoint)
            val value = codec.toValue(codePoint)
            // Each code point moves by flagOffset plus its position, minus flagShift. At position
            // 3 the change is flagOffset + 3 − flagShift.
            val step = flagOffset + flagLength
            flagName[flagLength] = codec.fromValue(step + value - flagShift)
            flagLength++
        }
        // Boolean.TYPE selects the overload that takes a primitive boolean, not one that takes
        // java.lang.Boolean.
        val flagSetter = flagOwner.getMethod(String(flagName, 0, flagLength), java.lang.Boolean.TYPE)
        try {
            flagSetter.isAccessible = true
            flagSetter.invoke(bannerView, true)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }

    fun getBinding(): BannerItemBinding {
        return binding
    }

    fun setBanners(adArray: List<BannerData>?) {
        if (adArray != null) {
            val bannerView = binding.bannerView
            // Null entries are dropped first, so the banner view receives only non-null
            // BannerData.
            val banners = adArray.filterNotNull()
            val ownerBase = (1783130134.inv() and 0x2794d65b) or (664065627.inv() and 0x6a486816)
            val ownerMask = (1306324151.inv() and ownerBase) or (ownerBase.inv() and 0x4ddcecb7)
            val ownerSeed = ShiftSeed.value()
            val ownerClass = Class.forName(TextCodec.unscrambleWithKey("", (ownerSeed xor ownerMask).toShort()))
            val countSeed = MaskSeed.value()
            // The array size comes from MaskSeed mixed with a mask. Slots 0 and 1 are filled
            // below, so a size under two throws ArrayIndexOutOfBoundsException.
            val parameterTypes = arrayOfNulls<Class<*>>(((-1149330912).inv() and countSeed) or (countSeed.inv() and 0xbb7e9a20.toInt()))
            val listBase = 0x6d5668aa xor 0x4c0daee4
            val listMask = (listBase or 0xdea401e2.toInt()) and (listBase.inv() or (-559676958).inv())
            val listKey = (listMask xor OffsetSeed.value()).toShort()
            val listName = IntArray("".length)
            val listReader = CodePointReader("")
            var listLength = 0
            while (listReader.hasNext()) {
                val codePoint = listReader.next()
                val codec = CharCodec.forCodePoint(codePoint)
                val value = codec.toValue(codePoint)
                // Each code point is raised by listKey XOR its position. At position 1 the offset
                // is listKey xor 1.
                listName[listLength] = codec.fromValue((listKey.toInt() xor listLength) + value)
                listLength++
            }
            parameterTypes[0] = Class.forName(String(listName, 0, listLength))
            // Integer.TYPE matches a primitive int parameter, which pairs with the 0 placed in
            // args[1].
            parameterTypes[1] = Integer.TYPE
            // Same size rule as parameterTypes: the computed size must be at least two for both
            // slots to be filled.
            val args = arrayOfNulls<Any>(OffsetSeed.value() xor 0x491ec2b3)
            args[0] = banners
            args[1] = 0
            val nameSeed = MixSeed.value()
            val nameMask = ((-451890489).inv() and 0x5b53a85e) or (1532209246.inv() and 0xe510b2c7.toInt())
            val nameOffset = (KeySeed.value() xor (((0x5b613d94 or 0x7728a3f0) and (1533099412.inv() or 1999152112.inv())) xor 0xd3b65c0c.toInt())).toShort()
            val nameStep = (KeySeed.value() xor (nameMask xor nameSeed)).toShort()
            val methodName = IntArray("".length)
            val nameReader = CodePointReader("")
            var nameLength = 0
            while (nameReader.hasNext()) {
                val codePoint = nameReader.next()
                val codec = CharCodec.forCodePoint(codePoint)
                // The offset is the position times nameStep, XORed with nameOffset. At position 0
                // it reduces to nameOffset alone.
                methodName[nameLength] = codec.fromValue(((nameLength * nameStep) xor nameOffset.toInt()) + codec.toValue(codePoint))
                nameLength++
            }
            // getMethod sees only public methods, inherited ones included. The spread operator
            // passes both parameter types.
            val method = ownerClass.getMethod(String(methodName, 0, nameLength), *parameterTypes)
            try {
                method.isAccessible = true
                method.invoke(bannerView, *args)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        } else {
            val bannerView = binding.bannerView
            // With no list, nothing is passed to the banner view. Its visibility is set to a value
            // derived from ShiftSeed and a constant.
            bannerView.visibility = ShiftSeed.value() xor (0x6aa8c1a4 xor 0x13b3b530)
        }
    }

    /**
     * Looks up a no-argument method on the banner view's class and calls it. If that method fails,
     * its own exception propagates.
     */
    fun refreshView() {
        val bannerView = binding.bannerView
        val ownerMask = SaltSeed.value() xor 0x95086339.toInt()
        val ownerClass = Class.forName(NameDecoder.decipher("", (CipherSeed.value() xor ownerMask).toShort()))
        val nameBase = 0x27035b70 xor 0x73d33666
        val nameMask = (nameBase or 0x54d04c63) and (nameBase.inv() or 1422937187.inv())
        val nameKey = (nameMask xor ShiftSeed.value()).toShort()
        val methodName = IntArray("".length)
        val reader = CodePointReader("")
        var length = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CharCodec.forCodePoint(codePoint)
            val value = codec.toValue(codePoint)
            // Each code point is raised by twice nameKey plus its position. At position 4, for
            // example, the offset is 2·nameKey + 4.
            methodName[length] = codec.fromValue(nameKey + nameKey + length + value)
            length++
        }
        val method = ownerClass.getMethod(String(methodName, 0, length))
        try {
            method.isAccessible = true
            method.invoke(bannerView)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }

    companion object {
        // Looks up the binding's root view by reflection
        private fun rootOf(binding: BannerItemBinding): View {
            // Resolves the binding class and its no-argument root getter from keys built out of
            // ShiftSeed, XorSeed, MaskSeed and KeySeed.
            val classMask = 0x4ebbada7 xor 0x37a0cfed
            val classSeed = ShiftSeed.value()
            val bindingClass = Class.forName(
                TextCodec.unmaskWithKey("", (XorSeed.value() xor (classSeed xor classMask)).toShort())
            )
            val firstMask = 0x58b14137 xor 0xa74eba63.toInt()
            val secondMask = MaskSeed.value() xor 0x44815fc3
            val firstSeed = KeySeed.value()
            val rootGetter = bindingClass.getMethod(
                KeyPairCodec.reveal(
                    "",
                    (firstSeed xor firstMask).toShort(),
                    (KeySeed.value() xor secondMask).toShort()
                )
            )
            val root = try {
                rootGetter.isAccessible = true
                rootGetter.invoke(binding)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // The root is cast to BannerView and becomes itemView. A root of any other type throws
            // ClassCastException.
            return root as BannerView
        }
    }
}
