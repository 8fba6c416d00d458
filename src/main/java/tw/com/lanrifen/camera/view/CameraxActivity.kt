/*
 * Hosts the camera flow in one activity whose frame_layout holds one CameraxPageFragment at a
 * time. onCreate builds the model and presenter, passes the launch extras, then calls init. Each
 * CameraxInterface callback swaps in a new page built from the config. Callers open it through the
 * companion helpers, which attach the config and launch for a result.
 */
package tw.com.lanrifen.camera.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import java.io.Serializable

import tw.com.lanrifen.camera.CameraxConfig
import tw.com.lanrifen.camera.CameraxInterface
import tw.com.lanrifen.camera.CameraxResult
import tw.com.lanrifen.camera.PhotoType
import tw.com.lanrifen.camera.fragment.CameraxPageFragment
import tw.com.lanrifen.camera.model.CameraxModel
import tw.com.lanrifen.camera.presenter.CameraxPresenter
import tw.com.belveren.core.R

class CameraxActivity : AppCompatActivity(), CameraxInterface {

    private var mModel: CameraxModel? = null
    private lateinit var mPresenter: CameraxPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.ecp_lib_activity_camerax)

        mModel = CameraxModel()
        mPresenter = CameraxPresenter(this, mModel!!)

        // setBundle runs before init; intent.extras can be null when the intent carried no extras.
        mPresenter.setBundle(intent.extras)
        mPresenter.init()
    }

    /**
     * replace keeps a single page in frame_layout, and with no back-stack entry, Back leaves the
     * activity instead of returning to an earlier page; the tag suffix tells the variants apart.
     */
    override fun onPagePhoto(cameraxConfig: CameraxConfig, photoType: PhotoType) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.frame_layout, CameraxPageFragment.newInstance(cameraxConfig, photoType), CameraxPageFragment.FRAGMENT_TAG_NAME + "One")
            .commit()
    }

    override fun onPagePhotoFront(cameraxConfig: CameraxConfig) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.frame_layout, CameraxPageFragment.newInstance(cameraxConfig), CameraxPageFragment.FRAGMENT_TAG_NAME + "Front")
            .commit()
    }

    /**
     * Unlike the front page, which is built from the config alone, the reverse page also receives
     * a CameraxResult.
     */
    override fun onPagePhotoReverse(cameraxConfig: CameraxConfig, cameraxResult: CameraxResult) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.frame_layout, CameraxPageFragment.newInstance(cameraxConfig, cameraxResult), CameraxPageFragment.FRAGMENT_TAG_NAME + "Reverse")
            .commit()
    }

    companion object {

        /**
         * The config is stored under field_config as a Serializable extra; the cast throws
         * ClassCastException if the runtime object is not Serializable.
         */
        fun onStartActivityForResult(mActivity: Activity, requestCode: Int, cameraxConfig: CameraxConfig) {
            val intent = Intent(mActivity, CameraxActivity::class.java)
            intent.putExtra("field_config", cameraxConfig as Serializable)
            mActivity.startActivityForResult(intent, requestCode)
        }

        /**
         * The fragment must be attached so its context is non-null, and the result goes to the
         * fragment's onActivityResult rather than the activity's.
         */
        fun onStartActivityForResult(mFragment: Fragment, requestCode: Int, cameraxConfig: CameraxConfig) {
            val intent = Intent(mFragment.context, CameraxActivity::class.java)
            intent.putExtra("field_config", cameraxConfig as Serializable)
            mFragment.startActivityForResult(intent, requestCode)
        }

    }

}
