/*
 * Starts an activity from an Activity or a Fragment, with or without a request code, and then sets
 * the slide-in-right/slide-out-left animation pair. overridePendingTransition is called right
 * after the start call so that it applies to that transition. In the Fragment versions, the ?.
 * call skips the animation when the fragment has no activity.
 */
package tw.com.belveren.core.util

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import tw.com.belveren.core.R

fun Activity.startActivityForResultTransAnim(intent: Intent, reqCode: Int) {
    this.startActivityForResult(intent, reqCode)
    this.overridePendingTransition(
        R.anim.anim_slide_in_right,
        R.anim.anim_slide_out_left
    )
}

fun Fragment.startActivityForResultTransAnim(intent: Intent, reqCode: Int) {
    this.startActivityForResult(intent, reqCode)
    this.activity?.overridePendingTransition(
        R.anim.anim_slide_in_right,
        R.anim.anim_slide_out_left
    )
}

fun Activity.startActivityTransAnim(intent: Intent) {
    this.startActivity(intent)
    this.overridePendingTransition(
        R.anim.anim_slide_in_right,
        R.anim.anim_slide_out_left
    )
}

fun Fragment.startActivityTransAnim(intent: Intent) {
    this.startActivity(intent)
    this.activity?.overridePendingTransition(
        R.anim.anim_slide_in_right,
        R.anim.anim_slide_out_left
    )
}
