/*
 * Sends a selected icon to a listener held by a HomeAdapter, finding both the listener getter and
 * its handler at runtime. The adapter's class name is rebuilt from codes, and a no-argument getter
 * named by NameCodec is called on the adapter. If the getter returns a non-null HomeListener, the
 * listener's class, parameter type and method name are rebuilt the same way and the handler is
 * called with the icon. A null listener ends the call quietly.
 */
package app.ui

import java.lang.reflect.InvocationTargetException

import tw.com.eldevan.www.familymark.api.family.response.newresponse.Icon
import tw.com.eldevan.www.familymark.adapter.HomeAdapter

/**
 * The adapter whose listener is read and used as the getter's receiver.
 */
class IconDispatcher internal constructor(internal val target: HomeAdapter) : IconCallback {
	// Looks up the adapter's listener reflectively and forwards the selected icon to it.
	@Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
	override fun onIconSelected(icon: Icon) {
		val adapter = target
		val noticeSeed = SimpleNotificationManager.nextInt12()
		// shift is a 16-bit key, sign-extended to Int.
		val shift = (JvmRandomSource.nextInt() xor ((2031815903.inv() and noticeSeed) or (noticeSeed.inv() and 0x791b0cdf))).toShort().toInt()
		val ownerCodes = IntArray("".length)
		val ownerReader = CodeReader("")
		var workflowIndex = 0
		while (ownerReader.hasMore()) {
			val code = ownerReader.nextCode()
			val strategy = CodecStrategy.forCode(code)
			val encoded = strategy.encode(code)
			val table = ShortTask.values
			val tableKey = table[workflowIndex % table.size].toInt()
			val offset = shift + shift + workflowIndex
			// mixed is tableKey xor offset, with offset = 2 * shift + index; shift 4 at index 1
			// gives offset 9.
			val mixed = (tableKey or offset) and (tableKey.inv() or offset.inv())
			ownerCodes[workflowIndex] = strategy.decode(mixed + encoded)
			workflowIndex++
		}
		val ownerClass = Class.forName(String(ownerCodes, 0, workflowIndex))
		// The getter takes no parameters, so empty type and argument arrays match it.
		val noTypes = arrayOfNulls<Class<*>>(0)
		val noArgs = arrayOfNulls<Any>(0)
		val fixedMask = (0x1439b608 or 0x1142b913) and (339326472.inv() or 289585427.inv())
		val productSeed = ProductActivity.nextInt()
		val fixedKey = ((-1586601661).inv() and 0x3f864d80) or (1065766272.inv() and 0xa16e6143.toInt())
		// secondKey is productSeed xor fixedKey, written in the (a or b) and (a.inv() or b.inv())
		// form.
		val secondKey = (productSeed or fixedKey) and (productSeed.inv() or fixedKey.inv())
		val firstKey = (SeedSource.getSeedInt() xor ((fixedMask or 0xfa84954b.toInt()) and (fixedMask.inv() or (-91974325).inv()))).toShort()
		val seed = SeedSource.getSeedInt()
		val getter = ownerClass.getMethod(
			NameCodec.decode("", firstKey, ((seed or secondKey) and (seed.inv() or secondKey.inv())).toShort()),
			*noTypes
		)
		val result = try {
			getter.isAccessible = true
			getter.invoke(adapter, *noArgs)
		} catch (e: InvocationTargetException) {
			throw e.cause!!
		}
		// A null result passes the cast; a non-HomeListener value throws ClassCastException.
		val callback = result as HomeListener?
		if (callback != null) {
			val callbackMask = 0x21f5fb93 xor 0xde0a7b68.toInt()
			val providerSeed = RandomSourceProvider.nextSeed()
			val callbackShift = ((callbackMask.inv() and providerSeed) or (providerSeed.inv() and callbackMask)).toShort().toInt()
			val callbackCodes = IntArray("".length)
			val callbackReader = CodeReader("")
			var callbackIndex = 0
			while (callbackReader.hasMore()) {
				val code = callbackReader.nextCode()
				val strategy = CodecStrategy.forCode(code)
				val encoded = strategy.encode(code)
				// No table here: offset is just callbackShift + index, so shift 7, index 3 and
				// encoded 50 give decode(60).
				val offset = callbackShift + callbackIndex
				callbackCodes[callbackIndex] = strategy.decode(offset + encoded)
				callbackIndex++
			}
			// The handler is looked up on this class but called on callback, so callback must be
			// an instance of it or invoke throws IllegalArgumentException.
			val callbackClass = Class.forName(String(callbackCodes, 0, callbackIndex))
			val parameterTypes = arrayOfNulls<Class<*>>(1)
			val typeMask = ((-948538473).inv() and 0x3889be32) or (948551218.inv() and 0xc7767397.toInt())
			val typeSeed = SeedSource.getSeedInt()
			parameterTypes[0] = Class.forName(
				StringCodec.decode("", ((typeMask.inv() and typeSeed) or (typeSeed.inv() and typeMask)).toShort())
			)
			val arguments = arrayOf<Any?>(icon)
			val stepMask = (2142511935.inv() and 0x6bab70d6) or (1806397654.inv() and 0x7fb4233f)
			val base = (RandomUtil.nextInt() xor ((0x493986c8 or 0xb6c61eea.toInt()) and (1228506824.inv() or (-1228529942).inv()))).toShort().toInt()
			val step = (RandomUtil.nextInt() xor (((-337578797).inv() and stepMask) or (stepMask.inv() and 0xebe0f4d3.toInt()))).toShort().toInt()
			val methodCodes = IntArray("".length)
			val methodReader = CodeReader("")
			var methodIndex = 0
			while (methodReader.hasMore()) {
				val code = methodReader.nextCode()
				val strategy = CodecStrategy.forCode(code)
				val encoded = strategy.encode(code)
				val table = ShortTask.values
				val tableKey = table[methodIndex % table.size].toInt()
				val offset = methodIndex * step + base
				// Unlike the other loops, the key is subtracted: base 5, step 2 and index 3 give
				// offset 11, table key 1 gives 11 xor 1 = 10, and encoded 120 becomes decode(110).
				methodCodes[methodIndex] = strategy.decode(encoded - ((offset.inv() and tableKey) or (tableKey.inv() and offset)))
				methodIndex++
			}
			val handler = callbackClass.getMethod(String(methodCodes, 0, methodIndex), *parameterTypes)
			try {
				handler.isAccessible = true
				handler.invoke(callback, *arguments)
			} catch (e: InvocationTargetException) {
				// The handler's own exception is rethrown unwrapped; a null cause throws
				// NullPointerException.
				throw e.cause!!
			}
		}
	}
}
