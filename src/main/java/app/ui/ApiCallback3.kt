/*
 * Handles the result of a Retrofit call whose body is a raw ResponseBody. On success, onResponse
 * resolves classes and methods by names decoded at runtime and reads a serial string from an
 * Enigma obtained through Utils. It uses that serial as the key to turn the body text into a
 * string, which is parsed as JSON and passed to CardHomeActivity.dispatchJson. Each reflective
 * step inside the run block turns its exception into the shared error value. Both the error path
 * and onFailure log a decoded tag with the message, set text on the card view at a dimension-based
 * size, and pass the activity and card view to a method on Utils.
 */
package app.ui

import android.app.Activity
import android.app.Dialog
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.api.family.response.newresponse.Enigma
import tw.com.eldevan.www.familymark.util.Cryptography
import tw.com.eldevan.www.familymark.util.Utils
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * The host activity supplies the card view, the resources and the dispatch target for both
 * callbacks, and the class keeps no other state.
 */
class ApiCallback3 internal constructor(private val host: CardHomeActivity) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // This is decoded before the run block, so an exception while building these names leaves
        // onResponse directly instead of reaching the error path. Every seed expression ends in
        // toShort(), which keeps only the low 16 bits: a combined value of 0x0001FFFF becomes -1.
        val logTag = StringCipher.reveal("", (KeySeed.value() xor 0x99a5f68b.toInt() xor MaskSeed.value()).toShort())
        val logText = TextCipher.resolve(
            "",
            (BiasSeed.value() xor (0x6c0ba68c xor 0x54389fce xor 0xc7ccf105.toInt())).toShort(),
            (BiasSeed.value() xor (0x7b38c078 xor 0x1612454e xor 0x92d53eb1.toInt())).toShort()
        )
        // toShort().toInt() sign-extends the low 16 bits, so each shift lies between -32768 and
        // 32767 before decodeLocal applies it to each character.
        val logClassShift = (ShiftSeed.value() xor (0xff52d38 xor 0xff5537b)).toShort().toInt()
        val logClassName = decodeLocal("") { index, code -> code - (logClassShift * 3 + index) }

        // Reflective failures end up in the error path below; decoding failures propagate.
        val error: Exception = run {
            // Each lookup catches its own exception and uses return@run, so the first failing step
            // becomes error and nothing after it runs.
            val logClass = try { Class.forName(logClassName) } catch (e: Exception) { return@run e }
            val tagParamShift = (BiasSeed.value() xor (0x5698dacc xor 0x9fa6ec8 xor 0xa09d6d57.toInt())).toShort().toInt()
            val tagParamName = decodeLocal("") { index, code -> code - (tagParamShift xor index) }
            val tagParam = try { Class.forName(tagParamName) } catch (e: Exception) { return@run e }
            val textParamOffset = (BiasSeed.value() xor (0x7b9044b xor 0x6c82c1fc xor 0x94c466dd.toInt())).toShort().toInt()
            val textParamBias = (BiasSeed.value() xor (0x77aff0ca xor 0xd81163b xor 0x85d15899.toInt())).toShort().toInt()
            val textParamName = decodeLocal("") { index, code -> textParamOffset + index + code + textParamBias }
            val textParam = try { Class.forName(textParamName) } catch (e: Exception) { return@run e }
            val logMethodName = NameCipher.resolve(
                "",
                (BiasSeed.value() xor (0x839eb3c xor 0x514ee681 xor 0xa688eb7b.toInt())).toShort(),
                (BiasSeed.value() xor (0x17e893b3 xor 0xe81709d9.toInt())).toShort()
            )
            try {
                // getDeclaredMethod finds only methods declared on logClass itself, and the null
                // receiver means the target must be static. invokeUnwrapping also makes it
                // callable when it is not public.
                logClass.getDeclaredMethod(logMethodName, tagParam, textParam).invokeUnwrapping(null, logTag, logText)
            } catch (e: Exception) {
                return@run e
            }

            val enigmaOwnerShift = (BiasSeed.value() xor (0x13cf87b2 xor 0x1f82aa2d xor 0xf3b29837.toInt())).toShort().toInt()
            val enigmaOwnerName = decodeLocal("") { index, code ->
                code + (KeyTable.values[index % KeyTable.values.size].toInt() xor (enigmaOwnerShift * 2 + index))
            }
            val enigmaOwner = try { Class.forName(enigmaOwnerName) } catch (e: Exception) { return@run e }
            val enigmaGetterName = PairCipher.resolve(
                "",
                (SaltSeed.value() xor (0x4e8c7467 xor 0xb173ef53.toInt())).toShort(),
                (SaltSeed.value() xor (0x5a7c9c43 xor 0xa5837984.toInt())).toShort()
            )
            val enigma = try {
                // getMethod searches public methods, including inherited ones. Utils is passed as
                // the receiver and the result is cast to Enigma?, so a returned object of another
                // type becomes a ClassCastException held in error.
                enigmaOwner.getMethod(enigmaGetterName).invokeUnwrapping(Utils) as Enigma?
            } catch (e: Exception) {
                return@run e
            }
            // A null Enigma, or a null result from its getter, leaves the key as an empty string,
            // and decryption is still attempted with it.
            val parkingTicketSN: String = if (enigma == null) "" else {
                val snOwnerName = SymbolCipher.reveal("", (MaskSeed.value() xor (0x694c8f29 xor 0x694ced4a)).toShort())
                val snOwner = try { Class.forName(snOwnerName) } catch (e: Exception) { return@run e }
                val snGetterShift = (NonceSeed.value() xor (0x5c1215b0 xor 0x2b7f3527 xor 0x8892af41.toInt())).toShort().toInt()
                val snGetterName = decodeLocal("") { index, code -> snGetterShift * 3 + index + code }
                (try {
                    snOwner.getMethod(snGetterName).invokeUnwrapping(enigma) as String?
                } catch (e: Exception) {
                    return@run e
                }) ?: ""
            }

            // A missing body reads as an empty string. string() consumes the body stream, so it
            // can be read only once here.
            val bodyString = try { response.body()?.string() ?: "" } catch (e: Exception) { return@run e }
            val cipherOffset = (BiasSeed.value() xor (0x2fa756bd xor 0xd058d09d.toInt())).toShort().toInt()
            val cipherStep = (BiasSeed.value() xor (0x92473d0 xor 0x4a9d58e3 xor 0xbc46a726.toInt())).toShort().toInt()
            // KeyTable.values is read cyclically: with four entries, index 5 uses entry 1.
            val cipherClassName = decodeLocal("") { index, code ->
                code - ((index * cipherStep + cipherOffset) xor KeyTable.values[index % KeyTable.values.size].toInt())
            }
            val cipherClass = try { Class.forName(cipherClassName) } catch (e: Exception) { return@run e }
            val keyParamShift = (NonceSeed.value() xor (0x1fc6cf22 xor 0xe03958c9.toInt())).toShort().toInt()
            val keyParamName = decodeLocal("") { index, code ->
                code - (KeyTable.values[index % KeyTable.values.size].toInt() xor (keyParamShift + index))
            }
            val keyParam = try { Class.forName(keyParamName) } catch (e: Exception) { return@run e }
            val dataParamName = StringCipher.resolve(
                "",
                (KeySeed.value() xor (0x7e0aa155 xor 0x81f57f36.toInt())).toShort(),
                (KeySeed.value() xor (0x1c018cd3 xor 0xe3fe075c.toInt())).toShort()
            )
            val dataParam = try { Class.forName(dataParamName) } catch (e: Exception) { return@run e }
            val decryptName = PairCipher.translate(
                "",
                (PadSeed.value() xor (0x59a23297 xor 0xa65df0a4.toInt())).toShort(),
                (PadSeed.value() xor (0x3fcd479f xor 0xc032f176.toInt())).toShort()
            )
            try {
                // This is called on Cryptography with the serial as the first argument and the
                // body text as the second, and that order must match keyParam and dataParam.
                val decrypted = cipherClass.getMethod(decryptName, keyParam, dataParam)
                    .invokeUnwrapping(Cryptography, parkingTicketSN, bodyString) as String?
                if (decrypted != null) {
                    // Parsing and dispatch sit inside the try, so malformed JSON or an exception
                    // from dispatchJson is also caught into error.
                    CardHomeActivity.dispatchJson(host, JSONObject(decrypted))
                    // Because run is inline, this return leaves onResponse itself, so the logging
                    // and dialog code below is skipped on success.
                    return
                }
            } catch (e: Exception) {
                return@run e
            }

            // Nothing could be decrypted: report it through onFailure.
            val messageOffset = (NonceSeed.value() xor (0x20ec0b2d xor 0xd6440c0 xor 0xd2778778.toInt())).toShort().toInt()
            val messageBias = (NonceSeed.value() xor (0x2c2e01c5 xor 0x5fc8c4ec xor 0x8c194301.toInt())).toShort().toInt()
            // The message is decoded from a literal, not taken from the response or the body.
            val throwable = Throwable(decodeLocal("") { index, code -> messageOffset + index + code - messageBias })
            val failureOwnerShift = (ShiftSeed.value() xor (0x5d7c73e1 xor 0x5d7c15a4)).toShort().toInt()
            val failureOwnerName = decodeLocal("") { index, code -> code - (failureOwnerShift + index) }
            val failureOwner = try { Class.forName(failureOwnerName) } catch (e: Exception) { return@run e }
            val callParamShift = (SaltSeed.value() xor (0x47342019 xor 0xb8cb8efe.toInt())).toShort().toInt()
            val callParamName = decodeLocal("") { index, code -> callParamShift * 2 + index + code }
            val callParam = try { Class.forName(callParamName) } catch (e: Exception) { return@run e }
            val throwableParamShift = (BiasSeed.value() xor (0x1e6b6d69 xor 0x3b2cf39a xor 0xdab86869.toInt())).toShort().toInt()
            val throwableParamName = decodeLocal("") { index, code -> code - (throwableParamShift * 2 + index) }
            val throwableParam = try { Class.forName(throwableParamName) } catch (e: Exception) { return@run e }
            val failureMethodName = SymbolCipher.restore("", (ShiftSeed.value() xor (0x2b4cbcc6 xor 0x16fdddfa xor 0x3db1579f)).toShort())
            try {
                // The target receives this callback as its receiver, together with the original
                // call. On success the return again exits onResponse, while an exception from the
                // target, unwrapped by invokeUnwrapping, becomes the value of run.
                failureOwner.getMethod(failureMethodName, callParam, throwableParam).invokeUnwrapping(this, call, throwable)
                return
            } catch (e: Exception) {
                // As the last expression of the run block, this exception is what error holds on
                // this branch.
                e
            }
        }

        // Kotlin string concatenation renders a null message as the text null, so errorText always
        // ends with some suffix.
        val errorText = TextCipher.resolve(
            "",
            (MaskSeed.value() xor (0x33fdd2eb xor 0x4c69c120 xor 0x7f94445d)).toShort(),
            (MaskSeed.value() xor (0xb275f9b xor 0xb276c48)).toShort()
        ) + error.message
        // Nothing from here to the end is caught, so a failed lookup or invocation in the error
        // path throws out of onResponse.
        val errorLogClass = Class.forName(NameCipher.reveal("", (SaltSeed.value() xor (0x770b9246 xor 0x30185b06 xor 0xb8ec3cb2.toInt())).toShort()))
        val errorTagShift = (PadSeed.value() xor (0x706fec1c xor 0x205eaf65 xor 0xafcef418.toInt())).toShort().toInt()
        val errorTagParam = Class.forName(decodeLocal("") { index, code -> code - (errorTagShift xor index) })
        val errorTextParam = Class.forName(
            SymbolCipher.resolve(
                "",
                (NonceSeed.value() xor (0x5b8d247c xor 0xa472d5f5.toInt())).toShort(),
                (NonceSeed.value() xor (0x595cb722 xor 0xa6a32994.toInt())).toShort()
            )
        )
        errorLogClass.getDeclaredMethod(
            NameCipher.resolve(
                "",
                (SaltSeed.value() xor (0x4f19179 xor 0x3a76d007 xor 0xc178f836.toInt())).toShort(),
                (SaltSeed.value() xor (0x4c206a0e xor 0x72126525 xor 0xc1cd96e1.toInt())).toShort()
            ),
            errorTagParam,
            errorTextParam
        ).invokeUnwrapping(null, logTag, errorText)

        val cardView = CardHomeActivity.getCardView(host)
        val displayText = error.message ?: ""
        // getDimension returns the dimension converted to pixels as a Float.
        val textSize = host.resources.getDimension(R.dimen.space_l12)
        val viewClass = Class.forName(StringCipher.recover("", (ShiftSeed.value() xor (0x1c558789 xor 0x5604ae80 xor 0x4a51456f)).toShort()))
        val stringParam = Class.forName(
            PairCipher.resolve(
                "",
                (PadSeed.value() xor (0x3604a187 xor 0x7e58345c xor 0xb7a32dbe.toInt())).toShort(),
                (PadSeed.value() xor (0x72aa831f xor 0x109d4d7c xor 0x9dc87598.toInt())).toShort()
            )
        )
        val viewMethodShift = (TweakSeed.value() xor (0x1b59320e xor 0xf2c9317 xor 0xeb8a4df0.toInt())).toShort().toInt()
        // Float::class.java is the primitive float type, so the method is found only if its second
        // parameter is a primitive float.
        viewClass.getMethod(
            decodeLocal("") { index, code -> viewMethodShift + index + code },
            stringParam,
            Float::class.java
        ).invokeUnwrapping(cardView, displayText, textSize)

        val activity = host as Activity
        // The same card view is fetched again and cast to Dialog. A value that is not a Dialog
        // ends the method with a ClassCastException before the Utils call.
        val dialog = CardHomeActivity.getCardView(host) as Dialog
        val utilsClassShift = (MaskSeed.value() xor (0x48ad190e xor 0x56dab8bc xor 0x1e77cc59)).toShort().toInt()
        val utilsClass = Class.forName(decodeLocal("") { index, code -> utilsClassShift * 3 + index + code })
        val activityParam = Class.forName(
            PairCipher.unscramble(
                "",
                (SaltSeed.value() xor (0x2cc8b817 xor 0xd3373b5c.toInt())).toShort(),
                (SaltSeed.value() xor (0x3ce47c9d xor 0xf9a902e xor 0xcc816038.toInt())).toShort()
            )
        )
        val dialogParamShift = (SaltSeed.value() xor (0x6544db3b xor 0x9abb7eb9.toInt())).toShort().toInt()
        val dialogParam = Class.forName(decodeLocal("") { index, code ->
            code - (KeyTable.values[index % KeyTable.values.size].toInt() xor (dialogParamShift + index))
        })
        val dialogMethodKey = (MaskSeed.value() xor (0x57ca4272 xor 0x57ca4441)).toShort().toInt()
        val dialogMethodStep = (MaskSeed.value() xor (0x23b197e2 xor 0x23b189f2)).toShort().toInt()
        // The method is invoked with Utils as the receiver, then the activity and the dialog, in
        // the order of activityParam and dialogParam.
        utilsClass.getMethod(
            decodeLocal("") { index, code -> code - ((index * dialogMethodStep) xor dialogMethodKey) },
            activityParam,
            dialogParam
        ).invokeUnwrapping(Utils, activity, dialog)
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        val message = t.message
        // This uses the same concatenation as onResponse: a null message appears as null in
        // failureText, while displayText below falls back to an empty string.
        val failureText = TextCipher.reveal("", (MaskSeed.value() xor (0x393a737b xor 0x393a2572)).toShort()) + message
        val failureTag = SymbolCipher.resolve(
            "",
            (NonceSeed.value() xor (0x18e53ce4 xor 0xe71ae158.toInt())).toShort(),
            (NonceSeed.value() xor (0x72229aa3 xor 0x36e4e198 xor 0xbb39b68f.toInt())).toShort()
        )
        // These two keys combine two seeds before being mixed with SaltSeed, unlike most names
        // here, which use one seed per value.
        val logClassKey = ShiftSeed.value() xor 0x86e4f12b.toInt()
        val logClassBias = NonceSeed.value() xor 0xb6e15e55.toInt()
        // Unlike onResponse, onFailure catches nothing, so any failed lookup or invocation throws
        // out of the callback.
        val logClass = Class.forName(
            NameCipher.resolve(
                "",
                (SaltSeed.value() xor logClassKey).toShort(),
                (SaltSeed.value() xor logClassBias).toShort()
            )
        )
        val tagParamShift = (PadSeed.value() xor 0x95082e31.toInt() xor TweakSeed.value()).toShort().toInt()
        val tagParam = Class.forName(decodeLocal("") { index, code ->
            code + (KeyTable.values[index % KeyTable.values.size].toInt() xor (tagParamShift * 2 + index))
        })
        val textParamOffset = (PadSeed.value() xor (0x3434b18d xor 0x4fcc1f6e xor 0x84070cf3.toInt())).toShort().toInt()
        val textParamBias = (PadSeed.value() xor (0x7d59872d xor 0x82a628a4.toInt())).toShort().toInt()
        val textParam = Class.forName(decodeLocal("") { index, code -> code - (textParamOffset + index) - textParamBias })
        // The argument count comes from the runtime seed.
        val logArgs = arrayOfNulls<Any>(NonceSeed.value() xor 0x491ec2b3)
        // Only two slots are filled. With fewer than two, this assignment throws
        // ArrayIndexOutOfBoundsException; with more, the extra null arguments make invoke reject
        // the call to a two-parameter method.
        logArgs[0] = failureTag
        logArgs[1] = failureText
        // This shift mixes NonceSeed and MaskSeed, and the method name is decoded with an additive
        // rule rather than a cipher object.
        val logMethodShift = (NonceSeed.value() xor 0x491ed4cd xor MaskSeed.value()).toShort().toInt()
        logClass.getDeclaredMethod(
            decodeLocal("") { index, code -> logMethodShift + index + code },
            tagParam,
            textParam
        ).invokeUnwrapping(null, *logArgs)

        val cardView = CardHomeActivity.getCardView(host)
        val displayText = t.message ?: ""
        val textSize = host.resources.getDimension(R.dimen.space_l12)
        val viewClassShift = (SaltSeed.value() xor (0x59b582d8 xor 0xdfd250a xor 0xabb729e6.toInt())).toShort().toInt()
        val viewClass = Class.forName(decodeLocal("") { index, code -> viewClassShift * 3 + index + code })
        val stringParamOffset = (ShiftSeed.value() xor (0x5dbaa9d8 xor 0x57116680 xor 0xaabf2eb)).toShort().toInt()
        val stringParamStep = (ShiftSeed.value() xor (0x40d6e5fc xor 0x47c0409b xor 0x716e096)).toShort().toInt()
        val stringParam = Class.forName(decodeLocal("") { index, code ->
            code - ((index * stringParamStep + stringParamOffset) xor KeyTable.values[index % KeyTable.values.size].toInt())
        })
        viewClass.getMethod(
            NameCipher.restore("", (ShiftSeed.value() xor (0x7276acb7 xor 0x4013b595 xor 0x326576e9)).toShort()),
            stringParam,
            Float::class.java
        ).invokeUnwrapping(cardView, displayText, textSize)

        val activity = host as Activity
        val dialog = CardHomeActivity.getCardView(host) as Dialog
        val utilsClass = Class.forName(
            StringCipher.resolve(
                "",
                (SaltSeed.value() xor (0x79879613 xor 0x86781bac.toInt())).toShort(),
                (SaltSeed.value() xor (0x14894895 xor 0x6bfe8327 xor 0x80885ad4.toInt())).toShort()
            )
        )
        val activityParam = Class.forName(
            PairCipher.translate(
                "",
                (TweakSeed.value() xor (0x7e28dab0 xor 0x5e0a6def xor 0xdfdd26ad.toInt())).toShort(),
                (TweakSeed.value() xor (0x84c8529 xor 0x63a18a00 xor 0x9412d852.toInt())).toShort()
            )
        )
        val dialogParam = Class.forName(
            TextCipher.translate(
                "",
                (ShiftSeed.value() xor (0x45fcb24a xor 0x70f30f0c xor 0x350f88cc)).toShort(),
                (ShiftSeed.value() xor (0x569c991c xor 0x569ccf85)).toShort()
            )
        )
        // This is the final step of onFailure and has the same shape as the end of onResponse:
        // Utils as the receiver, with the activity and the card view passed as the dialog.
        utilsClass.getMethod(
            TextCipher.restore("", (ShiftSeed.value() xor (0x172880e9 xor 0x172892e3)).toShort()),
            activityParam,
            dialogParam
        ).invokeUnwrapping(Utils, activity, dialog)
    }

    // Maps every code point of the encoded text through the given shift.
    private inline fun decodeLocal(encoded: String, shift: (index: Int, code: Int) -> Int): String {
        // The array is sized by UTF-16 length, which is at least the code point count, so index
        // never overruns. A surrogate pair takes two chars but only one slot.
        val decoded = IntArray(encoded.length)
        val reader = CodePointReader(encoded)
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            // The codec is chosen for each code point. It converts the code point to an ordinal
            // that shift rewrites using the character position, then converts the result back to a
            // code point.
            val codec = GlyphCodec.forCodePoint(codePoint)
            decoded[index] = codec.fromOrdinal(shift(index, codec.toOrdinal(codePoint)))
            index++
        }
        // Only the filled prefix is used: for a string of one supplementary character, length is 2
        // but index ends at 1. Empty input gives an empty string.
        return String(decoded, 0, index)
    }

    // Invokes the method and rethrows whatever the target itself threw.
    private fun Method.invokeUnwrapping(receiver: Any?, vararg args: Any?): Any? {
        // This is needed for non-public methods, such as those found by getDeclaredMethod; without
        // it, invoke throws IllegalAccessException.
        isAccessible = true
        try {
            return invoke(receiver, *args)
        } catch (e: InvocationTargetException) {
            // Rethrowing the cause lets callers catch and log the target's own exception and
            // message rather than the reflection wrapper. A missing cause turns into a
            // NullPointerException here.
            throw e.cause!!
        }
    }
}
