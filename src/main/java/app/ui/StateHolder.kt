/*
 * Holds a mutable integer state for a ReflectivePagerAdapter; reset leaves it unchanged.
 */
package app.ui

class StateHolder(
	internal val owner: ReflectivePagerAdapter,
	private var state: Int,
) {
	fun reset() = Unit

	fun setState(value: Int) {
		state = value
	}

	fun getState(): Int = state
}
