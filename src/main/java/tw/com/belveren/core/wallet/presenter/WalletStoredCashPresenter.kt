/*
 * Connects an activity and a WalletStoredCashModel to JniLib1708582744.cV. Assigning either
 * property forwards the value without storing it, so the getters keep the constructor arguments.
 * init sends only this.
 */
package tw.com.belveren.core.wallet.presenter

import androidx.appcompat.app.AppCompatActivity

import com.appGuard.andJni.JniLib1708582744

import tw.com.belveren.core.wallet.model.WalletStoredCashModel

class WalletStoredCashPresenter(mActivity: AppCompatActivity, mModel: WalletStoredCashModel) {

    var mActivity: AppCompatActivity = mActivity
        set(activity) {
            JniLib1708582744.cV(this, activity, 5369)
        }

    var mModel: WalletStoredCashModel = mModel
        set(model) {
            JniLib1708582744.cV(this, model, 5370)
        }

    fun init(){
        JniLib1708582744.cV(this, 5368)
    }
}
