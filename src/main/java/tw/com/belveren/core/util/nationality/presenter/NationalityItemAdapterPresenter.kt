package tw.com.belveren.core.util.nationality.presenter

import android.app.Activity
import android.content.Intent

import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.config.fixed.model.Nationality
import tw.com.belveren.core.util.nationality.model.NationalityItemAdapterModel

class NationalityItemAdapterPresenter(
        var activity: BaseActivity,
        var mModel: NationalityItemAdapterModel,
        var nationality:Nationality
) {

    fun init() {

        // Row label is code then name, joined by a single space.
        mModel.nationalityName.set("${nationality.nationalityCode} ${nationality.nationalityName}")

    }

    fun onClick() {
        val intent = Intent()
        // Hands the chosen Nationality back to the caller under kTagNationality.
        intent.putExtra(kTagNationality, nationality)
        // The result is set before finish so the caller receives it.
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
