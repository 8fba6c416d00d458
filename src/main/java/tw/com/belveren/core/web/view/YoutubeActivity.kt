/*
 * Hosts a YouTube page inside a single fragment container, taking a title and URL from intent
 * extras. onStartActivity puts both values into the intent. onCreate binds the layout to a fresh
 * YoutubeModel and a YoutubePresenter, then gives the presenter the extras before calling init.
 * The presenter gets this activity as its YoutubeInterface, so onPageYoutube is the route by which
 * a YoutubePageFragment is shown.
 */
package tw.com.belveren.core.web.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.databinding.BelverenSdkActivityYoutubeBinding
import tw.com.belveren.core.web.YoutubeInterface
import tw.com.belveren.core.web.fragment.YoutubePageFragment
import tw.com.belveren.core.web.model.YoutubeModel
import tw.com.belveren.core.web.presenter.YoutubePresenter

class YoutubeActivity : BaseActivity(), YoutubeInterface {
    companion object {

        const val FIELD_TITLE = "field_title"
        const val FIELD_URL = "field_url"

        fun onStartActivity(mActivity: Activity, title: String, url: String) {
            val intent = Intent(mActivity, YoutubeActivity::class.java)
            intent.putExtra(FIELD_TITLE, title)
            intent.putExtra(FIELD_URL, url)
            mActivity.startActivity(intent)
        }
    }

    private lateinit var binding: BelverenSdkActivityYoutubeBinding
    private lateinit var mModel: YoutubeModel
    private lateinit var mPresenter: YoutubePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.belveren_sdk_activity_youtube)
        mModel = YoutubeModel()
        mPresenter = YoutubePresenter(this, mModel)
        binding.mModel = mModel
        binding.mPresenter = mPresenter
        // The extras are handed over before init, so init can already use the title and URL.
        mPresenter.setBundle(intent.extras)
        mPresenter.init()
    }

    override fun onPageYoutube(title: String, url: String) {
        // The model records which fragment tag is now showing.
        mModel.tagName = YoutubePageFragment.FRAGMENT_TAG_NAME
        // Replace swaps out whatever is in frame_layout, so repeated calls leave only one
        // YoutubePageFragment there.
        this.supportFragmentManager.beginTransaction().replace(
            R.id.frame_layout, YoutubePageFragment.newInstance(title, url),
            YoutubePageFragment.FRAGMENT_TAG_NAME
        ).commit()
    }
}
