/*
 * A (View) -> Unit callback that keeps a dialog fragment and, on each call, sends itself and the
 * view to JniLib1708582744.cV.
 */
package tw.com.belveren.core.accessible.fragment

import android.view.View

import com.appGuard.andJni.JniLib1708582744

internal class ViewCreatedCallback(
    private val fragment: AccessibleDirectionsDialogFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        JniLib1708582744.cV(this, view, 616)
    }
}
