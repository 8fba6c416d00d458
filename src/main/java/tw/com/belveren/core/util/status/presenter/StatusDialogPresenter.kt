package tw.com.belveren.core.util.status.presenter

import android.os.Bundle

import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.util.status.fragment.StatusDialogFragment
import tw.com.belveren.core.util.status.model.StatusDialogModel

/**--------------------------------------------------------------
               邏輯 - 控制介面邏輯
---------------------------------------------------------------*/
internal class StatusDialogPresenter(
        var mActivity: BaseActivity,
        var mModel: StatusDialogModel,
        var mFragment: StatusDialogFragment) {


    /**
     * 初始化
     *
     */
    fun init() {

    }

    /**
     * 設定 Bundle
     * @param bundle Bundle
     */
    fun setBundle(bundle: Bundle) {
    }
}
