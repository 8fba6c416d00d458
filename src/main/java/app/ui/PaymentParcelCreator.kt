/*
 * A Parcelable.Creator for BannerLoader.BridgeType.PAYMENT. readPayment builds an instance from
 * seven strings read in sequence, and newPaymentArray returns an array of nulls. The overridden
 * createFromParcel and newArray call neither directly. Each rebuilds a class and method name at
 * runtime, looks that method up, invokes it with this creator as receiver and casts the result to
 * the creator's types.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import java.lang.reflect.InvocationTargetException

class PaymentParcelCreator : Parcelable.Creator<BannerLoader.BridgeType.PAYMENT> {

    /**
     * The seven readString calls must match the count and order in which the parcel was written.
     * Each may yield null.
     */
    fun readPayment(parcel: Parcel): BannerLoader.BridgeType.PAYMENT {
        return BannerLoader.BridgeType.PAYMENT(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )
    }

    override fun createFromParcel(parcel: Parcel): BannerLoader.BridgeType.PAYMENT {
        val classKey = SeedGenerator.nextInt() xor 0x448147e8

        // Obfuscated reflection load
        val handlerClass = Class.forName(
            StringDecoder.decode("", (classKey xor EntropySource.nextInt()).toShort())
        )

        val parcelKey = SeedGenerator.nextInt() xor 0x448122fc
        val parcelMask = RandomSource.nextInt() xor 0x86e4ac65.toInt()
        // The single parameter type is itself loaded by a runtime-built name, so getMethod matches
        // only a method taking exactly that class.
        val parameterTypes = arrayOf<Class<*>?>(
            Class.forName(
                DualKeyDecoder.decode(
                    "",
                    (parcelKey xor SaltSource.nextInt()).toShort(),
                    (SaltSource.nextInt() xor parcelMask).toShort()
                )
            )
        )

        val method = handlerClass.getMethod(
            StringDecoder.reveal("", (NoiseSource.nextInt() xor 0x491eb3dc xor RandomSource.nextInt()).toShort()),
            *parameterTypes
        )

        // Obfuscated invocation
        val result = try {
            method.isAccessible = true
            // A null result, or one of another type, fails the non-null cast on return.
            method.invoke(this, parcel)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        return result as BannerLoader.BridgeType.PAYMENT
    }

    /**
     * arrayOfNulls gives size empty slots, and a negative size throws.
     */
    fun newPaymentArray(size: Int): Array<BannerLoader.BridgeType.PAYMENT?> = arrayOfNulls(size)

    override fun newArray(size: Int): Array<BannerLoader.BridgeType.PAYMENT?> {
        val maskSeed = MaskSource.nextInt()
        val shift = (0xffffccca.toInt() xor EntropySource.nextInt()).toShort()
        val offset = (EntropySource.nextInt() xor (0xdf879c5d.toInt() xor maskSeed)).toShort()

        // Decode the class name character by character
        val classNameChars = IntArray("".length)
        val classCursor = StringCursor("")
        var classIndex = 0
        while (classCursor.hasNext()) {
            val codePoint = classCursor.next()
            val codec = CharCodec.forCodePoint(codePoint)
            // Subtracts shift plus the index, then adds offset. For example, shift 4, offset 1 and
            // index 2 give a net change of -5.
            classNameChars[classIndex] = codec.encode(codec.decode(codePoint) - (shift + classIndex) + offset)
            classIndex++
        }

        // Obfuscated reflection load
        val handlerClass = Class.forName(String(classNameChars, 0, classIndex))

        val lengthMask = KeyStream.nextInt() xor 0xbe435f45.toInt()
        // The method is looked up with a primitive int parameter, so the boxed size is unboxed
        // when invoked.
        val method = handlerClass.getMethod(
            KeyedDecoder.decode(
                "",
                (EntropySource.nextInt() xor 0xffffa791.toInt()).toShort(),
                (EntropySource.nextInt() xor lengthMask).toShort()
            ),
            Int::class.javaPrimitiveType
        )

        // Obfuscated invocation
        val result = try {
            method.isAccessible = true
            method.invoke(this, size)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // The result must be a PAYMENT array at runtime, or the cast fails.
        @Suppress("UNCHECKED_CAST")
        return result as Array<BannerLoader.BridgeType.PAYMENT?>
    }
}
