/*
 * Sets up an activity whose layout comes from a view binding, shows the companion's shared bitmap,
 * wires a button, and fills a container with views from a PromoViewBuilder. The classes and
 * members it uses are found by name at run time, each name built by an inline per-code-point loop
 * or a decoder helper from a key that mixes a number-source call with a constant mask. Each member
 * is then called through Java reflection, and InvocationTargetException is unwrapped to its cause.
 * Order matters: the binding exists before its root is fetched, and the builder is built and given
 * the intent's string array before it is asked for views. A boolean intent extra chooses between a
 * landscape path, which ends early after attaching a HostCallback, and a default path that hides
 * or shows the divider and toolbar and adds the builder's default views.
 */
package app.ui

import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import java.lang.reflect.InvocationTargetException
import tw.com.eldevan.www.familymark.util.Utils

/**
 * Activity whose onCreate assembles the whole screen; the only other member is the companion,
 * which holds shared state and a helper that finishes an activity.
 */
class PromoActivity : Activity() {
    /**
     * Holds the binding returned by the reflective inflate call. It is assigned before anything
     * reads it; a read before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ItemViewRefs

    /**
     * Runs every setup step in a fixed order: inflate, set content, call the Utils hook, read
     * extras, bind the image and button, build the PromoViewBuilder, then pick the landscape or
     * default branch.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Captured once and passed to the static inflate method found below.
        val inflater = layoutInflater

        // Classes and members below are resolved reflectively from encoded names
        val bindingClass = run {
            // keyA and keyB each combine a number-source value with a constant mask, so the
            // decoded class name depends on what those calls return.
            val seedA = MersenneRandom.nextInt()
            val maskA = ((-115088478).inv() and 0x7fc70567) or (2143749479.inv() and 0xf923e3a2.toInt())
            // The pattern (a or b) and (a.inv() or b.inv()) equals a xor b. With a = 6 and b = 3:
            // 7 and (2.inv()) gives 5, which is 6 xor 3. The same rewrite recurs throughout this
            // method.
            val keyA = (seedA or maskA) and (seedA.inv() or maskA.inv())
            val seedB = SeedSource.getSeedInt()
            val keyB = (seedB or 0xb6e11260.toInt()) and (seedB.inv() or (-1226763680).inv())
            val first = EntropySource.nextInt()
            val second = EntropySource.nextInt()
            // Throws ClassNotFoundException if the decoded text names no loadable class; nothing
            // here catches it.
            Class.forName(
                ReflectiveLoader.decodeText(
                    "",
                    ((first or keyA) and (first.inv() or keyA.inv())).toShort(),
                    ((second or keyB) and (second.inv() or keyB.inv())).toShort()
                )
            )
        }

        val inflaterClass = run {
            // Truncating with toShort().toInt() keeps the low 16 bits with sign extension, so
            // 0x12348000 becomes -32768. Every key in this method goes through that step.
            val key = (SeedSource.getSeedInt() xor
                (((-1994392980).inv() and 0x76e06832) or (1994418226.inv() and 0x891ffa6c.toInt()))).toShort().toInt()
            // The buffer is sized by the UTF-16 length of the encoded text. That length is never
            // below its code point count, so each write stays in bounds.
            val codePoints = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasMore()) {
                val codePoint = reader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                // Each code point is moved into the codec's value space, shifted down by key plus
                // its position, and mapped back.
                codePoints[count] = codec.toCodePoint(codec.toValue(codePoint) - (key + count))
                // The carry loop adds 1 to count without using plus. Starting from count = 3: sum
                // 2, carry 2; then sum 0, carry 4; then sum 4, carry 0. That gives 4.
                var carry = 1
                while (carry != 0) {
                    val sum = count xor carry
                    carry = (count and carry) shl 1
                    count = sum
                }
            }
            // Only the first count slots are used, so any unused tail of the buffer is ignored.
            Class.forName(String(codePoints, 0, count))
        }

        val inflateName = run {
            val seed = SeedGenerator.nextInt()
            val key = (NoiseSource.nextInt() xor
                ((seed or 0xdf87c99a.toInt()) and (seed.inv() or (-544749158).inv()))).toShort().toInt()
            val codePoints = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasMore()) {
                val codePoint = reader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                var value = codec.toValue(codePoint)
                // (key and key) + (key or key) is key + key, so key = 5 gives 10.
                var sum = (key and key) + (key or key)
                // The carry loop adds the position count to the doubled key.
                var carry = count
                while (carry != 0) {
                    val next = sum xor carry
                    carry = (sum and carry) shl 1
                    sum = next
                }
                // The second carry loop adds the code point's value, so the output is value +
                // 2·key + position.
                while (value != 0) {
                    val next = sum xor value
                    value = (sum and value) shl 1
                    sum = next
                }
                codePoints[count] = codec.toCodePoint(sum)
                // (count and 1) + (count or 1) is count + 1. For count = 2: 0 + 3 = 3.
                count = (count and 1) + (count or 1)
            }
            String(codePoints, 0, count)
        }

        // getDeclaredMethod matches a method declared directly on the binding class that takes
        // exactly the inflater type. It is invoked with a null receiver, so it has to be static.
        val inflateMethod = bindingClass.getDeclaredMethod(inflateName, inflaterClass)
        val inflated = try {
            inflateMethod.isAccessible = true
            inflateMethod.invoke(null, inflater)
        } catch (e: InvocationTargetException) {
            // Rethrows the exception the inflate call itself threw, not the reflection wrapper. If
            // the cause is null, the !! throws NullPointerException instead.
            throw e.cause!!
        }
        // Throws ClassCastException if the reflective result is not an ItemViewRefs.
        binding = inflated as ItemViewRefs

        val rootClass = run {
            // Masks are XORed with two successive RandomSource values to form the two 16-bit keys
            // the helper needs.
            val maskA = 0x51c07f2a xor 0xae3ff951.toInt()
            val maskB = ((0x78c02706 or 0x47144a3c) and (2025858822.inv() or 1192512060.inv())) xor 0xc02bb75b.toInt()
            val first = RandomSource.nextSeed()
            val second = RandomSource.nextSeed()
            Class.forName(
                ReflectiveLoader.decodeTextMixed(
                    "",
                    ((first or maskA) and (first.inv() or maskA.inv())).toShort(),
                    ((second or maskB) and (second.inv() or maskB.inv())).toShort()
                )
            )
        }
        // Decodes the name of the no-argument accessor that returns the binding's root view.
        val rootName = run {
            val base = 0x601ea6f9 xor 0x16961f97
            val mask = (1988660910.inv() and base) or (base.inv() and 0x76888eae)
            val seed = MersenneRandom.nextInt()
            MaskDecoder.decodeMasked("", ((seed or mask) and (seed.inv() or mask.inv())).toShort())
        }
        // getMethod finds only public methods, inherited ones included, and takes no parameter
        // types here.
        val rootMethod = rootClass.getMethod(rootName)
        val root = try {
            rootMethod.isAccessible = true
            // Called on binding, so this step has to come after the assignment above.
            rootMethod.invoke(binding)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // The root must be a RelativeLayout or the cast throws before any content is set.
        setContentView(root as RelativeLayout)

        // Loads the class that declares the method called next with the activity and a float.
        val utilsClass = run {
            val mask = 0x202c81fb xor 0x6123b6a6 xor 0x410f0dcd
            val seed = MersenneRandom.nextInt()
            Class.forName(ReflectiveLoader.decodeTextPlain("", ((seed or mask) and (seed.inv() or mask.inv())).toShort()))
        }
        // Only indexes 0 and 1 are filled, with a decoded class and the primitive float type, in
        // the order the target method declares them.
        val utilsParamTypes = run {
            val sizeMask = (0x2892a939 or 0x6a9f18b1) and (680700217.inv() or 1788811441.inv())
            val types = arrayOfNulls<Class<*>>((1108193674.inv() and sizeMask) or (sizeMask.inv() and 0x420db18a))
            val mask = ((0x34f50556 or 0x7fc90e25) and (888472918.inv() or 2143882789.inv())) xor 0xb4c38b76.toInt()
            val seed = DriftSource.nextValue()
            types[0] = Class.forName(
                ScrambleDecoder.decodeWithKeys(
                    "",
                    ((mask.inv() and seed) or (seed.inv() and mask)).toShort(),
                    (DriftSource.nextValue() xor
                        (((0x9b75702 or 0x386ac871) and (163010306.inv() or 946522225.inv())) xor 0xce224a82.toInt())).toShort()
                )
            )
            // javaPrimitiveType yields float.class, so a method declared with a boxed Float
            // parameter would not match.
            types[1] = Float::class.javaPrimitiveType
            types
        }
        // The arguments line up with utilsParamTypes: the activity first, then 1.0f.
        val utilsArgs = run {
            val sizeMask = 0x7c178a32 xor 0xc9f2921
            val args = arrayOfNulls<Any>((sizeMask or 0x7088a311) and (sizeMask.inv() or 1888002833.inv()))
            args[0] = this@PromoActivity
            args[1] = 1.0f
            args
        }
        val utilsMethodName = run {
            val maskA = (0x307c6380 or 0x307c2e7b) and (813458304.inv() or 813444731.inv())
            val seed = MersenneRandom.nextInt()
            val keyA = ((maskA.inv() and seed) or (seed.inv() and maskA)).toShort().toInt()
            val keyB = (MersenneRandom.nextInt() xor
                (((436688618.inv() and 0x50683e04) or (1349008900.inv() and 0x1a0756ea)) xor 0x4a6f767f)).toShort().toInt()
            val codePoints = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasMore()) {
                val codePoint = reader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                var value = codec.toValue(codePoint)
                // The table key cycles by position modulo the table size. With 4 entries, position
                // 5 reads index 1.
                val table = KeyTable.values
                val tableKey = table[count % table.size].toInt()
                // The carry loop doubles keyA. From keyA = 6: 6 xor 6 = 0, carry 12, then sum 12.
                var doubled = keyA
                var carry = keyA
                while (carry != 0) {
                    val next = doubled xor carry
                    carry = (doubled and carry) shl 1
                    doubled = next
                }
                // Mixes the table entry with 2·keyA + count·keyB. The loop below then adds the
                // code point's value.
                var sum = tableKey xor (doubled + count * keyB)
                while (value != 0) {
                    val next = sum xor value
                    value = (sum and value) shl 1
                    sum = next
                }
                codePoints[count] = codec.toCodePoint(sum)
                count = (count and 1) + (count or 1)
            }
            String(codePoints, 0, count)
        }
        val utilsMethod = utilsClass.getMethod(utilsMethodName, *utilsParamTypes)
        try {
            utilsMethod.isAccessible = true
            // The receiver is the Utils object, so the found method runs on that instance.
            utilsMethod.invoke(Utils, *utilsArgs)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }

        // With no extras, extraValues stays null, and that null is later handed to the builder as
        // its string array.
        val extras = intent.extras
        val extraValues = if (extras != null) {
            val mask = (766124175.inv() and 0x2daa3153) or (766128467.inv() and 0x2daa208f)
            val seed = SeedGenerator.nextInt()
            // getStringArray returns null when the decoded key is absent, which has the same
            // effect as having no extras.
            extras.getStringArray(KeyedDecoder.decodeKeyed("", ((mask.inv() and seed) or (seed.inv() and mask)).toShort()))
        } else {
            null
        }

        // The image comes only from the companion's bitmap field, read as it stands when onCreate
        // runs.
        binding.image.setImageBitmap(bitmap)
        // Every click repeats all the class and method lookups below; none of them are cached.
        binding.button.setOnClickListener { view ->
            val targetClass = run {
                val base = (0x39e97fb3 or 0x6113c2b9) and (971603891.inv() or 1628684985.inv())
                val mask = ((-1492822988).inv() and base) or (base.inv() and 0xa7055434.toInt())
                val seed = RandomSource.nextSeed()
                val key = ((mask.inv() and seed) or (seed.inv() and mask)).toShort().toInt()
                val codePoints = IntArray("".length)
                val reader = CodePointReader("")
                var count = 0
                while (reader.hasMore()) {
                    val codePoint = reader.nextCodePoint()
                    val codec = GlyphCodec.forCodePoint(codePoint)
                    val value = codec.toValue(codePoint)
                    // sum starts at key and gains count through the carry loop, so the output is
                    // value + key + position.
                    var sum = key
                    var carry = count
                    while (carry != 0) {
                        val next = sum xor carry
                        carry = (sum and carry) shl 1
                        sum = next
                    }
                    // (sum and value) + (sum or value) equals sum + value. For 5 and 3: 1 + 7 = 8.
                    codePoints[count] = codec.toCodePoint((sum and value) + (sum or value))
                    count++
                }
                Class.forName(String(codePoints, 0, count))
            }
            val typesMask = 0xec5d5ce xor 0x17907e2b
            // Two parameter types are filled next, each a class decoded from its own pair of keys.
            val paramTypes = arrayOfNulls<Class<*>>((typesMask or 0x1955abe7) and (typesMask.inv() or 425044967.inv()))
            val seedA = NoiseSource.nextInt()
            val maskA = (seedA or 0x665a508b) and (seedA.inv() or 1717194891.inv())
            val seedB = EntropySource.nextInt()
            paramTypes[0] = Class.forName(MaskDecoder.decodeShifted("", ((maskA.inv() and seedB) or (seedB.inv() and maskA)).toShort()))
            val seedC = NoiseSource.nextInt()
            val maskB = (0x4169ea43 or 0x4169f75a) and (1097460291.inv() or 1097463642.inv())
            val keyC = (MersenneRandom.nextInt() xor
                ((seedC or 0x99a58680.toInt()) and (seedC.inv() or (-1717205376).inv()))).toShort()
            val seedD = MersenneRandom.nextInt()
            paramTypes[1] = Class.forName(
                BlendDecoder.decodePair("", keyC, ((seedD or maskB) and (seedD.inv() or maskB.inv())).toShort())
            )
            val argsMask = 0x1c7440ff xor 0x492e9cd
            val args = arrayOfNulls<Any>((417769776.inv() and argsMask) or (argsMask.inv() and 0x18e6a930))
            // The target receives the activity and the clicked view, in the order of paramTypes.
            args[0] = this@PromoActivity
            args[1] = view
            val methodName = run {
                val seed = EntropySource.nextInt()
                val mask = (seed or 0x9ee8175d.toInt()) and (seed.inv() or (-1628956835).inv())
                val nextSeed = RandomSource.nextSeed()
                val key = ((mask.inv() and nextSeed) or (nextSeed.inv() and mask)).toShort().toInt()
                val codePoints = IntArray("".length)
                val reader = CodePointReader("")
                var count = 0
                while (reader.hasMore()) {
                    val codePoint = reader.nextCodePoint()
                    val codec = GlyphCodec.forCodePoint(codePoint)
                    val value = codec.toValue(codePoint)
                    val table = KeyTable.values
                    // Subtracts the table entry XOR (key + position) from each code point's value.
                    codePoints[count] = codec.toCodePoint(value - (table[count % table.size].toInt() xor (key + count)))
                    count = (count and 1) + (count or 1)
                }
                String(codePoints, 0, count)
            }
            // getDeclaredMethod allows non-public methods, and the null receiver at the call
            // requires a static one.
            val method = targetClass.getDeclaredMethod(methodName, *paramTypes)
            try {
                method.isAccessible = true
                method.invoke(null, *args)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        }

        // Loads the builder's class. The matching constructor takes the context type decoded next.
        val builderClass = run {
            val mask = ((-351342230).inv() and 0x14f1761d) or (351368733.inv() and 0xeb0ef16a.toInt())
            val keyA = (JitterSource.nextInt() xor
                (((0x31be14b3 or 0x5211f1f0) and (834540723.inv() or 1376907760.inv())) xor 0x9c505503.toInt())).toShort()
            val seed = JitterSource.nextInt()
            Class.forName(
                BlendDecoder.decodePairReversed("", keyA, ((seed or mask) and (seed.inv() or mask.inv())).toShort())
            )
        }
        val contextClass = run {
            val mask = 0x106ce837 xor 0x6628baf3 xor 0x89bbc574.toInt()
            val seed = EntropySource.nextInt()
            Class.forName(ScrambleDecoder.decodeSimple("", ((seed or mask) and (seed.inv() or mask.inv())).toShort()))
        }
        // A public constructor taking exactly contextClass; the activity itself is passed as that
        // context.
        val builderConstructor = builderClass.getConstructor(contextClass)
        val createdBuilder = try {
            builderConstructor.isAccessible = true
            builderConstructor.newInstance(this)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // Throws ClassCastException if the constructed object is not a PromoViewBuilder.
        val builder = createdBuilder as PromoViewBuilder

        val builderType = run {
            val mask = (0x18380aa6 or 0xe7c7a7e9.toInt()) and (406325926.inv() or (-406345751).inv())
            val seed = SeedSource.getSeedInt()
            val key = ((seed or mask) and (seed.inv() or mask.inv())).toShort().toInt()
            val codePoints = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasMore()) {
                val codePoint = reader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                val value = codec.toValue(codePoint)
                // tripled is 3·key, and offset adds count to it. With key = 2 and count = 1,
                // offset is 7, and the output is value + 7.
                val tripled = key + key + key
                val offset = (tripled and count) + (tripled or count)
                codePoints[count] = codec.toCodePoint((offset and value) + (offset or value))
                count = (count and 1) + (count or 1)
            }
            Class.forName(String(codePoints, 0, count))
        }
        // The string array is wrapped in a one-element array so the spread below passes it as a
        // single argument, not one argument per string.
        val itemsArgs = arrayOf<Any?>(extraValues)
        val itemsMethodName = run {
            val base = (934009907.inv() and 0x4b18e655) or (1259923029.inv() and 0x37abdc33)
            val maskA = ((-2092127661).inv() and base) or (base.inv() and 0x834caa53.toInt())
            val maskB = 0x67c6f538 xor 0x6ed942d2 xor 0xf6e0005b.toInt()
            val seedA = SeedSource.getSeedInt()
            val keyA = ((maskA.inv() and seedA) or (seedA.inv() and maskA)).toShort().toInt()
            val seedB = SeedSource.getSeedInt()
            val keyB = ((seedB or maskB) and (seedB.inv() or maskB.inv())).toShort().toInt()
            val codePoints = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasMore()) {
                val codePoint = reader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                val value = codec.toValue(codePoint)
                val table = KeyTable.values
                val tableKey = table[count % table.size].toInt()
                val offset = count * keyB
                // Subtracts tableKey XOR (count·keyB + keyA) from each value.
                codePoints[count] = codec.toCodePoint(value - (tableKey xor ((offset and keyA) + (offset or keyA))))
                count = (count and 1) + (count or 1)
            }
            String(codePoints, 0, count)
        }
        // Matches a public method whose only parameter is a String array.
        val itemsMethod = builderType.getMethod(itemsMethodName, Array<String>::class.java)
        try {
            itemsMethod.isAccessible = true
            // Must run before either branch asks the builder for views, because those calls come
            // after the array is supplied.
            itemsMethod.invoke(builder, *itemsArgs)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }

        // Reads the extras again instead of using extras above; the !! below relies on this null
        // check.
        if (intent.extras != null) {
            val landscapeExtras = intent.extras!!
            val landscapeMask = (0x519778b or 0x5196c44) and (85555083.inv() or 85552196.inv())
            val landscapeSeed = MersenneRandom.nextInt()
            // The flag defaults to false, so a missing key takes the default path after this
            // block.
            if (landscapeExtras.getBoolean(
                    MaskDecoder.decodeRotated(
                        "",
                        ((landscapeSeed or landscapeMask) and (landscapeSeed.inv() or landscapeMask.inv())).toShort()
                    ),
                    false
                )
            ) {
                // Forces landscape before the builder's views are added.
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                val params = binding.button.layoutParams as RelativeLayout.LayoutParams
                val ruleMask = (0x3e4af654 or 0x2fb1af1f) and (1045100116.inv() or 800173855.inv())
                // addRule(verb, subject) puts a rule with subject 1 on the button's params. The
                // cast requires the button's parent to be a RelativeLayout.
                params.addRule((ruleMask or 0x11fb5947) and (ruleMask.inv() or 301685063.inv()), 1)

                val viewsType = run {
                    val maskA = ((-1285468288).inv() and 0x4c9eba1b) or (1285470747.inv() and 0xb3614f80.toInt())
                    val maskB = (0x1175bab4 or 0xee8a1780.toInt()) and (292928180.inv() or (-292939904).inv())
                    val seedA = NoiseSource.nextInt()
                    val keyA = ((maskA.inv() and seedA) or (seedA.inv() and maskA)).toShort().toInt()
                    val seedB = NoiseSource.nextInt()
                    val keyB = ((maskB.inv() and seedB) or (seedB.inv() and maskB)).toShort().toInt()
                    val codePoints = IntArray("".length)
                    val reader = CodePointReader("")
                    var count = 0
                    while (reader.hasMore()) {
                        val codePoint = reader.nextCodePoint()
                        val codec = GlyphCodec.forCodePoint(codePoint)
                        // Subtracts keyA + position, then the carry loop adds keyB.
                        var sum = codec.toValue(codePoint) - (keyA + count)
                        var carry = keyB
                        while (carry != 0) {
                            val next = sum xor carry
                            carry = (sum and carry) shl 1
                            sum = next
                        }
                        codePoints[count] = codec.toCodePoint(sum)
                        count = (count and 1) + (count or 1)
                    }
                    Class.forName(String(codePoints, 0, count))
                }
                val viewsMethodName = run {
                    val maskA = 0x768fa692 xor 0x89700ac2.toInt()
                    val base = 0xd8e390e xor 0x13722084
                    val maskB = (base or 0xe103b15a.toInt()) and (base.inv() or (-519851686).inv())
                    val first = EntropySource.nextInt()
                    val second = EntropySource.nextInt()
                    ReflectiveLoader.decodeText(
                        "",
                        ((first or maskA) and (first.inv() or maskA.inv())).toShort(),
                        ((maskB.inv() and second) or (second.inv() and maskB)).toShort()
                    )
                }
                // The method takes one primitive boolean, and true is passed to it.
                val viewsMethod = viewsType.getMethod(viewsMethodName, Boolean::class.javaPrimitiveType)
                val createdViews = try {
                    viewsMethod.isAccessible = true
                    viewsMethod.invoke(builder, true)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                // A null array throws NullPointerException at the !! in the loop.
                val views = createdViews as Array<View>?
                for (view in views!!) {
                    binding.container.addView(view)
                }

                // The host view that receives the callback built next.
                val host = binding.hostView
                val callbackClass = run {
                    val mask = 0x3c17956b xor 0x3c17a9d3
                    val seed = MersenneRandom.nextInt()
                    Class.forName(ReflectiveLoader.decodeTextShifted("", ((seed or mask) and (seed.inv() or mask.inv())).toShort()))
                }
                val callbackParamType = run {
                    val base = 0xc186459 xor 0x14576849
                    val mask = ((-407840046).inv() and base) or (base.inv() and 0xe7b0dad2.toInt())
                    val seed = EntropySource.nextInt()
                    Class.forName(KeyedDecoder.decodeReversed("", ((mask.inv() and seed) or (seed.inv() and mask)).toShort()))
                }
                // getDeclaredConstructor allows a non-public constructor; the activity is passed
                // as its only argument.
                val callbackConstructor = callbackClass.getDeclaredConstructor(callbackParamType)
                val createdCallback = try {
                    callbackConstructor.isAccessible = true
                    callbackConstructor.newInstance(this)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                // Throws ClassCastException if the instance is not a HostCallback.
                val callback = createdCallback as HostCallback

                val hostType = run {
                    val key = (NoiseSource.nextInt() xor (0xc7d3c5c xor 0x5e31c6d xor 0xf6619ecd.toInt())).toShort().toInt()
                    val codePoints = IntArray("".length)
                    val reader = CodePointReader("")
                    var count = 0
                    while (reader.hasMore()) {
                        val codePoint = reader.nextCodePoint()
                        val codec = GlyphCodec.forCodePoint(codePoint)
                        // Subtracts 2·key + position from each value.
                        codePoints[count] = codec.toCodePoint(codec.toValue(codePoint) - (key + key + count))
                        count++
                    }
                    Class.forName(String(codePoints, 0, count))
                }
                val callbackType = Class.forName(
                    ScrambleDecoder.decodeBasic(
                        "",
                        (DriftSource.nextValue() xor (0x57c591bf xor 0x1e6abaff xor 0xb650f0b4.toInt())).toShort()
                    )
                )
                // The callback is wrapped so the spread passes it as the single argument.
                val hostArgs = arrayOf<Any?>(callback)
                val hostMethodName = run {
                    val maskA = (242449995.inv() and 0x296193e3) or (694260707.inv() and 0xe737e4b)
                    val maskB = (0x213ad9ce or 0xdec5217b.toInt()) and (557504974.inv() or (-557506181).inv())
                    val keyA = (RandomSource.nextSeed() xor
                        ((maskA or 0xd8ed5aff.toInt()) and (maskA.inv() or (-655533313).inv()))).toShort()
                    val seed = RandomSource.nextSeed()
                    ReflectiveLoader.decodeTextMixed("", keyA, ((maskB.inv() and seed) or (seed.inv() and maskB)).toShort())
                }
                // The parameter type is callbackType, decoded separately from the callback's own
                // class.
                val hostMethod = hostType.getMethod(hostMethodName, callbackType)
                try {
                    hostMethod.isAccessible = true
                    hostMethod.invoke(host, *hostArgs)
                    // Returning here skips everything below, so in landscape the divider and
                    // toolbar keep their layout state and no default views are added.
                    return
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
            }
        }

        // A single computed value is applied to both the divider and the toolbar.
        val visibilityMask = (0x1a5f289e or 0x24ac294f) and (442443934.inv() or 615262543.inv())
        val visibility = (1056113113.inv() and visibilityMask) or (visibilityMask.inv() and 0x3ef301d9)
        binding.divider.visibility = visibility
        binding.toolbar.visibility = visibility

        val defaultViewsType = Class.forName(
            MaskDecoder.decodeMasked(
                "",
                (EntropySource.nextInt() xor
                    ((0x6e554e7 or 0xf91ade48.toInt()) and (115692775.inv() or (-115679672).inv()))).toShort()
            )
        )
        val defaultViewsName = run {
            val base = (1530851619.inv() and 0x25f467c1) or (636774337.inv() and 0x5b3ef123)
            val mask = ((-2127222538).inv() and base) or (base.inv() and 0x813528f6.toInt())
            val seed = JitterSource.nextInt()
            val key = ((seed or mask) and (seed.inv() or mask.inv())).toShort().toInt()
            val codePoints = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasMore()) {
                val codePoint = reader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                // Subtracts key XOR position from each value.
                codePoints[count] = codec.toCodePoint(codec.toValue(codePoint) - ((key or count) and (key.inv() or count.inv())))
                var carry = 1
                while (carry != 0) {
                    val sum = count xor carry
                    carry = (count and carry) shl 1
                    count = sum
                }
            }
            String(codePoints, 0, count)
        }
        // A public no-argument method, invoked on the builder.
        val defaultViewsMethod = defaultViewsType.getMethod(defaultViewsName)
        val createdDefaultViews = try {
            defaultViewsMethod.isAccessible = true
            defaultViewsMethod.invoke(builder)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // Unlike the landscape branch, a null result fails at this cast, before the loop runs.
        val defaultViews = createdDefaultViews as Array<View>
        for (view in defaultViews) {
            binding.container.addView(view)
        }
    }

    /**
     * Shared across all instances of the activity and reachable without one.
     */
    companion object {
        /**
         * Exposed to Java as a plain static field; its value is set once in the init block.
         */
        @JvmField
        val KEY: String

        /**
         * Read once in each onCreate to fill the image; whatever is stored here when the activity
         * is created is what it shows.
         */
        var bitmap: Bitmap? = null

        /**
         * Runs when the class is first initialised, before any read of KEY.
         */
        init {
            val base = 0x6780ce2c xor 0x516f1075
            val mask = (base or 0xc9101d0e.toInt()) and (base.inv() or (-921690866).inv())
            val first = RandomSource.nextSeed()
            val second = RandomSource.nextSeed()
            val keyA = ((second or mask) and (second.inv() or mask.inv())).toShort().toInt()
            val keyB = (RandomSource.nextSeed() xor
                ((first or 0x44815932) and (first.inv() or 1149327666.inv()))).toShort().toInt()
            val codePoints = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasMore()) {
                val codePoint = reader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                val value = codec.toValue(codePoint)
                val offset = count * keyB
                // Subtracts keyA XOR (count·keyB) from each value. For count = 0 that is just
                // keyA.
                codePoints[count] = codec.toCodePoint(value - ((keyA.inv() and offset) or (offset.inv() and keyA)))
                var carry = 1
                while (carry != 0) {
                    val sum = count xor carry
                    carry = (count and carry) shl 1
                    count = sum
                }
            }
            // Assigned exactly once, which makes the val valid.
            KEY = String(codePoints, 0, count)
        }

        /**
         * Finishes the given activity; the view argument is not read.
         */
        @JvmStatic
        private fun closeScreen(activity: PromoActivity, view: View) {
            activity.finish()
        }
    }
}
