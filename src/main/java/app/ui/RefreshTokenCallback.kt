/*
 * Reacts to a token refresh by calling a method on FamilyAPI through reflection, passing the
 * stored token and this object as the response callback. The target class, both parameter types
 * and the method name are each decoded by a code point loop with its own key arithmetic before the
 * lookup. The success and failure hooks are empty, so the resulting response is not acted on here.
 */
package app.ui

import retrofit2.Callback
import tw.com.eldevan.www.familymark.api.NewCommonCallback
import tw.com.eldevan.www.familymark.api.family.BaseResponse
import tw.com.eldevan.www.familymark.api.family.FamilyAPI
import java.lang.reflect.InvocationTargetException

internal class RefreshTokenCallback(private val token: String) : NewCommonCallback<BaseResponse>() {
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    override fun afterRefreshToken() {
        val api = FamilyAPI
        val token = this.token
        // The cast throws ClassCastException unless NewCommonCallback implements Retrofit's
        // Callback.
        val callback = this as Callback<BaseResponse>

        // Decode the target class name
        val classBase = PrimaryKeySource.value() xor 0x41BCB3AE
        val classOffset = (SecondaryKeySource.value() xor 0x6A70).toShort()
        val classStep = (SecondaryKeySource.value() xor classBase).toShort()
        val classChars = IntArray("".length)
        val classReader = CodePointReader("")
        var classLength = 0
        while (classReader.hasNext()) {
            val codePoint = classReader.next()
            val codec = CharCodec.forCodePoint(codePoint)
            val value = codec.toValue(codePoint)
            val keys = KeyTable.keys
            // Each character is the input value minus a cycling KeyTable entry xored with index *
            // classStep + classOffset; with four keys, index 5 uses keys[1] and xors it with 5 *
            // classStep + classOffset.
            classChars[classLength] = codec.fromValue(
                value - (keys[classLength % keys.size].toInt() xor (classLength * classStep + classOffset)),
            )
            classLength++
        }
        val c = Class.forName(String(classChars, 0, classLength))

        // The array is sized from a decoded number, but only slots 0 and 1 are filled below; any
        // further slot stays null.
        val parameterTypes = arrayOfNulls<Class<*>>(SizeKeySource.value() xor 0x491ec2b3)

        // Decode the first parameter type name
        val firstBase = PrimaryKeySource.value() xor 0x41BC8960
        val firstShift = (SecondaryKeySource.value() xor firstBase).toShort()
        val firstChars = IntArray("".length)
        val firstReader = CodePointReader("")
        var firstLength = 0
        while (firstReader.hasNext()) {
            val codePoint = firstReader.next()
            val codec = CharCodec.forCodePoint(codePoint)
            val value = codec.toValue(codePoint)
            val keys = KeyTable.keys
            val key = keys[firstLength % keys.size].toInt()
            // Uses the same cycling KeyTable scheme as the class name, but the xored term starts
            // at firstShift and grows by one per index.
            firstChars[firstLength] = codec.fromValue(value - (key xor (firstShift + firstLength)))
            firstLength++
        }
        parameterTypes[0] = Class.forName(String(firstChars, 0, firstLength))

        // Decode the second parameter type name
        val secondKey = (ArgumentKeySource.value() xor 0xFFFFB142.toInt()).toShort()
        val secondStep = (ArgumentKeySource.value() xor 0xFFFFA1C9.toInt()).toShort()
        val secondChars = IntArray("".length)
        val secondReader = CodePointReader("")
        var secondLength = 0
        while (secondReader.hasNext()) {
            val codePoint = secondReader.next()
            val codec = CharCodec.forCodePoint(codePoint)
            val value = codec.toValue(codePoint)
            val product = secondLength * secondStep
            // This loop uses no KeyTable: it subtracts index * secondStep xored with secondKey.
            secondChars[secondLength] = codec.fromValue(value - (product xor secondKey.toInt()))
            secondLength++
        }
        parameterTypes[1] = Class.forName(String(secondChars, 0, secondLength))

        // Argument order must match parameterTypes: the token first, then this callback.
        val args = arrayOf<Any?>(token, callback)

        // Decode the method name
        val nameBase = ArgumentKeySource.value() xor 0x665A168A
        val nameOffset = (NameKeySource.value() xor nameBase).toShort()
        val nameShift = (NameKeySource.value() xor 0xFFFFA328.toInt()).toShort()
        val nameChars = IntArray("".length)
        val nameReader = CodePointReader("")
        var nameLength = 0
        while (nameReader.hasNext()) {
            val codePoint = nameReader.next()
            val codec = CharCodec.forCodePoint(codePoint)
            // Subtracts nameOffset + index and adds nameShift, so index 0 gives value - nameOffset
            // + nameShift.
            val value = codec.toValue(codePoint) - (nameOffset + nameLength) + nameShift
            nameChars[nameLength] = codec.fromValue(value)
            nameLength++
        }

        // getMethod finds only public methods and throws NoSuchMethodException if the decoded name
        // and types match none.
        val method = c.getMethod(String(nameChars, 0, nameLength), *parameterTypes)
        try {
            method.isAccessible = true
            // Invoked with FamilyAPI as receiver; an InvocationTargetException is unwrapped so the
            // target's own exception propagates.
            method.invoke(api, *args)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }

    override fun onFail(result: NewCommonCallback.ApiError) {
    }

    override fun onSuccessful(response: BaseResponse) {
    }
}
