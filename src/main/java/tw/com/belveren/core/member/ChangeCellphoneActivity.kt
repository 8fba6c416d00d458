/*
 * Binds a new ChangeCellphoneModel and a ChangeCellphonePresenter to the change-cellphone layout.
 * The layout's bindings call the presenter, which writes each field's error hint into the model. A
 * fresh model is made in every onCreate, so the entered values are not carried across a
 * recreation.
 */
package tw.com.belveren.core.member

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.databinding.BelverenSdkFragmentChangeCellphoneBinding
import tw.com.belveren.core.member.model.ChangeCellphoneModel
import tw.com.belveren.core.member.presenter.ChangeCellphonePresenter

/**
 * The change-cellphone form of the personal-info page: "send" (confirm) checks the new number and the
 * identity number (the member API holds no call that takes a new number).
 */
class ChangeCellphoneActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: BelverenSdkFragmentChangeCellphoneBinding = DataBindingUtil.setContentView(this, R.layout.belveren_sdk_fragment_change_cellphone)
        val model = ChangeCellphoneModel()
        val presenter = ChangeCellphonePresenter(this, model)
        binding.model = model
        binding.presenter = presenter
    }

    companion object {
        /**
         * Launched with no extras.
         */
        fun startActivity(activity: Activity) = activity.startActivity(Intent(activity, ChangeCellphoneActivity::class.java))
    }
}
