/*
 * Returns the MainApplication from MainApplication.getInstance() and throws
 * UninitializedPropertyAccessException when that yields null, so callers always get a non-null
 * application or an exception.
 */
package app.ui

object InstanceProvider {
    fun getInstance(): MainApplication {
        val app: MainApplication? = MainApplication.getInstance()
        if (app == null) {
            // The property name in the message is built at runtime from a literal and two seeds.
            val nameSeed = RandomSource.nextSeed()
            val propertyName = ArchiveWriter.decodeStringOffset(
                "",
                (0xffffa7c1.toInt() xor nameSeed).toShort(),
                (RandomSource.nextSeed() xor 0xffffbaac.toInt()).toShort()
            )
            throw UninitializedPropertyAccessException("lateinit property $propertyName has not been initialized")
        }
        return app
    }
}
