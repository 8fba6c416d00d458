/*
 * Handles the outcome of a request to update a member icon badge by resolving classes and methods
 * at run time and calling them by reflection. Each override builds its class names, parameter
 * types and method name from text and keys taken from several source objects. onSuccessful and
 * onFail call a static method with two built strings. afterRefreshToken calls a public method on
 * FamilyAPI, passing the stored request func and this callback.
 */
package app.ui

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

import retrofit2.Callback

import tw.com.eldevan.www.familymark.api.NewCommonCallback
import tw.com.eldevan.www.familymark.api.family.BaseResponse
import tw.com.eldevan.www.familymark.api.family.FamilyAPI
import tw.com.eldevan.www.familymark.api.family.request.UpdateMemberIconBadgeReq

/**
 * func is kept only so afterRefreshToken can pass it on. The internal constructor limits creation
 * to this module.
 */
class BadgeUpdateCallback2 internal constructor(private val func: UpdateMemberIconBadgeReq.Func) : NewCommonCallback<BaseResponse>() {

    override fun onSuccessful(response: BaseResponse) {
        // The key is KeySource's value XORed with a constant and cut to a Short, so only its low
        // 16 bits reach the decoder.
        val first = TextDecoder.decodeStringXor("", (KeySource.nextInt() xor 0x19e3).toShort())
        val secondMask = MaskSource.nextInt() xor 0x791b7b8e
        val second = TextCipher.decodeScaled("", (KeySource.nextInt() xor 0x1a3f).toShort(), (KeySource.nextInt() xor secondMask).toShort())

        val ownerMask = SeedSource.getSeedInt() xor 0x448104cb
        val ownerBias = KeySource.nextInt() xor 0xdf87b5b8.toInt()
        // The toShort().toInt() pair keeps the low 16 bits and sign-extends them. For example,
        // 0x12348001 becomes 0x8001 and then -32767, so the lambda shifts always fall in
        // -32768..32767.
        val ownerShift = (ownerMask xor NonceSource.nextSeed()).toShort().toInt()
        val ownerOffset = (ownerBias xor NonceSource.nextSeed()).toShort().toInt()
        val owner = Class.forName(decode("") { index, code -> code - (ownerShift + index) + ownerOffset })

        val firstTypeMask = SaltSource.nextInt2() xor 0x665a40d4
        val firstTypeShift = (0xffff951a.toInt() xor OffsetSource.nextInt()).toShort().toInt()
        val firstTypeOffset = (firstTypeMask xor OffsetSource.nextInt()).toShort().toInt()
        val firstType = Class.forName(decode("") { index, code -> firstTypeShift + index + code - firstTypeOffset })

        val secondTypeShift = (OffsetSource.nextInt() xor 0xffff8da1.toInt()).toShort().toInt()
        val secondType = Class.forName(decode("") { index, code -> code - (secondTypeShift + index) })

        val nameMask = 0xbb7ecc76.toInt() xor SeedSource.getSeedInt()
        val nameKey = (MaskSource.nextInt() xor nameMask).toShort().toInt()
        // getDeclaredMethod matches a method of any visibility declared on owner itself but not an
        // inherited one. That is why isAccessible is set before the call.
        val declaredMethod: Method = owner.getDeclaredMethod(decode("") { index, code -> nameKey + nameKey + index + code }, firstType, secondType)
        try {
            declaredMethod.isAccessible = true
            // A null receiver works only for a static method. An instance method would throw
            // NullPointerException here.
            declaredMethod.invoke(null, first, second)
        } catch (e: InvocationTargetException) {
            // Rethrowing the cause hides the reflection wrapper, so the caller sees the target
            // method's own exception. If the cause is null, !! throws NullPointerException
            // instead.
            throw e.cause!!
        }
    }

    override fun onFail(result: NewCommonCallback.ApiError) {
        val firstShift = (ShiftSource.nextValue() xor 0xfffffa94.toInt()).toShort().toInt()
        val firstOffset = (ShiftSource.nextValue() xor 0xffffca72.toInt()).toShort().toInt()
        val first = decode("") { index, code -> firstShift + index + code + firstOffset }

        val tableMask = BiasSource.nextInt() xor 0x6117b498
        val tableStep = KeySource.nextInt() xor 0x20787192
        val tableBase = (tableMask xor MaskSource.nextInt()).toShort().toInt()
        val tableFactor = (MaskSource.nextInt() xor tableStep).toShort().toInt()
        // Each code is offset by twice tableBase plus index times tableFactor, XORed with a
        // KeyTable entry chosen cyclically by index. An empty table makes index % table.size throw
        // ArithmeticException.
        val second = decode("") { index, code ->
            val table = KeyTable.key
            ((tableBase + tableBase + index * tableFactor) xor table[index % table.size].toInt()) + code
        }

        val owner = Class.forName(TextCipher.decodeKeyed("", (0xffff821f.toInt() xor OffsetSource.nextInt()).toShort()))

        val firstTypeMask = MaskSource.nextInt() xor 0x791b74f7
        val firstTypeShift = (KeySource.nextInt() xor firstTypeMask).toShort().toInt()
        val firstTypeOffset = (0x6675 xor KeySource.nextInt()).toShort().toInt()
        val firstType = Class.forName(decode("") { index, code -> code - (firstTypeShift + index) - firstTypeOffset })

        val secondTypeMask = OffsetSource.nextInt() xor 0x950864cc.toInt()
        val secondTypeShift = (NonceSource.nextSeed() xor secondTypeMask).toShort().toInt()
        val secondType = Class.forName(decode("") { index, code -> secondTypeShift + index + code })

        val nameMask = 0xb6e14220.toInt() xor NonceSource.nextSeed()
        val nameKey = (OffsetSource.nextInt() xor nameMask).toShort().toInt()
        // The name lambda adds nameKey three times, while onSuccessful adds it twice, so the two
        // lookups derive different names.
        val declaredMethod: Method = owner.getDeclaredMethod(decode("") { index, code -> nameKey + nameKey + nameKey + index + code }, firstType, secondType)
        try {
            declaredMethod.isAccessible = true
            declaredMethod.invoke(null, first, second)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }

    override fun afterRefreshToken() {
        val api = FamilyAPI
        val callback: Callback<BaseResponse> = this

        val ownerMask = SeedSource.getSeedInt() xor 0xbb7e917a.toInt()
        val owner = Class.forName(TextCipher.decodeMasked("", (KeySource.nextInt() xor ownerMask).toShort()))

        // The size comes from NonceSource XOR a constant. It must be at least 2 for the two
        // assignments below, or they throw ArrayIndexOutOfBoundsException.
        val types = arrayOfNulls<Class<*>>(NonceSource.nextSeed() xor 0x491ec2b3)
        val firstTypeMask = ShiftSource.nextValue()
        types[0] = Class.forName(TextScrambler.decode("", (BiasSource.nextInt() xor (firstTypeMask xor 0xbe434690.toInt())).toShort()))
        val secondTypeShift = OffsetSource.nextInt() xor 0x95084242.toInt()
        val secondTypeOffset = ShiftSource.nextValue() xor 0xbe432f88.toInt()
        types[1] = Class.forName(TextShuffler.decode("", (secondTypeShift xor OffsetSource.nextInt()).toShort(), (OffsetSource.nextInt() xor secondTypeOffset).toShort()))

        val nameKey = (OffsetSource.nextInt() xor 0xffff9a39.toInt()).toShort().toInt()
        // getMethod, unlike getDeclaredMethod above, finds only public methods, inherited ones
        // included.
        val method: Method = owner.getMethod(decode("") { index, code -> code - (nameKey + nameKey + nameKey + index) }, *types)
        try {
            method.isAccessible = true
            // The FamilyAPI object is the receiver, and it gets the same func and this callback
            // this instance holds.
            method.invoke(api, func, callback)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }

    // Rebuilds a string code point by code point, shifting each code by a value derived from its index
    private inline fun decode(encoded: String, transform: (Int, Int) -> Int): String {
        // Sized to the input length, since each loop pass adds exactly one code.
        val codes = IntArray(encoded.length)
        val cursor = CharCursor(encoded)
        var length = 0
        while (cursor.hasNext()) {
            val point = cursor.nextChar()
            // The codec picked for each point maps it to the integer the transform works on and
            // maps the result back.
            val codec = CharCodec.forChar(point)
            // transform gets the output position, not a char offset, so shifts follow the count of
            // points produced.
            codes[length] = codec.fromCode(transform(length, codec.toCode(point)))
            length++
        }
        // String is built from code points, so only the first length entries are used.
        return String(codes, 0, length)
    }
}
