/*
 * setBundle copies the deep-link string into the model, and init parses it with AppSchemeUtil, so
 * setBundle must run first. Only a card-binding scheme goes on. init then launches the call in the
 * activity's lifecycle scope, using the activity's network process, and GetAutoBindCardUrlCallback
 * receives the scheme's data and this presenter.
 */
package tw.com.belveren.core.scheme.presenter

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.scheme.AppSchemeType
import tw.com.belveren.core.scheme.AppSchemeUtil
import tw.com.belveren.core.scheme.model.AppSchemeModel
import tw.com.belveren.core.scheme.view.AppSchemeActivity

/**
 * Handles the deep link AppSchemeActivity was started with: a card-binding link asks the server
 * for the bank's binding page (GetAutoBindCardURL) and opens it; a link of any other kind, or one
 * that does not parse, ends the screen.
 */
class AppSchemePresenter(val mActivity: AppSchemeActivity, val mModel: AppSchemeModel) {
    fun setBundle(bundle: Bundle?) {
        mModel.schemeData = bundle?.getString(AppSchemeActivity.FIELD_SCHEME_DATA)
    }

    fun init() {
        val appScheme = AppSchemeUtil.parserSchemeData(mActivity, mModel.schemeData)
        if (appScheme?.schemeType != AppSchemeType.bindCard) {
            mActivity.finish()
            return
        }
        val process = mActivity.aquireNetworkApiProcess()
        // The lifecycle scope cancels the call if the activity is destroyed first.
        mActivity.lifecycleScope.launch {
            process.callApi(process.init(), object : CommonApiCall() {
                override suspend fun exec() = apiServiceGetter.getMember(ctx).getAutoBindCardURL(data, reqHeaders)
            }, GetAutoBindCardUrlCallback(appScheme.data, this@AppSchemePresenter))
        }
    }
}
