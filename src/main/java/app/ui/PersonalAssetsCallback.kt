/*
 * Handles the personal-assets API response for a PersonalAssetsActivity. onSuccessful casts the
 * response and passes it to a one-parameter method found reflectively on this callback.
 * onPersonalAssets reads a Boolean from the User object; only when it is true does it call a
 * no-argument getter on the response and hand the PersonalAssets result to the activity. onFail
 * clears the activity's assets with null. afterRefreshToken passes this callback to a reflectively
 * found method on FamilyAPI. Class and method names are rebuilt at run time from keyed strings.
 */
package app.ui

import android.app.Activity
import retrofit2.Callback
import tw.com.eldevan.www.familymark.api.NewCommonCallback
import tw.com.eldevan.www.familymark.api.family.BaseResponse
import tw.com.eldevan.www.familymark.api.family.FamilyAPI
import tw.com.eldevan.www.familymark.api.family.response.newresponse.GetPersonalAssetsResp
import tw.com.eldevan.www.familymark.api.family.response.newresponse.PersonalAssets
import tw.com.eldevan.www.familymark.util.User
import java.lang.reflect.InvocationTargetException

/**
 * The three Boolean flags go to NewCommonCallback unchanged, and their meaning is defined there.
 */
class PersonalAssetsCallback(private val presenter: PersonalAssetsActivity) : NewCommonCallback<BaseResponse>(presenter as Activity,
    false,
    true, false) {

    override fun onSuccessful(response: BaseResponse) {
        // Throws ClassCastException when the base response is not a GetPersonalAssetsResp.
        val resp = response as GetPersonalAssetsResp
        val seed1 = MersenneRandom.nextInt()
        val mask1 = 0x7148c7a5 xor 0xaecf2ee2.toInt()
        val key1 = (mask1.inv() and seed1) or (seed1.inv() and mask1)
        val seed2 = EntropySource.nextInt()
        val clazz = Class.forName(CryptoUtils.decryptStringC("",
            ((seed2 or key1) and (seed2.inv() or key1.inv())).toShort()))
        val seed3 = SeedGenerator.nextInt()
        // The parameter type is also loaded by a decoded name, so getMethod matches only a method
        // whose single parameter has exactly that class.
        val paramTypes = arrayOf<Class<*>>(Class.forName(AssetExtractor.decodeStringShifted("",
            (MersenneRandom.nextInt() xor ((seed3 or 0x6af79bfa) and (seed3.inv() or 1794612218.inv()))).toShort())))
        val args = arrayOf<Any?>(resp)
        val mask2 = SeedGenerator2.nextInt2() xor (0x4a93d254 xor 0x2cc9dde4)
        val seed4 = KeySource.nextInt()
        val mask3 = ((-290543443).inv() and 0x684a14b8) or (1749685432.inv() and 0xeeaea8ad.toInt())
        val key2 = (mask3.inv() and seed4) or (seed4.inv() and mask3)
        val seed5 = SecondarySeedSource.nextInt()
        val seed6 = SecondarySeedSource.nextInt()
        val method = clazz.getMethod(ArchiveWriter.decodeStringMixed("",
            ((seed5 or mask2) and (seed5.inv() or mask2.inv())).toShort(),
            ((seed6 or key2) and (seed6.inv() or key2.inv())).toShort()), *paramTypes)
        try {
            method.isAccessible = true
            // Invokes the method on this callback with the cast response as its only argument.
            method.invoke(this, *args)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }

    fun onPersonalAssets(resp: GetPersonalAssetsResp) {
        val user = User
        val mask1 = ((0x73e7ce5a or 0x3d42d29b) and (1944571482.inv() or 1027789467.inv())) xor 0xb15aa208.toInt()
        val mask2 = 0x766fa19f xor 0x89906462.toInt()
        val seed1 = SecondarySeedSource.nextInt()
        val base = ((mask1.inv() and seed1) or (seed1.inv() and mask1)).toShort().toInt()
        val seed2 = SecondarySeedSource.nextInt()
        val step = ((seed2 or mask2) and (seed2.inv() or mask2.inv())).toShort().toInt()
        // Decode the user class name
        val classCodes = IntArray("".length)
        val classCursor = StringCursor("")
        var classIndex = 0
        while (classCursor.hasNext()) {
            val ch = classCursor.nextChar()
            val codec = CodecStrategy.forCode(ch)
            val value = codec.encode(ch)
            val offset = classIndex * step
            // Each code is the encoded character minus (index*step) XOR base. Example: base 2,
            // step 3, index 1 gives 3 xor 2 = 1, so an encoded 100 becomes 99.
            classCodes[classIndex] = codec.decode(value - ((offset or base) and (offset.inv() or base.inv())))
            // (i and 1) + (i or 1) equals i + 1, so the index advances by one per character.
            classIndex = (classIndex and 1) + (classIndex or 1)
        }
        val userClass = Class.forName(String(classCodes, 0, classIndex))
        val paramTypes = arrayOf<Class<*>>()
        val args = arrayOf<Any?>()
        val seed3 = MersenneRandom.nextInt()
        val mask3 = (0x197bd0ac or 0xc6fc6b5f.toInt()) and (427544748.inv() or (-956535969).inv())
        val nameBase = (SeedSource.getSeedInt() xor (((-1685930109).inv() and 0x647d1e2e) or (1685921326.inv() and 0x9b82bf83.toInt()))).toShort().toInt()
        val nameShift = (SeedSource.getSeedInt() xor ((seed3 or mask3) and (seed3.inv() or mask3.inv()))).toShort().toInt()
        // Decode the name of the user state check
        val nameCodes = IntArray("".length)
        val nameCursor = StringCursor("")
        var nameIndex = 0
        while (nameCursor.hasNext()) {
            val ch = nameCursor.nextChar()
            val codec = CodecStrategy.forCode(ch)
            // (nameBase and nameIndex) + (nameBase or nameIndex) equals nameBase + nameIndex, so
            // sum starts at the encoded value minus that total.
            var sum = codec.encode(ch) - ((nameBase and nameIndex) + (nameBase or nameIndex))
            var carry = nameShift
            // The carry loop adds nameShift to sum with XOR and shifted AND. Example: encoded
            // value 50, nameBase 10, index 0 and shift 3 give 50 - 10 + 3 = 43.
            while (carry != 0) {
                val partial = sum xor carry
                carry = (sum and carry) shl 1
                sum = partial
            }
            nameCodes[nameIndex] = codec.decode(sum)
            nameIndex++
        }
        val method = userClass.getMethod(String(nameCodes, 0, nameIndex), *paramTypes)
        val result = try {
            method.isAccessible = true
            // The method is called on the User object with no arguments, and the cast below throws
            // unless the result is a Boolean.
            method.invoke(user, *args)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // When the check is false, the activity is left untouched and receives nothing.
        if (result as Boolean) {
            val activity = this.presenter
            val mask4 = 0x6196a06c xor 0x4a9adda4
            val mask5 = ((-722211651).inv() and mask4) or (mask4.inv() and 0xd4f3ecbd.toInt())
            val mask6 = ((-1704475242).inv() and 0x65987f00) or (1704492800.inv() and 0x9a67c596.toInt())
            val seed4 = SeedGenerator.nextInt()
            val respBase = ((seed4 or mask5) and (seed4.inv() or mask5.inv())).toShort().toInt()
            val seed5 = SeedGenerator.nextInt()
            val respOffset = ((seed5 or mask6) and (seed5.inv() or mask6.inv())).toShort().toInt()
            // Decode the response class name
            val respCodes = IntArray("".length)
            val respCursor = StringCursor("")
            var respIndex = 0
            while (respCursor.hasNext()) {
                val ch = respCursor.nextChar()
                val codec = CodecStrategy.forCode(ch)
                val value = codec.encode(ch)
                // The carry loop computes respBase + respIndex, so each code is respBase + index +
                // encoded value - respOffset.
                var sum = respBase
                var carry = respIndex
                while (carry != 0) {
                    val partial = sum xor carry
                    carry = (sum and carry) shl 1
                    sum = partial
                }
                respCodes[respIndex] = codec.decode(sum + value - respOffset)
                respIndex = (respIndex and 1) + (respIndex or 1)
            }
            val respClass = Class.forName(String(respCodes, 0, respIndex))
            val getterParamTypes = arrayOf<Class<*>>()
            val getterArgs = arrayOf<Any?>()
            val mask7 = ((-736783241).inv() and 0x2bea5091) or (736776337.inv() and 0xd4159477.toInt())
            val seed6 = SecondarySeedSource.nextInt()
            val getter = respClass.getMethod(ReflectiveLoader.decodeBasic("",
                ((mask7.inv() and seed6) or (seed6.inv() and mask7)).toShort()), *getterParamTypes)
            val assets = try {
                getter.isAccessible = true
                getter.invoke(resp, *getterArgs)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // The getter's result may be null, and the nullable cast passes null straight to the
            // activity.
            PersonalAssetsActivity.setPersonalAssets(activity, assets as PersonalAssets?)
        }
    }

    override fun onFail(result: NewCommonCallback.ApiError) {
        // On any API error the activity's assets are reset to null, the same value a null getter
        // result passes on success.
        PersonalAssetsActivity.setPersonalAssets(presenter, null)
    }

    override fun afterRefreshToken() {
        val api = FamilyAPI
        @Suppress("UNCHECKED_CAST")
        val callback = this as Callback<GetPersonalAssetsResp>
        val seed1 = SeedGenerator.nextInt()
        val mask1 = (0x5210d5db or 0xc718e518.toInt()) and (1376835035.inv() or (-954669800).inv())
        val key1 = (mask1.inv() and seed1) or (seed1.inv() and mask1)
        val seed2 = EntropySource.nextInt()
        val clazz = Class.forName(CryptoUtils.decryptStringB("",
            ((key1.inv() and seed2) or (seed2.inv() and key1)).toShort(),
            (EntropySource.nextInt() xor (((0x3a3fc11a or 0x58e83851) and (977256730.inv() or 1491613777.inv())) xor 0x9d283982.toInt())).toShort()))
        val mask2 = KeySource.nextInt() xor 0x86e4b569.toInt()
        // The parameter class is loaded by a decoded name, so the lookup matches a one-parameter
        // method with exactly that type.
        val paramTypes = arrayOf<Class<*>>(Class.forName(AssetExtractor.decodeStringScaled("",
            (SeedSource.getSeedInt() xor mask2).toShort(),
            (SeedSource.getSeedInt() xor (((74853439.inv() and 0x47039b22) or (1191418658.inv() and 0x4762c3f)) xor 0xbc8a4650.toInt())).toShort())))
        val args = arrayOf<Any?>(callback)
        val seed3 = SeedGenerator2.nextInt2()
        val mask3 = (760816245.inv() and 0x4b033cbe) or (1258503358.inv() and 0x2d592275)
        val key2 = (mask3.inv() and seed3) or (seed3.inv() and mask3)
        val seed4 = SeedSource.getSeedInt()
        val method = clazz.getMethod(AppUtils.decodeKeyed("",
            ((seed4 or key2) and (seed4.inv() or key2.inv())).toShort()), *paramTypes)
        try {
            method.isAccessible = true
            // Invokes the decoded method on the FamilyAPI object with this callback as its only
            // argument.
            method.invoke(api, *args)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }
}
