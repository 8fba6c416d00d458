package app.ui

import android.app.ProgressDialog
import java.lang.reflect.InvocationTargetException

// The confirm dialogs below are built by reflection; their class and member names are decoded at runtime.
class DialogActivity : BaseActivity2(), CommonDialogListener {

    private var isDialogShowing: Boolean = false

    private var binding10: PaymentTask? = null

    private val progressDialog: ProgressDialog by lazy {
        ProgressDialog(this).apply {
            val seed = KeyZeta.value()
            val key = (KeyAlpha.value() xor (seed xor 0xB6E14B92.toInt())).toShort()
            val step = (KeyAlpha.value() xor 0xFFFFB781.toInt()).toShort()
            setMessage(TextCipher.decode("", key, step))
            setCancelable(false)
            setProgressStyle(ProgressDialog.STYLE_SPINNER)
        }
    }

    private val navigator: ConfirmDialog by lazy {
        val dialogClass = Class.forName(
            NameCipher.decode("", (KeyZeta.value() xor 0xB6E1554A.toInt() xor KeyGamma.value()).toShort())
        )
        val parameterTypes = arrayOfNulls<Class<*>>(KeyEta.value() xor 0x207833A3)
        parameterTypes[0] = Class.forName(run {
            val offset = KeyZeta.value() xor 0xB6E10AD6.toInt()
            val key = (0xFFFFD1F7.toInt() xor KeyAlpha.value()).toShort().toInt()
            val factor = (KeyAlpha.value() xor offset).toShort().toInt()
            val codes = IntArray("".length)
            val cursor = CodePointCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val point = cursor.next()
                val glyph = Glyph.of(point)
                codes[count] = glyph.fromCode(glyph.toCode(point) - (key xor (count * factor)))
                count++
            }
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
                codes[count] = glyph.fromCode(glyph.toCode(point) - (key + count) + shift)
                count++
            }
            String(codes, 0, count)
        })
        val constructor = dialogClass.getConstructor(*parameterTypes)
        val dialog = (try {
            constructor.isAccessible = true
            constructor.newInstance(this, this)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }) as ConfirmDialog
        val title: String = getString(0x7F13029E)
        val setterOwner = Class.forName(run {
            val key = (KeyBeta.value() xor 0xFFFFB2B4.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val cursor = CodePointCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val point = cursor.next()
                val glyph = Glyph.of(point)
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
                val doubled = key + key
                codes[count] = glyph.fromCode(glyph.toCode(point) - (doubled + count))
                count++
            }
            String(codes, 0, count)
        }, *setterTypes)
        try {
            setter.isAccessible = true
            setter.invoke(dialog, title)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        dialog
    }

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
                codes[count] = glyph.fromCode(key + count + glyph.toCode(point) + shift)
                count++
            }
            String(codes, 0, count)
        })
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

    private val styledDialog: ConfirmDialog by lazy {
        val dialogClass = Class.forName(run {
            val key = (KeyGamma.value() xor 0xFFFFDB6F.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val cursor = CodePointCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val point = cursor.next()
                val glyph = Glyph.of(point)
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
        titleTypes[1] = Float::class.javaPrimitiveType
        val titleSetter = titleOwner.getMethod(
            WordCipher.unscramble("", (KeyEta.value() xor 0x706D).toShort()),
            *titleTypes
        )
        try {
            titleSetter.isAccessible = true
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

    companion object {
        const val MAX_PROGRESS: Int = 100

        @JvmField
        val EMPTY5: String

        init {
            val seed = KeyAlpha.value() xor 0x950870B6.toInt()
            EMPTY5 = StringCipher.decode("", (KeyBeta.value() xor seed).toShort())
        }
    }

}
