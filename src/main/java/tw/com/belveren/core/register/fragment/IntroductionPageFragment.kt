/*
 * Hosts the introduction screen. onCreateView inflates the layout, creates a fresh
 * IntroductionPageModel and a presenter around the host activity, prepares the view, and then
 * starts the presenter. Back handling and view setup run in the native library. The host activity
 * must be both a BaseActivity and a LoginRegisterInterface.
 */
package tw.com.belveren.core.register.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.appGuard.andJni.JniLib1708582744

import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.BaseFragment
import tw.com.belveren.core.base.BaseFragmentBackInterface
import tw.com.belveren.core.databinding.BelverenSdkFragmentIntroductionBinding
import tw.com.belveren.core.register.LoginRegisterInterface
import tw.com.belveren.core.register.model.IntroductionPageModel
import tw.com.belveren.core.register.presenter.IntroductionPagePresenter

import v1.Beagle

class IntroductionPageFragment : BaseFragment(), BaseFragmentBackInterface {

    private lateinit var binding: BelverenSdkFragmentIntroductionBinding

    private lateinit var mModel: IntroductionPageModel
    private lateinit var mPresenter: IntroductionPagePresenter

    companion object {
        val FRAGMENT_TAG_NAME: String = IntroductionPageFragment::class.java.name

        fun newInstance(): IntroductionPageFragment {
            val fragment = IntroductionPageFragment()
            // Screen tags are set only through this factory, so a fragment built with the plain
            // constructor has none.
            fragment.setScreenTag(Beagle.ScreenTag.S18S, Beagle.ScreenTag.S18E)
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(inflater, R.layout.belveren_sdk_fragment_introduction, container, false)
        // A new model and presenter are created on every view creation, so a recreated view never
        // reuses the earlier ones.
        mModel = IntroductionPageModel()
        // Both casts throw if the fragment has no activity or the host lacks either type.
        mPresenter = IntroductionPagePresenter(activity as BaseActivity, mModel, activity as LoginRegisterInterface)

        val root = binding.root
        initView()
        // Runs only after initView has returned and after the binding, model and presenter are all
        // assigned.
        mPresenter.init()
        return root
    }

    // Implemented in the native protection library.
    override fun backEvent() {
        JniLib1708582744.cV(this, 4087)
    }

    // Implemented in the native protection library.
    fun initView() {
        JniLib1708582744.cV(this, 4088)
    }

}
