/*
 * Handles a member-status response for the home screen by doing each step through reflection.
 * onSuccessful resolves a handler method by a decoded name and invokes it on this callback with
 * the response. The handler reads a status object and then a number from the response, writes a
 * boolean derived from that number to the User object and, unless the activity is destroyed, calls
 * a method on the activity. afterRefreshToken passes this callback to a FamilyAPI method resolved
 * by a decoded name, and onFail does nothing.
 */
package app.ui

import android.app.Activity
import java.lang.reflect.InvocationTargetException
import tw.com.eldevan.www.familymark.api.NewCommonCallback
import tw.com.eldevan.www.familymark.api.family.BaseResponse
import tw.com.eldevan.www.familymark.api.family.FamilyAPI
import tw.com.eldevan.www.familymark.api.family.response.newresponse.BelveRenMemberStatus
import tw.com.eldevan.www.familymark.api.family.response.newresponse.BelveRenMemberStatusResp
import tw.com.eldevan.www.familymark.util.User

/**
 * The activity is kept so the handler can check isDestroyed and invoke a method on it;
 * needFamilyPay is forwarded to NewCommonCallback, with false fixed as the middle argument.
 */
class BelveRenCallback2 internal constructor(
    private val activity: HomeActivity7,
    needFamilyPay: Boolean
): NewCommonCallback<BaseResponse?>(activity as Activity?, false, needFamilyPay) {

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    override fun onSuccessful(resp: BaseResponse?) {
        // A response of another type throws ClassCastException here, while null passes through and
        // becomes the argument of the reflected handler call.
        val d = resp as BelveRenMemberStatusResp?
        val entropy = EntropySource.nextInt() xor 0x44817bdb
        val seed = SeedSource.nextInt()
        val seed2 = SeedSource.nextInt()
        val targetClass = Class.forName(StringCodec.decodeAffine("", (seed xor -11096).toShort(),
            (entropy xor seed2).toShort()))
        val random = RandomSource.nextInt()
        val paramKey = (SeedGenerator.nextInt() xor (random xor -1794616307)).toShort()
        // Decodes the parameter type name character by character
        val paramCodes = IntArray("".length)
        val paramCursor = CharCursor("")
        var paramIndex = 0
        while (paramCursor.hasNext()) {
            val code = paramCursor.next()
            val mapper = CharMapper.forChar(code)
            val value = mapper.toIndex(code)
            val tableKey = KeyTable.KEYS[paramIndex % KeyTable.KEYS.size]
            paramCodes[paramIndex] = mapper.fromIndex(value - ((paramKey + paramIndex) xor tableKey.toInt()))
            paramIndex++
        }
        val paramClass = Class.forName(String(paramCodes, 0, paramIndex))
        val nameMask = KeySource.nextInt() xor -2031834334
        val generatorMask = SeedGenerator.nextInt() xor -1628935035
        val noise = NoiseSource.nextInt()
        // getMethod finds only public methods, and here it needs one whose single parameter has
        // exactly the decoded parameter class.
        val method = targetClass.getMethod(StringDecoder.decodeAffine("", (nameMask xor noise).toShort(),
            (NoiseSource.nextInt() xor generatorMask).toShort()), paramClass)
        try {
            method.isAccessible = true
            // The unwrapped cause is rethrown so the handler's own exception reaches the caller
            // instead of InvocationTargetException; the same pattern follows every reflected call
            // below.
            method.invoke(this, d)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }

    @Throws(Throwable::class)
    fun handleMemberStatus(resp: BelveRenMemberStatusResp) {
        val classKey = (NoiseSource.nextInt() xor -13010).toShort()
        val classOffset = (-19933 xor NoiseSource.nextInt()).toShort()
        val classCodes = IntArray("".length)
        val classCursor = CharCursor("")
        var classIndex = 0
        while (classCursor.hasNext()) {
            val code = classCursor.next()
            val mapper = CharMapper.forChar(code)
            val value = mapper.toIndex(code)
            // The shift added here is classKey + position - classOffset, so it grows by one with
            // each character.
            classCodes[classIndex] = mapper.fromIndex((classKey + classIndex) + value - classOffset)
            classIndex++
        }
        val respClass = Class.forName(String(classCodes, 0, classIndex))
        val statusGetter = respClass.getMethod(TextDecoder.decode("",
            (EntropySource.nextInt() xor -8365).toShort()))
        val r: BelveRenMemberStatus?
        try {
            statusGetter.isAccessible = true
            r = statusGetter.invoke(resp) as BelveRenMemberStatus?
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        if (r != null) {
            val statusKey = (-30335 xor EntropySource.nextInt()).toShort()
            val statusCodes = IntArray("".length)
            val statusCursor = CharCursor("")
            var statusIndex = 0
            while (statusCursor.hasNext()) {
                val code = statusCursor.next()
                val mapper = CharMapper.forChar(code)
                val value = mapper.toIndex(code)
                // The shift is twice statusKey plus the position, added to the index before it is
                // mapped back.
                statusCodes[statusIndex] = mapper.fromIndex((statusKey + statusKey + statusIndex) + value)
                statusIndex++
            }
            val statusClass = Class.forName(String(statusCodes, 0, statusIndex))
            val valueGetter = statusClass.getMethod(StringDecoder.decodeOffset("",
                (SeedSource.nextInt() xor -1913).toShort()))
            val isNormal: Int?
            try {
                valueGetter.isAccessible = true
                isNormal = valueGetter.invoke(r) as Int?
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            if (isNormal != null) {
                val user = User
                // Only the value 1 gives true; any other number, such as 0 or 2, passes false to
                // the setter.
                val enabled = isNormal == 1
                val userKey = (-19202 xor SeedGenerator.nextInt()).toShort()
                val userCodes = IntArray("".length)
                val userCursor = CharCursor("")
                var userIndex = 0
                while (userCursor.hasNext()) {
                    val code = userCursor.next()
                    val mapper = CharMapper.forChar(code)
                    userCodes[userIndex] = mapper.fromIndex((userKey.toInt() xor userIndex) + mapper.toIndex(code))
                    userIndex++
                }
                val userClass = Class.forName(String(userCodes, 0, userIndex))
                val setterKey = (SeedGenerator.nextInt() xor -20253).toShort()
                val setterStep = (SeedGenerator.nextInt() xor -4931).toShort()
                val setterCodes = IntArray("".length)
                val setterCursor = CharCursor("")
                var setterIndex = 0
                while (setterCursor.hasNext()) {
                    val code = setterCursor.next()
                    val mapper = CharMapper.forChar(code)
                    val value = mapper.toIndex(code)
                    // The shift is position times setterStep, XORed with setterKey; at position 2
                    // with a step of 3, the product 6 is XORed with the key.
                    setterCodes[setterIndex] = mapper.fromIndex(((setterIndex * setterStep) xor setterKey.toInt()) + value)
                    setterIndex++
                }
                // The setter must take a primitive boolean, and it is invoked on the User object
                // with the derived flag.
                val setter = userClass.getMethod(String(setterCodes, 0, setterIndex), Boolean::class.java)
                try {
                    setter.isAccessible = true
                    setter.invoke(
                        user,
                        enabled
                    )
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                // Once the activity is destroyed, a late response still updates User but skips the
                // activity call.
                if (!activity.isDestroyed) {
                    val activityClass = Class.forName(NameDecoder.decode("",
                        (RandomSource.nextInt() xor -25996).toShort()))
                    val activityMethod = activityClass.getMethod(TextDecoder.decodeMasked("",
                        (-18594 xor NoiseSource.nextInt()).toShort()))
                    try {
                        activityMethod.isAccessible = true
                        activityMethod.invoke(activity)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                }
            }
        }
    }

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    override fun afterRefreshToken() {
        val api = FamilyAPI
        val apiClass = Class.forName(StringDecoder.decodeKeyed("",
            (10247 xor KeySource.nextInt()).toShort()))
        val noise = NoiseSource.nextInt()
        val callbackKey = (SaltSource.nextInt() xor (noise xor 0x491ea6df)).toShort()
        val callbackClass = Class.forName(StringCodec.decodeOffset("", callbackKey,
            (SaltSource.nextInt() xor 8657).toShort()))
        val salt = SaltSource.nextInt()
        val nameKey = (EntropySource.nextInt() xor (-544735407 xor salt)).toShort()
        val nameCodes = IntArray("".length)
        val nameCursor = CharCursor("")
        var nameIndex = 0
        while (nameCursor.hasNext()) {
            val code = nameCursor.next()
            val mapper = CharMapper.forChar(code)
            val value = mapper.toIndex(code)
            // Each character's index is raised by nameKey plus its position before being mapped
            // back.
            nameCodes[nameIndex] = mapper.fromIndex((nameKey + nameIndex) + value)
            nameIndex++
        }
        val method = apiClass.getMethod(String(nameCodes, 0, nameIndex), callbackClass)
        try {
            method.isAccessible = true
            // This callback instance is the single argument, and its type must match the callback
            // class resolved above for getMethod to succeed.
            method.invoke(api, this)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }

    /**
     * The error is not used.
     */
    override fun onFail(error: NewCommonCallback.ApiError) {
    }
}
