/*
 * Builds the contact page in code. After the layout is inflated, a toolbar is appended to the
 * binding's root, followed by one TextView per contact channel. ContactUsPresenter.init runs
 * before the rows are made, because each row copies the model's Spanned text once when it is
 * created. Later changes to those ObservableFields do not reach the views. Each row's tap is
 * forwarded to the matching presenter method.
 */
package tw.com.belveren.core.other.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spanned
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import tw.com.belveren.core.databinding.BelverenSdkActivityContactUsBinding
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.other.model.ContactUsModel
import tw.com.belveren.core.other.presenter.ContactUsPresenter
import tw.com.belveren.core.ui.appbar.AppBarUpdaterI
import tw.com.belveren.core.ui.appbar.BaseAppBarUpdater
import tw.com.belveren.core.ui.appbar.ToolbarLayout

/**
 * Contact us: the customer-service hotline, e-mail and feedback form, each opened by a tap.
 */
class ContactUsActivity : BaseActivity() {
    /**
     * Public and assigned in onCreate only after the toolbar is added; reading it earlier throws.
     */
    lateinit var appBarUpdater: AppBarUpdaterI
    private lateinit var binding: BelverenSdkActivityContactUsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.belveren_sdk_activity_contact_us)
        // The cast fails at runtime if the layout's root view is not a ViewGroup.
        val root = binding.root as ViewGroup
        val toolbar = ToolbarLayout(this)
        root.addView(toolbar)
        appBarUpdater = BaseAppBarUpdater(toolbar)
        val model = ContactUsModel()
        val presenter = ContactUsPresenter(this, model)
        presenter.init()
        // Local helper that appends a row to the root; a null value from text.get() leaves that
        // TextView empty.
        fun row(text: ObservableField<Spanned>, onClick: () -> Unit) = root.addView(TextView(this).apply {
            this.text = text.get()
            setOnClickListener { onClick() }
        })
        row(model.customerServiceHotline, presenter::onCallPhone)
        row(model.customerServiceEmail, presenter::onOpenEmail)
        row(model.customerServiceFeedback, presenter::onFeedback)
    }

    companion object {
        fun onStartActivity(activity: Activity) = activity.startActivity(Intent(activity, ContactUsActivity::class.java))
    }
}
