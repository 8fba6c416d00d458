/*
 * Handles clicks from a shared dialog on the home screen and reacts to the result of removing a
 * bound account. One event closes the dialog and sends the activity back. Another event asks
 * BelveRenManager to remove the bound account, passing a callback that holds the same activity.
 * The callback's untyped entry point casts the result and calls the typed overload by reflection.
 * The typed overload maps the result's status to a case and then drives the activity's common
 * dialog entirely through reflection. It sets the text and size, sets the message from a string
 * resource, attaches a listener, and finally shows the dialog through Utils. Every class name,
 * method name and key is rebuilt at run time from KeyBase, KeyMask, KeySeed, KeyShift, KeyOffset,
 * KeyBias, KeyPad, KeyDelta and KeyTable values mixed with literal masks.
 */
package app.ui

import android.app.Activity
import android.app.Dialog
import java.lang.reflect.InvocationTargetException
import tw.com.eldevan.www.familymark.util.Utils
import tw.com.belveren.core.manager.CallbackFunction
import tw.com.belveren.core.manager.BelveRenManager
import tw.com.belveren.core.manager.RemoveBindAccountData

/**
 * Listener that the home activity's common dialog calls with an event code. It keeps the activity
 * so that each branch can drive navigation or start the account removal against that same
 * activity.
 */
class BindAccountDialogListener(private val activity: HomeActivity) :
    CommonDialogListener {
    /**
     * Matches the event against two codes that are computed on each call, by xoring a key value
     * with a literal. The dialog is passed in so that each branch can dismiss it itself.
     */
    override fun onCommonDialogClick(
        event: Int,
        dialog: Dialog
    ) {
        // The when has no else branch, so any event that matches neither code does nothing and
        // leaves the dialog open.
        when (event) {
            // First code: KeyBase value xor a literal. The dialog is dismissed before the back
            // press, so it is closed before the activity handles back navigation.
            KeyBase.value() xor 0xb6e13d4f.toInt() -> {
                dialog.dismiss()
                activity.onBackPressed()
            }
            // Second code: KeyMask value xor a literal. The callback gets the same activity so it
            // can reach that activity's dialog when the manager reports back. The current dialog
            // is dismissed only after the request has been handed to the manager.
            KeyMask.value() xor 0x950849a1.toInt() -> {
                BelveRenManager.removeBindAccount(activity, RemoveBindAccountCallback(activity))

                dialog.dismiss()
            }
        }
    }

    /**
     * Receives the outcome of removeBindAccount. The interface method takes an untyped value and
     * forwards it by reflection to the typed overload below, which chooses what the dialog shows
     * from the result's status.
     */
    class RemoveBindAccountCallback(private val activity: HomeActivity) : CallbackFunction<Any?> {
        // Forwards the untyped result to the typed callback through reflection
        override fun callback(data: Any?) {
            // The nullable cast lets a null result through as null. Any non-null value that is not
            // a RemoveBindAccountData throws ClassCastException before any reflection runs.
            val callbackData = data as RemoveBindAccountData?
            val firstMask = (980462008.inv() and 0x3a70f41a) or (980481050.inv() and 0x3a70a9b8)
            val shiftSeed = KeyShift.value()
            val secondMask = ((-868954681).inv() and 0x774a584d) or (2001360973.inv() and 0xcc34cdc7.toInt())
            // (a or b) and (a.inv() or b.inv()) equals a xor b. For example, a = 6 and b = 3 give
            // 7 and (not 2), which is 5, the same as 6 xor 3.
            val secondKey = (shiftSeed or secondMask) and (shiftSeed.inv() or secondMask.inv())
            val firstSeed = KeySeed.value()
            val secondSeed = KeySeed.value()
            // The class name comes from StringDecoder.unshift with two 16-bit keys. If the decoded
            // text is not the name of a loadable class, Class.forName throws
            // ClassNotFoundException and the callback fails.
            val targetClass = Class.forName(
                StringDecoder.unshift(
                    "",
                    ((firstMask.inv() and firstSeed) or (firstSeed.inv() and firstMask)).toShort(),
                    ((secondKey.inv() and secondSeed) or (secondSeed.inv() and secondKey)).toShort()
                )
            )
            // One slot, because the method looked up below must take exactly one parameter of the
            // decoded type.
            val parameterTypes = arrayOfNulls<Class<*>>(1)
            val typeMask = KeySeed.value() xor ((2059878086.inv() and 0x3dc6f26) or (64778022.inv() and 0x7ac73ec6))
            // toShort().toInt() truncates to 16 bits and then sign-extends. For example,
            // 0x00018001 becomes -32767, so a key can be negative even when the seed is positive.
            val typeKey = (KeySeed.value() xor
                    (((0x30b383ac or 0x7948505e) and (817071020.inv() or 2034782302.inv())) xor 0x49fbe54e))
                .toShort().toInt()
            val typeSeed = KeySeed.value()
            // Offset subtracted from each rebuilt character. It is KeySeed xor typeMask, truncated
            // to 16 bits with its sign kept.
            val typeOffset = ((typeMask.inv() and typeSeed) or (typeSeed.inv() and typeMask)).toShort().toInt()
            // One slot per code unit of the input. The reader must not yield more codes than the
            // string's length, and only the first index slots are turned into the final string.
            val codes = IntArray("".length)
            val reader = CodeReader("")
            var index = 0
            while (reader.hasNext()) {
                val code = reader.next()
                // CharCodec.of picks a codec for this code. toValue turns the code into a number
                // and fromValue turns a number back, so the arithmetic is done on numbers.
                val codec = CharCodec.of(code)
                var value = codec.toValue(code)
                // The xor/carry loop adds carry to sum without using +. For example, 5 and 3 go
                // through 6/2, then 4/4, then 0/8, then 8/0, giving 8. Here sum ends as typeKey +
                // index.
                var sum = typeKey
                var carry = index
                while (carry != 0) {
                    val next = sum xor carry
                    carry = (sum and carry) shl 1
                    sum = next
                }
                // The same adding loop adds the code's value, so sum becomes typeKey + index +
                // value.
                while (value != 0) {
                    val next = sum xor value
                    value = (sum and value) shl 1
                    sum = next
                }
                // Subtracting typeOffset gives the output character. For example, typeKey 4, index
                // 1, value 10 and offset 2 give 4 + 1 + 10 - 2 = 13.
                codes[index] = codec.fromValue(sum - typeOffset)
                index++
            }
            // String(IntArray, 0, count) reads the slots as Unicode code points, and the resulting
            // class becomes the only parameter type.
            parameterTypes[0] = Class.forName(String(codes, 0, index))
            // Holds the cast result, which may be null, as the single reflective argument.
            val arguments = arrayOf<Any?>(callbackData)
            val baseSeed = KeyBase.value()
            // 1226756495 and 0x491ed18f are the same number, so this expression is baseSeed xor
            // that literal.
            val nameMask = (1226756495.inv() and baseSeed) or (baseSeed.inv() and 0x491ed18f)
            val offsetSeed = KeyOffset.value()
            // getMethod finds only public methods, inherited ones included. The decoded name plus
            // the one decoded parameter type must match, otherwise NoSuchMethodException is
            // thrown.
            val method = targetClass.getMethod(
                TextDecoder.decode("", ((offsetSeed or nameMask) and (offsetSeed.inv() or nameMask.inv())).toShort()),
                *parameterTypes
            )
            try {
                // The method is invoked on this callback object, so this object must be an
                // instance of targetClass or invoke throws IllegalArgumentException.
                method.isAccessible = true
                method.invoke(this, *arguments)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        }

        @Throws(Throwable::class)
        fun callback(callbackData: RemoveBindAccountData) {
            val callbackStatus = callbackData.callbackStatus
            // The status enum's ordinal indexes a generated switch-map array. The when below uses
            // the mapped number, not the ordinal, and an ordinal past the array's end would throw.
            val statusIndex =
                CallbackStatusMap.`$SwitchMap$tw$com$belveren$core$manager$CallbackStatus`[callbackStatus.ordinal]
            val dimenSeed = KeyPad.value()
            val dimenMask = 0x59bcf3fd xor 0x47ac5a52
            // Resource id for the dimension used by both branches: the KeyPad value xor a literal
            // mask. getDimension throws Resources.NotFoundException if the id is not a dimension
            // resource.
            val dimenId = (dimenMask.inv() and dimenSeed) or (dimenSeed.inv() and dimenMask)
            when (statusIndex) {
                1 -> {
                    // The activity's common dialog is fetched again before each step, so each step
                    // acts on whatever the accessor returns at that moment.
                    val commonDialog = HomeActivity.accessCommonDialog(activity)
                    // Resources.getDimension returns the dimension already scaled to pixels for
                    // the current display metrics.
                    val dimension = activity.resources.getDimension(dimenId)
                    val text = run {
                        val mask = KeyOffset.value() xor 0x20781675
                        val seed = KeySeed.value()
                        // Key for the text: KeyOffset value xor a literal, then xored with KeySeed
                        // and truncated to 16 bits with the sign kept.
                        val key = ((mask.inv() and seed) or (seed.inv() and mask)).toShort().toInt()
                        val codes = IntArray("".length)
                        val reader = CodeReader("")
                        var index = 0
                        while (reader.hasNext()) {
                            val code = reader.next()
                            val codec = CharCodec.of(code)
                            // (key and index) + (key or index) equals key + index. For example,
                            // key 3 and index 2 give 2 + 3 = 5, so each code is lowered by key
                            // plus its position.
                            codes[index] = codec.fromValue(codec.toValue(code) - ((key and index) + (key or index)))
                            index++
                        }
                        String(codes, 0, index)
                    }
                    val dialogClass = run {
                        val seed = KeyBias.value()
                        val mask = 0xdb62327 xor 0x9413f951.toInt()
                        val combined = (mask.inv() and seed) or (seed.inv() and mask)
                        val offsetSeed = KeyOffset.value()
                        // (x or y) and (x.inv() or y.inv()) is x xor y, so the key is KeyOffset
                        // xor (KeyBias xor the literal mask), truncated to 16 bits.
                        val key = ((offsetSeed or combined) and (offsetSeed.inv() or combined.inv())).toShort().toInt()
                        val codes = IntArray("".length)
                        val reader = CodeReader("")
                        var index = 0
                        while (reader.hasNext()) {
                            val code = reader.next()
                            val codec = CharCodec.of(code)
                            val value = codec.toValue(code)
                            var sum = key
                            // With carry starting at key, the adding loop doubles the key. For
                            // example, key 5 gives sum 10.
                            var carry = key
                            while (carry != 0) {
                                val next = sum xor carry
                                carry = (sum and carry) shl 1
                                sum = next
                            }
                            // Adds the index, giving 2·key + index. For example, key 5 and index 2
                            // give 12.
                            val shifted = (sum and index) + (sum or index)
                            // Adds the code's value with the same and/or identity. For example,
                            // shift 12 and value 7 give 4 + 15 = 19.
                            codes[index] = codec.fromValue((shifted and value) + (shifted or value))
                            // Adds one to index with the carry loop. For example, index 3 goes
                            // through 2/2, then 0/4, then 4/0, giving 4.
                            var increment = 1
                            while (increment != 0) {
                                val next = index xor increment
                                increment = (index and increment) shl 1
                                index = next
                            }
                        }
                        // The decoded name becomes the class whose public method sets the dialog's
                        // text with a size.
                        Class.forName(String(codes, 0, index))
                    }
                    val typeSeed = KeyBias.value()
                    val sizeMask = (0x72ffcfeb or 0xeb5a7f82.toInt()) and (1929367531.inv() or (-346390654).inv())
                    val parameterTypes =
                        arrayOfNulls<Class<*>>((typeSeed or sizeMask) and (typeSeed.inv() or sizeMask.inv()))
                    val textTypeMask = 0x75169540 xor 0x7516b87e
                    val textTypeSeed = KeyOffset.value()
                    // First parameter type, from NameDecoder.unpack with KeyOffset xor a literal
                    // as its key.
                    parameterTypes[0] = Class.forName(
                        NameDecoder.unpack(
                            "",
                            ((textTypeSeed or textTypeMask) and (textTypeSeed.inv() or textTypeMask.inv())).toShort()
                        )
                    )
                    // javaPrimitiveType gives the primitive float class. The lookup therefore
                    // matches a float parameter, and invoke unboxes the Float from getDimension.
                    parameterTypes[1] = Float::class.javaPrimitiveType
                    // The argument array's length comes from KeyMask and two literals. It must
                    // cover slots 0 and 1, in the same order as the parameter types.
                    val arguments = arrayOfNulls<Any>(KeyMask.value() xor (0x1dd210b7 xor 0x7725a6eb))
                    arguments[0] = text
                    arguments[1] = dimension
                    val methodName = run {
                        val padSeed = KeyPad.value()
                        val mask = (0x4176aa75 or 0x206104d8) and (1098295925.inv() or 543229144.inv())
                        val combined = (padSeed or mask) and (padSeed.inv() or mask.inv())
                        val seed = KeySeed.value()
                        // Two stacked xors, so the key is KeySeed xor KeyPad xor a literal mask,
                        // truncated to 16 bits.
                        val key = ((seed or combined) and (seed.inv() or combined.inv())).toShort().toInt()
                        val codes = IntArray("".length)
                        val reader = CodeReader("")
                        var index = 0
                        while (reader.hasNext()) {
                            val code = reader.next()
                            val codec = CharCodec.of(code)
                            val value = codec.toValue(code)
                            // Each code is raised by key xor index. For example, key 6 and index 3
                            // give 5, so value 10 becomes 15.
                            val shifted = key xor index
                            codes[index] = codec.fromValue((shifted and value) + (shifted or value))
                            // (index and 1) + (index or 1) is index + 1. For example, index 2
                            // gives 0 + 3 = 3.
                            index = (index and 1) + (index or 1)
                        }
                        String(codes, 0, index)
                    }
                    // The method must be public on dialogClass and take exactly the two types
                    // built above.
                    val method = dialogClass.getMethod(methodName, *parameterTypes)
                    try {
                        method.isAccessible = true
                        // Called on the common dialog with the decoded text and the pixel size.
                        method.invoke(commonDialog, *arguments)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }

                    val messageDialog = HomeActivity.accessCommonDialog(activity)
                    val messageMask = 0x7b8cb1bd xor 0xfde6826
                    // The operands 0xb41daa3 and 188865187 are equal, so the id is messageMask xor
                    // that literal, the same on every call. getString throws if no string has that
                    // id.
                    val message: String =
                        activity.getString((messageMask or 0xb41daa3) and (messageMask.inv() or 188865187.inv()))
                    // Class declaring the message method, from SymbolDecoder.decode with KeyOffset
                    // xor a literal, truncated to 16 bits.
                    val messageClass = Class.forName(
                        SymbolDecoder.decode("", (KeyOffset.value() xor (0x1cb34c38 xor 0x1cb31b45)).toShort())
                    )
                    val messageTypes = arrayOfNulls<Class<*>>(1)
                    messageTypes[0] = run {
                        val mask = 0x46515555 xor 0x22c878d4
                        val combined = (1687767005.inv() and mask) or (mask.inv() and 0x649947dd)
                        val seed = KeySeed.value()
                        val key = ((seed or combined) and (seed.inv() or combined.inv())).toShort().toInt()
                        val codes = IntArray("".length)
                        val reader = CodeReader("")
                        var index = 0
                        while (reader.hasNext()) {
                            val code = reader.next()
                            val codec = CharCodec.of(code)
                            codes[index] =
                                codec.fromValue(codec.toValue(code) - ((key or index) and (key.inv() or index.inv())))
                            index++
                        }
                        Class.forName(String(codes, 0, index))
                    }
                    // The message string is the only argument, matching the single decoded
                    // parameter type.
                    val messageArguments = arrayOf<Any?>(message)
                    val messageMethodName = run {
                        val mask = (0x2e00a37f or 0x62400801) and (771793791.inv() or 1648363521.inv())
                        val firstMask = (mask or 0xb3bf1cab.toInt()) and (mask.inv() or (-1279320917).inv())
                        val secondMask =
                            (0x14df8aa1 or 0xeb204124.toInt()) and (350194337.inv() or (-350207708).inv())
                        val firstSeed = KeyBase.value()
                        val firstKey =
                            ((firstMask.inv() and firstSeed) or (firstSeed.inv() and firstMask)).toShort().toInt()
                        val secondSeed = KeyBase.value()
                        val secondKey =
                            ((secondSeed or secondMask) and (secondSeed.inv() or secondMask.inv())).toShort().toInt()
                        val codes = IntArray("".length)
                        val reader = CodeReader("")
                        var index = 0
                        while (reader.hasNext()) {
                            val code = reader.next()
                            val codec = CharCodec.of(code)
                            // Starts from firstKey + index + value. For example, firstKey 4, index
                            // 1 and value 30 give 35.
                            var sum = (firstKey and index) + (firstKey or index) + codec.toValue(code)
                            // The loop then adds secondKey, so with secondKey 2 the code becomes
                            // 37.
                            var carry = secondKey
                            while (carry != 0) {
                                val next = sum xor carry
                                carry = (sum and carry) shl 1
                                sum = next
                            }
                            codes[index] = codec.fromValue(sum)
                            var increment = 1
                            while (increment != 0) {
                                val next = index xor increment
                                increment = (index and increment) shl 1
                                index = next
                            }
                        }
                        String(codes, 0, index)
                    }
                    // The message method needs one public parameter of the decoded type, and it is
                    // invoked on the freshly fetched dialog.
                    val messageMethod = messageClass.getMethod(messageMethodName, *messageTypes)
                    try {
                        messageMethod.isAccessible = true
                        messageMethod.invoke(messageDialog, *messageArguments)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }

                    // Third step: build a listener that holds the activity and attach it to the
                    // dialog through a decoded setter.
                    val listenerDialog = HomeActivity.accessCommonDialog(activity)
                    val listenerOwner = activity
                    val listenerClass = run {
                        val firstMask =
                            ((-651137862).inv() and 0x26cfbc73) or (651148403.inv() and 0xd9306cba.toInt())
                        val secondMask = 0x5305272b xor 0xacfad38b.toInt()
                        val firstSeed = KeyShift.value()
                        val firstKey =
                            ((firstSeed or firstMask) and (firstSeed.inv() or firstMask.inv())).toShort().toInt()
                        val secondSeed = KeyShift.value()
                        val secondKey =
                            ((secondSeed or secondMask) and (secondSeed.inv() or secondMask.inv())).toShort().toInt()
                        val codes = IntArray("".length)
                        val reader = CodeReader("")
                        var index = 0
                        while (reader.hasNext()) {
                            val code = reader.next()
                            val codec = CharCodec.of(code)
                            var value = codec.toValue(code)
                            val table = KeyTable.values
                            // KeyTable entries are reused in turn by position. For example, with 4
                            // entries, index 5 uses entry 1. An empty table would make % throw
                            // ArithmeticException.
                            val tableKey = table[index % table.size].toInt()
                            var sum = firstKey
                            // Carry starts at firstKey, so this loop doubles firstKey.
                            var carry = firstKey
                            while (carry != 0) {
                                val next = sum xor carry
                                carry = (sum and carry) shl 1
                                sum = next
                            }
                            val step = index * secondKey
                            // Adds index × secondKey. For example, firstKey 3, secondKey 2 and
                            // index 4 give 6 + 8 = 14.
                            val shifted = (sum and step) + (sum or step)
                            // Xors that shift with the table entry. The next loop then adds the
                            // code's value, so the result is (shift xor tableKey) + value.
                            var mixed = (shifted.inv() and tableKey) or (tableKey.inv() and shifted)
                            while (value != 0) {
                                val next = mixed xor value
                                value = (mixed and value) shl 1
                                mixed = next
                            }
                            codes[index] = codec.fromValue(mixed)
                            index++
                        }
                        Class.forName(String(codes, 0, index))
                    }
                    val constructorTypes = arrayOfNulls<Class<*>>(1)
                    val ownerMask = 0x7372b769 xor 0x71219ca9
                    val ownerCombined = ((-39018830).inv() and ownerMask) or (ownerMask.inv() and 0xfdac9eb2.toInt())
                    val ownerSeed = KeyPad.value()
                    // Constructor parameter type from NameDecoder.resolve. The activity passed
                    // below must be an instance of it or newInstance fails.
                    constructorTypes[0] = Class.forName(
                        NameDecoder.resolve(
                            "",
                            ((ownerSeed or ownerCombined) and (ownerSeed.inv() or ownerCombined.inv())).toShort()
                        )
                    )
                    val constructorArguments = arrayOf<Any?>(listenerOwner)
                    // getConstructor finds only a public constructor with exactly this one
                    // parameter type.
                    val constructor = listenerClass.getConstructor(*constructorTypes)
                    val instance = try {
                        constructor.isAccessible = true
                        constructor.newInstance(*constructorArguments)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    // The new object must implement CommonDialogListener, or this cast throws
                    // ClassCastException.
                    val listener = instance as CommonDialogListener
                    val setterMask =
                        ((-30855546).inv() and 0x1d698d7) or (30841047.inv() and 0xfe292e86.toInt())
                    val setterFirstKey = (KeyPad.value() xor (0xaa52702 xor 0xf55af779.toInt())).toShort()
                    val setterSeed = KeyPad.value()
                    // Setter's declaring class, from StringDecoder.unmask with two 16-bit keys
                    // derived from KeyPad.
                    val setterClass = Class.forName(
                        StringDecoder.unmask(
                            "",
                            setterFirstKey,
                            ((setterSeed or setterMask) and (setterSeed.inv() or setterMask.inv())).toShort()
                        )
                    )
                    val setterTypes = arrayOfNulls<Class<*>>(1)
                    setterTypes[0] = run {
                        val mask = (0x4a287f24 or 0x77a37c34) and (1244167972.inv() or 2007202868.inv())
                        val combined = (mask or 0xc274e96e.toInt()) and (mask.inv() or (-1032525458).inv())
                        val seed = KeyShift.value()
                        // Key is KeyShift xor a literal mask, truncated to 16 bits. The loop below
                        // adds key, then index, then the code's value.
                        val key = ((combined.inv() and seed) or (seed.inv() and combined)).toShort().toInt()
                        val codes = IntArray("".length)
                        val reader = CodeReader("")
                        var index = 0
                        while (reader.hasNext()) {
                            val code = reader.next()
                            val codec = CharCodec.of(code)
                            var value = codec.toValue(code)
                            var sum = key
                            var carry = index
                            while (carry != 0) {
                                val next = sum xor carry
                                carry = (sum and carry) shl 1
                                sum = next
                            }
                            while (value != 0) {
                                val next = sum xor value
                                value = (sum and value) shl 1
                                sum = next
                            }
                            codes[index] = codec.fromValue(sum)
                            index = (index and 1) + (index or 1)
                        }
                        Class.forName(String(codes, 0, index))
                    }
                    val setterArguments = arrayOf<Any?>(listener)
                    val setterName = run {
                        val mask = 0x205bc79c xor 0xdfa473f4.toInt()
                        val seed = KeyPad.value()
                        val key = ((mask.inv() and seed) or (seed.inv() and mask)).toShort().toInt()
                        val codes = IntArray("".length)
                        val reader = CodeReader("")
                        var index = 0
                        while (reader.hasNext()) {
                            val code = reader.next()
                            val codec = CharCodec.of(code)
                            var value = codec.toValue(code)
                            val doubled = key + key
                            // doubled + key gives three times the key. For example, key 2 gives
                            // doubled 4, then (4 and 2) + (4 or 2) = 0 + 6 = 6.
                            val tripled = (doubled and key) + (doubled or key)
                            // Adds index, so with key 2, index 1 and value 9 the code becomes 6 +
                            // 1 + 9 = 16.
                            var sum = (tripled and index) + (tripled or index)
                            while (value != 0) {
                                val next = sum xor value
                                value = (sum and value) shl 1
                                sum = next
                            }
                            codes[index] = codec.fromValue(sum)
                            index = (index and 1) + (index or 1)
                        }
                        String(codes, 0, index)
                    }
                    val setter = setterClass.getMethod(setterName, *setterTypes)
                    try {
                        setter.isAccessible = true
                        // Attaches the new listener to the dialog that was fetched at the start of
                        // this step.
                        setter.invoke(listenerDialog, *setterArguments)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }

                    // Utils is passed as the receiver of the reflective call, so the decoded show
                    // method is run on that object.
                    val utils = Utils
                    val currentActivity: Activity = activity
                    // The common dialog must be a Dialog, or this cast throws ClassCastException.
                    val dialog = HomeActivity.accessCommonDialog(activity) as Dialog
                    val utilsClass = run {
                        val mask = (2061616989.inv() and 0x3b3c9ca9) or (993828009.inv() and 0x7ae1c75d)
                        val combined = (mask or 0xbe22ec79.toInt()) and (mask.inv() or (-1105007495).inv())
                        val firstSeed = KeyBase.value()
                        val firstKey =
                            ((firstSeed or combined) and (firstSeed.inv() or combined.inv())).toShort().toInt()
                        val secondKey = (KeyBase.value() xor
                                (((0x31ac9530 or 0x27e42576) and (833393968.inv() or 669263222.inv())) xor
                                        0xe9b7614f.toInt())).toShort().toInt()
                        val codes = IntArray("".length)
                        val reader = CodeReader("")
                        var index = 0
                        while (reader.hasNext()) {
                            val code = reader.next()
                            val codec = CharCodec.of(code)
                            val value = codec.toValue(code)
                            val table = KeyTable.values
                            val tableKey = table[index % table.size].toInt()
                            // index × secondKey + firstKey. For example, firstKey 1, secondKey 3
                            // and index 2 give 7.
                            val step = index * secondKey + firstKey
                            codes[index] =
                                codec.fromValue(value - ((tableKey or step) and (tableKey.inv() or step.inv())))
                            var increment = 1
                            while (increment != 0) {
                                val next = index xor increment
                                increment = (index and increment) shl 1
                                index = next
                            }
                        }
                        Class.forName(String(codes, 0, index))
                    }
                    val showMask = 0x5e95ce85 xor 0x4422b2f2
                    // The length is showMask xor a literal. It must be at least two, matching the
                    // activity and dialog arguments.
                    val showTypes =
                        arrayOfNulls<Class<*>>((showMask or 0x1ab77c75) and (showMask.inv() or 448232565.inv()))
                    showTypes[0] = run {
                        val mask = 0x4ce8d991 xor 0xb3173477.toInt()
                        val seed = KeyPad.value()
                        val key = ((mask.inv() and seed) or (seed.inv() and mask)).toShort().toInt()
                        val codes = IntArray("".length)
                        val reader = CodeReader("")
                        var index = 0
                        while (reader.hasNext()) {
                            val code = reader.next()
                            val codec = CharCodec.of(code)
                            val value = codec.toValue(code)
                            val table = KeyTable.values
                            val tableKey = table[index % table.size].toInt()
                            var sum = key
                            // Adds index to key. The loop then lowers the code by tableKey xor
                            // that sum.
                            var carry = index
                            while (carry != 0) {
                                val next = sum xor carry
                                carry = (sum and carry) shl 1
                                sum = next
                            }
                            codes[index] = codec.fromValue(value - (tableKey xor sum))
                            var increment = 1
                            while (increment != 0) {
                                val next = index xor increment
                                increment = (index and increment) shl 1
                                index = next
                            }
                        }
                        Class.forName(String(codes, 0, index))
                    }
                    // Three literals xored together give a mask that is the same on every call. It
                    // is combined with KeyBias for the second key below.
                    val dialogTypeMask = 0x4b087257 xor 0x6bae875e xor 0xdf590126.toInt()
                    val dialogTypeFirstKey = (KeyBias.value() xor
                            ((0x5e0c0ace or 0xa1f3ed73.toInt()) and (1577847502.inv() or (-1577849485).inv())))
                        .toShort()
                    val dialogTypeSeed = KeyBias.value()
                    // Second parameter type, from NameDecoder.unwrap. The dialog passed below must
                    // be an instance of it.
                    showTypes[1] = Class.forName(
                        NameDecoder.unwrap(
                            "",
                            dialogTypeFirstKey,
                            ((dialogTypeMask.inv() and dialogTypeSeed) or (dialogTypeSeed.inv() and dialogTypeMask))
                                .toShort()
                        )
                    )
                    val argumentMask = (1944460423.inv() and 0x287b07e4) or (679151588.inv() and 0x73e61c87)
                    // The length must be at least two, because slots 0 and 1 hold the activity and
                    // the dialog.
                    val showArguments =
                        arrayOfNulls<Any>((argumentMask or 0x5b9d1b61) and (argumentMask.inv() or 1537022817.inv()))
                    // The order activity, then dialog, must match showTypes for getMethod and
                    // invoke to agree.
                    showArguments[0] = currentActivity
                    showArguments[1] = dialog
                    val firstNameMask = 0x7cf39fff xor 0x830c752e.toInt()
                    val secondNameMask =
                        ((791183950.inv() and 0x4bf52abd) or (1274358461.inv() and 0x2f28824e)) xor 0x9b22315b.toInt()
                    val firstNameSeed = KeyShift.value()
                    val secondNameSeed = KeyShift.value()
                    // The show method's name is decoded with two keys built from KeyShift values
                    // and literal masks.
                    val showMethod = utilsClass.getMethod(
                        StringDecoder.unshift(
                            "",
                            ((firstNameMask.inv() and firstNameSeed) or (firstNameSeed.inv() and firstNameMask))
                                .toShort(),
                            ((secondNameSeed or secondNameMask) and (secondNameSeed.inv() or secondNameMask.inv()))
                                .toShort()
                        ),
                        *showTypes
                    )
                    try {
                        showMethod.isAccessible = true
                        // Runs last, after the text, message and listener are set, so the dialog
                        // appears with all of them applied.
                        showMethod.invoke(utils, *showArguments)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                }
                // Statuses 2, 3 and 4 share this sequence: text and size, message, listener, then
                // show. It uses other decoders and keys, and its listener is built with no
                // constructor arguments.
                2, 3, 4 -> {
                    val commonDialog = HomeActivity.accessCommonDialog(activity)
                    val dimension = activity.resources.getDimension(dimenId)
                    val text = run {
                        val biasSeed = KeyBias.value()
                        // KeyBias xor a literal; xored again with KeyPad at the next step.
                        val mask = (biasSeed or 0x665a35d0) and (biasSeed.inv() or 1717188048.inv())
                        val seed = KeyPad.value()
                        val key = ((seed or mask) and (seed.inv() or mask.inv())).toShort().toInt()
                        val codes = IntArray("".length)
                        val reader = CodeReader("")
                        var index = 0
                        while (reader.hasNext()) {
                            val code = reader.next()
                            val codec = CharCodec.of(code)
                            val value = codec.toValue(code)
                            var sum = key
                            // Doubles the key, so each code is lowered by 2·key + index. For
                            // example, key 3 and index 1 lower it by 7.
                            var carry = key
                            while (carry != 0) {
                                val next = sum xor carry
                                carry = (sum and carry) shl 1
                                sum = next
                            }
                            codes[index] = codec.fromValue(value - ((sum and index) + (sum or index)))
                            index++
                        }
                        String(codes, 0, index)
                    }
                    val dialogClass = run {
                        val maskSeed = KeyMask.value()
                        val mask = (0x3003a10d or 0xa50be222.toInt()) and (805544205.inv() or (-1525947870).inv())
                        // KeyPad xor KeyMask xor a literal mask, truncated to 16 bits with the
                        // sign kept.
                        val key = (KeyPad.value() xor ((mask.inv() and maskSeed) or (maskSeed.inv() and mask)))
                            .toShort().toInt()
                        val codes = IntArray("".length)
                        val reader = CodeReader("")
                        var index = 0
                        while (reader.hasNext()) {
                            val code = reader.next()
                            val codec = CharCodec.of(code)
                            val value = codec.toValue(code)
                            // key xor index is added to each value. For example, key 9 and index 3
                            // give 10.
                            val shifted = (key or index) and (key.inv() or index.inv())
                            codes[index] = codec.fromValue((shifted and value) + (shifted or value))
                            var increment = 1
                            while (increment != 0) {
                                val next = index xor increment
                                increment = (index and increment) shl 1
                                index = next
                            }
                        }
                        Class.forName(String(codes, 0, index))
                    }
                    val sizeSeed = KeyMask.value()
                    val sizeMask = 0x70c92540 xor 0x1a3e931c
                    val parameterTypes =
                        arrayOfNulls<Class<*>>((sizeMask.inv() and sizeSeed) or (sizeSeed.inv() and sizeMask))
                    parameterTypes[0] = run {
                        val firstMask = KeyOffset.value() xor 0x207811ff
                        val partMask = (1876926.inv() and 0x5d1d04c) or (97636428.inv() and 0x1ca3be)
                        val secondMask = (97321456.inv() and partMask) or (partMask.inv() and 0x5cd01f0)
                        // firstKey is KeySeed xor (KeyOffset xor a literal), truncated to 16 bits.
                        val firstKey = (KeySeed.value() xor firstMask).toShort().toInt()
                        val seed = KeySeed.value()
                        val secondKey = ((seed or secondMask) and (seed.inv() or secondMask.inv())).toShort().toInt()
                        val codes = IntArray("".length)
                        val reader = CodeReader("")
                        var index = 0
                        while (reader.hasNext()) {
                            val code = reader.next()
                            val codec = CharCodec.of(code)
                            val value = codec.toValue(code)
                            val step = index * secondKey
                            // (a.inv() and b) or (b.inv() and a) is a xor b. For example, firstKey
                            // 5, secondKey 2 and index 3 give 5 xor 6 = 3, which is then added to
                            // the value.
                            val mixed = (firstKey.inv() and step) or (step.inv() and firstKey)
                            codes[index] = codec.fromValue((mixed and value) + (mixed or value))
                            index++
                        }
                        Class.forName(String(codes, 0, index))
                    }
                    parameterTypes[1] = Float::class.javaPrimitiveType
                    val argumentSeed = KeyMask.value()
                    val argumentMask = (0x79c1da11 or 0x13366c4d) and (2042747409.inv() or 322333773.inv())
                    // Must have room for the two arguments, text and then size, in parameter
                    // order.
                    val arguments = arrayOfNulls<Any>(
                        (argumentSeed or argumentMask) and (argumentSeed.inv() or argumentMask.inv())
                    )
                    arguments[0] = text
                    arguments[1] = dimension
                    val methodName = run {
                        val key = (KeyOffset.value() xor
                                ((885338135.inv() and 0x34c57b78) or (885357432.inv() and 0x34c53017)))
                            .toShort().toInt()
                        val codes = IntArray("".length)
                        val reader = CodeReader("")
                        var index = 0
                        while (reader.hasNext()) {
                            val code = reader.next()
                            val codec = CharCodec.of(code)
                            val value = codec.toValue(code)
                            var sum = key
                            // The first loop doubles key and the second adds key again, so sum is
                            // 3·key. For example, key 2 gives 6.
                            var carry = key
                            while (carry != 0) {
                                val next = sum xor carry
                                carry = (sum and carry) shl 1
                                sum = next
                            }
                            var extra = key
                            while (extra != 0) {
                                val next = sum xor extra
                                extra = (sum and extra) shl 1
                                sum = next
                            }
                            // Lowers each code by 3·key + index. For example, key 2 and index 1
                            // lower it by 7.
                            codes[index] = codec.fromValue(value - ((sum and index) + (sum or index)))
                            index = (index and 1) + (index or 1)
                        }
                        String(codes, 0, index)
                    }
                    val method = dialogClass.getMethod(methodName, *parameterTypes)
                    try {
                        method.isAccessible = true
                        method.invoke(commonDialog, *arguments)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }

                    val messageDialog = HomeActivity.accessCommonDialog(activity)
                    // The operands 0x1772264a and 393356874 match, as do 0x686124d4 and
                    // 1751196884, so the id is their xor, the same on every call.
                    val message: String =
                        activity.getString((0x1772264a or 0x686124d4) and (393356874.inv() or 1751196884.inv()))
                    val messageClass = run {
                        val firstMask = (950196158.inv() and 0x38a2f075) or (950202485.inv() and 0x38a2d7be)
                        val seed = KeySeed.value()
                        val firstKey = ((firstMask.inv() and seed) or (seed.inv() and firstMask)).toShort().toInt()
                        val secondKey = (KeySeed.value() xor
                                ((0x4ddf7ca4 or 0x4ddf6ff9) and (1306492068.inv() or 1306488825.inv())))
                            .toShort().toInt()
                        val codes = IntArray("".length)
                        val reader = CodeReader("")
                        var index = 0
                        while (reader.hasNext()) {
                            val code = reader.next()
                            val codec = CharCodec.of(code)
                            val value = codec.toValue(code)
                            var sum = firstKey
                            // Adds index to firstKey. Below, the value and then secondKey are
                            // added.
                            var carry = index
                            while (carry != 0) {
                                val next = sum xor carry
                                carry = (sum and carry) shl 1
                                sum = next
                            }
                            // The and/or pair adds value. For example, firstKey 1, index 2 and
                            // value 10 give 13; secondKey 4 then gives 17.
                            var total = (sum and value) + (sum or value)
                            var extra = secondKey
                            while (extra != 0) {
                                val next = total xor extra
                                extra = (total and extra) shl 1
                                total = next
                            }
                            codes[index] = codec.fromValue(total)
                            index = (index and 1) + (index or 1)
                        }
                        Class.forName(String(codes, 0, index))
                    }
                    val messageTypes = arrayOfNulls<Class<*>>(1)
                    val firstTypeMask = 0x2e85ae14 xor 0x2e85fc73
                    val partTypeMask = (1362984020.inv() and 0x6f1eaea7) or (1864281767.inv() and 0x513d7c54)
                    val secondTypeMask = (1042540025.inv() and partTypeMask) or (partTypeMask.inv() and 0x3e23e5f9)
                    val firstTypeSeed = KeyOffset.value()
                    val secondTypeSeed = KeyOffset.value()
                    // Parameter type from SymbolDecoder.expand with two 16-bit keys built from
                    // KeyOffset.
                    messageTypes[0] = Class.forName(
                        SymbolDecoder.expand(
                            "",
                            ((firstTypeMask.inv() and firstTypeSeed) or (firstTypeSeed.inv() and firstTypeMask))
                                .toShort(),
                            ((secondTypeSeed or secondTypeMask) and (secondTypeSeed.inv() or secondTypeMask.inv()))
                                .toShort()
                        )
                    )
                    val messageArguments = arrayOf<Any?>(message)
                    val messageNameMask =
                        (0x5a79cc92 or 0xa5866a27.toInt()) and (1517931666.inv() or (-1517917657).inv())
                    val messageNameSeed = KeyShift.value()
                    // The method name comes from NameDecoder.resolve with KeyShift xor a literal,
                    // truncated to 16 bits.
                    val messageMethod = messageClass.getMethod(
                        NameDecoder.resolve(
                            "",
                            ((messageNameSeed or messageNameMask) and (messageNameSeed.inv() or messageNameMask.inv()))
                                .toShort()
                        ),
                        *messageTypes
                    )
                    try {
                        messageMethod.isAccessible = true
                        messageMethod.invoke(messageDialog, *messageArguments)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }

                    // Builds the listener for this branch and attaches it with a setter decoded
                    // separately from the one in case 1.
                    val listenerDialog = HomeActivity.accessCommonDialog(activity)
                    val listenerClass = run {
                        val mask = ((586660728.inv() and 0x26d14307) or (651248391.inv() and 0x22f7bb78)) xor
                                0xfbd90e20.toInt()
                        val seed = KeyDelta.value()
                        val firstKey = ((seed or mask) and (seed.inv() or mask.inv())).toShort().toInt()
                        val secondKey = (KeyDelta.value() xor (0x76a2e937 xor 0x895d590b.toInt())).toShort().toInt()
                        val codes = IntArray("".length)
                        val reader = CodeReader("")
                        var index = 0
                        while (reader.hasNext()) {
                            val code = reader.next()
                            val codec = CharCodec.of(code)
                            // Plain subtraction of firstKey + index and then secondKey. For
                            // example, keys 3 and 2 at index 1 lower a code by 6.
                            codes[index] = codec.fromValue(codec.toValue(code) - (firstKey + index) - secondKey)
                            var increment = 1
                            while (increment != 0) {
                                val next = index xor increment
                                increment = (index and increment) shl 1
                                index = next
                            }
                        }
                        Class.forName(String(codes, 0, index))
                    }
                    // Empty type and argument arrays select the public no-argument constructor.
                    val constructorTypes = arrayOfNulls<Class<*>>(0)
                    val constructorArguments = arrayOfNulls<Any>(0)
                    val constructor = listenerClass.getConstructor(*constructorTypes)
                    val instance = try {
                        constructor.isAccessible = true
                        constructor.newInstance(*constructorArguments)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    // The instance must be a DismissDialogListener and also a
                    // CommonDialogListener; either failed cast throws ClassCastException.
                    val listener = (instance as DismissDialogListener) as CommonDialogListener
                    val setterClass = run {
                        val key = (KeyBase.value() xor (0x54cfd260 xor 0x74fa1298 xor 0xdfca7386.toInt()))
                            .toShort().toInt()
                        val codes = IntArray("".length)
                        val reader = CodeReader("")
                        var index = 0
                        while (reader.hasNext()) {
                            val code = reader.next()
                            val codec = CharCodec.of(code)
                            var value = codec.toValue(code)
                            // key + index, to which the loop adds the code's value. For example,
                            // key 4, index 2 and value 11 give 17.
                            var sum = key + index
                            while (value != 0) {
                                val next = sum xor value
                                value = (sum and value) shl 1
                                sum = next
                            }
                            codes[index] = codec.fromValue(sum)
                            var increment = 1
                            while (increment != 0) {
                                val next = index xor increment
                                increment = (index and increment) shl 1
                                index = next
                            }
                        }
                        Class.forName(String(codes, 0, index))
                    }
                    val setterTypes = arrayOfNulls<Class<*>>(1)
                    val partSetterMask = (875928299.inv() and 0x7f7fe6a8) or (2139088552.inv() and 0x34359aeb)
                    val setterMask =
                        (partSetterMask or 0xb4b5ff66.toInt()) and (partSetterMask.inv() or (-1263141018).inv())
                    val setterSeed = KeyShift.value()
                    // Setter parameter type from SymbolDecoder.recover. The listener must be an
                    // instance of it for invoke to accept it.
                    setterTypes[0] = Class.forName(
                        SymbolDecoder.recover(
                            "",
                            ((setterMask.inv() and setterSeed) or (setterSeed.inv() and setterMask)).toShort()
                        )
                    )
                    val setterArguments = arrayOf<Any?>(listener)
                    // Setter name from StringDecoder.unscramble with two KeyBias-derived 16-bit
                    // keys.
                    val setter = setterClass.getMethod(
                        StringDecoder.unscramble(
                            "",
                            (KeyBias.value() xor
                                    (((0x5429cfe2 or 0x2c81f75) and (1412026338.inv() or 46669685.inv())) xor
                                            0xa91e01ca.toInt())).toShort(),
                            (KeyBias.value() xor (0x4eac4196 xor 0xb153c58d.toInt())).toShort()
                        ),
                        *setterTypes
                    )
                    try {
                        setter.isAccessible = true
                        // The listener is attached to the dialog fetched at the start of this
                        // step, not to the one cast for showing.
                        setter.invoke(listenerDialog, *setterArguments)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }

                    val utils = Utils
                    val currentActivity: Activity = activity
                    val dialog = HomeActivity.accessCommonDialog(activity) as Dialog
                    val utilsClass = run {
                        val mask = 0x7a68c1c7 xor 0x6e4dd509
                        val combined = (mask or 0xebdab81b.toInt()) and (mask.inv() or (-337987557).inv())
                        val seed = KeyShift.value()
                        // Key is KeyShift xor a literal-only mask, truncated to 16 bits.
                        val key = ((seed or combined) and (seed.inv() or combined.inv())).toShort().toInt()
                        val codes = IntArray("".length)
                        val reader = CodeReader("")
                        var index = 0
                        while (reader.hasNext()) {
                            val code = reader.next()
                            val codec = CharCodec.of(code)
                            val value = codec.toValue(code)
                            val table = KeyTable.values
                            val tableKey = table[index % table.size].toInt()
                            var sum = key
                            var carry = index
                            while (carry != 0) {
                                val next = sum xor carry
                                carry = (sum and carry) shl 1
                                sum = next
                            }
                            codes[index] =
                                codec.fromValue(value - ((sum.inv() and tableKey) or (tableKey.inv() and sum)))
                            index++
                        }
                        Class.forName(String(codes, 0, index))
                    }
                    // The operands pair up as the same numbers in hex and decimal, so the length
                    // is the xor of two literals. It must cover the two types filled next.
                    val showTypes = arrayOfNulls<Class<*>>(
                        (0x51c16028 or 0x51c1602a) and (1371627560.inv() or 1371627562.inv())
                    )
                    showTypes[0] = run {
                        val partMask = 0xfc11f75 xor 0x41195f0
                        val secondMask =
                            (0x302e88a2 or 0xcfd12141.toInt()) and (808356002.inv() or (-808378047).inv())
                        val firstKey = (KeyPad.value() xor
                                ((partMask or 0xf42f1343.toInt()) and (partMask.inv() or (-198241469).inv())))
                            .toShort().toInt()
                        val seed = KeyPad.value()
                        val secondKey = ((seed or secondMask) and (seed.inv() or secondMask.inv())).toShort().toInt()
                        val codes = IntArray("".length)
                        val reader = CodeReader("")
                        var index = 0
                        while (reader.hasNext()) {
                            val code = reader.next()
                            val codec = CharCodec.of(code)
                            val value = codec.toValue(code)
                            val step = index * secondKey
                            // Subtracts (index × secondKey) xor firstKey. For example, keys 1 and
                            // 2 at index 3 give 6 xor 1 = 7.
                            codes[index] =
                                codec.fromValue(value - ((step or firstKey) and (step.inv() or firstKey.inv())))
                            index = (index and 1) + (index or 1)
                        }
                        Class.forName(String(codes, 0, index))
                    }
                    showTypes[1] = run {
                        val partMask = 0x3fd3fbd6 xor 0x295edbc9
                        val firstMask = (partMask or 0x168d63a2) and (partMask.inv() or 378364834.inv())
                        val secondMask = (0x69f6e557 or 0x69f6db63) and (1777788247.inv() or 1777785699.inv())
                        val firstSeed = KeyOffset.value()
                        val firstKey =
                            ((firstMask.inv() and firstSeed) or (firstSeed.inv() and firstMask)).toShort().toInt()
                        val secondSeed = KeyOffset.value()
                        val secondKey =
                            ((secondSeed or secondMask) and (secondSeed.inv() or secondMask.inv())).toShort().toInt()
                        val codes = IntArray("".length)
                        val reader = CodeReader("")
                        var index = 0
                        while (reader.hasNext()) {
                            val code = reader.next()
                            val codec = CharCodec.of(code)
                            val value = codec.toValue(code)
                            var sum = firstKey
                            var carry = index
                            while (carry != 0) {
                                val next = sum xor carry
                                carry = (sum and carry) shl 1
                                sum = next
                            }
                            // Subtracts firstKey + index, and the loop then adds secondKey. For
                            // example, keys 2 and 5, index 1 and value 20 give 22.
                            var total = value - sum
                            var extra = secondKey
                            while (extra != 0) {
                                val next = total xor extra
                                extra = (total and extra) shl 1
                                total = next
                            }
                            codes[index] = codec.fromValue(total)
                            var increment = 1
                            while (increment != 0) {
                                val next = index xor increment
                                increment = (index and increment) shl 1
                                index = next
                            }
                        }
                        Class.forName(String(codes, 0, index))
                    }
                    // This is also the xor of two literal pairs. It must give room for the
                    // activity and the dialog.
                    val showArguments = arrayOfNulls<Any>(
                        (1110605476.inv() and 0x42327ea6) or (1110605478.inv() and 0x42327ea4)
                    )
                    showArguments[0] = currentActivity
                    showArguments[1] = dialog
                    val partNameMask = 0x76a42f26 xor 0x3c15d238
                    val firstNameMask =
                        (partNameMask or 0xb54e6d9c.toInt()) and (partNameMask.inv() or (-1253151332).inv())
                    val secondNameMask = 0x3940a7fd xor 0xc6bf016e.toInt()
                    val firstNameSeed = KeyDelta.value()
                    val secondNameSeed = KeyDelta.value()
                    // The show method's name comes from TextDecoder.reveal with two
                    // KeyDelta-derived 16-bit keys.
                    val showMethod = utilsClass.getMethod(
                        TextDecoder.reveal(
                            "",
                            ((firstNameMask.inv() and firstNameSeed) or (firstNameSeed.inv() and firstNameMask))
                                .toShort(),
                            ((secondNameSeed or secondNameMask) and (secondNameSeed.inv() or secondNameMask.inv()))
                                .toShort()
                        ),
                        *showTypes
                    )
                    try {
                        showMethod.isAccessible = true
                        // As in case 1, showing is the last step, so it runs only after every
                        // earlier reflective call has succeeded.
                        showMethod.invoke(utils, *showArguments)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                }
            }
        }
    }
}
