/*
 * Holds the service-terms activity and model; init and setBundle each forward to
 * JniLib1708582744.cV with this presenter, the bundle where one is given, and a fixed id.
 */
package tw.com.belveren.core.register.presenter

import android.os.Bundle
import tw.com.belveren.core.register.model.ServiceTermsModel
import tw.com.belveren.core.register.view.ServiceTermsActivity

/**
 * Service terms presenter.
 */
class ServiceTermsPresenter(var mActivity: ServiceTermsActivity, var mModel : ServiceTermsModel) {

    fun init(){
        com.appGuard.andJni.JniLib1708582744.cV(this, 4323)
    }

    fun setBundle(bundle : Bundle?) {
        com.appGuard.andJni.JniLib1708582744.cV(this, bundle, 4324)
    }

}
