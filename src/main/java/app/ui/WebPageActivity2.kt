/*
 * Hosts a web page screen that reads a boolean intent extra to pick one of two layout bindings,
 * attaches that binding's root view, runs the base class's view, listener and web-settings setup,
 * then initialises Utils with the application context and registers the activity with it. Most
 * calls go through reflection: class and method names are rebuilt at runtime from encoded text and
 * seed values, the method is looked up, made accessible and invoked, and any
 * InvocationTargetException is unwrapped so the callee's own exception reaches the caller.
 * loadUrlFromIntent maps an integer extra to a FamilyUrl address and loads it in the web view.
 * checkLoginAndLoad asks User whether a login exists and either runs a handler on this class or
 * opens LoginActivity for a result, which onActivityResult routes to finish, a BannerLoader launch
 * or a handler. onTokenRefreshed passes the activity and its SessionCallback role to Utils,
 * onCancel and onDismiss finish, and onConfirm runs a handler.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import java.lang.reflect.InvocationTargetException
import tw.com.eldevan.www.familymark.util.FamilyUrl
import tw.com.eldevan.www.familymark.util.User
import tw.com.eldevan.www.familymark.util.Utils
import tw.com.eldevan.www.familymark.login.LoginActivity

class WebPageActivity2: BaseWebPageActivity(), RefreshListener, SessionCallback {

    companion object {
        // Each run block rebuilds a hidden string from its encoded code points.
        @JvmField
        val EXTRA_KEY_LOAD_FLAG: String = run {
            val seedBase = SeedBravo.value()
            // (s or c) and (s.inv() or c.inv()) keeps exactly the bits set in one operand but not
            // both, so mask is seedBase xor the constant. The same xor pattern recurs throughout
            // the file.
            val mask = (seedBase or 0x86e4b904.toInt()) and (seedBase.inv() or (-2031830780).inv())
            val seedValue = SeedAlpha.value()
            // (m.inv() and s) or (s.inv() and m) is again m xor s. toShort keeps only the low 16
            // bits as a signed value, so 0x00018000 becomes -32768 and 0x00007FFF stays 32767.
            val base = ((mask.inv() and seedValue) or (seedValue.inv() and mask)).toShort().toInt()
            // Sized by the source's UTF-16 length. A code point takes one or two chars, so the
            // count of code points, and with it pos, never exceeds this size.
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var pos = 0
            while (reader.hasNext()) {
                val cp = reader.next()
                // The codec is chosen per code point, and the same codec encodes the result, so
                // decode and encode always come from the same codec.
                val codec = CharCodec.forCodePoint(cp)
                var value = codec.decode(cp)
                val keys = KeyTable.keys
                // pos % keys.size cycles through KeyTable, so with five keys position 7 uses index
                // 2. An empty table makes the modulo throw ArithmeticException on the first
                // character.
                val key = keys[pos % keys.size].toInt()
                val doubled = base + base
                // Uses (a and b) + (a or b) == a + b: shared bits are counted twice by the and,
                // the rest once by the or. For a = 6 and b = 3 it gives 2 + 7 = 9. offset is
                // therefore 2 * base + pos.
                val offset = (doubled and pos) + (doubled or pos)
                // (o.inv() and k) or (k.inv() and o) is o xor k, the per-position key added below.
                var sum = (offset.inv() and key) or (key.inv() and offset)
                // Adds value to sum without the + operator: partial holds the bitwise sum without
                // carries, and value becomes the carries shifted left, until no carry is left. For
                // 5 + 3 the steps are 6 carry 2, 4 carry 4, 0 carry 8, then 8 carry 0. A carry out
                // of bit 31 is shifted away, so overflow wraps like ordinary Int addition.
                while (value != 0) {
                    val partial = sum xor value
                    value = (sum and value) shl 1
                    sum = partial
                }
                codes[pos] = codec.encode(sum)
                pos++
            }
            // Only the first pos entries are used. String(IntArray, Int, Int) reads them as code
            // points and throws IllegalArgumentException if any decoded value is not a valid code
            // point.
            String(codes, 0, pos)
        }
        @JvmField
        val EXTRA_KEY_URL: String = run {
            // Built only from constants, so mask is the same on every run; base and step below
            // also depend on SeedDelta.
            val mask = ((0x405aea05 or 0x7d608b12) and (1079699973.inv() or 2103479058.inv())) xor 0xc2c5814f.toInt()
            val merged = (0x37b2e16f or 0x402ab2cd) and (934469999.inv() or 1076540109.inv())
            val stepMask = ((-2006470749).inv() and merged) or (merged.inv() and 0x8867afa3.toInt())
            val seedFirst = SeedDelta.value()
            // base is SeedDelta xor mask, cut to a signed 16-bit value. step reads SeedDelta again
            // with a different mask.
            val base = ((seedFirst or mask) and (seedFirst.inv() or mask.inv())).toShort().toInt()
            val seedSecond = SeedDelta.value()
            val step = ((stepMask.inv() and seedSecond) or (seedSecond.inv() and stepMask)).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var pos = 0
            while (reader.hasNext()) {
                val cp = reader.next()
                val codec = CharCodec.forCodePoint(cp)
                // Each character is lowered by base + pos and then by step, so position 0
                // subtracts base + step and each later position subtracts one more. The
                // subtraction wraps on Int overflow before encode receives it.
                codes[pos] = codec.encode(codec.decode(cp) - (base + pos) - step)
                pos++
            }
            String(codes, 0, pos)
        }
        @JvmField
        val EXTRA_KEY_TARGET: String = run {
            // Only constants feed this mask, and it is xored with SeedCharlie to form base.
            val mask = ((-994212593).inv() and 0x3b425034) or (994201652.inv() and 0xc4bd850f.toInt())
            val seedValue = SeedCharlie.value()
            val base = ((mask.inv() and seedValue) or (seedValue.inv() and mask)).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var pos = 0
            while (reader.hasNext()) {
                val cp = reader.next()
                val codec = CharCodec.forCodePoint(cp)
                val value = codec.decode(cp)
                // The carry loop leaves sum = base + pos: with base = 10 and pos = 3 it passes
                // through 9 carry 4 and ends at 13. At pos = 0 the loop is skipped and sum stays
                // base.
                var sum = base
                var addend = pos
                while (addend != 0) {
                    val partial = sum xor addend
                    addend = (sum and addend) shl 1
                    sum = partial
                }
                // (sum and value) + (sum or value) equals sum + value, so each character is raised
                // by base + pos.
                codes[pos] = codec.encode((sum and value) + (sum or value))
                pos++
            }
            String(codes, 0, pos)
        }
        /**
         * Point codes compared against the integer extra in loadUrlFromIntent. FLAG_ZERO is also
         * the default that getIntExtra returns there when the extra is absent, so a missing extra
         * loads the FLAG_ZERO page.
         */
        const val FLAG_ZERO: Int = 0
        const val FLAG_ONE: Int = 1
        const val FLAG_TWO: Int = 2
        const val FLAG_THREE: Int = 3
        const val FLAG_FOUR: Int = 4
        const val FLAG_FIVE: Int = 5
    }

    /**
     * Chooses and attaches the layout first, then runs the three base-class setup calls. After
     * that it hands Utils the application context, and finally this activity together with its
     * RefreshListener role.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // extras is checked for null first because getBoolean is called on it. A missing Bundle
        // and a missing key both fall to the default layout, since the lookup defaults to false.
        if (intent.extras != null && intent.extras!!.getBoolean(run {
                val seedFirst = SeedEcho.value()
                val mask = (seedFirst or 0xbe43561e.toInt()) and (seedFirst.inv() or (-1102883298).inv())
                val seedSecond = SeedEcho.value()
                val base = ((seedSecond or mask) and (seedSecond.inv() or mask.inv())).toShort().toInt()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var pos = 0
                while (reader.hasNext()) {
                    val cp = reader.next()
                    val codec = CharCodec.forCodePoint(cp)
                    val value = codec.decode(cp)
                    val keys = KeyTable.keys
                    val key = keys[pos % keys.size].toInt()
                    // offset is 2 * base + pos, using (b and b) + (b or b) == b + b.
                    val offset = (base and base) + (base or base) + pos
                    // mixed is key xor offset, and the next line adds it to the character.
                    val mixed = (key or offset) and (key.inv() or offset.inv())
                    codes[pos] = codec.encode((mixed and value) + (mixed or value))
                    // (pos and 1) + (pos or 1) equals pos + 1: pos = 2 gives 0 + 3 = 3, and pos =
                    // 3 gives 1 + 3 = 4.
                    pos = (pos and 1) + (pos or 1)
                }
                String(codes, 0, pos)
            }, false)) {
            // The root view of this binding is fetched reflectively. The binding class name is
            // decoded with two 16-bit keys, each of them SeedAlpha xor a mask derived from
            // SeedDelta.
            val layoutBinding = bindings().alternateBinding
            val seedFirst = SeedDelta.value()
            val firstMask = (0x6facae4c or 0xf144e9d2.toInt()) and (1873587788.inv() or (-247141934).inv())
            val seedSecond = SeedDelta.value()
            val secondMask = 0x2b96d39a xor 0xb57ead5c.toInt()
            val bindingClass = Class.forName(DecoderAlpha.decodeTwoKeys("",
                (SeedAlpha.value() xor ((seedFirst or firstMask) and (seedFirst.inv() or firstMask.inv()))).toShort(),
                (SeedAlpha.value() xor ((secondMask.inv() and seedSecond) or (seedSecond.inv() and secondMask))).toShort()))
            val rootMethod = bindingClass.getMethod(DecoderBravo.decodeOneKey("",
                (SeedEcho.value() xor (0x765dfa39 xor 0x89a23d48.toInt())).toShort()))
            // isAccessible is set before invoke so that access checks do not block the call. The
            // Any? result is cast to ConstraintLayout, which throws if it is null or another view
            // type.
            val layout = try {
                rootMethod.isAccessible = true
                rootMethod.invoke(layoutBinding)
            } catch (e: InvocationTargetException) {
                // Reflection wraps anything the target throws in InvocationTargetException.
                // Rethrowing cause surfaces the original exception; a null cause would instead
                // raise NullPointerException from the !! operator. Every reflective call below
                // uses the same unwrapping.
                throw e.cause!!
            } as ConstraintLayout
            // Both branches end with one attachView call, so exactly one layout is attached on
            // each creation.
            attachView(layout)
        } else {
            // Default path, used when the flag is false or absent. It mirrors the branch above but
            // decodes the binding class name inline and the getter name with a single key.
            val layoutBinding = bindings().defaultBinding
            val bindingClass = Class.forName(run {
                val seedFirst = SeedDelta.value()
                val mask = (0x2542705 or 0x9cbc328e.toInt()) and (39069445.inv() or (-1665387890).inv())
                val seedMask = (mask.inv() and seedFirst) or (seedFirst.inv() and mask)
                val seedSecond = SeedCharlie.value()
                val base = ((seedSecond or seedMask) and (seedSecond.inv() or seedMask.inv())).toShort().toInt()
                val step = (SeedCharlie.value() xor (((-1554412352).inv() and 0x5ca63312) or (1554395922.inv() and 0xa3598cc0.toInt()))).toShort().toInt()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var pos = 0
                while (reader.hasNext()) {
                    val cp = reader.next()
                    val codec = CharCodec.forCodePoint(cp)
                    val value = codec.decode(cp)
                    val keys = KeyTable.keys
                    val key = keys[pos % keys.size].toInt()
                    // scaled = pos * step, and offset = scaled + base through the and/or sum
                    // identity. key xor offset is then subtracted from the character.
                    val scaled = pos * step
                    val offset = (scaled and base) + (scaled or base)
                    codes[pos] = codec.encode(value - ((key or offset) and (key.inv() or offset.inv())))
                    pos = (pos and 1) + (pos or 1)
                }
                String(codes, 0, pos)
            })
            val rootMethod = bindingClass.getMethod(DecoderCharlie.decodeOneKey("",
                (SeedAlpha.value() xor (0x37aab550 xor 0xc855159e.toInt())).toShort()))
            val layout = try {
                rootMethod.isAccessible = true
                rootMethod.invoke(layoutBinding)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            } as ConstraintLayout
            attachView(layout)
        }
        // These three base-class steps run only after one of the branches above has attached a
        // layout.
        setupViews()
        setupListeners()
        setupWebSettings()

        // Utils itself is the receiver of the reflective call. The argument is the application
        // context, not the activity.
        val utils = Utils
        val appContext = applicationContext
        val contextMask = (1533313601.inv() and 0x68bfa7c1) or (1757390785.inv() and 0x5b648241)
        val utilsKeyFirst = (contextMask or 0xcc24a4b5.toInt()) and (contextMask.inv() or (-870013771).inv())
        val utilsKeySecond = (0x5f5d183a or 0xa0a2fe25.toInt()) and (1599936570.inv() or (-1599930843).inv())
        val utilsSeedFirst = SeedCharlie.value()
        val utilsSeedSecond = SeedCharlie.value()
        val utilsClass = Class.forName(DecoderDelta.decodeTwoKeys("",
            ((utilsKeyFirst.inv() and utilsSeedFirst) or (utilsSeedFirst.inv() and utilsKeyFirst)).toShort(),
            ((utilsSeedSecond or utilsKeySecond) and (utilsSeedSecond.inv() or utilsKeySecond.inv())).toShort()))
        // One parameter type, resolved by name. getMethod below needs the declared parameter type
        // to match exactly; a subclass does not match.
        val contextTypes = arrayOfNulls<Class<*>>(1)
        contextTypes[0] = Class.forName(run {
            // base is a 16-bit value from SeedHotel, and each character is lowered by base + pos,
            // computed by the carry loop.
            val base = (SeedHotel.value() xor (0x53070471 xor 0xacf8dc16.toInt())).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var pos = 0
            while (reader.hasNext()) {
                val cp = reader.next()
                val codec = CharCodec.forCodePoint(cp)
                val value = codec.decode(cp)
                var sum = base
                var addend = pos
                while (addend != 0) {
                    val partial = sum xor addend
                    addend = (sum and addend) shl 1
                    sum = partial
                }
                codes[pos] = codec.encode(value - sum)
                pos++
            }
            String(codes, 0, pos)
        })
        val contextArgs = arrayOf<Any?>(appContext)
        val initNameMask = ((595763472.inv() and 0x26a67ba) or (40527802.inv() and 0x2382a110)) xor 0xde17590d.toInt()
        val initSeed = SeedAlpha.value()
        // getMethod finds only public methods, inherited ones included. A wrong name or signature
        // throws NoSuchMethodException before anything is invoked.
        val initMethod = utilsClass.getMethod(DecoderEcho.decodeOneKey("",
            ((initNameMask.inv() and initSeed) or (initSeed.inv() and initNameMask)).toShort()), *contextTypes)
        try {
            initMethod.isAccessible = true
            initMethod.invoke(utils, *contextArgs)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }

        // Registration step: Utils receives this activity twice, once typed as Activity and once
        // as RefreshListener, so the looked-up method must take both parameter types in that
        // order.
        val registerUtils = Utils
        val activity: Activity = this
        val listener: RefreshListener = this
        val registerClass = Class.forName(run {
            val mask = (0x4079e441 xor 0x4795cb40) xor 0xf813fef5.toInt()
            val seedValue = SeedEcho.value()
            // base is SeedEcho xor mask as a signed 16-bit value. Each character is then lowered
            // by 2 * base + pos.
            val base = ((seedValue or mask) and (seedValue.inv() or mask.inv())).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var pos = 0
            while (reader.hasNext()) {
                val cp = reader.next()
                val codec = CharCodec.forCodePoint(cp)
                codes[pos] = codec.encode(codec.decode(cp) - ((base and base) + (base or base) + pos))
                pos++
            }
            String(codes, 0, pos)
        })
        // The length must be at least two, since indices 0 and 1 are filled next; a shorter array
        // would throw ArrayIndexOutOfBoundsException.
        val registerTypes = arrayOfNulls<Class<*>>(0x48b649ea xor 0x48b649e8)
        registerTypes[0] = Class.forName(run {
            val merged = (1087400569.inv() and 0x48fdf169) or (1224601961.inv() and 0x40d06a79)
            val mask = (merged or 0xf7d26628.toInt()) and (merged.inv() or (-137206232).inv())
            val seedValue = SeedCharlie.value()
            val base = ((seedValue or mask) and (seedValue.inv() or mask.inv())).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var pos = 0
            while (reader.hasNext()) {
                val cp = reader.next()
                val codec = CharCodec.forCodePoint(cp)
                var value = codec.decode(cp)
                // sum starts at base xor pos, and the carry loop adds the character to it.
                var sum = base xor pos
                while (value != 0) {
                    val partial = sum xor value
                    value = (sum and value) shl 1
                    sum = partial
                }
                codes[pos] = codec.encode(sum)
                // Increments pos without +. For pos = 3 the steps are 3 xor 1 = 2 carry 2, then 0
                // carry 4, then 4 carry 0, leaving 4.
                var carry = 1
                while (carry != 0) {
                    val advanced = pos xor carry
                    carry = (pos and carry) shl 1
                    pos = advanced
                }
            }
            String(codes, 0, pos)
        })
        registerTypes[1] = Class.forName(run {
            val baseMask = 0x38a3f05a xor 0x38a3d083
            val merged = (1072200194.inv() and 0x3241e5f0) or (843179504.inv() and 0x3fe87a02)
            val stepMask = (merged or 0xda9d1c1) and (merged.inv() or 229233089.inv())
            val seedFirst = SeedFoxtrot.value()
            val base = ((seedFirst or baseMask) and (seedFirst.inv() or baseMask.inv())).toShort().toInt()
            val seedSecond = SeedFoxtrot.value()
            val step = ((stepMask.inv() and seedSecond) or (seedSecond.inv() and stepMask)).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var pos = 0
            while (reader.hasNext()) {
                val cp = reader.next()
                val codec = CharCodec.forCodePoint(cp)
                val value = codec.decode(cp)
                val scaled = pos * step
                // mixed is base xor (pos * step), and the next line adds it to the character.
                val mixed = (base.inv() and scaled) or (scaled.inv() and base)
                codes[pos] = codec.encode((mixed and value) + (mixed or value))
                var carry = 1
                while (carry != 0) {
                    val advanced = pos xor carry
                    carry = (pos and carry) shl 1
                    pos = advanced
                }
            }
            String(codes, 0, pos)
        })
        // Also needs at least two slots, for the activity and the listener assigned below.
        val registerArgs = arrayOfNulls<Any>((382694441.inv() and 0x16cf742b) or (382694443.inv() and 0x16cf7429))
        registerArgs[0] = activity
        registerArgs[1] = listener
        val registerMethod = registerClass.getMethod(run {
            val mask = (0x19f2713a or 0xe60db091.toInt()) and (435319098.inv() or (-435310447).inv())
            val seedValue = SeedCharlie.value()
            val base = ((mask.inv() and seedValue) or (seedValue.inv() and mask)).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var pos = 0
            while (reader.hasNext()) {
                val cp = reader.next()
                val codec = CharCodec.forCodePoint(cp)
                val value = codec.decode(cp)
                // sum starts at 3 * base and the carry loop adds pos; the result is subtracted
                // from each character.
                var sum = base + base + base
                var addend = pos
                while (addend != 0) {
                    val partial = sum xor addend
                    addend = (sum and addend) shl 1
                    sum = partial
                }
                codes[pos] = codec.encode(value - sum)
                pos = (pos and 1) + (pos or 1)
            }
            String(codes, 0, pos)
        }, *registerTypes)
        try {
            registerMethod.isAccessible = true
            registerMethod.invoke(registerUtils, *registerArgs)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }

    /**
     * Acts only on request codes that match a SeedAlpha-derived value or resultValue. A resultCode
     * equal to resultValue runs a no-argument handler declared on a class resolved at runtime. A
     * resultCode equal to a second constant starts BannerLoader through Utils and then finishes,
     * and any other result code just finishes. Unmatched request codes do nothing beyond the base
     * call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val requestSeed = SeedAlpha.value()
        val requestMask = (0x7188a24e or 0x389660fc) and (1904779854.inv() or 949379324.inv())
        // resultValue serves both as a second accepted request code and as the result code that
        // selects the handler branch.
        val resultValue = SeedAlpha.value() xor 0x491ec2d5
        if (requestCode == ((requestMask.inv() and requestSeed) or (requestSeed.inv() and requestMask)) || requestCode == resultValue) {
            if (resultCode != resultValue) {
                // Any result other than the two recognised ones closes the screen.
                if (resultCode != ((1887599995.inv() and 0x70827d1d) or (1887599901.inv() and 0x70827d7b))) {
                    finish()
                } else {
                    val utils = Utils
                    val context: Context = this
                    // The Intent names BannerLoader explicitly. It is passed together with this
                    // activity to a Utils method that is found by name and two parameter types
                    // resolved at runtime.
                    val bannerIntent = Intent(context, BannerLoader::class.java)
                    val utilsClass = Class.forName(run {
                        val mask = 0x51275e1a xor 0x72397020
                        val seedMask = ((-589174081).inv() and mask) or (mask.inv() and 0xdce1eabf.toInt())
                        val seedValue = SeedHotel.value()
                        val base = ((seedValue or seedMask) and (seedValue.inv() or seedMask.inv())).toShort().toInt()
                        val codes = IntArray("".length)
                        val reader = CodePointReader("")
                        var pos = 0
                        while (reader.hasNext()) {
                            val cp = reader.next()
                            val codec = CharCodec.forCodePoint(cp)
                            val value = codec.decode(cp)
                            // mixed is base xor pos, and the and/or sum adds it to the character.
                            val mixed = (base or pos) and (base.inv() or pos.inv())
                            codes[pos] = codec.encode((mixed and value) + (mixed or value))
                            pos = (pos and 1) + (pos or 1)
                        }
                        String(codes, 0, pos)
                    })
                    // Must hold at least two types, because indices 0 and 1 are filled.
                    val startTypes = arrayOfNulls<Class<*>>(0x1372e8fb xor 0x1372e8f9)
                    startTypes[0] = Class.forName(run {
                        val baseMask = SeedFoxtrot.value() xor 0xdf878527.toInt()
                        val stepMask = (1496791610.inv() and 0x35b435b9) or (901002681.inv() and 0x59373a3a)
                        val seedValue = SeedCharlie.value()
                        val base = ((baseMask.inv() and seedValue) or (seedValue.inv() and baseMask)).toShort().toInt()
                        val step = (SeedCharlie.value() xor (((-1820545896).inv() and stepMask) or (stepMask.inv() and 0x937cac98.toInt()))).toShort().toInt()
                        val codes = IntArray("".length)
                        val reader = CodePointReader("")
                        var pos = 0
                        while (reader.hasNext()) {
                            val cp = reader.next()
                            val codec = CharCodec.forCodePoint(cp)
                            val value = codec.decode(cp)
                            val scaled = pos * step
                            // mixed = (pos * step) xor base, written as (a or b) and (a.inv() or
                            // b.inv()).
                            val mixed = (scaled or base) and (scaled.inv() or base.inv())
                            codes[pos] = codec.encode((mixed and value) + (mixed or value))
                            var carry = 1
                            while (carry != 0) {
                                val advanced = pos xor carry
                                carry = (pos and carry) shl 1
                                pos = advanced
                            }
                        }
                        String(codes, 0, pos)
                    })
                    val typeSeedFirst = SeedBravo.value()
                    val typeMask = (0x186b9747 or 0x6170e556) and (409704263.inv() or 1634788694.inv())
                    // typeKey is SeedBravo xor typeMask. It is then xored with a second SeedBravo
                    // read to form the 16-bit key passed to the decoder.
                    val typeKey = (typeSeedFirst or typeMask) and (typeSeedFirst.inv() or typeMask.inv())
                    val typeSeedSecond = SeedBravo.value()
                    startTypes[1] = Class.forName(DecoderCharlie.decodeOneKeyMixed("",
                        ((typeSeedSecond or typeKey) and (typeSeedSecond.inv() or typeKey.inv())).toShort()))
                    val countMask = 0x5a47da8c xor 0x1804217c
                    // At least two slots are needed, for the Context and the banner Intent.
                    val startArgs = arrayOfNulls<Any>((1111751666.inv() and countMask) or (countMask.inv() and 0x4243fbf2))
                    startArgs[0] = context
                    startArgs[1] = bannerIntent
                    val startMethod = utilsClass.getMethod(run {
                        val nameMask = SeedDelta.value() xor (0xa779ecd xor 0x949f969c.toInt())
                        val base = (SeedAlpha.value() xor nameMask).toShort().toInt()
                        val codes = IntArray("".length)
                        val reader = CodePointReader("")
                        var pos = 0
                        while (reader.hasNext()) {
                            val cp = reader.next()
                            val codec = CharCodec.forCodePoint(cp)
                            // Each character is lowered by pos xor base.
                            codes[pos] = codec.encode(codec.decode(cp) - ((pos.inv() and base) or (base.inv() and pos)))
                            pos = (pos and 1) + (pos or 1)
                        }
                        String(codes, 0, pos)
                    }, *startTypes)
                    try {
                        startMethod.isAccessible = true
                        startMethod.invoke(utils, *startArgs)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    // finish runs only after the Utils call returns. An exception thrown from that
                    // call propagates and skips finish.
                    finish()
                }
            } else {
                // Handler branch: getDeclaredMethod on a class resolved by name, so the target may
                // be private but must be declared directly on that class and take no arguments.
                // invoke also requires this activity to be an instance of that class, otherwise it
                // throws IllegalArgumentException.
                val classMask = (0x549e121 or 0x56357c32) and (88727841.inv() or 1446345778.inv())
                val classKeyFirst = ((-1400688639).inv() and classMask) or (classMask.inv() and 0xac833001.toInt())
                val classKeySecond = ((0x4110db8b or 0x45969c9e) and (1091623819.inv() or 1167498398.inv())) xor 0xfb79af27.toInt()
                val classSeedFirst = SeedAlpha.value()
                val classSeedSecond = SeedAlpha.value()
                val ownClass = Class.forName(DecoderBravo.decodeTwoKeys("",
                    ((classKeyFirst.inv() and classSeedFirst) or (classSeedFirst.inv() and classKeyFirst)).toShort(),
                    ((classKeySecond.inv() and classSeedSecond) or (classSeedSecond.inv() and classKeySecond)).toShort()))
                val handlerName = run {
                    val seedHotel = SeedHotel.value()
                    val nameMask = ((-1830499931).inv() and 0x7ecc896) or (132958358.inv() and 0x92e4c9a5.toInt())
                    val baseMask = (seedHotel or nameMask) and (seedHotel.inv() or nameMask.inv())
                    val stepMask = SeedBravo.value() xor 0x86e491a5.toInt()
                    val seedFirst = SeedCharlie.value()
                    val base = ((baseMask.inv() and seedFirst) or (seedFirst.inv() and baseMask)).toShort().toInt()
                    val seedSecond = SeedCharlie.value()
                    val step = ((seedSecond or stepMask) and (seedSecond.inv() or stepMask.inv())).toShort().toInt()
                    val codes = IntArray("".length)
                    val reader = CodePointReader("")
                    var pos = 0
                    while (reader.hasNext()) {
                        val cp = reader.next()
                        val codec = CharCodec.forCodePoint(cp)
                        val value = codec.decode(cp)
                        val keys = KeyTable.keys
                        val key = keys[pos % keys.size].toInt()
                        // doubled = 2 * base and offset = doubled + pos * step. mixed = key xor
                        // offset is then added to the character.
                        val doubled = (base and base) + (base or base)
                        val scaled = pos * step
                        val offset = (doubled and scaled) + (doubled or scaled)
                        val mixed = (key or offset) and (key.inv() or offset.inv())
                        codes[pos] = codec.encode((mixed and value) + (mixed or value))
                        var carry = 1
                        while (carry != 0) {
                            val advanced = pos xor carry
                            carry = (pos and carry) shl 1
                            pos = advanced
                        }
                    }
                    String(codes, 0, pos)
                }
                val handlerMethod = ownClass.getDeclaredMethod(handlerName)
                try {
                    handlerMethod.isAccessible = true
                    handlerMethod.invoke(this)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
            }
        }
    }

    /**
     * Asks User, through a reflective no-argument call, whether a login exists. If one does, a
     * declared handler is run on this activity; otherwise LoginActivity is opened for a result,
     * and onActivityResult continues from there.
     */
    private fun checkLoginAndLoad() {
        val user = User
        val userClass = Class.forName(run {
            val mask = (0xb7ca871 or 0xf48312e8.toInt()) and (192718961.inv() or (-192736536).inv())
            val seedValue = SeedAlpha.value()
            val base = ((seedValue or mask) and (seedValue.inv() or mask.inv())).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var pos = 0
            while (reader.hasNext()) {
                val cp = reader.next()
                val codec = CharCodec.forCodePoint(cp)
                val value = codec.decode(cp)
                // The carry loop doubles base, and adding base once more gives offset = 3 * base.
                // Each character then gains offset + pos.
                var sum = base
                var addend = base
                while (addend != 0) {
                    val partial = sum xor addend
                    addend = (sum and addend) shl 1
                    sum = partial
                }
                val offset = sum + base
                codes[pos] = codec.encode((offset and pos) + (offset or pos) + value)
                var carry = 1
                while (carry != 0) {
                    val advanced = pos xor carry
                    carry = (pos and carry) shl 1
                    pos = advanced
                }
            }
            String(codes, 0, pos)
        })
        val secondMask = (0xe585a72 or 0xf1a7c4cc.toInt()) and (240671346.inv() or (-240663348).inv())
        val firstKey = (SeedAlpha.value() xor ((0x1179260c or 0xee86b168.toInt()) and (293152268.inv() or (-293162648).inv()))).toShort()
        val secondSeed = SeedAlpha.value()
        val loginMethod = userClass.getMethod(DecoderAlpha.decodeTwoKeysMixed("", firstKey,
            ((secondMask.inv() and secondSeed) or (secondSeed.inv() and secondMask)).toShort()))
        val isLoggedIn = try {
            loginMethod.isAccessible = true
            loginMethod.invoke(user)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }

        // The reflective result is Any?, and the cast throws if it is null or not a Boolean, so
        // the User method must return a non-null Boolean.
        if (isLoggedIn as Boolean) {
            // Same declared-handler pattern as in onActivityResult: the class name is decoded here
            // and the method name in the next block.
            val ownClass = Class.forName(run {
                val base = (SeedCharlie.value() xor (0x64c7cd31 xor 0x9b3853ae.toInt())).toShort().toInt()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var pos = 0
                while (reader.hasNext()) {
                    val cp = reader.next()
                    val codec = CharCodec.forCodePoint(cp)
                    val value = codec.decode(cp)
                    val keys = KeyTable.keys
                    // Each character is lowered by the cycling KeyTable entry xor (base + pos).
                    codes[pos] = codec.encode(value - (keys[pos % keys.size].toInt() xor ((base and pos) + (base or pos))))
                    pos++
                }
                String(codes, 0, pos)
            })
            val handlerName = run {
                val firstMerged = (826248573.inv() and 0x4abfe627) or (1254090279.inv() and 0x313f8d7d)
                val baseMask = (firstMerged or 0x847fba53.toInt()) and (firstMerged.inv() or (-2072004013).inv())
                val secondMerged = (1966847422.inv() and 0x138f50f7) or (328159479.inv() and 0x753bb5be)
                val stepMask = (secondMerged or 0x994b746f.toInt()) and (secondMerged.inv() or (-1723108241).inv())
                val seedFirst = SeedAlpha.value()
                val base = ((baseMask.inv() and seedFirst) or (seedFirst.inv() and baseMask)).toShort().toInt()
                val seedSecond = SeedAlpha.value()
                val step = ((seedSecond or stepMask) and (seedSecond.inv() or stepMask.inv())).toShort().toInt()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var pos = 0
                while (reader.hasNext()) {
                    val cp = reader.next()
                    val codec = CharCodec.forCodePoint(cp)
                    // Each character is lowered by (pos * step) xor base. The product can overflow
                    // Int, in which case it wraps.
                    codes[pos] = codec.encode(codec.decode(cp) - ((pos * step) xor base))
                    pos++
                }
                String(codes, 0, pos)
            }
            val handlerMethod = ownClass.getDeclaredMethod(handlerName)
            try {
                handlerMethod.isAccessible = true
                handlerMethod.invoke(this)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        } else {
            // The request code is computed from constants. The login result is handled only if
            // this code equals one of the codes accepted in onActivityResult.
            startActivityForResult(Intent(this, LoginActivity::class.java),
                ((0x5afe8544 or 0x400f87d3) and (1526629700.inv() or 1074759635.inv())) xor 0x1af102f3)
        }
    }

    /**
     * Reads an integer point code from the intent and maps it to a URL. FLAG_ZERO and FLAG_ONE go
     * straight to FamilyUrl.getPointUrl, and three computed codes do the same with their own
     * value. typeTwo builds the URL from a string extra through a reflective FamilyUrl call. A
     * code matching none of them leaves url at its initial value, which is still passed to
     * loadUrl.
     */
    private fun loadUrlFromIntent() {
        val pageIntent = intent
        val pointKey = run {
            val stepMask = SeedHotel.value() xor ((48654950.inv() and 0x681198a4) or (1745983652.inv() and 0x2e66a66))
            val base = (SeedBravo.value() xor ((1664867037.inv() and 0x633bc6bb) or (1664861883.inv() and 0x633bdadd))).toShort().toInt()
            val step = (SeedBravo.value() xor stepMask).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var pos = 0
            while (reader.hasNext()) {
                val cp = reader.next()
                val codec = CharCodec.forCodePoint(cp)
                // Each character is lowered by base + pos and then raised by step.
                codes[pos] = codec.encode(codec.decode(cp) - ((base and pos) + (base or pos)) + step)
                pos++
            }
            String(codes, 0, pos)
        }
        // 0 is returned when the extra is missing or not an Int. That value equals FLAG_ZERO and
        // selects the first page.
        val point = pageIntent.getIntExtra(pointKey, 0)
        var url = ""
        // typeTwo is both compared with point and passed as the first argument of the reflective
        // FamilyUrl call below.
        val typeTwo = SeedEcho.value() xor ((1895476682.inv() and 0x314623bf) or (826680255.inv() and 0x70faadca))

        // The checks run in the order ZERO, ONE, typeTwo, typeThree, typeFour, typeFive, so if two
        // computed codes were equal the earlier branch would win.
        if (point != FLAG_ZERO) {
            if (point != FLAG_ONE) {
                if (point != typeTwo) {
                    val typeThree = SeedGolf.value() xor (0x51fb46a0 xor 0xc85ef6c8.toInt())
                    if (point != typeThree) {
                        val typeFour = 0x1fd0d5c2 xor 0x6ae9b7a9 xor 0x7539626f
                        if (point != typeFour) {
                            val merged = (1555977029.inv() and 0x2c36519b) or (741757339.inv() and 0x5cbe5345)
                            val typeFive = (merged or 0x708802db) and (merged.inv() or 1887961819.inv())
                            // Each matching branch passes its own compared code to getPointUrl, so
                            // the value tested and the value sent are always the same.
                            if (point == typeFive) {
                                url = FamilyUrl.getPointUrl(typeFive)
                            }
                        } else {
                            url = FamilyUrl.getPointUrl(typeFour)
                        }
                    } else {
                        url = FamilyUrl.getPointUrl(typeThree)
                    }
                } else {
                    // Starts from the string extra when one is present. It then passes typeTwo and
                    // that string to a FamilyUrl method found at runtime, whose String result
                    // replaces url.
                    val familyUrl = FamilyUrl
                    val extrasIntent = intent
                    val extraUrlKey = run {
                        val seedFirst = SeedFoxtrot.value()
                        val mask = SeedDelta.value() xor (0x4e69e031 xor 0xd081d41c.toInt())
                        val base = (SeedEcho.value() xor (((-544750454).inv() and seedFirst) or (seedFirst.inv() and 0xdf87c48a.toInt()))).toShort().toInt()
                        val seedSecond = SeedEcho.value()
                        val step = ((seedSecond or mask) and (seedSecond.inv() or mask.inv())).toShort().toInt()
                        val codes = IntArray("".length)
                        val reader = CodePointReader("")
                        var pos = 0
                        while (reader.hasNext()) {
                            val cp = reader.next()
                            val codec = CharCodec.forCodePoint(cp)
                            var value = codec.decode(cp)
                            // sum starts at base + pos, the loop adds the character, and step is
                            // subtracted afterwards.
                            var sum = base + pos
                            while (value != 0) {
                                val partial = sum xor value
                                value = (sum and value) shl 1
                                sum = partial
                            }
                            codes[pos] = codec.encode(sum - step)
                            pos = (pos and 1) + (pos or 1)
                        }
                        String(codes, 0, pos)
                    }
                    val stringExtra = extrasIntent.getStringExtra(extraUrlKey)
                    // A null extra leaves url at its initial value, which is still forwarded to
                    // the FamilyUrl call.
                    if (stringExtra != null) { url = stringExtra }

                    val urlClass = Class.forName(run {
                        val seedValue = SeedHotel.value()
                        val mask = (736501976.inv() and 0x41119be8) or (1091673064.inv() and 0x2be620d8)
                        val base = (SeedFoxtrot.value() xor ((seedValue or mask) and (seedValue.inv() or mask.inv()))).toShort().toInt()
                        val codes = IntArray("".length)
                        val reader = CodePointReader("")
                        var pos = 0
                        while (reader.hasNext()) {
                            val cp = reader.next()
                            val codec = CharCodec.forCodePoint(cp)
                            val value = codec.decode(cp)
                            var sum = base
                            var addend = pos
                            while (addend != 0) {
                                val partial = sum xor addend
                                addend = (sum and addend) shl 1
                                sum = partial
                            }
                            codes[pos] = codec.encode(value - sum)
                            var carry = 1
                            while (carry != 0) {
                                val advanced = pos xor carry
                                carry = (pos and carry) shl 1
                                pos = advanced
                            }
                        }
                        String(codes, 0, pos)
                    })
                    val countSeed = SeedBravo.value()
                    // The length comes from SeedBravo xor a constant and must be at least two for
                    // the next two assignments.
                    val urlTypes = arrayOfNulls<Class<*>>((2031842450.inv() and countSeed) or (countSeed.inv() and 0x791b7492))
                    // The first parameter is the primitive int, matching typeTwo, which urlArgs
                    // stores boxed and invoke unboxes.
                    urlTypes[0] = Int::class.javaPrimitiveType
                    urlTypes[1] = Class.forName(run {
                        val mask = SeedCharlie.value() xor ((897789744.inv() and 0x71021027) or (1895960615.inv() and 0x35832f30))
                        val seedValue = SeedDelta.value()
                        val base = ((seedValue or mask) and (seedValue.inv() or mask.inv())).toShort().toInt()
                        val codes = IntArray("".length)
                        val reader = CodePointReader("")
                        var pos = 0
                        while (reader.hasNext()) {
                            val cp = reader.next()
                            val codec = CharCodec.forCodePoint(cp)
                            // Each character is raised by 2 * base + pos.
                            codes[pos] = codec.encode((base and base) + (base or base) + pos + codec.decode(cp))
                            pos = (pos and 1) + (pos or 1)
                        }
                        String(codes, 0, pos)
                    })
                    // Must also have at least two slots, for typeTwo and url.
                    val urlArgs = arrayOfNulls<Any>(SeedFoxtrot.value() xor 0x207833a3)
                    urlArgs[0] = typeTwo
                    urlArgs[1] = url
                    val nameMerged = (2127130752.inv() and 0x189092ee) or (412127982.inv() and 0x7ec97080)
                    val nameKey = (1717143807.inv() and nameMerged) or (nameMerged.inv() and 0x665988ff)
                    val nameSeed = SeedFoxtrot.value()
                    val urlMethod = urlClass.getMethod(DecoderEcho.decodeOneKeyMixed("",
                        ((nameKey.inv() and nameSeed) or (nameSeed.inv() and nameKey)).toShort()), *urlTypes)
                    val result = try {
                        urlMethod.isAccessible = true
                        urlMethod.invoke(familyUrl, *urlArgs)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    // The cast throws if the method returns null or a non-String, so this branch
                    // never hands null to loadUrl.
                    url = result as String
                }
            } else {
                url = FamilyUrl.getPointUrl(FLAG_ONE)
            }
        } else {
            url = FamilyUrl.getPointUrl(FLAG_ZERO)
        }

        // Whichever branch ran, exactly one loadUrl call is made with the chosen string.
        webBinding().webView.loadUrl(url)
    }

    /**
     * Hands this activity to a Utils method found at runtime, typed once as Activity and once as
     * SessionCallback, in that parameter order.
     */
    override fun onTokenRefreshed() {
        val utils = Utils
        val activity: Activity = this
        val callback: SessionCallback = this
        val classMask = (1303292801.inv() and 0x4daebf22) or (1303297826.inv() and 0x4daeab81)
        val classSeed = SeedFoxtrot.value()
        val utilsClass = Class.forName(DecoderDelta.decodeOneKey("",
            ((classSeed or classMask) and (classSeed.inv() or classMask.inv())).toShort()))
        val countMask = 0x5f0a23b6 xor 0x7cee2c72
        // The array length comes from constant folding and must be at least two, because slots 0
        // and 1 are filled.
        val parameterTypes = arrayOfNulls<Class<*>>((countMask or 0x23e40fc6) and (countMask.inv() or 602148806.inv()))
        parameterTypes[0] = Class.forName(run {
            val baseMask = SeedBravo.value() xor 0x86e49b78.toInt()
            val stepMask = (0x64a1a4ec or 0x9b5e45eb.toInt()) and (1688315116.inv() or (-1688320533).inv())
            val seedFirst = SeedAlpha.value()
            val base = ((baseMask.inv() and seedFirst) or (seedFirst.inv() and baseMask)).toShort().toInt()
            val seedSecond = SeedAlpha.value()
            val step = ((stepMask.inv() and seedSecond) or (seedSecond.inv() and stepMask)).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var pos = 0
            while (reader.hasNext()) {
                val cp = reader.next()
                val codec = CharCodec.forCodePoint(cp)
                var value = codec.decode(cp)
                // sum starts at base + pos, the loop adds the character, and step is added on top.
                var sum = base + pos
                while (value != 0) {
                    val partial = sum xor value
                    value = (sum and value) shl 1
                    sum = partial
                }
                codes[pos] = codec.encode(sum + step)
                var carry = 1
                while (carry != 0) {
                    val advanced = pos xor carry
                    carry = (pos and carry) shl 1
                    pos = advanced
                }
            }
            String(codes, 0, pos)
        })
        parameterTypes[1] = Class.forName(run {
            val baseMask = (0x43a92e3 or 0xfbc52a34.toInt()) and (70947555.inv() or (-70964684).inv())
            val seedGolf = SeedGolf.value()
            val stepMask = (1717203391.inv() and seedGolf) or (seedGolf.inv() and 0x665a71bf)
            val seedFirst = SeedEcho.value()
            val base = ((baseMask.inv() and seedFirst) or (seedFirst.inv() and baseMask)).toShort().toInt()
            val seedSecond = SeedEcho.value()
            val step = ((seedSecond or stepMask) and (seedSecond.inv() or stepMask.inv())).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var pos = 0
            while (reader.hasNext()) {
                val cp = reader.next()
                val codec = CharCodec.forCodePoint(cp)
                val value = codec.decode(cp)
                val keys = KeyTable.keys
                // Each character gains the cycling KeyTable entry xor (2 * base + pos * step).
                codes[pos] = codec.encode((keys[pos % keys.size].toInt() xor (base + base + pos * step)) + value)
                pos = (pos and 1) + (pos or 1)
            }
            String(codes, 0, pos)
        })
        val args = arrayOfNulls<Any>(SeedDelta.value() xor 0x6117ac63)
        args[0] = activity
        args[1] = callback
        val method = utilsClass.getMethod(run {
            val base = (SeedCharlie.value() xor ((0x4108797d or 0xbef78022.toInt()) and (1091074429.inv() or (-1091076062).inv()))).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var pos = 0
            while (reader.hasNext()) {
                val cp = reader.next()
                val codec = CharCodec.forCodePoint(cp)
                val value = codec.decode(cp)
                val keys = KeyTable.keys
                val key = keys[pos % keys.size].toInt()
                // sum starts at 2 * base and the carry loop adds pos. mixed is that sum xor the
                // key, and it is added to the character.
                var sum = (base and base) + (base or base)
                var addend = pos
                while (addend != 0) {
                    val partial = sum xor addend
                    addend = (sum and addend) shl 1
                    sum = partial
                }
                val mixed = (sum.inv() and key) or (key.inv() and sum)
                codes[pos] = codec.encode((mixed and value) + (mixed or value))
                var carry = 1
                while (carry != 0) {
                    val advanced = pos xor carry
                    carry = (pos and carry) shl 1
                    pos = advanced
                }
            }
            String(codes, 0, pos)
        }, *parameterTypes)
        try {
            method.isAccessible = true
            method.invoke(utils, *args)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }

    /**
     * Cancelling closes the screen with no other work.
     */
    override fun onCancel() {
        finish()
    }

    /**
     * Confirming runs a no-argument handler declared on a class resolved at runtime and invokes it
     * on this activity. As with the other handler paths, this activity must be an instance of that
     * class.
     */
    override fun onConfirm() {
        val seedEcho = SeedEcho.value()
        val firstMask = 0x1a9bf97b xor 0xa4d8fe9c.toInt()
        val firstKey = (firstMask.inv() and seedEcho) or (seedEcho.inv() and firstMask)
        val secondMask = (1912571454.inv() and 0xd78248a) or (225977482.inv() and 0x71ff863e)
        val secondKey = ((-2089264193).inv() and secondMask) or (secondMask.inv() and 0x83785bbf.toInt())
        val seedFirst = SeedGolf.value()
        val seedSecond = SeedGolf.value()
        val ownClass = Class.forName(DecoderAlpha.decodeTwoKeys("",
            ((seedFirst or firstKey) and (seedFirst.inv() or firstKey.inv())).toShort(),
            ((secondKey.inv() and seedSecond) or (seedSecond.inv() and secondKey)).toShort()))
        val handlerName = run {
            val merged = (0x4e0e3d93 or 0x245ab81e) and (1309556115.inv() or 609925150.inv())
            val baseMask = (merged or 0x95ab668a.toInt()) and (merged.inv() or (-1783929206).inv())
            val seedValue = SeedDelta.value()
            val base = ((seedValue or baseMask) and (seedValue.inv() or baseMask.inv())).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var pos = 0
            while (reader.hasNext()) {
                val cp = reader.next()
                val codec = CharCodec.forCodePoint(cp)
                val value = codec.decode(cp)
                var sum = base
                var addend = pos
                while (addend != 0) {
                    val partial = sum xor addend
                    addend = (sum and addend) shl 1
                    sum = partial
                }
                // Each character is raised by base + pos.
                codes[pos] = codec.encode(sum + value)
                pos = (pos and 1) + (pos or 1)
            }
            String(codes, 0, pos)
        }
        val handlerMethod = ownClass.getDeclaredMethod(handlerName)
        try {
            handlerMethod.isAccessible = true
            handlerMethod.invoke(this)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }

    /**
     * Dismissing closes the screen, the same as onCancel.
     */
    override fun onDismiss() {
        finish()
    }
}
