/*
 * Builds a dialog with no title and a transparent background that shows a vertical RecyclerView,
 * gives it an item decoration and an adapter, and forwards item picks to a listener. Both
 * constructors run the same fixed order: set the content view, find rv_data, set the layout
 * manager, build the decoration by reflection, call an int method on it with 1, call a drawable
 * method on it, attach it, build the adapter by reflection, pass this dialog to the adapter, and
 * only then install the adapter. Every class and method name used in those reflective steps is
 * computed from seed values and key arithmetic. submitBanks hands a list to the adapter through a
 * reflected method. onBankInfoReceived hands the chosen bean on to the listener through another
 * reflected method.
 */
package app.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.api.pay.response.BankListResp
import tw.com.eldevan.www.familymark.adapter.BankListAdapter

/**
 * Implements BankInfoCallback so it can be passed to the adapter as an argument;
 * onBankInfoReceived is the entry point for that callback.
 */
class BankDialog : Dialog, BankInfoCallback {

    /**
     * This stays null until setListener is called, and onBankInfoReceived drops every event while
     * it is null.
     */
    private var listener: BankSelectListener? = null

    /**
     * It has no initializer, so Kotlin requires each constructor to assign it. Both constructors
     * assign it by casting the reflected adapter instance, and the cast throws ClassCastException
     * if that instance is not a BankListAdapter.
     */
    private var adapter: BankListAdapter

    /**
     * Reached for plain Context arguments. Its names come from different seeds and key formulas
     * than the Activity constructor uses, but the steps run in the same order.
     */
    constructor(context: Context) : super(context) {
        // Android throws if a window feature is requested after content has been added, so this
        // call must stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_layout_bank_list)
        // The window of a constructed Dialog is non-null, so the !! does not fire here. A
        // transparent background leaves only the layout's own drawing visible.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The cast on the next line throws ClassCastException if rv_data in this layout is not a
        // RecyclerView.
        val view: View = findViewById(R.id.rv_data)
        val recyclerView = view as RecyclerView
        // This uses the dialog's own context rather than the constructor argument, so any theme
        // wrapping the dialog applies.
        recyclerView.layoutManager = LinearLayoutManager(this.context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }

        // Divider and adapter are reached through reflection on names decoded at runtime
        val decorationName = run {
            // Each name block follows the same pattern: derive a key from a seed and constants,
            // then map each code point of the source string, using its position, into an output
            // character.
            val layoutSeed = LayoutSeed.value()
            val base = 0x3f39f3d2 xor 0xaa31ca04.toInt()
            // toShort().toInt() keeps only the low 16 bits, sign-extended. For example, a mixed
            // value of 0x0001FFFF becomes -1, so key always lies in -32768..32767 whatever the
            // seeds return.
            val key = (ShiftSeed.value() xor (layoutSeed xor base)).toShort().toInt()
            // The buffer is sized by char count, and one slot is filled per code point.
            // String(chars, 0, count) therefore uses only the filled prefix.
            val chars = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasMore()) {
                val codePoint = reader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                // The shift adds the position, so the same input character at positions 0 and 1
                // gets different shifts, key and key+1. The codec chosen for each code point
                // converts between the code point and the value that is shifted.
                chars[count] = codec.fromValue(key + count + codec.toValue(codePoint))
                count++
            }
            String(chars, 0, count)
        }
        // Class.forName throws ClassNotFoundException if the computed name does not resolve.
        // getConstructor finds only a public no-argument constructor and otherwise throws
        // NoSuchMethodException.
        val decorationConstructor: Constructor<*> = Class.forName(decorationName).getConstructor()
        val decoration = try {
            decorationConstructor.isAccessible = true
            decorationConstructor.newInstance()
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }

        val intOwnerName = run {
            val base = (0xcf6910a or 0xf3094380.toInt()) and (217485578.inv() or (-217496704).inv())
            val key = (ViewSeed.value() xor base).toShort().toInt()
            val chars = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasMore()) {
                val codePoint = reader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                // The key is added three times plus the position. For example, key 2 at position 1
                // shifts by 7.
                chars[count] = codec.fromValue(key + key + key + count + codec.toValue(codePoint))
                count++
            }
            String(chars, 0, count)
        }
        val intOwner = Class.forName(intOwnerName)
        val intBase = (1515563846.inv() and 0x5f0a5e48) or (1594515016.inv() and 0x5a55ab46)
        // Only constants feed intMask, so its value is fixed. The seed is mixed in on the next
        // lines, and only the low 16 bits of each argument reach decodeMember.
        val intMask = ((-90157603).inv() and intBase) or (intBase.inv() and 0xfaa04ddd.toInt())
        val intKey = (ViewSeed.value() xor (0x1bb2a560 xor 0x1940941b xor 0xfd0db216.toInt())).toShort()
        val intSeed = ViewSeed.value()
        // Int::class.java is the primitive int type, so the reflected method must declare an int
        // parameter, not Integer. getMethod also finds public methods inherited from superclasses.
        val intMethod: Method = intOwner.getMethod(
            StringCipher.decodeMember("", intKey, (intMask xor intSeed).toShort()),
            Int::class.java
        )
        try {
            intMethod.isAccessible = true
            // The literal 1 is boxed for invoke and unboxed again by reflection before the call.
            intMethod.invoke(decoration, 1)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }

        // Divider drawable
        val drawable: Drawable = this.context.resources.getDrawable(0x7f080540)

        val drawableOwnerName = run {
            val first = ((-1217729852).inv() and 0x489560bb) or (1217749179.inv() and 0xb76aeac4.toInt())
            val second = 0x6debdbc6 xor 0x4a1d8e0d
            val third = (second or 0xd809a5b2.toInt()) and (second.inv() or (-670456398).inv())
            val key = (LayoutSeed.value() xor first).toShort().toInt()
            // step scales the position before the XOR. For example, with step 3, position 2
            // contributes 6, and key xor 6 is subtracted.
            val step = (LayoutSeed.value() xor third).toShort().toInt()
            val chars = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasMore()) {
                val codePoint = reader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                // Here the shift is subtracted, not added. Its size depends on key XORed with
                // position times step.
                chars[count] = codec.fromValue(codec.toValue(codePoint) - (key xor (count * step)))
                count++
            }
            String(chars, 0, count)
        }
        val drawableOwner = Class.forName(drawableOwnerName)
        val drawableTypeName = run {
            val first = 0x34bb1999 xor 0x2446feca xor 0xef022734.toInt()
            val second = (1347889142.inv() and 0x58150b1c) or (1477774108.inv() and 0x505727f6)
            val third = ((-138568057).inv() and second) or (second.inv() and 0xf7bd9e87.toInt())
            val key = (first xor LayoutSeed.value()).toShort().toInt()
            val offset = (LayoutSeed.value() xor third).toShort().toInt()
            val chars = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasMore()) {
                val codePoint = reader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                // Subtracting key plus position and then adding offset gives a net shift of offset
                // - key - count. For example, offset 10 and key 4 at position 1 give 5.
                chars[count] = codec.fromValue(codec.toValue(codePoint) - (key + count) + offset)
                count++
            }
            String(chars, 0, count)
        }
        val drawableType = Class.forName(drawableTypeName)
        val drawableMethodName = run {
            val first = 0x5336916c xor 0x27406916
            val second = (264986698.inv() and 0x54af3b92) or (1420770194.inv() and 0xfcb604a)
            val third = (second or 0xa49bf02f.toInt()) and (second.inv() or (-1533284305).inv())
            val key = (ViewSeed.value() xor ((first or 0x8b891c82.toInt()) and (first.inv() or (-1953948542).inv())))
                .toShort().toInt()
            val offset = (third xor ViewSeed.value()).toShort().toInt()
            val chars = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasMore()) {
                val codePoint = reader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                chars[count] = codec.fromValue(key + count + codec.toValue(codePoint) - offset)
                count++
            }
            String(chars, 0, count)
        }
        // The method must declare exactly drawableType as its parameter. A subclass-typed
        // parameter would not match, and getMethod would throw NoSuchMethodException.
        val drawableMethod: Method = drawableOwner.getMethod(drawableMethodName, drawableType)
        try {
            drawableMethod.isAccessible = true
            // The decoration is the receiver here, so it must be an instance of drawableOwner.
            // Otherwise invoke throws IllegalArgumentException.
            drawableMethod.invoke(decoration, drawable)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // The decoration is added only after both configuring calls have returned, so an exception
        // in either one leaves the RecyclerView without it.
        recyclerView.addItemDecoration(decoration as RecyclerView.ItemDecoration)

        val adapterName = run {
            val first = (0x764fcce1 or 0x4f598f7a) and (1984941281.inv() or 1331269498.inv())
            val second = (957772962.inv() and first) or (first.inv() and 0x391674a2)
            val key = (ClassSeed.value() xor second).toShort().toInt()
            val chars = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasMore()) {
                val codePoint = reader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                // Subtracts key plus position. For example, key 5 at position 2 lowers the value
                // by 7.
                chars[count] = codec.fromValue(codec.toValue(codePoint) - (key + count))
                count++
            }
            String(chars, 0, count)
        }
        val adapterConstructor: Constructor<*> = Class.forName(adapterName).getConstructor()
        val adapterInstance = try {
            adapterConstructor.isAccessible = true
            adapterConstructor.newInstance()
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // Assigning the field here, before the callback step, is required because the callback and
        // submitBanks both use this field.
        adapter = adapterInstance as BankListAdapter

        val callbackOwnerName = run {
            val base = (825763586.inv() and 0x31386d68) or (825781608.inv() and 0x31382702)
            val key = (ClassSeed.value() xor base).toShort().toInt()
            val chars = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasMore()) {
                val codePoint = reader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                // The key is added twice plus the position.
                chars[count] = codec.fromValue(key + key + count + codec.toValue(codePoint))
                count++
            }
            String(chars, 0, count)
        }
        val callbackOwner = Class.forName(callbackOwnerName)
        // Only the low 16 bits of the seed-and-constant mix reach NameCipher.decodeType, and the
        // returned string is loaded as the parameter class for the callback method.
        val callbackType = Class.forName(
            NameCipher.decodeType(
                "",
                (MaskSeed.value() xor ((0x7a5cf28 or 0x7a584fd) and (128306984.inv() or 128287997.inv()))).toShort()
            )
        )
        val callbackBase = 0x7802a52f xor 0x87fd7a6d.toInt()
        val callbackMethod: Method = callbackOwner.getMethod(
            TextCipher.decodeName("", (callbackBase xor MethodSeed.value()).toShort()),
            callbackType
        )
        try {
            callbackMethod.isAccessible = true
            // The dialog passes itself as the argument, so callbackType must be assignable from
            // BankDialog, for example through BankInfoCallback, or invoke throws
            // IllegalArgumentException.
            callbackMethod.invoke(adapter, this)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // The adapter is installed last, after the callback argument has been handed over, so the
        // RecyclerView gets the adapter only once that call has succeeded.
        recyclerView.adapter = adapter as RecyclerView.Adapter<*>
    }

    /**
     * Kotlin picks this overload for any Activity argument, because it is more specific than
     * Context. The steps are the same, but every name uses other seeds and helpers.
     */
    constructor(activity: Activity) : super(activity) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_layout_bank_list)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val view: View = findViewById(R.id.rv_data)
        val recyclerView = view as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }

        // Divider and adapter are reached through reflection on names decoded at runtime
        val firstResourceSeed = ResourceSeed.value()
        // (x or c) and (x.inv() or c.inv()) equals x xor c. For example, x = 1100 and c = 1010
        // give 1110 and 0111, which combine to 0110.
        val decorationFirst = (firstResourceSeed or 0x665a4e6b) and (firstResourceSeed.inv() or 1717194347.inv())
        val secondResourceSeed = ResourceSeed.value()
        val decorationBase = (687688939.inv() and 0x4ea74ed1) or (1319587537.inv() and 0x28fd4ceb)
        // Two separate seed reads feed two separate keys, so decodeClass receives two independent
        // 16-bit arguments.
        val decorationSecond = decorationBase xor secondResourceSeed
        val firstViewSeed = ViewSeed.value()
        val secondViewSeed = ViewSeed.value()
        val decorationClass = Class.forName(
            StringCipher.decodeClass(
                "",
                (firstViewSeed xor decorationFirst).toShort(),
                (secondViewSeed xor decorationSecond).toShort()
            )
        )
        val decorationConstructor: Constructor<*> = decorationClass.getConstructor()
        val decoration = try {
            decorationConstructor.isAccessible = true
            decorationConstructor.newInstance()
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }

        val intOwnerName = run {
            val base = ((0x468a2d03 or 0xd925c16) and (1183460611.inv() or 227695638.inv())) xor 0xb4e7da38.toInt()
            val key = (OffsetSeed.value() xor base).toShort().toInt()
            // offset is subtracted from the per-character sum, so the net shift is key + count -
            // offset.
            val offset = (OffsetSeed.value() xor
                    (((0x373059fd or 0x56438604) and (925915645.inv() or 1447265796.inv())) xor 0x9e8c796e.toInt()))
                .toShort().toInt()
            val chars = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasMore()) {
                val codePoint = reader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                chars[count] = codec.fromValue(key + count + codec.toValue(codePoint) - offset)
                count++
            }
            String(chars, 0, count)
        }
        val intOwner = Class.forName(intOwnerName)
        val intBase = 0x1b8181ef xor 0x700041aa xor 0x947e01f1.toInt()
        // The int parameter rule from the other constructor applies here as well.
        val intMethod: Method = intOwner.getMethod(
            SymbolCipher.decodeMember("", (ViewSeed.value() xor intBase).toShort()),
            Int::class.java
        )
        try {
            intMethod.isAccessible = true
            intMethod.invoke(decoration, 1)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }

        // The Resources are kept in a local only to fetch the divider drawable below.
        val resources: Resources = context.resources
        // Divider drawable
        val drawable: Drawable = resources.getDrawable(0x7f080540)

        val drawableOwnerName = run {
            val base = (0x5300832e or 0xacff6035.toInt()) and (1392542510.inv() or (-1392549835).inv())
            val key = (OffsetSeed.value() xor base).toShort().toInt()
            val chars = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasMore()) {
                val codePoint = reader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                // Subtracts twice the key plus the position. For example, key 3 at position 1
                // removes 7.
                chars[count] = codec.fromValue(codec.toValue(codePoint) - (key + key + count))
                count++
            }
            String(chars, 0, count)
        }
        val drawableOwner = Class.forName(drawableOwnerName)
        val drawableTypeFirst = (0x3424cd1a or 0x69404fb7) and (874827034.inv() or 1765822391.inv())
        // This applies the same XOR identity to a value built only from constants, so
        // drawableTypeSecond is fixed.
        val drawableTypeSecond = (drawableTypeFirst or 0x5d648dce) and (drawableTypeFirst.inv() or 1566870990.inv())
        val drawableType = Class.forName(
            TextCipher.decodeName("", (ClassSeed.value() xor drawableTypeSecond).toShort())
        )
        val drawableFirst = (612953233.inv() and 0x2006093d) or (537266493.inv() and 0x2488ec91)
        val drawableSecond = ((-951083392).inv() and 0x38b018b0) or (951064752.inv() and 0xc74f9e80.toInt())
        val drawableKey = (MethodSeed.value() xor
                ((drawableFirst or 0xfb711616.toInt()) and (drawableFirst.inv() or (-76474858).inv()))).toShort()
        val drawableSeed = MethodSeed.value()
        // The drawable is passed through the method found here, and the decoration must be an
        // instance of drawableOwner for invoke to succeed.
        val drawableMethod: Method = drawableOwner.getMethod(
            SymbolCipher.decodeMethod("", drawableKey, (drawableSecond xor drawableSeed).toShort()),
            drawableType
        )
        try {
            drawableMethod.isAccessible = true
            drawableMethod.invoke(decoration, drawable)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        recyclerView.addItemDecoration(decoration as RecyclerView.ItemDecoration)

        val adapterName = run {
            val key = (MethodSeed.value() xor
                    ((0x7decc816 or 0x82135eef.toInt()) and (2112669718.inv() or (-2112659729).inv())))
                .toShort().toInt()
            val chars = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasMore()) {
                val codePoint = reader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                // Subtracts three times the key plus the position, the inverse form of the tripled
                // addition used for a name in the other constructor.
                chars[count] = codec.fromValue(codec.toValue(codePoint) - (key + key + key + count))
                count++
            }
            String(chars, 0, count)
        }
        val adapterConstructor: Constructor<*> = Class.forName(adapterName).getConstructor()
        val adapterInstance = try {
            adapterConstructor.isAccessible = true
            adapterConstructor.newInstance()
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        adapter = adapterInstance as BankListAdapter

        val callbackOwnerName = run {
            val base = (799373657.inv() and 0x46f6e0aa) or (1190584490.inv() and 0x2fa57959)
            val key = (LayoutSeed.value() xor ((base or 0x96ac136c.toInt()) and (base.inv() or (-1767107732).inv())))
                .toShort().toInt()
            val chars = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasMore()) {
                val codePoint = reader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                // Subtracts key XOR position. For example, key 6 at position 3 removes 5.
                chars[count] = codec.fromValue(codec.toValue(codePoint) - (key xor count))
                count++
            }
            String(chars, 0, count)
        }
        val callbackOwner = Class.forName(callbackOwnerName)
        val callbackTypeFirst = (1062130616.inv() and 0x5c67eb95) or (1550314389.inv() and 0x3f4ed3b8)
        val callbackTypeSecond =
            ((286405868.inv() and 0x82265df) or (136472031.inv() and 0x111234ec)) xor 0xe6cfd393.toInt()
        // callbackTypeKey and the second argument come from two reads of OffsetSeed, combined with
        // different constants.
        val callbackTypeKey = (OffsetSeed.value() xor
                ((callbackTypeFirst or 0x9cd6dffb.toInt()) and (callbackTypeFirst.inv() or (-1663639557).inv())))
            .toShort()
        val callbackTypeSeed = OffsetSeed.value()
        val callbackType = Class.forName(
            TextCipher.decodeClass("", callbackTypeKey, (callbackTypeSecond xor callbackTypeSeed).toShort())
        )
        val callbackBase = (0x5a77880e or 0xa5882cef.toInt()) and (1517783054.inv() or (-1517802257).inv())
        val callbackKey = (MethodSeed.value() xor
                ((0x28690ab3 or 0xd796be9c.toInt()) and (677972659.inv() or (-677986660).inv()))).toShort()
        val callbackSeed = MethodSeed.value()
        val callbackMethod: Method = callbackOwner.getMethod(
            LabelCipher.decodeMember("", callbackKey, (callbackBase xor callbackSeed).toShort()),
            callbackType
        )
        try {
            callbackMethod.isAccessible = true
            callbackMethod.invoke(adapter, this)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // As in the other constructor, the adapter is attached only after the callback call has
        // returned without an exception.
        recyclerView.adapter = adapter as RecyclerView.Adapter<*>
    }

    /**
     * Replaces any earlier listener. No method clears it again.
     */
    fun setListener(listener: BankSelectListener) {
        this.listener = listener
    }

    /**
     * Passes the given list to the adapter through a method found by reflection, without copying
     * or checking it.
     */
    fun submitBanks(list: List<BankListResp.INFOBean>) {
        val current = adapter
        val maskSeed = MaskSeed.value()
        // The XOR identity is used here again, but this time with the mask seed itself as one
        // operand.
        val ownerBase = ((-2031831410).inv() and maskSeed) or (maskSeed.inv() and 0x86e4b68e.toInt())
        val ownerClass = Class.forName(
            NameCipher.decodeClass("", (ownerBase xor OffsetSeed.value()).toShort())
        )
        // The parameter class takes two 16-bit keys, both derived from ClassSeed with different
        // constants.
        val listType = Class.forName(
            StringCipher.decodeType(
                "",
                (ClassSeed.value() xor (0x13940681 xor 0x139432ba)).toShort(),
                (ClassSeed.value() xor
                        (((0x38e7e316 or 0x73dac5b3) and (954721046.inv() or 1943717299.inv())) xor 0x4b3d4ecf))
                    .toShort()
            )
        )
        val methodBase = 0x687ae873 xor 0x978562a4.toInt()
        // The method must declare exactly listType, and the adapter must be an instance of
        // ownerClass, or getMethod or invoke throws.
        val listMethod: Method = ownerClass.getMethod(
            TextCipher.decodeMember("", (ResourceSeed.value() xor methodBase).toShort()),
            listType
        )
        try {
            listMethod.isAccessible = true
            listMethod.invoke(current, list)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }

    /**
     * bean may be null, and it is forwarded unchanged. This method does nothing when no listener
     * has been set.
     */
    override fun onBankInfoReceived(bean: BankListResp.INFOBean?) {
        // Reading the field once means the null check and the later invoke use the same reference,
        // even if setListener is called in between.
        val current = listener
        if (current != null) {
            val ownerName = run {
                val key = (LayoutSeed.value() xor
                        (((-122144262).inv() and 0x747f57b) or (122156411.inv() and 0xf8b839fa.toInt())))
                    .toShort().toInt()
                val chars = IntArray("".length)
                val reader = CodePointReader("")
                var count = 0
                while (reader.hasMore()) {
                    val codePoint = reader.nextCodePoint()
                    val codec = GlyphCodec.forCodePoint(codePoint)
                    // Subtracts three times the key plus the position, the same form used for the
                    // adapter name in the Activity constructor.
                    chars[count] = codec.fromValue(codec.toValue(codePoint) - (key + key + key + count))
                    count++
                }
                String(chars, 0, count)
            }
            val ownerClass = Class.forName(ownerName)
            val beanBase = (0x3dc1a7c8 or 0xc23e0b03.toInt()) and (1036101576.inv() or (-1036121341).inv())
            val beanType = Class.forName(
                SymbolCipher.decodeClass("", (ResourceSeed.value() xor beanBase).toShort())
            )
            val methodName = run {
                val base = 0x733c1687 xor 0x733c7750
                val key = (ClassSeed.value() xor base).toShort().toInt()
                val offset = (ClassSeed.value() xor
                        ((0x62b75ec1 or 0x62b70348) and (1656184513.inv() or 1656161096.inv())))
                    .toShort().toInt()
                val chars = IntArray("".length)
                val reader = CodePointReader("")
                var count = 0
                while (reader.hasMore()) {
                    val codePoint = reader.nextCodePoint()
                    val codec = GlyphCodec.forCodePoint(codePoint)
                    // Adds key, position and offset. For example, key 2 and offset 3 at position 4
                    // shift by 9.
                    chars[count] = codec.fromValue(key + count + codec.toValue(codePoint) + offset)
                    count++
                }
                String(chars, 0, count)
            }
            // The listener's method must take exactly beanType. The listener must be an instance
            // of ownerClass, or invoke throws IllegalArgumentException.
            val beanMethod: Method = ownerClass.getMethod(methodName, beanType)
            try {
                beanMethod.isAccessible = true
                beanMethod.invoke(current, bean)
            } catch (e: InvocationTargetException) {
                // Exceptions from the listener's method reach whatever called onBankInfoReceived,
                // unwrapped.
                throw e.cause!!
            }
        }
    }
}
