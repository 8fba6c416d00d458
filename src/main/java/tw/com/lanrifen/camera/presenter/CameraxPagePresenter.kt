/*
 * Handles the capture page's actions. init, setBundle, initView, take-picture, retake and write
 * each pass the presenter, any arguments and a fixed integer to JniLib1708582744.cV. Confirm goes
 * straight to the fragment, while close and key-in card number both finish the host activity.
 */
package tw.com.lanrifen.camera.presenter

import android.app.Activity
import android.os.Bundle

import com.appGuard.andJni.JniLib1708582744

import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException

import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

import tw.com.lanrifen.camera.CameraxInterface
import tw.com.lanrifen.camera.fragment.CameraxPageFragment
import tw.com.lanrifen.camera.model.CameraxPageModel

class CameraxPagePresenter (

    var mActivity: Activity,
    var mModel: CameraxPageModel,
    var mFragment: CameraxPageFragment,
    var mInterface: CameraxInterface

) {

    fun init() {
        JniLib1708582744.cV(this, 52)
    }

    fun setBundle(bundle: Bundle?) {
        JniLib1708582744.cV(this, bundle, 57)
    }

    fun initView() {
        JniLib1708582744.cV(this, 53)
    }

    /**
     * 信用卡拍照按鈕
     */
    fun onCreditCardTakePictures() {
        JniLib1708582744.cV(this, 54)
    }

    /**
     * 重新拍攝按鈕
     */
    fun onResetTakePictures() {
        JniLib1708582744.cV(this, 55)
    }

    fun onTakePictures() {
        JniLib1708582744.cV(this, 56)
    }

    /**
     * 寫入圖片
     */
    fun write(fileName: String?, data: ByteArray?) {
        JniLib1708582744.cV(this, fileName, data, 62)
    }

    /**
     * These exceptions are declared so Java callers must handle them; the body only calls
     * mFragment.onDetermine, so any of them would come from there.
     */
    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        InvalidKeySpecException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun onDetermine() {
        mFragment.onDetermine()
    }

    /**
     * No result is set before finishing, so a caller waiting in onActivityResult gets any result
     * set earlier, or RESULT_CANCELED if none was.
     */
    fun onClose() {
        mActivity.finish()
    }

    fun onKeyInCardNumber() {
        mActivity.finish()
    }

}
