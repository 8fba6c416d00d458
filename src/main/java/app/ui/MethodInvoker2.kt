/*
 * Declares one operation, chosen by a name, that may throw reflection exceptions.
 */
package app.ui

interface MethodInvoker2 {
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    fun invokeMethod(name: String)
}
