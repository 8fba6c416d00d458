/*
 * Shows a full-screen dialog that back-press and outside touches cannot cancel, and reaches its
 * layout binding, root view and click handler through reflection on names rebuilt at run time from
 * key values. The binding property runs first: it resolves a class and a static method with one
 * class-typed parameter, calls it with a LayoutInflater and casts the result to
 * DismissDialogBinding. The init block then invokes a no-argument method on that binding to get a
 * ConstraintLayout, sets it as content and stretches the window. The dismiss button's listener
 * resolves a two-parameter static method and passes it the dialog and the clicked view.
 */
package app.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import java.lang.reflect.InvocationTargetException

/**
 * Declared to throw Throwable because each reflective call below rethrows the invoked method's own
 * exception unwrapped, so any failure in a resolved method escapes the constructor.
 */
class DismissDialog @Throws(Throwable::class) constructor(context: Context) : Dialog(context) {

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so binding is ready
     * before the init block reads it for the root view and the button.
     */
    private val binding: DismissDialogBinding = run {
        val inflater = LayoutInflater.from(context)
        val classKey = KeyDelta.value() xor (0x3a63a8dc xor 0xa48bc7b8.toInt())
        val saltKey = KeyAlpha.value() xor (0x6cb1136e xor 0xda507f20.toInt())
        val bindingClass = Class.forName(
            StringCipher.decodeDual("", (KeyDelta.value() xor classKey).toShort(), (KeyDelta.value() xor saltKey).toShort())
        )
        val gamma = KeyGamma.value()
        val typeKey = 0x76eeb0c9 xor 0x1c193beb
        // toShort keeps only the low 16 bits and toInt sign-extends them, so typeShift lies in
        // -32768..32767.
        val typeShift = (KeyEpsilon.value() xor (gamma xor typeKey)).toShort().toInt()
        val typeCodes = IntArray("".length)
        val typeReader = CodePointReader("")
        var typeCount = 0
        // The character at index n is moved down by typeShift + n, so index 0 moves by typeShift
        // and index 1 by one more; the codec chosen for each code point converts it to a number
        // and back.
        while (typeReader.hasNext()) {
            val codePoint = typeReader.nextCodePoint()
            val codec = GlyphCodec.forCodePoint(codePoint)
            typeCodes[typeCount] = codec.encode(codec.decode(codePoint) - (typeShift + typeCount))
            typeCount++
        }
        // Exactly one parameter type, matching the single inflater argument passed to invoke.
        val parameterTypes = arrayOf<Class<*>>(Class.forName(String(typeCodes, 0, typeCount)))
        val arguments = arrayOf<Any>(inflater)
        val nameShift = (KeyEta.value() xor (0x0c454b5c xor 0xf3bafd45.toInt())).toShort().toInt()
        val nameCodes = IntArray("".length)
        val nameReader = CodePointReader("")
        var nameCount = 0
        while (nameReader.hasNext()) {
            val codePoint = nameReader.nextCodePoint()
            val codec = GlyphCodec.forCodePoint(codePoint)
            // Here the move is added, not subtracted: twice nameShift plus the index.
            nameCodes[nameCount] = codec.encode(nameShift + nameShift + nameCount + codec.decode(codePoint))
            nameCount++
        }
        // getDeclaredMethod finds only methods declared on bindingClass itself, of any visibility;
        // invoking with a null receiver requires the method to be static.
        val inflateMethod = bindingClass.getDeclaredMethod(String(nameCodes, 0, nameCount), *parameterTypes)
        val result = try {
            inflateMethod.setAccessible(true)
            inflateMethod.invoke(null, *arguments)
        } catch (e: InvocationTargetException) {
            // Rethrows the exception the invoked method raised instead of the reflection wrapper;
            // the !! throws NullPointerException if there is no cause.
            throw e.cause!!
        }
        result as DismissDialogBinding
    }

    init {
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val rootClass = Class.forName(
            NameCipher.decode("", (KeyZeta.value() xor (0x58b77e01 xor 0xa748942a.toInt())).toShort())
        )
        val rootMask = 0x6e190482 xor 0x91e6f186.toInt()
        val rootStepMask = (0x6cb537a2 xor 0x52cf2470) xor 0xc185e0be.toInt()
        // For index n the added amount is (n * rootStep) xor rootOffset, so index 0 adds
        // rootOffset itself.
        val rootOffset = (KeyEta.value() xor rootMask).toShort().toInt()
        val rootStep = (KeyEta.value() xor rootStepMask).toShort().toInt()
        val rootCodes = IntArray("".length)
        val rootReader = CodePointReader("")
        var rootCount = 0
        while (rootReader.hasNext()) {
            val codePoint = rootReader.nextCodePoint()
            val codec = GlyphCodec.forCodePoint(codePoint)
            rootCodes[rootCount] = codec.encode(((rootCount * rootStep) xor rootOffset) + codec.decode(codePoint))
            rootCount++
        }
        // getMethod finds only public methods, inherited ones included, and with no parameter
        // types the call on binding passes no arguments.
        val rootMethod = rootClass.getMethod(String(rootCodes, 0, rootCount))
        val root = try {
            rootMethod.setAccessible(true)
            rootMethod.invoke(binding)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // Throws ClassCastException unless the resolved method returns a ConstraintLayout.
        val view = root as ConstraintLayout
        setContentView(view)
        // A transparent background with MATCH_PARENT width and height lets the layout cover the
        // whole window without the default dialog frame.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutParams = WindowManager.LayoutParams()
        val dialogWindow = window!!
        // Copying the current attributes first keeps every other window setting, so only width and
        // height change when written back.
        layoutParams.copyFrom(dialogWindow.attributes)
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        dialogWindow.attributes = layoutParams
        // Closing is left to the dismiss button's listener or a direct call to dismiss.
        setCancelable(false)
        // Captures the dialog so the lambda can pass it as the first reflective argument.
        val self = this
        binding.dismiss.setOnClickListener { view2 ->
            val theta = KeyTheta.value()
            val classShift = (KeyBeta.value() xor (theta xor 0xdf8780bf.toInt())).toShort().toInt()
            val classCodes = IntArray("".length)
            val classReader = CodePointReader("")
            var classCount = 0
            while (classReader.hasNext()) {
                val codePoint = classReader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                classCodes[classCount] =
                    codec.encode(classShift + classShift + classShift + classCount + codec.decode(codePoint))
                classCount++
            }
            val targetClass = Class.forName(String(classCodes, 0, classCount))
            val countMask = 0x3a958fa3 xor 0xa3303fca.toInt()
            // The length is computed at run time; indexes 0 and 1 are filled below, so it must be
            // at least two or the writes throw.
            val parameterTypes = arrayOfNulls<Class<*>>(KeyBeta.value() xor countMask)
            val firstKey = KeyBeta.value() xor 0x665a1b11
            val firstOffset = (KeyDelta.value() xor firstKey).toShort().toInt()
            val firstStep = (KeyDelta.value() xor (0x2573971b xor 0xda8c119e.toInt())).toShort().toInt()
            val firstCodes = IntArray("".length)
            val firstReader = CodePointReader("")
            var firstCount = 0
            while (firstReader.hasNext()) {
                val codePoint = firstReader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                val decoded = codec.decode(codePoint)
                // This loop also XORs the per-index amount with a table key that repeats every
                // keys.size characters; with a four-entry table, index 5 uses keys[1].
                val keys = KeyTable.keys
                val tableKey = keys[firstCount % keys.size].toInt()
                val mixed = firstCount * firstStep + firstOffset
                firstCodes[firstCount] = codec.encode(decoded - (mixed xor tableKey))
                firstCount++
            }
            parameterTypes[0] = Class.forName(String(firstCodes, 0, firstCount))
            val secondKey = (0x1430c2c9 xor 0x7d756fe9) xor 0x6945a794
            parameterTypes[1] = Class.forName(TextCipher.unmask("", (KeyEpsilon.value() xor secondKey).toShort()))
            // Like parameterTypes, this array must hold at least two slots for the dialog and the
            // clicked view.
            val arguments = arrayOfNulls<Any>(KeyEta.value() xor 0x41bc8e75)
            arguments[0] = self
            arguments[1] = view2
            val nameOffsetKey = KeyEta.value() xor (0x462e2cc1 xor 0xf86d0c06.toInt())
            val nameStepKey = KeyZeta.value() xor (0x3af060e9 xor 0x7e71622a)
            val nameOffset = (KeyBeta.value() xor nameOffsetKey).toShort().toInt()
            val nameStep = (KeyBeta.value() xor nameStepKey).toShort().toInt()
            val nameCodes = IntArray("".length)
            val nameReader = CodePointReader("")
            var nameCount = 0
            while (nameReader.hasNext()) {
                val codePoint = nameReader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                nameCodes[nameCount] = codec.encode(codec.decode(codePoint) - ((nameCount * nameStep) xor nameOffset))
                nameCount++
            }
            // The two parameter types must match a static method declared on targetClass, called
            // with the dialog and the clicked view.
            val dismissMethod = targetClass.getDeclaredMethod(String(nameCodes, 0, nameCount), *parameterTypes)
            try {
                dismissMethod.setAccessible(true)
                dismissMethod.invoke(null, *arguments)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        }
    }

    companion object {
        @JvmStatic
        private fun dismissDialog(dialog: DismissDialog, view: View) {
            dialog.dismiss()
        }
    }
}
