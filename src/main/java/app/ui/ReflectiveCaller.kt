/*
 * Passes a string to the owner's current listener by calling a one-parameter method through
 * reflection. The method's class, parameter type and name are each rebuilt by loops that shift
 * code points using the key objects' values. The listener is read once at the start; if there is
 * none, nothing is looked up. Exceptions thrown by the target method reach the caller unwrapped.
 */
package app.ui

import java.lang.reflect.InvocationTargetException

/**
 * 把字串交給 owner 目前的 listener，以反射呼叫其方法；沒有 listener 時不做任何事。
 *
 * @param owner 提供 listener 的物件
 */
class ReflectiveCaller(private val owner: PagerLayout) : MethodInvoker3 {

    override fun invokeMethod(argument: String) {
        // The listener is read once, so a later change to owner.listener does not affect this
        // call.
        val listener = owner.listener ?: return

        // 以金鑰解出目標類別名稱
        val classMask = 0x566687c2 xor 0xdd5a93 xor 0xa9440626.toInt()
        val stepMask = SaltKey.value() xor (0x4f47dfda xor 0xbc6bed1)
        val classKey = (PadKey.value() xor classMask).toShort().toInt()
        val classStep = (PadKey.value() xor stepMask).toShort().toInt()
        val classCodes = IntArray("".length)
        val classCursor = CodePointCursor("")
        var classIndex = 0
        while (classCursor.hasNext()) {
            val codePoint = classCursor.next()
            val codec = CodePointCodec.of(codePoint)
            // The offset (index * step) xor key is added to each code point. Example: step 2, key
            // 5, index 3 gives 6 xor 5 = 3.
            classCodes[classIndex] = codec.encode(((classIndex * classStep) xor classKey) + codec.decode(codePoint))
            classIndex++
        }
        val clazz: Class<*> = Class.forName(String(classCodes, 0, classIndex))

        // 以金鑰解出參數型別的類別名稱
        val parameterMask = SeedKey.value() xor 0x6af79ebf
        val parameterKey = (ShiftKey.value() xor parameterMask).toShort().toInt()
        val parameterCodes = IntArray("".length)
        val parameterCursor = CodePointCursor("")
        var parameterIndex = 0
        while (parameterCursor.hasNext()) {
            val codePoint = parameterCursor.next()
            val codec = CodePointCodec.of(codePoint)
            // The shift is three times the key plus the index, so it grows by one at each
            // position.
            val shift = parameterKey + parameterKey + parameterKey + parameterIndex
            parameterCodes[parameterIndex] = codec.encode(codec.decode(codePoint) - shift)
            parameterIndex++
        }
        val parameterTypes = arrayOfNulls<Class<*>>(1)
        parameterTypes[0] = Class.forName(String(parameterCodes, 0, parameterIndex))

        // 以金鑰解出方法名稱
        val nameMask = PadKey.value() xor 0x41bcdecc
        val nameKey = (TweakKey.value() xor nameMask).toShort().toInt()
        val nameCodes = IntArray("".length)
        val nameCursor = CodePointCursor("")
        var nameIndex = 0
        while (nameCursor.hasNext()) {
            val codePoint = nameCursor.next()
            val codec = CodePointCodec.of(codePoint)
            nameCodes[nameIndex] = codec.encode(codec.decode(codePoint) - (nameKey xor nameIndex))
            nameIndex++
        }
        // getMethod only finds public methods, including inherited ones. A name that does not
        // match throws NoSuchMethodException, which is not caught here.
        val method = clazz.getMethod(String(nameCodes, 0, nameIndex), *parameterTypes)
        method.isAccessible = true
        // The listener is the receiver. If it is not an instance of clazz, invoke throws
        // IllegalArgumentException; exceptions from the method itself are unwrapped from
        // InvocationTargetException and rethrown.
        try { method.invoke(listener, argument) } catch (e: InvocationTargetException) { throw e.cause as Throwable }
    }
}
