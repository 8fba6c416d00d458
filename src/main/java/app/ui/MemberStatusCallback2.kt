/*
 * Handles member-status API results for an owner that is both an AuthPayloadEncoder and an
 * Activity. Every call into app classes goes through reflection: a class or method name is rebuilt
 * from encoded text, using keys made by xoring constants with seed values. The class is then found
 * with Class.forName or getMethod, and InvocationTargetException is unwrapped. onSuccessful hands
 * the response to a runtime-resolved method on this. onFail loads a page into the owner's WebView
 * and passes the activity and dialog to a Utils method. afterRefreshToken hands this callback to a
 * FamilyAPI method, and onMemberStatus stores a membership flag on User before resuming the
 * owner's flow.
 */
package app.ui

import android.app.Activity
import android.app.Dialog
import android.webkit.WebView
import java.lang.reflect.InvocationTargetException
import retrofit2.Callback
import tw.com.eldevan.www.familymark.api.NewCommonCallback
import tw.com.eldevan.www.familymark.api.family.BaseResponse
import tw.com.eldevan.www.familymark.api.family.FamilyAPI
import tw.com.eldevan.www.familymark.api.family.response.newresponse.BelveRenMemberStatus
import tw.com.eldevan.www.familymark.api.family.response.newresponse.BelveRenMemberStatusResp
import tw.com.eldevan.www.familymark.util.User
import tw.com.eldevan.www.familymark.util.Utils

/**
 * owner must also be an Activity: the superclass gets it cast to Activity?, and onFail casts it to
 * Activity, so any other type fails with ClassCastException.
 */
class MemberStatusCallback2(private val owner: AuthPayloadEncoder) :
    NewCommonCallback<BelveRenMemberStatusResp>(
        owner as Activity?,
        false,
        true,
        false
    ) {
    public override fun onSuccessful(baseResponse: BelveRenMemberStatusResp) {
        val resp = baseResponse as BelveRenMemberStatusResp?
        val classKey = 0x5d7614c8 xor 0xa289b4b1.toInt()
        // The toShort().toInt() step sign-extends the low 16 bits, so the shift lies in
        // -32768..32767; e.g. a low half of 0x8000 gives -32768.
        val classShift = (classKey xor TwistSeed.value()).toShort().toInt()
        // Each character's offset is lowered by classShift plus its position, so the shift grows
        // by one per character.
        val targetClass = Class.forName(decodePoints("") { offset, index -> offset - (classShift + index) })
        val paramKey = 0x4d29938d xor 0xb2d64ee5.toInt()
        val paramTypes = arrayOf<Class<*>?>(
            Class.forName(StringCipher.decode("", (paramKey xor VectorSeed.value()).toShort()))
        )
        val nameKey = EdgeSeed.value() xor 0xdf87cdb8.toInt()
        val nameShift = (nameKey xor VectorSeed.value()).toShort().toInt()
        // nameShift is counted twice, so a character at index 3 with nameShift 5 is lowered by 13.
        val method = targetClass.getMethod(
            decodePoints("") { offset, index -> offset - (nameShift + nameShift + index) },
            *paramTypes
        )
        try {
            method.isAccessible = true
            // resp is passed through unchanged even if null, and this is the receiver.
            method.invoke(this, resp)
        } catch (e: InvocationTargetException) {
            // The cause is rethrown so callers see the target's own exception; a null cause ends
            // in NullPointerException from !!.
            throw e.cause!!
        }
    }

    public override fun onFail(apiError: NewCommonCallback.ApiError) {
        // Look up the owner's web view holder and load the fallback page into it
        val holderKey = PrimeSeed.value() xor 0x86e48178.toInt()
        val holderShift = (holderKey xor AnchorSeed.value()).toShort().toInt()
        // Unlike onSuccessful, the shift is added to each offset rather than subtracted.
        val holderClass = Class.forName(decodePoints("") { offset, index -> holderShift + index + offset })
        val zone = ZoneSeed.value()
        val getterKey = zone xor 0x99a594aa.toInt()
        val getter = holderClass.getMethod(
            NameCipher.decode("", (getterKey xor PrimeSeed.value()).toShort())
        )
        val holder: Any?
        try {
            getter.isAccessible = true
            // The getter takes no arguments and is called on owner; its result must be a non-null
            // WebViewHolder or the cast below throws.
            holder = getter.invoke(owner)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        val webView: WebView = (holder as WebViewHolder).webView
        val urlKey = 0x4e81afa1 xor 0x4fa7e7fe
        // Both Short keys come from EchoSeed xored with different constant mixes, so the URL text
        // depends on that seed value.
        webView.loadUrl(
            LabelCipher.decodeWith(
                "",
                (EchoSeed.value() xor (urlKey xor 0xfed9ef7f.toInt())).toShort(),
                (EchoSeed.value() xor (0x7bf01f65 xor 0x840fb007.toInt())).toShort()
            )
        )

        val utils = Utils
        val activity = owner as Activity
        // dialogOf may yield null, and that null is still passed as the second argument.
        val dialog = AuthPayloadEncoder.dialogOf(owner) as Dialog?
        val utilsKey = (0x1c320c06 xor 0x6016c2ba) xor 0x83db6513.toInt()
        val utilsShift = (utilsKey xor AnchorSeed.value()).toShort().toInt()
        val utilsClass = Class.forName(decodePoints("") { offset, index ->
            val table = ShortKeys.table
            // The mask cycles through ShortKeys.table by index; with four entries, index 5 uses
            // entry 1. An empty table throws ArithmeticException here.
            val mask = table[index % table.size].toInt()
            offset - (mask xor (utilsShift + index))
        })
        // Slot order must match args below: the activity type first, then the dialog type.
        val paramTypes = arrayOfNulls<Class<*>>(2)
        val firstParamKey = 0x2c942df9 xor 0xd36b9505.toInt()
        val firstParamBase =
            (TwistSeed.value() xor ((0x55020a70 xor 0x4a94250c) xor 0xe06989a7.toInt())).toShort().toInt()
        val firstParamStep = (firstParamKey xor TwistSeed.value()).toShort().toInt()
        paramTypes[0] = Class.forName(decodePoints("") { offset, index ->
            offset - ((index * firstParamStep) xor firstParamBase)
        })
        val secondParamKey = 0x35c3b02 xor 0x35c39c1
        val secondParamMix = 0x4f135b37 xor 0x794c1a2b
        paramTypes[1] = Class.forName(
            LabelCipher.decodeShifted(
                "",
                (EdgeSeed.value() xor secondParamKey).toShort(),
                (EdgeSeed.value() xor (secondParamMix xor 0x365f4539)).toShort()
            )
        )
        // Argument order matches paramTypes: activity, then dialog.
        val args = arrayOf<Any?>(activity, dialog)
        val actionKey = 0x7ca184e7 xor 0x835e3b52.toInt()
        val actionFirst = (VectorSeed.value() xor (0x396a2f13 xor 0xc695f331.toInt())).toShort()
        val actionSecond = (VectorSeed.value() xor actionKey).toShort()
        val action = utilsClass.getMethod(
            TokenCipher.decodeWith("", actionFirst, actionSecond),
            *paramTypes
        )
        try {
            action.isAccessible = true
            // Utils is the receiver, so the resolved method is called on that object rather than
            // statically.
            action.invoke(utils, *args)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }

    public override fun afterRefreshToken() {
        val api = FamilyAPI
        // The callback is typed as a retrofit Callback so it matches the single parameter type
        // looked up below.
        val callback: Callback<BelveRenMemberStatusResp> = this
        val classKey = 0x71a92de4 xor 0x8e56a8da.toInt()
        val classMix = (0x42509886 xor 0x7e84f73f) xor 0xc32b9f38.toInt()
        val apiClass = Class.forName(
            TextCipher.decodeWith(
                "",
                (EchoSeed.value() xor classKey).toShort(),
                (classMix xor EchoSeed.value()).toShort()
            )
        )
        val paramBaseKey = EchoSeed.value() xor (0x163211ea xor 0x88da2aea.toInt())
        val paramStepKey = TwistSeed.value() xor (0x2f142a7f xor 0xba1c1909.toInt())
        // Base and step are both keyed by ZoneSeed, so a different seed value changes every
        // character's shift.
        val paramBase = (ZoneSeed.value() xor paramBaseKey).toShort().toInt()
        val paramStep = (ZoneSeed.value() xor paramStepKey).toShort().toInt()
        val paramTypes = arrayOf<Class<*>?>(
            Class.forName(decodePoints("") { offset, index ->
                val table = ShortKeys.table
                val mask = table[index % table.size].toInt()
                (mask xor (paramBase + paramBase + index * paramStep)) + offset
            })
        )
        val nameKey = (0x212cc6e1 xor 0x557f74fe) xor 0x8bac7ea7.toInt()
        val nameShift = (EchoSeed.value() xor nameKey).toShort().toInt()
        val method = apiClass.getMethod(
            decodePoints("") { offset, index ->
                val table = ShortKeys.table
                val mask = table[index % table.size].toInt()
                (mask xor (nameShift + nameShift + index)) + offset
            },
            *paramTypes
        )
        try {
            method.isAccessible = true
            // This callback is the only argument, and the FamilyAPI object is the receiver.
            method.invoke(api, callback)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }

    fun onMemberStatus(newResponseBelveRenMemberStatusResp: BelveRenMemberStatusResp) {
        val respKey = (0x63379792 xor 0x1940a758) xor 0x8588e65c.toInt()
        val respStepKey = TwistSeed.value() xor 0x950811dd.toInt()
        val respBase = (respKey xor OrbitSeed.value()).toShort().toInt()
        val respStep = (respStepKey xor OrbitSeed.value()).toShort().toInt()
        val respClass = Class.forName(decodePoints("") { offset, index ->
            (respBase xor (index * respStep)) + offset
        })
        val dataKey = 0x301aa44a xor 0xcfe52cee.toInt()
        val dataShift = (OrbitSeed.value() xor dataKey).toShort().toInt()
        // dataShift is applied three times plus the index; e.g. dataShift 2 at index 1 lowers the
        // offset by 7.
        val dataGetter = respClass.getMethod(
            decodePoints("") { offset, index -> offset - (dataShift + dataShift + dataShift + index) }
        )
        val data: Any?
        try {
            dataGetter.isAccessible = true
            data = dataGetter.invoke(newResponseBelveRenMemberStatusResp)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // A null data value skips the whole User update but still reaches resumeFlow.
        val belveRenMemberStatus = data as BelveRenMemberStatus?
        if (belveRenMemberStatus != null) {
            val statusKey = 0x4cb3afc1 xor 0xd9252bf xor 0x4121aa2e
            val statusShift = (statusKey xor EdgeSeed.value()).toShort().toInt()
            val statusClass = Class.forName(decodePoints("") { offset, index ->
                offset - (index xor statusShift)
            })
            val codeKey = 0x7f1d498e xor 0x7314f0ac
            val codeMix = 0x7d2c6ef6 xor 0x6b283376
            val codeBase = (TwistSeed.value() xor (codeKey xor 0xf3f6740b.toInt())).toShort().toInt()
            val codeTail = (TwistSeed.value() xor (codeMix xor 0xe9fbf099.toInt())).toShort().toInt()
            val codeGetter = statusClass.getMethod(
                decodePoints("") { offset, index -> codeBase + index + offset + codeTail }
            )
            val code: Any?
            try {
                codeGetter.isAccessible = true
                // An empty vararg array is the same as a no-argument call.
                code = codeGetter.invoke(belveRenMemberStatus, *arrayOf<Any?>())
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // A non-null value that is not an Int throws ClassCastException, and null skips the
            // update.
            val memberCode = code as Int?
            if (memberCode != null) {
                val belveRenMember: Int = memberCode.toInt()
                val user = User
                // Only exactly 1 counts as member; 0, 2 or a negative code all give false.
                val isMember = belveRenMember == 1
                val userKey = 0x58df1ab8 xor 0xa7209386.toInt()
                val userMix = 0x7df48ffc xor 0x820b5fad.toInt()
                val userFirst = (VectorSeed.value() xor userKey).toShort()
                val userClass = Class.forName(
                    NameCipher.decodeWith("", userFirst, (userMix xor VectorSeed.value()).toShort())
                )
                val setterKey = 0x6d0cf022 xor 0x92f303f5.toInt()
                val setterShift = (AnchorSeed.value() xor setterKey).toShort().toInt()
                val setter = userClass.getMethod(
                    decodePoints("") { offset, index ->
                        val table = ShortKeys.table
                        val mask = table[index % table.size].toInt()
                        ((setterShift + setterShift + index) xor mask) + offset
                    },
                    Boolean::class.javaPrimitiveType
                )
                try {
                    setter.isAccessible = true
                    setter.invoke(user, isMember)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
            }
        }
        // This runs whether or not data or code was present, but not if a reflective step threw
        // before it.
        owner.resumeFlow()
    }
}

// Rebuilds an obfuscated string: each code point is mapped to its offset, transformed and mapped back
private inline fun decodePoints(encoded: String, transform: (offset: Int, index: Int) -> Int): String {
    // Sized by UTF-16 length, which is never smaller than the code-point count, so surrogate pairs
    // leave spare slots at the end.
    val points = IntArray(encoded.length)
    val reader = CodePointReader(encoded)
    var index = 0
    while (reader.hasNext()) {
        val point = reader.next()
        val codec = GlyphCodec.of(point)
        // Each point gets its own codec: it is turned into an offset, transformed with its
        // position, then turned back into a code point.
        points[index] = codec.fromOffset(transform(codec.toOffset(point), index))
        index++
    }
    // Only the filled slots are used, which drops the spare slots left by surrogate pairs.
    return String(points, 0, index)
}
