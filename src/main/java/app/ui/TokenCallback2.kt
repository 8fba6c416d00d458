/*
 * Handles the result of an OAuth token request for StartupActivity, finding most of the classes
 * and methods it calls by reflection from encoded names and calling them through invokeUnwrapped.
 * A successful response goes to a reflectively found method, along with this callback.
 * handleTokenResponse pulls the token and its string value out of the response, passes them to
 * Utils, sets a flag on FamilyAPI with true and then calls StartupActivity.proceed; if either
 * value is null it reports MemberError instead. onFail uses retried to choose between handing this
 * callback to a FamilyAPI method once and, on a later failure, calling two Utils methods with a
 * text, the activity and its dialog.
 */
package app.ui

import android.app.Activity
import android.app.Dialog
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import retrofit2.Callback
import tw.com.eldevan.www.familymark.api.NewCommonCallback
import tw.com.eldevan.www.familymark.api.family.FamilyAPI
import tw.com.eldevan.www.familymark.api.family.response.newresponse.OauthToken
import tw.com.eldevan.www.familymark.api.family.response.newresponse.OauthTokenResp
import tw.com.eldevan.www.familymark.util.Utils

class TokenCallback2 internal constructor(
    internal val activityHolder: StartupActivity
) : NewCommonCallback<OauthTokenResp>() {

    /**
     * Set only in the first onFail and never cleared here, so one instance takes the FamilyAPI
     * branch at most once; each later failure goes to the Utils branch.
     */
    private var retried: Boolean = false

    override fun onSuccessful(response: OauthTokenResp) {
        // Each key is a 32-bit xor cut to 16 bits and sign-extended: an xor result of 0x18001
        // becomes 0x8001 as a Short, which is -32767 as an Int.
        val baseKey = (KeyBase.get() xor -10933).toShort().toInt()
        val stepKey = (KeyBase.get() xor -21570).toShort().toInt()
        val targetClass = Class.forName(decodeCodePoints("") { index, value -> value + ((index * stepKey) xor baseKey) })
        val parameterTypes = arrayOfNulls<Class<*>>(1)
        parameterTypes[0] = Class.forName(StringCipher.decode("", (KeyOffset.get() xor 24222).toShort()))
        val nameKey = KeyBase.get() xor 0x95085667.toInt()
        // Invoke needs a receiver that is an instance of the resolved class, or it throws
        // IllegalArgumentException. Here the receiver is this callback and the only argument is
        // the response.
        val method = targetClass.getMethod(NameCipher.decode("", (KeyStep.get() xor nameKey).toShort()), *parameterTypes)
        invokeUnwrapped(method, this, response)
    }

    fun handleTokenResponse(response: OauthTokenResp) {
        val classKey = KeyOffset.get() xor 0x791b2a9f
        val firstClassKey = (KeySalt.get() xor 21117).toShort()
        val secondClassKey = (KeySalt.get() xor classKey).toShort()
        val respClass = Class.forName(StringCipher.decodeTwoKeys("", firstClassKey, secondClassKey))
        val tokenGetter = respClass.getMethod(TextCipher.decode("", (KeySeed.get() xor -17540).toShort()))
        // If the getter returns null, handled stays false and control falls through to the
        // MemberError branch.
        val token = invokeUnwrapped(tokenGetter, response) as OauthToken?
        var handled = false
        if (token != null) {
            val tokenClass = Class.forName(
                PairCipher.decode("", (KeyShift.get() xor -32707).toShort(), (KeyShift.get() xor -22689).toShort())
            )
            val valueGetter = tokenClass.getMethod(LabelCipher.decode("", (KeyOffset.get() xor 26296).toShort()))
            // A null value takes the same failure path as a null token.
            val tokenValue = invokeUnwrapped(valueGetter, token) as String?
            if (tokenValue != null) {
                val activity = activityHolder
                val tokenKey = StringCipher.decodeText("", (KeyOffset.get() xor 3693).toShort())
                val utilsOffset = (KeyOffset.get() xor 7875).toShort().toInt()
                val utilsStep = (KeyOffset.get() xor 31311).toShort().toInt()
                // Each character's offset comes from KeyTable, cycled by index modulo its size and
                // xored with index * utilsStep + utilsOffset.
                val utilsClass = Class.forName(decodeCodePoints("") { index, value ->
                    val tableKey = KeyTable.values[index % KeyTable.values.size].toInt()
                    value - (tableKey xor (index * utilsStep + utilsOffset))
                })
                val saveParameterTypes = arrayOfNulls<Class<*>>(2)
                saveParameterTypes[0] = Class.forName(StringCipher.decodeName("", (KeyMask.get() xor -19262).toShort()))
                val secondOffset = (KeyOffset.get() xor 30826).toShort().toInt()
                val secondStep = (KeyOffset.get() xor 7546).toShort().toInt()
                saveParameterTypes[1] = Class.forName(decodeCodePoints("") { index, value ->
                    value - ((index * secondStep) xor secondOffset)
                })
                val saveMethod = utilsClass.getMethod(
                    PairCipher.decodeTwoKeys("", (KeyOffset.get() xor 3509).toShort(), (KeyOffset.get() xor 13535).toShort()),
                    *saveParameterTypes
                )
                // Utils is the receiver. The arguments are the decoded key text and the token
                // value, in the order of saveParameterTypes.
                invokeUnwrapped(saveMethod, Utils, tokenKey, tokenValue)

                val apiOffset = (KeyMask.get() xor -8989).toShort().toInt()
                val apiShift = (KeyMask.get() xor -1139).toShort().toInt()
                val apiClass = Class.forName(decodeCodePoints("") { index, value -> apiOffset + index + value - apiShift })
                val flagKey = (KeyStep.get() xor -15400).toShort().toInt()
                val flagMethod = apiClass.getMethod(
                    decodeCodePoints("") { index, value -> value - (flagKey + index) },
                    Boolean::class.javaPrimitiveType
                )
                // The token is stored before this flag call, and the flag is set before proceed
                // runs.
                invokeUnwrapped(flagMethod, FamilyAPI, true)
                StartupActivity.proceed(activity)
                handled = true
            }
        }
        // Reached when the response had no token or no token value. The resolved method is invoked
        // on this, so failClass must be a type this callback belongs to.
        if (!handled) {
            val error: NewCommonCallback.ApiError = NewCommonCallback.ApiError.MemberError
            val failKey = (KeyMask.get() xor -31826).toShort().toInt()
            val failClass = Class.forName(decodeCodePoints("") { index, value -> failKey + failKey + index + value })
            val errorKey = (KeySeed.get() xor -25976).toShort().toInt()
            val errorType = Class.forName(decodeCodePoints("") { index, value -> value - (errorKey + errorKey + index) })
            val failMethod = failClass.getMethod(LabelCipher.decodeName("", (KeySeed.get() xor -4885).toShort()), errorType)
            invokeUnwrapped(failMethod, this, error)
        }
    }

    override fun onFail(failReason: NewCommonCallback.ApiError) {
        // True only after an earlier failure on this instance.
        if (this.retried) {
            val textOffset = (KeyShift.get() xor -12941).toShort().toInt()
            val textShift = (KeyShift.get() xor -6005).toShort().toInt()
            val alertText = decodeCodePoints("") { index, value -> value - (textOffset + index) - textShift }
            val utilsClass = Class.forName(LabelCipher.decode("", (KeyStep.get() xor -22847).toShort()))
            val alertParameterTypes = arrayOfNulls<Class<*>>(KeyBase.get() xor 0x6af7b65c)
            val saltKey = KeySalt.get() xor 0xdf87c60f.toInt()
            val typeKey = (KeySeed.get() xor saltKey).toShort().toInt()
            alertParameterTypes[0] = Class.forName(decodeCodePoints("") { index, value ->
                typeKey + typeKey + typeKey + index + value
            })
            val offsetBase = KeyOffset.get()
            val stepBase = KeyStep.get() xor 0x41bcbb89
            val tableOffset = (KeyOffset.get() xor (offsetBase xor 0x791b3f93)).toShort().toInt()
            val tableStep = (KeyOffset.get() xor stepBase).toShort().toInt()
            alertParameterTypes[1] = Class.forName(decodeCodePoints("") { index, value ->
                val tableKey = KeyTable.values[index % KeyTable.values.size].toInt()
                value - ((index * tableStep + tableOffset) xor tableKey)
            })
            val nameKey = KeySeed.get() xor 0xb6e15215.toInt()
            val alertMethod = utilsClass.getMethod(StringCipher.decodeName("", (KeyStep.get() xor nameKey).toShort()), *alertParameterTypes)
            // The second argument is always an empty string.
            invokeUnwrapped(alertMethod, Utils, alertText, "")

            val activity: Activity = activityHolder
            // The result is cast to a nullable Dialog, so a missing dialog is passed on as null
            // rather than failing here.
            val dialog = StartupActivity.dialogOf(activityHolder) as Dialog?
            val dialogKey = (KeyMask.get() xor -11224).toShort().toInt()
            val dialogStep = (KeyMask.get() xor -896).toShort().toInt()
            val dialogUtilsClass = Class.forName(decodeCodePoints("") { index, value ->
                value - ((index * dialogStep) xor dialogKey)
            })
            val dialogParameterTypes = arrayOfNulls<Class<*>>(2)
            dialogParameterTypes[0] = Class.forName(
                PairCipher.decodeTwoKeys("", (KeyShift.get() xor -6461).toShort(), (KeyShift.get() xor -19130).toShort())
            )
            dialogParameterTypes[1] = Class.forName(
                NameCipher.decodeTwoKeys("", (KeySalt.get() xor 11346).toShort(), (KeySalt.get() xor 3226).toShort())
            )
            val dialogMethod = dialogUtilsClass.getMethod(NameCipher.decodeName("", (KeySeed.get() xor -23337).toShort()), *dialogParameterTypes)
            invokeUnwrapped(dialogMethod, Utils, activity, dialog)
        } else {
            // Set before the request goes out, so a failure reported back through this same
            // callback takes the Utils branch above.
            this.retried = true
            @Suppress("UNCHECKED_CAST")
            val callback = this as Callback<OauthTokenResp>
            val baseKey = KeyBase.get() xor 0x9508319a.toInt()
            val apiClass = Class.forName(TextCipher.decodeName("", (KeyBase.get() xor baseKey).toShort()))
            val padKey = KeyPad.get() xor 0x44817cf1
            val refreshParameterTypes = arrayOfNulls<Class<*>>(1)
            refreshParameterTypes[0] = Class.forName(TextCipher.decodeText("", (KeyMask.get() xor padKey).toShort()))
            val refreshKey = (KeySeed.get() xor -1372).toShort().toInt()
            val refreshMethod = apiClass.getMethod(
                decodeCodePoints("") { index, value -> (index xor refreshKey) + value },
                *refreshParameterTypes
            )
            // This callback is passed back in, so the outcome returns to onSuccessful or onFail on
            // the same instance.
            invokeUnwrapped(refreshMethod, FamilyAPI, callback)
        }
    }

    /**
     * Intentionally does nothing.
     */
    override fun afterRefreshToken() {}

    // Decodes an obfuscated string code point by code point; the lambda maps (position, decoded value) to the output value.
    private inline fun decodeCodePoints(encoded: String, key: (index: Int, value: Int) -> Int): String {
        // Sized to the char count. A code point can take two chars, so index never exceeds this
        // length, and the String constructor below keeps only the first index slots.
        val codePoints = IntArray(encoded.length)
        val reader = CodePointReader(encoded)
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CharCodec.of(codePoint)
            val value = codec.decode(codePoint)
            // The code point is decoded with its own CharCodec, changed by the key lambda, then
            // encoded with the same codec. With a lambda of value - (3 + index), index 2 and
            // decoded value 110, encode(105) is stored.
            codePoints[index] = codec.encode(key(index, value))
            index++
        }
        return String(codePoints, 0, index)
    }

    // Invokes a reflected method and rethrows the original exception instead of the reflection wrapper.
    private fun invokeUnwrapped(method: Method, target: Any?, vararg args: Any?): Any? {
        try {
            // Allows the call even when the resolved method is not accessible from this class.
            method.isAccessible = true
            return method.invoke(target, *args)
        } catch (exc: InvocationTargetException) {
            // Only InvocationTargetException is unwrapped. Other reflection exceptions, such as
            // IllegalAccessException, reach the caller unchanged.
            throw exc.cause!!
        }
    }
}
