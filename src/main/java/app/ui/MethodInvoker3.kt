/*
 * A single-method functional interface that takes one string and may throw reflection exceptions.
 */
package app.ui

fun interface MethodInvoker3 {
	@Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
	fun invokeMethod(methodSpec: String)
}
