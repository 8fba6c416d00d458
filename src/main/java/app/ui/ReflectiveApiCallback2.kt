/*
 * A NewCommonCallback that stores a page index, page size, category id and keyword, and after a
 * token refresh repeats an API request by reflection on the FamilyAPI object, passing itself as
 * that request's callback. The target class, the last two parameter types and the method name are
 * all computed at run time from fixed masks, the Source values and KeyTable, while the first three
 * parameter types are primitive int. Both result handlers are empty, so this object does nothing
 * with the repeated request's outcome.
 */
package app.ui

import java.lang.reflect.InvocationTargetException
import tw.com.eldevan.www.familymark.api.NewCommonCallback
import tw.com.eldevan.www.familymark.api.family.BaseResponse
import tw.com.eldevan.www.familymark.api.family.FamilyAPI

// 刷新權杖後以反射在 FamilyAPI 上重新呼叫 API，並以本物件作為回呼
class ReflectiveApiCallback2(
    private val pageIndex: Int,  pageSize: Int, categoryId: Int, keyword: String
) : NewCommonCallback<BaseResponse>() {

    private val pageSize: Int
    private val categoryId: Int
    private val keyword: String

    init {
        this.pageSize = pageSize
        this.categoryId = categoryId
        this.keyword = keyword
    }

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    override fun afterRefreshToken() {
        val api = FamilyAPI
        // 解出目標類別名稱
        val classMask = (0x16897af6 xor 0x45c5cc9c) xor 0xacb30d60.toInt()
        val classStepMask = 0x58b0f19f xor 0xa74f4098.toInt()
        val classOffset = (MaskSource.value() xor classMask).toShort().toInt()
        val classStep = (classStepMask xor MaskSource.value()).toShort().toInt()
        // Offset and step are narrowed to 16 bits. Each character then has (2 * offset + index *
        // step) xor keyAt(index) added to it.
        val apiClass = Class.forName(decodeText("") { value, index ->
            ((classOffset + classOffset + index * classStep) xor keyAt(index)) + value
        })
        // The computed size and the masked indexes below must together fill five slots that match
        // the five arguments in the same order.
        val paramTypes = arrayOfNulls<Class<*>>(SaltSource.value() xor (0x336828b6 xor 0x527f84d2))
        paramTypes[0] = java.lang.Integer.TYPE
        paramTypes[1] = java.lang.Integer.TYPE
        paramTypes[PadSource.value() xor (0x92abc9f xor 0x7031c80d)] = java.lang.Integer.TYPE
        val fourthTypeMask = ShiftSource.value() xor (0x6b738f63 xor 0xb4f46650.toInt())
        val fourthTypeOffset = (TweakSource.value() xor fourthTypeMask).toShort().toInt()
        paramTypes[3] = Class.forName(decodeText("") { value, index ->
            (keyAt(index) xor (fourthTypeOffset + fourthTypeOffset + index)) + value
        })
        // This computed slot pairs with params[4], which holds this callback, so the type it
        // resolves must accept a ReflectiveApiCallback2.
        val fifthTypeIndex = MaskSource.value() xor 0x6af7b65a
        val fifthTypeMask = TweakSource.value() xor (0x1ad78171 xor 0xac36b2de.toInt())
        val fifthTypeOffset = (MaskSource.value() xor (0x5f8050f9 xor 0xa07fcf1d.toInt())).toShort().toInt()
        val fifthTypeShift = (MaskSource.value() xor fifthTypeMask).toShort().toInt()
        paramTypes[fifthTypeIndex] = Class.forName(decodeText("") { value, index ->
            value - (fifthTypeOffset + index) - fifthTypeShift
        })
        val params = arrayOfNulls<Any>(5)
        params[0] = pageIndex
        params[1] = pageSize
        // The index must come out as 2, the only slot not set with a literal index, so categoryId
        // sits between pageSize and keyword.
        params[MaskSource.value() xor (0x3605f09f xor 0x5cf246c3)] = categoryId
        params[3] = keyword
        params[4] = this
        // 解出方法名稱並呼叫
        val nameOffset = (NonceSource.value() xor (0x4db9c6c xor 0xfb240c5d.toInt())).toShort().toInt()
        // Each character has nameOffset plus its index added. getMethod then needs a public method
        // with exactly the five parameter types.
        val methodName = decodeText("") { value, index -> nameOffset + index + value }
        val targetMethod = apiClass.getMethod(methodName, *paramTypes)
        try {
            targetMethod.setAccessible(true)
            // The FamilyAPI instance is the receiver. Any exception thrown by the API method is
            // rethrown without its reflection wrapper.
            targetMethod.invoke(api, *params)
        } catch (reason: InvocationTargetException) {
            throw reason.cause!!
        }
    }

    override fun onSuccessful(response: BaseResponse) {
    }

    override fun onFail(result: NewCommonCallback.ApiError) {
    }
}

/**
 * Cycles through KeyTable.keys by index modulo its length, so with 4 keys index 6 reads keys[2].
 * An empty table makes the modulo throw ArithmeticException.
 */
private fun keyAt(index: Int): Int = KeyTable.keys[index % KeyTable.keys.size].toInt()

/** 逐一轉換字串的 code point 後重組為字串。 */
private inline fun decodeText(source: String, transform: (value: Int, index: Int) -> Int): String {
    val codePoints = IntArray(source.length)
    val reader = CodePointReader(source)
    var index = 0
    while (reader.hasNext()) {
        val codePoint = reader.next()
        val codec = CharCodec.of(codePoint)
        // The transform gets codec.toValue of each code point plus its code-point position, and
        // its result is turned back by codec.fromValue.
        codePoints[index] = codec.fromValue(transform(codec.toValue(codePoint), index))
        index++
    }
    return String(codePoints, 0, index)
}
