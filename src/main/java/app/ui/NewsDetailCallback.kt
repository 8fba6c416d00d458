/*
 * Handles the result of a news detail request made for LaunchActivity2. On success it calls a
 * method that takes the response. On failure it finishes the activity. After a token refresh it
 * sends the request again through FamilyAPI, with this object as the callback. Every class, method
 * and parameter type it uses is rebuilt at runtime from seed values XORed with constants, then
 * looked up with Class.forName and getMethod. handleRedirectData reads the response's redirect
 * data and, when present, passes its URL through UTMUtils, stores the result back into the data,
 * and hands the activity and data to Utils.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.net.Uri

import java.lang.reflect.InvocationTargetException

import retrofit2.Callback

import tw.com.eldevan.www.familymark.api.NewCommonCallback
import tw.com.eldevan.www.familymark.api.family.BaseResponse
import tw.com.eldevan.www.familymark.api.family.FamilyAPI
import tw.com.eldevan.www.familymark.api.family.RedirectData
import tw.com.eldevan.www.familymark.api.family.response.newresponse.NewsDetailResp
import tw.com.eldevan.www.familymark.util.UTMUtils
import tw.com.eldevan.www.familymark.util.Utils

// Callback for a news detail request; its targets are resolved by reflection from encoded names.
class NewsDetailCallback internal constructor(
  internal val activityRef: LaunchActivity2,
  internal val newsId: String
) : NewCommonCallback<BaseResponse>(
  activityRef as Activity, true, false, false
) {

  /**
   * The cast to NewsDetailResp throws ClassCastException for any other BaseResponse before any
   * lookup starts.
   */
  @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
  override fun onSuccessful(response: BaseResponse) {
    val resp = response as NewsDetailResp
    // Each key is a seed value XORed with fixed constants, then narrowed to Short, which keeps
    // only its low 16 bits.
    val classKey = ShiftSeed.value() xor (0x57595cb6 xor 0xc25162cc.toInt())
    val classMask = MaskSeed.value()
    val targetClass = Class.forName(TextDecoder.decodeShifted("", (classMask xor classKey).toShort()))
    // One parameter type, matching the one-element args array. getMethod throws
    // NoSuchMethodException unless the types match the target's signature.
    val paramTypes = arrayOfNulls<Class<*>>(1)
    val typeKey = 0x3a99bf51 xor 0x4e6626d xor 0xc180360f.toInt()
    paramTypes[0] = Class.forName(StringDecoder.decodeShifted("", (XorSeed.value() xor typeKey).toShort()))
    val args = arrayOf<Any?>(resp)
    val offsetKey = OffsetSeed.value() xor 0x611782f1
    val stepKey = 0x2b9b6ed5 xor 0x284bea9c xor 0x3d09013
    // Offset and step both come from KeySeed XORed with different constants, so a change to that
    // seed shifts both.
    val offset = (KeySeed.value() xor offsetKey).toShort()
    val step = (KeySeed.value() xor stepKey).toShort()
    // each code point is shifted back by a key-table entry mixed with a running offset
    val nameChars = IntArray("".length)
    val reader = CodePointReader("")
    var nameLength = 0
    // For index i the code subtracts (key xor (i*step + offset)). For example, with step 3, offset
    // 5 and i 2, the sum is 11. A key of 7 gives 7 xor 11 = 12, so a value of 100 becomes 88.
    while (reader.hasMore()) {
      val codePoint = reader.nextCodePoint()
      val codec = CharCodec.forCodePoint(codePoint)
      val value = codec.decode(codePoint)
      val keys = KeyTable.keys
      // The modulo wraps the key table for names longer than it; an empty table makes it throw
      // ArithmeticException.
      val key = keys[nameLength % keys.size]
      nameChars[nameLength] = codec.encode(value - (key.toInt() xor (nameLength * step + offset)))
      nameLength++
    }
    // Only the first nameLength slots are used, because the array is sized by UTF-16 length, which
    // is never less than the code point count.
    val method = targetClass.getMethod(String(nameChars, 0, nameLength), *paramTypes)
    try {
      method.isAccessible = true
      // The method is invoked on this callback, so the resolved class must be one this instance
      // belongs to, or invoke throws IllegalArgumentException.
      method.invoke(this, *args)
    } catch (e: InvocationTargetException) {
      // Rethrows the target's own exception; the !! throws NullPointerException if the wrapper has
      // no cause.
      throw e.cause!!
    }
  }

  override fun onFail(result: NewCommonCallback.ApiError) {
    // Any failure closes the activity; nothing is retried here.
    activityRef.finish()
  }

  @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
  override fun afterRefreshToken() {
    val api = FamilyAPI
    // A non-numeric newsId throws NumberFormatException here, before any request is built.
    val parseInt = Integer.parseInt(newsId)
    @Suppress("UNCHECKED_CAST")
    val callback = this as Callback<NewsDetailResp>
    val secondKey = XorSeed.value() xor (0x107e5948 xor 0x76243366)
    val firstOffset = (XorSeed.value() xor (0x5a012ac8 xor 0xa5fe849d.toInt())).toShort()
    val secondOffset = (XorSeed.value() xor secondKey).toShort()
    val classChars = IntArray("".length)
    val classReader = CodePointReader("")
    var classLength = 0
    while (classReader.hasMore()) {
      val codePoint = classReader.nextCodePoint()
      val codec = CharCodec.forCodePoint(codePoint)
      val value = codec.decode(codePoint)
      // Forward shift: firstOffset + i + value + secondOffset. For example, offsets 2 and 3 with i
      // 4 and value 65 give 74.
      classChars[classLength] = codec.encode(firstOffset + classLength + value + secondOffset)
      classLength++
    }
    val apiClass = Class.forName(String(classChars, 0, classLength))
    // The array size comes from NonceSeed. Slots 0 and 1 are filled, so a smaller size throws
    // ArrayIndexOutOfBoundsException and a larger one leaves a null type.
    val paramTypes = arrayOfNulls<Class<*>>(NonceSeed.value() xor 0x491ec2b3)
    // Primitive int matches the boxed parseInt argument, which invoke unboxes.
    paramTypes[0] = Int::class.javaPrimitiveType
    val typeOffsetKey = SaltSeed.value() xor (0x713a3b41 xor 0xcf7927be.toInt())
    val typeStepKey = 0x6262847 xor 0xf9d9ed92.toInt()
    val typeOffset = (typeOffsetKey xor NonceSeed.value()).toShort()
    val typeStep = (typeStepKey xor NonceSeed.value()).toShort()
    // each code point is shifted by a key-table entry mixed with a running offset
    val typeChars = IntArray("".length)
    val typeReader = CodePointReader("")
    var typeLength = 0
    while (typeReader.hasMore()) {
      val codePoint = typeReader.nextCodePoint()
      val codec = CharCodec.forCodePoint(codePoint)
      val value = codec.decode(codePoint)
      val keys = KeyTable.keys
      val key = keys[typeLength % keys.size]
      // shift is 2*typeOffset + i*typeStep. For example, offset 4, step 3 and i 2 give 14. A key
      // of 9 gives 9 xor 14 = 7, which is added to the value.
      val shift = typeOffset + typeOffset + typeLength * typeStep
      typeChars[typeLength] = codec.encode((key.toInt() xor shift) + value)
      typeLength++
    }
    paramTypes[1] = Class.forName(String(typeChars, 0, typeLength))
    val args = arrayOf<Any?>(parseInt, callback)
    val methodKey = ShiftSeed.value() xor (0x116833cb xor 0x8460256c.toInt())
    val method = apiClass.getMethod(
        LabelDecoder.decodeOffset("", (methodKey xor NonceSeed.value()).toShort()),
        *paramTypes
    )
    try {
      method.isAccessible = true
      // The receiver is the FamilyAPI object instance; args follow paramTypes order: id, then
      // callback.
      method.invoke(api, *args)
    } catch (e: InvocationTargetException) {
      throw e.cause!!
    }
  }

  @Throws(Throwable::class)
  fun handleRedirectData(resp: NewsDetailResp) {
    val classOffsetKey = XorSeed.value() xor 0x665a4187
    val classStepKey = XorSeed.value() xor (0x709c27d1 xor 0x16c62387)
    val classOffset = (classOffsetKey xor MaskSeed.value()).toShort()
    val classStep = (classStepKey xor MaskSeed.value()).toShort()
    val classChars = IntArray("".length)
    val classReader = CodePointReader("")
    var classLength = 0
    while (classReader.hasMore()) {
      val codePoint = classReader.nextCodePoint()
      val codec = CharCodec.forCodePoint(codePoint)
      val value = codec.decode(codePoint)
      // Kotlin's xor binds looser than *, so this is value - ((i*classStep) xor classOffset). For
      // example, i 3, step 2 and offset 5 give 6 xor 5 = 3.
      classChars[classLength] = codec.encode(value - (classLength * classStep xor classOffset.toInt()))
      classLength++
    }
    val respClass = Class.forName(String(classChars, 0, classLength))
    val getterKey = 0x15bc498b xor 0xea43b0ce.toInt()
    val getterShift = ShiftSeed.value() xor (0x3c010f34 xor 0xa9090694.toInt())
    val getterMask = OffsetSeed.value()
    // No parameter types are passed, so only a zero-argument getter can match.
    val redirectGetter = respClass.getMethod(
        PairDecoder.decodeKeyed(
            "",
            (getterMask xor getterKey).toShort(),
            (OffsetSeed.value() xor getterShift).toShort()
        )
    )
    val redirect = try {
      redirectGetter.isAccessible = true
      redirectGetter.invoke(resp)
    } catch (e: InvocationTargetException) {
      throw e.cause!!
    }
    // A null result skips the block below; a non-null value of another type throws
    // ClassCastException.
    val data = redirect as RedirectData?

    if (data != null) {
      val utils = Utils
      val context = activityRef as Context
      val utmUtils = UTMUtils
      val dataClassKey = 0x273354e9 xor 0xd8cc9606.toInt()
      val dataClassShift = 0x3e4f706f xor 0xc1b08930.toInt()
      val dataClassSeed = XorSeed.value()
      val dataClassShiftSeed = XorSeed.value()
      val dataClass = Class.forName(
          NameDecoder.decodeKeyed(
              "",
              (dataClassKey xor dataClassSeed).toShort(),
              (dataClassShiftSeed xor dataClassShift).toShort()
          )
      )
      val urlOffset = ((0x7f624a44 xor 0x809def79.toInt()) xor NonceSeed.value()).toShort()
      val urlChars = IntArray("".length)
      val urlReader = CodePointReader("")
      var urlLength = 0
      while (urlReader.hasMore()) {
        val codePoint = urlReader.nextCodePoint()
        val codec = CharCodec.forCodePoint(codePoint)
        // Subtracts urlOffset + i, so each position moves back by one more than the previous one.
        urlChars[urlLength] = codec.encode(codec.decode(codePoint) - (urlOffset + urlLength))
        urlLength++
      }
      val urlGetter = dataClass.getMethod(String(urlChars, 0, urlLength))
      val url = try {
        urlGetter.isAccessible = true
        urlGetter.invoke(data)
      } catch (e: InvocationTargetException) {
        throw e.cause!!
      }
      val uri: Uri = Uri.parse(url as String?)

      val utmClass = Class.forName(
          LabelDecoder.decodeMasked(
              "",
              (OffsetSeed.value() xor (0x6475bdb4 xor 0x16a47bc2 xor 0x8d2e6dc6.toInt())).toShort()
          )
      )
      val utmTypes = arrayOfNulls<Class<*>>(1)
      val uriTypeKey = 0x66ee01d1 xor 0x47cbac83
      utmTypes[0] = Class.forName(
          TextDecoder.decodeMasked("", (SaltSeed.value() xor (uriTypeKey xor 0xdeda6fd1.toInt())).toShort())
      )
      // The parsed Uri is the only argument; the UTMUtils object is the receiver.
      val utmArgs = arrayOf<Any?>(uri)
      val utmOffsetKey = 0x75cba2b1 xor 0x6d923d1c xor 0xe7a666d2.toInt()
      val utmStepKey = 0x1ddad6f8 xor 0xe2253c69.toInt()
      val utmOffset = (ShiftSeed.value() xor utmOffsetKey).toShort()
      val utmStep = (utmStepKey xor ShiftSeed.value()).toShort()
      val utmChars = IntArray("".length)
      val utmReader = CodePointReader("")
      var utmLength = 0
      while (utmReader.hasMore()) {
        val codePoint = utmReader.nextCodePoint()
        val codec = CharCodec.forCodePoint(codePoint)
        val value = codec.decode(codePoint)
        // Adds (utmOffset xor i*utmStep) to each value. For example, offset 6, step 1 and i 3 add
        // 6 xor 3 = 5.
        utmChars[utmLength] = codec.encode((utmOffset.toInt() xor (utmLength * utmStep)) + value)
        utmLength++
      }
      val utmMethod = utmClass.getMethod(String(utmChars, 0, utmLength), *utmTypes)
      val tagged = try {
        utmMethod.isAccessible = true
        utmMethod.invoke(utmUtils, *utmArgs)
      } catch (e: InvocationTargetException) {
        throw e.cause!!
      }
      // The tagged URL may be null; it is passed to the setter unchanged.
      val utmUrl = tagged as String?

      val setterClassKey = 0x2938bb4d xor 0xd6c77879.toInt()
      val setterClass = Class.forName(
          StringDecoder.decodeOffset("", (setterClassKey xor MaskSeed.value()).toShort())
      )
      val setterTypes = arrayOfNulls<Class<*>>(1)
      val stringTypeOffset = (XorSeed.value() xor (0x2433141b xor 0x60335b6e xor 0xbbfff35b.toInt())).toShort()
      val stringTypeChars = IntArray("".length)
      val stringTypeReader = CodePointReader("")
      var stringTypeLength = 0
      while (stringTypeReader.hasMore()) {
        val codePoint = stringTypeReader.nextCodePoint()
        val codec = CharCodec.forCodePoint(codePoint)
        stringTypeChars[stringTypeLength] =
            codec.encode(codec.decode(codePoint) - (stringTypeOffset.toInt() xor stringTypeLength))
        stringTypeLength++
      }
      setterTypes[0] = Class.forName(String(stringTypeChars, 0, stringTypeLength))
      val setterArgs = arrayOf<Any?>(utmUrl)
      val setterKey = 0x56d01620 xor 0x64b91c1b xor 0xcd96eef9.toInt()
      val setterShift = 0x4194ee1e xor 0x6ebd716a xor 0xd0d63e31.toInt()
      val setterMethod = setterClass.getMethod(
          TextDecoder.decodeKeyed(
              "",
              (setterKey xor MaskSeed.value()).toShort(),
              (MaskSeed.value() xor setterShift).toShort()
          ),
          *setterTypes
      )
      try {
        setterMethod.isAccessible = true
        // The tagged URL is written into the same data object before it reaches the handler, so
        // the handler sees the updated value.
        setterMethod.invoke(data, *setterArgs)
      } catch (e: InvocationTargetException) {
        throw e.cause!!
      }

      val handlerClassKey = 0x4aea1074 xor 0x2fb6f890 xor 0x9aa3017d.toInt()
      val handlerClassShift = 0x256f1088 xor 0x7f745cc7 xor 0xa5e4f407.toInt()
      val handlerClassSeed = ShiftSeed.value()
      val handlerClassShiftSeed = ShiftSeed.value()
      val handlerClass = Class.forName(
          StringDecoder.decodeKeyed(
              "",
              (handlerClassKey xor handlerClassSeed).toShort(),
              (handlerClassShift xor handlerClassShiftSeed).toShort()
          )
      )
      val handlerTypes = arrayOfNulls<Class<*>>(2)
      val contextTypeKey = 0x57bab3f7 xor 0xa8456dd9.toInt()
      handlerTypes[0] = Class.forName(
          LabelDecoder.decodeOffset("", (contextTypeKey xor XorSeed.value()).toShort())
      )
      val dataTypeKey = 0x6b59558d xor 0x4cd82991 xor 0xd87ef8c8.toInt()
      val dataTypeShift = 0x425cdd59 xor 0xbda34a0d.toInt()
      val dataTypeSeed = XorSeed.value()
      val dataTypeShiftSeed = XorSeed.value()
      handlerTypes[1] = Class.forName(
          PairDecoder.decodeMixed(
              "",
              (dataTypeKey xor dataTypeSeed).toShort(),
              (dataTypeShift xor dataTypeShiftSeed).toShort()
          )
      )
      // Order matches handlerTypes: the activity as Context, then the redirect data.
      val handlerArgs = arrayOf<Any?>(context, data)
      val handlerOffset = (OffsetSeed.value() xor (0x28303e5c xor 0x52725e59 xor 0x85bde93e.toInt())).toShort()
      val handlerChars = IntArray("".length)
      val handlerReader = CodePointReader("")
      var handlerLength = 0
      while (handlerReader.hasMore()) {
        val codePoint = handlerReader.nextCodePoint()
        val codec = CharCodec.forCodePoint(codePoint)
        // Adds handlerOffset + i to each value.
        handlerChars[handlerLength] = codec.encode(handlerOffset + handlerLength + codec.decode(codePoint))
        handlerLength++
      }
      val handlerMethod = handlerClass.getMethod(String(handlerChars, 0, handlerLength), *handlerTypes)
      try {
        handlerMethod.isAccessible = true
        // Invoked on the Utils object; target exceptions are rethrown unwrapped below.
        handlerMethod.invoke(utils, *handlerArgs)
      } catch (e: InvocationTargetException) {
        throw e.cause!!
      }
    }
  }
}
