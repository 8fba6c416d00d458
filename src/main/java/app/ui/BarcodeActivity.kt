/*
 * Shows a member barcode screen. Each target class and method name is built at run time by a
 * decoder or a character loop, using keys mixed from source values and constants, and then found
 * and called through reflection. Every reflective call unwraps InvocationTargetException and
 * rethrows the exception the called method threw. checkLogin asks User for a boolean: when it is
 * true it calls a method on this activity, and when it is false it starts LoginActivity, whose
 * result onActivityResult handles. showBarcode puts the shared qrBitmap and a CODE_128 bitmap
 * built from the User code into the layout. The companion's qrBitmap is filled by setQrBitmap and
 * recycled in onDestroy.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.zxing.BarcodeFormat
import java.lang.reflect.InvocationTargetException
import tw.com.eldevan.www.familymark.util.Barcode
import tw.com.eldevan.www.familymark.util.User
import tw.com.eldevan.www.familymark.util.Utils
import tw.com.eldevan.www.familymark.login.LoginActivity

// Class and method names used below are decoded at run time and called through reflection.
class BarcodeActivity : Activity() {
    /**
     * Assigned in onCreate from the reflective result, which is cast to BarcodeBinding.
     * showBarcode reads it later, so reading it before onCreate finishes throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: BarcodeBinding

    /**
     * Closes the screen whichever view was clicked; the view argument is not read.
     */
    fun onClick(view: View) {
        finish()
    }

    /**
     * Has three outcomes. A result code equal to the derived value makes a reflective call on this
     * activity. A result code different from a second constant finishes the activity. The
     * remaining case hands a TargetActivity intent to a Utils method and then finishes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // This one derived value is compared against both requestCode and resultCode, so a result
        // is only handled when its request code matches it.
        val i = SeedSource.value() xor 0xbb7e9a46.toInt()
        if (requestCode != i)
            return
        if (resultCode == i) {
            val mask1 = 0x2345208d xor 0x2c95aa43
            // The pattern (a or b) and (a.inv() or b.inv()) equals a xor b. For example, with a=5
            // and b=3 it gives 7 and -2, which is 6, the same as 5 xor 3. The key mixes below rely
            // on this identity and on (k.inv() and s) or (s.inv() and k), which is also s xor k.
            val key1 = (mask1 or 0xfd0c83e) and (mask1.inv() or 265340990.inv())
            val shift1 = (NonceSource.value() xor ((2071826550.inv() and 0x7b7dff00) or (2071854848.inv() and 0x7b7d9076))).toShort()
            val seed1 = NonceSource.value()
            // The decoder receives its source string and two short keys, and its output is used as
            // a fully qualified class name.
            val targetClass = Class.forName(StringDecoder.decodePair("", shift1, ((seed1 or key1) and (seed1.inv() or key1.inv())).toShort()))
            val seed2 = MaskSource.value()
            val key2 = ((-1628931377).inv() and seed2) or (seed2.inv() and 0x9ee87acf.toInt())
            val seed3 = NonceSource.value()
            val key3 = ((-544738560).inv() and seed3) or (seed3.inv() and 0xdf87f300.toInt())
            val seed4 = EntropySource.value()
            val seed5 = EntropySource.value()
            // getDeclaredMethod only finds methods declared on targetClass itself, private ones
            // included, and with no parameter types it matches a no-argument method.
            val method = targetClass.getDeclaredMethod(SymbolDecoder.decodeMixed("",
                    ((key2.inv() and seed4) or (seed4.inv() and key2)).toShort(),
                    ((seed5 or key3) and (seed5.inv() or key3.inv())).toShort()))
            try {
                // Setting isAccessible is needed so a private declared method can be invoked
                // without IllegalAccessException.
                method.isAccessible = true
                // The method is invoked with this activity as its receiver.
                method.invoke(this)
            } catch (e: InvocationTargetException) {
                // Rethrows the exception the target itself threw instead of the reflection
                // wrapper. The !! throws NullPointerException if the wrapper carries no cause.
                throw e.cause!!
            }
        } else if (resultCode != ((0x1b2be258 or 0x1b2be23e) and (455860824.inv() or 455860798.inv()))) {
            // Any result code other than the two handled values closes the screen without further
            // action.
            finish()
        } else {
            // The Kotlin object instance of Utils serves as the receiver for the reflective call
            // below.
            val utils = Utils
            val context: Context = this
            // This intent is passed as the second argument of the Utils method.
            val intent = Intent(context, TargetActivity::class.java)
            val seed1 = SeedGenerator.value() xor (0x46791e37 xor 0x2023714e)
            val seed2 = MaskSource.value()
            val utilsClass = Class.forName(TextDecoder.decodeIndexed("", ((seed1.inv() and seed2) or (seed2.inv() and seed1)).toShort()))
            // The array must hold at least two entries, because indices 0 and 1 are filled below.
            // A smaller derived size would throw ArrayIndexOutOfBoundsException.
            val parameterTypes = arrayOfNulls<Class<*>>(SeedSource.value() xor (((-319451175).inv() and 0x578b15f9) or (1468732921.inv() and 0xecf58fd9.toInt())))
            val seed3 = SaltSource.value()
            val key3 = ((-1102895332).inv() and seed3) or (seed3.inv() and 0xbe43271c.toInt())
            val seed4 = SeedSource.value()
            val shift = ((key3.inv() and seed4) or (seed4.inv() and key3)).toShort()
            // The code array is sized to the source length, so there is one output code per source
            // character. typeLength is both the write index and the position that feeds the
            // offset.
            val typeCodes = IntArray("".length)
            val typeCursor = CharCursor("")
            var typeLength = 0
            while (typeCursor.hasNext()) {
                val ch = typeCursor.next()
                val codec = CodecFactory.get(ch)
                // Each character is encoded, offset by three times the shift plus its position,
                // and decoded back. For example, with shift 2 the character at position 1 moves by
                // 2+2+2+1 = 7.
                typeCodes[typeLength] = codec.decode(shift + shift + shift + typeLength + codec.encode(ch))
                typeLength++
            }
            // String(int[], offset, count) treats the decoded values as Unicode code points.
            parameterTypes[0] = Class.forName(String(typeCodes, 0, typeLength))
            val key5 = SeedGenerator.value() xor 0x665a2cfd
            val seed6 = OffsetSource.value()
            val mask6 = 0x52874afb xor 0xc78f66e0.toInt()
            val key6 = (mask6.inv() and seed6) or (seed6.inv() and mask6)
            val shift5 = (SeedSource.value() xor key5).toShort()
            val seed7 = SeedSource.value()
            parameterTypes[1] = Class.forName(SymbolDecoder.decodePair("", shift5, ((seed7 or key6) and (seed7.inv() or key6.inv())).toShort()))
            // The argument array must line up with parameterTypes: the context goes at index 0 and
            // the intent at index 1.
            val args = arrayOfNulls<Any>(0x4a632bd4 xor 0x4a632bd6)
            args[0] = context
            args[1] = intent
            val key8 = ((-868405196).inv() and 0x33c2c6dd) or (868402909.inv() and 0xcc3d3034.toInt())
            val seed8 = SeedGenerator.value()
            // getMethod only sees public methods, including inherited ones, and the parameter
            // types must match exactly.
            val method = utilsClass.getMethod(LabelDecoder.decodeShifted("", ((seed8 or key8) and (seed8.inv() or key8.inv())).toShort()), *parameterTypes)
            try {
                method.isAccessible = true
                method.invoke(utils, *args)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // Finishes after the Utils call returns. If that call throws, this line is not
            // reached.
            finish()
        }
    }

    /**
     * Builds the binding through a static reflective call, sets its root view as content, then
     * invokes a reflectively found no-argument method on this activity. These steps must run in
     * this order because the root lookup needs the binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater: LayoutInflater = layoutInflater
        val seed = SeedSource.value()
        val key = (seed or 0x44813e83) and (seed.inv() or 1149320835.inv())
        val seed1 = SeedGenerator.value()
        val shift = ((key.inv() and seed1) or (seed1.inv() and key)).toShort()
        val ownerCodes = IntArray("".length)
        val ownerCursor = CharCursor("")
        var ownerLength = 0
        while (ownerCursor.hasNext()) {
            val ch = ownerCursor.next()
            val codec = CodecFactory.get(ch)
            // This loop subtracts the shift plus the position from each encoded character. For
            // example, shift 4 at position 2 lowers the code by 6.
            ownerCodes[ownerLength] = codec.decode(codec.encode(ch) - (shift + ownerLength))
            ownerLength++
        }
        val bindingOwner = Class.forName(String(ownerCodes, 0, ownerLength))
        // The resolved method takes exactly one parameter, whose type is decoded next.
        val parameterTypes = arrayOfNulls<Class<*>>(1)
        val seed2 = KeySource.value()
        val mask2 = 0x3421b30a xor 0xb2c53be7.toInt()
        val key2 = (mask2.inv() and seed2) or (seed2.inv() and mask2)
        val seed3 = EntropySource.value()
        val shift2 = ((key2.inv() and seed3) or (seed3.inv() and key2)).toShort()
        val typeCodes = IntArray("".length)
        val typeCursor = CharCursor("")
        var typeLength = 0
        while (typeCursor.hasNext()) {
            val ch = typeCursor.next()
            val codec = CodecFactory.get(ch)
            // This loop adds twice the shift plus the position. For example, shift 3 at position 1
            // adds 7.
            typeCodes[typeLength] = codec.decode(shift2 + shift2 + typeLength + codec.encode(ch))
            typeLength++
        }
        parameterTypes[0] = Class.forName(String(typeCodes, 0, typeLength))
        val inflateArgs = arrayOf<Any?>(inflater)
        val seed4 = SaltSource.value()
        val mask4 = 0x3b285322 xor 0x856b5f34.toInt()
        val inflateMethod = bindingOwner.getDeclaredMethod(StringDecoder.decodeShifted("",
                (SeedSource.value() xor ((seed4 or mask4) and (seed4.inv() or mask4.inv()))).toShort()), *parameterTypes)
        val inflated = try {
            inflateMethod.isAccessible = true
            // The null receiver means the resolved method must be static. An instance method would
            // throw NullPointerException.
            inflateMethod.invoke(null, *inflateArgs)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // The result must be a BarcodeBinding, or the cast throws ClassCastException.
        binding = inflated as BarcodeBinding

        val mask7 = (2036674330.inv() and 0x64c02773) or (1690314611.inv() and 0x79652f1a)
        val key7 = (mask7 or 0x1da54b0e) and (mask7.inv() or 497371918.inv())
        val shift7 = (NonceSource.value() xor key7).toShort()
        val bindingCodes = IntArray("".length)
        val bindingCursor = CharCursor("")
        var bindingLength = 0
        while (bindingCursor.hasNext()) {
            val ch = bindingCursor.next()
            val codec = CodecFactory.get(ch)
            // This loop subtracts three times the shift plus the position from each encoded
            // character.
            bindingCodes[bindingLength] = codec.decode(codec.encode(ch) - (shift7 + shift7 + shift7 + bindingLength))
            bindingLength++
        }
        val bindingClass = Class.forName(String(bindingCodes, 0, bindingLength))
        val mask10 = (366495845.inv() and 0x7a395b84) or (2050579332.inv() and 0x15d84865)
        val key10 = (mask10 or 0x901e8962.toInt()) and (mask10.inv() or (-1877046942).inv())
        val seed6 = SeedSource.value()
        // A public no-argument method is looked up on the decoded class and invoked on the
        // binding. Its result becomes the content view.
        val rootMethod = bindingClass.getMethod(NameDecoder.decodeShifted("", ((seed6 or key10) and (seed6.inv() or key10.inv())).toShort()))
        val root = try {
            rootMethod.isAccessible = true
            rootMethod.invoke(binding)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // The returned view must be a ConstraintLayout, or the cast throws ClassCastException.
        setContentView(root as ConstraintLayout)

        val mask12 = (587676516.inv() and 0x54d09aa5) or (1422957221.inv() and 0x23073b64)
        val screenClass = Class.forName(TextDecoder.decodePair("",
                (MaskSource.value() xor (((-2010637793).inv() and mask12) or (mask12.inv() and 0x88281a1f.toInt()))).toShort(),
                (MaskSource.value() xor (0x4aaa0944 xor 0x64e7dfc5 xor 0xd1b24a28.toInt())).toShort()))
        val mask13 = 0x2f919d76 xor 0xd06e68fd.toInt()
        val shift13 = (OffsetSource.value() xor (0xa488841 xor 0xf5b7194b.toInt())).toShort()
        val seed7 = OffsetSource.value()
        val step13 = ((seed7 or mask13) and (seed7.inv() or mask13.inv())).toShort()
        val nameCodes = IntArray("".length)
        val nameCursor = CharCursor("")
        var nameLength = 0
        while (nameCursor.hasNext()) {
            val ch = nameCursor.next()
            val codec = CodecFactory.get(ch)
            val keys = KeyTable.keys
            val tableKey = keys[nameLength % keys.size]
            // The key is taken from KeyTable cyclically by position. For example, with 4 keys,
            // position 5 uses keys[1]. That key is XORed with twice shift13 plus position times
            // step13, and the result is added to the encoded character. An empty key table would
            // make the modulo throw ArithmeticException.
            nameCodes[nameLength] = codec.decode((tableKey.toInt() xor (shift13 + shift13 + nameLength * step13)) + codec.encode(ch))
            nameLength++
        }
        // The name must match a no-argument method declared directly on screenClass. Inherited
        // methods are not found by getDeclaredMethod.
        val nextMethod = screenClass.getDeclaredMethod(String(nameCodes, 0, nameLength))
        try {
            nextMethod.isAccessible = true
            nextMethod.invoke(this)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }

    /**
     * qrBitmap lives in the companion object, so destroying any instance recycles and clears the
     * one shared bitmap.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (qrBitmap != null) {
            // After recycle the bitmap can no longer be drawn, so the reference is cleared to keep
            // it from being shown again.
            qrBitmap!!.recycle()
            qrBitmap = null
        }
    }

    /**
     * Calls a Utils method with this activity and a float, then shows qrBitmap. It then reads a
     * code string from User, builds a barcode bitmap from it and fills the text and barcode views.
     */
    private fun showBarcode() {
        val utils = Utils
        val activity: Activity = this
        // intBitsToFloat reinterprets the mixed 32-bit value as IEEE 754 float bits, not as a
        // numeric conversion.
        val floatValue = java.lang.Float.intBitsToFloat(SeedSource.value() xor (0x62b00a3a xor 0xe64e9018.toInt()))
        val key = NonceSource.value() xor (0x238ae737 xor 0xfc0d5a16.toInt())
        val shift = (MaskSource.value() xor key).toShort()
        val utilsCodes = IntArray("".length)
        val utilsCursor = CharCursor("")
        var utilsLength = 0
        while (utilsCursor.hasNext()) {
            val ch = utilsCursor.next()
            val codec = CodecFactory.get(ch)
            // This loop adds twice the shift plus the position to each encoded character.
            utilsCodes[utilsLength] = codec.decode(shift + shift + utilsLength + codec.encode(ch))
            utilsLength++
        }
        val utilsClass = Class.forName(String(utilsCodes, 0, utilsLength))
        // The derived size must allow indices 0 and 1, which are filled below.
        val parameterTypes = arrayOfNulls<Class<*>>(0x3084a72f xor 0x76318f3 xor 0x37e7bfde)
        val key1 = KeySource.value() xor (((-1545848868).inv() and 0x2538f440) or (624489536.inv() and 0xa3dc37dc.toInt()))
        val seed1 = SeedGenerator.value()
        val shift1 = ((seed1 or key1) and (seed1.inv() or key1.inv())).toShort()
        val typeCodes = IntArray("".length)
        val typeCursor = CharCursor("")
        var typeLength = 0
        while (typeCursor.hasNext()) {
            val ch = typeCursor.next()
            val codec = CodecFactory.get(ch)
            // This loop subtracts twice shift1 plus the position.
            typeCodes[typeLength] = codec.decode(codec.encode(ch) - (shift1 + shift1 + typeLength))
            typeLength++
        }
        parameterTypes[0] = Class.forName(String(typeCodes, 0, typeLength))
        // The primitive float class is used so the lookup matches a float parameter rather than
        // java.lang.Float.
        parameterTypes[1] = Float::class.javaPrimitiveType
        val args = arrayOfNulls<Any>(0x7f5a8ff6 xor 0x16f94775 xor 0x69a3c881)
        args[0] = activity
        // The value is boxed as Float here, and invoke unboxes it for the primitive parameter.
        args[1] = floatValue
        val mask4 = (1420573382.inv() and 0x7b443388) or (2068067208.inv() and 0x54ac3ac6)
        val key5 = (803755189.inv() and mask4) or (mask4.inv() and 0x2fe854b5)
        val seed5 = NonceSource.value()
        val shift5 = ((seed5 or key5) and (seed5.inv() or key5.inv())).toShort()
        val methodCodes = IntArray("".length)
        val methodCursor = CharCursor("")
        var methodLength = 0
        while (methodCursor.hasNext()) {
            val ch = methodCursor.next()
            val codec = CodecFactory.get(ch)
            // Here the shift is XORed with the position, rather than added to it, before being
            // added to the encoded character.
            methodCodes[methodLength] = codec.decode((shift5.toInt() xor methodLength) + codec.encode(ch))
            methodLength++
        }
        val method = utilsClass.getMethod(String(methodCodes, 0, methodLength), *parameterTypes)
        try {
            method.isAccessible = true
            method.invoke(utils, *args)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // Shows whatever setQrBitmap last stored. If it is still null, the image view is left with
        // no bitmap.
        binding.qrImage.setImageBitmap(qrBitmap)

        val user = User
        val mask9 = (0x7bbb0462 or 0x2c43cd85) and (2075853922.inv() or 742641029.inv())
        val key10 = (mask9 or 0xa8073bf2.toInt()) and (mask9.inv() or (-1475920910).inv())
        val seed10 = EntropySource.value()
        // The decoded class is looked up by name, and the User object instance is the receiver.
        val userClass = Class.forName(LabelDecoder.decodeIndexed("", ((key10.inv() and seed10) or (seed10.inv() and key10)).toShort()))
        val key11 = (0x5bb1d4c8 or 0xa44e4dad.toInt()) and (1538381000.inv() or (-1538372179).inv())
        val seed11 = OffsetSource.value()
        val codeMethod = userClass.getMethod(NameDecoder.decodeShifted("", ((key11.inv() and seed11) or (seed11.inv() and key11)).toShort()))
        val code = try {
            codeMethod.isAccessible = true
            // The result is cast to String? below, so any other non-null type throws
            // ClassCastException.
            codeMethod.invoke(user)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        } as String?
        binding.codeText.setText(code)

        val barcode = Barcode
        val format = BarcodeFormat.CODE_128
        // Width and height come from the xor identity noted above and are passed as the two int
        // arguments.
        val width = (0x72b1f099 or 0x72b1f2c1) and (1924264089.inv() or 1924264641.inv())
        val mask13 = (552128608.inv() and 0x624dd704) or (1649268484.inv() and 0x20e8d060)
        val height = (mask13 or 0x42a50648) and (mask13.inv() or 1118111304.inv())
        val key15 = ((2018415824.inv() and 0x56c0b0e8) or (1455468776.inv() and 0x784e94d0)) xor 0xd171d321.toInt()
        val key16 = ((-1102009570).inv() and 0x41af27f4) or (1101998068.inv() and 0xbe50ab1e.toInt())
        val seed15 = OffsetSource.value()
        val seed16 = OffsetSource.value()
        val barcodeClass = Class.forName(TextDecoder.decodePair("",
                ((key15.inv() and seed15) or (seed15.inv() and key15)).toShort(),
                ((key16.inv() and seed16) or (seed16.inv() and key16)).toShort()))
        val mask17 = (0x3c88e342 or 0x2614081a) and (1015604034.inv() or 638847002.inv())
        // The type and argument arrays must agree position by position: text, format, and two
        // ints.
        val barcodeTypes = arrayOfNulls<Class<*>>((446491484.inv() and mask17) or (mask17.inv() and 0x1a9ceb5c))
        val mask18 = (1134912877.inv() and 0x7934061c) or (2033452572.inv() and 0x43a5656d)
        val key19 = (mask18 or 0xc56ec659.toInt()) and (mask18.inv() or (-982596007).inv())
        val seed19 = SeedGenerator.value()
        val shift19 = ((seed19 or key19) and (seed19.inv() or key19.inv())).toShort()
        val step19 = (SeedGenerator.value() xor (((-463686198).inv() and 0x1ba35e5a) or (463691354.inv() and 0xe45cb5ca.toInt()))).toShort()
        val textTypeCodes = IntArray("".length)
        val textTypeCursor = CharCursor("")
        var textTypeLength = 0
        while (textTypeCursor.hasNext()) {
            val ch = textTypeCursor.next()
            val codec = CodecFactory.get(ch)
            val keys = KeyTable.keys
            val tableKey = keys[textTypeLength % keys.size]
            // This is the same cyclic KeyTable scheme as in onCreate, with shift19 and step19 as
            // keys.
            textTypeCodes[textTypeLength] = codec.decode((tableKey.toInt() xor (shift19 + shift19 + textTypeLength * step19)) + codec.encode(ch))
            textTypeLength++
        }
        barcodeTypes[0] = Class.forName(String(textTypeCodes, 0, textTypeLength))
        val shift20 = (OffsetSource.value() xor ((0x318c3cb6 or 0xce73db7f.toInt()) and (831274166.inv() or (-831267969).inv()))).toShort()
        val formatTypeCodes = IntArray("".length)
        val formatTypeCursor = CharCursor("")
        var formatTypeLength = 0
        while (formatTypeCursor.hasNext()) {
            val ch = formatTypeCursor.next()
            val codec = CodecFactory.get(ch)
            val keys = KeyTable.keys
            val tableKey = keys[formatTypeLength % keys.size]
            // Here the table key is XORed with twice shift20 plus the position, and the result is
            // added to the encoded character.
            formatTypeCodes[formatTypeLength] = codec.decode(((shift20 + shift20 + formatTypeLength) xor tableKey.toInt()) + codec.encode(ch))
            formatTypeLength++
        }
        barcodeTypes[1] = Class.forName(String(formatTypeCodes, 0, formatTypeLength))
        // The primitive int class is used so the lookup matches int parameters rather than
        // Integer.
        barcodeTypes[(1766088764.inv() and 0x6944603e) or (1766088766.inv() and 0x6944603c)] = Int::class.javaPrimitiveType
        barcodeTypes[(0x1a5459b8 or 0x1a5459bb) and (441735608.inv() or 441735611.inv())] = Int::class.javaPrimitiveType
        val barcodeArgs = arrayOfNulls<Any>((0x5edcafec or 0x5edcafe8) and (1591521260.inv() or 1591521256.inv()))
        // The code may be null if the User method returned null; it is passed on unchanged.
        barcodeArgs[0] = code
        barcodeArgs[1] = format
        barcodeArgs[(0x444f4916 or 0x444f4914) and (1146046742.inv() or 1146046740.inv())] = width
        barcodeArgs[(528844171.inv() and 0x1f858588) or (528844168.inv() and 0x1f85858b)] = height
        val key22 = 0x3979df27 xor 0xc6865090.toInt()
        val key23 = ((-917997728).inv() and 0x36b7808e) or (917995662.inv() and 0xc9487760.toInt())
        val seed22 = SeedSource.value()
        val seed23 = SeedSource.value()
        val createMethod = barcodeClass.getMethod(SymbolDecoder.decodeTable("",
                ((seed22 or key22) and (seed22.inv() or key22.inv())).toShort(),
                ((key23.inv() and seed23) or (seed23.inv() and key23)).toShort()), *barcodeTypes)
        val bitmap = try {
            createMethod.isAccessible = true
            // Invoked on the Barcode object. The result must be a Bitmap or null to pass the cast.
            createMethod.invoke(barcode, *barcodeArgs)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        } as Bitmap?
        binding.barcodeImage.setImageBitmap(bitmap)
    }

    /**
     * Reads a boolean from User through reflection. When it is true, a no-argument method declared
     * on a decoded class is invoked on this activity. Otherwise LoginActivity is started for a
     * result.
     */
    private fun checkLogin() {
        val user = User
        val seed = SaltSource.value()
        val seed1 = NonceSource.value()
        val userClass = Class.forName(StringDecoder.decodePair("",
                (EntropySource.value() xor (((-1102882986).inv() and seed) or (seed.inv() and 0xbe435756.toInt()))).toShort(),
                (EntropySource.value() xor ((seed1 or 0xdf87fa57.toInt()) and (seed1.inv() or (-544736681).inv()))).toShort()))
        val seed2 = KeySource.value()
        val mask = 0x2c30b3d8 xor 0xaad46f03.toInt()
        val key1 = (0x1ff856f1 or 0xe007e18e.toInt()) and (536368881.inv() or (-536354418).inv())
        val shift = (OffsetSource.value() xor ((mask.inv() and seed2) or (seed2.inv() and mask))).toShort()
        val seed3 = OffsetSource.value()
        val checkMethod = userClass.getMethod(SymbolDecoder.decodeMixed("", shift, ((key1.inv() and seed3) or (seed3.inv() and key1)).toShort()))
        val result = try {
            checkMethod.isAccessible = true
            checkMethod.invoke(user)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // A null result would make this cast throw NullPointerException, and a non-Boolean result
        // would throw ClassCastException.
        if (result as Boolean) {
            val key2 = ((1516104145.inv() and 0x6726a411) or (1730585617.inv() and 0x5a5de9d1)) xor 0xc284d0f3.toInt()
            val key3 = ((-465126297).inv() and 0x1bb93d05) or (465124613.inv() and 0xe446bc67.toInt())
            val seed4 = EntropySource.value()
            val shift2 = ((key2.inv() and seed4) or (seed4.inv() and key2)).toShort()
            val seed5 = EntropySource.value()
            val shift3 = ((key3.inv() and seed5) or (seed5.inv() and key3)).toShort()
            val classCodes = IntArray("".length)
            val classCursor = CharCursor("")
            var classLength = 0
            while (classCursor.hasNext()) {
                val ch = classCursor.next()
                val codec = CodecFactory.get(ch)
                // Each character moves by shift2 plus its position, minus shift3.
                classCodes[classLength] = codec.decode(shift2 + classLength + codec.encode(ch) - shift3)
                classLength++
            }
            val screenClass = Class.forName(String(classCodes, 0, classLength))
            val key5 = ((-497803081).inv() and 0x1dabaa59) or (497789529.inv() and 0xe25420b7.toInt())
            val seed6 = EntropySource.value()
            val shift5 = ((seed6 or key5) and (seed6.inv() or key5.inv())).toShort()
            val nameCodes = IntArray("".length)
            val nameCursor = CharCursor("")
            var nameLength = 0
            while (nameCursor.hasNext()) {
                val ch = nameCursor.next()
                val codec = CodecFactory.get(ch)
                // This loop subtracts shift5 plus the position.
                nameCodes[nameLength] = codec.decode(codec.encode(ch) - (shift5 + nameLength))
                nameLength++
            }
            val showMethod = screenClass.getDeclaredMethod(String(nameCodes, 0, nameLength))
            try {
                showMethod.isAccessible = true
                showMethod.invoke(this)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        } else {
            // The result returns through onActivityResult, which compares the request code against
            // its own derived value, not against this constant.
            this.startActivityForResult(Intent(this, LoginActivity::class.java), REQUEST_CODE)
        }
    }

    /**
     * Holds the bitmap shared by all instances, so it outlives any single activity until onDestroy
     * recycles it.
     */
    companion object {
        private const val REQUEST_CODE = 100
        private var qrBitmap: Bitmap? = null

        @JvmStatic
        fun setQrBitmap(bitmap: Bitmap?) {
            qrBitmap = bitmap
        }
    }
}
