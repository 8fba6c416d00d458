/*
 * Builds the payment password screen by inflating a `PaymentTask` binding and showing its root,
 * then running several reflective calls whose class and method names come from per-character
 * decoding loops. Each loop mixes constant masks with values from seed sources using bitwise
 * identities: `(a or b) and (a.inv() or b.inv())` and `(a.inv() and b) or (b.inv() and a)` both
 * equal `a xor b`, `(a and b) + (a or b)` equals `a + b`, and the xor/carry loops also add. The
 * two companion helpers let callers outside the class invoke private members of an instance. In
 * every reflective call an `InvocationTargetException` is unwrapped so callers see the target's
 * own exception.
 */
package app

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.core.content.ContextCompat
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import tw.com.eldevan.www.familymark.api.pay.response.CheckPwdTypeResp
import tw.com.eldevan.www.familymark.util.Utils
import app.ui.*

class PaymentPasswordActivity : BaseActivity2(), CommonDialogListener {
    // Assigned once, in `onCreate`, from the reflective inflate call, so anything that reads it
    // before that step throws `UninitializedPropertyAccessException`.
    private lateinit var binding: PaymentTask
    // Each lazy field creates its dialog only on first use, with this activity as context.
    private val progressDialog: Lazy<ProgressDialog> = lazy { ProgressDialog(this) }
    // The three `ConfirmDialog` fields are separate instances that all report clicks back to this
    // activity as the listener.
    private val navigator: Lazy<ConfirmDialog> = lazy { ConfirmDialog(this, this) }
    private val presenter: Lazy<ConfirmDialog> = lazy { ConfirmDialog(this, this) }
    private val resultPresenter: Lazy<ConfirmDialog> = lazy { ConfirmDialog(this, this) }

    companion object {
        const val EMPTY5 = ""

        @JvmStatic
        @Throws(Throwable::class)
        fun readProgressDialog2(activity: PaymentPasswordActivity): ProgressDialog {
            // Each mask here is a xor of its operands, written through the and/or identity.
            val firstMask = ((-1881497048).inv() and 0x70255c8d) or (1881496717.inv() and 0x8fdaa228.toInt())
            val mersenne = MersenneRandom.nextInt()
            val secondMask = ((-544753723).inv() and mersenne) or (mersenne.inv() and 0xdf87b7c5.toInt())
            val firstSeed = RandomSource.nextSeed()
            val secondSeed = RandomSource.nextSeed()
            val targetClass: Class<*> = Class.forName(
                ArchiveWriter.decodeStringOffset(
                    "",
                    ((firstSeed or firstMask) and (firstSeed.inv() or firstMask.inv())).toShort(),
                    ((secondSeed or secondMask) and (secondSeed.inv() or secondMask.inv())).toShort()
                )
            )
            val parameterTypes = arrayOfNulls<Class<*>>(0)
            val arguments = arrayOfNulls<Any>(0)
            val methodMask = 0x4f75b0ea xor 0x7de4c91c xor 0x329157c1
            val methodSeed = RandomSource2.nextInt()
            val declaredMethod: Method = targetClass.getDeclaredMethod(
                CryptoUtils.decryptStringC("", ((methodSeed or methodMask) and (methodSeed.inv() or methodMask.inv())).toShort()),
                *parameterTypes
            )
            val result: Any?
            try {
                // Needed so private members can be invoked, since `getDeclaredMethod` also returns
                // non-public methods.
                declaredMethod.isAccessible = true
                result = declaredMethod.invoke(activity, *arguments)
            } catch (e: InvocationTargetException) {
                // Rethrows the exception the target raised rather than the reflective wrapper. If
                // a wrapper has no cause, the `!!` throws `NullPointerException` instead.
                throw e.cause!!
            }
            return result as ProgressDialog
        }

        @JvmStatic
        @Throws(Throwable::class)
        fun readSignString2(activity: PaymentPasswordActivity, resp: CheckPwdTypeResp) {
            val baseMask = (0x660d8d16 or 0xb7e1d13) and (1712164118.inv() or 192814355.inv())
            val shiftMask = ((-1836288607).inv() and baseMask) or (baseMask.inv() and 0x928c75a1.toInt())
            val offsetBase = (36433207.inv() and 0x70498c75) or (1883868277.inv() and 0x22bed37)
            val offsetMask = (offsetBase or 0x8d9d9ab6.toInt()) and (offsetBase.inv() or (-1919051082).inv())
            val shiftSeed = SeedSourceVk.nextValue()
            // Xor of the seed with `shiftMask`, truncated to a signed 16-bit value.
            val shift = ((shiftMask.inv() and shiftSeed) or (shiftSeed.inv() and shiftMask)).toShort().toInt()
            val offsetSeed = SeedSourceVk.nextValue()
            val offset = ((offsetSeed or offsetMask) and (offsetSeed.inv() or offsetMask.inv())).toShort().toInt()
            // Sized to the input length, and each loop pass fills one slot, so `index` ends equal
            // to the number of characters read.
            val codes = IntArray("".length)
            val cursor = StringCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val code = cursor.nextChar()
                val codec = CodecStrategy.forCode(code)
                var carry = codec.encode(code)
                // Starts the character's sum at `shift + index`, so the same input character
                // decodes differently at each position.
                var sum = (shift and index) + (shift or index)
                // Addition through carry propagation
                while (carry != 0) {
                    val partial = sum xor carry
                    carry = (sum and carry) shl 1
                    sum = partial
                }
                // Adds `offset` the same way, so the decoded code is `encoded + shift + index +
                // offset`.
                var offsetCarry = offset
                while (offsetCarry != 0) {
                    val partial = sum xor offsetCarry
                    offsetCarry = (sum and offsetCarry) shl 1
                    sum = partial
                }
                codes[index] = codec.decode(sum)
                var increment = 1
                // Adds 1 to `index` through carry propagation. It also advances the slot used by
                // the next character.
                while (increment != 0) {
                    val partial = index xor increment
                    increment = (index and increment) shl 1
                    index = partial
                }
            }
            // Only the first `index` entries are used to build the class name.
            val targetClass: Class<*> = Class.forName(String(codes, 0, index))
            val parameterTypes = arrayOfNulls<Class<*>>(1)
            val typeSeed = SeedGenerator.nextInt()
            val typeMask = ((-1794616826).inv() and typeSeed) or (typeSeed.inv() and 0x95085206.toInt())
            val typeOffset = RandomSource.nextSeed() xor 0xb6e17ec3.toInt()
            val firstKey = SeedGenerator2.nextInt2()
            val secondKey = SeedGenerator2.nextInt2()
            parameterTypes[0] = Class.forName(
                TextDecoder.decodeClassName(
                    "",
                    ((typeMask.inv() and firstKey) or (firstKey.inv() and typeMask)).toShort(),
                    ((secondKey or typeOffset) and (secondKey.inv() or typeOffset.inv())).toShort()
                )
            )
            // Element types must match `parameterTypes`, or `invoke` throws
            // `IllegalArgumentException`.
            val arguments = arrayOf<Any?>(resp)
            val nameBase = (0x26e53f64 or 0x8a2c37) and (652558180.inv() or 9055287.inv())
            val nameMask = (nameBase or 0xd990e341.toInt()) and (nameBase.inv() or (-644816063).inv())
            val nameSeed = SeedGenerator2.nextInt2()
            val declaredMethod: Method = targetClass.getDeclaredMethod(
                SymbolDecoder.decodeMethodName("", ((nameMask.inv() and nameSeed) or (nameSeed.inv() and nameMask)).toShort()),
                *parameterTypes
            )
            try {
                declaredMethod.isAccessible = true
                declaredMethod.invoke(activity, *arguments)
                return
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        }
    }

    // These private getters force the matching lazy field. `isNotDefaultState` returns the third
    // dialog despite its name.
    private fun getProgressDialog(): ProgressDialog = progressDialog.value
    private fun getNavigator(): ConfirmDialog = navigator.value
    private fun getPresenter(): ConfirmDialog = presenter.value
    private fun isNotDefaultState(): ConfirmDialog = resultPresenter.value

    // Dismisses whichever dialog raised the click and ignores the event code, so every button of
    // every dialog just closes it.
    override fun onCommonDialogClick(event: Int, dialog: Dialog) = dialog.dismiss()

    // Order matters below: the binding must be inflated before its root is read and before
    // `binding.optionalView` and `binding.contentLayout` are used.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater: LayoutInflater = this.layoutInflater

        // Resolves the binding class and its static inflate method reflectively
        val inflateSeed = EntropySource.nextInt()
        // Xor of `inflateSeed` with a constant, so the class name depends on the seed source's
        // output.
        val classMask = ((-1628962639).inv() and inflateSeed) or (inflateSeed.inv() and 0x9ee800b1.toInt())
        val classOffset = (0x41bd5e8f or 0xbe42f1fa.toInt()) and (1102929551.inv() or (-1102908934).inv())
        val firstSeed = SeedSourceVk.nextValue()
        val secondSeed = SeedSourceVk.nextValue()
        val bindingClass: Class<*> = Class.forName(
            ArchiveWriter.decodeStringOffset(
                "",
                ((firstSeed or classMask) and (firstSeed.inv() or classMask.inv())).toShort(),
                ((secondSeed or classOffset) and (secondSeed.inv() or classOffset.inv())).toShort()
            )
        )
        val inflateTypes = arrayOfNulls<Class<*>>(1)
        val typeBase = (1004570687.inv() and 0x645227b5) or (1683105717.inv() and 0x3be0883f)
        val typeShift = (EntropySource.nextInt() xor ((typeBase or 0xa04d6779.toInt()) and (typeBase.inv() or (-1605539975).inv()))).toShort().toInt()
        val typeCodes = IntArray("".length)
        val typeCursor = StringCursor("")
        var typeLength = 0
        while (typeCursor.hasNext()) {
            val code = typeCursor.nextChar()
            val codec = CodecStrategy.forCode(code)
            // Each decoded code is `encoded + typeShift + position`, and that sum is handed to
            // `codec.decode`.
            typeCodes[typeLength] = codec.decode((typeShift and typeLength) + (typeShift or typeLength) + codec.encode(code))
            typeLength++
        }
        inflateTypes[0] = Class.forName(String(typeCodes, 0, typeLength))
        // The only argument is the activity's `LayoutInflater`, matching the single parameter type
        // decoded above.
        val inflateArguments = arrayOf<Any?>(inflater)
        val nameSeed = SeedGenerator2.nextInt2()
        val nameBase = (764212201.inv() and 0x4bd6e5f0) or (1272374768.inv() and 0x2d8cf3e9)
        val nameShift = (RandomSource.nextSeed() xor ((nameSeed or nameBase) and (nameSeed.inv() or nameBase.inv()))).toShort().toInt()
        val nameCodes = IntArray("".length)
        val nameCursor = StringCursor("")
        var nameLength = 0
        while (nameCursor.hasNext()) {
            val code = nameCursor.nextChar()
            val codec = CodecStrategy.forCode(code)
            var carry = codec.encode(code)
            // `doubled` is `2 * nameShift`, so `sum` starts at `3 * nameShift`. The two carry
            // loops then add the position and the encoded character.
            val doubled = (nameShift and nameShift) + (nameShift or nameShift)
            var sum = (doubled and nameShift) + (doubled or nameShift)
            var indexCarry = nameLength
            while (indexCarry != 0) {
                val partial = sum xor indexCarry
                indexCarry = (sum and indexCarry) shl 1
                sum = partial
            }
            while (carry != 0) {
                val partial = sum xor carry
                carry = (sum and carry) shl 1
                sum = partial
            }
            nameCodes[nameLength] = codec.decode(sum)
            // Same as `nameLength + 1`.
            nameLength = (nameLength and 1) + (nameLength or 1)
        }
        // The method is looked up on the binding class itself, and `invoke` below passes a null
        // receiver, so it must be static.
        val inflateMethod: Method = bindingClass.getDeclaredMethod(String(nameCodes, 0, nameLength), *inflateTypes)
        val inflated: Any?
        try {
            inflateMethod.isAccessible = true
            inflated = inflateMethod.invoke(null, *inflateArguments)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // Fails with `ClassCastException` if the inflate method returns anything other than a
        // `PaymentTask`.
        binding = inflated as PaymentTask

        // Reads the binding's root view reflectively
        val rootMaskBase = 0x2bb550aa xor 0x5d79d993
        val rootClassMask = ((-1993119673).inv() and rootMaskBase) or (rootMaskBase.inv() and 0x89336847.toInt())
        val rootClassOffset = 0x52f28fd1 xor 0xad0d3a63.toInt()
        val rootSeed = SeedGenerator2.nextInt2()
        val rootOffsetSeed = SeedGenerator2.nextInt2()
        val rootClass: Class<*> = Class.forName(
            SymbolDecoder.decodeClassName(
                "",
                ((rootClassMask.inv() and rootSeed) or (rootSeed.inv() and rootClassMask)).toShort(),
                ((rootClassOffset.inv() and rootOffsetSeed) or (rootOffsetSeed.inv() and rootClassOffset)).toShort()
            )
        )
        val rootTypes = arrayOfNulls<Class<*>>(0)
        val rootArguments = arrayOfNulls<Any>(0)
        val getterShiftBase = 0x5e7b1e2e xor 0xa956eaa
        val getterOffsetBase = ((654354094.inv() and 0x43060635) or (1124468277.inv() and 0x2700a6ae)) xor 0x9bf91732.toInt()
        val getterShift = (RandomSource.nextSeed() xor (((-1424909236).inv() and getterShiftBase) or (getterShiftBase.inv() and 0xab119c4c.toInt()))).toShort().toInt()
        val getterSeed = RandomSource.nextSeed()
        // `getterOffset` is the seed xor a constant base, truncated to 16 bits.
        val getterOffset = ((getterOffsetBase.inv() and getterSeed) or (getterSeed.inv() and getterOffsetBase)).toShort().toInt()
        val getterCodes = IntArray("".length)
        val getterCursor = StringCursor("")
        var getterLength = 0
        while (getterCursor.hasNext()) {
            val code = getterCursor.nextChar()
            val codec = CodecStrategy.forCode(code)
            // Subtracts the shift plus position, then adds `getterOffset` through the sum identity
            // on the next line.
            val shifted = codec.encode(code) - (getterShift + getterLength)
            getterCodes[getterLength] = codec.decode((shifted and getterOffset) + (shifted or getterOffset))
            var increment = 1
            while (increment != 0) {
                val partial = getterLength xor increment
                increment = (getterLength and increment) shl 1
                getterLength = partial
            }
        }
        // `getMethod`, unlike `getDeclaredMethod`, finds only public methods, but it also searches
        // inherited ones.
        val rootGetter: Method = rootClass.getMethod(String(getterCodes, 0, getterLength), *rootTypes)
        val rootResult: Any?
        try {
            rootGetter.isAccessible = true
            // Invoked on the freshly inflated binding, whose result must be a `ScrollView` for the
            // cast that follows.
            rootResult = rootGetter.invoke(binding, *rootArguments)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        val root = rootResult as ScrollView
        getView(root as View)

        // The view id, the string resource below and the message flag are constants produced by
        // the same bitwise identities, not by any seed.
        val view: View = findViewById((451998833.inv() and 0x65faf917) or (1710946583.inv() and 0x1af0f471))
        showAndSelect(view)
        val stringBase = (0x5e9bd803 or 0x5b2772a9) and (1587271683.inv() or 1529311913.inv())
        val message = getString((stringBase or 0x7aafa815) and (stringBase.inv() or 2058332181.inv()))
        val flagBase = (0x155a1b0f or 0x2e6de8b7) and (358226703.inv() or 778954935.inv())
        showMessage(message, (flagBase or 0x4431f387) and (flagBase.inv() or 1144124295.inv()))
        setupViews(null)

        // Asks Utils reflectively whether the extra view is shown
        val utils = Utils
        val context: Context = this
        val utilsMask = 0x5cc825a4 xor 0xa337dd6c.toInt()
        val utilsSeed = SeedGenerator.nextInt()
        val utilsClass: Class<*> = Class.forName(
            SymbolDecoder.decodeClass("", ((utilsMask.inv() and utilsSeed) or (utilsSeed.inv() and utilsMask)).toShort())
        )
        val checkTypes = arrayOfNulls<Class<*>>(1)
        val contextMask = (0x73bdb624 or 0x8c424ee8.toInt()) and (1941812772.inv() or (-1941811480).inv())
        val contextSeed = SeedGenerator.nextInt()
        checkTypes[0] = Class.forName(
            SymbolDecoder.decodeParameterClass("", ((contextSeed or contextMask) and (contextSeed.inv() or contextMask.inv())).toShort())
        )
        // Passes this activity as the `Context` argument.
        val checkArguments = arrayOf<Any?>(context)
        val checkMask = 0x8234d1e xor 0xf7dcf83f.toInt()
        val checkSeed = SeedGenerator2.nextInt2()
        val checkShift = ((checkSeed or checkMask) and (checkSeed.inv() or checkMask.inv())).toShort().toInt()
        val checkCodes = IntArray("".length)
        val checkCursor = StringCursor("")
        var checkLength = 0
        while (checkCursor.hasNext()) {
            val code = checkCursor.nextChar()
            val codec = CodecStrategy.forCode(code)
            val encoded = codec.encode(code)
            val mixed = checkShift xor checkLength
            // Each code is `encoded + (checkShift xor position)`.
            checkCodes[checkLength] = codec.decode((mixed and encoded) + (mixed or encoded))
            var increment = 1
            while (increment != 0) {
                val partial = checkLength xor increment
                increment = (checkLength and increment) shl 1
                checkLength = partial
            }
        }
        val checkMethod: Method = utilsClass.getMethod(String(checkCodes, 0, checkLength), *checkTypes)
        val checkResult: Any?
        try {
            checkMethod.isAccessible = true
            checkResult = checkMethod.invoke(utils, *checkArguments)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // The reflective result must be a non-null `Boolean`; otherwise the cast throws. When it
        // is false the optional view and background are left as inflated.
        if (checkResult as Boolean) {
            binding.optionalView.visibility = View.VISIBLE
            val layout: RelativeLayout = binding.contentLayout
            val colorMask = 0x67ee14d6 xor 0x2d5188cc
            // The color resource id is a fixed constant from the same bitwise identities, resolved
            // against the current theme by `ContextCompat.getColor`.
            layout.setBackgroundColor(ContextCompat.getColor(context, (901357550.inv() and colorMask) or (colorMask.inv() and 0x35b99fee)))
        }

        // Invokes a private no-argument method of this activity reflectively
        val startBase = (0x43a55b2b or 0xbc5ac5e6.toInt()) and (1134910251.inv() or (-1134901786).inv())
        val stepBase = 0xf12e6db xor 0x40060022
        val stepMask = ((-1326745663).inv() and stepBase) or (stepBase.inv() and 0xb0eb77c1.toInt())
        val startSeed = SeedGenerator.nextInt()
        val start = ((startSeed or startBase) and (startSeed.inv() or startBase.inv())).toShort().toInt()
        // `start` and `step` each combine a fresh seed with a constant and are truncated to 16
        // bits.
        val step = (SeedGenerator.nextInt() xor stepMask).toShort().toInt()
        val ownerCodes = IntArray("".length)
        val ownerCursor = StringCursor("")
        var ownerLength = 0
        while (ownerCursor.hasNext()) {
            val code = ownerCursor.nextChar()
            val codec = CodecStrategy.forCode(code)
            val encoded = codec.encode(code)
            val product = ownerLength * step
            // Xor of `start` with `position * step`, so successive characters are offset by
            // different amounts.
            val mixed = (start.inv() and product) or (product.inv() and start)
            ownerCodes[ownerLength] = codec.decode((mixed and encoded) + (mixed or encoded))
            ownerLength++
        }
        val ownerClass: Class<*> = Class.forName(String(ownerCodes, 0, ownerLength))
        val noTypes = arrayOfNulls<Class<*>>(0)
        val noArguments = arrayOfNulls<Any>(0)
        val loadMask = 0x7648fc39 xor 0x89b72cde.toInt()
        val loadSeed = SeedGenerator2.nextInt2()
        // Declared lookup, so a private method of the decoded class can be found; it takes no
        // parameters.
        val loadMethod: Method = ownerClass.getDeclaredMethod(
            TextDecoder.decodeMethodName("", ((loadSeed or loadMask) and (loadSeed.inv() or loadMask.inv())).toShort()),
            *noTypes
        )
        try {
            loadMethod.isAccessible = true
            // Called on this activity, so the decoded owner class must be this class or one of its
            // supertypes, or `invoke` throws `IllegalArgumentException`.
            loadMethod.invoke(this, *noArguments)
            return
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }
}
