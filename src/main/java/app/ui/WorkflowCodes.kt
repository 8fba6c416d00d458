/*
 * Builds a table indexed by WorkflowState ordinal, once, when the object initializes. A class name
 * and a static no-argument method name are rebuilt from codes. That method is called reflectively,
 * and the length of the WorkflowState array it returns sets the table size. Five states then get
 * codes 1 to 5, and any other ordinal stays 0.
 */
package app.ui

import java.lang.reflect.InvocationTargetException

object WorkflowCodes {
	// Maps each workflow state to the branch index used by `when` expressions on it.
	@JvmField
	val stateCodes: IntArray = run {
		val value = SeedSource.getSeedInt() xor 0xbb7efcf9.toInt()
		val key = JvmRandomSource.nextInt()
		// shifted is value xor key, kept to 16 bits.
		val shifted = ((value.inv() and key) or (key.inv() and value)).toShort().toInt()
		val classNameCodes = IntArray("".length)
		val classNameReader = CodeReader("")
		var workflowIndex = 0
		while (classNameReader.hasMore()) {
			val code = classNameReader.nextCode()
			val strategy = CodecStrategy.forCode(code)
			// The key is subtracted per code: shifted 6 at index 3 removes 5 from the encoded
			// value.
			classNameCodes[workflowIndex] = strategy.decode(strategy.encode(code) - (shifted xor workflowIndex))
			workflowIndex++
		}
		val runtimeName = String(classNameCodes, 0, workflowIndex)
		val runtimeClass = Class.forName(runtimeName)
		val parameterTypes = arrayOfNulls<Class<*>>(0)
		val arguments = arrayOfNulls<Any>(0)
		val mask = RandomUtil.nextInt() xor 0x95085c62.toInt()
		val seed = RandomUtil.nextInt()
		val base = ((seed or mask) and (seed.inv() or mask.inv())).toShort().toInt()
		val step = (RandomUtil.nextInt() xor (((-840940838).inv() and 0x321f9d60) or (840932704.inv() and 0xcde042da.toInt()))).toShort().toInt()
		val methodNameCodes = IntArray("".length)
		val methodNameReader = CodeReader("")
		var methodIndex = 0
		while (methodNameReader.hasMore()) {
			val code = methodNameReader.nextCode()
			val strategy = CodecStrategy.forCode(code)
			methodNameCodes[methodIndex] = strategy.decode(base + methodIndex + strategy.encode(code) + step)
			methodIndex++
		}
		// getDeclaredMethod finds non-public methods of this class only, not inherited ones;
		// invoking with a null receiver requires the method to be static.
		val statesMethod = runtimeClass.getDeclaredMethod(String(methodNameCodes, 0, methodIndex), *parameterTypes)
		val workflowStates = try {
			statesMethod.isAccessible = true
			statesMethod.invoke(null, *arguments)
		} catch (e: InvocationTargetException) {
			throw e.cause!!
		}
		// Array casts are checked, so any other array type throws ClassCastException here.
		val max = (workflowStates as Array<ResultHolder.WorkflowState>).size
		IntArray(max).apply {
			// Each listed ordinal must be below max, or the write throws
			// ArrayIndexOutOfBoundsException.
			this[ResultHolder.WorkflowState.DETECTING.ordinal] = 1
			this[ResultHolder.WorkflowState.CONFIRMING.ordinal] = 2
			this[ResultHolder.WorkflowState.SEARCHING.ordinal] = 3
			this[ResultHolder.WorkflowState.DETECTED.ordinal] = 4
			this[ResultHolder.WorkflowState.SEARCHED.ordinal] = 5
		}
	}
}
