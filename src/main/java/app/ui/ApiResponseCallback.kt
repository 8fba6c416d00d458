/*
 * Handles the outcome of a network call on behalf of a BannerLoader host. On success, it uses
 * reflection to build a Retrofit Callback whose constructor takes the host, then calls a
 * one-argument method on the FamilyAPI object with that callback. On failure, a NormalError has
 * its integer code read through a no-argument getter. One exact code calls a User method with a
 * listener built around the host. Any other code, or any other ApiError kind, calls a two-argument
 * Utils method with the host as an Activity and its Dialog. Every class and method name is rebuilt
 * at run time from key providers and constant masks.
 */
package app.ui

import android.app.Activity
import android.app.Dialog
import java.lang.reflect.InvocationTargetException
import retrofit2.Callback
import tw.com.eldevan.www.familymark.api.NewCommonCallback
import tw.com.eldevan.www.familymark.api.family.BaseResponse
import tw.com.eldevan.www.familymark.api.family.FamilyAPI
import tw.com.eldevan.www.familymark.util.User
import tw.com.eldevan.www.familymark.util.Utils

/**
 * The host is the only state. Every branch passes it to a reflectively built object, and the error
 * paths also cast it to Activity, so there the host must be an Activity or a ClassCastException is
 * thrown.
 */
class ApiResponseCallback internal constructor(private val host: BannerLoader) :
    NewCommonCallback<BaseResponse>(null, false, true, false) {

    /**
     * The steps run in a fixed order. The callback class and its constructor parameter type are
     * resolved first, then the instance is created. Only then are the API class, its parameter
     * type and its method name rebuilt, and the method is invoked last.
     */
    override fun onSuccessful(response: BaseResponse) {
        val api = FamilyAPI
        val loader = host
        // Build the follow-up callback around the loader by reflection
        val callbackClass = Class.forName(StringCipher.decode("", (ClassKey.get() xor (0x26a10c97 xor 0x348f3c93 xor 0xedd1f4c6.toInt())).toShort()))
        val callbackTypes = arrayOfNulls<Class<*>>(1)
        val loaderTypeMask = 0x432dc1c4 xor 0xbcd27dcf.toInt()
        val loaderTypeKey = MaskKey.get()
        // (~m & k) | (~k & m) equals m XOR k; for m = 0b1100 and k = 0b1010 it gives 0b0110. The
        // decoded name is the constructor's single parameter type, which must accept the loader
        // passed next.
        callbackTypes[0] = Class.forName(NameCipher.decode("", ((loaderTypeMask.inv() and loaderTypeKey) or (loaderTypeKey.inv() and loaderTypeMask)).toShort()))
        val callbackArgs = arrayOf<Any?>(loader)
        val callbackConstructor = callbackClass.getDeclaredConstructor(*callbackTypes)
        // Access is opened so a non-public constructor can be used. An exception thrown inside the
        // constructor arrives wrapped in InvocationTargetException, and rethrowing its cause hands
        // the caller the original exception instead. Every reflective call below repeats this
        // unwrapping.
        val created = try {
            callbackConstructor.isAccessible = true
            callbackConstructor.newInstance(*callbackArgs)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // This cast throws ClassCastException if the constructed object is not a Retrofit
        // Callback.
        val callback = created as Callback<*>

        // (a | b) & (~a | ~b) equals a XOR b, just like the (~a & b) | (~b & a) form. Every mask
        // and key in this file therefore reduces to XORs of literals and key-provider values.
        val apiMaskA = (0x5c2ab874 or 0xa3d53e48.toInt()) and (1546303604.inv() or (-1546305976).inv())
        val apiMaskB = 0x7c430135 xor 0x2b1dce59
        val apiMaskC = ((-1465827925).inv() and apiMaskB) or (apiMaskB.inv() and 0xa8a13dab.toInt())
        val apiFirstKey = MaskKey.get()
        val apiSecondKey = MaskKey.get()
        // decodeWithStep takes two short keys: apiFirstKey XOR apiMaskA, and apiSecondKey XOR
        // apiMaskC. The decoded name is the class that declares the method invoked at the end.
        val apiClass = Class.forName(TextCipher.decodeWithStep("",
            ((apiFirstKey or apiMaskA) and (apiFirstKey.inv() or apiMaskA.inv())).toShort(),
            ((apiMaskC.inv() and apiSecondKey) or (apiSecondKey.inv() and apiMaskC)).toShort()))

        // Parameter type of the API call
        val methodTypes = arrayOfNulls<Class<*>>(1)
        // The key for the parameter-type name is ShortKey.get() XOR typeMask, truncated to a
        // Short.
        val typeMask = 0x67e1286d xor 0x981ed8c6.toInt()
        val typeKeyBase = ShortKey.get()
        val typeKey = ((typeMask.inv() and typeKeyBase) or (typeKeyBase.inv() and typeMask)).toShort()
        // The buffer has one slot per char of the input. Each loop pass fills one slot, and only
        // the first typeIndex entries become the name, so unused trailing slots are ignored.
        val typeCodes = IntArray("".length)
        val typeReader = CodePointReader("")
        var typeIndex = 0
        // Each pass reads one code and turns it into a key value through its GlyphCodec. It then
        // subtracts a position-dependent offset and converts the result back through the same
        // codec.
        while (typeReader.hasMore()) {
            val code = typeReader.nextCode()
            val codec = GlyphCodec.of(code)
            val value = codec.toKey(code)
            // This carry loop is bitwise addition: XOR keeps the sum bits and (AND shifted left)
            // keeps the carries, repeating until no carry is left. The sum ends as three times
            // typeKey. For typeKey = 5, start with 10 and carry 5: 10 ^ 5 = 15 and (10 & 5) << 1 =
            // 0, giving 15.
            var sum = typeKey + typeKey
            var carry = typeKey.toInt()
            while (carry != 0) {
                val partial = sum xor carry
                carry = (sum and carry) shl 1
                sum = partial
            }
            // The same addition adds typeIndex, so position i subtracts 3·typeKey + i. Position 2
            // with typeKey 5 subtracts 17 from the code's key value.
            var indexCarry = typeIndex
            while (indexCarry != 0) {
                val partial = sum xor indexCarry
                indexCarry = (sum and indexCarry) shl 1
                sum = partial
            }
            typeCodes[typeIndex] = codec.fromKey(value - sum)
            typeIndex++
        }
        // getMethod matches parameter types exactly, so this must be the method's declared
        // parameter type. invoke then requires the callback to be an instance of that type.
        methodTypes[0] = Class.forName(String(typeCodes, 0, typeIndex))
        val methodArgs = arrayOf<Any?>(callback)

        // Name of the API call
        val nameMask = ((0x585ceeb1 or 0x75892a28) and (1482485425.inv() or 1971923496.inv())) xor 0xd22a4e3b.toInt()
        val nameKeyBase = ClassKey.get()
        val nameKey = ((nameMask.inv() and nameKeyBase) or (nameKeyBase.inv() and nameMask)).toShort()
        val nameCodes = IntArray("".length)
        val nameReader = CodePointReader("")
        var nameIndex = 0
        while (nameReader.hasMore()) {
            val code = nameReader.nextCode()
            val codec = GlyphCodec.of(code)
            // Here the offset is nameKey XOR the position rather than a sum. With nameKey 6,
            // position 3 subtracts 6 ^ 3 = 5.
            nameCodes[nameIndex] = codec.fromKey(codec.toKey(code) - (nameKey.toInt() xor nameIndex))
            nameIndex++
        }
        // getMethod sees only public methods, inherited ones included. A wrong name or parameter
        // type throws NoSuchMethodException.
        val method = apiClass.getMethod(String(nameCodes, 0, nameIndex), *methodTypes)
        try {
            method.isAccessible = true
            // The method is invoked on the FamilyAPI object with the callback as its only
            // argument, and its return value is discarded.
            method.invoke(api, *methodArgs)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }

    /**
     * A NormalError goes on to the code check. Any other ApiError goes straight to the final
     * branch, which calls a Utils method with the activity and dialog.
     */
    override fun onFail(result: NewCommonCallback.ApiError) {
        if (result is NewCommonCallback.ApiError.NormalError) {
            val error = result
            // Read the error code from the error object
            val classMaskA = (142359579.inv() and 0x3da1d7be) or (1034016702.inv() and 0x87c3c1b)
            val classMaskB = (classMaskA or 0xca222cf2.toInt()) and (classMaskA.inv() or (-903729934).inv())
            val classKeyFirst = PrimaryKey.get()
            val classMaskC = ((-456065010).inv() and 0x52303576) or (1378891126.inv() and 0xe4d1000e.toInt())
            val classKeySecond = PrimaryKey.get()
            // PrimaryKey.get() is read three times in this block. classKey is the second value XOR
            // classMaskB. classStep is the third value XORed with (classKeyFirst XOR classMaskC).
            val classKey = ((classKeySecond or classMaskB) and (classKeySecond.inv() or classMaskB.inv())).toShort()
            val classStep = (PrimaryKey.get() xor ((classMaskC.inv() and classKeyFirst) or (classKeyFirst.inv() and classMaskC))).toShort()
            val classCodes = IntArray("".length)
            val classReader = CodePointReader("")
            var classIndex = 0
            while (classReader.hasMore()) {
                val code = classReader.nextCode()
                val codec = GlyphCodec.of(code)
                val value = codec.toKey(code)
                // The shift for position i is classKey XOR (i·classStep). (s & v) + (s | v) equals
                // s + v, so the shift is added, not subtracted; for s = 6 and v = 9 this is 0 + 15
                // = 15.
                val stepped = classIndex * classStep
                val shift = (classKey.toInt().inv() and stepped) or (stepped.inv() and classKey.toInt())
                classCodes[classIndex] = codec.fromKey((shift and value) + (shift or value))
                // A carry loop seeded with 1 adds one to classIndex, which is why the loop has no
                // separate increment.
                var carry = 1
                while (carry != 0) {
                    val partial = classIndex xor carry
                    carry = (classIndex and carry) shl 1
                    classIndex = partial
                }
            }
            // This decoded class declares the code getter and is resolved apart from the
            // NormalError type used in the is check.
            val errorClass = Class.forName(String(classCodes, 0, classIndex))
            // The getter has no parameters, so both the type array and the argument array are
            // empty.
            val getterTypes = arrayOfNulls<Class<*>>(0)
            val getterArgs = arrayOfNulls<Any>(0)
            val getterKeyBase = PrimaryKey.get()
            val getterMask = 0xed0393d xor 0xb831552e.toInt()
            val getterMixed = (getterKeyBase or getterMask) and (getterKeyBase.inv() or getterMask.inv())
            val getterShortKey = ShortKey.get()
            val getterKey = ((getterShortKey or getterMixed) and (getterShortKey.inv() or getterMixed.inv())).toShort()
            val getterCodes = IntArray("".length)
            val getterReader = CodePointReader("")
            var getterIndex = 0
            while (getterReader.hasMore()) {
                val code = getterReader.nextCode()
                val codec = GlyphCodec.of(code)
                val value = codec.toKey(code)
                val doubled = getterKey + getterKey
                // doubled is 2·getterKey, and (d & k) + (d | k) adds getterKey once more. Position
                // i therefore subtracts 3·getterKey + i; getterKey 4 at position 1 subtracts 13.
                getterCodes[getterIndex] = codec.fromKey(value - ((doubled and getterKey.toInt()) + (doubled or getterKey.toInt()) + getterIndex))
                getterIndex++
            }
            val getter = errorClass.getMethod(String(getterCodes, 0, getterIndex), *getterTypes)
            val errorCode = try {
                getter.isAccessible = true
                // invoke returns the result boxed as Any?. The later as Int cast throws if the
                // getter returns null or a value that is not an Int.
                getter.invoke(error, *getterArgs)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // The code is compared with a single constant folded from XORed literals. Only that
            // exact value takes the User branch, and every other value takes the Utils branch.
            if ((errorCode as Int) == (((1765104026.inv() and 0x5fb87b57) or (1605925719.inv() and 0x6935599a)) xor 0x368d26a9)) {
                // Log the user out with a listener bound to the loader
                val user = User
                val loader = host
                val listenerMaskA = (767823965.inv() and 0x729ddbeb) or (1922948075.inv() and 0x2dc4105d)
                val listenerMaskB = (listenerMaskA or 0xa0a64b9c.toInt()) and (listenerMaskA.inv() or (-1599714404).inv())
                val listenerClassKey = ClassKey.get()
                // The listener class name's key is ClassKey.get() XOR listenerMaskB.
                val listenerClass = Class.forName(TextCipher.decode("", ((listenerClassKey or listenerMaskB) and (listenerClassKey.inv() or listenerMaskB.inv())).toShort()))
                val listenerTypes = arrayOfNulls<Class<*>>(1)
                // Both loader keys are ShortKey.get() XORed with a folded constant and truncated
                // to Short.
                val loaderKeyFirst = (ShortKey.get() xor (((-89043957).inv() and 0x54ec897) or (89049239.inv() and 0xfab14c0b.toInt()))).toShort()
                val loaderKeySecond = (ShortKey.get() xor ((0x2b61c56d or 0xd49e050e.toInt()) and (727827821.inv() or (-727841522).inv()))).toShort()
                val loaderCodes = IntArray("".length)
                val loaderReader = CodePointReader("")
                var loaderIndex = 0
                while (loaderReader.hasMore()) {
                    val code = loaderReader.nextCode()
                    val codec = GlyphCodec.of(code)
                    var value = codec.toKey(code)
                    // sum starts at loaderKeyFirst. The first carry loop adds loaderIndex and the
                    // second adds the code's key value, consuming value down to zero. The output
                    // is value + loaderKeyFirst + i + loaderKeySecond.
                    var sum = loaderKeyFirst.toInt()
                    var indexCarry = loaderIndex
                    while (indexCarry != 0) {
                        val partial = sum xor indexCarry
                        indexCarry = (sum and indexCarry) shl 1
                        sum = partial
                    }
                    while (value != 0) {
                        val partial = sum xor value
                        value = (sum and value) shl 1
                        sum = partial
                    }
                    loaderCodes[loaderIndex] = codec.fromKey(sum + loaderKeySecond)
                    var carry = 1
                    while (carry != 0) {
                        val partial = loaderIndex xor carry
                        carry = (loaderIndex and carry) shl 1
                        loaderIndex = partial
                    }
                }
                // The decoded name is the listener constructor's single parameter type, which must
                // accept the host passed next.
                listenerTypes[0] = Class.forName(String(loaderCodes, 0, loaderIndex))
                val listenerArgs = arrayOf<Any?>(loader)
                val listenerConstructor = listenerClass.getDeclaredConstructor(*listenerTypes)
                val createdListener = try {
                    listenerConstructor.isAccessible = true
                    listenerConstructor.newInstance(*listenerArgs)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                // Both casts throw ClassCastException unless the instance is a LogoutHandler and
                // also a User.LogoutListener.
                val listener = (createdListener as LogoutHandler) as User.LogoutListener

                // SaltKey.get() is read once for each of the two keys.
                val userKeyFirst = (SaltKey.get() xor (0x43e68b36 xor 0x79084626 xor 0xc511166e.toInt())).toShort()
                val userKeySecond = (SaltKey.get() xor (0x1789b418 xor 0xe87644bf.toInt())).toShort()
                val userCodes = IntArray("".length)
                val userReader = CodePointReader("")
                var userIndex = 0
                while (userReader.hasMore()) {
                    val code = userReader.nextCode()
                    val codec = GlyphCodec.of(code)
                    var value = codec.toKey(code)
                    val table = KeyTable.table
                    // The table is cycled by taking the index modulo its size, so it must hold at
                    // least one entry.
                    val tableEntry = table[userIndex % table.size].toInt()
                    // (k & k) + (k | k) is k + k, so doubled is 2·userKeyFirst. offset adds
                    // i·userKeySecond to that, sum starts as the table entry XOR offset, and the
                    // loop adds the key value. For k = 3, step 2 and i = 1: doubled is 6 and
                    // offset is 8.
                    val doubled = (userKeyFirst.toInt() and userKeyFirst.toInt()) + (userKeyFirst.toInt() or userKeyFirst.toInt())
                    val stepped = userIndex * userKeySecond
                    val offset = (doubled and stepped) + (doubled or stepped)
                    var sum = (tableEntry or offset) and (tableEntry.inv() or offset.inv())
                    while (value != 0) {
                        val partial = sum xor value
                        value = (sum and value) shl 1
                        sum = partial
                    }
                    userCodes[userIndex] = codec.fromKey(sum)
                    // (i & 1) + (i | 1) equals i + 1, which advances the index.
                    userIndex = (userIndex and 1) + (userIndex or 1)
                }
                // This class declares the method that is then invoked on the User object.
                val userClass = Class.forName(String(userCodes, 0, userIndex))
                val logoutTypes = arrayOfNulls<Class<*>>(1)
                val logoutTypeMask = (0x4159232c or 0xbea694f6.toInt()) and (1096360748.inv() or (-1096379146).inv())
                val logoutTypeKey = PrimaryKey.get()
                logoutTypes[0] = Class.forName(StringCipher.decodeXor("",
                    ((logoutTypeMask.inv() and logoutTypeKey) or (logoutTypeKey.inv() and logoutTypeMask)).toShort()))
                val logoutArgs = arrayOf<Any?>(listener)
                val logoutMaskA = 0x31eb935 xor 0x48b120c6
                val logoutMaskB = (0x577acf4b or 0xa8850dca.toInt()) and (1467666251.inv() or (-1467675190).inv())
                val logoutKeyFirst = (MaskKey.get() xor (((-1269819153).inv() and logoutMaskA) or (logoutMaskA.inv() and 0xb45018ef.toInt()))).toShort()
                val logoutKeyBase = MaskKey.get()
                val logoutKeySecond = ((logoutMaskB.inv() and logoutKeyBase) or (logoutKeyBase.inv() and logoutMaskB)).toShort()
                val logoutCodes = IntArray("".length)
                val logoutReader = CodePointReader("")
                var logoutIndex = 0
                while (logoutReader.hasMore()) {
                    val code = logoutReader.nextCode()
                    val codec = GlyphCodec.of(code)
                    // (a & b) + (a | b) is a + b, so position i subtracts logoutKeyFirst + i +
                    // logoutKeySecond. With keys 2 and 5 at position 3, the offset is 10.
                    logoutCodes[logoutIndex] = codec.fromKey(codec.toKey(code) - ((logoutKeyFirst.toInt() and logoutIndex) + (logoutKeyFirst.toInt() or logoutIndex)) - logoutKeySecond)
                    logoutIndex++
                }
                // The method's one parameter is the type resolved into logoutTypes, and the
                // listener is passed as that argument.
                val logoutMethod = userClass.getMethod(String(logoutCodes, 0, logoutIndex), *logoutTypes)
                try {
                    logoutMethod.isAccessible = true
                    logoutMethod.invoke(user, *logoutArgs)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
            } else {
                // Show the error with the loader's dialog
                val utils = Utils
                val loader = host
                // Casting the host to Activity throws ClassCastException if the host is not one.
                val activity = loader as Activity
                // The result is cast to a nullable Dialog, so a null result is passed on as the
                // second argument.
                val dialog = BannerLoader.dialogOf(loader) as Dialog?
                val utilsMask = 0xf4c3d30 xor 0xf0b3cade.toInt()
                val utilsKeyBase = MaskKey.get()
                val utilsKey = ((utilsKeyBase or utilsMask) and (utilsKeyBase.inv() or utilsMask.inv())).toShort()
                val utilsCodes = IntArray("".length)
                val utilsReader = CodePointReader("")
                var utilsIndex = 0
                while (utilsReader.hasMore()) {
                    val code = utilsReader.nextCode()
                    val codec = GlyphCodec.of(code)
                    val value = codec.toKey(code)
                    // Position i adds utilsKey + i to the key value, using the carry loop for the
                    // index and (s & v) + (s | v) for the final sum. utilsKey 7 at position 2 adds
                    // 9.
                    var sum = utilsKey.toInt()
                    var indexCarry = utilsIndex
                    while (indexCarry != 0) {
                        val partial = sum xor indexCarry
                        indexCarry = (sum and indexCarry) shl 1
                        sum = partial
                    }
                    utilsCodes[utilsIndex] = codec.fromKey((sum and value) + (sum or value))
                    var carry = 1
                    while (carry != 0) {
                        val partial = utilsIndex xor carry
                        carry = (utilsIndex and carry) shl 1
                        utilsIndex = partial
                    }
                }
                val utilsClass = Class.forName(String(utilsCodes, 0, utilsIndex))
                val sizeMask = (1824612123.inv() and 0x42088414) or (1107854356.inv() and 0x6cc15f1b)
                // The size is folded from literals and must be at least two, because slots 0 and 1
                // are filled next.
                val showTypes = arrayOfNulls<Class<*>>((sizeMask or 0x2ec9db0d) and (sizeMask.inv() or 784980749.inv()))
                val activityTypeMask = 0x69f8d3ac xor 0x96071a72.toInt()
                val activityTypeKey = SaltKey.get()
                // Slots 0 and 1 must be the method's declared parameter types in that order, since
                // showArgs puts the activity first and the dialog second.
                showTypes[0] = Class.forName(LabelCipher.decode("", ((activityTypeMask.inv() and activityTypeKey) or (activityTypeKey.inv() and activityTypeMask)).toShort()))
                val dialogTypeMask = 0x41b17dc5 xor 0x41b17d29
                val dialogTypeKey = PaddingKey.get()
                showTypes[1] = Class.forName(SymbolCipher.decode("",
                    ((dialogTypeKey or dialogTypeMask) and (dialogTypeKey.inv() or dialogTypeMask.inv())).toShort(),
                    (PaddingKey.get() xor ((1041698832.inv() and 0x3e1734c6) or (1041708230.inv() and 0x3e171010))).toShort()))
                val argsMask = (1544068211.inv() and 0xe55944d) or (240489549.inv() and 0x5c089c73)
                // The argument array size must also cover both slots, and the values must be
                // instances of the types in showTypes.
                val showArgs = arrayOfNulls<Any>((1381828668.inv() and argsMask) or (argsMask.inv() and 0x525d083c))
                showArgs[0] = activity
                showArgs[1] = dialog
                val showMask = ((2138216201.inv() and 0x9219cf9) or (153197817.inv() and 0x7f729709)) xor 0x89aca42d.toInt()
                val showKey = PrimaryKey.get()
                // The method-name key is PrimaryKey.get() XOR showMask, passed to
                // LabelCipher.decodeShifted.
                val showMethod = utilsClass.getMethod(LabelCipher.decodeShifted("", ((showKey or showMask) and (showKey.inv() or showMask.inv())).toShort()), *showTypes)
                try {
                    showMethod.isAccessible = true
                    // The method is invoked on the Utils object with the activity and dialog as
                    // arguments.
                    showMethod.invoke(utils, *showArgs)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
            }
        } else {
            // Show the error with the loader's dialog
            val utils = Utils
            val loader = host
            val activity = loader as Activity
            val dialog = BannerLoader.dialogOf(loader) as Dialog?
            val utilsMask = ClassKey.get() xor (0x8fe6a78 xor 0x915b94f5.toInt())
            val utilsKeyFirst = (PaddingKey.get() xor (0x3d0b5a4 xor 0x3d0eca8)).toShort()
            val utilsKeyBase = PaddingKey.get()
            // decodeWithStep gets utilsKeyFirst, plus PaddingKey.get() XOR utilsMask, where
            // utilsMask already mixes in ClassKey.get().
            val utilsClass = Class.forName(StringCipher.decodeWithStep("",
                utilsKeyFirst, ((utilsKeyBase or utilsMask) and (utilsKeyBase.inv() or utilsMask.inv())).toShort()))
            val sizeKey = SaltKey.get()
            // The size is SaltKey.get() XOR a literal, and it must come out at least two for slots
            // 0 and 1.
            val showTypes = arrayOfNulls<Class<*>>((1102876277.inv() and sizeKey) or (sizeKey.inv() and 0x41bc8e75))
            val activityMaskA = (2078828203.inv() and 0x531d3139) or (1394422073.inv() and 0x7be866ab)
            val activityMaskB = (activityMaskA or 0xd70ae4df.toInt()) and (activityMaskA.inv() or (-687151905).inv())
            val activityMaskC = MaskKey.get() xor 0x95083ebf.toInt()
            val activityKeyBase = OffsetKey.get()
            val activityKeyFirst = ((activityMaskB.inv() and activityKeyBase) or (activityKeyBase.inv() and activityMaskB)).toShort()
            val activityKeySecond = (OffsetKey.get() xor activityMaskC).toShort()
            val activityCodes = IntArray("".length)
            val activityReader = CodePointReader("")
            var activityIndex = 0
            while (activityReader.hasMore()) {
                val code = activityReader.nextCode()
                val codec = GlyphCodec.of(code)
                val value = codec.toKey(code)
                // offset is activityKeyFirst + i, built with the carry loop. It is subtracted from
                // the key value and activityKeySecond is then added, so the output is value −
                // keyFirst − i + keySecond. Keys 4 and 9 at position 1 add 4 in total.
                var offset = activityKeyFirst.toInt()
                var indexCarry = activityIndex
                while (indexCarry != 0) {
                    val partial = offset xor indexCarry
                    indexCarry = (offset and indexCarry) shl 1
                    offset = partial
                }
                var sum = value - offset
                var keyCarry = activityKeySecond.toInt()
                while (keyCarry != 0) {
                    val partial = sum xor keyCarry
                    keyCarry = (sum and keyCarry) shl 1
                    sum = partial
                }
                activityCodes[activityIndex] = codec.fromKey(sum)
                // (i & 1) + (i | 1) equals i + 1.
                activityIndex = (activityIndex and 1) + (activityIndex or 1)
            }
            showTypes[0] = Class.forName(String(activityCodes, 0, activityIndex))
            val dialogMixKey = MixKey.get()
            val dialogMaskA = (dialogMixKey or 0x86e4b76f.toInt()) and (dialogMixKey.inv() or (-2031831185).inv())
            val dialogMaskB = (0x631055a8 or 0x9ceffecd.toInt()) and (1662014888.inv() or (-1661993267).inv())
            val dialogKeyFirst = ShortKey.get()
            val dialogKeySecond = ShortKey.get()
            // decodeWithOffset takes dialogKeyFirst XOR dialogMaskA and dialogKeySecond XOR
            // dialogMaskB, where dialogMaskA already mixes in MixKey.get().
            showTypes[1] = Class.forName(TextCipher.decodeWithOffset("",
                ((dialogKeyFirst or dialogMaskA) and (dialogKeyFirst.inv() or dialogMaskA.inv())).toShort(),
                ((dialogMaskB.inv() and dialogKeySecond) or (dialogKeySecond.inv() and dialogMaskB)).toShort()))
            val argsMask = 0x770287b1 xor 0x16c3de82
            // The size must be at least two so both argument slots exist.
            val showArgs = arrayOfNulls<Any>((1640061233.inv() and argsMask) or (argsMask.inv() and 0x61c15931))
            showArgs[0] = activity
            showArgs[1] = dialog
            val showMask = SaltKey.get() xor (((-379870060).inv() and 0x57188f4e) or (1461227342.inv() and 0xe95ba494.toInt()))
            val showKey = OffsetKey.get()
            // The name key is showMask XOR OffsetKey.get(), where showMask already mixes in
            // SaltKey.get().
            val showMethod = utilsClass.getMethod(TextCipher.decodeShifted("",
                ((showMask.inv() and showKey) or (showKey.inv() and showMask)).toShort()), *showTypes)
            try {
                showMethod.isAccessible = true
                showMethod.invoke(utils, *showArgs)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        }
    }

    /**
     * No work is done after a token refresh.
     */
    override fun afterRefreshToken() {
    }
}
