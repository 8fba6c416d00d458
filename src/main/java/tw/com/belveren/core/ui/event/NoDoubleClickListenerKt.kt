@file:JvmName("NoDoubleClickListenerKt")

package tw.com.belveren.core.ui.event

import android.view.View

/**
 * a protection to view when setOnClickListener.
 */
fun View.noDoubleClick(
    listener: View.OnClickListener? = null,
    clickInterval: Long = NoDoubleClickListener.DEFAULT_CLICK_INTERVAL
) {
    // A null listener clears the click listener instead of wrapping it, the same as plain
    // setOnClickListener(null).
    val noDoubleClilckListener =
        if (listener == null) null else NoDoubleClickListener(listener, clickInterval)
    setOnClickListener(noDoubleClilckListener)
}

/**
 * a protection to view when setOnClickListener.
 * Just use [listener] as a trailing lambda expression.
 */
fun View.noDoubleClick(listener: (View) -> Unit) {
    noDoubleClick(View.OnClickListener { listener(it) })
}
