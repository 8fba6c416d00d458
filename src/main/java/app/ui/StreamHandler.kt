/*
 * Contract for writing a ByteBuffer, sized by a ViewGeometry, onto a CanvasOverlayView, and for
 * stopping.
 */
package app.ui

import java.nio.ByteBuffer

interface StreamHandler {
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    fun write(buffer: ByteBuffer, viewport: ViewGeometry, target: CanvasOverlayView)
    fun stop()
}
