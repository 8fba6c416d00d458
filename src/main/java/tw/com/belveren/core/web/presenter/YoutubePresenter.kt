/*
 * Ties a YoutubeActivity to its YoutubeModel and forwards init, setBundle and property
 * reassignments to JniLib1708582744.cV; only onClickLayout runs in Kotlin.
 */
package tw.com.belveren.core.web.presenter

import android.os.Bundle
import com.appGuard.andJni.JniLib1708582744
import tw.com.belveren.core.web.model.YoutubeModel
import tw.com.belveren.core.web.view.YoutubeActivity

class YoutubePresenter (mActivity: YoutubeActivity, mModel: YoutubeModel) {

    // Setters and logic are implemented in the native protection library.
    var mActivity: YoutubeActivity = mActivity
        set(x) {JniLib1708582744.cV(this, x, 5400)}
    var mModel: YoutubeModel = mModel
        set(x) {JniLib1708582744.cV(this, x, 5401)}

    fun init() {
        JniLib1708582744.cV(this, 5398)
    }

    fun setBundle(bundle: Bundle?) {
        JniLib1708582744.cV(this, bundle, 5399)
    }

    /**
     * Closes the screen by finishing whichever activity mActivity holds at the time of the click.
     */
    fun onClickLayout() {
        mActivity.finish()
    }

}
