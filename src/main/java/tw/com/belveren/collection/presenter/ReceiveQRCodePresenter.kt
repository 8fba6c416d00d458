/*
 * Drives a ReceiveQRCodeActivity: init only calls the activity's onPageFixedQRCode, with its model
 * held alongside.
 */
package tw.com.belveren.collection.presenter

import tw.com.belveren.collection.model.ReceiveQRCodeModel
import tw.com.belveren.collection.view.ReceiveQRCodeActivity

class ReceiveQRCodePresenter(var mActivity: ReceiveQRCodeActivity, var mModel: ReceiveQRCodeModel) {
    fun init() {
        mActivity.onPageFixedQRCode()
    }

}
