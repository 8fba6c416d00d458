/*
 * Records the chosen card on the host activity, then finds a class, two parameter types and a
 * method name at runtime and calls that method with the activity and its dialog. Each name is
 * rebuilt the same way: codes come from a CodeReader, each is mapped by its CodecStrategy with
 * keys mixed from seed sources and masks, and the results are joined into a string. The steps run
 * in a fixed order: class, parameter types, arguments, method lookup, then the call.
 */
package app.ui

import android.app.Activity
import android.app.Dialog

import java.lang.reflect.InvocationTargetException

import tw.com.eldevan.www.familymark.api.pay.response.BindListResp
import tw.com.eldevan.www.familymark.util.Utils

/**
 * The host is the activity whose card is written and whose dialog is read through static accessors
 * on BindCardActivity.
 */
class CardBinder(internal val host: BindCardActivity) : BindCardCallback {
	// Stores the chosen card, then calls a Utils helper reflectively with the host activity and its dialog.
	@Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
	override fun onCardBound(bean: BindListResp.CARDSBean) {
		// The card is stored before any lookup, so it stays set even if a later step throws.
		BindCardActivity.setCard(host, bean)
		val utils = Utils
		val activity = host as Activity
		// A null dialog passes the nullable cast and goes to the method as null; a non-Dialog
		// value throws ClassCastException.
		val dialog = BindCardActivity.getDialog(host) as Dialog?
		val fixedMask = (0x1cfbe587 or 0x1366c46b) and (486270343.inv() or 325502059.inv())
		val randomMask = JvmRandomSource.nextInt() xor ((0xab936f3 or 0xd53e994c.toInt()) and (179910387.inv() or (-717317812).inv()))
		// toShort().toInt() keeps only the low 16 bits, sign-extended, so base falls in
		// -32768..32767; for example 0x18000 becomes -32768.
		val base = (RandomUtil.nextInt() xor (((-261975320).inv() and fixedMask) or (fixedMask.inv() and 0xf06292e8.toInt()))).toShort().toInt()
		val step = (RandomUtil.nextInt() xor randomMask).toShort().toInt()
		// The loop writes one slot per code read, so the reader must yield no more codes than this
		// length or the write throws ArrayIndexOutOfBoundsException.
		val classCodes = IntArray("".length)
		val classReader = CodeReader("")
		var workflowIndex = 0
		while (classReader.hasMore()) {
			val code = classReader.nextCode()
			val strategy = CodecStrategy.forCode(code)
			// Each code becomes decode(base + index + encoded + step); with base 10, step 3, index
			// 2 and encoded 100 this is decode(115).
			classCodes[workflowIndex] = strategy.decode(base + workflowIndex + strategy.encode(code) + step)
			workflowIndex++
		}
		// Only the first workflowIndex codes are used, as code points; an invalid code point
		// throws IllegalArgumentException.
		val utilsClass = Class.forName(String(classCodes, 0, workflowIndex))
		val sizeSeed = SeedSource.getSeedInt()
		// Slots 0 and 1 are both filled below, so this length must be at least 2.
		val parameterTypes = arrayOfNulls<Class<*>>(((-1149330912).inv() and sizeSeed) or (sizeSeed.inv() and 0xbb7e9a20.toInt()))
		val firstMask = ((0x1e876afa or 0x2caf17a7) and (512191226.inv() or 749672359.inv())) xor 0xcdd7e117.toInt()
		val secondMask = ((-801450310).inv() and 0x2fc54ef8) or (801459960.inv() and 0xd03ad6ba.toInt())
		val firstSeed = RandomUtil.nextInt()
		// The (a or b) and (a.inv() or b.inv()) shape is a xor b, so firstKey is firstSeed xor
		// firstMask cut to 16 bits.
		val firstKey = ((firstSeed or firstMask) and (firstSeed.inv() or firstMask.inv())).toShort().toInt()
		val secondSeed = RandomUtil.nextInt()
		val secondKey = ((secondMask.inv() and secondSeed) or (secondSeed.inv() and secondMask)).toShort().toInt()
		val firstTypeCodes = IntArray("".length)
		val firstTypeReader = CodeReader("")
		var firstTypeIndex = 0
		while (firstTypeReader.hasMore()) {
			val code = firstTypeReader.nextCode()
			val strategy = CodecStrategy.forCode(code)
			val encoded = strategy.encode(code)
			val table = ShortTask.values
			// The table is cycled by index: with 4 entries, index 5 reads entry 1.
			val tableKey = table[firstTypeIndex % table.size].toInt()
			val doubled = firstKey + firstKey
			val scaled = firstTypeIndex * secondKey
			// The key per code is tableKey xor (2 * firstKey + index * secondKey); with firstKey
			// 3, secondKey 2 and index 5 that is tableKey xor 16.
			val mixed = tableKey xor (doubled + scaled)
			firstTypeCodes[firstTypeIndex] = strategy.decode(mixed + encoded)
			firstTypeIndex++
		}
		parameterTypes[0] = Class.forName(String(firstTypeCodes, 0, firstTypeIndex))
		val typeMask = (83328043.inv() and 0x5eae8c7f) or (1588497535.inv() and 0x4f77c2b)
		val typeKey = (JvmRandomSource.nextInt() xor ((1515831500.inv() and typeMask) or (typeMask.inv() and 0x5a59c0cc))).toShort().toInt()
		val secondTypeCodes = IntArray("".length)
		val secondTypeReader = CodeReader("")
		var secondTypeIndex = 0
		while (secondTypeReader.hasMore()) {
			val code = secondTypeReader.nextCode()
			val strategy = CodecStrategy.forCode(code)
			val encoded = strategy.encode(code)
			val table = ShortTask.values
			val tableKey = table[secondTypeIndex % table.size].toInt()
			val offset = typeKey + typeKey + secondTypeIndex
			// This mask is tableKey xor offset, where offset is 2 * typeKey + index.
			secondTypeCodes[secondTypeIndex] = strategy.decode(((offset.inv() and tableKey) or (tableKey.inv() and offset)) + encoded)
			secondTypeIndex++
		}
		parameterTypes[1] = Class.forName(String(secondTypeCodes, 0, secondTypeIndex))
		// Slots 0 and 1 are written next, so this length must also be at least 2.
		val arguments = arrayOfNulls<Any>(((1015971476.inv() and 0x2ff518f6) or (804591862.inv() and 0x3c8e7e94)) xor 0x137b6660)
		arguments[0] = activity
		arguments[1] = dialog
		val keySeed = KeySource.nextInt()
		val nameMask = (keySeed or 0x665a5d1f) and (keySeed.inv() or 1717198111.inv())
		val nameStep = RandomUtil.nextInt() xor (((-169936323).inv() and 0x60d68e7a) or (1624673914.inv() and 0xf5defa3d.toInt()))
		val firstProductSeed = ProductActivity.nextInt()
		val secondProductSeed = ProductActivity.nextInt()
		// getMethod only finds public methods, inherited ones included; the name comes from
		// NameCodec with two 16-bit keys, each a seed xor a mask.
		val method = utilsClass.getMethod(
			NameCodec.decode(
				"",
				((firstProductSeed or nameMask) and (firstProductSeed.inv() or nameMask.inv())).toShort(),
				((secondProductSeed or nameStep) and (secondProductSeed.inv() or nameStep.inv())).toShort()
			),
			*parameterTypes
		)
		try {
			method.isAccessible = true
			// utils is passed as the receiver; Method.invoke ignores it when the resolved method
			// is static.
			method.invoke(utils, *arguments)
		} catch (e: InvocationTargetException) {
			// The target's own exception is rethrown so callers see it unwrapped; a null cause
			// makes `!!` throw NullPointerException instead.
			throw e.cause!!
		}
	}
}
