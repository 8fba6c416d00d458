/*
 * Holds a banner view in a RecyclerView row and connects it to the adapter and its data through
 * reflection. On construction it finds the BannerView and builds a listener object from the
 * presenter, using a constructor looked up at runtime. It then attaches that listener to the view
 * by a method that is also resolved at runtime. bindBanners later passes a null-free copy of the
 * banner list, plus an int fixed at 0, to another reflectively found method on the same view.
 * Class and method names are produced at runtime by character-shifting loops or helper calls, so a
 * lookup throws ClassNotFoundException or NoSuchMethodException if a produced name does not match.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.InvocationTargetException
import tw.com.eldevan.www.familymark.api.family.response.BannerData

class BannerViewHolder2(private val presenter: DealsAdapter, view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Assigned once in init; bindBanners uses it as the receiver of its reflective call.
     */
    var playerView: BannerView

    init {
        // The cast throws ClassCastException if the view found under this id is not a BannerView.
        val bannerView = view.findViewById<View>(0x7f0a0110) as BannerView
        playerView = bannerView
        // The binder type, its constructor parameter type and the attaching method are resolved by encoded names
        val m = Class.forName(ArchiveWriter.decodeStringShift("",
            (EntropySource.nextInt() xor (0x21c6fb8c xor 0x6fed5713 xor 0xb1d40686.toInt())).toShort(),
            (EntropySource.nextInt() xor (0x5d688204 xor 0xa2971652.toInt())).toShort()))
        val t1 = Class.forName(run {
            val noise = NoiseSource.nextInt() xor (0x2cdb207e xor 0x685a2012)
            val seed = SeedGenerator.nextInt()
            val step = (SeedGenerator.nextInt() xor noise).toShort().toInt()
            val offset = (SeedGenerator.nextInt() xor (seed xor 0x95082288.toInt())).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var i = 0
            while (reader.hasNext()) {
                val c = reader.next()
                val codec = CharCodec.of(c)
                // Each code point is decoded, shifted by step plus its index minus offset, and
                // re-encoded; for step 5, offset 2, index 1 and value 70 the result is 74. The
                // array is sized by char count, which is never less than the code point count, and
                // i tracks how many slots are filled.
                codes[i] = codec.encode(step + i + codec.decode(c) - offset)
                i++
            }
            String(codes, 0, i)
        })
        // Finds a declared constructor taking exactly one parameter of type t1; presenter must be
        // an instance of t1, or newInstance throws IllegalArgumentException.
        val constructor = m.getDeclaredConstructor(t1)
        val created = try {
            constructor.isAccessible = true
            constructor.newInstance(presenter)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // The created object must implement BannerTapListener, or this cast throws.
        val player = created as BannerTapListener
        val m2 = Class.forName(run {
            val shift = (EntropySource.nextInt() xor (0x7c8548f1 xor 0x4a7719cc xor 0xc90df8cf.toInt())).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var i = 0
            while (reader.hasNext()) {
                val c = reader.next()
                val codec = CharCodec.of(c)
                // Each code point is lowered by shift plus its index.
                codes[i] = codec.encode(codec.decode(c) - (shift + i))
                i++
            }
            String(codes, 0, i)
        })
        val t2 = Class.forName(run {
            val shift = (SeedGenerator2.nextInt2() xor (0x1b74a8d0 xor 0x58674594 xor 0xbcec3ff0.toInt())).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var i = 0
            while (reader.hasNext()) {
                val c = reader.next()
                val codec = CharCodec.of(c)
                // Each code point is raised by twice the shift plus its index.
                codes[i] = codec.encode(shift + shift + i + codec.decode(c))
                i++
            }
            String(codes, 0, i)
        })
        val methodName = run {
            val shift = (EntropySource.nextInt() xor (0x561fd883 xor 0x0f2cf7d1 xor 0xa6cca4cc.toInt())).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var i = 0
            while (reader.hasNext()) {
                val c = reader.next()
                val codec = CharCodec.of(c)
                // Each code point is lowered by twice the shift plus its index.
                codes[i] = codec.encode(codec.decode(c) - (shift + shift + i))
                i++
            }
            String(codes, 0, i)
        }
        // getMethod finds only public methods, inherited ones included; bannerView must be an
        // instance of m2 and player an instance of t2 for invoke to succeed.
        val afas = m2.getMethod(methodName, t2)
        try {
            afas.isAccessible = true
            afas.invoke(bannerView, player)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }


    /**
     * Null entries are dropped, while a null list is passed on as null. Any exception from the
     * target method is rethrown unwrapped, which is why the function declares Throwable.
     */
    @Throws(Throwable::class) fun bindBanners(banners: List<BannerData?>?) {
        val view = playerView
        val list = banners?.filterNotNull()
        val bindBanners = Class.forName(run {
            val mask = RandomSource.nextSeed() xor (0x2f207763 xor 0x99c176d6.toInt())
            val start = (SeedCounter.nextValue() xor mask).toShort().toInt()
            val step = (SeedCounter.nextValue() xor (0x37bae066 xor 0xc8455199.toInt())).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var i = 0
            while (reader.hasNext()) {
                val c = reader.next()
                val codec = CharCodec.of(c)
                // Each code point gets (index times step) xor start added; for step 3, start 4 and
                // index 2, that is 6 xor 4, so 2 is added.
                codes[i] = codec.encode(((i * step) xor start) + codec.decode(c))
                i++
            }
            String(codes, 0, i)
        })
        // The length comes from a runtime value and must be at least 2, since slots 0 and 1 are
        // filled below; the args array has the same need.
        val paramTypes = arrayOfNulls<Class<*>>(EntropySource.nextInt() xor (0x6e9fd11b xor 0xf887d78))
        val seed = EntropySource.nextInt() xor (0x293d31df xor 0xb7d533a8.toInt())
        paramTypes[0] = Class.forName(AssetExtractor.decodeStringMasked("",
            (SeedGenerator2.nextInt2() xor seed).toShort()))
        // The second parameter is primitive int, so the lookup needs javaPrimitiveType; the boxed
        // 0 in args is unboxed on invoke.
        paramTypes[1] = Int::class.javaPrimitiveType
        val args = arrayOfNulls<Any>(SeedCounter.nextValue() xor 0x41bc8e75)
        args[0] = list
        args[1] = 0
        // getMethod matches parameter types exactly, so the class in slot 0 must be the declared
        // parameter type, not a subtype of it.
        val declaredMethod = bindBanners.getMethod(CryptoUtils.decryptStringC("",
            (SeedGenerator.nextInt() xor (0x4172e75e xor 0x5493af55 xor 0xea1ea74d.toInt())).toShort()), *paramTypes)
        try {
            declaredMethod.setAccessible(true)
            declaredMethod.invoke(view, *args)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }
}
