/*
 * Connects an activity, a WalletStoredCashModel and a WalletPageFragment to JniLib1708582744.cV.
 * The cash model type is shared with WalletStoredCashPresenter. None of the three setters writes
 * its backing field, so the getters keep returning the constructor arguments.
 */
package tw.com.belveren.core.wallet.presenter

import androidx.appcompat.app.AppCompatActivity

import com.appGuard.andJni.JniLib1708582744

import tw.com.belveren.core.main.fragment.WalletPageFragment
import tw.com.belveren.core.wallet.model.WalletStoredCashModel

class WalletStoredQRCodePresenter(mActivity: AppCompatActivity, mModel: WalletStoredCashModel, mFragment: WalletPageFragment) {

    var mActivity: AppCompatActivity = mActivity
        set(activity) {
            JniLib1708582744.cV(this, activity, 5375)
        }

    var mModel: WalletStoredCashModel = mModel
        set(model) {
            JniLib1708582744.cV(this, model, 5377)
        }

    var mFragment: WalletPageFragment = mFragment
        set(fragment) {
            JniLib1708582744.cV(this, fragment, 5376)
        }

    fun init(){
        JniLib1708582744.cV(this, 5374)
    }
}
