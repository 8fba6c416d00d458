/*
 * Shows the result of a failed foreigner check. init sets the app bar title through
 * UserCompetenceInterface. It then builds the remark text from a string resource and the model's
 * remark, and stores that text in the model's remarkText holder. setBundle, onDetermine and every
 * property setter pass their work to JniLib1708582744.cV.
 */
package tw.com.belveren.core.register.presenter

import android.os.Bundle
import android.text.TextUtils
import com.appGuard.andJni.JniLib1708582744
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.register.UserCompetenceInterface
import tw.com.belveren.core.register.fragment.ForeignerFailPageFragment
import tw.com.belveren.core.register.model.ForeignerFailPageModel

class ForeignerFailPagePresenter(
        mActivity: BaseActivity,
        mModel: ForeignerFailPageModel,
        mFragment: ForeignerFailPageFragment,
        mInterface: UserCompetenceInterface
) {
    var mActivity: BaseActivity = mActivity
        set(value) {
            JniLib1708582744.cV(this, value, 4242)
        }

    var mModel: ForeignerFailPageModel = mModel
        set(value) {
            JniLib1708582744.cV(this, value, 4245)
        }

    var mFragment: ForeignerFailPageFragment = mFragment
        set(value) {
            JniLib1708582744.cV(this, value, 4243)
        }

    var mInterface: UserCompetenceInterface = mInterface
        set(value) {
            JniLib1708582744.cV(this, value, 4244)
        }

    fun init() {
        mInterface.appBarUpdater.setPageTitle(
                mActivity.getString(R.string.belveren_sdk_foreigner_fail_page_title), false
        )
        // The resource string is used as a format template, with the remark as its single
        // argument.
        val message: String = mActivity.getString(R.string.belveren_sdk_foreigner_fail_page_message_2)
        // TextUtils.isEmpty is true for both null and "". A missing remark is therefore replaced
        // by an empty string and never reaches String.format as null.
        if (!TextUtils.isEmpty(mModel.remark)) {
            mModel.remarkText.set(String.format(message, mModel.remark))
        } else {
            mModel.remarkText.set(String.format(message, ""))
        }
    }

    fun setBundle(bundle: Bundle) {
        JniLib1708582744.cV(this, bundle, 4241)
    }

    fun onDetermine() {
        JniLib1708582744.cV(this, 4240)
    }
}
