/*
 * Runs a payment screen whose reflective calls find their classes, constructors and methods by
 * names decoded at run time, either by cipher helpers or by loops that shift each code point by
 * key-derived amounts. Three lazy ConfirmDialog properties are built on first access: each loads a
 * dialog class, constructs it with this activity as both arguments, and applies a title, message
 * or label through reflective setters fed from string and dimension resources. setUpPayment runs a
 * fixed chain: it gets a progress dialog, passes it with the activity to Utils, reads a value from
 * User, builds a callback around this activity and hands both to a PayAPI method. Answers come
 * back through the companion's static helpers, where checkPwdTypeProcess either stores the
 * password type or shows the presenter dialog. Every reflective call unwraps
 * InvocationTargetException so the invoked code's own exception reaches the caller.
 */
package app.ui

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import java.lang.reflect.InvocationTargetException
import retrofit2.Callback
import tw.com.eldevan.www.familymark.api.pay.PayAPI
import tw.com.eldevan.www.familymark.api.pay.response.CheckPwdTypeResp
import tw.com.eldevan.www.familymark.util.User
import tw.com.eldevan.www.familymark.util.Utils


// The confirm dialogs below are built by reflection; their class and member names are decoded at runtime.
class DialogActivity : BaseActivity2(), CommonDialogListener {

    private var isDialogShowing: Boolean = false

    private var binding: PaymentTask? = null

    /**
     * Created on first access, after the activity exists, so this is a usable context.
     * setCancelable(false) stops the back key from closing it, so whoever shows it must also
     * dismiss it.
     */
    private val progressDialog: ProgressDialog by lazy {
        ProgressDialog(this).apply {
            val seed = KeyZeta.value()
            // Both the key and the step depend on KeyAlpha, so a different KeyAlpha value changes
            // the decoded message text; KeyZeta feeds only the key.
            val key = (KeyAlpha.value() xor (seed xor 0xB6E14B92.toInt())).toShort()
            val step = (KeyAlpha.value() xor 0xFFFFB781.toInt()).toShort()
            setMessage(TextCipher.decode("", key, step))
            setCancelable(false)
            setProgressStyle(ProgressDialog.STYLE_SPINNER)
        }
    }

    /**
     * On first access this loads a dialog class, calls its two-parameter public constructor with
     * this activity for both arguments, casts the result to ConfirmDialog, then sets its title
     * through a reflectively found one-argument setter.
     */
    private val navigator: ConfirmDialog by lazy {
        val dialogClass = Class.forName(
            NameCipher.decode("", (KeyZeta.value() xor 0xB6E1554A.toInt() xor KeyGamma.value()).toShort())
        )
        // The length comes from KeyEta and must be at least two, because indices 0 and 1 are
        // filled next; a shorter array throws ArrayIndexOutOfBoundsException.
        val parameterTypes = arrayOfNulls<Class<*>>(KeyEta.value() xor 0x207833A3)
        parameterTypes[0] = Class.forName(run {
            val offset = KeyZeta.value() xor 0xB6E10AD6.toInt()
            val key = (0xFFFFD1F7.toInt() xor KeyAlpha.value()).toShort().toInt()
            val factor = (KeyAlpha.value() xor offset).toShort().toInt()
            // Each loop of this shape walks the encoded text one code point at a time, turns the
            // point into a numeric code through its Glyph, shifts that code by a term built from
            // the key and the running index, and maps it back. codes is sized by the char length,
            // which is never smaller than the code point count, so writes stay inside the buffer.
            val codes = IntArray("".length)
            val cursor = CodePointCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val point = cursor.next()
                val glyph = Glyph.of(point)
                // The subtracted term is key xor (index*factor). For key 3, factor 2 and index 1
                // the term is 3 xor 2 = 1, so code 10 becomes 9.
                codes[count] = glyph.fromCode(glyph.toCode(point) - (key xor (count * factor)))
                count++
            }
            // Only the first count entries are used, so a surrogate pair, which takes two chars
            // but one slot, leaves no trailing zero codes in the name.
            String(codes, 0, count)
        })
        parameterTypes[1] = Class.forName(run {
            val offset = KeyEta.value() xor 0x207804A0
            val key = (KeyTheta.value() xor 0x20CF).toShort().toInt()
            val shift = (offset xor KeyTheta.value()).toShort().toInt()
            val codes = IntArray("".length)
            val cursor = CodePointCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val point = cursor.next()
                val glyph = Glyph.of(point)
                // Subtracts key+index and then adds shift: with key 4, shift 1 and index 2, code
                // 20 becomes 20-6+1 = 15.
                codes[count] = glyph.fromCode(glyph.toCode(point) - (key + count) + shift)
                count++
            }
            String(codes, 0, count)
        })
        // getConstructor finds only public constructors whose parameter types match exactly, so
        // the two decoded types must be the declared parameter classes, not subclasses of them.
        val constructor = dialogClass.getConstructor(*parameterTypes)
        val dialog = (try {
            // isAccessible turns off Java access checks for this call. The catch unwraps
            // InvocationTargetException so an exception thrown inside the constructor surfaces as
            // itself rather than as the reflection wrapper.
            constructor.isAccessible = true
            constructor.newInstance(this, this)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }) as ConfirmDialog
        // The same string resource id is used for this title, the presenter's title and the
        // styledDialog's label.
        val title: String = getString(0x7F13029E)
        val setterOwner = Class.forName(run {
            val key = (KeyBeta.value() xor 0xFFFFB2B4.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val cursor = CodePointCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val point = cursor.next()
                val glyph = Glyph.of(point)
                // Subtracts key+index: with key 5 and index 3, code 40 becomes 32.
                codes[count] = glyph.fromCode(glyph.toCode(point) - (key + count))
                count++
            }
            String(codes, 0, count)
        })
        val setterTypes = arrayOfNulls<Class<*>>(1)
        setterTypes[0] = Class.forName(
            WordCipher.decode("", (0xFFFFF355.toInt() xor KeyDelta.value()).toShort())
        )
        val setter = setterOwner.getMethod(run {
            val key = (0x5F6A xor KeyEta.value()).toShort().toInt()
            val codes = IntArray("".length)
            val cursor = CodePointCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val point = cursor.next()
                val glyph = Glyph.of(point)
                // doubled is twice the key, so the subtracted term is 2*key+index; key 2 at index
                // 1 subtracts 5.
                val doubled = key + key
                codes[count] = glyph.fromCode(glyph.toCode(point) - (doubled + count))
                count++
            }
            String(codes, 0, count)
        }, *setterTypes)
        try {
            setter.isAccessible = true
            // The setter is invoked on the dialog instance, so setterOwner must be the dialog's
            // class or one of its supertypes; otherwise invoke throws IllegalArgumentException.
            setter.invoke(dialog, title)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        dialog
    }

    /**
     * Built like navigator, but a message is set as well. Being lazy, it is first built when
     * checkPwdTypeProcess meets a failed status: the resource message set here is applied and then
     * at once replaced with the server's text.
     */
    private val presenter: ConfirmDialog by lazy {
        val dialogClass = Class.forName(
            NameCipher.unscramble("", (0x7963 xor KeyTheta.value()).toShort())
        )
        val parameterTypes = arrayOfNulls<Class<*>>(2)
        val seed = KeyEpsilon.value()
        parameterTypes[0] = Class.forName(
            StringCipher.decode("", (KeyBeta.value() xor (seed xor 0xBE436126.toInt())).toShort())
        )
        parameterTypes[1] = Class.forName(run {
            val mask = 0x4481037B xor KeyDelta.value()
            val offset = KeyEpsilon.value() xor 0xBE43095E.toInt()
            val key = (mask xor KeyGamma.value()).toShort().toInt()
            val shift = (offset xor KeyGamma.value()).toShort().toInt()
            val codes = IntArray("".length)
            val cursor = CodePointCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val point = cursor.next()
                val glyph = Glyph.of(point)
                // Adds key+index+shift: with key 1, shift 2 and index 0, code 7 becomes 10.
                codes[count] = glyph.fromCode(key + count + glyph.toCode(point) + shift)
                count++
            }
            String(codes, 0, count)
        })
        // This length, derived from KeyZeta, must be at least two for the two assignments that
        // follow.
        val args = arrayOfNulls<Any>(KeyZeta.value() xor 0x491EC2B3)
        args[0] = this
        args[1] = this
        val constructor = dialogClass.getConstructor(*parameterTypes)
        val dialog = (try {
            constructor.isAccessible = true
            constructor.newInstance(*args)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }) as ConfirmDialog
        val title: String = getString(0x7F13029E)
        val titleOwner = Class.forName(run {
            val key = (0xFFFFE0CA.toInt() xor KeyBeta.value()).toShort().toInt()
            val codes = IntArray("".length)
            val cursor = CodePointCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val point = cursor.next()
                val glyph = Glyph.of(point)
                val shifts = KeyTable.shifts
                // The mask mixes a repeating KeyTable.shifts entry, chosen by index modulo the
                // table size, with 2*key+index. The table must be non-empty, since a modulo by
                // zero throws ArithmeticException.
                val mask = shifts[count % shifts.size].toInt() xor (key + key + count)
                codes[count] = glyph.fromCode(mask + glyph.toCode(point))
                count++
            }
            String(codes, 0, count)
        })
        val titleTypes = arrayOfNulls<Class<*>>(1)
        titleTypes[0] = Class.forName(run {
            val key = (KeyBeta.value() xor 0xFFFFCB93.toInt()).toShort().toInt()
            val shift = (KeyBeta.value() xor 0xFFFFBB46.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val cursor = CodePointCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val point = cursor.next()
                val glyph = Glyph.of(point)
                // Subtracts key+index and then subtracts shift as well: key 2, shift 1, index 1
                // takes 4 off the code.
                codes[count] = glyph.fromCode(glyph.toCode(point) - (key + count) - shift)
                count++
            }
            String(codes, 0, count)
        })
        val titleSetter = titleOwner.getMethod(
            LabelCipher.decode("", (0xFFFFE762.toInt() xor KeyDelta.value()).toShort()),
            *titleTypes
        )
        try {
            titleSetter.isAccessible = true
            titleSetter.invoke(dialog, title)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // This resource message is what the presenter shows until checkPwdTypeProcess overwrites
        // it with the server's description.
        val message: String = getString(0x7F1300E1)
        val messageOwner = Class.forName(
            TextCipher.unmask(
                "",
                (0xFFFFF722.toInt() xor KeyDelta.value()).toShort(),
                (0xFFFF8EEB.toInt() xor KeyDelta.value()).toShort()
            )
        )
        val messageTypes = arrayOfNulls<Class<*>>(1)
        messageTypes[0] = Class.forName(run {
            val key = (0xFFFFA154.toInt() xor KeyGamma.value()).toShort().toInt()
            val codes = IntArray("".length)
            val cursor = CodePointCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val point = cursor.next()
                val glyph = Glyph.of(point)
                val shifts = KeyTable.shifts
                val shift = shifts[count % shifts.size].toInt()
                // The subtracted term is (key+index) xor the table entry for that index; key 2,
                // index 1 and entry 1 give 3 xor 1 = 2.
                codes[count] = glyph.fromCode(glyph.toCode(point) - ((key + count) xor shift))
                count++
            }
            String(codes, 0, count)
        })
        val messageSetter = messageOwner.getMethod(run {
            val key = (0xFFFF9A11.toInt() xor KeyZeta.value()).toShort().toInt()
            val factor = (KeyZeta.value() xor 0xFFFF8E0B.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val cursor = CodePointCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val point = cursor.next()
                val glyph = Glyph.of(point)
                // The subtracted term is (index*factor) xor key, so at index 0 it is just the key.
                codes[count] = glyph.fromCode(glyph.toCode(point) - ((count * factor) xor key))
                count++
            }
            String(codes, 0, count)
        }, *messageTypes)
        try {
            messageSetter.isAccessible = true
            messageSetter.invoke(dialog, message)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        dialog
    }

    /**
     * Built like the other two, but its title and message setters each take a text and a float
     * size from dimension resources, and a third one-argument setter applies a label.
     */
    private val styledDialog: ConfirmDialog by lazy {
        val dialogClass = Class.forName(run {
            val key = (KeyGamma.value() xor 0xFFFFDB6F.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val cursor = CodePointCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val point = cursor.next()
                val glyph = Glyph.of(point)
                // Adds index xor key rather than a sum: key 6 at index 1 adds 7.
                codes[count] = glyph.fromCode((count xor key) + glyph.toCode(point))
                count++
            }
            String(codes, 0, count)
        })
        val parameterTypes = arrayOfNulls<Class<*>>(2)
        val key = (KeyTheta.value() xor 0x292F).toShort()
        val seed = KeyTheta.value()
        parameterTypes[0] = Class.forName(StringCipher.unmask("", key, (0x06F7 xor seed).toShort()))
        parameterTypes[1] = Class.forName(
            NameCipher.unscramble("", (0x0B5E xor KeyEta.value()).toShort())
        )
        val args = arrayOfNulls<Any>(KeyTheta.value() xor 0x791B7492)
        args[0] = this
        args[1] = this
        val constructor = dialogClass.getConstructor(*parameterTypes)
        val dialog = (try {
            constructor.isAccessible = true
            constructor.newInstance(*args)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }) as ConfirmDialog
        val title: String = getString(0x7F1303CB)
        // getDimension returns the size already converted to pixels for the current display, as a
        // float.
        val titleSize = resources.getDimension(0x7F0705CC)
        val titleOwner = Class.forName(run {
            val start = (0xFFFFADBA.toInt() xor KeyEpsilon.value()).toShort().toInt()
            val shift = (KeyEpsilon.value() xor 0xFFFF92E8.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val cursor = CodePointCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val point = cursor.next()
                val glyph = Glyph.of(point)
                codes[count] = glyph.fromCode(start + count + glyph.toCode(point) + shift)
                count++
            }
            String(codes, 0, count)
        })
        val titleTypes = arrayOfNulls<Class<*>>(2)
        val firstSeed = KeyGamma.value()
        val secondSeed = KeyGamma.value()
        titleTypes[0] = Class.forName(
            NameCipher.unmask(
                "",
                (firstSeed xor 0xFFFFA1FE.toInt()).toShort(),
                (secondSeed xor 0xFFFFDBD1.toInt()).toShort()
            )
        )
        // javaPrimitiveType yields the primitive float class, so getMethod matches a setter
        // declared with float rather than the boxed Float.
        titleTypes[1] = Float::class.javaPrimitiveType
        val titleSetter = titleOwner.getMethod(
            WordCipher.unscramble("", (KeyEta.value() xor 0x706D).toShort()),
            *titleTypes
        )
        try {
            titleSetter.isAccessible = true
            // invoke boxes titleSize, and reflection unboxes it again for the float parameter.
            titleSetter.invoke(dialog, title, titleSize)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        val message: String = getString(0x7F130983)
        val messageSize = resources.getDimension(0x7F0705CD)
        val messageOwner = Class.forName(run {
            val start = (0x5C0F xor KeyEta.value()).toShort().toInt()
            val codes = IntArray("".length)
            val cursor = CodePointCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val point = cursor.next()
                val glyph = Glyph.of(point)
                // Adds start+index: start 3 at index 2 raises code 10 to 15.
                codes[count] = glyph.fromCode(start + count + glyph.toCode(point))
                count++
            }
            String(codes, 0, count)
        })
        val messageTypes = arrayOfNulls<Class<*>>(2)
        messageTypes[0] = Class.forName(run {
            val start = (KeyDelta.value() xor 0xFFFFCEEC.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val cursor = CodePointCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val point = cursor.next()
                val glyph = Glyph.of(point)
                // start is added three times: start 2, index 1 and code 10 give 17.
                codes[count] = glyph.fromCode(start + start + start + count + glyph.toCode(point))
                count++
            }
            String(codes, 0, count)
        })
        messageTypes[1] = Float::class.javaPrimitiveType
        val messageSetter = messageOwner.getMethod(run {
            val start = (0xFFFFB8BE.toInt() xor KeyAlpha.value()).toShort().toInt()
            val factor = (0xFFFFC0CA.toInt() xor KeyAlpha.value()).toShort().toInt()
            val codes = IntArray("".length)
            val cursor = CodePointCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val point = cursor.next()
                val glyph = Glyph.of(point)
                val shifts = KeyTable.shifts
                val shift = shifts[count % shifts.size].toInt()
                // Subtracts the table entry xor (index*factor+start): entry 1, factor 2, start 1
                // at index 1 subtract 1 xor 3 = 2.
                codes[count] = glyph.fromCode(glyph.toCode(point) - (shift xor (count * factor + start)))
                count++
            }
            String(codes, 0, count)
        }, *messageTypes)
        try {
            messageSetter.isAccessible = true
            messageSetter.invoke(dialog, message, messageSize)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // Reuses the string resource that navigator and presenter take as their title.
        val label: String = getString(0x7F13029E)
        val labelOwner = Class.forName(
            WordCipher.unmask(
                "",
                (0xFFFFA276.toInt() xor KeyGamma.value()).toShort(),
                (KeyGamma.value() xor 0xFFFFC734.toInt()).toShort()
            )
        )
        val labelTypes = arrayOfNulls<Class<*>>(1)
        labelTypes[0] = Class.forName(
            TextCipher.decode(
                "",
                (0xFFFFD5A3.toInt() xor KeyEpsilon.value()).toShort(),
                (KeyEpsilon.value() xor 0xFFFFC99B.toInt()).toShort()
            )
        )
        val labelSetter = labelOwner.getMethod(run {
            val start = (KeyBeta.value() xor 0xFFFFBABD.toInt()).toShort().toInt()
            val shift = (0xFFFFFFDB.toInt() xor KeyBeta.value()).toShort().toInt()
            val codes = IntArray("".length)
            val cursor = CodePointCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val point = cursor.next()
                val glyph = Glyph.of(point)
                // Adds start+index and subtracts shift: start 4, shift 1, index 2 add 5.
                codes[count] = glyph.fromCode(start + count + glyph.toCode(point) - shift)
                count++
            }
            String(codes, 0, count)
        }, *labelTypes)
        try {
            labelSetter.isAccessible = true
            labelSetter.invoke(dialog, label)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        dialog
    }

    // Obtains a progress dialog, hands it to Utils together with this activity, then
    // calls PayAPI with a value read from User and a callback bound to this activity.
    // Every class and member name is decoded at run time and reached by reflection.
    @Throws(Throwable::class)
    private fun setUpPayment() {
        // Utils and User are Kotlin objects; their single instances become the receivers of the
        // reflective calls below.
        val utils = Utils
        val activity: Activity = this

        // Class that declares the progress dialog factory
        val ownerMask = (1727705136.inv() and 0x4567be11) or (1164426769.inv() and 0x66fab030)
        val ownerKey = ((-597501084).inv() and ownerMask) or (ownerMask.inv() and 0xdc62db64.toInt())
        val ownerSeed = MaskSource.value()
        // (a.inv() and b) or (b.inv() and a) is a xor b, so ownerShift is ownerKey xor the
        // MaskSource value, cut to 16 bits.
        val ownerShift = ((ownerKey.inv() and ownerSeed) or (ownerSeed.inv() and ownerKey)).toShort()
        val ownerCodes = IntArray("".length)
        val ownerCursor = CodeCursor("")
        var ownerLength = 0
        while (ownerCursor.hasNext()) {
            val code = ownerCursor.next()
            val shifter = CharShifter.of(code)
            val offset = shifter.offsetOf(code)
            // (s and s)+(s or s) equals s+s, and the carry loop below adds s once more, so sum
            // ends as 3*shift.
            var sum = (ownerShift.toInt() and ownerShift.toInt()) + (ownerShift.toInt() or ownerShift.toInt())
            var carry = ownerShift.toInt()
            // Adds carry to sum without the + operator: each pass keeps the bits that do not carry
            // and moves the carried bits left. For 5 and 3 it passes through 6/2, 4/4 and 0/8
            // before ending with 8.
            while (carry != 0) {
                val partial = sum xor carry
                carry = (sum and carry) shl 1
                sum = partial
            }
            val step = sum + ownerLength
            // (a and b)+(a or b) equals a+b, so each output code is offset + 3*shift + index;
            // shift 2, index 1 and offset 10 give 17.
            ownerCodes[ownerLength] = shifter.charOf((step and offset) + (step or offset))
            ownerLength++
        }
        val ownerClass = Class.forName(String(ownerCodes, 0, ownerLength))
        // Empty arrays make the lookup and the call target a method with no parameters.
        val progressParamTypes = arrayOfNulls<Class<*>>(0)
        val progressArgs = arrayOfNulls<Any>(0)

        // Name of the progress dialog factory method
        val progressMask = MaskSource.value() xor 0xb6e104d2.toInt()
        val progressKey = ((-1334362580).inv() and 0x4f88db5d) or (1334369117.inv() and 0xb0773e2c.toInt())
        val progressBase = (SaltSource.value() xor progressMask).toShort()
        val progressSeed = SaltSource.value()
        val progressStep = ((progressKey.inv() and progressSeed) or (progressSeed.inv() and progressKey)).toShort()
        val progressCodes = IntArray("".length)
        val progressCursor = CodeCursor("")
        var progressLength = 0
        while (progressCursor.hasNext()) {
            val code = progressCursor.next()
            val shifter = CharShifter.of(code)
            val offset = shifter.offsetOf(code)
            val table = KeyTable.keys
            val tableKey = table[progressLength % table.size].toInt()
            // sum starts at index*step and the carry loop adds base, giving index*step+base.
            var sum = progressLength * progressStep.toInt()
            var carry = progressBase.toInt()
            while (carry != 0) {
                val partial = sum xor carry
                carry = (sum and carry) shl 1
                sum = partial
            }
            // The output code is offset minus (sum xor table entry): sum 4, entry 1 and offset 20
            // give 20-5 = 15.
            progressCodes[progressLength] = shifter.charOf(offset - ((sum.inv() and tableKey) or (tableKey.inv() and sum)))
            // Adds 1 to progressLength with the same carry technique, so the index moves on once
            // per code point.
            var increment = 1
            while (increment != 0) {
                val partial = progressLength xor increment
                increment = (progressLength and increment) shl 1
                progressLength = partial
            }
        }
        // getDeclaredMethod also finds non-public methods, but only ones declared on ownerClass
        // itself, not inherited ones; isAccessible then allows calling a private one on this
        // activity.
        val progressMethod = ownerClass.getDeclaredMethod(String(progressCodes, 0, progressLength), *progressParamTypes)
        val progressResult = try {
            progressMethod.isAccessible = true
            progressMethod.invoke(this, *progressArgs)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // A null result passes the nullable cast; any result that is not a ProgressDialog throws
        // ClassCastException.
        val dialog: Dialog? = progressResult as ProgressDialog?

        // Utils call that receives the activity and the dialog
        val utilsKey = ((-1055812220).inv() and 0x3eee69ed) or (1055812077.inv() and 0xc1119584.toInt())
        val utilsSeed = SeedSource.value()
        val utilsClass = Class.forName(SingleKeyDecoder.decode("",
                ((utilsKey.inv() and utilsSeed) or (utilsSeed.inv() and utilsKey)).toShort()))
        // The length must be at least two, because the activity type and the dialog type go into
        // indices 0 and 1.
        val utilsParamTypes = arrayOfNulls<Class<*>>(0x675346f3 xor 0x675346f1)
        val activityTypeMask = (0x608d190e or 0x80d6118) and (1619859726.inv() or 135094552.inv())
        val activityTypeKey = (1956175955.inv() and 0xb14aa47) or (185903687.inv() and 0x7498e053)
        utilsParamTypes[0] = Class.forName(TextDecoder.decodeWithPair("",
                (ShiftSource.value() xor ((activityTypeMask or 0x977fec50.toInt()) and (activityTypeMask.inv() or (-1753224112).inv()))).toShort(),
                (ShiftSource.value() xor ((activityTypeKey or 0x8073b084.toInt()) and (activityTypeKey.inv() or (-2139901820).inv()))).toShort()))
        val dialogTypeMask = 0x4a241c79 xor 0x4a242cf8
        val dialogTypeKey = 0x69f1252 xor 0x69f058d
        val dialogTypeSeed = OffsetSource.value()
        val dialogTypeSalt = OffsetSource.value()
        utilsParamTypes[1] = Class.forName(PairKeyDecoder.decode("",
                ((dialogTypeMask.inv() and dialogTypeSeed) or (dialogTypeSeed.inv() and dialogTypeMask)).toShort(),
                ((dialogTypeSalt or dialogTypeKey) and (dialogTypeSalt.inv() or dialogTypeKey.inv())).toShort()))
        // Holds the activity and then the dialog, in the order of utilsParamTypes; a null dialog
        // is passed on as it is.
        val utilsArgs = arrayOfNulls<Any>((0x6ce2bb56 or 0x6ce2bb54) and (1826798422.inv() or 1826798420.inv()))
        utilsArgs[0] = activity
        utilsArgs[1] = dialog
        val utilsNameMask = 0x6974a2b6 xor 0x968b545e.toInt()
        val utilsNameBase = 0x6d3b07a4 xor 0x5b3b8867
        val utilsNameKey = ((-906027444).inv() and utilsNameBase) or (utilsNameBase.inv() and 0xc9ff1e4c.toInt())
        val utilsNameSeed = ShiftSource.value()
        val utilsNameSalt = ShiftSource.value()
        // getMethod sees public methods only, inherited ones included, and needs the exact
        // (activity type, dialog type) signature.
        val utilsMethod = utilsClass.getMethod(NameDecoder.decodeWithPair("",
                ((utilsNameSeed or utilsNameMask) and (utilsNameSeed.inv() or utilsNameMask.inv())).toShort(),
                ((utilsNameSalt or utilsNameKey) and (utilsNameSalt.inv() or utilsNameKey.inv())).toShort()), *utilsParamTypes)
        try {
            utilsMethod.isAccessible = true
            utilsMethod.invoke(utils, *utilsArgs)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }

        val api: PayAPI? = null // PayAPI's calls are static: the reflective call needs no receiver
        val user = User

        // Value read from User
        val userClassKey = 0x111acd3 xor 0x11199be
        val userClassSeed = OffsetSource.value()
        val userClass = Class.forName(NameDecoder.decode("",
                ((userClassKey.inv() and userClassSeed) or (userClassSeed.inv() and userClassKey)).toShort()))
        val userParamTypes = arrayOfNulls<Class<*>>(0)
        val userArgs = arrayOfNulls<Any>(0)
        val userShift = (OffsetSource.value() xor (0x683acc59 xor 0x4ceea737 xor 0x24d43470)).toShort()
        val userCodes = IntArray("".length)
        val userCursor = CodeCursor("")
        var userLength = 0
        while (userCursor.hasNext()) {
            val code = userCursor.next()
            val shifter = CharShifter.of(code)
            var offset = shifter.offsetOf(code)
            // sum starts at shift and the carry loop adds shift, so it becomes 2*shift; the second
            // loop then adds offset to sum+index. Shift 3, index 2 and offset 10 give 18.
            var sum = userShift.toInt()
            var carry = userShift.toInt()
            while (carry != 0) {
                val partial = sum xor carry
                carry = (sum and carry) shl 1
                sum = partial
            }
            var total = sum + userLength
            while (offset != 0) {
                val partial = total xor offset
                offset = (total and offset) shl 1
                total = partial
            }
            userCodes[userLength] = shifter.charOf(total)
            var increment = 1
            while (increment != 0) {
                val partial = userLength xor increment
                increment = (userLength and increment) shl 1
                userLength = partial
            }
        }
        val userMethod = userClass.getMethod(String(userCodes, 0, userLength), *userParamTypes)
        val userResult = try {
            userMethod.isAccessible = true
            userMethod.invoke(user, *userArgs)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // The nullable cast lets a null User value flow on as the first PayAPI argument.
        val userValue = userResult as String?

        // Callback that takes this activity in its constructor
        val callbackClass = Class.forName(TextDecoder.decode("",
                (BiasSource.value() xor ((0x37fde80d or 0xc8025ce1.toInt()) and (939386893.inv() or (-939369247).inv()))).toShort()))
        val callbackParamTypes = arrayOfNulls<Class<*>>(1)
        val callbackShift = (StepSource.value() xor ((678277422.inv() and 0x286deb09) or (678292233.inv() and 0x286db12e))).toShort()
        val callbackCodes = IntArray("".length)
        val callbackCursor = CodeCursor("")
        var callbackLength = 0
        while (callbackCursor.hasNext()) {
            val code = callbackCursor.next()
            val shifter = CharShifter.of(code)
            // (s or i) and (s.inv() or i.inv()) is s xor i, so each code is offset + (shift xor
            // index).
            callbackCodes[callbackLength] = shifter.charOf(((callbackShift.toInt() or callbackLength) and (callbackShift.toInt().inv() or callbackLength.inv())) + shifter.offsetOf(code))
            // (l and 1)+(l or 1) equals l+1, so this moves the index on by one.
            callbackLength = (callbackLength and 1) + (callbackLength or 1)
        }
        callbackParamTypes[0] = Class.forName(String(callbackCodes, 0, callbackLength))
        val callbackArgs = arrayOf<Any?>(this)
        // getDeclaredConstructor also reaches non-public constructors, which is why isAccessible
        // is set before newInstance; the one argument is this activity.
        val callbackConstructor = callbackClass.getDeclaredConstructor(*callbackParamTypes)
        val callbackResult = try {
            callbackConstructor.isAccessible = true
            callbackConstructor.newInstance(*callbackArgs)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // Narrowed to a Retrofit Callback so that it matches the callback parameter of the PayAPI
        // method.
        val callback = callbackResult as Callback<*>

        // PayAPI class
        val payClassMask = ((0x61b9de96 or 0x6072460d) and (1639571094.inv() or 1618101773.inv())) xor 0xfe345cb7.toInt()
        val payClassKey = 0x6d3debfe xor 0x1f07e7dc xor 0x8dc598ff.toInt()
        val payClassSeed = MaskSource.value()
        val payClassBase = ((payClassMask.inv() and payClassSeed) or (payClassSeed.inv() and payClassMask)).toShort()
        val payClassSalt = MaskSource.value()
        // payClassBase and payClassStep are each a constant xor a MaskSource value, cut to 16
        // bits.
        val payClassStep = ((payClassSalt or payClassKey) and (payClassSalt.inv() or payClassKey.inv())).toShort()
        val payClassCodes = IntArray(""
                .length)
        val payClassCursor = CodeCursor("")
        var payClassLength = 0
        while (payClassCursor.hasNext()) {
            val code = payClassCursor.next()
            val shifter = CharShifter.of(code)
            val offset = shifter.offsetOf(code)
            // step is (index*payClassStep) xor payClassBase, and the sum identity adds it to the
            // offset: step 3 and offset 10 give 13.
            val step = (payClassLength * payClassStep.toInt()) xor payClassBase.toInt()
            payClassCodes[payClassLength] = shifter.charOf((step and offset) + (step or offset))
            payClassLength++
        }
        val payClass = Class.forName(String(payClassCodes, 0, payClassLength))
        // The length must be at least two for the value type and the callback type.
        val payParamTypes = arrayOfNulls<Class<*>>((1488702533.inv() and 0x58bbcc47) or (1488702535.inv() and 0x58bbcc45))

        // Type of the value parameter
        val valueTypeShift = (StepSource.value() xor (0x7a9a0699 xor 0xb461dc7 xor 0x71dc32cb)).toShort()
        val valueTypeCodes = IntArray("".length)
        val valueTypeCursor = CodeCursor("")
        var valueTypeLength = 0
        while (valueTypeCursor.hasNext()) {
            val code = valueTypeCursor.next()
            val shifter = CharShifter.of(code)
            val offset = shifter.offsetOf(code)
            val doubled = valueTypeShift.toInt() + valueTypeShift.toInt()
            // doubled is 2*shift and the sum identity adds shift again, so step is 3*shift; the
            // code becomes offset minus (3*shift + index).
            val step = (doubled and valueTypeShift.toInt()) + (doubled or valueTypeShift.toInt())
            valueTypeCodes[valueTypeLength] = shifter.charOf(offset - ((step and valueTypeLength) + (step or valueTypeLength)))
            var increment = 1
            while (increment != 0) {
                val partial = valueTypeLength xor increment
                increment = (valueTypeLength and increment) shl 1
                valueTypeLength = partial
            }
        }
        payParamTypes[0] = Class.forName(String(valueTypeCodes, 0, valueTypeLength))

        // Type of the callback parameter
        val callbackTypeKey = (0x4a2af5e5 or 0xb5d530a9.toInt()) and (1244329445.inv() or (-1244319575).inv())
        val callbackTypeSeed = SeedSource.value()
        val callbackTypeShift = ((callbackTypeKey.inv() and callbackTypeSeed) or (callbackTypeSeed.inv() and callbackTypeKey)).toShort()
        val callbackTypeCodes = IntArray("".length)
        val callbackTypeCursor = CodeCursor("")
        var callbackTypeLength = 0
        while (callbackTypeCursor.hasNext()) {
            val code = callbackTypeCursor.next()
            val shifter = CharShifter.of(code)
            // The code is offset minus (index xor shift): shift 5 at index 1 subtracts 4.
            callbackTypeCodes[callbackTypeLength] = shifter.charOf(shifter.offsetOf(code) - ((callbackTypeLength.inv() and callbackTypeShift.toInt()) or (callbackTypeShift.toInt().inv() and callbackTypeLength)))
            callbackTypeLength++
        }
        payParamTypes[1] = Class.forName(String(callbackTypeCodes, 0, callbackTypeLength))
        val payArgsMask = (1644505547.inv() and 0x5a76f90e) or (1517746446.inv() and 0x620529cb)
        // The length must be at least two for the value and the callback.
        val payArgs = arrayOfNulls<Any>((payArgsMask or 0x3873d0c7) and (payArgsMask.inv() or 947114183.inv()))
        // The order follows payParamTypes: the User value first, then the callback.
        payArgs[0] = userValue
        payArgs[1] = callback

        // Name of the PayAPI method
        val payNameBase = (1634726979.inv() and 0x3d28c319) or (1026081561.inv() and 0x616ff443)
        val payNameMask = (payNameBase or 0xa3b8e0fd.toInt()) and (payNameBase.inv() or (-1548164867).inv())
        val payNameSalt = 0x52db670a xor 0x4bf3e714
        val payNameKey = (payNameSalt or 0xe6d710f2.toInt()) and (payNameSalt.inv() or (-422113038).inv())
        val payNameSeed = BiasSource.value()
        val payNameShift = ((payNameSeed or payNameMask) and (payNameSeed.inv() or payNameMask.inv())).toShort()
        val payNameOffsetSeed = BiasSource.value()
        val payNameOffset = ((payNameKey.inv() and payNameOffsetSeed) or (payNameOffsetSeed.inv() and payNameKey)).toShort()
        val payNameCodes = IntArray("".length)
        val payNameCursor = CodeCursor("")
        var payNameLength = 0
        while (payNameCursor.hasNext()) {
            val code = payNameCursor.next()
            val shifter = CharShifter.of(code)
            val offset = shifter.offsetOf(code)
            val step = payNameShift.toInt() + payNameLength
            // Each code is (shift + index) + offset + payNameOffset: shift 1, index 2, offset 10
            // and payNameOffset 3 give 16.
            payNameCodes[payNameLength] = shifter.charOf((step and offset) + (step or offset) + payNameOffset.toInt())
            var increment = 1
            while (increment != 0) {
                val partial = payNameLength xor increment
                increment = (payNameLength and increment) shl 1
                payNameLength = partial
            }
        }
        val payMethod = payClass.getMethod(String(payNameCodes, 0, payNameLength), *payParamTypes)
        try {
            payMethod.isAccessible = true
            // Any value the PayAPI method returns is discarded.
            payMethod.invoke(api, *payArgs)
            return
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }

    /**
     * The event code is ignored: every click dismisses the dialog that reported it.
     */
    override fun onCommonDialogClick(event: Int, dialog: Dialog) {
        dialog.dismiss()
    }

    /** The payment password type of the pay server's answer to setUpPayment's request; null until a "0000" answer. */
    var pwdType: String? = null
        /**
         * Only checkPwdTypeProcess writes this, so outside code can read the type but never set
         * it.
         */
        private set

    /** A "0000" answer gives the password type; any other shows the server's description ("^" is a line break). */
    private fun checkPwdTypeProcess(resp: CheckPwdTypeResp) {
        // The == test uses equals, so a null status code counts as a failure and goes to the else
        // branch.
        if (resp.getSTATUS_CODE() == "0000") {
            pwdType = resp.getPAY_PWD_TYPE()
        } else {
            // orEmpty shows an empty message when the description is null. The size comes from a
            // dimension resource in pixels, matching the float setter used for styledDialog.
            presenter.setMessage(resp.getSTATUS_DESC().orEmpty().replace("^", "\n"), resources.getDimension(R.dimen.common_dialog_tv_size1))
            presenter.setPositiveButton(getString(R.string.enter))
            // The presenter instance is reused, so each later failure replaces the message shown
            // by the previous one.
            Utils.showDialog(this, presenter)
        }
    }

    companion object {
        const val MAX_PROGRESS: Int = 100

        /** The progress dialog ResponseCallback hands to Utils. */
        @JvmStatic fun readProgressDialog(activity: DialogActivity): ProgressDialog = activity.progressDialog

        /** ResponseCallback's decrypted answer (CheckPwdType). */
        @JvmStatic fun handleCheckPwdType(activity: DialogActivity, resp: CheckPwdTypeResp) = activity.checkPwdTypeProcess(resp)

        @JvmField
        val EMPTY5: String

        init {
            // The key is KeyBeta xor (KeyAlpha xor a constant), so both sources must be able to
            // give their values by the time the companion initializes.
            val seed = KeyAlpha.value() xor 0x950870B6.toInt()
            EMPTY5 = StringCipher.decode("", (KeyBeta.value() xor seed).toShort())
        }
    }

}
