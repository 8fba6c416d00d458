/*
 * Tracks a ContentView's surface lifetime. On creation it sets the ready flag to true and loads
 * content. On destruction it sets the flag to false. Size changes are ignored.
 */
package app.ui

import android.view.SurfaceHolder
import java.io.IOException

internal class SurfaceCallback(internal val owner: ContentView) : SurfaceHolder.Callback {

    override fun surfaceCreated(surface: SurfaceHolder) {
        // The flag is set before loading, so it already reads true while loadContent runs.
        ContentView.setSurfaceReady(owner, true)
        try {
            // An IOException from loading is caught and does not leave the callback. Any other
            // exception propagates to the caller.
            ContentView.loadContent(owner)
        } catch (e: IOException) {
            // The decoded texts are not used further.
            val mask = (0x546c4269 or 0x546c5922) and (1416381033.inv() or 1416386850.inv())
            val mask2 = (0x14e7052d or 0x14e761eb) and (350684461.inv() or 350708203.inv())
            val seed = SeedGenerator.nextInt()
            val seed2 = SeedGenerator.nextInt()
            StringObfuscator.decodeText("", ((mask.inv() and seed) or (seed.inv() and mask)).toShort(),
                ((mask2.inv() and seed2) or (seed2.inv() and mask2)).toShort())
            StringObfuscator.decodeSingle("", (RandomSource2.nextInt() xor (0x681866dd xor 0x97e78139.toInt())).toShort())
        }
    }

    override fun surfaceDestroyed(surface: SurfaceHolder) {
        ContentView.setSurfaceReady(owner, false);
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    
    }
    
}
