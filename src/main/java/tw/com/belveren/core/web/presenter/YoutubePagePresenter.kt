/*
 * Keeps the activity, model, fragment and interface of a YouTube page and forwards init, setBundle
 * and property reassignments to JniLib1708582744.cV, each tagged with its own integer.
 */
package tw.com.belveren.core.web.presenter

import android.os.Bundle
import com.appGuard.andJni.JniLib1708582744
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.util.field.factory.RegExpGod
import tw.com.belveren.core.web.YoutubeInterface
import tw.com.belveren.core.web.fragment.YoutubePageFragment
import tw.com.belveren.core.web.model.YoutubePageModel

class YoutubePagePresenter (mActivity: BaseActivity, mModel: YoutubePageModel, mFragment: YoutubePageFragment, mInterface: YoutubeInterface) {

    // Setters and logic are implemented in the native protection library.
    var mActivity: BaseActivity = mActivity
        set(x) {JniLib1708582744.cV(this, x, 5394)}
    var mModel: YoutubePageModel = mModel
        set(x) {JniLib1708582744.cV(this, x, 5397)}
    var mFragment: YoutubePageFragment = mFragment
        set(x) {JniLib1708582744.cV(this, x, 5395)}
    var mInterface: YoutubeInterface = mInterface
        set(x) {JniLib1708582744.cV(this, x, 5396)}

    private var regExpGod: RegExpGod? = null

    /**
     * init takes no argument, so only this presenter and its integer are passed.
     */
    fun init() {
        JniLib1708582744.cV(this, 5392)
    }

    /**
     * Works like init but also passes the bundle, which may be null.
     */
    fun setBundle(bundle: Bundle?) {
        JniLib1708582744.cV(this, bundle, 5393)
    }

}
