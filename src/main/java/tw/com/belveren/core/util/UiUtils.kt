package tw.com.belveren.core.util

import android.content.Context

/**
 * 轉換單位(dp轉為px)
 * @receiver Float
 * @param context Context
 * @return Float
 */
fun Float.convertDpToPixel(context: Context?): Float {
    // A null context or missing metrics gives density 0, so the result is 0. 10dp at density 2.0
    // gives 20px.
    return this * (context?.resources?.displayMetrics?.density ?: 0f)
}
