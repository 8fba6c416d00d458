/*
 * Drives timed page advancing for a ViewPager on the Looper of the thread that built this Handler.
 * start posts scrollTask after interval, and stop removes it. release drops the pager reference
 * and the task. advancePage moves to the next page, wraps to page zero after the last, and then
 * reposts scrollTask, so the cycle continues until the task is removed.
 */
package app.ui

import android.os.Handler
import androidx.viewpager.widget.ViewPager
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException

class AutoScrollHandler(pager: ViewPager) : Handler() {
    /**
     * Held weakly so a pending message does not keep the pager alive; nullable because release
     * sets it to null.
     */
    private var pagerRef: WeakReference<ViewPager>? = WeakReference(pager)
    /**
     * Delay in milliseconds, read on every start and every repost, so a change applies from the
     * next post.
     */
    var interval: Long = 5000
    var scrollTask: Runnable? = Runnable {
        // Decodes the target class, its parameter type and the method name, then calls that static method with this handler
        val ownerKey = (SaltSource.key() xor (0x58a74baa xor 0x58a70efb)).toShort()
        val ownerChars = IntArray("".length)
        val ownerCursor = CodePointCursor("")
        var ownerLength = 0
        while (ownerCursor.hasNext()) {
            val codePoint = ownerCursor.next()
            val codec = CodePointCodec.of(codePoint)
            val value = codec.toValue(codePoint)
            // Each code point is mapped by its codec to a value, raised by twice the key plus its
            // index, and mapped back to a code point.
            ownerChars[ownerLength] = codec.fromValue(ownerKey + ownerKey + ownerLength + value)
            ownerLength++
        }
        val owner = Class.forName(String(ownerChars, 0, ownerLength))
        val parameterTypes = arrayOf<Class<*>>(
            Class.forName(ClassNameDecoder.decode("", (SaltSource.key() xor (0x38cf56bb xor 0x38cf371c)).toShort()))
        )
        val method = owner.getDeclaredMethod(
            MemberNameDecoder.decode("", (MaskSource.key() xor (0x766329b5 xor 0x7663560a)).toShort()),
            *parameterTypes
        )
        try {
            method.isAccessible = true
            // A null receiver means the looked-up method must be static; the handler is passed as
            // its only argument.
            method.invoke(null, this)
        } catch (e: InvocationTargetException) {
            // Unwraps the reflection wrapper so callers see the exception the invoked method
            // itself threw.
            throw e.cause!!
        }
    }
    /**
     * Guards start and stop so repeated calls neither post a duplicate task nor remove one twice.
     */
    var running = false

    @Synchronized
    fun start() {
        if (!running) {
            running = true
            postDelayed(scrollTask!!, interval)
        }
    }

    @Synchronized
    fun stop() {
        if (running) {
            running = false
            removeCallbacks(scrollTask!!)
        }
    }

    fun release() {
        // Clearing the reference makes advancePage return early, without reposting, on any run
        // still in flight.
        pagerRef?.clear()
        pagerRef = null
        if (scrollTask != null) {
            // Removes every pending post of the task before the task reference is dropped.
            removeCallbacks(scrollTask!!)
        }
        scrollTask = null
    }

    companion object {
        @JvmStatic
        private fun advancePage(handler: AutoScrollHandler) {
            // Returns without reposting when the pager is gone, which ends the cycle.
            val vp = handler.pagerRef?.get() ?: return
            val adapter = vp.adapter
            // A missing adapter counts as zero pages: the page is left unchanged, but the task is
            // still reposted.
            val count = adapter?.count ?: 0
            if (count != 0) {
                val current = vp.currentItem
                // Example: with count 3, current 1 goes to 2, and current 2 wraps to 0.
                if (current < count - 1) {
                    vp.setCurrentItem(current + 1, true)
                } else {
                    vp.setCurrentItem(0, true) // loop
                }
            }
            // schedule next
            handler.postDelayed(handler.scrollTask!!, handler.interval)
        }
    }
}
