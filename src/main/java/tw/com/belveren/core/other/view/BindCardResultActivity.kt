/*
 * Shows the outcome of a card binding. The starter puts a BindCardResultData into the intent, and
 * onCreate reads it back into a BindCardResultModel. The model and the intent extras then go to
 * BindCardResultPresenter, whose init draws the page. Toward the presenter, the activity only
 * serves BindCardResultInterface, giving it the lazily built app bar updater and the base class's
 * network process.
 */
package tw.com.belveren.core.other.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.databinding.BelverenSdkActivityBindCardResultBinding
import tw.com.belveren.core.other.BindCardResultData
import tw.com.belveren.core.other.BindCardResultInterface
import tw.com.belveren.core.other.model.BindCardResultModel
import tw.com.belveren.core.other.presenter.BindCardResultPresenter
import tw.com.belveren.core.ui.appbar.AppBarUpdaterI
import tw.com.belveren.core.ui.appbar.BaseAppBarUpdater
import tw.com.belveren.core.ui.appbar.ToolbarLayout

/**
 * The result of binding a card (the bank's page reports it through the web bridge); the presenter
 * shows the success or the failure page.
 */
class BindCardResultActivity : BaseActivity(), BindCardResultInterface {
    private lateinit var binding: BelverenSdkActivityBindCardResultBinding
    /**
     * Built on first use, so the ToolbarLayout is created only when something first asks for the
     * app bar.
     */
    private val mAppBarUpdater: AppBarUpdaterI by lazy { BaseAppBarUpdater(ToolbarLayout(this)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.belveren_sdk_activity_bind_card_result)
        // The cast is to a nullable type, so a missing extra leaves bindCardResultData null
        // instead of throwing.
        val model = BindCardResultModel().apply { bindCardResultData = intent.getSerializableExtra(FIELD_DATA) as BindCardResultData? }
        BindCardResultPresenter(this, model).apply {
            setBundle(intent.extras)
            init()
        }
    }

    override fun getAppBarUpdater(): AppBarUpdaterI = mAppBarUpdater

    override fun aquireNetworkApiProcess(): NetworkApiProcess = networkApiProcess

    companion object {
        const val FIELD_DATA = "field_bind_card_result_data"

        /**
         * Stores the data under the same FIELD_DATA key that onCreate reads back with
         * getSerializableExtra.
         */
        fun onStartActivity(activity: Activity, data: BindCardResultData) {
            activity.startActivity(Intent(activity, BindCardResultActivity::class.java).putExtra(FIELD_DATA, data))
        }
    }
}
