/*
 * Handles the Retrofit result of a request whose body is decrypted and parsed into a
 * CheckPwdTypeResp for a DialogActivity. On a response it logs a progress line, hands the activity
 * and its progress dialog to a method on Utils, reads a key from the current Enigma, decrypts the
 * body through Cryptography, parses the JSON with Gson and passes the result to
 * DialogActivity.handleCheckPwdType. Any Exception in that chain instead logs an error line and
 * repeats the Utils hand-off. On a transport failure it logs the failure reason and does the same
 * hand-off. The logging, Utils, Enigma and Cryptography calls all go through reflection via
 * invokeUnwrapped, with their class names, method names and string arguments rebuilt at run time
 * by the cipher objects or decode, keyed by values from the Source objects XORed with constant
 * masks.
 */
package app.ui

import android.app.Activity
import android.app.Dialog
import com.google.gson.Gson
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import tw.com.eldevan.www.familymark.api.family.response.newresponse.Enigma
import tw.com.eldevan.www.familymark.api.pay.response.CheckPwdTypeResp
import tw.com.eldevan.www.familymark.util.Cryptography
import tw.com.eldevan.www.familymark.util.Utils

/**
 * The owner supplies the progress dialog and receives the parsed response, and it is cast to
 * Activity for the Utils hand-off, so at run time it must be an Activity.
 */
class ResponseCallback(private val owner: DialogActivity) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        val tag = run {
            // An expression of the form (a or b) and (a.inv() or b.inv()) equals a xor b, and
            // (k.inv() and x) or (x.inv() and k) also equals x xor k, so these masks reduce to
            // XORs of constants or of a constant with a Source value.
            val base = (0x59bb68c6 or 0x4bae2160) and (1505454278.inv() or 1269703008.inv())
            val firstMask = (303368533.inv() and base) or (base.inv() and 0x12150955)
            val mixed = (567142086.inv() and 0x56b3a548) or (1454613832.inv() and 0x21cde6c6)
            val secondMask = (mixed or 0x777e3e21) and (mixed.inv() or 2004762145.inv())
            val first = SaltSource.value()
            val second = SaltSource.value()
            // Each key is cut to 16 bits by toShort, so 0x18001 becomes the Short -32767, because
            // its low 16 bits 0x8001 are read as signed.
            TextCipher.reveal("", (first xor firstMask).toShort(), (secondMask xor second).toShort())
        }
        val message = run {
            val mixed = (636593135.inv() and 0x7a1bc9ac) or (2048641452.inv() and 0x25f1a3ef)
            val firstMask = (mixed or 0xa015fe1e.toInt()) and (mixed.inv() or (-1609171426).inv())
            val secondMask = ((-1210759231).inv() and 0x482aecef) or (1210772719.inv() and 0xb7d547c1.toInt())
            val first = OffsetSource.value()
            val second = OffsetSource.value()
            LabelCipher.reveal("", (firstMask xor first).toShort(), (secondMask xor second).toShort())
        }
        // Only one key is needed here, since unmask takes a single Short while reveal takes two.
        val logClassName = TextCipher.unmask("", (SeedSource.value() xor (0xda98a1b xor 0xf2561be1.toInt())).toShort())
        try {
            // Log the progress message.
            val logClass = Class.forName(logClassName)
            val firstParamKey = run {
                val mixed = (420024784.inv() and 0x377d4206) or (930955782.inv() and 0x190911d0)
                (KeySource.value() xor (((-779385793).inv() and mixed) or (mixed.inv() and 0xd18b843f.toInt()))).toShort().toInt()
            }
            // The transform adds three times the key plus the position to each code, so key 2,
            // position 1 and code 100 give 107.
            val firstParam = Class.forName(decode("") { index, code -> firstParamKey + firstParamKey + firstParamKey + index + code })
            // After toShort the value is sign-extended back to Int, so a low half of 0xFFFF yields
            // -1 rather than 65535.
            val secondParamOffset = (ShiftSource.value() xor (0x4bf551fc xor 0x4bf56282)).toShort().toInt()
            val secondParamStep = (ShiftSource.value() xor (0x5e076b9b xor 0x4125edec xor 0x1f228a97)).toShort().toInt()
            // Each code loses the table entry at its position XORed with a linear term; with step
            // 3 and offset 5, position 2 subtracts tableAt(2) xor 11.
            val secondParam = Class.forName(decode("") { index, code -> code - (tableAt(index) xor (index * secondParamStep + secondParamOffset)) })
            val logMethodName = NameCipher.unmask("", ((0x32a6bc03 xor 0x32a6da2f) xor ShiftSource.value()).toShort())
            // A null receiver works only for a static method, and getDeclaredMethod finds members
            // declared on that class itself, including non-public ones.
            invokeUnwrapped(logClass.getDeclaredMethod(logMethodName, firstParam, secondParam), null, tag, message)

            // Hand the activity and its progress dialog to Utils.
            val activity = owner as Activity
            // A null dialog is passed on as null, while a value that is not a Dialog throws
            // ClassCastException into the catch below.
            val dialog = DialogActivity.readProgressDialog(owner) as Dialog?
            val dialogClassShift = (SeedSource.value() xor (0x35605f22 xor 0x5a7bbb44 xor 0x90e45e45.toInt())).toShort().toInt()
            val dialogClassStep = run {
                val mixed = (2038559319.inv() and 0x6277eef6) or (1652027126.inv() and 0x7981f257)
                val mask = ((-469110808).inv() and mixed) or (mixed.inv() and 0xe409efe8.toInt())
                (SeedSource.value() xor mask).toShort().toInt()
            }
            // Each code loses (position times step) xor shift, so position 3 with step 4 and shift
            // 1 subtracts 13.
            val dialogClass = Class.forName(decode("") { index, code -> code - ((index * dialogClassStep) xor dialogClassShift) })
            val dialogFirstParamOffset = (SeedSource.value() xor (0x2b65959f xor 0xd49a2a5b.toInt())).toShort().toInt()
            val dialogFirstParamShift = (SeedSource.value() xor ((0x42bff73 or 0xfbd41fa1.toInt()) and (69992307.inv() or (-69984351).inv()))).toShort().toInt()
            // The code loses offset plus position and gains the shift, so offset 7, shift 2 and
            // position 0 subtract 5.
            val dialogFirstParam = Class.forName(decode("") { index, code -> code - (dialogFirstParamOffset + index) + dialogFirstParamShift })
            val dialogSecondParam = Class.forName(run {
                val firstMask = (1427920753.inv() and 0x551c2ed5) or (1427910357.inv() and 0x551c5771)
                val secondMask = (0xecaa23a or 0xeca8d6d) and (248160826.inv() or 248155501.inv())
                val first = SaltSource.value()
                val second = SaltSource.value()
                SymbolCipher.reveal("", (first xor firstMask).toShort(), (secondMask xor second).toShort())
            })
            val dialogMethodName = run {
                val mask = (0x43cc77ae or 0xbc33a933.toInt()) and (1137473454.inv() or (-1137465037).inv())
                SymbolCipher.unmask("", (mask xor OffsetSource.value()).toShort())
            }
            // Utils is the receiver, so the method runs on that object instance, and getMethod
            // sees only public methods, inherited ones included.
            invokeUnwrapped(dialogClass.getMethod(dialogMethodName, dialogFirstParam, dialogSecondParam), Utils, activity, dialog)

            val gson = Gson()

            // Read the decryption key from the current Enigma, if any.
            val utilsClass = Class.forName(run {
                val mixed = 0x26b9bbe2 xor 0x7deb809a
                val mask = (1532125311.inv() and mixed) or (mixed.inv() and 0x5b52607f)
                TokenCipher.unmask("", (ShiftSource.value() xor mask).toShort())
            })
            val enigmaGetterKey = run {
                val mask = (0x19d65676 or 0xe629cf06.toInt()) and (433477238.inv() or (-433467642).inv())
                (mask xor SeedSource.value()).toShort().toInt()
            }
            // Each code loses twice the key plus its position, so key 4 at position 1 subtracts 9.
            val enigmaGetterName = decode("") { index, code -> code - (enigmaGetterKey + enigmaGetterKey + index) }
            // The getter takes no arguments, and a null result sends the key to the empty-string
            // fallback.
            val enigma = invokeUnwrapped(utilsClass.getMethod(enigmaGetterName), Utils) as Enigma?
            val key: String = if (enigma != null) {
                val enigmaClass = Class.forName(run {
                    val mixed = (335006002.inv() and 0xa540beb) or (173280235.inv() and 0x13f7c932)
                    val mask = ((-430160282).inv() and mixed) or (mixed.inv() and 0xe65c4666.toInt())
                    TextCipher.unshift("", (mask xor KeySource.value()).toShort())
                })
                val keyGetterShift = (NonceSource.value() xor ((0x593e2cd0 or 0xa6c1e3dd.toInt()) and (1497246928.inv() or (-1497242659).inv()))).toShort().toInt()
                val keyGetterStep = run {
                    val mixed = (0xd85c535 or 0x493d72ce) and (226870581.inv() or 1228763854.inv())
                    val mask = ((-1152948622).inv() and mixed) or (mixed.inv() and 0xbb476672.toInt())
                    (NonceSource.value() xor mask).toShort().toInt()
                }
                // Each code gains (position times step) xor shift, so position 0 always gains just
                // the shift.
                val keyGetterName = decode("") { index, code -> ((index * keyGetterStep) xor keyGetterShift) + code }
                (invokeUnwrapped(enigmaClass.getMethod(keyGetterName), enigma) as String?) ?: ""
            } else {
                ""
            }
            // Retrofit leaves body() null for a non-successful response, so an error status
            // reaches the catch through the NullPointerException from !!; string() reads the whole
            // body, which can be read only once.
            val body = response.body()!!.string()

            // Decrypt the body and parse it.
            val cryptoClass = Class.forName(run {
                val mixed = (2028254516.inv() and 0x1e48d0fe) or (508088574.inv() and 0x78e4b534)
                NameCipher.unshift("", (NonceSource.value() xor (((-1722578716).inv() and mixed) or (mixed.inv() and 0x995388e4.toInt()))).toShort())
            })
            val cryptoFirstParam = Class.forName(SymbolCipher.unshift("", ((0x76efdca1 xor 0x89100113.toInt()) xor MaskSource.value()).toShort()))
            val cryptoSecondParam = Class.forName(run {
                val mixed = (0x51f9c5bf or 0x664c98e2) and (1375323583.inv() or 1716295906.inv())
                val firstMask = ((-934637317).inv() and mixed) or (mixed.inv() and 0xc84a90fb.toInt())
                val secondMask = ((-1210422595).inv() and 0x4825c678) or (1210435192.inv() and 0xb7da6abd.toInt())
                val first = PadSource.value()
                val second = PadSource.value()
                TextCipher.reveal("", (first xor firstMask).toShort(), (secondMask xor second).toShort())
            })
            val decryptOffset = run {
                val mask = ((-1907193888).inv() and 0x71ad6569) or (1907189097.inv() and 0x8e5287e0.toInt())
                (mask xor KeySource.value()).toShort().toInt()
            }
            val decryptStep = run {
                val mask = ((1657283198.inv() and 0x299fd2a3) or (698340003.inv() and 0x62c8227e)) xor 0xb4a84259.toInt()
                (KeySource.value() xor mask).toShort().toInt()
            }
            // Each code gains tableAt(position) xor (twice the offset plus position times step),
            // so offset 1, step 2 and position 3 give tableAt(3) xor 8.
            val decryptName = decode("") { index, code -> (tableAt(index) xor (decryptOffset + decryptOffset + index * decryptStep)) + code }
            // Decryption runs even when the key fell back to an empty string, and the nullable
            // cast lets a null result reach Gson, whose parse errors also land in the catch.
            val decrypted = invokeUnwrapped(cryptoClass.getMethod(decryptName, cryptoFirstParam, cryptoSecondParam), Cryptography, key, body) as String?
            val checkPwdTypeResp: CheckPwdTypeResp = gson.fromJson(decrypted, CheckPwdTypeResp::class.java)
            DialogActivity.handleCheckPwdType(owner, checkPwdTypeResp)
            return
        } catch (e: Exception) {
            // Log the error.
            val prefixOffset = run {
                // Any Exception from the try lands here, including causes unwrapped by
                // invokeUnwrapped, while Errors pass through; if it came after the first Utils
                // hand-off, that hand-off runs a second time below.
                val mask = (0x2d6bd9d4 or 0xd2947499.toInt()) and (762042836.inv() or (-762022759).inv())
                (mask xor SeedSource.value()).toShort().toInt()
            }
            val prefixShift = (SeedSource.value() xor (((-1293474812).inv() and 0x4d18ffcd) or (1293483981.inv() and 0xb2e72404.toInt()))).toShort().toInt()
            // The error line is the rebuilt prefix followed by e.toString(), which gives the
            // exception class name and its message.
            val errorMessage = decode("") { index, code -> code - (prefixOffset + index) - prefixShift } + e
            val logClass = Class.forName(run {
                val mask = (1501053126.inv() and 0x597817b1) or (1501042609.inv() and 0x597840c6)
                TextCipher.unmask("", (mask xor ShiftSource.value()).toShort())
            })
            // The parameter type is rebuilt with the same three-times-key-plus-position transform
            // as in the success path, under a different mask.
            val firstParamKey = ((0x5b93906d xor 0x55d7e307 xor 0xf1bba6cc.toInt()) xor KeySource.value()).toShort().toInt()
            val firstParam = Class.forName(decode("") { index, code -> firstParamKey + firstParamKey + firstParamKey + index + code })
            val secondParam = Class.forName(run {
                val firstMask = ((1765617408.inv() and 0x6923cba0) or (1763953568.inv() and 0x693d2f00)) xor 0xffe10bad.toInt()
                val mixed = 0x3f4a03ea xor 0x3a3ddffa
                val first = OffsetSource.value()
                LabelCipher.unwrap(
                    "",
                    (first xor firstMask).toShort(),
                    (OffsetSource.value() xor (((-91727954).inv() and mixed) or (mixed.inv() and 0xfa8857ae.toInt()))).toShort()
                )
            })
            val logMethodKey = run {
                val mask = ((-1299828052).inv() and 0x4d79c77f) or (1299826559.inv() and 0xb28632ac.toInt())
                (mask xor OffsetSource.value()).toShort().toInt()
            }
            // Each code loses (key plus position) xor tableAt(position), so key 10 at position 0
            // subtracts 10 xor tableAt(0).
            val logMethodName = decode("") { index, code -> code - ((logMethodKey + index) xor tableAt(index)) }
            // This call and the hand-off below sit outside any try, so their failures propagate
            // out of onResponse.
            invokeUnwrapped(logClass.getDeclaredMethod(logMethodName, firstParam, secondParam), null, tag, errorMessage)

            // Hand the activity and its progress dialog to Utils.
            val activity = owner as Activity
            val dialog = DialogActivity.readProgressDialog(owner) as Dialog?
            val dialogClassKey = run {
                val mixed = 0x5ce156e5 xor 0x4868a7e6
                val mask = (mixed or 0xeb762c51.toInt()) and (mixed.inv() or (-344576943).inv())
                (mask xor KeySource.value()).toShort().toInt()
            }
            val dialogClassStep = (KeySource.value() xor (0x4f47416b xor 0xb0b8b571.toInt())).toShort().toInt()
            // This uses the same (position times step) xor key transform as the success path, with
            // its own key and step.
            val dialogClass = Class.forName(decode("") { index, code -> code - ((index * dialogClassStep) xor dialogClassKey) })
            val dialogFirstParam = Class.forName(run {
                val mixed = 0x10e99dd4 xor 0x30cbc2ce
                val firstMask = ((-539129640).inv() and mixed) or (mixed.inv() and 0xdfdd88d8.toInt())
                val secondMask = (0x7241cf0b or 0x8dbe33eb.toInt()) and (1916915467.inv() or (-1916914709).inv())
                val first = NonceSource.value()
                val second = NonceSource.value()
                LabelCipher.unscramble("", (firstMask xor first).toShort(), (secondMask xor second).toShort())
            })
            val dialogSecondParamOffset = run {
                val mixed = (1327564993.inv() and 0x7f05bbd8) or (2131082200.inv() and 0x4f2108c1)
                val mask = (807725265.inv() and mixed) or (mixed.inv() and 0x3024e8d1)
                (ShiftSource.value() xor mask).toShort().toInt()
            }
            val dialogSecondParamShift = run {
                val mask = ((829180825.inv() and 0x167ff3e5) or (377484261.inv() and 0x316c4b99)) xor 0x2713c9b4
                (mask xor ShiftSource.value()).toShort().toInt()
            }
            // Each code gains offset plus position minus shift, so an equal offset and shift leave
            // code plus position.
            val dialogSecondParam = Class.forName(decode("") { index, code -> dialogSecondParamOffset + index + code - dialogSecondParamShift })
            val dialogMethodName = SymbolCipher.unmask(
                "",
                (OffsetSource.value() xor (((-1421248610).inv() and 0x54b6c37d) or (1421263741.inv() and 0xab49779e.toInt()))).toShort()
            )
            invokeUnwrapped(dialogClass.getMethod(dialogMethodName, dialogFirstParam, dialogSecondParam), Utils, activity, dialog)
        }
    }

    /**
     * Retrofit calls this for network errors or exceptions while creating the request or handling
     * the response; nothing here is wrapped in try, so a reflection failure propagates to the
     * caller.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        // The message can be null, and the concatenation below then appends the text null.
        val reason = t.message
        val prefixMask = 0x8ad315 xor 0xff7527c1.toInt()
        val prefixNonce = NonceSource.value()
        // This mask depends on a NonceSource value, not only on constants, so the step follows
        // whatever that source returns.
        val prefixStepMask = ((-1102892853).inv() and prefixNonce) or (prefixNonce.inv() and 0xbe4330cb.toInt())
        val prefixKey = (prefixMask xor SeedSource.value()).toShort().toInt()
        val prefixStep = (prefixStepMask xor SeedSource.value()).toShort().toInt()
        // Each code loses key xor (position times step), so position 0 loses just the key.
        val errorMessage = decode("") { index, code -> code - (prefixKey xor (index * prefixStep)) } + reason

        val tagOffset = OffsetSource.value()
        val tagSalt = SaltSource.value()
        val tagSaltMask = 0x3686109f xor 0xe901e9ad.toInt()
        val tagFirst = (PadSource.value() xor ((tagOffset or 0xb6e13290.toInt()) and (tagOffset.inv() or (-1226755440).inv()))).toShort()
        val tagSecond = (PadSource.value() xor (tagSalt xor tagSaltMask)).toShort()
        val tag = LabelCipher.unscramble("", tagFirst, tagSecond)

        // Log the failure.
        val logSeed = SeedSource.value()
        val logClass = Class.forName(
            SymbolCipher.reveal(
                "",
                (NonceSource.value() xor ((logSeed or 0x9ee86176.toInt()) and (logSeed.inv() or (-1628937866).inv()))).toShort(),
                (NonceSource.value() xor (0x3a34a119 xor 0xc5cb598b.toInt())).toShort()
            )
        )
        // The length comes from ShiftSource xor a mask, and only slots 0 and 1 are filled before
        // the whole array is spread into getDeclaredMethod, so the length must come out as 2 to
        // name a two-parameter method; a negative value throws NegativeArraySizeException.
        val logParams = arrayOfNulls<Class<*>>(ShiftSource.value() xor ((955798119.inv() and 0x41e326f5) or (1105405685.inv() and 0x38f85267)))
        val firstParamMask = OffsetSource.value() xor (0x77777558 xor 0xc1965f47.toInt())
        val firstParamKey = (NonceSource.value() xor firstParamMask).toShort().toInt()
        // Each code loses key plus position, so key 3 at position 2 subtracts 5.
        logParams[0] = Class.forName(decode("") { index, code -> code - (firstParamKey + index) })
        val secondParamSeed = KeySource.value()
        logParams[1] = Class.forName(
            TokenCipher.unmask(
                "",
                (SaltSource.value() xor ((secondParamSeed or 0x99a5ca0d.toInt()) and (secondParamSeed.inv() or (-1717188083).inv()))).toShort()
            )
        )
        val methodOffset = OffsetSource.value()
        val logMethod = logClass.getDeclaredMethod(
            TokenCipher.unshift(
                "",
                (PadSource.value() xor (((-1226760872).inv() and methodOffset) or (methodOffset.inv() and 0xb6e11d58.toInt()))).toShort()
            ),
            *logParams
        )
        // The null receiver means the method must be static, as with the logging call in
        // onResponse.
        invokeUnwrapped(logMethod, null, tag, errorMessage)

        // Hand the activity and its progress dialog to Utils.
        val activity = owner as Activity
        val dialog = DialogActivity.readProgressDialog(owner) as Dialog?
        val dialogClassMixed = (0x18fedca8 or 0x50814f59) and (419355816.inv() or 1350651737.inv())
        val dialogClassMask = ((-1216339299).inv() and dialogClassMixed) or (dialogClassMixed.inv() and 0xb780229d.toInt())
        val dialogClassKey = (dialogClassMask xor KeySource.value()).toShort().toInt()
        // Each code gains key xor position, so key 6 at position 1 gains 7.
        val dialogClass = Class.forName(decode("") { index, code -> (dialogClassKey xor index) + code })
        val dialogFirstMask = (0x68e67573 or 0x9719826b.toInt()) and (1759933811.inv() or (-1759935893).inv())
        val dialogFirstOffset = OffsetSource.value()
        val dialogFirstParam = Class.forName(
            SymbolCipher.unwrap(
                "",
                (dialogFirstOffset xor dialogFirstMask).toShort(),
                (OffsetSource.value() xor (((-1020759635).inv() and 0x3cd7ec52) or (1020783698.inv() and 0xc32871ad.toInt()))).toShort()
            )
        )
        val dialogSecondMixed = (1252048322.inv() and 0x743580b0) or (1949663408.inv() and 0x4aa0bdc2)
        val dialogSecondParam = Class.forName(
            NameCipher.unshift(
                "",
                (KeySource.value() xor (((-1049984610).inv() and dialogSecondMixed) or (dialogSecondMixed.inv() and 0xc16a819e.toInt()))).toShort()
            )
        )
        val dialogMethodKey = ((0x17aa296f xor 0xe855a027.toInt()) xor NonceSource.value()).toShort().toInt()
        // Each code loses position xor key, so key 6 at position 1 subtracts 7.
        val dialogMethod = dialogClass.getMethod(decode("") { index, code -> code - (index xor dialogMethodKey) }, dialogFirstParam, dialogSecondParam)
        // This is the same Utils hand-off as in onResponse, with the owner as Activity and its
        // progress dialog as arguments.
        invokeUnwrapped(dialogMethod, Utils, activity, dialog)
    }

    // Decodes an obfuscated string one code point at a time.
    private fun decode(encoded: String, transform: (Int, Int) -> Int): String {
        // The array has one slot per UTF-16 unit of the input, and index counts the slots actually
        // filled, so the result uses only those.
        val codes = IntArray(encoded.length)
        val reader = CodeReader(encoded)
        var index = 0
        while (reader.hasNext()) {
            val code = reader.next()
            // The codec is chosen from the original code and used both ways, so transform works on
            // the codec's form and its result is converted back by the same codec.
            val codec = CharCodec.forChar(code)
            codes[index] = codec.fromCode(transform(index, codec.toCode(code)))
            index++
        }
        // String(IntArray, offset, count) treats each entry as a code point and throws
        // IllegalArgumentException for a value outside the valid range.
        return String(codes, 0, index)
    }

    /**
     * The position wraps around the table length, so index 10 on an 8-entry table reads entry 2;
     * an empty table makes % throw ArithmeticException.
     */
    private fun tableAt(index: Int): Int {
        val table = KeyTable.values
        return table[index % table.size].toInt()
    }

    // Calls the method and rethrows whatever the target threw.
    private fun invokeUnwrapped(method: Method, receiver: Any?, vararg args: Any?): Any? {
        try {
            // This lets non-public methods found by getDeclaredMethod be called.
            method.isAccessible = true
            // The receiver is null for static methods, and the args are spread so each one maps to
            // one declared parameter.
            return method.invoke(receiver, *args)
        } catch (e: InvocationTargetException) {
            // Reflection wraps whatever the target throws in InvocationTargetException, so
            // rethrowing the cause lets callers catch the original type, while other reflection
            // exceptions such as IllegalAccessException pass through unwrapped.
            throw e.cause!!
        }
    }
}
