/*
 * Contract to call a method given its class name and method name.
 */
package app.ui

interface MethodInvoker {
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    fun invokeByName(className: String, methodName: String)
}
