/*
 * Drives the introduction pager. It forwards the move to the login page to LoginRegisterInterface
 * and logs a tracking tag each time the pager changes page. init and the property setters are
 * handed to JniLib1708582744.cV.
 */
package tw.com.belveren.core.register.presenter

import com.appGuard.andJni.JniLib1708582744
import com.belveren.trackingsdk.tag
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.register.LoginRegisterInterface
import tw.com.belveren.core.register.model.IntroductionPageModel
import v1.Beagle

class IntroductionPagePresenter(
        mActivity: BaseActivity,
        mModel: IntroductionPageModel,
        mInterface: LoginRegisterInterface,
) {
    var mActivity: BaseActivity = mActivity
        set(value) {
            JniLib1708582744.cV(this, value, 4251)
        }

    var mModel: IntroductionPageModel = mModel
        set(value) {
            JniLib1708582744.cV(this, value, 4253)
        }

    var mInterface: LoginRegisterInterface = mInterface
        set(value) {
            JniLib1708582744.cV(this, value, 4252)
        }

    fun onLoginPage() { // 進入登入頁
        mInterface.onPageLogin()
    }

    /**
     * Runs on every page change, so swiping back and forth logs E33 once for each change.
     */
    fun onPagerPageSelected() { // Viewpager 切換畫面
        tag(Beagle.EventTag.E33)
    }

    fun init() {
        JniLib1708582744.cV(this, 4250)
    }
}
