/*
 * Adds a View extension that gives both outline shadows one resolved color. Below Android P it
 * does nothing.
 */
package tw.com.belveren.core.ui

import android.content.Context
import android.os.Build
import android.view.View

import androidx.annotation.ColorRes

fun View.setShadowColor(@ColorRes color: Int, context: Context) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        this.outlineAmbientShadowColor = context.resources.getColor(color, null)
        this.outlineSpotShadowColor = context.resources.getColor(color, null)
    }
}
