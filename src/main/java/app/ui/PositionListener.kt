/*
 * Callbacks for a current position out of a count and for a text message.
 */
package app.ui

interface PositionListener {
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    fun onPositionChanged(currentPosition: Int, count: Int)

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    fun onMessage(content: String)
}
