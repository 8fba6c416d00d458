/*
 * Declares one no-argument action whose implementations may throw these reflection exceptions.
 */
package app.ui

fun interface ReflectiveAction {
  @Throws(
      ClassNotFoundException::class,
      IllegalAccessException::class,
      InstantiationException::class,
      NoSuchMethodException::class
  )
  fun invokeReflective()
}
