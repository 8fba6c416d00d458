/*
 * Sets the approve-minor layout, adds a ToolbarLayout as the first child of the layout's root and
 * gives it the approve-minor title. startActivity opens the page from any Activity without extras,
 * so the page always starts the same way.
 */
package tw.com.belveren.core.member

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.databinding.BelverenSdkFragmentApproveMinorListBinding
import tw.com.belveren.core.ui.appbar.BaseAppBarUpdater
import tw.com.belveren.core.ui.appbar.ToolbarLayout

/**
 * The legal representative's page for approving a minor's account, opened from a web page
 * (AndroidtoJs.legalRepresentativeAgree) and from the personal-info page.
 */
class ApproveMinorActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: BelverenSdkFragmentApproveMinorListBinding = DataBindingUtil.setContentView(this, R.layout.belveren_sdk_fragment_approve_minor_list)
        val toolbar = ToolbarLayout(this)
        (binding.root as ViewGroup).addView(toolbar, 0)
        BaseAppBarUpdater(toolbar).setPageTitle(getString(R.string.belveren_sdk_terms_title_approve_minor), true)
    }

    companion object {
        fun startActivity(activity: Activity) = activity.startActivity(Intent(activity, ApproveMinorActivity::class.java))
    }
}
