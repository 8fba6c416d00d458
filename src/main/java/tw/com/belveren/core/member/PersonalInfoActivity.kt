/*
 * Creates the model and presenter, binds both to the layout, and calls presenter.init to fill the
 * fields from stored member info. The presenter starts the pattern screen with REQ_SET_PATTERN.
 * onActivityResult reports whether that screen ended with RESULT_OK, so the presenter can turn the
 * switch back off.
 */
package tw.com.belveren.core.member

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.databinding.BelverenSdkActivityPersonalInfoBinding
import tw.com.belveren.core.member.model.PersonalInfoModel
import tw.com.belveren.core.member.presenter.PersonalInfoPresenter
import tw.com.belveren.core.ui.appbar.BaseAppBarUpdater

/**
 * The member's personal info: name, nickname, level, account, cellphone, e-mail and the security
 * settings (password, fingerprint, pattern lock), with the links to approve a minor and close the
 * account.
 */
class PersonalInfoActivity : BaseActivity() {
    /**
     * Created together with the activity, so the presenter and the binding share this one
     * instance.
     */
    private val model = PersonalInfoModel()
    private lateinit var presenter: PersonalInfoPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: BelverenSdkActivityPersonalInfoBinding = DataBindingUtil.setContentView(this, R.layout.belveren_sdk_activity_personal_info)
        BaseAppBarUpdater(binding.toolbarLayout).setPageTitle(getString(R.string.belveren_sdk_personal_info_title), true)
        // The presenter is built before it is handed to the binding. It is lateinit because it
        // needs this activity.
        presenter = PersonalInfoPresenter(this, model)
        binding.model = model
        binding.presenter = presenter
        presenter.init()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes are ignored. Any result other than RESULT_OK, including a cancel,
        // counts as no pattern set.
        if (requestCode == PersonalInfoPresenter.REQ_SET_PATTERN) presenter.onPatternSet(resultCode == RESULT_OK)
    }

    companion object {
        fun startActivity(fragment: Fragment) =
            fragment.startActivity(Intent(fragment.requireContext(), PersonalInfoActivity::class.java))
    }
}
