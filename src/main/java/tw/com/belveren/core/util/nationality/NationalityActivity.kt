/*
 * Hosts the nationality page. onCreate sets the layout, builds the model and NationalityPresenter,
 * and starts the presenter. onPageNationality puts NationalityPageFragment into the frame and
 * records its tag in the model; getNationalityListRequest fills the public mNationalityData.
 */
package tw.com.belveren.core.util.nationality

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.config.fixed.StaticFileUtil
import tw.com.belveren.core.config.fixed.model.Nationality
import tw.com.belveren.core.databinding.BelverenSdkActivityNationalityBinding
import tw.com.belveren.core.util.nationality.fragment.NationalityPageFragment
import tw.com.belveren.core.util.nationality.model.NationalityModel
import tw.com.belveren.core.util.nationality.presenter.NationalityPresenter

/**
 * Picks a nationality for the foreigner's identity page (started for a result by
 * AuthIdentityForeignerPagePresenter): the list comes from the SDK's nationality file, a tapped
 * row is handed back by NationalityItemAdapterPresenter.
 */
class NationalityActivity : BaseActivity(), NationalityInterface {

    /** The list the page shows; null until getNationalityListRequest loads it. */
    class NationalityData(var data: Array<Nationality>? = null)

    companion object {
        fun startActivityForResult(fragment: Fragment, requestCode: Int) {
            // requireContext throws if the fragment is not attached; the result comes back to the
            // fragment's onActivityResult with requestCode.
            fragment.startActivityForResult(Intent(fragment.requireContext(), NationalityActivity::class.java), requestCode)
        }
    }

    /**
     * Created with the activity, and only its data changes, so code holding this holder sees the
     * list once it is loaded.
     */
    val mNationalityData = NationalityData()
    private lateinit var binding: BelverenSdkActivityNationalityBinding
    private lateinit var mModel: NationalityModel
    private lateinit var mPresenter: NationalityPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.belveren_sdk_activity_nationality)
        mModel = NationalityModel()
        mPresenter = NationalityPresenter(this, mModel)
        mPresenter.init()
    }

    fun onPageNationality() {
        // Set before the transaction, so the model names the page even before the asynchronous
        // commit runs.
        mModel.tagName = NationalityPageFragment.FRAGMENT_TAG_NAME
        // The tag lets the page be found by findFragmentByTag; replace drops any fragment already
        // in the frame.
        supportFragmentManager.beginTransaction().replace(
            R.id.frame_layout, NationalityPageFragment.newInstance(), NationalityPageFragment.FRAGMENT_TAG_NAME
        ).commit()
    }

    override fun getNationalityListRequest() {
        // Reads the file on the calling thread and replaces any list loaded before.
        mNationalityData.data = StaticFileUtil.listNationality(this)
    }
}
