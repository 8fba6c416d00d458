/*
 * Shows a YouTube player page configured from a title and URL passed as fragment arguments.
 * onCreateView inflates the layout and creates a model and a presenter tied to the host activity.
 * It hands both to data binding and makes the player view observe this fragment's lifecycle, then
 * passes the arguments to the presenter and calls init. The host activity must be both a
 * BaseActivity and a YoutubeInterface. youtubePlayer passes a video id to a native routine.
 */
package tw.com.belveren.core.web.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import com.appGuard.andJni.JniLib1708582744
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.BaseFragment
import tw.com.belveren.core.databinding.BelverenSdkFragmentYoutubeBinding
import tw.com.belveren.core.web.YoutubeInterface
import tw.com.belveren.core.web.model.YoutubePageModel
import tw.com.belveren.core.web.presenter.YoutubePagePresenter

class YoutubePageFragment : BaseFragment(), LifecycleObserver {
    private lateinit var binding: BelverenSdkFragmentYoutubeBinding
    private lateinit var mModel: YoutubePageModel
    private lateinit var mPresenter: YoutubePagePresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.belveren_sdk_fragment_youtube, container, false)
        mModel = YoutubePageModel()
        mPresenter = YoutubePagePresenter(activity as BaseActivity, mModel, this, activity as YoutubeInterface)
        // The binding variables are set before the presenter's init, so the layout expressions
        // already point at the same model and presenter that init works with.
        binding.mModel = mModel
        binding.mPresenter = mPresenter
        // The player view from the android-youtube-player library observes lifecycles. Registering
        // it here lets it follow this fragment's lifecycle events.
        this.lifecycle.addObserver(binding.youtubePlayerView)

        val view: View = binding.root

        mPresenter.setBundle(arguments)
        mPresenter.init()
        return view
    }

    // Implemented in native code by the protection library.
    fun youtubePlayer(youtubeId: String) {
        // The Kotlin side returns nothing. The native call receives this fragment, the id and a
        // fixed integer.
        JniLib1708582744.cV(this, youtubeId, 5381)
    }

    companion object {
        const val FIELD_TITLE = "field_title"
        const val FIELD_URL = "field_url"

        val FRAGMENT_TAG_NAME: String = YoutubePageFragment::class.java.name

        /**
         * Unlike the WebView fragment, url has no default here, so both keys are always set.
         */
        fun newInstance(
            title: String,
            url: String
        ): YoutubePageFragment {
            val fragment = YoutubePageFragment()
            val bundle = Bundle()
            bundle.putString(FIELD_TITLE, title)
            bundle.putString(FIELD_URL, url)
            fragment.arguments = bundle
            return fragment
        }


    }
}
