/*
 * Fills an underage-failure page. init sets the app-bar title and writes a formatted message into
 * the model's remarkText, inserting mModel.remark when it has text and an empty string otherwise.
 * onDetermine and setBundle forward to JniLib1708582744.cV.
 */
package tw.com.belveren.core.register.presenter

import android.os.Bundle
import android.text.TextUtils
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.register.UserCompetenceInterface
import tw.com.belveren.core.register.fragment.UnderageFailPageFragment
import tw.com.belveren.core.register.model.UnderageFailPageModel

/**
 * Underage fail page presenter.
 */
class UnderageFailPagePresenter(var mActivity: BaseActivity
                              , var mModel : UnderageFailPageModel
                              , var mFragment: UnderageFailPageFragment
                              , var mInterface: UserCompetenceInterface){

    fun init() {
        mInterface.getAppBarUpdater().setPageTitle(mActivity.getString(R.string.belveren_sdk_underage_fail_page_title), false)

        val msg = mActivity.getString(R.string.belveren_sdk_underage_fail_page_message_2)

        // TextUtils.isEmpty is true for both null and "". Both cases take the else branch, so
        // String.format never prints "null" into the message.
        if (!TextUtils.isEmpty(mModel.remark)) {
            mModel.remarkText.set(java.lang.String.format(msg, mModel.remark))
        } else {
            mModel.remarkText.set(java.lang.String.format(msg, ""))
        }
    }

    fun onDetermine() {
        com.appGuard.andJni.JniLib1708582744.cV(this, 4327)
    }

    fun setBundle(bundle: Bundle?) {
        com.appGuard.andJni.JniLib1708582744.cV(this, bundle, 4328)
    }

}
