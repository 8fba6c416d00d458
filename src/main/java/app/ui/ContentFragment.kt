/*
 * Builds a screen that tracks which icon buttons the member has selected, and reaches most of its
 * collaborators by reflection on names decoded at run time. Construction runs the init block,
 * which stores an IconContent obtained from IconContent.Companion. Two lazy properties build a
 * spinner ProgressDialog and a ConfirmDialog on first access, so their reflective setup runs once
 * at most. onResume must call super.onResume first, because the platform requires it, and it then
 * chains three reflective calls whose results feed each other. The icon methods all share one set
 * of ids: binding seeds it, clicks toggle entries, and the query methods read it.
 */
package app.ui

import android.app.ProgressDialog
import android.content.Context
import java.lang.reflect.InvocationTargetException
import tw.com.eldevan.www.familymark.api.family.response.newresponse.IconContent
import tw.com.eldevan.www.familymark.api.family.response.newresponse.IconManageButton
import android.app.Activity
import android.app.Dialog
import retrofit2.Callback
import tw.com.eldevan.www.familymark.api.family.FamilyAPI
import tw.com.eldevan.www.familymark.util.Utils

/**
 * The screen is both the binder and the handler for icon buttons, so selection state lives in this
 * instance and is lost when the activity is recreated.
 */
class ContentFragment : HomeActivity7(), IconButtonBinder, IconButtonHandler {
    private lateinit var binding11: BindingRoot
    private lateinit var iconContent2: IconContent
    private var callback: PrivateConstructorBase = DefaultCallback
    private var iconContent: IconContent

    init {
        // The initial content comes from a companion method that is looked up by its encoded name.
        val companion = IconContent.Companion
        // The seed is an XOR of three constants. It is XORed with a runtime key below, and the
        // result is cut to 16 bits by toShort, which keeps only the low half: 0x12345678.toShort()
        // is 0x5678.
        val classSeed = (0x6e2abc8c xor 0x4bf6093a) xor 0x25dce7d7
        val classKey = RuntimeKey.value()
        val companionClass = Class.forName(TextDecoder.decode("", (classKey xor classSeed).toShort()))
        val firstSeed = BuildKey.value() xor 0x791b2d17
        val sessionKey = SessionKey.value()
        val secondSeed = (0x628770d6 xor 0x2b99d236) xor sessionKey
        val firstKey = BuildKey.value()
        val secondKey = BuildKey.value()
        // getMethod with no parameter types finds only a public method taking no arguments, either
        // declared on the looked-up class or inherited by it.
        val method = companionClass.getMethod(
            KeyedDecoder.decode("", (firstSeed xor firstKey).toShort(), (secondKey xor secondSeed).toShort())
        )
        // invoke wraps any exception the target throws in InvocationTargetException. Rethrowing
        // its cause lets callers see the original exception, and a wrapper without a cause becomes
        // a NullPointerException through the !! operator.
        val result = try {
            method.isAccessible = true
            method.invoke(companion)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // The cast throws ClassCastException if the invoked method returns anything other than an
        // IconContent.
        iconContent = result as IconContent
    }

    /**
     * lazy defers building until first access and then returns the same instance on every later
     * access. The dialog can't be cancelled by the user, so whoever shows it must also dismiss it.
     */
    private val progressDialog: Lazy<ProgressDialog> = lazy {
        val dialog = ProgressDialog(this)
        val messageSeed = (0x23148d4c xor 0x5ca1cce6) xor 0x804af893.toInt()
        val messageKey = DialogKey.value()
        // The message is decoded with a 16-bit key, which is the XOR of the constant seed and
        // DialogKey.value().
        dialog.setMessage(MessageDecoder.decode("", (messageSeed xor messageKey).toShort()) as CharSequence)
        dialog.setCancelable(false)
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        dialog
    }

    /**
     * Builds a listener, then the dialog from the context and that listener, then sets the
     * dialog's text, in that order, because each step needs the object made by the step before it.
     * All of this runs once, on the first access.
     */
    private val apiLazy: Lazy<ConfirmDialog> = lazy {
        val context: Context = this
        val activity = this

        // Listener class, built with this activity.
        val listenerSeed = VersionKey.value() xor 0x41bcd3dc
        // Only the low 16 bits of the key survive, and they are sign-extended back to an Int
        // before they are used in the arithmetic.
        val listenerKey = (listenerSeed xor BuildKey.value()).toShort().toInt()
        // The array is sized by the char length of the source string. A string never has more code
        // points than chars, so every decoded code point fits, and listenerNameLength counts the
        // slots that are actually filled.
        val listenerNameCodes = IntArray("".length)
        val listenerNameReader = CodePointReader("")
        var listenerNameLength = 0
        while (listenerNameReader.hasNext()) {
            val codePoint = listenerNameReader.next()
            val mapper = CharMapper.forCodePoint(codePoint)
            val index = mapper.toIndex(codePoint)
            listenerNameCodes[listenerNameLength] =
                mapper.fromIndex(listenerKey + listenerKey + listenerKey + listenerNameLength + index)
            listenerNameLength++
        }
        // Only the filled prefix of the array, from 0 up to listenerNameLength, becomes the class
        // name.
        val listenerClass = Class.forName(String(listenerNameCodes, 0, listenerNameLength))

        val activitySession = SessionKey.value()
        val activityShift =
            (RuntimeKey.value() xor ((0x62784710 xor 0x2b66f483) xor activitySession)).toShort().toInt()
        val activityStep = ((0x32391c9f xor 0x3239553c) xor RuntimeKey.value()).toShort().toInt()
        val activityNameCodes = IntArray("".length)
        val activityNameReader = CodePointReader("")
        var activityNameLength = 0
        while (activityNameReader.hasNext()) {
            val codePoint = activityNameReader.next()
            val mapper = CharMapper.forCodePoint(codePoint)
            val index = mapper.toIndex(codePoint)
            // The table is reused cyclically through the modulo: with four entries, position 5
            // reads entry 1.
            val tableKey = KeyTable.values[activityNameLength % KeyTable.values.size].toInt()
            val step = activityNameLength * activityStep
            // The subtracted amount mixes the table entry by XOR with a step that grows linearly
            // with position and starts at activityShift.
            activityNameCodes[activityNameLength] = mapper.fromIndex(index - (tableKey xor (step + activityShift)))
            activityNameLength++
        }
        val activityClass = Class.forName(String(activityNameCodes, 0, activityNameLength))
        // The listener class must have a public constructor that takes exactly the activity class
        // decoded above, or getConstructor throws NoSuchMethodException.
        val listenerConstructor = listenerClass.getConstructor(activityClass)
        val listenerResult = try {
            listenerConstructor.isAccessible = true
            listenerConstructor.newInstance(activity)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // The new listener is cast to CommonDialogListener, which is the form the dialog
        // constructor below receives it in.
        val listener = listenerResult as CommonDialogListener

        // Dialog class, built with the context and the listener.
        val dialogSeed = (0x5097f370 xor 0x6afda0d7) xor 0xc595f9c4.toInt()
        val dialogKey = SessionKey.value()
        val dialogClass = Class.forName(OffsetDecoder.decode("", (dialogKey xor dialogSeed).toShort()))
        val contextSeed = 0x4635ff91 xor 0xb9ca5567.toInt()
        val contextShift = (SessionKey.value() xor (0x7669f081 xor 0x899628af.toInt())).toShort()
        val contextKey = SessionKey.value()
        val contextType = Class.forName(
            TextDecoder.decodePair("", contextShift, (contextSeed xor contextKey).toShort())
        )
        val listenerSeedType = (0x37280247 xor 0x743cc1f5) xor 0x43148a9f
        val listenerShift = (RuntimeKey.value() xor (0x7911c8f1 xor 0x7911968c)).toShort()
        val listenerTypeKey = RuntimeKey.value()
        val listenerType = Class.forName(
            KeyedDecoder.decodeAlt("", listenerShift, (listenerTypeKey xor listenerSeedType).toShort())
        )
        // The two decoded parameter types must match the constructor's declared order, context
        // first and listener second, the same order as the arguments passed to newInstance.
        val dialogConstructor = dialogClass.getConstructor(contextType, listenerType)
        val dialogResult = try {
            dialogConstructor.isAccessible = true
            dialogConstructor.newInstance(context, listener)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        val dialog = dialogResult as ConfirmDialog

        // Hand the dialog its text from the string resource.
        val text: String = getString(0x7f13029e)
        val textTargetSeed = (0x2ee61eac xor 0x381bdb93) xor 0xe90209a8.toInt()
        val textTargetKey = MethodKey.value()
        val textTargetClass = Class.forName(ShiftDecoder.decode("", (textTargetKey xor textTargetSeed).toShort()))
        val textType = Class.forName(
            TextDecoder.decodeAlt("", (BuildKey.value() xor (0x1029b07b xor 0x1029e7de)).toShort())
        )
        val textNameKey =
            (VersionKey.value() xor ((0x5fa50253 xor 0x61848f8a) xor 0xc1de4a66.toInt())).toShort().toInt()
        val textNameCodes = IntArray("".length)
        val textNameReader = CodePointReader("")
        var textNameLength = 0
        while (textNameReader.hasNext()) {
            val codePoint = textNameReader.next()
            val mapper = CharMapper.forCodePoint(codePoint)
            val index = mapper.toIndex(codePoint)
            // Each code point is moved back by twice the key plus its position. For example, with
            // key 3 at position 2, index 20 becomes fromIndex(12).
            textNameCodes[textNameLength] = mapper.fromIndex(index - (textNameKey + textNameKey + textNameLength))
            textNameLength++
        }
        // The setter is looked up on a separately decoded class that has one parameter of the
        // decoded text type, and it is then invoked with the dialog as its receiver.
        val textSetter = textTargetClass.getMethod(String(textNameCodes, 0, textNameLength), textType)
        try {
            textSetter.isAccessible = true
            textSetter.invoke(dialog, text)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        dialog
    }


    // Every class and method name used here is decoded at runtime and reached through reflection:
    // a dialog is fetched from this screen, handed with the activity to Utils, and a callback
    // built around this screen is passed to FamilyAPI.
    override fun onResume() {
        try {
            // This call comes first. Everything below runs only after it returns, and anything it
            // throws reaches the outer catch.
            super.onResume()
            val utils = Utils
            val activity: Activity = this

            val seedMask = (1839709014.inv() and 0xb607ae6) or (190872294.inv() and 0x6da7bb56)
            val seedKey = SeedGenerator.nextInt() xor 0x95085e92.toInt()
            val shift = (SeedGenerator.nextInt() xor
                    ((seedMask or 0x99384274.toInt()) and (seedMask.inv() or (-1724366220).inv()))).toShort()
            val offset = (SeedGenerator.nextInt() xor seedKey).toShort()
            val classCodePoints = IntArray("".length)
            val classCursor = StringCursor("")
            var classLength = 0
            while (classCursor.hasNext()) {
                val codePoint = classCursor.next()
                val codec = CodecStrategy.of(codePoint)
                // (a and b) + (a or b) always equals a + b, so each code point drops by shift +
                // position + offset. For example, with shift 5 and position 3, (5 and 3) + (5 or
                // 3) = 1 + 7 = 8.
                classCodePoints[classLength] = codec.encode(
                    codec.decode(codePoint) -
                            ((shift.toInt() and classLength) + (shift.toInt() or classLength)) -
                            offset
                )
                classLength++
            }
            val hostClass = Class.forName(String(classCodePoints, 0, classLength))
            val noParameterTypes = arrayOf<Class<*>>()
            val noArguments = arrayOf<Any?>()

            val methodMask = SeedGenerator.nextInt() xor
                    ((0x6751f932 or 0xda64216) and (1733425458.inv() or 228999702.inv()))
            val methodKey = EntropySource.nextInt()
            // (not m and k) or (not k and m) is m XOR k, so the shift is the mask XORed with a
            // fresh value from EntropySource.
            val methodShift = ((methodMask.inv() and methodKey) or (methodKey.inv() and methodMask)).toShort()
            val methodCodePoints = IntArray("".length)
            val methodCursor = StringCursor("")
            var methodLength = 0
            while (methodCursor.hasNext()) {
                val codePoint = methodCursor.next()
                val codec = CodecStrategy.of(codePoint)
                var decoded = codec.decode(codePoint)
                var sum = methodShift + methodLength
                // The loop adds sum and decoded without using +. XOR keeps the bits that carry
                // none, and AND shifted left carries the rest until nothing is left to carry. For
                // example, 6 + 3 goes through the pairs (5, 4) and (1, 8) and ends at 9.
                while (decoded != 0) {
                    val partial = sum xor decoded
                    decoded = (sum and decoded) shl 1
                    sum = partial
                }
                methodCodePoints[methodLength] = codec.encode(sum)
                // The loop adds 1 to methodLength the same carry-by-carry way. For example, 3 goes
                // to 2 with carry 2, then to 0 with carry 4, and ends at 4.
                var carry = 1
                while (carry != 0) {
                    val next = methodLength xor carry
                    carry = (methodLength and carry) shl 1
                    methodLength = next
                }
            }
            // getDeclaredMethod finds members of any visibility, but only those declared directly
            // on hostClass. That is why isAccessible is set before invoking it on this, and this
            // must be an instance of hostClass or the invoke fails.
            val declaredMethod =
                hostClass.getDeclaredMethod(String(methodCodePoints, 0, methodLength), *noParameterTypes)
            val result = try {
                declaredMethod.isAccessible = true
                declaredMethod.invoke(this, *noArguments)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // The method's result must be a ProgressDialog. It is then used only through its
            // Dialog type when passed on.
            val dialog: Dialog = result as ProgressDialog

            val utilsMaskBase = (1083054087.inv() and 0x12d6f993) or (316078483.inv() and 0x408e1807)
            // (x or m) and (not x or not m) is another way of writing x XOR m, and the same
            // pattern decodes each key below.
            val utilsMask = (utilsMaskBase or 0xada7547f.toInt()) and (utilsMaskBase.inv() or (-1381542785).inv())
            val utilsKey = TimingKeyCollector.nextInt()
            val utilsClass = Class.forName(
                ShiftDecoder.decodeClassName(
                    "",
                    ((utilsKey or utilsMask) and (utilsKey.inv() or utilsMask.inv())).toShort()
                )
            )
            // The size comes from a constant expression, and the array holds the two parameter
            // types set at indices 0 and 1. Their order must match the declared parameters of the
            // Utils method.
            val utilsParameterTypes = arrayOfNulls<Class<*>>(
                (0x22eb39ce or 0x22eb39cc) and (585841102.inv() or 585841100.inv())
            )
            val activityMaskA = ((-1410817789).inv() and 0x54175812) or (1410816018.inv() and 0xabe8a103.toInt())
            val activityMixed = 0x6b1005b5 xor 0x6b84b377
            val activityMaskB = ((-9745901).inv() and activityMixed) or (activityMixed.inv() and 0x94b5ec.inv())
            val activityKeyA = EntropyWeaver.nextInt()
            val activityKeyB = EntropyWeaver.nextInt()
            utilsParameterTypes[0] = Class.forName(
                DualKeyDecoder.decode(
                    "",
                    ((activityKeyA or activityMaskA) and (activityKeyA.inv() or activityMaskA.inv())).toShort(),
                    ((activityKeyB or activityMaskB) and (activityKeyB.inv() or activityMaskB.inv())).toShort()
                )
            )
            val dialogMask = ((-818727000).inv() and 0x30ccc626) or (818726438.inv() and 0xcf3337a8.toInt())
            val dialogKey = RngSource.nextInt()
            utilsParameterTypes[1] = Class.forName(
                ShiftDecoder.decodeTypeName(
                    "",
                    ((dialogKey or dialogMask) and (dialogKey.inv() or dialogMask.inv())).toShort()
                )
            )
            val utilsArguments = arrayOfNulls<Any>(0x1ab7e953 xor 0x1ab7e951)
            // The arguments line up with utilsParameterTypes: the activity goes with the first
            // decoded type and the dialog with the second.
            utilsArguments[0] = activity
            utilsArguments[1] = dialog
            val utilsMethodMaskA = (0x60b654db or 0x60b6623a) and (1622562011.inv() or 1622565434.inv())
            val utilsMethodMaskB = 0x78924895 xor 0x789204a9
            val utilsMethodKeyA = IndirectKeyReconstructor.nextInt()
            val utilsMethodShift =
                ((utilsMethodMaskA.inv() and utilsMethodKeyA) or (utilsMethodKeyA.inv() and utilsMethodMaskA)).toShort()
            val utilsMethodKeyB = IndirectKeyReconstructor.nextInt()
            val utilsMethodStep =
                ((utilsMethodMaskB.inv() and utilsMethodKeyB) or (utilsMethodKeyB.inv() and utilsMethodMaskB)).toShort()
            val utilsMethodCodePoints = IntArray("".length)
            val utilsMethodCursor = StringCursor("")
            var utilsMethodLength = 0
            while (utilsMethodCursor.hasNext()) {
                val codePoint = utilsMethodCursor.next()
                val codec = CodecStrategy.of(codePoint)
                val decoded = codec.decode(codePoint)
                val stepped = utilsMethodLength * utilsMethodStep
                utilsMethodCodePoints[utilsMethodLength] = codec.encode(
                    decoded - ((utilsMethodShift.toInt().inv() and stepped) or (stepped.inv() and utilsMethodShift.toInt()))
                )
                utilsMethodLength++
            }
            // getMethod needs an exact match on the parameter types and returns only public
            // methods. The call below passes the Utils object as its receiver.
            val method = utilsClass.getMethod(
                String(utilsMethodCodePoints, 0, utilsMethodLength),
                *utilsParameterTypes
            )
            try {
                method.isAccessible = true
                method.invoke(utils, *utilsArguments)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }

            val api = FamilyAPI
            val callbackMask = (0x3225d184 or 0x3225c5b6) and (841339268.inv() or 841336246.inv())
            val callbackKey = EntropySource.nextInt()
            val callbackShift = ((callbackMask.inv() and callbackKey) or (callbackKey.inv() and callbackMask)).toShort()
            val callbackOffset = (EntropySource.nextInt() xor
                    ((17582345.inv() and 0x10c1109) or (17568009.inv() and 0x10c4909))).toShort()
            val callbackCodePoints = IntArray("".length)
            val callbackCursor = StringCursor("")
            var callbackLength = 0
            while (callbackCursor.hasNext()) {
                val codePoint = callbackCursor.next()
                val codec = CodecStrategy.of(codePoint)
                // The shift plus position is subtracted first. The loop below then adds
                // callbackOffset with the same XOR-and-carry addition, so the net change is offset
                // minus (shift + position).
                var sum = codec.decode(codePoint) - (callbackShift + callbackLength)
                var addend = callbackOffset.toInt()
                while (addend != 0) {
                    val partial = sum xor addend
                    addend = (sum and addend) shl 1
                    sum = partial
                }
                callbackCodePoints[callbackLength] = codec.encode(sum)
                var carry = 1
                while (carry != 0) {
                    val next = callbackLength xor carry
                    carry = (callbackLength and carry) shl 1
                    callbackLength = next
                }
            }
            val callbackClass = Class.forName(String(callbackCodePoints, 0, callbackLength))
            val constructorParameterTypes = arrayOfNulls<Class<*>>(1)
            val ownerMaskA = 0x275687aa xor 0xd8a96a5d.toInt()
            val ownerMixed = 0x19e66dae xor 0x5d20c790
            val ownerMaskB = ((-1153860189).inv() and ownerMixed) or (ownerMixed.inv() and 0xbb397da3.toInt())
            val ownerKeyA = EntropyWeaver.nextInt()
            val ownerKeyB = EntropyWeaver.nextInt()
            constructorParameterTypes[0] = Class.forName(
                MixedDecoder.decodePair(
                    "",
                    ((ownerMaskA.inv() and ownerKeyA) or (ownerKeyA.inv() and ownerMaskA)).toShort(),
                    ((ownerKeyB or ownerMaskB) and (ownerKeyB.inv() or ownerMaskB.inv())).toShort()
                )
            )
            // The screen itself is passed as the only constructor argument, so the callback that
            // is created keeps a reference to this activity.
            val constructorArguments = arrayOf<Any?>(this)
            // Because getDeclaredConstructor also finds non-public constructors, isAccessible is
            // set before newInstance.
            val declaredConstructor = callbackClass.getDeclaredConstructor(*constructorParameterTypes)
            val createdCallback = try {
                declaredConstructor.isAccessible = true
                declaredConstructor.newInstance(*constructorArguments)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // The cast checks only that the object is a retrofit2 Callback, and its generic type
            // argument is not checked at run time.
            val callback = createdCallback as Callback<*>

            val apiClassMask = (0x418592c8 or 0x4185981c) and (1099272904.inv() or 1099274268.inv())
            val apiClassKey = IndirectKeyReconstructor.nextInt()
            val apiClass = Class.forName(
                MixedDecoder.decode(
                    "",
                    ((apiClassKey or apiClassMask) and (apiClassKey.inv() or apiClassMask.inv())).toShort()
                )
            )
            val apiParameterTypes = arrayOfNulls<Class<*>>(1)
            val callbackTypeMaskBase = (2129881205.inv() and 0x4a27589c) or (1244092572.inv() and 0x7ef36875)
            val callbackTypeMask = (886323626.inv() and callbackTypeMaskBase) or (callbackTypeMaskBase.inv() and 0x34d439aa)
            val callbackTypeKey = EntropySource.nextInt()
            // The API method's single parameter type is decoded from a key mixed with
            // callbackTypeMask by the XOR pattern.
            apiParameterTypes[0] = Class.forName(
                SingleKeyDecoder.decode(
                    "",
                    ((callbackTypeMask.inv() and callbackTypeKey) or (callbackTypeKey.inv() and callbackTypeMask)).toShort()
                )
            )
            val apiArguments = arrayOf<Any?>(callback)
            val apiMethodMask = 0xe3b034b xor 0xf1c4af91.toInt()
            val apiMethodKey = RngSource.nextInt()
            val apiMethodShift =
                ((apiMethodKey or apiMethodMask) and (apiMethodKey.inv() or apiMethodMask.inv())).toShort()
            val apiMethodCodePoints = IntArray("".length)
            val apiMethodCursor = StringCursor("")
            var apiMethodLength = 0
            while (apiMethodCursor.hasNext()) {
                val codePoint = apiMethodCursor.next()
                val codec = CodecStrategy.of(codePoint)
                val decoded = codec.decode(codePoint)
                val doubledShift = apiMethodShift + apiMethodShift
                apiMethodCodePoints[apiMethodLength] = codec.encode(
                    decoded - ((doubledShift and apiMethodLength) + (doubledShift or apiMethodLength))
                )
                var carry = 1
                while (carry != 0) {
                    val next = apiMethodLength xor carry
                    carry = (apiMethodLength and carry) shl 1
                    apiMethodLength = next
                }
            }
            val enqueueMethod = apiClass.getMethod(
                String(apiMethodCodePoints, 0, apiMethodLength),
                *apiParameterTypes
            )
            try {
                enqueueMethod.isAccessible = true
                // The call receives the FamilyAPI object together with the callback built above,
                // and the return that follows ends onResume only after this call has returned
                // normally.
                enqueueMethod.invoke(api, *apiArguments)
                return
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        } catch (throwable: Throwable) {
            // Every failure, from super.onResume, from class or member lookup, from a cast, or
            // from an unwrapped cause, reaches this catch and is passed to rethrow, and whatever
            // rethrow returns is thrown.
            throw rethrow<RuntimeException>(throwable)
        }
    }

    /** The icons the member keeps (by id): first those the server marks selected, then as they are tapped. */
    private val selectedIds = HashSet<Int>()

    override fun bindIconButton(button: IconManageButton) {
        // Only buttons with isSelected exactly true and a non-null id are added, and a button
        // bound with false or null never removes an id that is already present.
        if (button.isSelected == true) button.id?.let { selectedIds.add(it) }
    }

    /**
     * Buttons without an id are disabled, which matches onIconClicked ignoring them.
     */
    override fun isButtonEnabled(button: IconManageButton): Boolean = button.id != null

    override fun isButtonSelected(button: IconManageButton): Boolean = button.id in selectedIds

    override fun onIconClicked(button: IconManageButton) {
        val id = button.id ?: return
        // remove returns false when the id is absent, and that case falls through to add, so each
        // tap toggles the id: for id 7, one tap removes it and the next tap puts it back.
        if (!selectedIds.remove(id)) selectedIds.add(id)
    }

    /**
     * isInitialized is true only after iconContent2 has been assigned, and reading the property
     * before then throws UninitializedPropertyAccessException.
     */
    override fun isReady(): Boolean = ::iconContent2.isInitialized

    companion object {
        private const val DEFAULT_MODE = 2
    }
}
