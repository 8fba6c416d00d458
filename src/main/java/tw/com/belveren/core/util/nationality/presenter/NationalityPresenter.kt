/*
 * Starts the nationality flow by having the activity open its nationality page when init runs.
 */
package tw.com.belveren.core.util.nationality.presenter

import tw.com.belveren.core.util.nationality.NationalityActivity
import tw.com.belveren.core.util.nationality.model.NationalityModel

class NationalityPresenter(
        var mActivity: NationalityActivity,
        var mModel: NationalityModel
) {
    fun init(){
        mActivity.onPageNationality()
    }
}
